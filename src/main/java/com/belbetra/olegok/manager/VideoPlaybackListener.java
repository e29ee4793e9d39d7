/*
 * Receives playback start, end and per-second position updates in milliseconds.
 */
package com.belbetra.olegok.manager;

public interface VideoPlaybackListener {
    void onVideoPlaybackStarted();

    void onVideoPlaybackEnded();

    void onPlaybackTimeUpdated(int currentPosition, int totalDuration);
}
