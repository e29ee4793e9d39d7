package com.belbetra.olegok.customdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

/**
 * Profile picture popup. Upload lets the user take a photo or pick one from the gallery; the
 * result goes to the host activity under REQUEST_CAMERA or SELECT_FILE.
 */
public class ChangeProfilePicturePopupDialog extends DialogFragment {
    /**
     * ProfileActivity starts its own camera and gallery requests with 1 and 2 and matches the
     * results against these two, so they must stay 1 and 2.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int SELECT_FILE = 2;

    public Dialog popupDialog;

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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_change_profile_picture_popup_dialog);
        ButterKnife.bind(this, dialog);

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

    @OnClick(R.id.tvUploadProfilePic)
    public void tvUploadProfilePic() {
        final CharSequence[] items = {"拍照", "從相片中選擇", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("請選擇上傳方法");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The requests are started from the activity, not this fragment, so the activity
                // receives the plain request codes.
                if (item == 0) {
                    getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (item == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    getActivity().startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                }
                dialog.dismiss();
                popupDialog.dismiss();
            }
        });
        builder.show();
    }

}
