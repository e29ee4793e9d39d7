/*
 * Plays a vocal and a non-vocal rendition of the same audio in two MediaPlayers that are started,
 * paused and seeked together. The audible one is chosen by volume rather than by switching
 * sources, so both stay at the same position. setupAudioMediaPlayer must run first, because the
 * position getters, seekTo and isPlaying use the players without null checks. Mute state lives in
 * this object, so a pair recreated after destroy starts silent if mute was on.
 */
package com.belbetra.olegok.manager;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class AudioTrackController {
    private static final String TAG = AudioTrackController.class.getSimpleName();
    private MediaPlayer vocalMediaPlayer, nonVocalMediaPlayer;
    /**
     * Without a setAudioTrack call, the non-vocal track is heard.
     */
    private AUDIO_TRACKS currentAudioTrack = AUDIO_TRACKS.NON_VOCAL;
    private boolean isMute = false;

    /**
     * A player is created only when its field is null, so calling this again before destroy keeps
     * the existing pair and ignores the new paths. prepareAsync returns at once, and each listener
     * fires when its player is ready.
     */
    public void setupAudioMediaPlayer(String vocalAudioPath, String nonVocalAudioPath,
                                      MediaPlayer.OnPreparedListener vocalAudioTrackListener,
                                      MediaPlayer.OnPreparedListener nonVocalAudioTrackListener) {
        if (vocalMediaPlayer == null) {
            vocalMediaPlayer = new MediaPlayer();
            try {
                vocalMediaPlayer.setDataSource(vocalAudioPath);
                vocalMediaPlayer.setOnPreparedListener(vocalAudioTrackListener);
                vocalMediaPlayer.prepareAsync();
            } catch (IOException e) {
                Log.w(TAG, "Cannot start play vocal auto.", e);
            }
        }

        if (nonVocalMediaPlayer == null) {
            nonVocalMediaPlayer = new MediaPlayer();
            try {
                nonVocalMediaPlayer.setDataSource(nonVocalAudioPath);
                nonVocalMediaPlayer.setOnPreparedListener(nonVocalAudioTrackListener);
                nonVocalMediaPlayer.prepareAsync();
            } catch (IOException e) {
                Log.w(TAG, "Cannot start play non-vocal auto.", e);
            }
        }

        // Applies the stored mute flag or the current track's volumes to the newly created
        // players.
        if (isMute) {
            muteAudio();
        } else {
            updateAudioTrack();
        }
    }

    public void setAudioTrack(AUDIO_TRACKS audioTrack) {
        currentAudioTrack = audioTrack;
        updateAudioTrack();
    }

    public int getVocalAudioPosition() {
        return vocalMediaPlayer.getCurrentPosition();
    }

    public int getNonVocalAudioPosition() {
        return nonVocalMediaPlayer.getCurrentPosition();
    }

    public int getAudioPosition() {
        // Reports the position of whichever player is currently audible.
        return AUDIO_TRACKS.VOCAL.equals(currentAudioTrack) ? getVocalAudioPosition() : getNonVocalAudioPosition();
    }

    public void seekTo(int seekValue) {
        vocalMediaPlayer.seekTo(seekValue);
        nonVocalMediaPlayer.seekTo(seekValue);
    }

    public void start() {
        if (vocalMediaPlayer != null && nonVocalMediaPlayer != null) {
            vocalMediaPlayer.start();
            nonVocalMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        // Only the vocal player is checked; it is started and paused together with the other one.
        return vocalMediaPlayer.isPlaying();
    }

    public void pause() {
        if (vocalMediaPlayer != null && nonVocalMediaPlayer != null) {
            vocalMediaPlayer.pause();
            nonVocalMediaPlayer.pause();
        }
    }

    /**
     * Stops, resets and releases each player, then nulls it so the next setup creates a fresh
     * pair.
     */
    public void destroy() {
        if (vocalMediaPlayer != null) {
            vocalMediaPlayer.stop();
            vocalMediaPlayer.reset();
            vocalMediaPlayer.release();
            vocalMediaPlayer = null;
        }

        if (nonVocalMediaPlayer != null) {
            nonVocalMediaPlayer.stop();
            nonVocalMediaPlayer.reset();
            nonVocalMediaPlayer.release();
            nonVocalMediaPlayer = null;
        }
    }

    public void muteAudio() {
        this.isMute = true;
        if (vocalMediaPlayer != null && nonVocalMediaPlayer != null) {
            vocalMediaPlayer.setVolume(0, 0);
            nonVocalMediaPlayer.setVolume(0, 0);
        }
    }

    /**
     * Volumes are restored from the current track before the flag is cleared.
     */
    public void unMuteAudio() {
        updateAudioTrack();
        this.isMute = false;
    }

    public boolean isMute() {
        return isMute;
    }

    /**
     * A volume of 1 on both channels is full level and 0 is silent; without either player, nothing
     * changes.
     */
    private void updateAudioTrack() {
        if (vocalMediaPlayer != null && nonVocalMediaPlayer != null) {
            if (AUDIO_TRACKS.VOCAL.equals(currentAudioTrack)) {
                vocalMediaPlayer.setVolume(1, 1);
                nonVocalMediaPlayer.setVolume(0, 0);
            } else if (AUDIO_TRACKS.NON_VOCAL.equals(currentAudioTrack)) {
                vocalMediaPlayer.setVolume(0, 0);
                nonVocalMediaPlayer.setVolume(1, 1);
            }
        }
    }


    public enum AUDIO_TRACKS {
        VOCAL,
        NON_VOCAL
    }
}
