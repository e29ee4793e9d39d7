package com.belbetra.olegok.customdialogs;

import com.belbetra.olegok.R;

/**
 * Centred notice that the user has too few coins. OK only closes it.
 */
public class UserHasNotEnoughTokenDialog extends ChangePasswordPopupDialog {

    @Override
    protected int layout() {
        return R.layout.row_user_has_not_enough_token_dialog;
    }

    /**
     * Implemented by ProfilePersonalUpgradeActivity. This popup has nothing to confirm and sends
     * no code.
     */
    public interface InterfaceCommunicator {
        public void sendRequestCode(String code);
    }
}
