/*
 * Maps a reply whose songs sit one level down, under data.songs, so callers go through getData and
 * then Data.getSongs.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Song;

import java.util.ArrayList;
import java.util.List;

public class BannerThemeSongListCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Null when the reply has no "data" key, so getData().getSongs() needs a null check on getData
     * first.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("songs")
        @Expose
        private List<Song> songs = new ArrayList<Song>();

        public List<Song> getSongs() {
            return songs;
        }
    }
}
