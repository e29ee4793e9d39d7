/*
 * Holds one entry of a JSON response, with Gson filling each private field from the key named in
 * its @SerializedName annotation. Each field has a plain getter and setter pair with no checks, so
 * any value, null included, is stored and returned unchanged. Implementing Serializable lets a
 * whole instance be written with Java serialization, for example through Bundle.putSerializable.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No field has an initializer, so any key missing from the JSON leaves its field null, and Gson
 * can build the object through the implicit no-argument constructor.
 */
public class Top5list implements Serializable
{
    @SerializedName("songname")
    @Expose
    private String songname;
    @SerializedName("songtime")
    @Expose
    private String songtime;
    @SerializedName("singer")
    @Expose
    private String singer;
    @SerializedName("companyicon")
    @Expose
    private String companyicon;
    @SerializedName("songid")
    @Expose
    private String songid;
    @SerializedName("uploadid")
    @Expose
    private String uploadid;
    @SerializedName("songlink")
    @Expose
    private String songlink;
    /**
     * rate is the only field not held as a String; as an Integer it stays null when the key is
     * absent, and unboxing it to int would then throw NullPointerException.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    /**
     * totalmark, singermark and diamond are kept as the raw text received, so any arithmetic or
     * comparison on them needs the caller to parse them first.
     */
    @SerializedName("totalmark")
    @Expose
    private String totalmark;
    @SerializedName("singermark")
    @Expose
    private String singermark;
    @SerializedName("diamond")
    @Expose
    private String diamond;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("uldate")
    @Expose
    private String uldate;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("userimg")
    @Expose
    private String userimg;

    public String getSongname() {
        return songname;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public String getSongtime() {
        return songtime;
    }

    public void setSongtime(String songtime) {
        this.songtime = songtime;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getCompanyicon() {
        return companyicon;
    }

    public void setCompanyicon(String companyicon) {
        this.companyicon = companyicon;
    }

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    public String getUploadid() {
        return uploadid;
    }

    public void setUploadid(String uploadid) {
        this.uploadid = uploadid;
    }

    public String getSonglink() {
        return songlink;
    }

    public void setSonglink(String songlink) {
        this.songlink = songlink;
    }

    /**
     * Returns the boxed value as stored, which may be null, so callers that sort or compare by it
     * must check for null first.
     */
    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getTotalmark() {
        return totalmark;
    }

    public void setTotalmark(String totalmark) {
        this.totalmark = totalmark;
    }

    public String getSingermark() {
        return singermark;
    }

    public void setSingermark(String singermark) {
        this.singermark = singermark;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUldate() {
        return uldate;
    }

    public void setUldate(String uldate) {
        this.uldate = uldate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }
}
