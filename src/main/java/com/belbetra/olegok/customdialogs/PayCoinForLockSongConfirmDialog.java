/*
 * Asks the user to confirm paying coins for a locked song, showing "song - singer" in pink. The
 * dialog is centred, has no title, spans the full width and does not dim what lies behind it. The
 * caller passes the names through setArgs and a callback through setOnClickListener before showing
 * it. openDialog binds the views, fills the text and shows the window. OK runs the callback, if
 * one is set, and then dismisses; Cancel only dismisses.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

public class PayCoinForLockSongConfirmDialog extends DialogFragment {
    public Dialog popupDialog;
    /**
     * Optional; confirmDialog skips it when it is null.
     */
    public OnClickListener onClickListener;
    View view;


    @BindView(R.id.ivBtnOk)
    ImageView ivOk;
    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;
    @BindView(R.id.tvSongNameAndSingerName)
    TextView tvSongNameAndSingerName;


    String songname;
    String songId;
    String singername;
    int position;

    /**
     * Must be called before the dialog is created, because openDialog reads these fields; they are
     * not written to the saved instance state.
     */
    public void setArgs(String songname, String singername) {
        this.songname = songname;
        this.singername = singername;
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
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_pay_coin_for_lock_song_confirm_dialog);
        declareDialogView(dialog);

        // An unset name shows as the text null, so the result is "null - null" when setArgs was
        // never called.
        String finalString = songname + " - " +  singername;
        tvSongNameAndSingerName.setText(finalString);
        // #FF1493 is parsed into a colour int with full alpha.
        tvSongNameAndSingerName.setTextColor(Color.parseColor("#FF1493"));

        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//must set tranparent
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0);//background will not dim at all
        dialog.show();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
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
        // The dialog is dismissed whether or not a listener was set, and the callback runs before
        // the dismissal.
        if (onClickListener != null) {
            onClickListener.onClick();
        }
        popupDialog.dismiss();
    }


    public interface OnClickListener {
        public void onClick();


    }


}
