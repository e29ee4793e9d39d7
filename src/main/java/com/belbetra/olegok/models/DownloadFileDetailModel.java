package com.belbetra.olegok.models;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DownloadFileDetailModel implements Serializable {

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    private String songId = "";
    private String songName = "";
    private String songArtist = "";
    private String songDuration = "";
    private String vocalFileName = "";
    private String nonVocalFileName = "";
    private String mobileVideoNonVocal = "";
    private String videoFileName = "";
    private String video="";
    private String companyLogoUrl = "";
    private String favourite = "";
    /**
     * isValid treats exactly "true" as marked for deletion; any other value, including the "false"
     * written by the copy constructor, lets the file checks run.
     */
    private String pendingDelete = "";
    private GenericSongModel song;
    private int reorder = 0;
    /**
     * GenericSongModel.getStatus reports Downloaded only when this equals the username it is
     * given, and the copy constructor leaves it empty, so it has to be set through setUsername.
     */
    private String username = "";


    public DownloadFileDetailModel() {
    }

    /**
     * Each of the three file names from the model must be non-null. lastIndexOf returns -1 when
     * there is no slash, so adding 1 starts at 0 and keeps the whole name; "a/b/c.mp3" becomes
     * "c.mp3". The video and mobileVideoNonVocal strings are copied unchanged, pendingDelete
     * starts as "false", and reorder and username keep their defaults of 0 and empty.
     */
    public DownloadFileDetailModel(GenericSongModel model) {
        song = model;
        setSongId(model.getSongId());
        setSongName(model.getSongName());
        setSongArtist(model.getSongArtist());
        setSongDuration(model.getSongDuration());
        setCompanyLogoUrl(model.getCompanyLogoUrl());
        setFavourite(model.getFavourite());
        setVocalFileName(model.getVocalFileName().substring(model.getVocalFileName().lastIndexOf("/") + 1));
        setNonVocalFileName(model.getNonVocalFileName().substring(model.getNonVocalFileName().lastIndexOf("/") + 1));
        setVideoFileName(model.getVideoFileName().substring(model.getVideoFileName().lastIndexOf("/") + 1));
        setVideo(model.getVideo());
        setPendingDelete("false");
        setMobileVideoNonVocal(model.getMobileVideoNonVocal());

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

    public String getPendingDelete() {
        return pendingDelete;
    }

    public void setPendingDelete(String pendingDelete) {
        this.pendingDelete = pendingDelete;
    }

    public String getMobileVideoNonVocal() {
        return mobileVideoNonVocal;
    }

    public void setMobileVideoNonVocal(String mobileVideoNonVocal) {
        this.mobileVideoNonVocal = mobileVideoNonVocal;
    }

    public void setSong(GenericSongModel song) {
        this.song = song;
    }

    public GenericSongModel getSong() {
        return song;
    }

    /**
     * All three paths share the directory songs/<songId> under getFilesDir and differ only in the
     * stored file name; isValid, getDayLeft and removeFiles locate the files through these
     * methods.
     */
    public String getVocalDownloadFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/songs/" + getSongId() + "/" + getVocalFileName();
    }

    public String getVideoDownloadFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/songs/" + getSongId() + "/" + getVideoFileName();
    }

    public String getNonVocalDownloadFilePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/songs/" + getSongId() + "/" + getNonVocalFileName();
    }

    public int getReorder() {
        return reorder;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Each existing file gives its age in whole days since last modification, and a missing file
     * counts as 0. The largest age is capped at 3 and subtracted from 3. Example: video 1 day old,
     * vocal 2 days 5 hours old (truncated to 2) and non-vocal missing give a maximum of 2 and a
     * result of 1; any file 3 or more days old gives 0. A last-modified time in the future gives a
     * negative age, which can push the result above 3.
     */
    public int getDayLeft(Context context) {
        int value = 0;
        File videoFile = new File(getVideoDownloadFilePath(context));
        if (videoFile.exists()) {
            Date downloaddate = new Date(videoFile.lastModified());
            value = getDayDifference(downloaddate);
        }
        int value3 = 0;
        File vocalFile = new File(getVocalDownloadFilePath(context));
        if (vocalFile.exists()) {
            Date downloaddate = new Date(vocalFile.lastModified());

            value3 = getDayDifference(downloaddate);
        }

        int value4 = 0;
        File nonVocalFile = new File(getNonVocalDownloadFilePath(context));
        if (nonVocalFile.exists()) {
            Date downloaddate = new Date(nonVocalFile.lastModified());

            value4 = getDayDifference(downloaddate);
        }
        int maximum = Math.max(Math.max(value, value3), value4);
        int day = Math.min(maximum, 3);// check for only 3 days
        day = 3 - day;
        return day;
    }

    /**
     * Checks run in order: a pendingDelete of "true" returns false without touching the disk, then
     * all three files must exist, then getDayLeft must be non-zero. getDayLeft builds the same
     * paths again and reads each file's time separately.
     */
    public boolean isValid(Context context) {
        if (getPendingDelete().equals("true")) {
            return false;
        } else {
            File videoFile = new File(getVideoDownloadFilePath(context));
            Log.d("Path", "isFileExistVideo: " + videoFile.getAbsolutePath());
            File nonVocalFile = new File(getNonVocalDownloadFilePath(context));
            Log.d("Path", "isFileExistNonVocal: " + nonVocalFile.getAbsolutePath());
            File vocalFile = new File(getVocalDownloadFilePath(context));
            Log.d("Path", "isFileExistVocal: " + vocalFile.getAbsolutePath());
            if (videoFile.exists() && nonVocalFile.exists() && vocalFile.exists()) {

                if (getDayLeft(context) == 0) {
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        }
    }

    /**
     * Deletes each of the three files that currently exists, logging its path first; the
     * songs/<songId> directory and this object's fields, including pendingDelete, are left as they
     * are.
     */
    public void removeFiles( Context context) {
        File videoFile = new File(getVideoDownloadFilePath(context));
        if (videoFile.exists()) {
            Log.d("Path", "removeVideo: " + videoFile.getAbsolutePath());
            videoFile.delete();
        }
        File nonVocalFile = new File(getNonVocalDownloadFilePath(context));
        if (nonVocalFile.exists()) {
            Log.d("Path", "removeNonVocal: " + nonVocalFile.getAbsolutePath());
            nonVocalFile.delete();
        }
        File vocalFile = new File(getVocalDownloadFilePath(context));
        if (vocalFile.exists()) {
            Log.d("Path", "removeVocal: " + vocalFile.getAbsolutePath());
            vocalFile.delete();
        }
    }

    private int getDayDifference(Date downloadedDate) {
        Date currentDate = new Date(System.currentTimeMillis());
        long diff = getDateDiff(downloadedDate, currentDate, TimeUnit.DAYS);
        return safeLongToInt(diff);
    }

    private long getDateDiff(Date date1, Date date2, TimeUnit timeUnit) {
        long diffInMillies = date2.getTime() - date1.getTime();
        // TimeUnit.convert truncates toward zero, so 47 hours becomes 1 day, and a negative
        // difference smaller than a day becomes 0.
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns -1 for a value outside int range, which getDayLeft then handles like any other
     * negative age.
     */
    private int safeLongToInt(long l) {
        if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) l;
    }

}
