/*
 * Shows a title-less popup pinned to the top of the screen with a user's name and round-cropped
 * picture, and reports an OK tap to the hosting activity. The name, list position and image path
 * come in through the constructor. They are written to the saved state in onSaveInstanceState and
 * read back in onCreate, so onCreateDialog can fill the views after the fragment is recreated.
 * onCreateDialog builds the Dialog, and openDialog inflates the layout, binds the views through
 * ButterKnife, fills them and shows the window. OK forwards the three values with code 4 to the
 * activity stored in onAttach, and Cancel only dismisses.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.squareup.picasso.Picasso;

public class UnblockUserConfirmDialog extends DialogFragment {


    /**
     * The four view fields are set by ButterKnife.bind and stay null until openDialog has set the
     * content view and bound it.
     */
    @BindView(R.id.ivBtnOk)
    ImageView ivOk;
    @BindView(R.id.ivBtnCancel)
    ImageView ivCancel;
    @BindView(R.id.ivDialogPropic)
    ImageView ivDialogPropic;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    /**
     * Set from the host activity in onAttach and cleared in onDetach, so confirmDialog can reach
     * the host only while attached.
     */
    public InterfaceCommunicator interfaceCommunicator;
    String userName;
    String imagePath;
    /**
     * Built in onCreateDialog; both click handlers dismiss through this reference.
     */
    public Dialog popupDialog;
    /**
     * Passed back unchanged in the callback; it stays 0 and imagePath stays null when the
     * name-only constructor is used.
     */
    int position;

    /**
     * These values live in fields, not in the arguments bundle. They are kept in the saved instance
     * state so a fragment recreated through the no-argument constructor gets them back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public UnblockUserConfirmDialog(String userName) {

        this.userName = userName;
    }

    /**
     * Used when the framework recreates the fragment; the fields stay empty until onCreate
     * restores them from the saved state.
     */
    public UnblockUserConfirmDialog() {

    }

    @SuppressLint("ValidFragment")
    public UnblockUserConfirmDialog(String userName, int position,String imagePath) {
        this.userName = userName;
        this.position = position;
        this.imagePath = imagePath;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation the bundle is null and the constructor values stand; otherwise the
        // three keys written in onSaveInstanceState replace them.
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString("userName");
            position = savedInstanceState.getInt("position");
            imagePath = savedInstanceState.getString("imagePath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a recreated dialog shows empty
        // values.
        outState.putString("userName", userName);
        outState.putInt("position", position);
        outState.putString("imagePath", imagePath);
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        popupDialog = new Dialog(getContext());
        // openDialog must run before the dialog is returned, so it already has its layout and
        // bound views.
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);


        return popupDialog;
    }


    public void openDialog(Dialog dialog) {

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_unblock_user_popup_dialog);
        declareDialogView(dialog);
        // tvUserName is bound only by declareDialogView, so this line must follow that call.
        tvUserName.setText(userName);
        // Picasso shows ic_default until the image arrives, then PicassoRoundTransform reshapes it
        // before it is drawn.
        Picasso.with(getActivity())
               .load(imagePath)
               .placeholder(R.drawable.ic_default)
                .transform(new PicassoRoundTransform())
               .into(ivDialogPropic);

        // The window is full width and content height, with a transparent background so the
        // layout's own shape shows; it sits at the top with no dimming behind.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setDimAmount(0);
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
        // Code 4 is passed to the host together with the stored values, and only then is the
        // dialog closed.
        interfaceCommunicator.sendRequestCode(4,userName,position,imagePath);
        popupDialog.dismiss();

    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement InterfaceCommunicator; otherwise this cast throws
        // ClassCastException during attach.
        interfaceCommunicator = (InterfaceCommunicator) activity;
        super.onAttach(activity);


    }

    @Override
    public void onDetach() {
        interfaceCommunicator = null;
        super.onDetach();
    }

    /**
     * Implemented by the host activity to receive the confirmation together with the user's name,
     * position and image path.
     */
    public interface InterfaceCommunicator {
        void sendRequestCode(int code,String username,int position, String imagePath);
    }


}
