/*
 * Asks for an amount in a single text field and forces the soft keyboard open. The dialog has no
 * title, spans the full width and is pinned to the top of the screen. The host activity must
 * implement InterfaceCommunicator, which onAttach stores. OK passes the tag newDialog and the raw
 * text to sendRequestCode and then dismisses; Cancel only dismisses. Clicks reach confirmDialog
 * and dismissDialog through the ButterKnife binding made in declareDialogView.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

public class NewDialog extends DialogFragment {
    public Dialog popupDialog;
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    public InterfaceCommunicator interfaceCommunicator;
    @BindView(R.id.ivBtnOk)
    ImageView ivOk;
    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;
    @BindView(R.id.etDiamond)
    EditText etDiamond;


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
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_dialog);
        declareDialogView(dialog);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//must set tranparent
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setDimAmount(0);//background will not dim at all
        // Together with the focus request on etDiamond, keeps the soft keyboard showing while this
        // window has focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }


    public void declareDialogView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
        // Focuses the amount field so that the keyboard opened by the soft-input mode types into
        // it.
        etDiamond.requestFocus();
    }


    @OnClick(R.id.ivBtnCancel)
    public void dismissDialog() {
        popupDialog.dismiss();
    }


    @OnClick(R.id.ivBtnOk)
    public void confirmDialog() {
        // The text is passed unparsed, so an empty field arrives as an empty string.
        interfaceCommunicator.sendRequestCode("newDialog", etDiamond.getText().toString());
        popupDialog.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the activity does not implement
        // NewDialog.InterfaceCommunicator, so any hosting activity must implement it.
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
