/*
 * Plays a saved singing take in step with its song's backing track and video, and lets the user
 * pause, resume, seek, delete or upload it, reporting the outcome to the caller through an
 * activity result. onCreate loads the Recording and its download entry through DatabaseHelper and
 * calls play(). play() builds the non-vocal player, the recording player (audio takes only) and
 * the VideoView, then polls until all three are prepared before starting them together. The flags
 * isStop, isPause and isSeekPending are shared by play(), stop(), the play button and the seek-bar
 * callbacks, and decide whether a tap restarts, resumes or pauses. Uploading needs
 * getUploadCount's server reply first; a successful upload is saved to the local row before
 * RESULT_CODE_UPLOAD is returned.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.HeaderValueCallBack;
import com.belbetra.olegok.ApiCallBack.UploadAudioVideoCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.Recording;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.Utilities;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the seek-bar listener so a drag halts the progress updates and, on release, moves
 * every player to the chosen spot.
 */
public class UploadSongActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "UploadSongActivity";
    /**
     * Result codes sent back to the starting screen; the delete and upload results both carry the
     * "Position" extra this activity was started with.
     */
    public static int RESULT_CODE_DELETE = 10;
    public static int RESULT_CODE_UPLOAD = 11;
    public static int RESULT_CODE_PROMOTE = 12;
    public static int RESULT_CODE_EXTEND = 13;

    @Nullable
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPlaySong)
    ImageView ivPlaySong;
    @Nullable
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @Nullable
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @Nullable
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @Nullable
    @BindView(R.id.surface_view)
    VideoView videoView;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;
    @BindView(R.id.recording_upload)
    ImageView recordingUpload;
    @BindView(R.id.recording_delete)
    ImageView recordingDelete;

    @BindView(R.id.linearControl)
    LinearLayout linearControl;
    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout linearLayout;

    @BindView(R.id.tvUploadCount)
    TextView tvUploadCount;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @Nullable
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @Nullable
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @Nullable
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @Nullable
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @Nullable
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    /**
     * Plays the backing track from NonVocalPath alongside the VideoView and, for audio takes,
     * mpRecording.
     */
    private MediaPlayer mpNonVocal;
    /**
     * Plays an audio-only take; it is never created for video takes, whose sound comes through
     * videoView.
     */
    private MediaPlayer mpRecording;


    private Utilities utils;
    private Handler mHandler = new Handler();
    /**
     * RecordingPath is the take itself; VideoPath and NonVocalPath come from the song's download
     * entry and stay empty when that entry is missing.
     */
    private String RecordingPath = "";
    private String VideoPath ="";
    private String RecordingId = "";
    private String NonVocalPath = "";
    /**
     * Each flag is set by its player's prepared listener, and the start poller in play() waits
     * until all three are true.
     */
    private boolean isNonVocalPrepared = false;
    private boolean isRecordingPrepared = false;
    private boolean isVideoPrepared = false;
    /**
     * True after stop() or a failed prepare; the next play tap or seek then rebuilds everything
     * through play().
     */
    private boolean isStop = false;
    private boolean isPause = false;
    /**
     * Set when the user seeks while stopped, so play() jumps to the bar's position once started
     * instead of resetting the bar to 0.
     */
    private boolean isSeekPending = false;
    /**
     * True for .mp4 takes; the take then plays in the VideoView, and that view's duration drives
     * the bar.
     */
    private boolean isVideo = false;

    private Recording recording;
    private DownloadFileDetailModel downloadFile;
    /**
     * Filled from the server by getUploadCount; while it is 0, including before that reply
     * arrives, the upload button does nothing.
     */
    private int uploadCount = 0;
    private String token;
    private String username;

    /**
     * Video position in milliseconds captured on pause; resuming seeks only the VideoView back
     * there.
     */
    private int pausePosition = 0;
    /**
     * The caller's list position from the "Position" extra, -1 if absent; it is echoed back in
     * every result so the caller knows which row changed.
     */
    private int recordingPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_song);
        // Token and username for both API calls come from the USER_PROFILE preferences and default
        // to empty strings.
        SharedPreferences sharedPeferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        token = sharedPeferences.getString(Const.ACCESS_TOKEN, "");
        username = sharedPeferences.getString(Const.USERNAME, "");
        // Binding must happen before any view field is touched below.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        // Header counters are copied from static fields of MainActivity, so they show whatever
        // that activity last stored.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        Intent intent = this.getIntent();
        RecordingId = intent.getStringExtra("RecordingId");
        recordingPosition = intent.getIntExtra("Position", -1);

        // The RecordingId extra must name an existing row, since recording is used right away
        // without a null check.
        DatabaseHelper db = new DatabaseHelper(this);
        recording = db.getRecordingById(RecordingId);
        downloadFile = db.getDownloadFileModelBySongId(recording.getSongId());
        db.close();

        RecordingPath = recording.getRecordingFileName();
        // The song's download may be gone (deleted from the downloads list) while the take stays.
        if (downloadFile != null) {
            VideoPath = downloadFile.getVideoDownloadFilePath(UploadSongActivity.this);
            NonVocalPath = downloadFile.getNonVocalDownloadFilePath(UploadSongActivity.this);
        }
        // The extension test ignores case, so ".MP4" also counts as video.
        isVideo = RecordingPath.toLowerCase().endsWith(".mp4");

        utils = new Utilities();
        songProgressBar.setOnSeekBarChangeListener(this);
        // play() starts playback asynchronously, and getUploadCount runs in parallel, filling
        // uploadCount only when its reply arrives.
        play();
        getUploadCount();

        // The create time shown is the file's last-modified time in the device's time zone;
        // File.lastModified returns 0 for a missing file, which shows the epoch.
        File file = new File(RecordingPath);
        Date lastModDate = new Date(file.lastModified());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvCreateTime.setText(formatter.format(lastModDate));
    }

    /**
     * Rebuilds the players from scratch on every call, so it is also the restart path after stop()
     * or a failed prepare; the old MediaPlayers are released first so their native resources are
     * freed before new ones are made.
     */
    private void play() {
        isNonVocalPrepared = isRecordingPrepared = isVideoPrepared = false;
        if (mpNonVocal != null) {
            mpNonVocal.release();
        }
        if (mpRecording != null) {
            mpRecording.release();
        }
        mpNonVocal = new MediaPlayer();
        mpNonVocal.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isNonVocalPrepared = true;
            }
        });

        // A video take has no separate recording player, so its prepared flag is preset and the
        // VideoView's own completion ends playback.
        if(isVideo){
            isRecordingPrepared = true;
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
        } else {
            // For an audio take, the recording player's completion ends playback, and the
            // VideoView only shows the song's video.
            mpRecording = new MediaPlayer();
            mpRecording.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isRecordingPrepared = true;
                }
            });
            mpRecording.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
        }

        // The VideoView prepares in the background after setVideoPath, so its flag is set later by
        // this listener.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isVideoPrepared = true;
            }
        });

        // Any failure here, such as a missing or unreadable file, marks playback stopped and shows
        // a toast, so the next tap tries play() again.
        try {
            mpNonVocal.setDataSource(NonVocalPath);
            mpNonVocal.prepare();
            if(isVideo){
                videoView.setVideoPath(RecordingPath);
            } else {
                mpRecording.setDataSource(RecordingPath);
                mpRecording.prepare();
                videoView.setVideoPath(VideoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isStop = true;
            Toast.makeText(UploadSongActivity.this, "Unable to play this recording", Toast.LENGTH_SHORT).show();
            return;
        }

        // Polls every 500 ms until all three players report prepared, then starts them in one pass
        // so the take and backing track begin together; until then it keeps reposting itself.
        final int delay = 500; //milliseconds
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if(isVideoPrepared && isRecordingPrepared && isNonVocalPrepared){
                    videoView.start();
                    videoView.requestFocus();
                    mpNonVocal.start();
                    if(!isVideo){
                        mpRecording.start();
                    }
                    isStop = false;
                    isPause = false;
                    // The bar runs from 0 to 100, as a share of the take's duration.
                    songProgressBar.setMax(100);
                    ivPlaySong.setImageResource(R.drawable.ic_horizontalpause);

                    // After a seek made while stopped, the bar still holds the chosen spot, so its
                    // progress and the total duration go through utils.progressToTimer and every
                    // player seeks to the returned position.
                    if(isSeekPending){
                        isSeekPending = false;
                        // The take's own player defines the total: the VideoView for video takes,
                        // mpRecording otherwise.
                        int totalDuration = isVideo ? videoView.getDuration() : mpRecording.getDuration();
                        int currentPosition = utils.progressToTimer(songProgressBar.getProgress(), totalDuration);

                        videoView.seekTo(currentPosition);
                        mpNonVocal.seekTo(currentPosition);
                        if(!isVideo){
                            mpRecording.seekTo(currentPosition);
                        }
                    } else {
                        songProgressBar.setProgress(0);
                    }
                    // Starts the 100 ms label and bar refresh loop.
                    updateProgressBar();
                } else {
                    mHandler.postDelayed(this, delay);
                }
            }
        }, delay);
    }

    /**
     * Stops every player and the refresh loop and resets the bar; the players are not released, so
     * play() must rebuild them before the next start.
     */
    private void stop(){
        videoView.stopPlayback();
        mpNonVocal.stop();
        if(!isVideo){
            mpRecording.stop();
        }
        // Removing the refresh task keeps it from reading stopped players and overwriting the
        // reset bar.
        mHandler.removeCallbacks(mUpdateTimeTask);
        isStop = true;
        songProgressBar.setProgress(0);
        ivPlaySong.setImageResource(R.drawable.ic_chatrmplay);
    }

    @Override
    protected void onResume() {
        // Checks the static login flag each time the screen comes back to the front and calls
        // redirectLogin when it is false.
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    /**
     * Both back paths finish without setting a result, so the caller receives the default
     * cancelled result.
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Schedules mUpdateTimeTask once after 100 ms; the task then reposts itself, so callers remove
     * it first to avoid running two loops.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    @OnClick(R.id.ivBottomBarProfile)
    @Optional
    public void clickedOnBottomBarProfile() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent intent = new Intent(UploadSongActivity.this, ProfileActivity.class);
            intent.putExtra("Profile", "Profile");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the chat screen under the same login rule.
     */
    @OnClick(R.id.ivBottomBarChat)
    @Optional
    public void clickedOnBottomBarChat() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent intent = new Intent(UploadSongActivity.this, ChatActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the favourites screen under the same login rule.
     */
    @OnClick(R.id.ivBottomBarFav)
    @Optional
    public void clickiedOnBottomBarFav() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent intent = new Intent(UploadSongActivity.this, ProfilePersonalFavouriteActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns to the main screen under the same login rule.
     */
    @OnClick(R.id.ivBottomBarHome)
    @Optional
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent intent = new Intent(UploadSongActivity.this, MainActivity.class);
            startActivity(intent);
			finish();
        }
    }

    /**
     * Opens the recording screen, passing the "Recording" extra.
     */
    @OnClick(R.id.ivBottomBarRecording)
    @Optional
    public void clickedonBottomBarRecording() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent intent = new Intent(UploadSongActivity.this, RecordingActivity.class);
            intent.putExtra("Recording", "Recording");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Unlike the other bottom-bar handlers, this one also accepts RegisterActivity's login flag.
     */
    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent intent = new Intent(UploadSongActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Works as a three-way toggle: when stopped it rebuilds through play(), when paused it
     * resumes, and otherwise it pauses.
     */
    @OnClick(R.id.ivPlaySong)
    public void playSongClick(){
        if(isStop){
            play();
        } else if(isPause){
            ivPlaySong.setImageResource(R.drawable.ic_horizontalpause);
            isPause = false;

            // Only the VideoView is moved back to pausePosition; the MediaPlayers continue from
            // their own paused positions.
            videoView.seekTo(pausePosition);
            videoView.start();
            mpNonVocal.start();
            if(!isVideo){
                mpRecording.start();
            }

        } else {
            ivPlaySong.setImageResource(R.drawable.ic_chatrmplay);
            isPause = true;
            // The position is read before pausing so that resuming lands on the same frame.
            pausePosition = videoView.getCurrentPosition();

            videoView.pause();
            mpNonVocal.pause();
            if(!isVideo){
                mpRecording.pause();
            }
        }
    }

    /**
     * Labels are not updated while dragging; the new position takes effect only when the touch
     * ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop so it does not pull the thumb back while the user drags it.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // After stop() the players would need preparing again, so play() rebuilds them and
        // isSeekPending makes it seek to the bar's value once started.
        if(isStop){
            isSeekPending = true;
            play();
        } else {
            mHandler.removeCallbacks(mUpdateTimeTask);
            // Seeking every player to the same millisecond keeps the take, backing track and video
            // aligned.
            int totalDuration = isVideo ? videoView.getDuration() : mpRecording.getDuration();
            int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
            videoView.seekTo(currentPosition);
            mpNonVocal.seekTo(currentPosition);
            if(!isVideo){
                mpRecording.seekTo(currentPosition);
            }
            updateProgressBar();
        }
    }

    /**
     * Stops playback, clears every pending Handler message, including the start poller and the
     * refresh loop, then releases the MediaPlayers and nulls them.
     */
    @Override
    protected void onDestroy() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
        if (mpNonVocal != null) {
            mpNonVocal.release();
            mpNonVocal = null;
        }
        if(mpRecording != null){
            mpRecording.release();
            mpRecording = null;
        }
        super.onDestroy();
    }

    /**
     * Every 100 ms this reads the take's duration and position, shows both through
     * utils.milliSecondsToTimer, sets the bar to utils.getProgressPercentage of them, and reposts
     * itself until it is removed.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = isVideo ? videoView.getDuration() : mpRecording.getDuration();
            long currentDuration = isVideo ? videoView.getCurrentPosition() : mpRecording.getCurrentPosition();

            songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
            songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            songProgressBar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Does nothing until getUploadCount has stored a nonzero count. Sends the take as a multipart
     * part named "video" or "audio" plus the song id, behind a progress dialog that both callbacks
     * dismiss.
     */
    @OnClick(R.id.recording_upload)
    public void recordingUploadButtonClick(){
        if(recording == null || uploadCount == 0){
            return;
        }

        final ProgressDialog dialog = ProgressDialog.show(UploadSongActivity.this, "", "Please Wait...");
        dialog.show();

        API APIUpdate = App.retrofit.create(API.class);
        File file = new File(RecordingPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData((isVideo ? "video" : "audio"), file.getName(), requestFile);
        // The song id travels as its own form part so the server can link the upload to the song.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), recording.getSongId());

        Call<UploadAudioVideoCallBack> callCount;
        if(isVideo){
            callCount = APIUpdate.uploadVideo(token, name, body);
        } else {
            callCount = APIUpdate.uploadAudio(token, name, body);
        }
        callCount.enqueue(new Callback<UploadAudioVideoCallBack>() {
            @Override
            public void onResponse(Call<UploadAudioVideoCallBack> call, Response<UploadAudioVideoCallBack> response) {
                dialog.dismiss();

                Log.d("TAG", "onResponse - CODE : " + response.code());
                Log.d("TAG", "onResponse - Status : " + new Gson().toJson(response.body()));
                // A 400 reply carries its meta in the error body, which is parsed with the same
                // model so its message can be toasted.
                if (response.code() == 400) {

                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<UploadAudioVideoCallBack> adapter = gson.getAdapter(UploadAudioVideoCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            UploadAudioVideoCallBack callBack = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", callBack.getMeta().getCode());
                            Toast.makeText(UploadSongActivity.this, callBack.getMeta().getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // The unauthorized-token check must come before the general "error" branch,
                    // because both match the same code; other error replies open the error popup,
                    // and any other code becomes a toast.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        uploadSuccess(response.body().getData().getUploadid(), response.body().getData().getVideoPath(), response.body().getData().getRef());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        Functions f = new Functions(UploadSongActivity.this);
                        f.redirectLogin();
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")){
                        uploadError(response.body().getMeta().getMessage());
                        Log.d("TAG", "Upload Response" + new Gson().toJson(response));
                    } else {
                        Toast.makeText(UploadSongActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadAudioVideoCallBack> call, Throwable t) {
                // A network failure only closes the dialog, with no message, and leaves the screen
                // open for another try.
                dialog.dismiss();
            }
        });
    }

    /**
     * Finishes with the given code, always including the caller's list position.
     */
    private void returnResult(int result){
        Intent intent = new Intent();
        intent.putExtra("Position", recordingPosition);
        setResult(result, intent);
        finish();
    }

    /**
     * No file or database row is touched here; the caller only receives RESULT_CODE_DELETE with
     * the position.
     */
    @OnClick(R.id.recording_delete)
    public void recordingDeleteButtonClick(){
        returnResult(RESULT_CODE_DELETE);
    }

    /**
     * Saves the server's upload id, URL and ref name into the local recording row, then shows a
     * popup whose tap returns RESULT_CODE_UPLOAD with the position, the upload id as a string and
     * the URL.
     */
    private void uploadSuccess(final int uploadId, final String url, String refname){
        recording.setUploadId("" + uploadId);
        recording.setRecordingUrl(url);
        recording.setRefname(refname);

        DatabaseHelper db = new DatabaseHelper(this);
        db.updateRecordingById(recording);
        db.close();

        Log.d(TAG, "Upload success");

        final Dialog popupDialog = new Dialog(UploadSongActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_five_token_added_alert_dialog);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        // Zero dim leaves the screen behind the popup fully visible.
        popupDialog.getWindow().setDimAmount(0);
        // Back presses and outside taps can't close this popup, so the container tap, which sets
        // the upload result, is the only way out.
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();

        LinearLayout llContainer = popupDialog.findViewById(R.id.llContainer);
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("Position", recordingPosition);
                intent.putExtra("UploadId", Integer.toString(uploadId));
                intent.putExtra("RecordingUrl", url);
                setResult(RESULT_CODE_UPLOAD, intent);
                finish();
            }
        });
    }

    /**
     * Shows the server's error message in a popup that back or an outside tap can close; the
     * activity stays open so the user can try again.
     */
    private void uploadError(String message){
        final Dialog popupDialog = new Dialog(UploadSongActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_recording_upload_error_message);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.getWindow().setDimAmount(0);
        popupDialog.show();

        LinearLayout btnOk = popupDialog.findViewById(R.id.ivBtnOk);
        TextView tvMessage = popupDialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
    }

    /**
     * Requests the user's upload count through checkjudgecount. Only a RESP_OKAY reply with a
     * numeric count updates uploadCount and its label; a non-number keeps the old value, and a
     * failure does nothing.
     */
    private void getUploadCount() {
        API APIUpdate = App.retrofit.create(API.class);
        Call<HeaderValueCallBack> callCount = APIUpdate.checkjudgecount(token, username);
        callCount.enqueue(new Callback<HeaderValueCallBack>() {
            @Override
            public void onResponse(Call<HeaderValueCallBack> call, Response<HeaderValueCallBack> response) {
                if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    try {
                        uploadCount = Integer.parseInt(response.body().getUserUploadCount());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }

                    // The label is set through runOnUiThread so it changes on the main thread,
                    // whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvUploadCount.setText("" + uploadCount);
                        }
                    });
                } else {
                    Log.d("TAG", "Check Count Response" + new Gson().toJson(response));
                }
            }

            @Override
            public void onFailure(Call<HeaderValueCallBack> call, Throwable t) {

            }
        });

    }
}
