/*
 * Shows a popup asking to confirm blocking a user, with that user's name and round profile
 * picture, and reports the answer to the host activity. The host must implement
 * InterfaceCommunicator: onAttach casts the activity to it and onDetach clears it. onCreateDialog
 * creates the Dialog, and openDialog sets the layout, binds the views, fills them and styles the
 * window. The OK and cancel taps, wired by ButterKnife, either send request code 3 with the name
 * and image path back or just close the popup.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.squareup.picasso.Picasso;

public class BlockUserConfirmDialog extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach. confirmDialog relies on it, so OK taps work only
     * while the fragment is attached.
     */
    public InterfaceCommunicator interfaceCommunicator;

    /**
     * Created in onCreateDialog. Both click handlers close the popup through this reference.
     */
    public Dialog popupDialog;
    String BlockUserName, imagePath;

    @BindView(R.id.ivBtnOk)
    ImageView ivOk;

    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;

    @BindView(R.id.ivDialogPropic)
    ImageView ivDialogPropic;

    @BindView(R.id.tvDialogUSerName)
    TextView tvDialogUSerName;

    public BlockUserConfirmDialog() {
    }

    /**
     * Sets the name and image path the popup shows and sends back. They are kept in the saved
     * instance state so a fragment recreated through the no-argument constructor gets them back.
     */
    @SuppressLint("ValidFragment")
    public BlockUserConfirmDialog(String BlockUserName, String imagePath) {
        this.BlockUserName = BlockUserName;
        this.imagePath = imagePath;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getString returns null for a missing key, so a state saved without these values
            // leaves both fields null.
            BlockUserName = savedInstanceState.getString("BlockUserName");
            imagePath = savedInstanceState.getString("imagePath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("BlockUserName", BlockUserName);
        outState.putString("imagePath", imagePath);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        popupDialog = new Dialog(getContext());
        openDialog(popupDialog);
        // This second bind assigns the same views to the fields again and sets fresh click
        // handlers on them.
        ButterKnife.bind(this, popupDialog);

        return popupDialog;
    }

    public void openDialog(Dialog dialog) {
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.row_block_user_confirm_dialog);

        // Fills the bound fields here so tvDialogUSerName and ivDialogPropic are set before the
        // next lines use them.
        declareDialogView(dialog);

//dialogbox User name show
        tvDialogUSerName.setText(BlockUserName);

//dialogbox Profile picture
        Picasso.with(getActivity())
                .load(imagePath)
                .placeholder(R.drawable.ic_default)
                .transform(new PicassoRoundTransform())
                .into(ivDialogPropic);

        // Full width and only as tall as the layout. The transparent background lets the layout's
        // own shape show, the popup sits at the top, and a dim of 0 leaves the screen behind it
        // undarkened.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setDimAmount(0.f);

        dialog.show();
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

        // Sends the fixed code 3 with the stored name and path, then closes the popup.
        interfaceCommunicator.sendRequestCode(3, BlockUserName, imagePath);
        popupDialog.dismiss();
    }


    public interface InterfaceCommunicator {
        public void sendRequestCode(int ReqCode, String BlockUserName, String imagePath);
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host activity does not implement InterfaceCommunicator.
        interfaceCommunicator = (InterfaceCommunicator) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the fragment from holding on to the old activity after it
        // is detached.
        interfaceCommunicator = null;
        super.onDetach();
    }


}
