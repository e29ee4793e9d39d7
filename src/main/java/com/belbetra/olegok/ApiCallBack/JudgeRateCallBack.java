/*
 * Reads meta and a "songlist" array, and Gson turns each entry into a Songlist.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Songlist;

import java.util.ArrayList;
import java.util.List;

public class JudgeRateCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Keeps its empty initial list if the reply omits "songlist"; a JSON null sets it to null.
     */
    @SerializedName("songlist")
    @Expose
    private List<Songlist> songlist = new ArrayList<Songlist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Songlist> getSonglist() {
        return songlist;
    }
}
