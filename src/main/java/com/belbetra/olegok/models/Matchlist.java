/*
 * Holds one JSON match record as Gson maps it: a numeric match id, descriptive and status strings,
 * song and upload details, and three nested lists of Matchscreen, Songlist and Top5list entries.
 * Accessors store or return fields directly with no parsing, so every value other than matchid and
 * the lists is a raw String.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also serializes the elements of all three lists, so every
 * Matchscreen, Songlist and Top5list it holds must be serializable for writeObject to succeed.
 */
public class Matchlist implements Serializable {

    /**
     * matchid is a boxed Integer, so it is null when the key is missing, while Musiclist keeps
     * matchid as a String; comparing the two needs a conversion.
     */
    @SerializedName("matchid")
    @Expose
    private Integer matchid;
    /**
     * The three lists start empty, so a record lacking those keys gives an empty list, not null.
     * The getters return the stored list itself, so changes made through them alter this object.
     */
    @SerializedName("matchscreen")
    @Expose
    private List<Matchscreen> matchscreen = new ArrayList<Matchscreen>();
    @SerializedName("matchdesc")
    @Expose
    private String matchdesc;
    @SerializedName("matchstatus")
    @Expose
    private String matchstatus;
    @SerializedName("matchrate")
    @Expose
    private String matchrate;
    @SerializedName("matchmark")
    @Expose
    private String matchmark;
    @SerializedName("matchdiamond")
    @Expose
    private String matchdiamond;
    @SerializedName("songname")
    @Expose
    private String songname;
    @SerializedName("singer")
    @Expose
    private String singer;
    /**
     * songid and uploadid are Strings here, while DataForAudioVideo holds uploadid as an Integer.
     */
    @SerializedName("songid")
    @Expose
    private String songid;
    @SerializedName("uploadid")
    @Expose
    private String uploadid;
    @SerializedName("songlink")
    @Expose
    private String songlink;
    @SerializedName("uldate")
    @Expose
    private String uldate;
    @SerializedName("songlist")
    @Expose
    private List<Songlist> songlist = new ArrayList<Songlist>();
    @SerializedName("top5list")
    @Expose
    private List<Top5list> top5list = new ArrayList<Top5list>();
    @SerializedName("matchname")
    @Expose
    private  String matchname;


    public Integer getMatchid() {
        return matchid;
    }

    public void setMatchid(Integer matchid) {
        this.matchid = matchid;
    }

    public List<Matchscreen> getMatchscreen() {
        return matchscreen;
    }

    public void setMatchscreen(List<Matchscreen> matchscreen) {
        this.matchscreen = matchscreen;
    }

    public String getMatchdesc() {
        return matchdesc;
    }

    public void setMatchdesc(String matchdesc) {
        this.matchdesc = matchdesc;
    }

    public String getMatchstatus() {
        return matchstatus;
    }

    public void setMatchstatus(String matchstatus) {
        this.matchstatus = matchstatus;
    }

    public String getMatchrate() {
        return matchrate;
    }

    public void setMatchrate(String matchrate) {
        this.matchrate = matchrate;
    }

    public String getMatchmark() {
        return matchmark;
    }

    public void setMatchmark(String matchmark) {
        this.matchmark = matchmark;
    }

    public String getMatchdiamond() {
        return matchdiamond;
    }

    public void setMatchdiamond(String matchdiamond) {
        this.matchdiamond = matchdiamond;
    }

    public String getSongname() {
        return songname;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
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

    public String getUldate() {
        return uldate;
    }

    public void setUldate(String uldate) {
        this.uldate = uldate;
    }

    public List<Songlist> getSonglist() {
        return songlist;
    }

    /**
     * Like the other list setters, this can replace the empty default with null, after which the
     * getter returns null.
     */
    public void setSonglist(List<Songlist> songlist) {
        this.songlist = songlist;
    }

    public List<Top5list> getTop5list() {
        return top5list;
    }

    public void setTop5list(List<Top5list> top5list) {
        this.top5list = top5list;
    }

    public String getMatchname() {
        return matchname;
    }

    public void setMatchname(String matchname) {
        this.matchname = matchname;
    }

}
