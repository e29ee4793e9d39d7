/*
 * Holds one entry of a JSON response, with Gson filling each private field from the key named in
 * its @SerializedName annotation. Each field has a plain getter and setter pair with no checks, so
 * any value, null included, is stored and returned unchanged. Unlike Top5list in this package it
 * has no rate field but adds favorite, and Serializable lets an instance travel through Java
 * serialization, for example a Bundle.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No field has an initializer, so a key missing from the JSON leaves its field null; Gson builds
 * instances through the implicit no-argument constructor.
 */
public class Uploadlist implements Serializable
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
    @SerializedName("uploadid")
    @Expose
    private String uploadid;
    @SerializedName("songid")
    @Expose
    private String songid;
    @SerializedName("songlink")
    @Expose
    private String songlink;
    /**
     * totalmark, singermark and diamond are kept as the raw text received, so any arithmetic on
     * them needs the caller to parse the string first.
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
    /**
     * favorite is a String rather than a boolean, so its meaning rests entirely on the text the
     * server sends, and an absent key gives null.
     */
    @SerializedName("favorite")
    @Expose
    private String favorite;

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

    public String getUploadid() {
        return uploadid;
    }

    public void setUploadid(String uploadid) {
        this.uploadid = uploadid;
    }

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    public String getSonglink() {
        return songlink;
    }

    public void setSonglink(String songlink) {
        this.songlink = songlink;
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

    /**
     * May return null when the JSON had no favorite key, so callers should check before calling
     * methods on the result.
     */
    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
