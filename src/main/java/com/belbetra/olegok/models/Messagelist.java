/*
 * One chat message as Gson reads it: id, sender name and image, text and upload time, all as
 * strings. It is Serializable, so it can be put in a Bundle or Intent extra. mid has no setter, so
 * only parsing sets it, while the other fields can be changed in place.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Messagelist implements Serializable {

    /**
     * Message id, sent back as "mid" to edit or delete the message.
     */
    @SerializedName("mid")
    @Expose
    private String mid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the raw string from the reply; nothing here parses it as a time.
     */
    @SerializedName("uploaddate")
    @Expose
    private String uploaddate;

    public String getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUploaddate() {
        return uploaddate;
    }

    public void setUploaddate(String uploaddate) {
        this.uploaddate = uploaddate;
    }
}
