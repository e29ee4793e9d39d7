/*
 * Models one song as Gson reads it from JSON: each field takes the value of the key in its
 * @SerializedName, and the accessors return it unchanged. Besides plain setters, most fields have
 * a with-method that sets the field and returns this same object, so a caller can build or adjust
 * a Song in one chained expression. All media fields are Strings taken as given; nothing here
 * loads, checks or combines them.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses the same JSON keys as SongResult, so Gson can read one payload into either type; only this
 * class has the chained with-methods.
 */
public class Song {

    /**
     * id is an Integer, not an int, so it is null when the key is absent or null in the JSON, and
     * unboxing it into an int then throws a NullPointerException.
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
     * songtime is text, not a number or duration, and nothing here parses it.
     */
    @SerializedName("songtime")
    @Expose
    private String songtime;
    @SerializedName("label_icon")
    @Expose
    private String labelIcon;
    /**
     * The video keys and their mobile_ counterparts are stored as separate strings; nothing here
     * picks one variant, so callers choose which getter to read, and a missing key simply reads as
     * null.
     */
    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("vocal")
    @Expose
    private String vocal;
    /**
     * vocal and non_vocal sit beside the video keys as independent strings; setting one never
     * clears or updates the others.
     */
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
     * favorite and buy_type have no default value, so they read as null when the server omits
     * them; getBuyType here applies no fallback, unlike Songlist.getBuyType.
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
        this.id = id;
    }

    /**
     * Sets the id and returns this object rather than a copy, so a chain such as new
     * Song().withId(5).withSongName(name) mutates and yields one instance.
     */
    public Song withId(Integer id) {
        this.id = id;
        return this;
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

    public Song withSingerName(String singerName) {
        this.singerName = singerName;
        return this;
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

    public Song withSongName(String songName) {
        this.songName = songName;
        return this;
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

    public Song withLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * songtime has only a getter and a setter, no with-method, so it cannot be set inside a withX
     * chain.
     */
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

    public Song withLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
        return this;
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

    public Song withVideo(String video) {
        this.video = video;
        return this;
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

    public Song withVocal(String vocal) {
        this.vocal = vocal;
        return this;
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

    public Song withNonVocal(String nonVocal) {
        this.nonVocal = nonVocal;
        return this;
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

    public Song withVideoOriginal(String videoOriginal) {
        this.videoOriginal = videoOriginal;
        return this;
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

    public Song withVideoNonVocal(String videoNonVocal) {
        this.videoNonVocal = videoNonVocal;
        return this;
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
     * The mobile fields mirror the three desktop video fields one to one, each with its own
     * getter, setter and with-method.
     */
    public Song withMobileVideo(String mobileVideo) {
        this.mobileVideo = mobileVideo;
        return this;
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

    public Song withMobileVideoOriginal(String mobileVideoOriginal) {
        this.mobileVideoOriginal = mobileVideoOriginal;
        return this;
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
     * Last of the with-methods; favorite and buyType below have only plain setters, which return
     * nothing.
     */
    public Song withMobileVideoNonVocal(String mobileVideoNonVocal) {
        this.mobileVideoNonVocal = mobileVideoNonVocal;
        return this;
    }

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
