/*
 * Shows a centred popup with cancel, edit and delete options for one comment and reports the
 * choice to the host activity through InterfaceCommunicator. The row position, row view and
 * message id given to the constructor are passed back unchanged. ButterKnife routes each tap to
 * cancelDialog, editComment or deleteComment, and each of these closes the popup first. onAttach
 * casts the activity to the interface and onDetach clears it, so the edit and delete taps only
 * reach the host while the fragment is attached.
 */
package com.belbetra.olegok.customdialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

public class EditCommentPopupDialog extends DialogFragment {

    public Dialog popupDialog;
    int position;
    View view;
    String messageId;
    /**
     * Package-private and set in onAttach. It stays null before attach and after detach.
     */
    InterfaceCommunicator interfaceCommunicator;

    public EditCommentPopupDialog() {
    }

    /**
     * position, view and messageId are only carried through to the callback. With the no-argument
     * constructor they stay 0, null and null, unless position and messageId are restored from saved
     * state. The view is not restored.
     */
    @SuppressLint("ValidFragment")
    public EditCommentPopupDialog(int position, View view,String messageId) {
        this.position = position;
        this.view = view;
        this.messageId = messageId;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt returns 0 and getString returns null when a key is absent.
            position = savedInstanceState.getInt("position");
            messageId = savedInstanceState.getString("messageId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putString("messageId", messageId);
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
        // Must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.row_edit_comment_popup_dialog);

        // Binding here wires the three click handlers before the window is shown.
        ButterKnife.bind(this, dialog);

        // Full width with wrap height, a transparent background, centred, and no dimming.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.f);

        dialog.show();
    }

    @OnClick(R.id.tvCancelDialog)
    public void cancelDialog() {
        popupDialog.dismiss();
    }

    @OnClick(R.id.tvEditComment)
    public void editComment() {
        // Closes the popup before notifying the host.
        popupDialog.dismiss();
        // 11 marks edit and 12 marks delete. The two calls differ only in this code. A recreated
        // popup has no row view to edit in.
        if (view != null) {
            interfaceCommunicator.sendRequestCode(11, position, view,messageId);
        }
    }

    @OnClick(R.id.tvDeleteComment)
    public void deleteComment() {
        popupDialog.dismiss();
        // This call sends even when view is null, as it is after the popup is recreated. In that
        // case only position and messageId come from the saved state.
        interfaceCommunicator.sendRequestCode(12, position, view,messageId);
    }

    public interface InterfaceCommunicator {
        public void sendRequestCode(int sendRequestCode, int position, View view,String messageId);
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
