/*
 * Names the SQLite database, its schema version, and the tables and columns that
 * CreateDatabaseTable and DatabaseHelper share, so the schema and every query use the same
 * strings.
 */
package com.belbetra.olegok.db;

public class DBConstant {

    public static final String DATABASE_NAME = "Olegok";
    /**
     * SQLiteOpenHelper calls onUpgrade when this number is higher than the version stored in an
     * existing database file.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_DOWNLOADED_SONG = "DownloadedSong";
    public static final String TABLE_RECORDING = "Recording";

    public static final String TABLE_QUA="VideoQuality";

    /**
     * Serves as the name of the autoincrement primary key in both the DownloadedSong and Recording
     * tables.
     */
    public static final String COLUMN_ID = "columnId";
    public static final String COLUMN_SONG_ID = "SongId";
    public static final String COLUMN_SONG_NAME = "SongName";
    public static final String COLUMN_SONG_ARTIST = "SongArtist";
    public static final String COLUMN_SONG_DURATION = "SongDuration";
    public static final String COLUMN_COMPANY_LOGO_URL = "companyLogoUrl";
    public static final String COLUMN_FAVOURITE = "favourite";
    public static final String COLUMN_VOCAL_FILE_NAME = "VocalFileName";
    public static final String COLUMN_NON_VOCAL_FILE_NAME = "NonVocalFileName";
    public static final String COLUMN_VIDEO_FILE_NAME = "VideoFileName";
    public static final String COLUMN_USERNAME = "Username";
    public static final String COLUMN_PENDING_DELETE = "PendingDelete";
    public static final String COLUMN_REORDER = "Reorder";

    /**
     * An empty-string UploadId marks a recording as pending in
     * DatabaseHelper.checkPendingRecordingBySongId.
     */
    public static final String COLUMN_UPLOAD_ID = "UploadId";
    public static final String COLUMN_RECORDING_FILE_NAME = "RecordingFileName";
    public static final String COLUMN_RECORDING_URL = "RecordingUrl";
    public static final String COLUMN_UPLOAD_REF = "UploadRef";

    /**
     * Same string as COLUMN_ID, so the quality table's key column is also called columnId.
     */
    public static final String QUA_ID="columnId";
    public static final String QUA_USERNAME="UserName";
    public static final String QUA_VIDEO_QUALITY="Download_Video_Quality";
    public static final String QUA_VIDEO_RECORD_QUALITY="Video_Record_Quality";

}
