/*
 * Shows a centred, title-less OK/Cancel popup and lets a caller react to OK through an optional
 * OnClickListener. onCreateDialog builds the Dialog, and openDialog sets the layout, binds the two
 * buttons through ButterKnife, styles the window and shows it. OK runs the listener if one was set
 * and then dismisses; Cancel only dismisses. The listener is a plain field and is not saved, so a
 * dialog the system recreates has none.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

public class UpgradeVIPConfirmDialog extends DialogFragment {

    @BindView(R.id.ivBtnOk)
    ImageView ivOk;
    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;
    public Dialog popupDialog;
    /**
     * Optional; while it is null, OK just closes the dialog.
     */
    public OnClickListener onClickListener;
    View view;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        popupDialog = new Dialog(getContext());
        // openDialog must run before the dialog is returned, so the layout is set and the buttons
        // are bound.
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);


        return popupDialog;
    }


    public void openDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_upgrade_vip_confirm_dialog);
        declareDialogView(dialog);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is full width and content height, with a transparent background; it is
        // centred with no dimming behind.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0);
        dialog.show();
    }

    /**
     * The listener is read at tap time, so setting it any time before OK is tapped is enough.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void declareDialogView(Dialog popupDialog) {
        ButterKnife.bind(this, popupDialog);


    }

    @OnClick(R.id.ivBtnCancel)
    public void dismissDialog() {
        popupDialog.dismiss();
    }

    @OnClick(R.id.ivBtnOk)
    public void confirmDialog() {
        // The null check lets the dialog close normally when no caller registered a listener.
        if (onClickListener != null)
            onClickListener.onClick();
        popupDialog.dismiss();
    }

    /**
     * Implemented by callers that need to act on OK; it carries no arguments.
     */
    public interface OnClickListener {
        void onClick();
    }


}
