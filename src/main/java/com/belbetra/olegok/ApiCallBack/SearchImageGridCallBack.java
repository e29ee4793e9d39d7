/*
 * Maps a reply whose singers are nested under data.singers, reached through getData and then
 * Data.getSingers.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Singer;

import java.util.ArrayList;
import java.util.List;

public class SearchImageGridCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Null when "data" is missing, so callers must check it before reading the singers list.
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

    /**
     * Static so that Gson can create it on its own; its list starts empty and stays so if
     * "singers" is absent.
     */
    public static class Data {

        @SerializedName("singers")
        @Expose
        private List<Singer> singers = new ArrayList<Singer>();

        public List<Singer> getSingers() {
            return singers;
        }
    }
}
