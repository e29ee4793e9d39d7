/*
 * Reads meta and a "musiclist" array, and Gson maps each element to a Musiclist.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Musiclist;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMusicCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Starts as an empty ArrayList, which Gson keeps when the key is absent and replaces
     * otherwise.
     */
    @SerializedName("musiclist")
    @Expose
    private List<Musiclist> musiclist = new ArrayList<Musiclist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Musiclist> getMusiclist() {
        return musiclist;
    }
}
