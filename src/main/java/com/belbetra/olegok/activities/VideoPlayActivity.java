/*
 * Plays a song's video through the shared VideoPlaybackController singleton, switching between a
 * vocal and a non-vocal audio track, and mirrors playback time on a seek bar and two time labels.
 * Paths and song data come in through the launching Intent and go to the controller's setupPlayer;
 * the controller then reports back through the onVideoPlayback and onPlaybackTimeUpdated
 * callbacks. The audio_stop icon shows the song's download status: it either starts a
 * DownloadFileTask, which reports back through downloadSongCompleted, or opens a choice between
 * the video and audio recording screens. Rotation is handled in place by inflating the layout
 * again and rebinding the views and the player, not by recreating the activity.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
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

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.belbetra.olegok.ApiCallBack.SongDownloadCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.LessThanTwentySecDialog;
import com.belbetra.olegok.customwidgets.CameraPreview;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.manager.AudioTrackController;
import com.belbetra.olegok.manager.VideoPlaybackController;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.myinterface.downLoadTaskComplete;
import com.belbetra.olegok.tasks.DownloadFileTask;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.belbetra.olegok.utilities.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity also acts as the dialog's result receiver, the seek bar listener, a list-refresh
 * target and the download-completion listener. Each of these roles is wired up elsewhere by
 * passing this.
 */
public class VideoPlayActivity extends VideoPlayerMasterActivity implements LessThanTwentySecDialog.InterfaceCommunicator, SeekBar.OnSeekBarChangeListener, SongAdapterHelper.RefreshList, downLoadTaskComplete {
    DatabaseHelper db;
    GenericSongModel.Status status;
    DownloadFileDetailModel model;
    /**
     * Static and not read anywhere in this class.
     */
    private static int currentPos = 0;
    @BindView(R.id.camera_preview)
    FrameLayout cameraView;
    @Nullable
    @BindView(R.id.texture_view)
    TextureView textureView;
    @Nullable
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    private static final String TAG = "Recording";
    @BindView(R.id.llPreviousNext)
    LinearLayout llPreviousNext;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    /**
     * Holds the last progress percentage (0–100) from onPlaybackTimeUpdated, but
     * onRestoreInstanceState overwrites it with the saved "where" value.
     */
    public static int seekValue;
    private SeekBar songProgressBar = null;
    private Handler mHandler = new Handler();
    @BindView(R.id.tvSingerName)
    TextView tvSingerName;
    @BindView(R.id.tvSongName)
    TextView tvSongName;
    @BindView(R.id.iv_play_original_vocal)
    ImageView iv_play_original_vocal;

    @Nullable
    @BindView(R.id.ivRecordingDot)
    ImageView ivRecordingDot;

    @Nullable
    @BindView(R.id.tvRecordingText)
    TextView tvRecordingText;
    @Nullable
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @Nullable
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;

    @BindView(R.id.play)
    ImageView mPlay;

    @Nullable
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @Nullable
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @Nullable
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @Nullable
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @Nullable
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    /**
     * Set by every stop path (pause, stopEverything, playAgain). onCreate and
     * onConfigurationChanged check it to make the vocal toggle unclickable.
     */
    private boolean isStop = false;
    /**
     * Selects which recorder stopRecorder tears down: the camera-backed videoRecorder when true,
     * the audioRecorder otherwise. It also gates creating and removing camPreview.
     */
    private boolean isEnableCamera = false;
    /**
     * Set only from the CameraPreview surface callback.
     */
    private boolean isSurfaceReady = false;
    private boolean isPlaying = false;
    private boolean isPaused = false;
    /**
     * Selects the vocal track (true) or the non-vocal track (false). It is restored after rotation
     * and saved to the instance state as 1 or 0.
     */
    private boolean isPlayingVocal = false;
    @Nullable
    @BindView(R.id.audio_stop)
    ImageView audio_stop;

    @Nullable
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout landscapeBottomControl;

    @Nullable
    @BindView(R.id.llTopViewDetail)
    LinearLayout llTopViewDetail;

    @BindView(R.id.tvDownloadSongProgress)
    TextView tvDownloadSongProgress;

    private MediaRecorder audioRecorder;
    Point mPreviewSize;

