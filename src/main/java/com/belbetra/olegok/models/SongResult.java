/*
 * Models a song as Gson reads it from JSON, with the same sixteen keys as Song but only plain
 * getters and setters, no chained with-methods. Each field takes the value of the key named in its
 * @SerializedName; nothing is parsed, defaulted or validated, so any key absent from the payload
 * leaves its field null.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A separate type from Song even though the fields match, so a Song cannot be passed where a
 * SongResult is expected; converting between them needs a field-by-field copy.
 */
public class SongResult {

    /**
     * id is boxed and can be null; comparing two ids with == compares Integer objects and can be
     * false for equal values outside the small cached range, so compare with equals.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("singer_name")
    @Expose
    private String singerName;
    @SerializedName("song_name")
    @Expose
    private String songName;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * songtime is kept as raw text; any arithmetic on a duration needs parsing by the caller.
     */
    @SerializedName("songtime")
    @Expose
    private String songtime;
    @SerializedName("label_icon")
    @Expose
    private String labelIcon;
    /**
     * The desktop and mobile video keys are held apart; a payload carrying only mobile_video
     * leaves video null, and no getter falls back from one to the other.
     */
    @SerializedName("video")
    @Expose
    private String video;
    /**
     * vocal and non_vocal are independent strings; setting one never touches the other.
     */
    @SerializedName("vocal")
    @Expose
    private String vocal;
    @SerializedName("non_vocal")
    @Expose
    private String nonVocal;
    @SerializedName("video_original")
    @Expose
    private String videoOriginal;
    @SerializedName("video_non_vocal")
    @Expose
    private String videoNonVocal;
    @SerializedName("mobile_video")
    @Expose
    private String mobileVideo;
    @SerializedName("mobile_video_original")
    @Expose
    private String mobileVideoOriginal;
    @SerializedName("mobile_video_non_vocal")
    @Expose
    private String mobileVideoNonVocal;
    /**
     * favorite and buy_type have no default value, so getBuyType returns null when the key is
     * missing, unlike Songlist.getBuyType, which returns "free".
     */
    @SerializedName("favorite")
    @Expose
    private String favorite;
    @SerializedName("buy_type")
    @Expose
    private String buyType;

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        // Plain assignment with no return value; chained construction is only available on Song.
        this.id = id;
    }

    /**
     *
     * @return
     * The singerName
     */
    public String getSingerName() {
        return singerName;
    }

    /**
     *
     * @param singerName
     * The singer_name
     */
    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    /**
     *
     * @return
     * The songName
     */
    public String getSongName() {
        return songName;
    }

    /**
     *
     * @param songName
     * The song_name
     */
    public void setSongName(String songName) {
        this.songName = songName;
    }

    /**
     *
     * @return
     * The label
     */
    public String getLabel() {
        return label;
    }

    /**
     *
     * @param label
     * The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getSongtime() {
        return songtime;
    }

    public void setSongtime(String songtime) {
        this.songtime = songtime;
    }

    /**
     *
     * @return
     * The labelIcon
     */
    public String getLabelIcon() {
        return labelIcon;
    }

    /**
     *
     * @param labelIcon
     * The label_icon
     */
    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    /**
     *
     * @return
     * The video
     */
    public String getVideo() {
        return video;
    }

    /**
     *
     * @param video
     * The video
     */
    public void setVideo(String video) {
        this.video = video;
    }

    /**
     *
     * @return
     * The vocal
     */
    public String getVocal() {
        return vocal;
    }

    /**
     *
     * @param vocal
     * The vocal
     */
    public void setVocal(String vocal) {
        this.vocal = vocal;
    }

    /**
     *
     * @return
     * The nonVocal
     */
    public String getNonVocal() {
        return nonVocal;
    }

    /**
     *
     * @param nonVocal
     * The non_vocal
     */
    public void setNonVocal(String nonVocal) {
        this.nonVocal = nonVocal;
    }

    /**
     *
     * @return
     * The videoOriginal
     */
    public String getVideoOriginal() {
        return videoOriginal;
    }

    /**
     *
     * @param videoOriginal
     * The video_original
     */
    public void setVideoOriginal(String videoOriginal) {
        this.videoOriginal = videoOriginal;
    }

    /**
     *
     * @return
     * The videoNonVocal
     */
    public String getVideoNonVocal() {
        return videoNonVocal;
    }

    /**
     *
     * @param videoNonVocal
     * The video_non_vocal
     */
    public void setVideoNonVocal(String videoNonVocal) {
        this.videoNonVocal = videoNonVocal;
    }

    /**
     *
     * @return
     * The mobileVideo
     */
    public String getMobileVideo() {
        return mobileVideo;
    }

    /**
     *
     * @param mobileVideo
     * The mobile_video
     */
    public void setMobileVideo(String mobileVideo) {
        this.mobileVideo = mobileVideo;
    }

    /**
     *
     * @return
     * The mobileVideoOriginal
     */
    public String getMobileVideoOriginal() {
        return mobileVideoOriginal;
    }

    /**
     *
     * @param mobileVideoOriginal
     * The mobile_video_original
     */
    public void setMobileVideoOriginal(String mobileVideoOriginal) {
        this.mobileVideoOriginal = mobileVideoOriginal;
    }

    /**
     *
     * @return
     * The mobileVideoNonVocal
     */
    public String getMobileVideoNonVocal() {
        return mobileVideoNonVocal;
    }

    /**
     *
     * @param mobileVideoNonVocal
     * The mobile_video_non_vocal
     */
    public void setMobileVideoNonVocal(String mobileVideoNonVocal) {
        this.mobileVideoNonVocal = mobileVideoNonVocal;
    }

    /**
     * The accessors for favorite and buyType return the stored value as is, null included.
     */
    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

}
