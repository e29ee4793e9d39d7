/*
 * Reads meta plus a "data" object that Gson maps into DataForAudioVideo.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.DataForAudioVideo;
import com.belbetra.olegok.models.Meta;

public class UploadAudioVideoCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Null when "data" is absent from the reply, so callers check it before use.
     */
    @SerializedName("data")
    @Expose
    private DataForAudioVideo data;

    public Meta getMeta() {
        return meta;
    }

    public DataForAudioVideo getData() {
        return data;
    }
}
