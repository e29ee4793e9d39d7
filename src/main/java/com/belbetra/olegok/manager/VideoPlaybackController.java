/*
 * Plays one video MediaPlayer together with the vocal and non-vocal tracks held by an
 * AudioTrackController, keeping audio aligned to the video. Playback starts only once a play
 * request, the TextureView surface, the video prepare and both audio prepares have all arrived, in
 * any order; each arrival calls tryToPlay, so the last one starts it. Audio is started and later
 * re-seeked from video info events and seek completion, through delayed messages on the shared
 * handler. A self-reposting timer reports position every second, and started, ended and time
 * events go to the listener held statically by VideoPlayerMasterActivity. stop releases every
 * player and clears the singleton.
 */
package com.belbetra.olegok.manager;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.belbetra.olegok.activities.VideoPlayerMasterActivity;
import com.belbetra.olegok.utilities.Utilities;

import java.io.IOException;

public class VideoPlaybackController {

    private static final String TAG = VideoPlaybackController.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Milliseconds added to the video position whenever audio is re-seeked, so audio is placed
     * slightly ahead; for example, video at 10000 ms puts audio at 10150 ms.
     */
    private static final int AUDIO_INITIAL_INCREASE_TIME = 150;

    private static final long PLAYBACK_TIMER_INTERVAL = 1000;

