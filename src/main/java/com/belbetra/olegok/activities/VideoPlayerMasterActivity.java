/*
 * Base activity for video screens. While alive, it publishes itself through a static playback
 * listener, and it gates an orientation step behind a question dialog. onCreate registers the
 * instance, and onBackPressed and onDestroy clear the registration. Subclasses set
 * videoPlaybackController and implement doOrientation. checkToShowOrientationQuestionDialog either
 * calls doOrientation at once, or pauses playback, records whether it was playing, and asks the
 * question; dismissing the dialog resumes playback if it had been playing.
 */
package com.belbetra.olegok.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.belbetra.olegok.R;
import com.belbetra.olegok.manager.VideoPlaybackController;
import com.belbetra.olegok.manager.VideoPlaybackListener;
import com.belbetra.olegok.utilities.Utilities;

public abstract class VideoPlayerMasterActivity extends AppCompatActivity implements VideoPlaybackListener {
    /**
     * Listener set to the current activity while it is shown
     */
    public static VideoPlaybackListener videoPlaybackListener;
    /**
     * Video player controller
     */
    protected VideoPlaybackController videoPlaybackController;
    /**
     * Playing state captured just before the pause in checkToShowOrientationQuestionDialog, and
     * read by the dismiss listener. It keeps its previous value when the controller is null.
     */
    private boolean isVideoPlaying = false;
    /**
     * Created while the activity is constructed on the main thread, so the delayed unmute posted
     * below runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is static, so the most recently created activity replaces any earlier
        // registration.
        videoPlaybackListener = this;
    }

    @Override
    public void onBackPressed() {
        // The listener is cleared here and again when this activity is destroyed.
        videoPlaybackListener = null;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only when it still points here. Example: A is created, then B; when A
        // is destroyed, B stays registered.
        if (videoPlaybackListener == this) {
            videoPlaybackListener = null;
        }
        super.onDestroy();
    }

    /**
     * @see Utilities#isNeedOrientationHandling()
     */
    protected void checkToShowOrientationQuestionDialog() {
        if (Utilities.isNeedOrientationHandling()) {

            //Pause playback, remembering whether it was playing

            if (videoPlaybackController != null) {
                isVideoPlaying = videoPlaybackController.isVideoPlaying();
                videoPlaybackController.pause();
            }
            // A null controller skips the pause, but the dialog is still shown.
            showOrientationQuestionDialog();
        } else {
            doOrientation();
        }
    }

    /**
     * Shows orientation question dialog
     */
    private void showOrientationQuestionDialog() {
        // Only the positive button is handled. The negative button does nothing here and relies on
        // the dismiss listener to resume playback.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        videoPlaybackController.setMuteAudio(true);
                        // Audio is muted before rewinding to 0 and starting orientation, so the
                        // restart is silent until the delayed unmute.
                        videoPlaybackController.seekTo(0);
                        videoPlaybackController.startOrientation();

                        // Restores audio 1500 ms later, through the controller returned by
                        // getInstance rather than through the field.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VideoPlaybackController.getInstance().setMuteAudio(false);
                            }
                        }, 1500);

                        doOrientation();
                        break;
                }
            }
        };

        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // An AlertDialog dismisses itself after a button click and also when cancelled, so
                // this listener runs for both answers.
                if (videoPlaybackController != null && isVideoPlaying) {
                    videoPlaybackController.resume();
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setOnDismissListener(onDismissListener);
        builder.setMessage(R.string.video_player_orientation_question)
                .setPositiveButton(R.string.video_player_orientation_answer_yes, dialogClickListener)
                .setNegativeButton(R.string.video_player_orientation_answer_no, dialogClickListener)
                .show();
    }

    /**
     * Does orientation part of work
     */
    public abstract void doOrientation();
}
