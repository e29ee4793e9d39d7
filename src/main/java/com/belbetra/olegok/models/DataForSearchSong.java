/*
 * Holds the two lists of a search response, singer_result and song_result, as mapped by Gson.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataForSearchSong {

    /**
     * Both lists start empty, so a response lacking either key yields an empty list rather than
     * null; a setter can still replace a list with null.
     */
    @SerializedName("singer_result")
    @Expose
    private List<SingerResult> singerResult = new ArrayList<>();
    @SerializedName("song_result")
    @Expose
    private List<SongResult> songResult = new ArrayList<>();

    public List<SingerResult> getSingerResult() {
        return singerResult;
    }

    public void setSingerResult(List<SingerResult> singerResult) {
        this.singerResult = singerResult;
    }

    public List<SongResult> getSongResult() {
        return songResult;
    }

    public void setSongResult(List<SongResult> songResult) {
        this.songResult = songResult;
    }

}