    /**
     * Wait in milliseconds before audio is re-seeked after a seek or a buffering end; message id
     * 1001 lets seekTo cancel a pending re-sync.
     */
    private static final int SYNC_AUDIO_AFTER_SEEK_DELAY = 1000;
    private static final int HANDLE_MSG_SYNC_AUDIO_AFTER_SEEK = 1001;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * controller; it carries the sync message, the timer ticks and the ended marker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLE_MSG_SYNC_AUDIO_AFTER_SEEK) {
                syncAudioAfterSeek();
            }
        }
    };

    // singleton instance
    private static VideoPlaybackController instance;

    // singleton
    private VideoPlaybackController() {
    }

    /**
     * Lazy and unsynchronized; after stop clears instance, the next call builds a fresh controller
     * with every flag reset.
     */
    public static VideoPlaybackController getInstance() {
        if (instance == null) {
            instance = new VideoPlaybackController();
        }
        Log.d(TAG, "get new Instance " + instance);
        return instance;
    }

    // require this to update any Activity States
    public void requestUpdateToListener(VideoPlaybackListener videoPlaybackListener) {
        // Replays the started event only while a video player exists and the end marker is unset,
        // so a screen that attaches late can refresh its state.
        if (videoPlaybackListener != null && videoMediaPlayer != null && !isVideoPlayEnded) {
            videoPlaybackListener.onVideoPlaybackStarted();
        }
    }

    private MediaPlayer videoMediaPlayer;
    /**
     * Created with the field; stop destroys it and sets it to null, which is why several methods
     * null-check it.
     */
    private AudioTrackController audioTrackController = new AudioTrackController();
    private Utilities utils = new Utilities();

    private String videoPath;
    private String vocalAudioPath;
    private String nonVocalAudioPath;

    // surfaceTexture holder
    private TextureView textureView;

    // Surface currently bound to the video player
    private Surface surface;

    /**
     * The four readiness gates read by checkPrepareStatus; none is set back to false within one
     * instance.
     */
    private boolean isTextureViewReady = false;
    private boolean isVideoPrepared = false;
    private boolean isVocalAudioPrepared = false;
    private boolean isNonVocalAudioPrepared = false;

    // notify there is a pending user request to play the video
    private boolean isUserRequestedPlay = false;

    /**
     * Keeps a second timer chain from starting; cleared when the chain ends itself.
     */
    private boolean isPlaybackTimerRunning = false;

    /**
     * Set on BUFFERING_START while playing; while set, seek completion skips the audio re-sync and
     * leaves it to playingOnInfoListener.
     */
    private boolean isVideoNeedRenderingAgain = false;
    /**
     * Set 1000 ms after completion rather than at once; it blocks resume, ends the timer chain and
     * suppresses requestUpdateToListener.
     */
    private boolean isVideoPlayEnded = false;

    /**
     * Detaches the listener from the previous view, then binds at once if the surface already
     * exists or waits for onSurfaceTextureAvailable; the argument must be non-null.
     */
    public void setTextureView(TextureView textureView) {
        if (this.textureView != null) {
            this.textureView.setSurfaceTextureListener(null);
        }
        this.textureView = textureView;
        if (this.textureView.isAvailable()) {
            this.onTextureViewAvailable(this.textureView.getSurfaceTexture());
        } else {
            this.textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * setupVideoMediaPlayer reads videoPath only when a surface arrives, so call this before
     * setTextureView when the view is already available, or the video is never prepared.
     */
    public void setupPlayer(String videoPath, String vocalAudioPath, String nonVocalAudioPath) {
        this.videoPath = videoPath;
        this.vocalAudioPath = vocalAudioPath;
        this.nonVocalAudioPath = nonVocalAudioPath;
        setupAudioMediaPlayer();
    }

    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            VideoPlaybackController.this.onTextureViewAvailable(surfaceTexture);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Returning false tells TextureView not to release the SurfaceTexture itself; the
            // Surface wrapper is released in stop or when a new one replaces it.
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    /**
     * The first surface creates and prepares the player; a later one only rebinds the existing
     * player, leaving its prepare and playback state as they were.
     */
    private void onTextureViewAvailable(SurfaceTexture surfaceTexture) {
        this.isTextureViewReady = true;

        if (videoMediaPlayer == null) {
            videoMediaPlayer = new MediaPlayer();
            surface = new Surface(surfaceTexture);
            videoMediaPlayer.setSurface(surface);
            setupVideoMediaPlayer();
            tryToPlay();
        } else {
            Surface previousSurface = surface;
            surface = new Surface(surfaceTexture);
            videoMediaPlayer.setSurface(surface);
            // The old Surface is released only after setSurface has moved the player off it.
            if (previousSurface != null) {
                previousSurface.release();
            }
        }
    }

    /**
     * A null or empty path, or an IOException from setDataSource, leaves isVideoPrepared false, so
     * playback never starts.
     */
    private void setupVideoMediaPlayer() {
        if (!TextUtils.isEmpty(videoPath)) {
            try {
                videoMediaPlayer.reset();
                videoMediaPlayer.setDataSource(videoPath);
                videoMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mpr) {
                        Log.d(TAG, "Video setOnPreparedListener onPrepared");
                        isVideoPrepared = true;
                        tryToPlay();
                    }
                });
                videoMediaPlayer.setOnCompletionListener(onCompletionListener);
                // for renderingStart
                videoMediaPlayer.setOnInfoListener(initialOnInfoListener);
                videoMediaPlayer.prepareAsync();
            } catch (IOException e) {
                Log.w(TAG, "Cannot start play video.", e);
            }
        }
    }

    /**
     * Each listener sets its own flag and calls tryToPlay, so whichever prepare finishes last can
     * start playback.
     */
    private void setupAudioMediaPlayer() {

        MediaPlayer.OnPreparedListener vocalAudioTrackListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isVocalAudioPrepared = true;
                tryToPlay();
            }
        };

        MediaPlayer.OnPreparedListener nonVocalAudioTrackListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isNonVocalAudioPrepared = true;
                tryToPlay();
            }
        };

        audioTrackController.setupAudioMediaPlayer(vocalAudioPath, nonVocalAudioPath,
                vocalAudioTrackListener, nonVocalAudioTrackListener);
    }

    /**
     * Starts only the video; audio is started on the first rendering-start event, aligned to the
     * video position, by initialOnInfoListener.
     */
    private void tryToPlay() {
        Log.d(TAG, "isUserRequestedPlay " + isUserRequestedPlay);
        if (isUserRequestedPlay && checkPrepareStatus()) {
            isVideoPlayEnded = false;
            requestStartPlaybackTimer();
            videoMediaPlayer.setOnCompletionListener(onCompletionListener);
            videoMediaPlayer.start();
        } else {
            Log.d(TAG, "Not yet ready to play the video");
        }
    }

    // check if all MediaPlayer is ready to play
    private boolean checkPrepareStatus() {
        Log.d(TAG, "checkPrepareStatus  " + isTextureViewReady + " " + isVideoPrepared + " " + isVocalAudioPrepared + " " + isNonVocalAudioPrepared);
        return isTextureViewReady && isVideoPrepared
                && isVocalAudioPrepared && isNonVocalAudioPrepared;
    }

    /**
     * isUserRequestedPlay is cleared only by stop, so after playback ends a second play() does
     * nothing; replay goes through seekTo(0).
     */
    public void play() {
        // play only when not already playing
        if (!isUserRequestedPlay) {
            isUserRequestedPlay = true;
            tryToPlay();
        }
    }

    /**
     * Starts both players without re-aligning them, and does nothing once the end marker is set.
     */
    public void resume() {
        if (videoMediaPlayer != null && audioTrackController != null) {
            if (isVideoPlayEnded) {
                return;
            }
            videoMediaPlayer.start();
            audioTrackController.start();
        }
    }

    public void pause() {
        if (videoMediaPlayer != null && audioTrackController != null) {
            videoMediaPlayer.pause();
            audioTrackController.pause();
        }
    }

    /**
     * Cancels a pending re-sync and end marker, and clears the old seek listener so an earlier
     * seek completion cannot restart playback. It then pauses both players and seeks the video;
     * the new seek listener restarts it. With progress 0 and the video not playing, the initial
     * info listener is reinstalled so the next rendering start re-aligns and starts audio and
     * sends the started event again.
     */
    public synchronized void seekTo(int progress) {
        Log.d(TAG, "instance " + this);
        if (videoMediaPlayer == null) {
            return;
        }
        // reset sync audio after seek
        handler.removeMessages(HANDLE_MSG_SYNC_AUDIO_AFTER_SEEK);
        handler.removeCallbacks(markVideoPlayEndedRunnable);
        // reset OnSeekCompleteListener
        videoMediaPlayer.setOnSeekCompleteListener(null);
        // for re-playing the video
        isVideoPlayEnded = false;
        // reset status flag
        isVideoSeekCompleted = false;
        // pause players
        videoMediaPlayer.pause();
        audioTrackController.pause();
        // seek to target timestamp
        int totalDuration = videoMediaPlayer.getDuration();
        // progressToTimer scales progress against the total duration in milliseconds; the result
        // is passed as a MediaPlayer position.
        int targetSecond = utils.progressToTimer(progress, totalDuration);
        videoMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                isVideoSeekCompleted = true;
                checkVideoSeekCompleteStatus();
            }
        });
        videoMediaPlayer.seekTo(targetSecond);

        // re-init the player to play again
        if (progress == 0 && !videoMediaPlayer.isPlaying()) {
            videoMediaPlayer.setOnInfoListener(initialOnInfoListener);
            // try to play
            tryToPlay();
        }
    }

    /**
     * Cleared at the start of each seekTo and set only by that seek's completion callback.
     */
    private boolean isVideoSeekCompleted = false;

    /**
     * Restarts video and the timer; when a buffering pause is still pending, audio re-sync waits
     * for playingOnInfoListener instead.
     */
    private void checkVideoSeekCompleteStatus() {
        if (isVideoSeekCompleted) {
            videoMediaPlayer.start();
            requestStartPlaybackTimer();
            if (!isVideoNeedRenderingAgain) {
                requestSyncAudio();
            }
        }
    }

    /**
     * Acts on the first rendering start after being installed: if audio is not already playing, it
     * seeks audio to the video position plus 150 ms, starts and unmutes it, then replaces itself
     * with playingOnInfoListener.
     */
    private MediaPlayer.OnInfoListener initialOnInfoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int event, int extra) {
            Log.d(TAG, "Video initialOnInfoListener " + event);
            if (event == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // increase audioTrack a bit to match video
                if (!audioTrackController.isPlaying()) {
                    audioTrackController.seekTo(mediaPlayer.getCurrentPosition() + AUDIO_INITIAL_INCREASE_TIME);
                    audioTrackController.start();
                    audioTrackController.unMuteAudio();
                }
                isVideoNeedRenderingAgain = false;
                isVideoPlayEnded = false;
                notifyPlaybackStarted();
                mediaPlayer.setOnInfoListener(playingOnInfoListener);
            }
            return false;
        }
    };

    /**
     * BUFFERING_START sets the pending flag; BUFFERING_END, or a rendering start while the flag is
     * set, schedules an audio re-sync 1000 ms later and clears the flag.
     */
    private MediaPlayer.OnInfoListener playingOnInfoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int event, int extra) {
            Log.d(TAG, "Video playingOnInfoListener " + event);
            if ((isVideoNeedRenderingAgain && event == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                    || event == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // need to sync Video and Audio again when resume
                requestSyncAudio();
                isVideoNeedRenderingAgain = false;
            } else if (event == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                isVideoNeedRenderingAgain = true;
            }
            return false;
        }
    };

    /**
     * Sends the ended event at once but marks the end 1000 ms later; seekTo cancels that pending
     * marker, so seeking right after the end keeps playback usable.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mpr) {
            // this flag will be reset if user seek-to / play-again
            handler.postDelayed(markVideoPlayEndedRunnable, 1000);
            notifyPlaybackEnded();
        }
    };

    private final Runnable markVideoPlayEndedRunnable = new Runnable() {
        @Override
        public void run() {
            isVideoPlayEnded = true;
        }
    };

    /**
     * Each call queues another message; only seekTo removes the queued ones.
     */
    private void requestSyncAudio() {
        handler.sendEmptyMessageDelayed(HANDLE_MSG_SYNC_AUDIO_AFTER_SEEK, SYNC_AUDIO_AFTER_SEEK_DELAY);
    }

    // sync audio after a small period from buffering to smooth the output
    private void syncAudioAfterSeek() {
        // Checks for null because stop may have released the player while a message was still
        // queued; video at 42000 ms puts audio at 42150 ms.
        if (videoMediaPlayer != null) {
            audioTrackController.seekTo(videoMediaPlayer.getCurrentPosition() + AUDIO_INITIAL_INCREASE_TIME);
            audioTrackController.start();
        }
    }

    /**
     * Checks for null because stop sets the audio controller to null.
     */
    public void setMuteAudio(boolean isMute) {
        Log.d(TAG, "setMuteAudio " + isMute + " " + audioTrackController);
        if (audioTrackController != null) {
            if (isMute) {
                audioTrackController.muteAudio();
            } else {
                audioTrackController.unMuteAudio();
            }
        }
    }

    /**
     * Clearing isUserRequestedPlay first makes an already queued timer tick end its chain instead
     * of reading a released player. After this, getInstance builds a new controller.
     */
    public void stop() {
        Log.d(TAG, "stop the player >>> stop instance: " + this);
        isUserRequestedPlay = false;
        if (videoMediaPlayer != null) {
            videoMediaPlayer.stop();
            videoMediaPlayer.reset();
            videoMediaPlayer.release();
            videoMediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (audioTrackController != null) {
            audioTrackController.destroy();
            audioTrackController = null;
        }
        handler = null;
        instance = null;
    }

    public boolean isVideoPlaying() {
        return videoMediaPlayer != null ? videoMediaPlayer.isPlaying() : false;
    }

    /**
     * Stops only when Utilities reports that orientation needs handling; the screen then gets a
     * fresh controller from getInstance.
     */
    public void startOrientation() {
        // Need to re-init player to start new orientation
        if (Utilities.isNeedOrientationHandling()) {
            stop();
        }
    }

    public void setAudioTrack(AudioTrackController.AUDIO_TRACKS audioTracks) {
        audioTrackController.setAudioTrack(audioTracks);
    }

    private void requestStartPlaybackTimer() {
        if (!isPlaybackTimerRunning) {
            startPlaybackTimer();
            isPlaybackTimerRunning = true;
        }
    }

    // start timer to update playback time via handler
    private void startPlaybackTimer() {
        // Each tick reports the current position and total duration, then reposts itself after
        // 1000 ms while play is requested and the end marker is unset; because the marker is set
        // 1000 ms after completion, about one more tick follows the end.
        if (isUserRequestedPlay && !isVideoPlayEnded) {
            int currentDuration = videoMediaPlayer.getCurrentPosition();
            int totalDuration = videoMediaPlayer.getDuration();
            // send back playback duration to UI
            notifyPlaybackTime(currentDuration, totalDuration);
            // create timer again
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPlaybackTimer();
                }
            }, PLAYBACK_TIMER_INTERVAL);
        } else {
            // stop the timer when user stops the playback
            isPlaybackTimerRunning = false;
        }
    }

    /**
     * Returns 0 when no player exists, such as before the surface arrives or after stop.
     */
    public int getCurrentPosition() {
        return videoMediaPlayer != null ?
                videoMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Logs the video and audio positions side by side, to compare how far they drift apart.
     */
    private void printTimeDiff() {
        int videoCurrentPosition = videoMediaPlayer.getCurrentPosition();
        int audioCurrentPosition = audioTrackController.getAudioPosition();
        Log.d(TAG, "printTimeDiff " + videoCurrentPosition + " " + audioCurrentPosition);
    }

    /**
     * The listener is read from the activity's static field on every event, so events go to
     * whichever screen set it last and are dropped while it is null.
     */
    private void notifyPlaybackStarted() {
        VideoPlaybackListener videoPlaybackListener = VideoPlayerMasterActivity.videoPlaybackListener;
        if (videoPlaybackListener != null) {
            videoPlaybackListener.onVideoPlaybackStarted();
        }
    }

    private void notifyPlaybackEnded() {
        VideoPlaybackListener videoPlaybackListener = VideoPlayerMasterActivity.videoPlaybackListener;
        if (videoPlaybackListener != null) {
            videoPlaybackListener.onVideoPlaybackEnded();
        }
    }

    private void notifyPlaybackTime(int currentPlaybackTime, int totalPlaybackTime) {
        VideoPlaybackListener videoPlaybackListener = VideoPlayerMasterActivity.videoPlaybackListener;
        if (videoPlaybackListener != null) {
            videoPlaybackListener.onPlaybackTimeUpdated(currentPlaybackTime, totalPlaybackTime);
        }
    }
}
