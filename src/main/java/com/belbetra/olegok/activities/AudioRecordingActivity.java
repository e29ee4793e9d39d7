/*
 * Plays a song's video through the shared VideoPlaybackController while recording the microphone
 * into sound.mp3 under the app's external data folder, then hands that file to
 * VideoRecordingAfterStopActivity. onCreate reads the song paths and names from the launching
 * Intent, deletes any old recording, binds the views and starts playback; play() starts the
 * recorder only while isStop is false. Ending the session goes through stopEverything, which sets
 * isStop, releases the recorder and stops the player, and most exits ask first through
 * showTerminalDialog. play() registers the activity with the controller, and the overridden
 * playback callbacks drive the seek bar, the time labels and the keep-screen-on flag.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.LessThanTwentySecDialog;
import com.belbetra.olegok.manager.AudioTrackController;
import com.belbetra.olegok.manager.VideoPlaybackController;
import com.belbetra.olegok.utilities.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class AudioRecordingActivity extends VideoPlayerMasterActivity implements LessThanTwentySecDialog.InterfaceCommunicator, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "Recording";
    @Nullable
    @BindView(R.id.texture_view)
    TextureView textureView;
    @Nullable
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @Nullable
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @Nullable
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @Nullable
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    @BindView(R.id.play)
    ImageView mPlay;
    @BindView(R.id.tvSongName)
    TextView tvSongName;
    @BindView(R.id.tvSingerName)
    TextView tvSingerName;
    @BindView(R.id.iv_play_original_vocal)
    ImageView iv_play_original_vocal;
    @Nullable
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @Nullable
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @Nullable
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @Nullable
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @Nullable
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    /**
     * Shared by openNotCompleteDialog and showTerminalDialog; each call replaces it, so the OK and
     * Cancel listeners always dismiss the most recently shown dialog.
     */
    public Dialog popupDialog;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;
    /**
     * Shown or hidden by taps on the texture view, which initUI wires up only in landscape.
     */
    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout linearLayout;
    @BindView(R.id.audio_landscape)
    ImageView audio_landscape;

    private Handler mHandler = new Handler();
    private Utilities utils;

    /**
     * Null whenever no recorder is held: initRecorder creates a new one, and stopRecorder releases
     * it and sets it back to null.
     */
    MediaRecorder audioRecorder;
    File audioFile = null;

    /**
     * onCreate replaces these empty defaults with the Intent extras of the same names; an absent
     * extra yields null rather than the empty string.
     */
    String VideoPath = "", NonVocalPath = "", VocalPath = "", Songname = "", Singername = "", Songid = "", CompanyLogoUrl = "";

    /**
     * True while the vocal track is selected; clickPlayOriginalVocal toggles it, and
     * onConfigurationChanged reapplies it to the new layout and to the player.
     */
    boolean isPlayingVocal = false;
    /**
     * Set by onPause and stopEverything and never cleared in this class, so once it is true play()
     * no longer starts a recorder.
     */
    private boolean isStop = false;
    /**
     * Only the value "url" changes behaviour: onCreate then calls play() on a background thread.
     */
    String from = "other";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);

        videoPlaybackController = VideoPlaybackController.getInstance();
        Intent i = getIntent();
        if (i != null && i.getStringExtra("from") != null) {
            from = i.getStringExtra("from");
        }
        VideoPath = i.getStringExtra("VideoPath");
        NonVocalPath = i.getStringExtra("NonVocalPath");
        VocalPath = i.getStringExtra("VocalPath");
        Songid = i.getStringExtra("Songid");
        Songname = i.getStringExtra("Songname");
        Singername = i.getStringExtra("Singername");
        CompanyLogoUrl = i.getStringExtra("CompanyLogoUrl");

        // Recordings go under external storage in Android/data/<package>/Olegok; mkdirs also
        // creates any missing parent folders.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Olegok");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is fixed, so each session reuses the same file; initRecorder writes an MPEG-4
        // container with AAC audio into it whatever the extension says.
        audioFile = new File(dir, "sound.mp3");

        // Removes the previous session's take before a new recording starts.
        if (audioFile.exists())
            audioFile.delete();

        utils = new Utilities();
        initUI();
        songProgressBar = findViewById(R.id.songProgressBar);
        // Routes user drags on the bar to onProgressChanged, which turns them into seeks.
        songProgressBar.setOnSeekBarChangeListener(this);

        // The player gets the video, the vocal and non-vocal tracks, and the surface to draw on
        // before play() starts it.
        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
        videoPlaybackController.setTextureView(textureView);

        // With from equal to "url", play() runs on a new thread so onCreate returns without
        // waiting; otherwise it runs on the calling thread.
        if (from.equals("url")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    play();
                }
            }).start();
        } else {
            play();
        }

    }

    /**
     * Registers this activity for playback callbacks, starts the video, then starts the
     * microphone, so recording begins together with playback unless the session was already
     * stopped.
     */
    private void play() {
        videoPlaybackController.requestUpdateToListener(AudioRecordingActivity.this);
        videoPlaybackController.play();
        if (!isStop) {
            initRecorder();
        }
    }

    /**
     * Binds the views of the layout that is currently set and fills them for the requested
     * orientation, so it has to run after every setContentView, as onCreate and
     * onConfigurationChanged do.
     */
    private void initUI() {
        Log.d(TAG, "initUI");
        ButterKnife.bind(this);

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ivBack.setVisibility(View.VISIBLE);

            // Coin, diamond and judge counts are read from static fields on MainActivity.
            tvUserCoin.setText(MainActivity.UserCoin);
            tvUserDiamond.setText(MainActivity.UserDiamond);
            tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
            if (isPlayingVocal) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_sing_circle);
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
            }
        } else {
            textureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (linearLayout.isShown()) {
                        linearLayout.setVisibility(View.GONE);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    // Returning false leaves the touch unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }
            });

            if (isPlayingVocal) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_landscape_play_img_pink);
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_landscape_grey);
            }
        }

        tvSongName.setText(Songname);
        tvSingerName.setText(Singername);

    }

    /**
     * MediaRecorder needs this setter order: source, format, encoder, output file, then prepare
     * and start. Only play and playAgain call this method. If prepare fails, the error is only logged and
     * audioRecorder stays non-null, so a later stopRecorder hits stop() on an unstarted recorder
     * and its catch absorbs the exception.
     */
    private void initRecorder() {
        Log.d(TAG, "initRecorder");
        audioRecorder = new MediaRecorder();
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        audioRecorder.setOutputFile(audioFile.getAbsolutePath());

        Log.d(TAG, "initRecorder: " + audioFile.getAbsolutePath());
        try {
            audioRecorder.prepare();
            audioRecorder.start();
        } catch (IOException e) {
            Log.d(TAG, "Error in recording");
        }
    }

    /**
     * Reloads the layout and rebinds the views, restores the vocal button and audio track, hands
     * the new surface to the player and sets it up again before playing on. The recorder is left
     * untouched, so microphone capture continues through the rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Date mSTartTime = new Date();

        setContentView(R.layout.activity_video_recording);
        initUI();
        songProgressBar = findViewById(R.id.songProgressBar);
        songProgressBar.setOnSeekBarChangeListener(this);
        // Overrides the icon initUI picked; in portrait this sets the grey icon with a tint that
        // shows the vocal state.
        updatePlayVocalButton(isPlayingVocal);

        // The new layout brings a new TextureView, so the player has to be pointed at it again.
        videoPlaybackController.setTextureView(textureView);
        if (isPlayingVocal) {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
        } else {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
        }
        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
        videoPlaybackController.play();
    }


    /**
     * Sets isStop first so no later play() starts a recorder, then releases the recorder and stops
     * the player. onDestroy calls it again after the explicit calls, and stopRecorder then does
     * nothing because audioRecorder is already null.
     */
    private void stopEverything() {
        Log.d(TAG, "stopEverything");
        isStop = true;
        stopRecorder();
        videoPlaybackController.stop();
    }

    /**
     * Resumes the video only; after an onPause the recorder stays released, since nothing on this
     * path creates a new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoPlaybackController.resume();
    }

    /**
     * Stopping the recorder here finalises sound.mp3 up to this point, and setting isStop keeps
     * any later play() from starting a new take.
     */
    @Override
    protected void onPause() {
        isStop = true;
        stopRecorder();
        videoPlaybackController.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopEverything();
        super.onDestroy();
    }

    /**
     * If utils.isLessThan20Seconds holds for the current playback position,
     * LessThanTwentySecDialog is shown and its answer returns through sendRequestCode; otherwise
     * openNotCompleteDialog asks whether to save.
     */
    @Optional
    @OnClick(R.id.ivBtnStop)
    public void stop_audio() {
        if (utils.isLessThan20Seconds(videoPlaybackController.getCurrentPosition())) {
            LessThanTwentySecDialog dialog = new LessThanTwentySecDialog();
            dialog.show(getSupportFragmentManager(), "LessThanTimeLimitDialog");
        } else {
            openNotCompleteDialog();
        }
    }


    /**
     * Only code 10 ends the session and closes the screen; any other code leaves playback and
     * recording running.
     */
    @Override
    public void sendRequestCode(int code) {
        if (code == 10) {
            stopEverything();
            finish();
        }
    }

    /**
     * After OK, a stopped session gets play(), which restarts the video but starts no recorder
     * because isStop stays true. A running session rewinds to 0 and rebuilds the recorder on the
     * same sound.mp3. Any exception is printed instead of propagating out of the click.
     */
    @OnClick(R.id.ivBtnPlayAgain)
    public void playAgain() {

        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                try {
                    if (isStop) {
                        play();
                    } else {
                        // Rewinding before the recorder is swapped makes the new take start
                        // together with the video's beginning.
                        videoPlaybackController.seekTo(0);
                        stopRecorder();
                        initRecorder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * stop() sits in its own try because MediaRecorder throws there when it never started or
     * captured no data; reset and release still run after such a failure, and nulling the field
     * makes a repeat call do nothing.
     */
    private void stopRecorder() {
        Log.d(TAG, "stopRecorder");
        try {
            if (audioRecorder != null) {
                audioRecorder.stop();
            }
        } catch (Exception e) {
            Log.d(TAG, "stopRecorder: "+e.getLocalizedMessage());
        }
        if (audioRecorder != null) {
            audioRecorder.reset();
            audioRecorder.release();
            audioRecorder = null;
        }
    }

    /**
     * The choice of whether and when to rotate is left to the superclass's
     * checkToShowOrientationQuestionDialog.
     */
    @OnClick(R.id.ivBtnLandscape)
    public void landscapeMode() {
        super.checkToShowOrientationQuestionDialog();
    }

    /**
     * Tells the controller a rotation is starting, fetches the singleton again when
     * Utilities.isNeedOrientationHandling is true, then flips between portrait and sensor
     * landscape. Any other requested orientation is left as it is.
     */
    @Override
    public void doOrientation() {
        videoPlaybackController.startOrientation();
        if (Utilities.isNeedOrientationHandling()) {
            videoPlaybackController = VideoPlaybackController.getInstance();
        }

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Save confirmation for a take past the 20-second check: OK runs saveAndContinue, while Cancel
     * only dismisses, so recording and playback carry on.
     */
    public void openNotCompleteDialog() {
        popupDialog = new Dialog(AudioRecordingActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_current_recording_confirm_dialog);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        // A transparent background with no dimming keeps the video fully visible behind the
        // dialog.
        popupDialog.getWindow().setDimAmount(0.0f);

        popupDialog.show();

        ImageView imgOk = popupDialog.findViewById(R.id.ivBtnOk);
        ImageView imgCancel = popupDialog.findViewById(R.id.ivBtnCancel);

        imgOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                saveAndContinue();
                popupDialog.dismiss();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });
    }

    /**
     * stopEverything runs first so the recorder is stopped and sound.mp3 finalised before its path
     * is passed on. The next screen gets the recording path, RecordingMode "Audio" and the song
     * extras from onCreate except VocalPath, and this screen then finishes.
     */
    private void saveAndContinue() {

        stopEverything();
        Intent intent = new Intent(this, VideoRecordingAfterStopActivity.class);
        intent.putExtra("RecordingPath", audioFile.getAbsolutePath());
        intent.putExtra("VideoPath", VideoPath);
        intent.putExtra("RecordingMode", "Audio");
        intent.putExtra("NonVocalPath", NonVocalPath);
        intent.putExtra("Songid", Songid);
        intent.putExtra("Songname", Songname);
        intent.putExtra("Singername", Singername);
        intent.putExtra("CompanyLogoUrl", CompanyLogoUrl);
        startActivity(intent);
        finish();
    }

    /**
     * Reuses the save dialog's layout as a general confirmation: OK runs the caller's listener,
     * and each caller's listener dismisses popupDialog itself before acting, while Cancel only
     * dismisses.
     */
    public void showTerminalDialog(View.OnClickListener onClickListener) {
        popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_current_recording_confirm_dialog);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.getWindow().setDimAmount(0.0f);

        popupDialog.show();

        ImageView imgOk = popupDialog.findViewById(R.id.ivBtnOk);
        ImageView imgCancel = popupDialog.findViewById(R.id.ivBtnCancel);

        imgOk.setOnClickListener(onClickListener);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });

    }

    /**
     * Like the home, chat, favourite and recording handlers, this one confirms first, highlights
     * its own icon, starts the target screen, then ends the session and finishes.
     */
    @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

                Intent i = new Intent(AudioRecordingActivity.this, ProfileActivity.class);
                i.putExtra("Profile", "Profile");
                startActivity(i);

                stopEverything();
                finish();
            }
        });


    }

    @Optional
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

                Intent i = new Intent(AudioRecordingActivity.this, ChatActivity.class);
                startActivity(i);

                stopEverything();
                finish();
            }
        });


    }

    @Optional
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);


                Intent i = new Intent(AudioRecordingActivity.this, ProfilePersonalFavouriteActivity.class);
                startActivity(i);

                stopEverything();
                finish();

            }
        });

    }

    @Optional
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

                Intent i = new Intent(AudioRecordingActivity.this, MainActivity.class);
                startActivity(i);

                stopEverything();
                finish();

            }
        });


    }

    @Optional
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
                ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
                ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
                ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
                // Only this handler also changes the recording icon.
                ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

                Intent i = new Intent(AudioRecordingActivity.this, RecordingActivity.class);
                i.putExtra("Recording", "Recording");
                startActivity(i);

                stopEverything();
                finish();
            }
        });

    }

    /**
     * Acts only when LoginActivity or RegisterActivity marks the user as logged in. Unlike the
     * other bottom-bar items it asks nothing and calls no stopEverything, so finish() leaves
     * cleanup to onPause and onDestroy.
     */
    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent i = new Intent(AudioRecordingActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Switches the player between the vocal and non-vocal tracks; the microphone recording is not
     * affected.
     */
    @OnClick(R.id.iv_play_original_vocal)
    public void clickPlayOriginalVocal() {
        if (isPlayingVocal == false) {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
            isPlayingVocal = true;
        } else {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
            isPlayingVocal = false;
        }
        updatePlayVocalButton(isPlayingVocal);

    }

    /**
     * In portrait both states use the same grey icon and differ only in tint, #B70F63 for vocal on
     * and #ffffff for off; in landscape separate icons are used and no tint is set.
     */
    private void updatePlayVocalButton(boolean isPlayingVocal) {
        if (isPlayingVocal) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
                iv_play_original_vocal.setColorFilter(Color.parseColor("#B70F63"));
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_landscape_play_img_pink);
            }
        } else {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
                iv_play_original_vocal.setColorFilter(Color.parseColor("#ffffff"));
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_landscape_grey);
            }
        }
    }

    /**
     * super is not called, so Back never closes the screen directly; only OK in the confirmation
     * stops everything and finishes.
     */
    @Override
    public void onBackPressed() {
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                stopEverything();
                finish();
            }
        });
    }

    @Optional
    @OnClick(R.id.ivBack)
    public void backPressed() {
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                stopEverything();
                finish();
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; the setProgress calls in onPlaybackTimeUpdated also reach this
        // method, and without the check they would feed back into seekTo. The bar's raw position
        // on its 0..100 scale is what gets passed.
        if (fromUser) {
            Log.d("VideoPlaybackController", "VideoPlaybackController instance >>> " + videoPlaybackController);
            videoPlaybackController.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onVideoPlaybackStarted() {
        // Keeps the screen awake while the video plays; onVideoPlaybackEnded clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (songProgressBar != null){
            songProgressBar.setMax(100);
        }

    }

    @Override
    public void onVideoPlaybackEnded() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlaybackTimeUpdated(int currentDuration,int totalDuration) {
        songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
        songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
        int progress = utils.getProgressPercentage(currentDuration,totalDuration);
        // The max is set to 100 on every update, so the progress value is read on a 0..100 scale.
        songProgressBar.setMax(100);
        songProgressBar.setProgress(progress);
    }


}
