/*
 * Asks the user to confirm before acting and reports OK to the host activity through
 * InterfaceCommunicator. The host is captured in onAttach and released in onDetach; onCreateDialog
 * builds the Dialog, and openDialog loads the layout, binds both buttons and shows it borderless
 * and undimmed. Cancel closes without contacting the host.
 */
package com.belbetra.olegok.customdialogs;

import android.app.Activity;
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

/**
 * Centred confirmation before an account upgrade. OK sends code 6 to the host activity, which
 * then calls the upgrade API.
 */
public class UpgradeUserToVipConfirmDialog extends DialogFragment {
    public Dialog popupDialog;
    /**
     * Set by onAttach from the host and cleared by onDetach; confirmDialog calls it, so OK works
     * only while the fragment is attached.
     */
    public InterfaceCommunicator interfaceCommunicator;

    @BindView(R.id.ivBtnOk)
    ImageView ivOk;
    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stored before openDialog binds the clicks, so both click methods can dismiss this
        // dialog.
        popupDialog = new Dialog(getContext());
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);

        return popupDialog;
    }

    public void openDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_upgrade_user_to_vip_confirm_dialog);
        declareDialogView(dialog);

        // Full width, with the height as tall as the layout needs, placed mid-screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.f);
        dialog.show();
    }

    public void declareDialogView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
    }

    @OnClick(R.id.ivBtnCancel)
    public void dismissDialog() {
        popupDialog.dismiss();
    }

    @OnClick(R.id.ivBtnOk)
    public void confirmDialog() {
        // Code 6 is the upgrade code MainActivity and ProfilePersonalUpgradeActivity check for.
        interfaceCommunicator.sendRequestCode(6);
        // Dismisses after reporting, so the host's handling starts while the popup is still up.
        popupDialog.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement InterfaceCommunicator, or this cast throws
        // ClassCastException.
        interfaceCommunicator = (InterfaceCommunicator) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        interfaceCommunicator = null;
        super.onDetach();
    }

    /**
     * Separate from the interface of the same shape in JoinCompetionConfirmDialog, so a host
     * implements this one to receive the upgrade code.
     */
    public interface InterfaceCommunicator {
        public void sendRequestCode(int code);
    }

}