    // for camera
    private MediaRecorder videoRecorder;
    Camera camera;
    CameraPreview camPreview;
    Camera.CameraInfo camInfo;

    private File audioFile = null;
    private File videoFile = null;

    /**
     * Built from a comma-separated preference string keyed by username, then passed to
     * song.getStatus to decide whether the song counts as paid.
     */
    private ArrayList<String> paidSongIds;
    private String userLevel;
    private String username;

    /**
     * Not assigned anywhere in this class, so it stays null.
     */
    private DownloadFileDetailModel currentMusic = null;
    public Utilities utils;
    ProgressDialog progressDialog;

    /**
     * Paths handed to the player. They are filled from the Intent at start and replaced by the
     * values from downloadSongCompleted once a download finishes.
     */
    private String VideoPath = "";
    private String NonVocalPath = "";
    private String VocalPath = "";
    private String MobileVideoNonVocal = "";
    private String Songname = "";
    private String Singername = "";
    private String RecordingMode = "";
    private String Songid = "";
    private String CompanyLogoUrl = "";
    /**
     * Downloads recorded for the current user, reloaded from the database in onCreate and after
     * each completed download. getDownlaoded searches it by song id.
     */
    private ArrayList<DownloadFileDetailModel> downloadedList = new ArrayList<>();

    // for orientation

    private int orientation;
    private String check_from;
    /**
     * The serialized song from the "data" extra. Status checks, download tasks and the
     * downloaded-model lookup all depend on it, so it must be non-null.
     */
    GenericSongModel song;
    public Dialog popupDialog;

    private String accessToken;

    /**
     * Static flag shared with other classes. getIntentData clears it for each new screen and
     * downloadSongCompleted sets it.
     */
    public static boolean isSongDownloadCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the controller must be fetched before getIntentData, because
        // getIntentData calls setupPlayer on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoPlaybackController = VideoPlaybackController.getInstance();
        songProgressBar = findViewById(R.id.songProgressBar);

        //Get data from Intent
        getIntentData();

        // The working folder sits under the app's directory on external storage. Any leftover
        // video.mp4 or sound.mp3 from an earlier session is deleted so a new recording starts with
        // empty files.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Olegok");
        if (!dir.exists()) dir.mkdirs();

        // SET VIDEO PATH
        videoFile = new File(dir, "video.mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }
        audioFile = new File(dir, "sound.mp3");
        if (audioFile.exists()) {
            audioFile.delete();
        }

        if (isEnableCamera) {
            camPreview = new CameraPreview(VideoPlayActivity.this, camera, new CameraPreview.CameraPreviewCallback() {
                @Override
                public void OnSurfaceChanged() {
                    isSurfaceReady = true;
                }
            });
        }

        // isStop is still false here on a fresh create, so this only has an effect if the field
        // was set earlier.
        if (isStop) {
            iv_play_original_vocal.setClickable(false);
        }

        utils = new Utilities();
        // Listeners
        initUI();
        // Needs songProgressBar from the findViewById above. This listener is what turns user
        // drags into seekTo calls.
        songProgressBar.setOnSeekBarChangeListener(this); // Important
        videoPlaybackController.setTextureView(textureView);

        db = new DatabaseHelper(this);
        SharedPreferences preferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        username = preferences.getString(Const.USERNAME, "");
        // A blocking "loading" dialog stays up until onVideoPlaybackStarted dismisses it.
        // onDestroy also dismisses it in case playback never starts.
        progressDialog = ProgressDialog.show(this, "", "載入中");
        accessToken = preferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = preferences.getString(Const.USER_LEVEL, "free");
        String paidSongIdStr = preferences.getString(Const.PAID_SONG_IDS + "_" + username, "");
        // With an empty preference string, split yields a single empty entry rather than an empty
        // list.
        paidSongIds = new ArrayList<>(Arrays.asList(paidSongIdStr.split(",")));


        //DATABASE
        downloadedList = db.getDownloadFileModelList(username);

        // The status icon depends on both the downloaded list and the model looked up here, so
        // both lines must run before showDownloadStatus.
        model = getDownlaoded(song.getSongId());
        showDownloadStatus();

        // Registers this activity for playback callbacks before play starts, so the first start
        // and time updates are not missed.
        videoPlaybackController.requestUpdateToListener(this);
        videoPlaybackController.play();

        // The client must exist before onStart runs, which connects it and starts the app-indexing
        // action.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        downloadSongCounter(Songname, Singername);

    }

