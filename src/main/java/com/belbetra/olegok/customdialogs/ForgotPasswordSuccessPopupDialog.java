package com.belbetra.olegok.customdialogs;

import com.belbetra.olegok.R;

/**
 * Centred notice that the password-reset email is on its way. OK only closes it.
 */
public class ForgotPasswordSuccessPopupDialog extends ChangePasswordPopupDialog {

    @Override
    protected int layout() {
        return R.layout.row_forgot_password_success_popup_dialog;
    }
}
