/*
 * Holds one JSON record of a song entry as plain strings: name, time, singer, company icon, link,
 * singer image and a brought value. Gson fills each field from the key in its SerializedName, and
 * the accessors pass values through unchanged, with no parsing or checks. Any key missing from the
 * JSON leaves its field null.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boughtlist {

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
    @SerializedName("songlink")
    @Expose
    private String songlink;
    /**
     * The JSON key is singer_img while the Java name is singerImg, so the field can be renamed
     * freely but the key string must keep matching the incoming JSON.
     */
    @SerializedName("singer_img")
    @Expose
    private String singerImg;
    @SerializedName("brought")
    @Expose
    private String brought;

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

    public String getSonglink() {
        return songlink;
    }

    public void setSonglink(String songlink) {
        this.songlink = songlink;
    }

    public String getSingerImg() {
        return singerImg;
    }

    public void setSingerImg(String singerImg) {
        this.singerImg = singerImg;
    }

    public String getBrought() {
        return brought;
    }

    public void setBrought(String brought) {
        this.brought = brought;
    }

}