    /**
     * Static values written to the instance state as "where" and "duration". playAgain resets both
     * to 0, and onPlaybackTimeUpdated keeps totalDur at the latest total length.
     */
    public static int videoWhenStop = 0;
    public static int totalDur = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The duration is stored with putLong although totalDur is an int, and
        // onRestoreInstanceState reads it back with getLong to match.
        outState.putInt("where", videoWhenStop);
        outState.putLong("duration", totalDur);
        outState.putInt("isPlayingVocal", isPlayingVocal ? 1 : 0);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts the saved position and length back into the two time labels by formatting them as
        // timers. The computed percentage is only logged and does not move the seek bar.
        seekValue = savedInstanceState.getInt("where");
        long leg = savedInstanceState.getLong("duration");
        int vocal = savedInstanceState.getInt("isPlayingVocal");

        isPlayingVocal = vocal == 1 ? true : false;

        songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(leg));
        songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(seekValue));
        int progress = utils.getProgressPercentage(seekValue, leg);
        Log.d(TAG, "Progress Value : " + progress);
    }

    public void getIntentData() {
        // Every launch clears the shared completion flag, then reads the paths and song metadata
        // from the extras. Any missing extra becomes null.
        isSongDownloadCompleted = false;
        Intent i = getIntent();
        VideoPath = i.getStringExtra("VideoPath");
        Log.d("VideoPath Practice", "VideoPath : " + VideoPath);
        NonVocalPath = i.getStringExtra("NonVocalPath");
        Log.d("VideoPath Practice", "NonVocalPath : " + NonVocalPath);
        VocalPath = i.getStringExtra("VocalPath");
        Songid = i.getStringExtra("Songid");
        Songname = i.getStringExtra("Songname");
        Singername = i.getStringExtra("Singername");
        CompanyLogoUrl = i.getStringExtra("CompanyLogoUrl");
        RecordingMode = i.getStringExtra("RecordingMode");
        song = (GenericSongModel) i.getSerializableExtra("data");
        MobileVideoNonVocal = i.getStringExtra("MobileVideoNonVocal");
        Log.d(TAG, "getIntentData: latest.." + MobileVideoNonVocal);
        check_from = i.getStringExtra("from");

        getPosOfVideo();
        Log.d("VideoPlayActivity", "VideoPlayActivity >>> ??????");

        // Prepares the controller with the video plus both audio tracks, so the vocal toggle can
        // later switch tracks without reloading.
        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
    }

    public void getPosOfVideo() {
    }

    /**
     * Fills in only the song and singer labels. The currentPos argument is not used.
     */
    public void setDataForVideo(int currentPos) {
        tvSongName.setText(Songname);
        tvSingerName.setText(Singername);
    }


    // initialization of All UI
    private void initUI() {
        Log.d(TAG, "initUI");
        // Must run before any @BindView field is touched. Calling it again after setContentView in
        // onConfigurationChanged rebinds the fields to the new layout's views.
        ButterKnife.bind(this);

        llPreviousNext.setVisibility(View.GONE);
        // Only the portrait layout has the back button and the coin, diamond and judge-count
        // labels. These are copied from MainActivity's static values, and the method fails if the
        // portrait layout lacks them.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ivBack.setVisibility(View.VISIBLE);
            ivRecordingDot.setVisibility(View.INVISIBLE);
            tvRecordingText.setVisibility(View.GONE);
            tvUserCoin.setText(MainActivity.UserCoin);
            tvUserDiamond.setText(MainActivity.UserDiamond);
            tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
            if (isPlayingVocal) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_sing_circle);
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
                iv_play_original_vocal.setColorFilter(Color.parseColor("#ffffff"));
            }
        } else {
            ivRecordingDot.setVisibility(View.INVISIBLE);
            tvRecordingText.setVisibility(View.GONE);

            // In landscape, each touch on the video toggles the bottom controls and the top detail
            // bar together. Returning false leaves the touch unconsumed so other handlers still
            // see it.
            textureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (landscapeBottomControl.isShown()) {
                        landscapeBottomControl.setVisibility(View.GONE);
                        llTopViewDetail.setVisibility(View.GONE);
                    } else {
                        landscapeBottomControl.setVisibility(View.VISIBLE);
                        llTopViewDetail.setVisibility(View.VISIBLE);
                    }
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

    @Optional
    @OnClick(R.id.ivBack)
    public void backPressed() {
        // onSupportNavigateUp repeats stopEverything and finish, so leaving through ivBack runs
        // the stop twice.
        stopEverything();
        finish();
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        stopEverything();
        finish();
        return true;
    }

    /** Draws the download icon for the song's status, and points a running download at this screen's views. */
    private void showDownloadStatus() {
        // The status is recomputed on each call because getStatus takes the current model, paid
        // list and user level. Statuses other than "Downloaded" and "Unlocked" leave the icon as
        // it is.
        status = song.getStatus(userLevel, paidSongIds, model, VideoPlayActivity.this, username);
        if (status.name().equals("Downloaded")) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                audio_stop.setImageResource(R.drawable.ic_freesinging_portrait);
                audio_stop.setColorFilter(Color.WHITE);
            } else {
                audio_stop.setImageResource(R.drawable.ic_freesinging_land);
            }
        } else if (status.name().equals("Unlocked")) {
            // Show download progress if the song is already downloading.
            if (Functions.isSongDownloading(Songid)) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    audio_stop.setImageResource(R.drawable.ic_downloading_song_new);
                } else {
                    audio_stop.setImageResource(R.drawable.ic_downloading_song);
                }
                // A download started earlier keeps running in its task. Setting the shared "play"
                // marker and passing it this layout's audio_stop and progress label makes its
                // progress show on the current views, which matters after rotation has replaced
                // them.
                DownloadFileTask task = Functions.getDownloadFileTask(song.getSongId());
                if (task != null) {
                    DownloadFileTask.from = "play";
                    task.updateControls(audio_stop, tvDownloadSongProgress);
                }
            } else {
                audio_stop.setImageResource(R.drawable.ic_download_song_new);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The preview is detached from the old container before the layout is replaced, so it can
        // be re-added to a new parent.
        if (isEnableCamera)
            cameraView.removeView(camPreview);
        setContentView(R.layout.activity_video_play);

        initUI();
        // The old seek bar belongs to the discarded layout, so it is looked up again and gets this
        // listener again. Without this, time updates would go to a view that is not shown.
        songProgressBar = findViewById(R.id.songProgressBar);
        songProgressBar.setOnSeekBarChangeListener(this);

        updatePlayVocalButton(isPlayingVocal);

        // The new layout's download icon is redrawn, and a running download is pointed at the
        // new views.
        showDownloadStatus();


        //Recorder

        try {
            if (isStop) {
                iv_play_original_vocal.setClickable(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The controller must render onto the new TextureView and keep the current track choice.
        // Then the player is set up again and resumed with the same three paths.
        videoPlaybackController.setTextureView(textureView);
        if (isPlayingVocal) {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
        } else {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
        }

        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
        videoPlaybackController.play();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returning null keeps nothing across a recreation: the player state lives in the
        // controller singleton.
        return null;
    }

    private void stopEverything() {
        Log.d(TAG, "stopEverything");
        // Setting isStop, stopping any recorder, stopping playback and detaching the download
        // marker together are the common teardown for every exit path.
        isStop = true;
        stopRecorder();
        videoPlaybackController.stop();
        DownloadFileTask.from = "other";
    }


    private void releaseMediaRecorder() {
        Log.d(TAG, "releaseMediaRecorder");
        if (videoRecorder != null) {
            videoRecorder.reset();
            videoRecorder.release();
            videoRecorder = null;
            // After a camera-backed MediaRecorder is released, lock hands the camera back to this
            // app.
            camera.lock();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        videoPlaybackController.resume();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground stops any recording outright but only pauses playback, so
        // onResume can continue from the same spot.
        isStop = true;
        stopRecorder();
        DownloadFileTask.from = "other";
        videoPlaybackController.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopEverything();
        // Dismissing the dialog before the window goes away keeps it from being leaked if playback
        // never started.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }

    @Optional
    @OnClick(R.id.audio_stop)
    public void stop_audio() {
        // The status is checked again at click time. "Unlocked" starts a download; any other
        // status opens the recording-mode chooser.
        status = song.getStatus(userLevel, paidSongIds, model, VideoPlayActivity.this, username);
        if (status.name().equals("Unlocked")) {
            // The worker thread does no work itself: it only posts back to the UI thread, where
            // the DownloadFileTask is created and executed. It is given the current icon and label
            // views, "play" as its origin and this activity as its completion listener.
            new Thread(new Runnable() {
                public void run() {
                    VideoPlayActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (status.name().equals("Unlocked")) {
                                DownloadFileDetailModel downloadFileDetailModel = new DownloadFileDetailModel(song);
                                new DownloadFileTask(VideoPlayActivity.this, downloadFileDetailModel, audio_stop, tvDownloadSongProgress, VideoPlayActivity.this, "play", VideoPlayActivity.this).execute();
                            }
                        }
                    });
                }
            }).start();
        } else {
            // A borderless, undimmed, centered dialog that offers video recording, audio recording
            // or cancel.
            final Dialog dialog = new Dialog(VideoPlayActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.row_choose_type_of_song_recording_popup_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setDimAmount(0.0f);

            LinearLayout lvVideo = dialog.findViewById(R.id.lvVideoRecording);
            LinearLayout lvAudio = dialog.findViewById(R.id.lvAudioRecording);
            LinearLayout lvCancel = dialog.findViewById(R.id.lvCancel);

            lvVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Both recording choices stop playback, pass the same paths and song details
                    // on, and set RecordingMode to "Video" or "Audio". This screen then closes.
                    if (videoPlaybackController != null) {
                        videoPlaybackController.stop();
                    }
                    Intent i1 = new Intent(VideoPlayActivity.this, VideoRecordingActivity.class);
                    i1.putExtra("VideoPath", VideoPath);
                    i1.putExtra("NonVocalPath", NonVocalPath);
                    i1.putExtra("VocalPath", VocalPath);
                    i1.putExtra("Songid", Songid);
                    i1.putExtra("Songname", Songname);
                    i1.putExtra("Singername", Singername);
                    i1.putExtra("CompanyLogoUrl", CompanyLogoUrl);
                    i1.putExtra("RecordingMode", "Video");
                    startActivity(i1);
                    finish();
                }
            });
            lvAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (videoPlaybackController != null) {
                        videoPlaybackController.stop();
                    }
                    Intent i1 = new Intent(VideoPlayActivity.this, AudioRecordingActivity.class);
                    i1.putExtra("VideoPath", VideoPath);
                    i1.putExtra("NonVocalPath", NonVocalPath);
                    i1.putExtra("VocalPath", VocalPath);
                    i1.putExtra("Songid", Songid);
                    i1.putExtra("Songname", Songname);
                    i1.putExtra("Singername", Singername);
                    i1.putExtra("CompanyLogoUrl", CompanyLogoUrl);
                    i1.putExtra("RecordingMode", "Audio");
                    startActivity(i1);
                    finish();
                }
            });
            lvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void sendRequestCode(int code) {
        // Only code 10 from the dialog closes the screen. Any other code is ignored.
        if (code == 10) {
            stopEverything();
            finish();
        }
    }


    @OnClick(R.id.play)
    public void playAgain() {
        // Restarts from the beginning without reloading. It clears the saved position and length,
        // stops any recording, makes the vocal toggle clickable again and seeks the player to 0.
        videoWhenStop = 0;
        totalDur = 0;
        isStop = true;
        stopRecorder();
        DownloadFileTask.from = "other";
        iv_play_original_vocal.setClickable(true);
        videoPlaybackController.seekTo(0);
    }

    private void stopRecorder() {
        Log.d(TAG, "stopRecorder");
        // isEnableCamera decides which recorder is torn down. Each one is stopped only when it
        // exists, and the field is nulled so a second call does nothing.
        if (isEnableCamera) {
            if (videoRecorder != null) {
                videoRecorder.stop();
                camPreview.setIsRecording(false);
                releaseMediaRecorder();
                videoRecorder = null;
            }
        } else {
            if (audioRecorder != null) {
                audioRecorder.stop();
                audioRecorder.release();
                audioRecorder = null;
            }
        }
    }

    @OnClick(R.id.ivLandscape)
    public void landscapeMode() {
        // The parent class decides whether to ask the user first. It then calls doOrientation.
        super.checkToShowOrientationQuestionDialog();
    }

    @Override
    public void doOrientation() {
        // The controller is told a rotation is starting. On devices where Utilities reports that
        // special handling is needed, the singleton is fetched again in case startOrientation
        // replaced it.
        videoPlaybackController.startOrientation();
        if (Utilities.isNeedOrientationHandling()) {
            videoPlaybackController = VideoPlaybackController.getInstance();
        }

        // This redraws the icon with the current orientation, and onConfigurationChanged redraws
        // it again for the new layout.
        showDownloadStatus();

        // Swaps between portrait and sensor landscape. Any other requested orientation is left
        // unchanged, so the button does nothing in that state.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        // Each bottom-bar handler highlights its own icon and turns the others white, opens its
        // screen, stops everything here and finishes.
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        Intent i = new Intent(this, ProfileActivity.class);
        i.putExtra("Profile", "Profile");
        startActivity(i);
        stopEverything();
        finish();
    }

    @Optional
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        Intent i = new Intent(this, ChatActivity.class);
        startActivity(i);
        stopEverything();
        finish();
    }

    @Optional
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
        startActivity(i);
        stopEverything();
        finish();
    }

    @Optional
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        stopEverything();
        finish();
    }

    @Optional
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
        Intent i = new Intent(this, RecordingActivity.class);
        i.putExtra("Recording", "Recording");
        startActivity(i);
        stopEverything();
        finish();
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // The downloads screen opens only when one of the two static login flags is set. Otherwise
        // the tap does nothing.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            stopEverything();
            finish();
        }
    }

    @OnClick(R.id.iv_play_original_vocal)
    public void clickPlayOriginalVocal() {
        // Toggles between the vocal and non-vocal tracks on the live player, then redraws the
        // button for the new state.
        if (!isPlayingVocal) {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
            isPlayingVocal = true;
        } else {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
            isPlayingVocal = false;
        }
        updatePlayVocalButton(isPlayingVocal);
    }

    /**
     * In portrait, the same grey icon is tinted pink for vocal and white for non-vocal. In
     * landscape, separate drawables are swapped in.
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

    @Override
    public void onBackPressed() {
        // The superclass is not called: leaving always goes through stopEverything and finish.
        stopEverything();
        finish();
    }

    /**
     * Takes the larger of the first and last camera sizes (the last one when neither is larger in
     * both dimensions), falling back to 1280x720 for an empty list. It scales w by the
     * short-to-long side ratio. For example, first 1920x1080 and last 320x240 with w = 1000 give a
     * ratio of 0.5625, so the result is Point(562, 1000).
     */
    private Point getOptimalPreviewSize(List<Camera.Size> sizes, int w) {
        int targetHeight = w;
        Point ret = new Point(1280, 720);
        if (sizes.size() != 0) {
            Camera.Size first = sizes.get(0);
            Camera.Size last = sizes.get(sizes.size() - 1);
            if (first.width > last.width && first.height > last.height)
                ret = new Point(first.width, first.height);
            else ret = new Point(last.width, last.height);
        }

        float ratio;
        // The ratio is always short side over long side, so it is at most 1 whatever the size's
        // orientation.
        if (ret.y >= ret.x) {
            ratio = (float) ret.x / ret.y;
        } else {
            ratio = (float) ret.y / ret.x;
        }

        int height = (int) (targetHeight * ratio);
        // The scaled value goes in x and the target w in y.
        return new Point(height, targetHeight);
    }

    private void updateCameraOrientation() {
        // Set the appropriate camera orientation
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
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

        // Adds the screen rotation to the camera sensor's mounting angle, then takes the result
        // away from 360 to undo the front-camera mirror. For example, a sensor at 270 with the
        // screen at 0 gives 270, then 90. The same sensor with the screen at 90 gives 0, then 0.
        int result = (camInfo.orientation + degrees) % 360;
        result = (360 - result) % 360;  // compensate the mirror
        camera.setDisplayOrientation(result);
        this.orientation = result;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek. Progress set by onPlaybackTimeUpdated comes in with
        // fromUser false, so it does not feed back into the player. The value passed is the bar's
        // 0–100 position.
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
    public void refreshList() {

    }

    @Override
    public void downloadSongCompleted(Bundle b) {
        // The flag is set even when no bundle arrives. With a bundle, the new paths replace the
        // old ones, and the downloaded list, model and status are reloaded so the next icon click
        // sees "Downloaded" data.
        isSongDownloadCompleted = true;
        if (b != null) {
            VideoPath = b.getString("VideoPath");
            Log.d("VideoPath Practice", "VideoPath : " + VideoPath);
            NonVocalPath = b.getString("NonVocalPath");
            Log.d("VideoPath Practice", "NonVocalPath : " + NonVocalPath);
            VocalPath = b.getString("VocalPath");
            Songid = b.getString("Songid");
            Songname = b.getString("Songname");
            Singername = b.getString("Singername");
            CompanyLogoUrl = b.getString("CompanyLogoUrl");

            downloadedList = db.getDownloadFileModelList(username);

            model = getDownlaoded(song.getSongId());
            status = song.getStatus(userLevel, paidSongIds, model, VideoPlayActivity.this, username);
        }
    }

    /**
     * Linear scan that returns the first downloaded entry with the same song id, or null when the
     * song has not been downloaded.
     */
    private DownloadFileDetailModel getDownlaoded(String songId) {
        for (DownloadFileDetailModel m : downloadedList) {
            if (m.getSongId().equals(songId)) {
                return m;
            }
        }
        return null;
    }

    private GoogleApiClient client;

    /**
     * Builds the app-indexing "view" action reported for this page. The same action is passed to
     * start and end so the two calls match.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("VideoPlay Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The indexing action is ended while the client is still connected, and only then is the
        // client disconnected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Tells the server asynchronously that this user opened the song. The reply only matters when
     * its meta code is "error", which is treated as an expired login.
     */
    public void downloadSongCounter(String songName, String singerName) {
        API api = App.retrofit.create(API.class);
        Log.d(TAG, "downloadSongCounter: " + username + "...." + songName + "....." + singerName);
        Call<SongDownloadCallBack> songDownloadCallBack = api.downloadSong(accessToken, username, songName, singerName);
        songDownloadCallBack.enqueue(new Callback<SongDownloadCallBack>() {
            @Override
            public void onResponse(Call<SongDownloadCallBack> call, Response<SongDownloadCallBack> response) {
                Log.d(TAG, "onResponse: " + response.code());
                Log.d(TAG, "onResponse: DOWNLOAD SONG..." + new Gson().toJson(response.body()));
                // A meta code of "error" shows the server's message and restarts MainActivity in a
                // fresh task with tokenExpired set, which clears this screen. A "RESP_OKAY" reply
                // and network failures leave the screen as it is.
                if (response.code() == 200 && response != null) {
                    if (response.body().getMeta().getCode().equals("RESP_OKAY")) {

                    }
                    if (response.body().getMeta().getCode().equals("error")) {
                        Toast.makeText(VideoPlayActivity.this, "" + response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        Intent i = new Intent(VideoPlayActivity.this, MainActivity.class);
                        i.putExtra("tokenExpired", true);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);

                    }
                }
            }

            @Override
            public void onFailure(Call<SongDownloadCallBack> call, Throwable t) {

            }
        });
    }

    @Override
    public void onVideoPlaybackStarted() {
        // The screen stays on while the video plays, and the loading dialog from onCreate is
        // dismissed once the first frames start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onVideoPlaybackEnded() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlaybackTimeUpdated(int currentDuration, int totalDuration) {
        // Called by the controller as time advances. It updates both labels, turns the position
        // into a 0–100 percentage for the bar and keeps the total length in totalDur for
        // onSaveInstanceState.
        songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
        songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
        int progress = utils.getProgressPercentage(currentDuration, totalDuration);
        songProgressBar.setMax(100);
        songProgressBar.setProgress(progress);
        seekValue = progress;
        totalDur = totalDuration;
    }
}
