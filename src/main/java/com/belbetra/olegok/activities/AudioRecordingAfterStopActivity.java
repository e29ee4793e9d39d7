/*
 * Plays back a recorded audio file together with a video, both passed as paths in the launching
 * intent, with a seek bar and time labels that track the audio. play() builds a fresh MediaPlayer
 * for the audio and points the VideoView at the video. It then polls until both prepared callbacks
 * have fired and starts the two together. A 100 ms repeating task on the same Handler refreshes
 * the labels and bar, and seek-bar touches pause that task and then either seek both players or
 * restart stopped playback. Bottom-bar icons open other screens for logged-in users and close this
 * one.
 */
package com.belbetra.olegok.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;
import com.belbetra.olegok.utilities.Utilities;

@Deprecated
public class AudioRecordingAfterStopActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.ivPlaySong)
    ImageView ivPlaySong;
    @BindView(R.id.recording_save)
    ImageView recordingSave;
    @BindView(R.id.recording_delete)
    ImageView recordingDelete;
    @BindView(R.id.recording_upload)
    ImageView recordingUpload;
    @BindView(R.id.songProgressBar)
    SeekBar songProgressBar;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    @BindView(R.id.linearControl)
    LinearLayout linearControl;
    @Nullable
    @BindView(R.id.surface_view)
    VideoView videoView;
    @Nullable
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @Nullable
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @Nullable
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @Nullable
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @Nullable
    @BindView(R.id.landscapeBottomControl)
    LinearLayout linearLayout;
    // Bottom bar layout.
    @Nullable
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @Nullable
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @Nullable
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @Nullable
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @Nullable
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    /**
     * One Handler carries both the start poll and the progress task, so
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    private Handler mHandler = new Handler();
    private MediaPlayer mp;

    /**
     * Paths read from the intent extras. getStringExtra returns null when an extra is missing,
     * replacing these empty defaults.
     */
    private String RecordingPath = "";
    private String VideoPath = "";
    /**
     * Set by the two OnPrepared listeners and reset at the start of play(). The start poll waits
     * until both are true.
     */
    private boolean isRecordingPrepared = false;
    private boolean isVideoPrepared = false;
    /**
     * True when nothing is playing, either after completion or after a failed setup. A play-button
     * click or a finished seek then calls play() again.
     */
    private boolean isStop = false;
    /**
     * Marks a seek made while stopped, so the next start jumps to the bar's position instead of
     * resetting the bar to 0.
     */
    private boolean isSeekPending = false;

    private Utilities utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording_after_stop);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);

        // Shows the counts held in MainActivity's static fields when this screen opens.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        Intent i = getIntent();
        // Receiving the recorded audio and video paths
        RecordingPath = i.getStringExtra("RecordingPath");
        VideoPath = i.getStringExtra("VideoPath");

        utils = new Utilities();

        // Listeners
        songProgressBar.setOnSeekBarChangeListener(this);

        // Playback starts as soon as the screen is created.
        play();
    }

    /**
     * Rebuilds playback from scratch each time, because a stopped MediaPlayer cannot be started
     * again without being prepared anew.
     */
    private void play() {
        isVideoPrepared = false;
        isRecordingPrepared = false;

        // Cancels any earlier poll or progress task first, so a pending runnable never touches the
        // player released just below.
        mHandler.removeCallbacksAndMessages(null);
        if (mp != null) {
            mp.release();
        }
        mp = new MediaPlayer();

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isRecordingPrepared = true;
            }
        });

        // The video prepares after setVideoPath, and only its readiness is recorded here.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isVideoPrepared = true;
            }
        });

        // The callback's mp parameter is the audio player. Finishing the audio also stops the
        // video, halts updates and sets isStop, so the next play press or seek rebuilds both
        // players through play().
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.stopPlayback();
                mp.stop();
                mHandler.removeCallbacks(mUpdateTimeTask);
                isStop = true;
                songProgressBar.setProgress(0);
            }
        });

        try {
            mp.setDataSource(RecordingPath);
            videoView.setVideoPath(VideoPath);
            // prepare() blocks until the audio is ready. Any failure in this block leaves isStop
            // true so a later play press can retry, and skips the start poll.
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            isStop = true;
            return;
        }


        // Start both players once audio and video are prepared
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVideoPrepared && isRecordingPrepared) {
                    videoView.start();
                    videoView.requestFocus();
                    mp.start();
                    isStop = false;

                    // The bar's range is 0 to 100. Positions are converted to and from this range
                    // through the Utilities helpers.
                    songProgressBar.setMax(100);
                    // For a pending seek the bar still holds the position where the user dropped
                    // it, for example 40. progressToTimer turns that value into a millisecond
                    // position for both seekTo calls before updates resume.
                    if (isSeekPending) {
                        isSeekPending = false;
                        int totalDuration = mp.getDuration();
                        int currentPosition = utils.progressToTimer(songProgressBar.getProgress(), totalDuration);
                        videoView.seekTo(currentPosition);
                        mp.seekTo(currentPosition);
                    } else {
                        songProgressBar.setProgress(0);
                    }
                    // Removing first keeps only one copy of the progress task queued.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    updateProgressBar();
                } else {
                    mHandler.postDelayed(this, 500);
                }

            }
        }, 500);
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before release because the progress task reads mp and would
        // otherwise run against a released or null player.
        mHandler.removeCallbacksAndMessages(null);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Update timer on seekbar
     */
    public void updateProgressBar() {
        // The first tick comes 100 ms later, and the task then reposts itself until it is removed.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * The video's position is never read, so the bar and labels follow the audio player alone.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();

            // Displaying Total Duration time
            songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
            // Displaying time completed playing
            songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));

            // Updating progress bar
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            songProgressBar.setProgress(progress);

            // Running this task again after 100 milliseconds
            mHandler.postDelayed(this, 100);

        }
    };

    @OnClick(R.id.ivBottomBarProfile)
    @Optional
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

            final Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarChat)
    @Optional
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            final Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    @Optional
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            final Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    @Optional
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            final Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    @Optional
    public void clickedonBottomBarRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            final Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {
        // Unlike the other bottom-bar handlers, this one also accepts RegisterActivity.isLogin.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            final Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Restarts only after playback has stopped. While playing, clicks are ignored, so there is no
     * pause.
     */
    @OnClick(R.id.ivPlaySong)
    public void playSongClick() {
        if (isStop) {
            play();
        }
    }

    /**
     * Left empty so that progress changes, including those from setProgress in the update task,
     * trigger nothing. Seeking happens only when a touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Stopping the update task keeps it from moving the thumb while the user drags.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When stopped, the players cannot simply seek, so play() is rerun with a pending seek
        // that its start poll applies.
        if (isStop) {
            isSeekPending = true;
            play();
        } else {
            // Removing again covers a task queued after the touch began. Updates restart only
            // after both players have seeked to the same position.
            mHandler.removeCallbacks(mUpdateTimeTask);
            int totalDuration = mp.getDuration();
            int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

            // forward or backward to certain seconds
            videoView.seekTo(currentPosition);
            mp.seekTo(currentPosition);

            // update timer progress again
            updateProgressBar();
        }
    }
}
