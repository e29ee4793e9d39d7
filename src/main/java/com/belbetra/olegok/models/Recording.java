package com.belbetra.olegok.models;

import java.io.File;

/**
 * A saved take, one row of the local Recording table. recordingFileName is the absolute path of
 * the copy under <filesDir>/recordings. uploadId is "" until the take is uploaded. statusOnServer
 * is not stored in the table.
 */
public class Recording {

    private int id;
    private String uploadId = "";
    private String songId = "";
    private String songName = "";
    private String songArtist = "";
    private String songDuration = "";
    private String companyLogoUrl = "";
    private String recordingFileName = "";
    private String recordingUrl = "";
    private String refname = "";
    private String statusOnServer = "";

    public Recording() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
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

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public String getRecordingFileName() {
        return recordingFileName;
    }

    public void setRecordingFileName(String recordingFileName) {
        this.recordingFileName = recordingFileName;
    }

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public void setRecordingUrl(String recordingUrl) {
        this.recordingUrl = recordingUrl;
    }

    public String getRefname() {
        return refname;
    }

    public void setRefname(String refname) {
        this.refname = refname;
    }

    public String getStatusOnServer() {
        return statusOnServer;
    }

    public void setStatusOnServer(String statusOnServer) {
        this.statusOnServer = statusOnServer;
    }

    /**
     * Deletes the local copy of the take, if there is one. The database row is left to the caller.
     */
    public void removeFile() {
        if (recordingFileName != null && !recordingFileName.equals("")) {
            File file = new File(recordingFileName);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
