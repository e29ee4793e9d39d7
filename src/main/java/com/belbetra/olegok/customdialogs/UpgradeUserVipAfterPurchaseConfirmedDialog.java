package com.belbetra.olegok.customdialogs;

import android.annotation.SuppressLint;

import com.belbetra.olegok.R;

/**
 * Centred notice after a VIP purchase, showing the new end date. It has no buttons and closes on a
 * touch outside it or on Back.
 */
public class UpgradeUserVipAfterPurchaseConfirmedDialog extends UpgradeUserVipAfterConfirmedDialog {

    public UpgradeUserVipAfterPurchaseConfirmedDialog() {
    }

    @SuppressLint("ValidFragment")
    public UpgradeUserVipAfterPurchaseConfirmedDialog(String endDate) {
        super(endDate);
    }

    @Override
    protected int layout() {
        return R.layout.row_upgrade_user_vip_after_purchase_confirmed_dialog;
    }

    /**
     * Implemented by ProfilePersonalUpgradeActivity. This popup has nothing to confirm and sends
     * no code.
     */
    public interface InterfaceCommunicator {
        public void sendRequestCode(String code);
    }
}
