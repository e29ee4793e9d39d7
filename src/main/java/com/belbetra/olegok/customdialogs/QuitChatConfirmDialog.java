/*
 * Asks the user to confirm leaving a chat and reports the confirmation to the host activity. The
 * dialog is centred, has no title, spans the full width and does not dim what lies behind it. The
 * caller supplies a type string through the one-argument constructor. onSaveInstanceState stores
 * type under the key type and onCreate reads it back, so it survives recreation. The host activity
 * must implement InterfaceCommunicator; OK sends the tag quitchat with the type, and Cancel only
 * dismisses.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

public class QuitChatConfirmDialog extends DialogFragment {
    public Dialog popupDialog;
    public InterfaceCommunicator interfaceCommunicator;


    @BindView(R.id.ivBtnOk)
    ImageView ivOk;
    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;

    /**
     * Null when the no-argument constructor is used and no saved state holds a value.
     */
    String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, and then type keeps whatever the
        // constructor set.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null type is stored as null and read back as null.
        outState.putString("type", type);
    }

    /**
     * Android uses this constructor to recreate the fragment. type is then restored from the
     * saved instance state in onCreate.
     */
    public QuitChatConfirmDialog() {

    }

    /**
     * Lint flags fragments that have non-default constructors; a type set here survives recreation
     * only through onSaveInstanceState.
     */
    @SuppressLint("ValidFragment")
    public QuitChatConfirmDialog(String type) {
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
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_quit_chat_confirm_dialog);
        declareDialogView(dialog);

        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//must set tranparent
        // Centred vertically, unlike the top-pinned input dialogs.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0);//background will not dim at all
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
        // type travels in the second parameter, the one named diamond.
        interfaceCommunicator.sendRequestCode("quitchat", type);
        popupDialog.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException unless the activity implements
        // QuitChatConfirmDialog.InterfaceCommunicator, which is a distinct type from the
        // same-named interfaces nested in the other dialogs.
        interfaceCommunicator = (InterfaceCommunicator) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        interfaceCommunicator = null;
        super.onDetach();
    }

    public interface InterfaceCommunicator {
        public void sendRequestCode(String code, String diamond);
    }


}
