/*
 * Plays a song video with a switchable vocal or backing track while recording the front camera and
 * microphone into a fixed video.mp4 under the app's external-storage folder. onCreate reads the
 * song paths from the intent, hands them to the shared VideoPlaybackController, opens the front
 * camera and wraps it in a CameraPreview whose surface callback starts the first recording. The
 * private isStop flag ties the parts together: once stopEverything or onPause sets it, no new
 * recorder is started and "play again" only restarts playback. Leaving the screen, by back, bottom
 * bar or save, goes through a confirmation dialog that stops recording and playback before
 * finishing, and save hands the recorded file's path to VideoRecordingAfterStopActivity.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.LessThanTwentySecDialog;
import com.belbetra.olegok.customwidgets.CameraPreview;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.manager.AudioTrackController;
import com.belbetra.olegok.manager.VideoPlaybackController;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as LessThanTwentySecDialog's callback target through sendRequestCode and as the seek bar's
 * listener. Through requestUpdateToListener in play it receives the controller's playback start,
 * end and time-update callbacks.
 */
public class VideoRecordingActivity extends VideoPlayerMasterActivity implements LessThanTwentySecDialog.InterfaceCommunicator, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "Recording";
    @BindView(R.id.camera_preview)
    FrameLayout cameraView;
    @BindView(R.id.play)
    ImageView mPlay;
    @Nullable
    @BindView(R.id.texture_view)
    TextureView textureView;
    @BindView(R.id.iv_play_original_vocal)
    ImageView iv_play_original_vocal;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;
    @BindView(R.id.audio_landscape)
    ImageView audio_landscape;
    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout linearLayout;
    @Nullable
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @Nullable
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @Nullable
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @Nullable
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @Nullable
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @Nullable
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @Nullable
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @Nullable
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @BindView(R.id.tvSingerName)
    TextView tvSingerName;
    @BindView(R.id.llPreviousNext)
    LinearLayout llPreviousNext;
    @BindView(R.id.tvSongName)
    TextView tvSongName;
    /**
     * Scaled preview size from getOptimalPreviewSize: x is the size derived from the aspect ratio
     * and y is the requested pixel height. initUI assigns them swapped, x to the layout height and
     * y to the width.
     */
    Point mPreviewSize;
    /**
     * Recorder orientation hint in degrees, written by updateCameraOrientation and read by
     * initRecorder, so it must be set before the first recorder starts.
     */
    int orientation;
    private Handler mHandler = new Handler();
    Camera camera;
    CameraPreview camPreview;
    /**
     * CameraInfo of the front-facing camera, set in openFrontFacingCameraGingerbread and used by
     * updateCameraOrientation to work out rotation.
     */
    Camera.CameraInfo camInfo;
    /**
     * Video size chosen by getBestVideoSize. Null means the recorder keeps the CamcorderProfile's
     * own frame size.
     */
    Camera.Size videoSize;
    /**
     * Active recorder. The catch blocks in initRecorder and stopRecorder release it and set it
     * back to null, and the surface callback starts a recorder only while it is null.
     */
    private MediaRecorder videoRecorder;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String accessToken = "", username = "";
    String from = "other";
    /**
     * Output path shared by every take. Each new recording overwrites it, and saveAndContinue
     * passes its path on.
     */
    File videoFile = null;
    public Dialog popupDialog;
    String VideoPath = "";
    String NonVocalPath = "";
    String VocalPath = "";
    String Songname = "";
    String Singername = "";
    String Songid = "";
    String CompanyLogoUrl = "";
    /**
     * True while the original vocal track is selected. Read by initUI for the icon and flipped by
     * clickPlayOriginalVocal.
     */
    boolean isPlayingVocal = false;
    private boolean isVocalPrepared = false;
    private boolean isNonVocalPrepared = false;
    private boolean isVideoPrepared = false;
    /**
     * Set by stopEverything and onPause, and nothing in this class sets it back to false. After
     * that the surface callback will not start a recorder and playAgain only replays.
     */
    private boolean isStop = false;
    private boolean isEnableCamera = false;
    private boolean isSurfaceReady = false;
    private Utilities utils;
    DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        videoPlaybackController = VideoPlaybackController.getInstance();
        ButterKnife.bind(this);

        // The previous/next song controls are hidden on this screen.
        llPreviousNext.setVisibility(View.GONE);
        getPrefData();
        db = new DatabaseHelper(VideoRecordingActivity.this);

        Intent i = getIntent();
        // from keeps its default "other" unless the intent supplies it. The value "url" later
        // moves play() onto a background thread.
        if (i != null && i.getStringExtra("from") != null) {
            from = i.getStringExtra("from");
        }

        // Any of these extras can be null when the caller omits it. They go unchanged to
        // setupPlayer and later to saveAndContinue.
        VideoPath = i.getStringExtra("VideoPath");
        NonVocalPath = i.getStringExtra("NonVocalPath");
        VocalPath = i.getStringExtra("VocalPath");
        Songid = i.getStringExtra("Songid");
        Songname = i.getStringExtra("Songname");
        Singername = i.getStringExtra("Singername");
        CompanyLogoUrl = i.getStringExtra("CompanyLogoUrl");

        songProgressBar.setOnSeekBarChangeListener(this);

        /*setup player*/
        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);

        videoPlaybackController.setTextureView(textureView);

        // Recordings go to <external storage>/Android/data/<package>/Olegok, which is created on
        // first use.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Olegok");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Deletes a file left by an earlier session before the recorder writes to the same path.
        videoFile = new File(dir, "video.mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }

        // Only a front-facing camera is used. A device with just a back camera ends up with camera
        // null and takes the unsupported path below.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Open and Instance of camera
            camera = openFrontFacingCameraGingerbread();
            if (camera != null) {
                isEnableCamera = true;
            }
        }

        // The early return keeps the rest of onCreate, which dereferences camera, from running
        // after finish().
        if (!isEnableCamera) {
            Toast.makeText(VideoRecordingActivity.this, "Device not supported. Camera not found.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The preview reports surface changes here. The first report starts recording. Later
        // reports are ignored while a recorder exists or after isStop is set, so resizes do not
        // restart a take.
        camPreview = new CameraPreview(this, camera, new CameraPreview.CameraPreviewCallback() {
            @Override
            public void OnSurfaceChanged() {
                isSurfaceReady = true;
                if (!isStop && videoRecorder == null) {
                    initRecorder();
                }
            }
        });

        // utils must exist before play() starts, because the time-update callback and stop_audio
        // use it.
        utils = new Utilities();

        // UI initialization
        initUI();

        // For "url" sources the controller's play() is called from a new thread. Otherwise it runs
        // on the UI thread.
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
     * Reads the saved token and username, each defaulting to an empty string. username later
     * selects the recording quality in initRecorder.
     */
    public void getPrefData() {
        sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        accessToken = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        username = sharedPreferences.getString(Const.USERNAME, "");
    }

    private void play() {
        // Registers this activity for playback callbacks before starting, so the first start and
        // time updates reach it.
        videoPlaybackController.requestUpdateToListener(this);
        videoPlaybackController.play();
    }

    private void initUI() {
        Log.d(TAG, "initUI");
        // Each touch on the video toggles the landscape bottom controls. Returning false leaves
        // the event unconsumed for other handlers.
        textureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (linearLayout.isShown()) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // Shows the icon for the current vocal state when the screen is built.
        if (isPlayingVocal == true) {
            iv_play_original_vocal.setImageResource(R.drawable.ic_landscape_play_img_pink);
        } else {
            iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_landscape_grey);
        }
        tvSongName.setText(Songname);
        tvSingerName.setText(Singername);

        Log.d(TAG, "camera add view");
        /*video landscape */
        audio_landscape.setVisibility(View.GONE);
        // Set the preview window size
        int previewHeightDp = 100;
        // The preview is 100dp tall in portrait and 150dp in any other requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            previewHeightDp = 150;
        }
        // Example: the largest supported size is 1280x720 and 100dp converts to 300px, so the
        // ratio is 720/1280 = 0.5625 and the result is (168, 300). The frame below then becomes
        // 300 wide by 168 tall.
        mPreviewSize = getOptimalPreviewSize(camera.getParameters().getSupportedPreviewSizes(), Utilities.dp2px(this, previewHeightDp));
        ViewGroup.LayoutParams params = cameraView.getLayoutParams();
        params.height = mPreviewSize.x;
        params.width = mPreviewSize.y;
        cameraView.setLayoutParams(params);

        // Add the preview window
        cameraView.addView(camPreview);

        // Update the camera orientation
        updateCameraOrientation();

        // Runs after updateCameraOrientation. Both values must be ready before the preview's
        // surface callback calls initRecorder.
        videoSize = getBestVideoSize();

    }

    /**
     * Walks every camera index and returns the first front-facing one that opens. A
     * RuntimeException from Camera.open, such as a camera in use elsewhere, is logged and the
     * search continues. Returns null when none opens.
     */
    private Camera openFrontFacingCameraGingerbread() {
        int cameraCount = 0;
        Camera cam = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Assigned before the open attempt, so camInfo describes the front camera even
                // when opening fails.
                camInfo = cameraInfo;
                try {
                    cam = Camera.open(camIdx);
                    break;
                } catch (RuntimeException e) {
                    Log.e(TAG, "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
        }

        return cam;
    }

    /**
     * Configures a MediaRecorder in the order its state machine requires: camera, then sources,
     * then profile, output file, orientation and preview surface, then prepare and start.
     * Reordering these calls makes MediaRecorder throw IllegalStateException.
     */
    private void initRecorder() {
        Log.d(TAG, "initRecorder");

        videoRecorder = new MediaRecorder();
        // The camera must be unlocked for MediaRecorder to use it. releaseMediaRecorder locks it
        // again.
        camera.unlock();

        // Step 1: Unlock and set camera to MediaRecorder
        videoRecorder.setCamera(camera);

        // Step 2: Set sources
        videoRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        videoRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        CamcorderProfile profile;
        // Step 3: Set a CamcorderProfile (API independent quality profile)
        if (db.getVideoRecordQuality(username) == 1) {
            Log.d(TAG, "initRecorder: High");
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            videoRecorder.setVideoEncodingBitRate(3000000);
            profile.videoBitRate = 1200000;

        } else {
            Log.d(TAG, "initRecorder: low");
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
            videoRecorder.setVideoEncodingBitRate(500000);
            profile.videoBitRate = 400000;

        }

        // Step 4: Set the video size from earlier if possible
        if (videoSize != null) {
            // Overrides the profile's frame size with the size from getBestVideoSize, for example
            // 320 wide when that is the smallest width of at least 320.
            profile.videoFrameWidth = videoSize.width;
            profile.videoFrameHeight = videoSize.height;
            Log.d(TAG, "VideoSize: " + videoSize.width + "x" + videoSize.height);
        }
        videoRecorder.setProfile(profile);

        // Step 6: Set output file
        videoRecorder.setOutputFile(videoFile.getAbsolutePath());

        // Step 7: Set the orientation for portrait mode
        videoRecorder.setOrientationHint(orientation);

        // set mediarecorder display
        videoRecorder.setPreviewDisplay(camPreview.getHolder().getSurface());

        // Step 8: Prepare configured MediaRecorder
        try {
            // If prepare or start fails, releaseMediaRecorder nulls the recorder and relocks the
            // camera. The failure is only logged, so the session continues with playback and no
            // recording.
            videoRecorder.prepare();
            videoRecorder.start();
            // Tells the preview a recording is in progress. stopRecorder clears this flag.
            camPreview.setIsRecording(true);
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
        } catch (IOException e) {
            Log.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
        }
    }

    /**
     * Sets isStop before stopping, so a surface change during teardown cannot start a new
     * recorder. Every path that leaves the screen goes through this.
     */
    private void stopEverything() {
        Log.d(TAG, "stopEverything");
        isStop = true;
        stopRecorder();
        videoPlaybackController.stop();
    }

    /**
     * Does nothing when no recorder exists, so it can run again after stopRecorder. Locking the
     * camera afterwards returns control from MediaRecorder before onDestroy releases it.
     */
    private void releaseMediaRecorder() {
        Log.d(TAG, "releaseMediaRecorder");
        if (videoRecorder != null) {
            videoRecorder.reset();
            videoRecorder.release();
            videoRecorder = null;
            camera.lock();
        }
    }

    /**
     * Only playback resumes. After onPause, isStop is true, so no recording restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoPlaybackController.resume();
    }

    /**
     * Ends the current take before the activity pauses, and marks the session stopped so later
     * surface callbacks do not start another recorder.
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
        // Recording must stop, and the camera be relocked, before the camera is released. The null
        // check covers the early-finish path in onCreate, where no camera was opened.
        stopEverything();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }

    @Optional
    @OnClick(R.id.audio)
    public void stop_audio() {
        // Under 20 seconds of playback, LessThanTwentySecDialog is shown and its answer comes back
        // through sendRequestCode. Otherwise the save confirmation opens.
        if (utils.isLessThan20Seconds(videoPlaybackController.getCurrentPosition())) {
            LessThanTwentySecDialog dialog = new LessThanTwentySecDialog();
            dialog.show(getSupportFragmentManager(), "LessThanTimeLimitDialog");
        } else {
            openNotCompleteDialog();
        }
    }

    @Override
    public void sendRequestCode(int code) {
        // Only code 10 stops recording and playback and closes the screen. Other codes are
        // ignored.
        if (code == 10) {
            stopEverything();
            finish();
        }
    }

    @OnClick(R.id.reset)
    public void playAgain() {
        // A confirmed reset either replays (when stopped) or starts a new take.
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                try {
                    // Besides the first take, started once the camera preview is ready, this is
                    // where a recording is started. Once isStop is set (stopEverything or
                    // onPause), only playback restarts.
                    if (isStop == true) {
                        play();
                    } else {
                        // Playback is rewound first. The old take is then stopped and initRecorder
                        // writes the new take to the same videoFile, replacing it.
                        videoPlaybackController.seekTo(0);
                        stopRecorder();
                        initRecorder();
                    }
                } catch (Exception e) {
                    // Any failure is only printed. The dialog is already dismissed and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * MediaRecorder.stop throws a RuntimeException when stopped too soon to have written data. The
     * catch still releases the recorder, and the output file may then be unusable.
     */
    private void stopRecorder() {
        Log.d(TAG, "stopRecorder");
        try {
            if (videoRecorder != null) {
                // stop recording and release camera
                videoRecorder.stop();
                camPreview.setIsRecording(false);
                releaseMediaRecorder();  // release the MediaRecorder object
                videoRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
        }
    }

    /**
     * Uses the same layout as showTerminalDialog, but OK saves the take instead of running a
     * caller's listener.
     */
    public void openNotCompleteDialog() {
        popupDialog = new Dialog(VideoRecordingActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_current_recording_confirm_dialog);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background and zero dim amount show only the layout's own drawing
        // over the video.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        // set the background dim amount to 0
        popupDialog.getWindow().setDimAmount(0.0f);
        popupDialog.show();
        final ImageView imgOk = popupDialog.findViewById(R.id.ivBtnOk);
        final ImageView imgCancel = popupDialog.findViewById(R.id.ivBtnCancel);
        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save runs before dismissing. saveAndContinue finishes the activity, and the
                // dialog is dismissed during that teardown.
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

    private void saveAndContinue() {
        // Stopping first finalizes video.mp4 before its path is passed on. VocalPath is not
        // forwarded.
        stopEverything();
        Intent intent = new Intent(VideoRecordingActivity.this, VideoRecordingAfterStopActivity.class);
        intent.putExtra("RecordingPath", videoFile.getAbsolutePath());
        intent.putExtra("VideoPath", VideoPath);
        intent.putExtra("RecordingMode", "Video");
        intent.putExtra("NonVocalPath", NonVocalPath);
        intent.putExtra("Songid", Songid);
        intent.putExtra("Songname", Songname);
        intent.putExtra("Singername", Singername);
        intent.putExtra("CompanyLogoUrl", CompanyLogoUrl);
        startActivity(intent);
        finish();
    }

    /**
     * Each call replaces popupDialog with a new dialog. The yes listener must dismiss it itself,
     * and every caller in this class does so first.
     */
    public void showTerminalDialog(View.OnClickListener yesListener) {
        popupDialog = new Dialog(VideoRecordingActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_current_recording_confirm_dialog);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        // set the background dim amount to 0
        popupDialog.getWindow().setDimAmount(0.0f);
        popupDialog.show();
        final ImageView imgOk = popupDialog.findViewById(R.id.ivBtnOk);
        final ImageView imgCancel = popupDialog.findViewById(R.id.ivBtnCancel);
        imgOk.setOnClickListener(yesListener);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });

    }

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
                Intent i = new Intent(VideoRecordingActivity.this, ProfileActivity.class);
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
                Intent i = new Intent(VideoRecordingActivity.this, ChatActivity.class);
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
                Intent i = new Intent(VideoRecordingActivity.this, ProfilePersonalFavouriteActivity.class);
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
                Intent i = new Intent(VideoRecordingActivity.this, MainActivity.class);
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
                ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
                Intent i = new Intent(VideoRecordingActivity.this, RecordingActivity.class);
                i.putExtra("Recording", "Recording");
                startActivity(i);
                stopEverything();
                finish();
            }
        });

    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Acts only when either static login flag is set. Unlike the other bottom-bar actions
        // there is no confirmation or stopEverything call; finish() leads to onPause and
        // onDestroy, which stop recording and playback.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(VideoRecordingActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }

    }

    @OnClick(R.id.controller)
    public void clickPlayOriginalVocal() {
        // Toggles between the vocal and backing tracks. The icon set depends on whether the
        // requested orientation is portrait.
        if (isPlayingVocal == false) {

            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_sing_circle);
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_landscape_play_img_pink);
            }

            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
            isPlayingVocal = true;
        } else {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_landscape_grey);
            }
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
            isPlayingVocal = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behavior is not called, so back only leaves the screen through the
        // confirmation.
        showTerminalDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                stopEverything();
                finish();
            }
        });
    }

    /**
     * Picks whichever of the first and last supported preview sizes is larger in both dimensions,
     * or the last one otherwise. With an empty list it falls back to 1280x720. It then scales the
     * short/long side ratio to the requested height w.
     */
    private Point getOptimalPreviewSize(List<Camera.Size> sizes, int w) {
        Point size = new Point(1280, 720);   // Default video stream size 1280x720 if unable to find actual

        if (sizes.size() != 0) {
            Camera.Size cs1 = sizes.get(0);
            Camera.Size cs2 = sizes.get(sizes.size() - 1);
            // Example: first 176x144 and last 1920x1080 fail this test, so 1920x1080 is used. If
            // the first is 1920x1080 and the last 176x144, the first is used.
            if (cs1.width > cs2.width && cs1.height > cs2.height) {
                size = new Point(cs1.width, cs1.height);
            } else {
                size = new Point(cs2.width, cs2.height);
            }
        }

        // Scale the preview stream's aspect ratio to the requested height
        int optimalWidth = -1;
        int optimalHeight = -1;
        float ratio;
        // The ratio is always short side over long side, so it is at most 1 whichever way round
        // the size is.
        if (size.y >= size.x) {
            ratio = (float) size.x / (float) size.y;
        } else {
            ratio = (float) size.y / (float) size.x;
        }

        // Calculates size
        optimalWidth = (int) (ratio * w);
        optimalHeight = w;

        return new Point(optimalWidth, optimalHeight);
    }

    /**
     * Combines the display rotation with the front camera's sensor angle. The preview gets the
     * mirrored angle and the recorder hint the unmirrored one.
     */
    private void updateCameraOrientation() {
        WindowManager winManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int rotation = winManager.getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Example: sensor 270 in portrait (rotation 0) gives 270, mirrored to (360-270)%360 = 90
        // for the preview, while the hint stays 270. With rotation 90 the sum is 360%360 = 0, so
        // both are 0.
        int result = (camInfo.orientation + degrees) % 360;
        result = (360 - result) % 360;
        camera.setDisplayOrientation(result);
        // Stored so initRecorder can pass the unmirrored angle as the recorder's orientation hint.
        orientation = (camInfo.orientation + degrees) % 360;
    }

    private Camera.Size getBestVideoSize() {
        // The camera returns null here when video and preview share the same sizes, and the
        // recorder then keeps the profile's size.
        List<Camera.Size> sizes = camera.getParameters().getSupportedVideoSizes();
        if (sizes == null) {
            return null;
        }
        TreeMap<Integer, Camera.Size> tree = new TreeMap<>();

        for (Camera.Size s : sizes) {
            // Keyed by width, so when two sizes share a width only the later one in the list is
            // kept.
            tree.put(s.width, s);
        }

        // Iterate over the list from the smallest to largest size
        for (Map.Entry<Integer, Camera.Size> pair : tree.entrySet()) {
            // The TreeMap iterates widths in ascending order, so this returns the smallest width
            // of at least 320. For widths 176, 320 and 640 it returns the 320 entry, and if every
            // width is under 320 it returns null.
            if (pair.getKey() >= 320) {
                // If we found a size >= 320, return it
                return pair.getValue();
            }
        }

        // Ok, we couldn't find a good size. Just return null and the encoder will do its best
        return null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. The bar's value (0 to 100, per setMax) is passed to seekTo as is.
        // The setProgress calls in onPlaybackTimeUpdated report fromUser false, so they do not
        // seek back.
        if (fromUser) {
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
        // Keeps the screen awake while the song plays. onVideoPlaybackEnded clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (null != songProgressBar) {
            songProgressBar.setMax(100);
        }
    }

    @Override
    public void onVideoPlaybackEnded() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onPlaybackTimeUpdated(final int currentDuration, final int totalDuration) {

        songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
        songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
        // Updating progress bar & current song timer label
        int progress = utils.getProgressPercentage(currentDuration, totalDuration);
        songProgressBar.setMax(100);
        songProgressBar.setProgress(progress);
    }

    @Override
    public void doOrientation() {
    }

}
