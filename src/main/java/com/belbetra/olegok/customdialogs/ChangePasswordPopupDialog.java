/*
 * Builds a borderless popup: onCreateDialog makes a plain Dialog, keeps it in popupDialog and
 * passes it to openDialog, which loads layout(), binds the views and shows the window. Subclasses
 * override only layout(), so each of their layouts needs an ivBtnOk view that is a LinearLayout.
 */
package com.belbetra.olegok.customdialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

/**
 * Centred notice that the password has been changed. OK only closes it. The other notices
 * (FavouritePopupDialog, ForgotPasswordSuccessPopupDialog, UserHasNotEnoughTokenDialog) are this
 * popup with their own layout.
 */
public class ChangePasswordPopupDialog extends DialogFragment {
    /**
     * Assigned before openDialog binds the OK click, so dismissDialog finds it set.
     */
    public Dialog popupDialog;

    @BindView(R.id.ivBtnOk)
    LinearLayout ivOk;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        popupDialog = new Dialog(getContext());
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);

        return popupDialog;
    }

    public void openDialog(Dialog dialog) {
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout());
        declareDialogView(dialog);

        // Full width, with the height fitted to the layout; with the transparent background and
        // zero dim, only the layout's own drawing shows and nothing behind it is darkened.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.f);
        dialog.show();
    }

    protected int layout() {
        return R.layout.row_change_password_popup_dialog;
    }

    public void declareDialogView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
    }

    @OnClick(R.id.ivBtnOk)
    public void dismissDialog() {
        popupDialog.dismiss();
    }

}
