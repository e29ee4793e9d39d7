/*
 * Carries a reference string, upload and video ids, a video path and a usercoin count, read from
 * JSON through Gson key mappings; every accessor simply stores or returns its field.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataForAudioVideo {

    @SerializedName("ref")
    @Expose
    private String ref;
    /**
     * The ids and usercoin are boxed Integers, so a key absent from the JSON leaves null, and
     * unboxing such a getter result into an int throws NullPointerException.
     */
    @SerializedName("uploadid")
    @Expose
    private Integer uploadid;

    @SerializedName("video_id")
    @Expose
    private Integer videoId;

    @SerializedName("video_path")
    @Expose
    private String videoPath;

    @SerializedName("usercoin")
    @Expose
    private Integer usercoin;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public Integer getUploadid() {
        return uploadid;
    }

    public void setUploadid(Integer uploadid) {
        this.uploadid = uploadid;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setUsercoin(Integer usercoin) {
        this.usercoin = usercoin;
    }

    public Integer getUsercoin() {
        return usercoin;
    }

    public String getRef() {
        return ref;
    }

}
