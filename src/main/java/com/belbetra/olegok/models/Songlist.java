/*
 * Models one song entry as Gson reads it from JSON, combining song data such as name, singer,
 * media links and marks with user_ fields and promotion and delay fields. Each field takes the
 * value of its @SerializedName key and the accessors return it unchanged, except getBuyType, which
 * turns a missing or empty value into "free". The class is Serializable, so an instance can also
 * be written with Java object serialization.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's members; adding,
 * removing or retyping a field changes it, and copies serialized before such a change then fail to
 * deserialize.
 */
public class Songlist implements Serializable {

    /**
     * userId and userName come from "user_id" and "user_name", while username below comes from the
     * different key "username"; Gson fills each only from its own key, so one can be set while the
     * other is null.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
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

    @SerializedName("singer_img")
    @Expose
    private String singerImg;
    @SerializedName("brought")
    @Expose
    private String brought;
    /**
     * rate is the only boxed Integer here; everything else, marks, diamond and costs included,
     * stays as text that callers must parse.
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
     * Keys are case-sensitive: "Favor" fills favor and "favorite" fills favorite, two independent
     * fields with their own accessors.
     */
    @SerializedName("Favor")
    @Expose
    private String favor;
    /**
     * Initialized to "" so that when the JSON has no buy_type key the field keeps an empty string;
     * a JSON null still overwrites it with null, which is why getBuyType checks both.
     */
    @SerializedName("buy_type")
    @Expose
    private String buyType = "";
    @SerializedName("promotestatus")
    @Expose
    private String promotestatus;
    @SerializedName("deleystatus")
    @Expose
    private String deleystatus;
    @SerializedName("promotioncost")
    @Expose
    private String promotioncost;
    @SerializedName("delaycost")
    @Expose
    private String delaycost;
    /**
     * promote_date and deactive_date are raw text; nothing here parses or compares them.
     */
    @SerializedName("promote_date")
    @Expose
    private String promoteDate;
    @SerializedName("deactive_date")
    @Expose
    private String deactiveDate;
    @SerializedName("uploadid")
    @Expose
    private String uploadid;
    @SerializedName("user_level")
    @Expose
    private String userLevel;
    @SerializedName("user_source")
    @Expose
    private String userSource;
    @SerializedName("user_diamond")
    @Expose
    private String userDiamond;
    @SerializedName("userverif")
    @Expose
    private String userverif;
    /**
     * Media links come from video, vocal, non_vocal, mobile_video and mobile_video_non_vocal as
     * well as songlink; each is stored separately, and no getter falls back to another.
     */
    @SerializedName("mobile_video")
    @Expose
    private String mobileVideo;

    @SerializedName("mobile_video_non_vocal")
    @Expose
    private String mobileVideoNonVocal;
    @SerializedName("vocal")
    @Expose
    private String vocal;
    @SerializedName("non_vocal")
    @Expose
    private String nonVocal;
    @SerializedName("favorite")
    @Expose
    private String favorite;

    /**
     * The field name starts with a capital letter, but Gson matches on the annotation, so it is
     * still filled from "video"; the accessors are getVideo and setVideo.
     */
    @SerializedName("video")
    @Expose
    private String Video;

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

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
     * @return The singerImg
     */
    public String getSingerImg() {
        return singerImg;
    }

    /**
     * @param singerImg The singer_img
     */
    public void setSingerImg(String singerImg) {
        this.singerImg = singerImg;
    }

    /**
     * @return The brought
     */
    public String getBrought() {
        return brought;
    }

    /**
     * @param brought The brought
     */
    public void setBrought(String brought) {
        this.brought = brought;
    }

    /**
     * @return The rate
     */
    public Integer getRate() {
        // Returns the boxed value; unboxing a null rate into an int throws a NullPointerException.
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

    /**
     * @return The favorite
     */
    public String getFavorite() {
        return favorite;
    }

    /**
     * @param favorite The favorite
     */
    public void setFavorite(String favorite) {
        // Writes the field filled from "favorite"; setFavor writes the separate "Favor" field.
        this.favorite = favorite;
    }

    public String getVocal() {
        return vocal;
    }

    public void setVocal(String vocal) {
        this.vocal = vocal;
    }

    public String getNonVocal() {
        return nonVocal;
    }

    public void setNonVocal(String nonVocal) {
        this.nonVocal = nonVocal;
    }

    public String getMobileVideo() {
        return mobileVideo;
    }

    public void setMobileVideo(String mobileVideo) {
        this.mobileVideo = mobileVideo;
    }

    public String getUploadid() {
        return uploadid;
    }

    public void setUploadid(String uploadid) {
        this.uploadid = uploadid;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserSource() {
        return userSource;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public String getUserDiamond() {
        return userDiamond;
    }

    public void setUserDiamond(String userDiamond) {
        this.userDiamond = userDiamond;
    }

    public String getFavor() {
        return favor;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public String getBuyType() {
        // A missing buy_type key leaves "" and a JSON null leaves null, and both return "free";
        // any other value, including one made only of spaces, is returned unchanged. Callers
        // therefore never get null or "" from here, though getBuyType in Song and SongResult can
        // return null.
        return buyType == null || buyType.equals("") ? "free" : buyType;
    }

    public void setBuyType(String buyType) {
        // Stores the argument as is, null or "" included; the substitution happens only on read,
        // so the field itself may still be empty.
        this.buyType = buyType;
    }

    public String getPromotestatus() {
        return promotestatus;
    }

    public void setPromotestatus(String promotestatus) {
        this.promotestatus = promotestatus;
    }

    public String getDeleystatus() {
        return deleystatus;
    }

    public void setDeleystatus(String deleystatus) {
        this.deleystatus = deleystatus;
    }

    public String getPromotioncost() {
        return promotioncost;
    }

    /**
     * Costs are stored as strings and returned as received; any arithmetic needs parsing, and an
     * absent key yields null.
     */
    public void setPromotioncost(String promotioncost) {
        this.promotioncost = promotioncost;
    }

    public String getDelaycost() {
        return delaycost;
    }

    public void setDelaycost(String delaycost) {
        this.delaycost = delaycost;
    }

    public String getPromoteDate() {
        return promoteDate;
    }

    public void setPromoteDate(String promoteDate) {
        this.promoteDate = promoteDate;
    }

    public String getDeactiveDate() {
        return deactiveDate;
    }

    public void setDeactiveDate(String deactiveDate) {
        this.deactiveDate = deactiveDate;
    }

    public String getUserverif() {
        return this.userverif;
    }

    public void setUserverif(String userverif) {
        this.userverif = userverif;
    }

    public void setVideo(String video) {
        // Writes the capitalized field, which is the one bound to the "video" key.
        Video = video;
    }

    public String getVideo() {
        return Video;
    }

    public String getMobileVideoNonVocal() {
        return mobileVideoNonVocal;
    }

    public void setMobileVideoNonVocal(String mobileVideoNonVocal) {
        this.mobileVideoNonVocal = mobileVideoNonVocal;
    }
}
