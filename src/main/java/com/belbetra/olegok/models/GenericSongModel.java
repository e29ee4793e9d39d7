/*
 * Turns four different source records into one flat set of song strings and decides how a song is
 * offered to a user. Each constructor copies the same twelve values from its source, differing
 * only in the getter names used, and stores the strings unchanged; DownloadFileDetailModel later
 * trims the three file names. getStatus combines a DownloadFileDetailModel check with the user
 * level, the song's buyType and a list of paid song ids to return one Status.
 */
package com.belbetra.olegok.models;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class GenericSongModel implements Serializable {

    private String songId = "";
    private String songName = "";
    private String songArtist = "";
    private String songDuration = "";
    private String vocalFileName = "";
    private String nonVocalFileName = "";
    private String mobileVideoNonVocal = "";
    private String videoFileName = "";
    private String video = "";
    private String companyLogoUrl = "";
    private String favourite = "";
    private String buyType = "";

    /**
     * getId() is turned into text with toString, so the source id must be non-null; videoFileName
     * takes getMobileVideo, while getVideo goes to the separate video field.
     */
    public GenericSongModel(Song songModel) {
        songId = songModel.getId().toString();
        songName = songModel.getSongName();
        songArtist = songModel.getSingerName();
        songDuration = songModel.getSongtime();
        vocalFileName = songModel.getVocal();
        mobileVideoNonVocal = songModel.getMobileVideoNonVocal();
        nonVocalFileName = songModel.getNonVocal();
        videoFileName = songModel.getMobileVideo();
        video = songModel.getVideo();
        companyLogoUrl = songModel.getLabelIcon();
        favourite = songModel.getFavorite();
        buyType = songModel.getBuyType();

    }

    public GenericSongModel(SongResult songModel) {
        songId = songModel.getId().toString();
        songName = songModel.getSongName();
        songArtist = songModel.getSingerName();
        songDuration = songModel.getSongtime();
        vocalFileName = songModel.getVocal();
        nonVocalFileName = songModel.getNonVocal();
        mobileVideoNonVocal = songModel.getMobileVideoNonVocal();
        videoFileName = songModel.getMobileVideo();
        video = songModel.getVideo();
        companyLogoUrl = songModel.getLabelIcon();
        favourite = songModel.getFavorite();
        buyType = songModel.getBuyType();
    }

    /**
     * Songlist supplies its id through getSongid, which is stored as is without toString, and the
     * logo comes from getCompanyicon instead of getLabelIcon.
     */
    public GenericSongModel(Songlist songModel) {
        songId = songModel.getSongid();
        songName = songModel.getSongname();
        songArtist = songModel.getSinger();
        songDuration = songModel.getSongtime();
        vocalFileName = songModel.getVocal();
        nonVocalFileName = songModel.getNonVocal();
        mobileVideoNonVocal = songModel.getMobileVideoNonVocal();
        videoFileName = songModel.getMobileVideo();
        video = songModel.getVideo();
        companyLogoUrl = songModel.getCompanyicon();
        favourite = songModel.getFavorite();
        buyType = songModel.getBuyType();
    }

    /**
     * Reads every value through getSong(), which must return a non-null object with a non-null id.
     */
    public GenericSongModel(TmpSong songModel) {

        songId = songModel.getSong().getId().toString();
        songName = songModel.getSong().getSongName();
        songArtist = songModel.getSong().getSingerName();
        songDuration = songModel.getSong().getSongtime();
        vocalFileName = songModel.getSong().getVocal();
        nonVocalFileName = songModel.getSong().getNonVocal();
        mobileVideoNonVocal = songModel.getSong().getMobileVideoNonVocal();
        videoFileName = songModel.getSong().getMobileVideo();
        video = songModel.getSong().getVideo();
        companyLogoUrl = songModel.getSong().getLabelIcon();
        favourite = songModel.getSong().getFavorite();
        buyType = songModel.getSong().getBuyType();

    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongArtist() {
        return songArtist;
    }

    public void setSongArtist(String songArtist) {
        this.songArtist = songArtist;
    }

    public String getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(String songDuration) {
        this.songDuration = songDuration;
    }

    public String getVocalFileName() {
        return vocalFileName;
    }

    public void setVocalFileName(String vocalFileName) {
        this.vocalFileName = vocalFileName;
    }

    public String getNonVocalFileName() {
        return nonVocalFileName;
    }

    public void setNonVocalFileName(String nonVocalFileName) {
        this.nonVocalFileName = nonVocalFileName;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public enum Status {
        Locked,
        Unlocked,
        Downloaded
    }

    /**
     * Checks run in a fixed order and the first match wins: a valid download whose username equals
     * the given one gives Downloaded; a userLevel of super or VIP in any letter case gives
     * Unlocked; a buyType of exactly "free", or a songId present in paidSongIds, gives Unlocked;
     * anything else is Locked. Example: userLevel "vip", buyType "paid" and no download give
     * Unlocked at the second check; userLevel "basic", buyType "Free" and an unlisted id give
     * Locked, because the buyType comparison is case-sensitive.
     */
    public Status getStatus(String userLevel, ArrayList<String> paidSongIds, DownloadFileDetailModel downloadFileDetailModel, Context context, String username) {

        Log.d("checkmodeldata", "getStatus:getBuyType " + getBuyType());
        // paidSongIds must be non-null, since it is queried here for logging before any branch.
        Log.d("checkmodeldata", "getStatus:paidsongids " + paidSongIds.contains(getSongId()));

        // isValid runs before the username comparison, so its file checks and logging happen even
        // for another user's download; a null downloadFileDetailModel goes straight to the level
        // checks.
        if (downloadFileDetailModel != null && downloadFileDetailModel.isValid(context)&&downloadFileDetailModel.getUsername().equals(username))
            return Status.Downloaded;

        // userLevel must be non-null whenever this line is reached.
        if (userLevel.equalsIgnoreCase("super") || userLevel.equalsIgnoreCase("VIP"))
            return Status.Unlocked;

        // buyType must be non-null here. Together with the next check, this unlocks any free song
        // and any listed paid song, so a free song's presence in paidSongIds changes nothing.
        if (!getBuyType().equals("free") && paidSongIds.contains(getSongId())) {
            return Status.Unlocked;
        }
        if (getBuyType().equals("free")) {
            return Status.Unlocked;
        }

        return Status.Locked;
    }

    public String getVideo() {
        return video;
    }

    public String getMobileVideoNonVocal() {
        return mobileVideoNonVocal;
    }

    public void setMobileVideoNonVocal(String mobileVideoNonVocal) {
        this.mobileVideoNonVocal = mobileVideoNonVocal;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
