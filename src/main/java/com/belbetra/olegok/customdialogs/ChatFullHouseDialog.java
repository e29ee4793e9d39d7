/*
 * Shows a centred popup with one OK button. Tapping it sends the string fullconfirm and the stored
 * type to the host activity, then closes the popup. The host must implement InterfaceCommunicator;
 * onAttach casts the activity to it and onDetach clears it. onCreateDialog creates the Dialog, and
 * openDialog sets the layout, binds ivOk and styles the window.
 */
package com.belbetra.olegok.customdialogs;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

public class ChatFullHouseDialog extends DialogFragment {
    public InterfaceCommunicator interfaceCommunicator;
    public Dialog popupDialog;
    /**
     * Set only by the one-argument constructor and not saved, so a dialog that the system
     * recreates sends null here.
     */
    String type;

    @BindView(R.id.ivBtnOk)
    LinearLayout ivOk;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ChatFullHouseDialog() {
    }

    @SuppressLint("ValidFragment")
    public ChatFullHouseDialog(String type) {
        this.type = type;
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
        // Has to come before setContentView, or the window rejects the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.row_chat_fullhouse_dialog);

        declareDialogView(dialog);

        // Full width with wrap height, a transparent background, centred, and no dimming of the
        // screen behind it.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.f);

        dialog.show();
    }


    public void declareDialogView(Dialog popupDialog) {
        ButterKnife.bind(this, popupDialog);
    }

    @OnClick(R.id.ivBtnOk)
    public void confirmDialog() {
        // Relies on interfaceCommunicator being set, which holds only between onAttach and
        // onDetach.
        interfaceCommunicator.sendRequestCode("fullconfirm", type);
        popupDialog.dismiss();
    }


    public interface InterfaceCommunicator {
        public void sendRequestCode(String string, String type);
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the activity does not implement the interface.
        interfaceCommunicator = (InterfaceCommunicator) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        interfaceCommunicator = null;
        super.onDetach();
    }

}
