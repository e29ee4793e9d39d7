/*
 * Shows a centred popup with video, audio and cancel rows and has no callback to a host. It sets
 * its click listeners by hand in declareDialogView rather than through ButterKnife. Video and
 * audio each show a short toast naming the choice and close the popup; cancel only closes it.
 * onCreateDialog creates the Dialog, and openDialog sets the layout, binds and wires the rows,
 * then styles and shows the window.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetra.olegok.R;

public class ChooseTypeOfSongRecordingPopupDialog extends DialogFragment {

    public Dialog popupDialog;

    @BindView(R.id.lvVideoRecording)
    LinearLayout lvVideoRecording;

    @BindView(R.id.lvAudioRecording)
    LinearLayout lvAudioRecording;

    @BindView(R.id.lvCancel)
    LinearLayout lvCancel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        popupDialog = new Dialog(getContext());

        openDialog(popupDialog);

        // This second bind only reassigns the three fields, so the listeners set in
        // declareDialogView stay in place.
        ButterKnife.bind(this, popupDialog);

        return popupDialog;
    }

    public void openDialog(Dialog dialog) {
        // Must come before setContentView, or the request is rejected.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.row_choose_type_of_song_recording_popup_dialog);

        declareDialogView(dialog);

        // Full width with wrap height, a transparent background, centred, and no dimming.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0.f);
        dialog.show();

    }


    public void declareDialogView(Dialog popupDialog) {
        // The fields must be bound here, before the three setOnClickListener calls, or those calls
        // would find them null.
        ButterKnife.bind(this, popupDialog);


        // popupDialog here is the parameter, which is the same Dialog that onCreateDialog stores
        // in the field.
        lvVideoRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Video", Toast.LENGTH_SHORT).show();

                popupDialog.dismiss();
            }
        });

        lvAudioRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Audio", Toast.LENGTH_SHORT).show();

                popupDialog.dismiss();
            }
        });

        lvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupDialog.dismiss();
            }
        });


    }


}
