/*
 * Reads meta plus a "data" object that Gson maps into DataForSearchSong.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.DataForSearchSong;
import com.belbetra.olegok.models.Meta;

public class SearchSongCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Null when the reply has no "data" key; what it holds is defined by DataForSearchSong.
     */
    @SerializedName("data")
    @Expose
    private DataForSearchSong data;

    public Meta getMeta() {
        return meta;
    }

    public DataForSearchSong getData() {
        return data;
    }
}
