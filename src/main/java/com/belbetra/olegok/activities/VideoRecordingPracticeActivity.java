/*
 * Plays a downloaded karaoke video so the user can rehearse before recording, with an on/off
 * switch for the original vocal track, a seek bar, play/pause and optional previous/next
 * navigation through a downloaded-song list. Paths arrive through the Intent on first launch and
 * through the saved Bundle or static fields after recreation, and are handed to a shared
 * VideoPlaybackController before any texture view or play call. The controller reports back
 * through onVideoPlaybackStarted, onVideoPlaybackEnded and onPlaybackTimeUpdated, which drive the
 * loading dialog, the keep-screen-on flag and the seek bar. Static flags such as isPlaying,
 * isPlayingVocal, currentPos and isPressedNextPrevious outlive the activity instance, so a
 * recreated screen resumes the same song, track and paused state. Leaving the screen in any way
 * first calls stopEverything so playback and any recorder are halted.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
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

import com.google.gson.Gson;
import com.belbetra.olegok.ApiCallBack.SongDownloadCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.LessThanTwentySecDialog;
import com.belbetra.olegok.customwidgets.CameraPreview;
import com.belbetra.olegok.manager.AudioTrackController;
import com.belbetra.olegok.manager.VideoPlaybackController;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type Video recording practice activity.
 */
