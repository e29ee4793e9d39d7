/*
 * Plays back a just-finished karaoke recording in sync with its backing track, then lets the user
 * upload it, save it locally or discard it. In video mode the VideoView plays the recording and
 * mpNonVocal plays the backing track; in audio mode mpRecording plays the recorded audio, the
 * VideoView plays VideoPath, and mpNonVocal plays the backing track. play() prepares the players
 * and polls until each one reports ready, then starts them together and runs a 100 ms task that
 * moves the seek bar. stop(), pause(), resume and seeking always act on every active player so
 * they stay aligned. Upload and save both copy the file into app-private storage first and then
 * store a Recording row through DatabaseHelper; upload also needs a nonzero count, which
 * getUploadCount() fetches at start-up.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.belbetra.olegok.models.Recording;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoRecordingAfterStopActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "VideoReview";
    @Nullable
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout linearLayout;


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

    @BindView(R.id.recording_upload)
    ImageView recordingUpload;

    @BindView(R.id.recording_save)
    ImageView recordingSave;

    @BindView(R.id.recording_delete)
    ImageView recordingDelete;

    @BindView(R.id.linearControl)
    LinearLayout linearControl;

    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;

    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;

    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;

    @BindView(R.id.ivPlaySong)
    ImageView ivPlaySong;

    /**
     * Runs on the main thread; it carries the start-up poll from play() and the repeating progress
     * task, and both are cleared by removeCallbacksAndMessages(null).
     */
    private Handler mHandler = new Handler();
    private String token;
    private String username;
    /**
     * Filled from Intent extras in onCreate; RecordingPath is the recorded take, VideoPath is the
     * clip shown beside an audio-only take, and NonVocalPath is the backing track.
     */
    private String RecordingPath = "";
    private String VideoPath = "";
    private String RecordingMode = "";
    private String NonVocalPath = "";
    private String Songname = "";
    private String Singername = "";
    private String Songid = "";
    private String CompanyLogoUrl = "";
    /**
     * Set by each player's onPrepared listener and reset by play(); the start-up poll waits until
     * all three are true.
     */
    private boolean isNonVocalPrepared = false;
    private boolean isRecordingPrepared = false;
    private boolean isVideoPrepared = false;
    /**
     * Playback state: isStop means players must be rebuilt through play(), isPause means they can
     * resume in place, and neither means playing.
     */
    private boolean isStop = false;
    private boolean isPause = false;
    /**
     * Set when the user drags the bar while stopped, so the poll in play() can seek once the new
     * players start.
     */
    private boolean isSeekPending = false;
    private boolean isVideo = false;
    /**
     * Stays 0 until getUploadCount() parses a value from the server; upload is refused while it is
     * 0.
     */
    private int uploadCount = 0;
    /**
     * Built once, on the first successful start of playback, and reused by save and upload.
     */
    private Recording recording;
    /**
     * VideoView position captured by pause() and restored on resume.
     */
    private int pausePosition = 0;
    private MediaPlayer mpNonVocal;
    private MediaPlayer mpRecording;
    private Utilities utils;
    /**
     * Reads position and length from whichever player holds the recording, shows both as text,
     * sets the bar, and reposts itself every 100 ms until removeCallbacks stops it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration;

            // In video mode the VideoView plays the recording itself; in audio mode it plays a
            // different clip, so mpRecording supplies the length and position.
            if (isVideo) {
                totalDuration = videoView.getDuration();
            } else {
                totalDuration = mpRecording.getDuration();
            }
            long currentDuration;
            if (isVideo) {
                currentDuration = videoView.getCurrentPosition();
            } else {
                currentDuration = mpRecording.getCurrentPosition();
            }

            // Displaying Total Duration time
            songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
            // Displaying time completed playing
            songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));

            // Updating progress bar
            int progress = (utils.getProgressPercentage(currentDuration, totalDuration));
            songProgressBar.setProgress(progress);

            // Running this task again after 100 milliseconds
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording_after_stop);
        SharedPreferences sharedPreferences = this.getSharedPreferences("USER_PROFILE", 0);
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        username = sharedPreferences.getString(Const.USERNAME, "");
        // Must come before any view access, since bound fields are null until bind() runs.
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        // Header counters start from static values held by MainActivity and are then refreshed by
        // HeaderValueUpdate's API call.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
        Intent i = getIntent();
        RecordingPath = i.getStringExtra("RecordingPath");
        VideoPath = i.getStringExtra("VideoPath");
        RecordingMode = i.getStringExtra("RecordingMode");
        NonVocalPath = i.getStringExtra("NonVocalPath");
        Songid = i.getStringExtra("Songid");
        Songname = i.getStringExtra("Songname");
        Singername = i.getStringExtra("Singername");
        CompanyLogoUrl = i.getStringExtra("CompanyLogoUrl");
        // The RecordingMode extra must be present, since equalsIgnoreCase is called on it; "video"
        // or "VIDEO" both select video mode, anything else audio mode.
        isVideo = RecordingMode.equalsIgnoreCase("Video");

        utils = new Utilities();
        songProgressBar.setOnSeekBarChangeListener(this);

        // play() only starts the poll and getUploadCount() only queues a request, so neither
        // blocks onCreate.
        play();
        getUploadCount();

    }

    private void play() {
        // Clearing the ready flags makes the poll wait for this round's players, not ones that
        // were ready before.
        isVideoPrepared = false;
        isRecordingPrepared = false;
        isNonVocalPrepared = false;
        // Drops any earlier poll and the progress task so an old round cannot start players that
        // are about to be replaced.
        mHandler.removeCallbacksAndMessages(null);
        if (mpNonVocal != null) {
            mpNonVocal.release();
        }
        if (mpRecording != null) {
            mpRecording.release();
            mpRecording = null;
        }
        mpNonVocal = new MediaPlayer();
        mpNonVocal.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                isNonVocalPrepared = true;
            }
        });
        if (isVideo) {
            // Video mode has no separate recording player, so its flag is set now and the poll
            // waits only on the VideoView and the backing track.
            isRecordingPrepared = true;
            // Whichever player holds the recording ends playback; its completion calls stop() for
            // every player.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stop();
                }
            });
        } else {
            mpRecording = new MediaPlayer();
            mpRecording.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    isRecordingPrepared = true;
                }
            });
            mpRecording.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stop();

                }
            });
        }
        // The VideoView opens its source asynchronously, so this listener is what tells the poll
        // the video is ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                isVideoPrepared = true;

            }
        });

        try {

            mpNonVocal.setDataSource(NonVocalPath);
            // prepare() is synchronous and throws on a bad path, which lands in the catch below.
            mpNonVocal.prepare();

            if (isVideo) {
                videoView.setVideoPath(RecordingPath);
            } else {
                mpRecording.setDataSource(RecordingPath);
                mpRecording.prepare();
                videoView.setVideoPath(VideoPath);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Playback failed", Toast.LENGTH_SHORT).show();
            isStop = true;
            return;
        }

        // Poll until every player is prepared, then start them together
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVideoPrepared && isRecordingPrepared && isNonVocalPrepared) {
                    videoView.start();
                    videoView.requestFocus();
                    mpNonVocal.start();

                    if (!isVideo) {
                        mpRecording.start();
                    }
                    isStop = false;
                    isPause = false;
                    // The bar runs from 0 to 100; progress is mapped to milliseconds through utils
                    // when seeking.
                    songProgressBar.setMax(100);// PLAY SONG
                    ivPlaySong.setImageResource(R.drawable.ic_horizontalpause);
                    // The bar still holds the position the user dragged to while stopped; it is
                    // turned into milliseconds against the recording's length and applied to all
                    // players.
                    if (isSeekPending) {
                        isSeekPending = false;
                        int totalDuration = isVideo ? videoView.getDuration() : mpRecording.getDuration();
                        int currentPosition = utils.progressToTimer(songProgressBar.getProgress(), totalDuration);
                        videoView.seekTo(currentPosition);
                        mpNonVocal.seekTo(currentPosition);
                        if (!isVideo) {
                            mpRecording.seekTo(currentPosition);
                        }
                    } else {
                        songProgressBar.setProgress(0);
                    }
                    // Removing before posting keeps exactly one progress task running.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    updateProgressBar();

                    // Created only once, so replays keep the same object; the duration string
                    // comes from the player that holds the recording.
                    if (recording == null) {
                        recording = new Recording();
                        recording.setRecordingFileName(RecordingPath);
                        recording.setSongId(Songid);
                        recording.setSongName(Songname);
                        recording.setSongArtist(Singername);
                        recording.setSongDuration(utils.milliSecondsToTimer(isVideo ? videoView.getDuration() : mpRecording.getDuration()));
                        recording.setCompanyLogoUrl(CompanyLogoUrl);
                    }
                } else {
                    mHandler.postDelayed(this, 500);
                }
            }
        }, 500);
    }

    /**
     * VideoView.stopPlayback() releases its player and a stopped MediaPlayer must be prepared
     * again, so a later start always goes through play().
     */
    private void stop() {
        videoView.stopPlayback();
        mpNonVocal.stop();
        if (!isVideo) {
            mpRecording.stop();
        }
        mHandler.removeCallbacks(mUpdateTimeTask);
        isStop = true;
        songProgressBar.setProgress(0);
        ivPlaySong.setImageResource(R.drawable.ic_chatrmplay);// STOP SONG
    }

    /**
     * The toolbar back arrow takes the same path as the action-bar up button, which finishes this
     * screen.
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

    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Each bottom-bar handler works only when logged in: it marks its own icon pink and the others
     * white, opens its screen, and finishes this one, which stops playback through onDestroy().
     */
    @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Opens the chat screen under the same login rule.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        // Opens the favourites screen under the same login rule.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        // Returns to the main screen under the same login rule.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
        // Opens the recording screen, passing a "Recording" extra.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other bottom-bar items, this one also accepts a login flag held by
        // RegisterActivity.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Only the VideoView's position is saved; the MediaPlayers resume from where pause() left
     * them.
     */
    private void pause() {
        ivPlaySong.setImageResource(R.drawable.ic_chatrmplay); //PAUSE SONG
        isPause = true;
        pausePosition = videoView.getCurrentPosition();
        videoView.pause();
        mpNonVocal.pause();
        if (!isVideo) {
            mpRecording.pause();
        }
    }

    /**
     * One button, three states: stopped rebuilds everything through play(), paused resumes in
     * place, and playing pauses.
     */
    @OnClick(R.id.ivPlaySong)
    public void playSongClick() {
        if (isStop) {
            play();
        } else if (isPause) {
            ivPlaySong.setImageResource(R.drawable.ic_horizontalpause);
            isPause = false;
            videoView.seekTo(pausePosition);
            videoView.start();
            mpNonVocal.start();
            if (!isVideo) {
                mpRecording.start();
            }
        } else {
            pause();
        }
    }

    /**
     * Intentionally empty; seeking is applied only when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress task so it does not move the bar under the user's finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stopped players cannot seek, so the seek is deferred: play() rebuilds them and the poll
        // seeks once they start.
        if (isStop) {
            isSeekPending = true;
            play();
        } else {
            mHandler.removeCallbacks(mUpdateTimeTask);
            // Progress is converted against the recording's length, and that millisecond position
            // is applied to every active player.
            int totalDuration = isVideo ? videoView.getDuration() : mpRecording.getDuration();
            int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
            videoView.seekTo(currentPosition);
            mpNonVocal.seekTo(currentPosition);
            if (!isVideo) {
                mpRecording.seekTo(currentPosition);
            }
            updateProgressBar();
        }
    }

    @Override
    protected void onDestroy() {
        // stop() halts output first, then pending posts are cleared so a queued poll cannot start
        // released players.
        stop();
        mHandler.removeCallbacksAndMessages(null);
        if (mpNonVocal != null) {
            mpNonVocal.release();
            mpNonVocal = null;
        }
        if (mpRecording != null) {
            mpRecording.release();
            mpRecording = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.recording_upload)
    public void recordingUploadButtonClick() {
        // Upload needs a Recording, which exists only after playback has started once, and a
        // nonzero uploadCount from the server; otherwise the tap does nothing.
        if ((recording != null) && (uploadCount != 0)) {
            // The private copy is made first and becomes the Recording's file name, while the
            // request sends the file at RecordingPath.
            if (copyRecordingToInternalStorage()) {
                // Pauses only if playing, so a stopped or paused session is left as it is.
                if (!isPause && !isStop) {
                    pause();
                }
                final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
                dialog.show();
                API api = App.retrofit.create(API.class);
                File file = new File(RecordingPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The part name is "video" or "audio" by mode; the server also receives the song
                // id as a separate text part.
                MultipartBody.Part body = MultipartBody.Part.createFormData(isVideo ? "video" : "audio", file.getName(), requestFile);
                RequestBody song_id = RequestBody.create(MediaType.parse("multipart/form-data"), Songid);
                Call<UploadAudioVideoCallBack> uploadCall = isVideo ? api.uploadVideo(token, song_id, body) : api.uploadAudio(token, song_id, body);
                uploadCall.enqueue(new Callback<UploadAudioVideoCallBack>() {
                    @Override
                    public void onResponse(Call<UploadAudioVideoCallBack> call, Response<UploadAudioVideoCallBack> response) {
                        dialog.dismiss();
                        Log.d(TAG, "onResponse: CODe " + response.code());
                        Log.d(TAG, "onResponse: response" + new Gson().toJson(response.body()));
                        // A 400 reply carries its details in the error body, which is parsed with
                        // the same response type to show its meta message.
                        if (response.code() == 400) {
                            Log.d("TAG", "onResponse - Status : " + response.code());
                            Gson gson = new Gson();
                            TypeAdapter<UploadAudioVideoCallBack> adapter = gson.getAdapter(UploadAudioVideoCallBack.class);
                            try {
                                if (response.errorBody() != null) {
                                    UploadAudioVideoCallBack f = adapter.fromJson(response.errorBody().string());
                                    Log.d("qwe", f.getMeta().getCode());
                                    Toast.makeText(VideoRecordingAfterStopActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else if (response.code() == 200 && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                            Log.d(TAG, "onResponse: FOR VIDEO " + response.body().getData().getRef());

                            if (isVideo) {
                                uploadSuccess(response.body().getData().getUploadid(),
                                        response.body().getData().getVideoPath(), response.body().getData().getRef());
                            } else {
                                uploadSuccess(response.body().getData().getUploadid(), response.body().getData().getVideoPath(),
                                        response.body().getData().getRef());
                            }
                        } else if (response.body() == null) {
                            Toast.makeText(VideoRecordingAfterStopActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                            new Functions(VideoRecordingAfterStopActivity.this).redirectLogin();
                        } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                            uploadError(response.body().getMeta().getMessage());
                            Log.d("TAG", "Upload Response" + new Gson().toJson(response));
                        } else {
                            Toast.makeText(VideoRecordingAfterStopActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadAudioVideoCallBack> call, Throwable t) {
                        // A network failure only closes the progress dialog; the user can tap
                        // upload again.
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @OnClick(R.id.recording_save)
    public void recordingSaveButtonClick() {
        // Saved rows get empty upload id, URL and ref name, which marks them as local-only, unlike
        // rows written by uploadSuccess().
        if (copyRecordingToInternalStorage()) {
            recording.setUploadId("");
            recording.setRecordingUrl("");
            recording.setRefname("");
            DatabaseHelper db = new DatabaseHelper(this);
            db.insertRecording(recording);
            db.close();
            final Dialog popupDialog = new Dialog(this);
            popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popupDialog.setContentView(R.layout.row_recording_save_success);
            popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupDialog.getWindow().setGravity(Gravity.CENTER);
            popupDialog.getWindow().setDimAmount(0f);
            // Not cancelable, so the OK button is the only way out, and it always moves on to the
            // recordings list.
            popupDialog.setCancelable(false);
            popupDialog.setCanceledOnTouchOutside(false);
            popupDialog.show();
            final LinearLayout ivBtnOk = popupDialog.findViewById(R.id.ivBtnOk);

            ivBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialog.dismiss();
                    Intent i = new Intent(VideoRecordingAfterStopActivity.this, ProfilePersonalRecordActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.recording_delete)
    public void recordingDeleteButtonClick() {
        // Discarding just closes the screen; onDestroy() stops and releases the players.
        finish();
    }

    /**
     * Copies the recording into filesDir/recordings under a name made from the current time in
     * milliseconds plus .mp4 or .mp3, and points the Recording at the copy. Returns true on
     * success; on any exception it shows a toast and returns false, and the progress dialog is
     * dismissed on both paths.
     */
    private boolean copyRecordingToInternalStorage() {
        boolean returnValue = false;
        Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        try {
            File recordingFile = new File(RecordingPath);
            File dir = new File(getFilesDir().getAbsolutePath() + "/recordings");
            if (!dir.exists()) {
                // Creates the folder and any missing parents on first use.
                dir.mkdirs();
            }
            String filename = "" + new Date().getTime() + (isVideo ? ".mp4" : ".mp3");
            File localRecordingFile = new File(dir, filename);
            // A clash is unlikely with millisecond names, but any file already there is removed
            // before copying.
            if (localRecordingFile.exists()) {
                localRecordingFile.delete();
            }
            Utilities.copy(recordingFile, localRecordingFile);
            recording.setRecordingFileName(localRecordingFile.getAbsolutePath());
            dialog.dismiss();
            returnValue = true;
        } catch (Exception e) {
            Toast.makeText(this, "Copy file fail", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            dialog.dismiss();
        }
        return returnValue;
    }

    /**
     * Stores the server's upload id as a string, with the returned URL and ref name, so the saved
     * row links to the uploaded copy.
     */
    private void uploadSuccess(int uploadId, String url, String refName) {
        recording.setUploadId("" + uploadId);
        recording.setRecordingUrl(url);
        recording.setRefname(refName);
        DatabaseHelper db = new DatabaseHelper(this);
        db.insertRecording(recording);
        db.close();

        Log.d(TAG, "Upload success");

        final Dialog popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only tapping the container closes it, and doing so opens the
        // recordings list and finishes this screen.
        popupDialog.setContentView(R.layout.row_five_token_added_alert_dialog);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.getWindow().setDimAmount(0f);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.show();
        final LinearLayout btnOk = popupDialog.findViewById(R.id.llContainer);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                Intent i = new Intent(VideoRecordingAfterStopActivity.this, ProfilePersonalRecordActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Unlike the success popups, this dialog can be cancelled, and OK only dismisses it, so the
     * user stays here and can retry.
     */
    private void uploadError(String message) {
        final Dialog popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_recording_upload_error_message);
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.getWindow().setDimAmount(0f);
        popupDialog.show();
        final LinearLayout btnOk = popupDialog.findViewById(R.id.ivBtnOk);
        final TextView tvMessage = popupDialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
    }

    @BindView(R.id.tvUploadCount)
    TextView tvUploadCount;

    /**
     * Asks the server for the user's counts using the stored token and username, and keeps the
     * upload count that gates recordingUploadButtonClick().
     */
    private void getUploadCount() {
        API api = App.retrofit.create(API.class);
        Call<HeaderValueCallBack> checkApi = api.checkjudgecount(token, username);
        checkApi.enqueue(new Callback<HeaderValueCallBack>() {
            @Override
            public void onResponse(Call<HeaderValueCallBack> call, Response<HeaderValueCallBack> response) {
                if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    // If the server's count is not a number, uploadCount stays 0.
                    try {
                        // A non-numeric value leaves uploadCount unchanged and skips the label
                        // update.
                        uploadCount = Integer.parseInt(response.body().getUserUploadCount());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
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

            // Failures are ignored, so uploadCount keeps its last value, which is 0 if no reply
            // has succeeded.
            @Override
            public void onFailure(Call<HeaderValueCallBack> call, Throwable t) {

            }
        });
    }
}
