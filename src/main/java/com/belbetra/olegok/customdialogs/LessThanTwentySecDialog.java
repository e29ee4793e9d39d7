/*
 * A DialogFragment that builds its own title-less Dialog in onCreateDialog, fills it with the
 * less-than-twenty-seconds layout, binds the OK and Cancel images and shows it centred at full
 * width. The host activity is captured in onAttach as an InterfaceCommunicator, which lets OK
 * report to it, and is dropped again in onDetach.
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
 * Shown when the user stops a take before 20 seconds. OK sends code 10, on which the host stops
 * everything and closes; Cancel only closes the popup and the take goes on.
 */
public class LessThanTwentySecDialog extends DialogFragment {
    public Dialog popupDialog;
    /**
     * Set only between onAttach and onDetach. OK relies on the fragment being attached when it is
     * tapped.
     */
    public InterfaceCommunicator interfaceCommunicator;

    @BindView(R.id.ivBtnOk)
    ImageView ivBtnOK;
    @BindView(R.id.ivBtnCancel)
    ImageView ivBtnCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field so both click handlers can dismiss this same dialog.
        popupDialog = new Dialog(getContext());
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);

        return popupDialog;
    }

    public void openDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_less_than_twenty_sec_dialog);
        // Binding has to follow setContentView, because the button ids are looked up in the
        // dialog's content.
        declareDialogView(dialog);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A dim amount of zero leaves the screen behind the popup as it is. The transparent
        // background lets the layout's own shape show.
        dialog.getWindow().setDimAmount(0.f);
        dialog.show();
    }

    public void declareDialogView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
    }

    @OnClick(R.id.ivBtnCancel)
    public void cancelDialog() {
        popupDialog.dismiss();
    }

    @OnClick(R.id.ivBtnOk)
    public void confirmDialog() {
        // Code 10 is the quit code every recording and playing screen checks for.
        interfaceCommunicator.sendRequestCode(10);
        popupDialog.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host activity does not implement InterfaceCommunicator,
        // so every host must implement it.
        interfaceCommunicator = (InterfaceCommunicator) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Dropped so the detached fragment keeps no reference to the activity.
        interfaceCommunicator = null;
        super.onDetach();
    }

    public interface InterfaceCommunicator {
        public void sendRequestCode(int code);
    }

}
