/*
 * Shows a title-less message popup at the top of the screen whose text depends on type. A type of
 * "0" gives a fixed message, and any other value gives a message built with
 * HeaderValueUpdate.UserJudgeCount. onCreateDialog builds the Dialog, and openDialog sets the
 * layout; declareDialogView then binds the text view and picks the text before the window is
 * styled and shown. type is restored in onCreate, which runs before onCreateDialog reads it. No
 * click handler is bound.
 */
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.utilities.HeaderValueUpdate;

/**
 * Message popup built in code with its type. The type is kept in the saved instance state, so a
 * popup the system recreates through the no-argument constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class WinnerResultPopupDialog extends DialogFragment {

    @BindView(R.id.tvDialogUSerName)
    TextView tvUserName;
    /**
     * Must be non-null by the time the dialog is created, because declareDialogView calls equals
     * on it.
     */
    String type;
    public Dialog popupDialog;

    public WinnerResultPopupDialog() {
    }

    @SuppressLint("ValidFragment")
    public WinnerResultPopupDialog(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the type here puts it in place before onCreateDialog, which runs later in the
        // fragment lifecycle.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate.
        outState.putString("type", type);
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        popupDialog = new Dialog(getContext());
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);

        return popupDialog;
    }


    public void openDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_winner_result_popup_dialog);
        declareDialogView(dialog);
        // The window is full width and content height, with a transparent background; it sits at
        // the top with no dimming behind.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setDimAmount(0);
        dialog.show();
    }


    public void declareDialogView(Dialog popupDialog) {
        ButterKnife.bind(this, popupDialog);
        // The match is an exact string compare, so only "0" selects the first text; "00" or " 0"
        // fall through to the count message.
        if (type.equals("0")) {
            tvUserName.setText(" 本日沒有剩餘評分次數，\n明天回來賺取更多K幣！");
        } else {
            // The count is read from the static field once, when the popup is built, so the text
            // does not change while the popup stays open.
            tvUserName.setText("你還有" + HeaderValueUpdate.UserJudgeCount + "次評分賺OK幣機會 !");
        }
    }


}
