/*
 * Wraps one song of any of three types, Song, SongResult or Songlist, together with an int length
 * and a status string; each constructor stores only the song it is given, so the other two
 * references stay null and callers must know which getter to use. The fields are public, so they
 * can also be read or changed without the accessors.
 */
package com.belbetra.olegok.models;

public class TmpSong {

    public Song song;

    public SongResult songResult;

    public Songlist songlist;

    public int legnth;

    public String Status;

    public TmpSong(int legnth, String status, Song song) {
        this.legnth = legnth;
        this.song = song;
        Status = status;
    }

    public TmpSong(int legnth, String status, SongResult songResult) {
        this.legnth = legnth;
        this.songResult = songResult;
        Status = status;
    }

    public TmpSong(int legnth, String status, Songlist songlist) {
        this.legnth = legnth;
        this.songlist = songlist;
        Status = status;
    }

    public void setLegnth(int legnth) {
        this.legnth = legnth;
    }

    public void setSong(Song song) {
        this.song = song;
    }

    public int getLegnth() {
        return legnth;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatus() {
        return this.Status;
    }

    public Song getSong() {
        return this.song;
    }

    public SongResult getSongResult() {
        return this.songResult;
    }

    public Songlist getSonglist() {
        return this.songlist;
    }
}
