package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a top-three entry. Its keys are a subset of Songlist's, without user ids, Favor,
 * buy type or video fields, and Gson skips unknown keys, so one entry's JSON parses into either
 * class. Unlike Songlist, it does not implement Serializable.
 */
public class Top3list {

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
    @SerializedName("songlink")
    @Expose
    private String songlink;
    /**
     * This is a boxed Integer: an absent "rate" gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    @SerializedName("totalmark")
    @Expose
    private String totalmark;
    @SerializedName("singermark")
    @Expose
    private String singermark;
    /**
     * diamond, totalmark and singermark are Strings. As text, "100" sorts before "99", so parse
     * them before ranking.
     */
    @SerializedName("diamond")
    @Expose
    private String diamond;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The upload date is kept as raw text. Nothing here parses or validates it.
     */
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
     * @return The songname
     */
    public String getSongname() {
        return songname;
    }

    /**
     * @param songname The songname
     */
    public void setSongname(String songname) {
        this.songname = songname;
    }

    /**
     * @return The songtime
     */
    public String getSongtime() {
        return songtime;
    }

    /**
     * @param songtime The songtime
     */
    public void setSongtime(String songtime) {
        this.songtime = songtime;
    }

    /**
     * @return The singer
     */
    public String getSinger() {
        return singer;
    }

    /**
     * @param singer The singer
     */
    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * @return The companyicon
     */
    public String getCompanyicon() {
        return companyicon;
    }

    /**
     * @param companyicon The companyicon
     */
    public void setCompanyicon(String companyicon) {
        this.companyicon = companyicon;
    }

    /**
     * @return The songid
     */
    public String getSongid() {
        return songid;
    }

    /**
     * @param songid The songid
     */
    public void setSongid(String songid) {
        this.songid = songid;
    }

    /**
     * @return The songlink
     */
    public String getSonglink() {
        return songlink;
    }

    /**
     * @param songlink The songlink
     */
    public void setSonglink(String songlink) {
        this.songlink = songlink;
    }

    /**
     * @return The rate
     */
    public Integer getRate() {
        return rate;
    }

    /**
     * @param rate The rate
     */
    public void setRate(Integer rate) {
        this.rate = rate;
    }

    /**
     * @return The totalmark
     */
    public String getTotalmark() {
        return totalmark;
    }

    /**
     * @param totalmark The totalmark
     */
    public void setTotalmark(String totalmark) {
        this.totalmark = totalmark;
    }

    /**
     * @return The singermark
     */
    public String getSingermark() {
        return singermark;
    }

    /**
     * @param singermark The singermark
     */
    public void setSingermark(String singermark) {
        this.singermark = singermark;
    }

    /**
     * @return The diamond
     */
    public String getDiamond() {
        return diamond;
    }

    /**
     * @param diamond The diamond
     */
    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return The uldate
     */
    public String getUldate() {
        return uldate;
    }

    /**
     * @param uldate The uldate
     */
    public void setUldate(String uldate) {
        this.uldate = uldate;
    }

    /**
     * @return The location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @param location The location
     */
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