public class VideoRecordingPracticeActivity extends VideoPlayerMasterActivity implements LessThanTwentySecDialog.InterfaceCommunicator,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.play)
    ImageView mPlay;
    @BindView(R.id.iv_play_original_vocal)
    ImageView iv_play_original_vocal;
    @BindView(R.id.camera_preview)
    FrameLayout cameraView;
    @Nullable
    @BindView(R.id.audio_stop)
    ImageView audio_stop;
    @Nullable
    @BindView(R.id.ivPlayPause)
    ImageView ivPlayPause;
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
    @BindView(R.id.tvRecordingText)
    TextView tvRecordingText;
    @Nullable
    @BindView(R.id.ivRecordingDot)
    ImageView ivRecordingDot;

    @Nullable
    @BindView(R.id.llTopViewDetail)
    LinearLayout llTopViewDetail;
    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout landscapeBottomControl;
    @BindView(R.id.tvSingerName)
    TextView tvSingerName;
    @BindView(R.id.tvSongName)
    TextView tvSongName;

    @BindView(R.id.llPreviousNext)
    LinearLayout llPreviousNext;

    @BindView(R.id.ivPreviousSong)
    ImageView ivPreviousSong;
    @BindView(R.id.txtPreviousSong)
    TextView txtPreviousSong;

    @BindView(R.id.ivNextSong)
    ImageView ivNextSong;
    @BindView(R.id.txtNextSong)
    TextView txtNextSong;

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
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @Nullable
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @Nullable
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;

    /**
     * Camera handle used only by the camera-preview paths; onDestroy releases it if it is
     * non-null.
     */
    Camera camera;
    public Dialog popupDialog;
    Camera.CameraInfo camInfo;
    private int orientation;
    private MediaRecorder audioRecorder;
    private MediaRecorder videoRecorder;
    private SeekBar songProgressBar = null;
    Point mPreviewSize;
    /**
     * Output files in the app's external data folder; onCreate deletes any existing copy so a new
     * session never starts from an earlier recording.
     */
    private File audioFile = null;
    private File videoFile = null;
    private String VideoPath = "";
    private String NonVocalPath = "";
    private String VocalPath = "";
    private String Songname = "";
    private String Singername = "";
    private String RecordingMode = "";
    private String Songid = "";
    private String CompanyLogoUrl = "";
    public Utilities utils;
    private DownloadFileDetailModel currentMusic = null;
    private Handler mHandler = new Handler();
    /**
     * Last seek-bar progress written by onPlaybackTimeUpdated; static so onSaveInstanceState can
     * store it under "where".
     */
    public static int seekValue;
    private boolean isStop = false;


    /**
     * Gates every camera branch: the CameraPreview creation, removing it on configuration change
     * and the videoRecorder branch in stopRecorder. While false, stopRecorder handles only
     * audioRecorder.
     */
    private boolean isEnableCamera = false;
    /**
     * The camera preview.
     */
    CameraPreview camPreview;
    /**
     * Whether the preview surface is ready.
     */
    private boolean isSurfaceReady = false;

    private static final String TAG = "Recording";
    /**
     * Static playback bookkeeping: videoWhenStop is reset to 0 on every song change, back and
     * restart, and totalDur is the last total duration reported by the controller.
     */
    public static int videoWhenStop = 0;
    public static int diffranceToadd = 0;
    public static int totalDur = 0;
    private String check_from;
    private ArrayList<DownloadFileDetailModel> myDownloadedList;
    /**
     * Index of the current song in myDownloadedList. Static so it survives recreation, which
     * matters because getIntentData reads it when isPressedNextPrevious is set.
     */
    private static int currentPos = 0;
    /**
     * Static so a recreated instance can reapply the vocal or non-vocal track and the matching
     * icon, and resume or stay paused, without asking the controller.
     */
    public static boolean isPlayingVocal = false;
    public static boolean isPlaying = false;
    public static boolean isPaused = false;
    public static boolean isFirstTime = true;
    private String accessToken;
    private String username;

    ProgressDialog dialog;

    /**
     * True once the user has moved with previous/next; getIntentData then takes the video path and
     * song name from the list at currentPos instead of from the launching Intent, which still
     * names the first song. onCreate resets it only on a fresh launch.
     */
    public static boolean isPressedNextPrevious = false;

    /**
     * Set in onCreate when a recreated screen should stay paused; onResume consumes it once,
     * pausing right after its resume call.
     */
    private boolean isBlockPlayInResume = false;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        ButterKnife.bind(this);
        songProgressBar = findViewById(R.id.songProgressBar);

        videoPlaybackController = createVideoPlaybackController();

        // A null bundle means a fresh launch, so navigation from an earlier instance must not
        // redirect getIntentData to the list.
        if (savedInstanceState == null) {
            isPressedNextPrevious = false;
        }

        getIntentData(savedInstanceState);


        // Token and user name are read once here and sent with every downloadSongCounter request.
        SharedPreferences mPrefs = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        accessToken = mPrefs.getString(Const.ACCESS_TOKEN, "");
        username = mPrefs.getString(Const.USERNAME, "");




        // Loading dialog stays up until the controller reports playback started, where
        // onVideoPlaybackStarted dismisses it; onDestroy also dismisses it if it is still showing.
        dialog = ProgressDialog.show(this, "", "載入中");
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Olegok");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoFile = new File(dir, "video.mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }
        audioFile = new File(dir, "sound.mp3");
        if (audioFile.exists()) {
            audioFile.delete();
        }

        // The preview callback only records that the surface is ready; nothing here starts
        // recording from it.
        if (isEnableCamera) {
            camPreview = new CameraPreview(this, camera, new CameraPreview.CameraPreviewCallback() {
                @Override
                public void OnSurfaceChanged() {
                    isSurfaceReady = true;
                }
            });
        }

        if (isStop) {
            iv_play_original_vocal.setClickable(false);
        }

        utils = new Utilities();

        initUI();


        // The player must already be set up by getIntentData before it gets the texture view and
        // the listener; reordering these after play would start playback with no surface or
        // callbacks.
        videoPlaybackController.setTextureView(textureView);
        songProgressBar.setOnSeekBarChangeListener(this);
        videoPlaybackController.requestUpdateToListener(this);

        // Fresh launch plays immediately. On recreation the static isPlaying decides: if the user
        // had paused and no orientation handling is needed, playback is resumed by onResume and
        // then paused again through isBlockPlayInResume; otherwise the remembered track is
        // reapplied and play restarts.
        if (savedInstanceState == null) {
            isPlaying = true;
            videoPlaybackController.play();
        } else {
             if (!isPlaying && !Utilities.isNeedOrientationHandling()) {
                isBlockPlayInResume = true;
            } else {
                if (isPlayingVocal) {
                    videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
                } else {
                    videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
                }
                videoPlaybackController.play();
            }
        }

        // Reports the song to the server on every open; the same call is repeated after each
        // previous/next move.
        downloadSongCounter(Songname, Singername);
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Log.d(TAG, "onSaveInstanceState: ...when stop" + videoWhenStop);
        Log.d(TAG, "onSaveInstanceState: " + seekValue);

        // Keys are crossed with field names: "currentPos" holds videoWhenStop, "where" holds
        // seekValue and "song_pos" holds the list index currentPos.
        outState.putInt("currentPos", videoWhenStop);
        outState.putInt("where", seekValue);
        outState.putInt("song_pos", currentPos);
        outState.putLong("duration", totalDur);
        outState.putString("VocalPath", VocalPath);
        outState.putString("NonVocalPath", NonVocalPath);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the paths here overwrite those getIntentData already took from
        // the same bundle with identical values; song_pos restores the list index.
        int where = savedInstanceState.getInt("where");
        savedInstanceState.getInt("currentPos");
        currentPos = savedInstanceState.getInt("song_pos");
        long duration = savedInstanceState.getLong("duration");

        Log.d(TAG, "onRestoreInstanceState: " + where);
        Log.d(TAG, "onRestoreInstanceState: " + currentPos);
        Log.d(TAG, "onRestoreInstanceState: when start" + videoWhenStop);

        VocalPath = savedInstanceState.getString("VocalPath");
        NonVocalPath = savedInstanceState.getString("NonVocalPath");


        // Rebuilds the play/pause and vocal icons from the static flags, because the layout
        // inflated in onCreate shows defaults. Portrait tints one grey drawable through a color
        // filter, while landscape swaps whole drawables.
        if (isPlaying) {
            isPaused = false;
            ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_song));
        } else {
            isPaused = true;
            ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_song));
        }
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
        int pos = utils.getProgressPercentage(where, duration);
        Log.d(TAG, "Progress Value : " + pos);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Create video playback controller video playback controller.
     *
     * @return the video playback controller
     */
    private VideoPlaybackController createVideoPlaybackController() {
        // Reacquires the controller through getInstance each time, so setDataForVideo and
        // doOrientation get whatever instance the controller class currently hands out.
        return VideoPlaybackController.getInstance();
    }

    /**
     * Gets intent data.
     *
     * @param savedInstanceState the saved instance state
     */
    public void getIntentData(Bundle savedInstanceState) {
        Intent mIntent = getIntent();

        // Audio paths come from the Intent only on first launch; after recreation they come from
        // the bundle, which holds the paths of the song reached with previous/next rather than the
        // one originally launched.
        if (savedInstanceState == null) {
            Log.d("VideoPath Practice", "VideoPath : " + VideoPath);
            NonVocalPath = mIntent.getStringExtra("NonVocalPath");
            Log.d("VideoPath Practice", "NonVocalPath : " + NonVocalPath);

            VocalPath = mIntent.getStringExtra("VocalPath");
        } else {
            Log.d("VideoPath Practice", "VideoPath : " + VideoPath);
            NonVocalPath = savedInstanceState.getString("NonVocalPath");
            Log.d("VideoPath Practice", "NonVocalPath : " + NonVocalPath);
            VocalPath = savedInstanceState.getString("VocalPath");
        }

        Songid = mIntent.getStringExtra("Songid");
        Singername = mIntent.getStringExtra("Singername");
        CompanyLogoUrl = mIntent.getStringExtra("CompanyLogoUrl");
        RecordingMode = mIntent.getStringExtra("RecordingMode");
        // Null when the caller passed no list; getPosOfVideo and the list branch below both skip
        // work in that case.
        myDownloadedList = (ArrayList<DownloadFileDetailModel>) mIntent.getSerializableExtra("DownloadedList");

        if (!isPressedNextPrevious) {
            VideoPath = mIntent.getStringExtra("VideoPath");
            Songname = mIntent.getStringExtra("Songname");
        } else {
            if (myDownloadedList != null) {
                VideoPath = myDownloadedList.get(currentPos).getVideoDownloadFilePath(this);
                Songname = myDownloadedList.get(currentPos).getSongName();
            }
        }

        check_from = mIntent.getStringExtra("from");
        // Locates VideoPath in the list before setupPlayer, so the previous/next labels match the
        // song actually being played.
        getPosOfVideo();

        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
    }

    /**
     * Get position of video
     */
    public void getPosOfVideo() {
        // Linear search on the downloaded video path; if no entry matches, currentPos keeps its
        // earlier static value. With a list of 3 and currentPos 2, the previous label shows item
        // 1's name and the next label shows "-" because 2 < 2 fails.
        if (myDownloadedList != null) {
            Log.d("size", "getIntentData: Size " + myDownloadedList.size());
            for (int k = 0; k < myDownloadedList.size(); k++) {
                if (VideoPath.equals(myDownloadedList.get(k).getVideoDownloadFilePath(this))) {
                    Log.d("pos", String.valueOf(k));
                    currentPos = k;
                    break;
                }
            }
            if (currentPos > 0) {
                txtPreviousSong.setText(myDownloadedList.get(currentPos - 1).getSongName());
            } else {
                txtPreviousSong.setText("-");
            }
            if ((currentPos < myDownloadedList.size() - 1) && currentPos >= 0) {
                txtNextSong.setText(myDownloadedList.get(currentPos + 1).getSongName());
            } else {
                txtNextSong.setText("-");
            }

        } else {
            Log.d("size", "getIntentData: else");

        }
    }

    /**
     * Set data for video.
     *
     * @param currentPos the current pos
     */
    public void setDataForVideo(int currentPos) {
        // All song data is re-read from the list entry so later recording intents from stop_audio
        // carry the new song's paths, id and logo.
        VideoPath = myDownloadedList.get(currentPos).getVideoDownloadFilePath(this);
        NonVocalPath = myDownloadedList.get(currentPos).getNonVocalDownloadFilePath(this);
        VocalPath = myDownloadedList.get(currentPos).getVocalDownloadFilePath(this);

        Songid = myDownloadedList.get(currentPos).getSongId();
        Songname = myDownloadedList.get(currentPos).getSongName();
        Singername = myDownloadedList.get(currentPos).getSongArtist();
        CompanyLogoUrl = myDownloadedList.get(currentPos).getCompanyLogoUrl();

        tvSongName.setText(Songname);
        tvSingerName.setText(Singername);

        if (currentPos > 0) {
            txtPreviousSong.setText(myDownloadedList.get(currentPos - 1).getSongName());
        } else {
            txtPreviousSong.setText("-");
        }
        if (myDownloadedList != null) {
            if ((currentPos < myDownloadedList.size() - 1) && currentPos >= 0) {
                txtNextSong.setText(myDownloadedList.get(currentPos + 1).getSongName());
            } else {
                txtNextSong.setText("-");
            }
        }


        // The old player is stopped before a fresh setupPlayer, then the texture view and listener
        // are attached again because the controller is set up anew for the new paths.
        videoPlaybackController.stop();
        videoPlaybackController = createVideoPlaybackController();
        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
        videoPlaybackController.setTextureView(textureView);

        videoPlaybackController.requestUpdateToListener(this);
        videoPlaybackController.play();
        // Switching songs always starts playing and shows the pause icon; the vocal track is
        // reapplied after play only when the user had it on, otherwise the controller's default
        // track is used.
        isPlaying = true;
        ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_song));
        if (isPlayingVocal) {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
        }
    }

    @Optional
    @OnClick(R.id.ivNextSong)
    public void nextSong() {

        videoWhenStop = 0;
        isPressedNextPrevious = true;

        // Moves only while a later item exists. With 3 songs and currentPos 0, the index becomes
        // 1, the previous label shows item 0 and the next label shows item 2; at index 2 the
        // last-song toast is shown instead.
        if (currentPos < myDownloadedList.size() - 1) {
            stopEverything();
            currentPos = currentPos + 1;

            if (currentPos > 0) {
                txtPreviousSong.setText(myDownloadedList.get(currentPos - 1).getSongName());
            } else {
                txtPreviousSong.setText("-");
            }
            // setDataForVideo sets both labels again with the same rules, so these assignments are
            // overwritten right after.
            if ((currentPos < myDownloadedList.size() - 1) && currentPos > 0) {
                txtNextSong.setText(myDownloadedList.get(currentPos + 1).getSongName());
            } else {
                txtNextSong.setText("-");
            }

            setDataForVideo(currentPos);

            Toast.makeText(getApplicationContext(), myDownloadedList.get(currentPos).getSongName() + " " + myDownloadedList.get(currentPos).getSongArtist(), Toast.LENGTH_SHORT).show();
            downloadSongCounter(myDownloadedList.get(currentPos).getSongName(), myDownloadedList.get(currentPos).getSongArtist());
        } else {
            Toast.makeText(this, "This is last song of list", Toast.LENGTH_SHORT).show();
        }
    }

    @Optional
    @OnClick(R.id.ivPreviousSong)
    public void previousSong() {
        videoWhenStop = 0;
        isPressedNextPrevious = true;
        iv_play_original_vocal.setClickable(true);
        // Moves back only from an index above zero. From 1 it goes to 0, the previous label
        // becomes "-" and the next label shows item 1.
        if (currentPos != 0 && currentPos > 0) {

            stopEverything();

            currentPos = currentPos - 1;


            if (currentPos > 0) {
                txtPreviousSong.setText(myDownloadedList.get(currentPos - 1).getSongName());
            } else {
                txtPreviousSong.setText("-");
            }
            if ((currentPos < myDownloadedList.size() - 1) && currentPos >= 0) {
                txtNextSong.setText(myDownloadedList.get(currentPos + 1).getSongName());
            } else {
                txtNextSong.setText("-");
            }

            setDataForVideo(currentPos);
            Toast.makeText(getApplicationContext(), myDownloadedList.get(currentPos).getSongName() + " " + myDownloadedList.get(currentPos).getSongArtist(), Toast.LENGTH_SHORT).show();
            downloadSongCounter(myDownloadedList.get(currentPos).getSongName(), myDownloadedList.get(currentPos).getSongArtist());
        } else {
            Toast.makeText(this, "This is first song of list", Toast.LENGTH_SHORT).show();
        }
    }


    private void initUI() {
        Log.d(TAG, "initUI");
        // Binding again here lets initUI also serve onConfigurationChanged, which inflates a new
        // layout and needs the fields pointed at the new views.
        ButterKnife.bind(this);
        // The previous/next row is shown only when the caller's "from" extra equals
        // "download_screen", ignoring case; that is the case where a downloaded list can be
        // navigated.
        if (check_from.equalsIgnoreCase("download_screen")) {
            llPreviousNext.setVisibility(View.VISIBLE);
        } else {
            llPreviousNext.setVisibility(View.GONE);
        }

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ivBack.setVisibility(View.VISIBLE);
            ivRecordingDot.setVisibility(View.INVISIBLE);
            tvRecordingText.setVisibility(View.GONE);
            audio_stop.setImageResource(R.drawable.ic_freesinging_portrait);
            // Portrait shows the user's coin, diamond and judge counts taken from MainActivity's
            // static fields.
            tvUserCoin.setText(MainActivity.UserCoin);
            tvUserDiamond.setText(MainActivity.UserDiamond);
            tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
            if (isPlayingVocal) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_sing_circle);
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
            }
        } else {
            ivRecordingDot.setVisibility(View.INVISIBLE);
            tvRecordingText.setVisibility(View.GONE);
            audio_stop.setImageResource(R.drawable.ic_freesinging_land);

            // Tapping the video toggles the landscape controls
            textureView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The touch listener returns false so the event is not consumed; each touch
                    // flips both bars between visible and gone together.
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

    /**
     * Back pressed.
     */
    @Optional
    @OnClick(R.id.ivBack)
    public void backPressed() {
        // onSupportNavigateUp repeats stopEverything and finish, so the screen is stopped and
        // closed through both calls.
        videoWhenStop = 0;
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


    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Date();
        // The camera preview is detached from the old layout before setContentView replaces it.
        if (isEnableCamera) {
            cameraView.removeView(camPreview);
        }

        setContentView(R.layout.activity_video_recording);
        initUI();


        // The seek bar is looked up again because the new layout holds a new SeekBar instance that
        // needs the listener.
        songProgressBar = findViewById(R.id.songProgressBar);
        songProgressBar.setOnSeekBarChangeListener(this);

        try {
            if (isStop) {
                iv_play_original_vocal.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same controller instance gets the new texture view and the remembered track, then
        // setupPlayer is called again with the current paths.
        videoPlaybackController.setTextureView(textureView);
        if (isPlayingVocal) {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
        } else {
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
        }
        videoPlaybackController.setupPlayer(VideoPath, VocalPath, NonVocalPath);
        // Before API 23 the player was rebuilt for the new orientation, and the user agreed that
        // the song restarts.
        if (isPlaying || Utilities.isNeedOrientationHandling()) {
            isPlaying = true;
            videoPlaybackController.play();
        } else {
            ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_song));
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Nothing is retained across configuration changes; restored state comes from the bundle
        // and from static fields.
        return null;
    }

    /**
     * Stop everything.
     */
    private void stopEverything() {
        Log.d(TAG, "stopEverything");
        // isStop feeds the check in onCreate and onConfigurationChanged that makes the
        // original-vocal button unclickable.
        isStop = true;

        stopRecorder();
        videoPlaybackController.stop();

    }

    /**
     * Release media recorder.
     */
    private void releaseMediaRecorder() {
        Log.d(TAG, "releaseMediaRecorder");
        // Reset clears configuration before release; lock takes the camera back for this process
        // after recording so it can be used again or released in onDestroy.
        if (videoRecorder != null) {
            videoRecorder.reset();   // clear recorder configuration
            videoRecorder.release(); // release the recorder object
            videoRecorder = null;
            camera.lock();           // lock camera for later use
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resume then pause, rather than skipping resume, lets the controller reattach its output
        // first while still leaving the paused state the user chose before recreation.
        videoPlaybackController.resume();

        if(isBlockPlayInResume) {
            videoPlaybackController.pause();
            isBlockPlayInResume = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        // Pausing stops any recorder and pauses playback rather than stopping it, so onResume can
        // continue from the same position.
        isStop = true;
        stopRecorder();
        videoPlaybackController.pause();
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Teardown order: playback and recorders first, then the loading dialog so no window
        // outlives the activity, then the camera.
        stopEverything();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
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
        // Local dialog offering video recording, audio recording or cancel; it is separate from
        // the loading-dialog field.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.row_choose_type_of_song_recording_popup_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setDimAmount(0f);

        LinearLayout lvVideo = dialog.findViewById(R.id.lvVideoRecording);
        LinearLayout lvAudio = dialog.findViewById(R.id.lvAudioRecording);
        LinearLayout lvCancel = dialog.findViewById(R.id.lvCancel);
        // Both recording choices stop playback first, then hand over every song extra plus a
        // RecordingMode of "Video" or "Audio" and close this screen, so only the recording screen
        // remains.
        lvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (videoPlaybackController != null) {
                    videoPlaybackController.stop();
                }
                Intent intent = new Intent(VideoRecordingPracticeActivity.this, VideoRecordingActivity.class);
                intent.putExtra("VideoPath", VideoPath);
                intent.putExtra("NonVocalPath", NonVocalPath);
                intent.putExtra("VocalPath", VocalPath);
                intent.putExtra("Songid", Songid);
                intent.putExtra("Songname", Songname);
                intent.putExtra("Singername", Singername);
                intent.putExtra("CompanyLogoUrl", CompanyLogoUrl);
                intent.putExtra("RecordingMode", "Video");
                startActivity(intent);
                finish();
            }
        });
        lvAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (videoPlaybackController != null) {
                    videoPlaybackController.stop();
                }
                Intent intent = new Intent(VideoRecordingPracticeActivity.this, AudioRecordingActivity.class);
                intent.putExtra("VideoPath", VideoPath);
                intent.putExtra("NonVocalPath", NonVocalPath);
                intent.putExtra("VocalPath", VocalPath);
                intent.putExtra("Songid", Songid);
                intent.putExtra("Songname", Songname);
                intent.putExtra("Singername", Singername);
                intent.putExtra("CompanyLogoUrl", CompanyLogoUrl);
                intent.putExtra("RecordingMode", "Audio");
                startActivity(intent);
                finish();
            }
        });
        lvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Callback of the "less than twenty seconds" dialog; code 10 closes the screen.
     *
     * @param requestCode the request code
     */
    @Override
    public void sendRequestCode(int requestCode) {
        if (requestCode == 10) {
            stopEverything();
            finish();
        }
    }


    /**
     * Play again from the start.
     */
    @OnClick(R.id.play)
    public void playAgain() {
        // Restart from position 0: stops any recorder, re-enables the vocal toggle and seeks; the
        // isPlaying flag and play/pause icon are left as they were.
        videoWhenStop = 0;
        isStop = true;
        stopRecorder();
        iv_play_original_vocal.setClickable(true);
        videoPlaybackController.seekTo(0);
    }

    /**
     * Stop recorder when user press stop recording button.
     */
    private void stopRecorder() {
        Log.d(TAG, "stopRecorder");
        // The branch follows isEnableCamera, so with the camera disabled only audioRecorder is
        // stopped and released; each recorder is nulled so a second call does nothing.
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

    /**
     * Landscape mode recording.
     */
    @OnClick(R.id.llRecOrientation)
    public void landscapeMode() {
        // The superclass decides whether to ask the user before rotating; the rotation itself
        // happens in doOrientation.
        super.checkToShowOrientationQuestionDialog();
    }

    @Override
    public void doOrientation() {
        // The controller is told first so it can prepare for the activity being rotated; when
        // isNeedOrientationHandling is true the instance is fetched again from getInstance.
        videoPlaybackController.startOrientation();

        if (Utilities.isNeedOrientationHandling()) {
            videoPlaybackController = VideoPlaybackController.getInstance();
        }

        // Flips only between portrait and sensor landscape; any other requested orientation is
        // left unchanged.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /*For getting optimal preview size which fits to selected viewfinder*/
    private Point getOptimalPreviewSize(List<Camera.Size> previewSizes, int viewHeight) {

        // Falls back to 1280x720 for an empty list. Otherwise it takes the first size if it is
        // larger in both dimensions than the last, else the last. For 1920x1080 first and 320x240
        // last, the ratio is 1080/1920 = 0.5625, so a view height of 1600 gives a width of 900.
        Point optimal = new Point(1280, 720);
        if (previewSizes.size() != 0) {
            Camera.Size minSize = previewSizes.get(0);
            Camera.Size maxSize = previewSizes.get(previewSizes.size() - 1);
            if ((minSize.width > maxSize.width) && (minSize.height > maxSize.height)) {
                optimal = new Point(minSize.width, minSize.height);
            } else {
                optimal = new Point(maxSize.width, maxSize.height);
            }
        }
        // ratio of the shorter side to the longer side
        float fixedRatio;

        if (optimal.y >= optimal.x) {
            fixedRatio = (float) optimal.x / optimal.y;
        } else {
            fixedRatio = (float) optimal.y / optimal.x;
        }
        float calcWidth = viewHeight * fixedRatio;
        return new Point((int) calcWidth, viewHeight);
    }

    private void updateCameraOrientation() {
        WindowManager winManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Maps the display rotation constant to degrees and combines it with the camera sensor
        // orientation. Sensor 90 with rotation 90 gives (90+90)%360 = 180, then (360-180)%360 =
        // 180; sensor 270 with rotation 0 gives 270, then 90. The result is also kept in
        // orientation.
        int angle = winManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (angle) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        int result = (camInfo.orientation + degrees) % 360;
        result = (360 - result) % 360;
        camera.setDisplayOrientation(result);
        orientation = result;

    }

    @OnClick(R.id.ivPlayPause)
    public void playpause() {
        // isPlaying is static, so the choice made here decides whether a recreated screen plays or
        // stays paused.
        isFirstTime = false;
        if (isPlaying) {
            isPlaying = false;
            ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_song));
            videoPlaybackController.pause();
        } else {
            isPlaying = true;
            ivPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_song));
            videoPlaybackController.resume();
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        // Only user drags seek; without this check the setProgress call in onPlaybackTimeUpdated
        // would feed every timed update back into seekTo. The bar's raw progress value is passed
        // to seekTo as is.
        if (fromTouch) {
            videoPlaybackController.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @OnClick(R.id.iv_play_original_vocal)
    public void clickPlayOriginalVocal() {
        // Toggles between the vocal and non-vocal tracks through the controller and stores the
        // choice in the static isPlayingVocal so recreation, song changes and configuration
        // changes reapply it.
        if (!isPlayingVocal) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
                iv_play_original_vocal.setColorFilter(Color.parseColor("#B70F63"));
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_landscape_play_img_pink);
            }
            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.VOCAL);
            isPlayingVocal = true;
        } else {

            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_grey);
                iv_play_original_vocal.setColorFilter(Color.parseColor("#ffffff"));
            } else {
                iv_play_original_vocal.setImageResource(R.drawable.ic_orgsing_landscape_grey);
            }

            videoPlaybackController.setAudioTrack(AudioTrackController.AUDIO_TRACKS.NON_VOCAL);
            isPlayingVocal = false;
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        // Each bottom-bar handler highlights its own icon, starts the target screen, stops
        // playback and recorders, and finishes this activity so it is not left in the back stack.
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);


        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("Profile", "Profile");
        startActivity(intent);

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

        Intent intent = new Intent(this, ChatActivity.class);
        startActivity(intent);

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

        Intent intent = new Intent(this, ProfilePersonalFavouriteActivity.class);
        startActivity(intent);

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

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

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

        Intent intent = new Intent(this, RecordingActivity.class);
        intent.putExtra("Recording", "Recording");
        startActivity(intent);

        stopEverything();

        finish();
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {

        // Opens the downloads screen only when either login flag is set; otherwise the tap does
        // nothing.
        if (LoginActivity.isLogin || (RegisterActivity.isLogin)) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent intent = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(intent);

            stopEverything();

            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Does not call super; stopping and finishing here replaces the default back handling.
        stopEverything();
        finish();
    }

    public void downloadSongCounter(String songname, String singername) {
        // Asynchronous request counting the song as played or downloaded for this user; the
        // callbacks touch UI, relying on Retrofit delivering them on the main thread.
        API api = App.retrofit.create(API.class);
        Log.d(TAG, "downloadSongCounter: " + username + "...." + songname + "....." + singername);
        Call<SongDownloadCallBack> songDownloadCallBack = api.downloadSong(accessToken, username, songname, singername);
        songDownloadCallBack.enqueue(new Callback<SongDownloadCallBack>() {
            @Override
            public void onResponse(Call<SongDownloadCallBack> call, final Response<SongDownloadCallBack> response) {
                Log.d(TAG, "onResponse: " + response.code());
                Log.d(TAG, "onResponse: DOWNLOAD SONG..." + new Gson().toJson(response.body()));
                if (response.code() == 200 && response != null) {
                    if (response.body().getMeta().getCode().equals("RESP_OKAY")) {
                    }
                    // A meta code of "error" is treated as an expired session: the message is
                    // shown and MainActivity is started with tokenExpired and NEW_TASK|CLEAR_TASK
                    // flags, clearing this task's activities.
                    if (response.body().getMeta().getCode().equals("error")) {
                        Toast.makeText(VideoRecordingPracticeActivity.this, "" + response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(VideoRecordingPracticeActivity.this, MainActivity.class);
                        intent.putExtra("tokenExpired", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }

            // Network failures produce no message and no change on screen.
            @Override
            public void onFailure(Call<SongDownloadCallBack> call, Throwable t) {

            }
        });
    }

    @Override
    public void onVideoPlaybackStarted() {
        // The screen stays awake only while playing; the first start also closes the loading
        // dialog from onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onVideoPlaybackEnded() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * This will update seekbar progress according the duration of the karaoke
     *
     * @param currentDuration the current playback position
     * @param totalDuration   the total duration
     */
    @Override
    public void onPlaybackTimeUpdated(int currentDuration, int totalDuration) {

        // Labels show both times as text, and the progress value is stored in seekValue and
        // totalDur so onSaveInstanceState can save the position.
        songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
        songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
        int progress = utils.getProgressPercentage(currentDuration, totalDuration);

        songProgressBar.setProgress(progress);

        seekValue = progress;
        totalDur = totalDuration;
    }
}
