/*
 * Shows a dialog with the signed-in user's name and round profile picture, both read from shared
 * preferences. The dialog has no title, spans the full width, is pinned to the top of the screen
 * and does not dim what lies behind it. onCreateDialog builds the Dialog, then openDialog sets the
 * layout, binds the two view fields through ButterKnife, fills them in getPrefData, styles the
 * window and shows it. The views must be bound before getPrefData runs, because it writes into
 * them.
 */
package com.belbetra.olegok.customdialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

public class LoginRgisterPopupDialog extends DialogFragment {
    /**
     * Created in onCreateDialog and null until then.
     */
    public Dialog popupDialog;
    @BindView(R.id.ivDialogPropic)
    CircularImageView ivProPic;
    @BindView(R.id.tvDialogUSerName)
    TextView tvUserName;

    /**
     * Profile image location from preferences; an empty string means none is stored, and then the
     * Picasso load is skipped.
     */
    String UserProfileImg;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getContext is available here because onCreateDialog runs after the fragment is attached
        // to its activity.
        popupDialog = new Dialog(getContext());
        openDialog(popupDialog);
        ButterKnife.bind(this, popupDialog);
        return popupDialog;
    }


    public void openDialog(final Dialog dialog) {
        // The no-title feature must be requested before setContentView, because the platform
        // rejects feature requests once content is set.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_login_regi_popup_dialog);
        // Binds ivProPic and tvUserName; getPrefData writes into them on the next line and would
        // find null fields without this step.
        declareDialogView(dialog);
        getPrefData();

        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//must set tranparent
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setDimAmount(0);//background will not dim at all
        dialog.show();
    }


    public void declareDialogView(Dialog dialog) {
        ButterKnife.bind(this, dialog);
    }


    public void getPrefData() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Const.isFbLoginSucessFull, 0); // 0 - for private mode
        sharedPreferences.getBoolean(Const.isFbLoginSucessFull, false);

        // The name and image come from a separate preferences file called USER_PROFILE.
        sharedPreferences = getActivity().getSharedPreferences("USER_PROFILE", 0); // 0 - for private mode
        // A missing name is shown as the literal text Default.
        String UserName = sharedPreferences.getString(Const.USERNAME, "Default");
        UserProfileImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, "");


        tvUserName.setText(UserName);

        // With no stored image, the view keeps whatever its layout gives it.
        if (!UserProfileImg.equals("")) {
            // Picasso loads asynchronously and shows ic_default until the image arrives, then
            // rounds the bitmap with PicassoRoundTransform before setting it into ivProPic.
            Picasso.with(getActivity()).load(UserProfileImg).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(ivProPic);
        }
    }


}
