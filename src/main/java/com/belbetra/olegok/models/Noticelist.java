/*
 * Holds one notice record as Gson reads it from JSON, each field filled from the key named in its
 * @SerializedName annotation; the getters and setters only read and write those fields, with no
 * checks or conversion.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Noticelist {

    /**
     * Every field, ids and the datetime included, is a String, so values stay as the raw JSON
     * text, and a key absent from the payload leaves its field null.
     */
    @SerializedName("notice_id")
    @Expose
    private String noticeId;
    @SerializedName("notice_type")
    @Expose
    private String noticeType;
    @SerializedName("notice_detail_id")
    @Expose
    private String noticeDetailId;
    @SerializedName("notice_message")
    @Expose
    private String noticeMessage;
    @SerializedName("notice_datetime")
    @Expose
    private String noticeDatetime;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeDetailId() {
        return noticeDetailId;
    }

    public void setNoticeDetailId(String noticeDetailId) {
        this.noticeDetailId = noticeDetailId;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public String getNoticeDatetime() {
        return noticeDatetime;
    }

    public void setNoticeDatetime(String noticeDatetime) {
        this.noticeDatetime = noticeDatetime;
    }

}
