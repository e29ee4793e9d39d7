/*
 * Holds the CREATE TABLE statements that DatabaseHelper.onCreate runs, each built by joining table
 * and column names from DBConstant. The downloaded-song and recording tables store every field as
 * VARCHAR text apart from the autoincrement integer key, while the video quality table keeps two
 * integer settings that default to 0.
 */
package com.belbetra.olegok.db;

public class CreateDatabaseTable {
    /**
     * Reorder is declared VARCHAR, so SQLite gives the column text affinity and the numbers
     * DatabaseHelper writes there are stored as text.
     */
    public static final String CREATE_TABLE_DOWNLOAD_SONG = "create table " + DBConstant.TABLE_DOWNLOADED_SONG +
            " ( " +
            DBConstant.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            DBConstant.COLUMN_SONG_ID + " VARCHAR, " +
            DBConstant.COLUMN_SONG_NAME + " VARCHAR, " +
            DBConstant.COLUMN_SONG_ARTIST + " VARCHAR, " +
            DBConstant.COLUMN_SONG_DURATION + " VARCHAR, " +
            DBConstant.COLUMN_COMPANY_LOGO_URL + " VARCHAR, " +
            DBConstant.COLUMN_FAVOURITE + " VARCHAR, " +
            DBConstant.COLUMN_VOCAL_FILE_NAME + " VARCHAR, " +
            DBConstant.COLUMN_NON_VOCAL_FILE_NAME + " VARCHAR, " +
            DBConstant.COLUMN_VIDEO_FILE_NAME + " VARCHAR, " +
            DBConstant.COLUMN_PENDING_DELETE + " VARCHAR, " +
            DBConstant.COLUMN_REORDER + " VARCHAR, " +
            DBConstant.COLUMN_USERNAME + " VARCHAR);";

    /**
     * UploadId, RecordingUrl and UploadRef are the only columns that
     * DatabaseHelper.updateRecordingById rewrites after the insert.
     */
    public static final String CREATE_TABLE_RECORDING = "create table " + DBConstant.TABLE_RECORDING +
            " ( " +
            DBConstant.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            DBConstant.COLUMN_UPLOAD_ID + " VARCHAR," +
            DBConstant.COLUMN_SONG_ID + " VARCHAR, " +
            DBConstant.COLUMN_SONG_NAME + " VARCHAR, " +
            DBConstant.COLUMN_SONG_ARTIST + " VARCHAR, " +
            DBConstant.COLUMN_SONG_DURATION + " VARCHAR, " +
            DBConstant.COLUMN_COMPANY_LOGO_URL + " VARCHAR, " +
            DBConstant.COLUMN_RECORDING_FILE_NAME + " VARCHAR, " +
            DBConstant.COLUMN_RECORDING_URL + " VARCHAR, " +
            DBConstant.COLUMN_UPLOAD_REF + " VARCHAR);";

    /**
     * Both quality columns default to 0, so an insert that leaves one out stores 0 for it.
     */
    public static final String CREATE_TABLE_QUA = "create table " + DBConstant.TABLE_QUA +
            " ( " +
            DBConstant.QUA_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            DBConstant.QUA_USERNAME + " VARCHAR," +
            DBConstant.QUA_VIDEO_QUALITY + " INTEGER DEFAULT 0, " +
            DBConstant.QUA_VIDEO_RECORD_QUALITY + " INTEGER DEFAULT 0);";
}
