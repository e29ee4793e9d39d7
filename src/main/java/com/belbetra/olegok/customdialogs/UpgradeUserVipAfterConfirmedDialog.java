package com.belbetra.olegok.customdialogs;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;

/**
 * Centred notice after an upgrade to a diamond account paid with coins, showing the new end
 * date. It has no buttons and closes on a touch outside it or on Back. The notice after a VIP
 * purchase (UpgradeUserVipAfterPurchaseConfirmedDialog) is this popup with its own layout.
 */
public class UpgradeUserVipAfterConfirmedDialog extends DialogFragment {
    public Dialog popupDialog;
    String endDate;

    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    public UpgradeUserVipAfterConfirmedDialog() {
    }

    /**
     * endDate is the expiry date from the upgrade reply and is only shown. With the no-argument
     * constructor it stays null.
     */
    @SuppressLint("ValidFragment")
    public UpgradeUserVipAfterConfirmedDialog(String endDate) {
        this.endDate = endDate;
    }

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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout());
        declareDialogView(dialog);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    protected int layout() {
        return R.layout.row_upgrade_user_vip_after_confirmed_dialog;
    }

    public void declareDialogView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
        tvEndDate.setText(endDate);
    }

    /**
     * Implemented by ProfilePersonalUpgradeActivity. This popup has nothing to confirm and sends
     * no code.
     */
    public interface InterfaceCommunicator {
        public void sendRequestCode(String code);
    }

}
