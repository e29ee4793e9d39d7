/*
 * Keeps the app's SQLite store in three tables: downloaded songs per user, recordings with their
 * upload details, and per-user video quality settings. Most public methods open the database
 * through SQLiteOpenHelper, run one parameterised query or write, and close it again. getMaxOrder
 * and isUserAvail run inside insertDownloadFileModel and setVideoQuality, where SQLiteOpenHelper
 * hands back the same cached database, and the caller's close ends it. Cursor rows become models
 * through parseDownloadModel and parseRecording. Song rows are matched by song id alone in
 * updates, deletes and reordering, so those reach that song for every username; only
 * getDownloadFileModelList filters songs by user.
 */
package com.belbetra.olegok.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.Recording;

import java.util.ArrayList;

/**
 * The constructor fixes the file name and version from DBConstant; the file is first opened, and
 * created if needed, on the first getReadableDatabase or getWritableDatabase call.
 */
public class DatabaseHelper extends SQLiteOpenHelper {


    public DatabaseHelper(Context context) {
        super(context, DBConstant.DATABASE_NAME, null, DBConstant.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when no database file exists yet, creating the downloaded-song, recording and
        // video quality tables in that order.
        sqLiteDatabase.execSQL(CreateDatabaseTable.CREATE_TABLE_DOWNLOAD_SONG);
        sqLiteDatabase.execSQL(CreateDatabaseTable.CREATE_TABLE_RECORDING);
        sqLiteDatabase.execSQL(CreateDatabaseTable.CREATE_TABLE_QUA);

    }

    /**
     * It alters no table, so column changes in CreateDatabaseTable reach only newly created
     * databases even if DATABASE_VERSION is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /*
    STORAGE PATH
     */
    public static final String path = Environment.getExternalStorageDirectory().toString() + "/olegok/";

    // ===================================================================================================================
//    DOWNLOAD SONG TABLE METHODS
    // ===================================================================================================================

    /*
    INSERT DWONLOAD MODEL
     */
    public void insertDownloadFileModel(DownloadFileDetailModel model, String username) {
        // getMaxOrder is called below while this handle is open; it receives the same cached
        // database and does not close it, so the close after the insert ends both.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBConstant.COLUMN_SONG_ID, model.getSongId());
        contentValues.put(DBConstant.COLUMN_SONG_NAME, model.getSongName());
        contentValues.put(DBConstant.COLUMN_SONG_ARTIST, model.getSongArtist());
        contentValues.put(DBConstant.COLUMN_SONG_DURATION, model.getSongDuration());
        contentValues.put(DBConstant.COLUMN_COMPANY_LOGO_URL, model.getCompanyLogoUrl());
        contentValues.put(DBConstant.COLUMN_FAVOURITE, model.getFavourite());
        contentValues.put(DBConstant.COLUMN_VOCAL_FILE_NAME, model.getVocalFileName());
        contentValues.put(DBConstant.COLUMN_NON_VOCAL_FILE_NAME, model.getNonVocalFileName());
        contentValues.put(DBConstant.COLUMN_VIDEO_FILE_NAME, model.getVideoFileName());
        contentValues.put(DBConstant.COLUMN_PENDING_DELETE, model.getPendingDelete());
        // New songs go after the existing ones: Reorder is one more than the value getMaxOrder
        // finds across all users' rows, e.g. a found value of 3 gives 4 and an empty table gives
        // 1.
        contentValues.put(DBConstant.COLUMN_REORDER, getMaxOrder());
        contentValues.put(DBConstant.COLUMN_USERNAME, username);

        // No unique constraint covers song id or username, so inserting the same song twice stores
        // two rows.
        database.insert(DBConstant.TABLE_DOWNLOADED_SONG, null, contentValues);
        database.close();
    }

    /*
    GET LIST OF DOWNLOADED SONG FOR USER
     */
    public ArrayList<DownloadFileDetailModel> getDownloadFileModelList(String userName) {
        // String.valueOf turns a null userName into the text "null", which matches only rows
        // stored with that text.
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        ArrayList<DownloadFileDetailModel> earnedRingtoneModelList = new ArrayList<>();

        DownloadFileDetailModel model = null;

        String whereClause = DBConstant.COLUMN_USERNAME + "=?";

        // Sorting by Reorder ascending returns the user's songs in the sequence setReorder or
        // insertDownloadFileModel assigned.
        Cursor cursor = sqLiteDatabase.query(DBConstant.TABLE_DOWNLOADED_SONG, null,
                whereClause, new String[]{String.valueOf(userName)}, null, null, DBConstant.COLUMN_REORDER + " ASC");

        if (cursor != null) {
            // The count check keeps an empty result from being parsed, and moveToFirst is needed
            // because a fresh cursor sits before the first row; with no matches an empty list is
            // returned, not null.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    model = parseDownloadModel(cursor);
                    earnedRingtoneModelList.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        sqLiteDatabase.close();
        return earnedRingtoneModelList;
    }

    /*
    GET DOWNLOAD MODEL BY SONG ID
     */
    public DownloadFileDetailModel getDownloadFileModelBySongId(String songId) {
        SQLiteDatabase database = this.getReadableDatabase();
        DownloadFileDetailModel model = null;

        Cursor cursor = database.query(DBConstant.TABLE_DOWNLOADED_SONG, null, DBConstant.COLUMN_SONG_ID + "=?",
                new String[]{songId}, null, null, null);
        if (cursor != null) {
            // The song id is matched for all users, and a model is built only when exactly one row
            // matches, so no match or the same song saved for two users both give null.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                model = parseDownloadModel(cursor);
            }
            cursor.close();
        }
        database.close();
        return model;
    }

    /*
    UPDATE DOWNLOAD MODEL BY SONG ID
     */
    public void updateDownloadFileModelBySongId(DownloadFileDetailModel model) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Only these four columns change; name, artist, duration, logo, favourite, Reorder and
        // username keep their stored values.
        contentValues.put(DBConstant.COLUMN_PENDING_DELETE, model.getPendingDelete());
        contentValues.put(DBConstant.COLUMN_VOCAL_FILE_NAME, model.getVocalFileName());
        contentValues.put(DBConstant.COLUMN_NON_VOCAL_FILE_NAME, model.getNonVocalFileName());
        contentValues.put(DBConstant.COLUMN_VIDEO_FILE_NAME, model.getVideoFileName());

        // PendingDelete and the file names are written, for every row with this song id regardless of user.
        database.update(DBConstant.TABLE_DOWNLOADED_SONG, contentValues, DBConstant.COLUMN_SONG_ID + "=?",
                new String[]{model.getSongId()});
        database.close();
    }

    /*
    UPDATE DOWNLOAD MODEL FOR FAV UNFAV
     */
    public void updateDownloadFileModelForFavUnFav(DownloadFileDetailModel model, String songId) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Only the favourite flag is written, and the rows are chosen by the songId argument, not
        // by the model's own song id.
        contentValues.put(DBConstant.COLUMN_FAVOURITE, model.getFavourite());

        database.update(DBConstant.TABLE_DOWNLOADED_SONG, contentValues, DBConstant.COLUMN_SONG_ID + "=?",
                new String[]{songId});
        database.close();
    }

    /*
    CHECK PENDING RECORDING FOR SPECIFIC SONG - EMPTY UPLOAD ID
     */
    public boolean checkPendingRecordingBySongId(String songId) {
        boolean isPending = false;
        SQLiteDatabase database = this.getReadableDatabase();

        // True when any recording for the song has an upload id equal to the empty string; a NULL
        // upload id never satisfies = in SQL, so such rows are not counted.
        Cursor cursor = database.query(DBConstant.TABLE_RECORDING, null,
                DBConstant.COLUMN_SONG_ID + "=? and " + DBConstant.COLUMN_UPLOAD_ID + "=?",
                new String[]{songId, ""}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isPending = true;
            }
            cursor.close();
        }

        database.close();
        return isPending;
    }

    /*
    REMOVE DOWNLOADED SONG BY SONG ID
     */
    public void removeSongById(String songId) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Deletes every downloaded-song row with this song id, whatever its username; recording
        // rows for the song stay in place.
        database.delete(DBConstant.TABLE_DOWNLOADED_SONG, DBConstant.COLUMN_SONG_ID + "=?", new String[]{songId});
        database.close();
    }

    /*
    PARSE DOWNLOAD MODEL FOR SINGLE LINE
     */
    private DownloadFileDetailModel parseDownloadModel(Cursor cursor) {
        // The cursor must already sit on a row; columnId and Reorder are not copied into the
        // model.
        DownloadFileDetailModel model = new DownloadFileDetailModel();

        model.setSongId(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_ID)));
        model.setSongName(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_NAME)));
        model.setSongArtist(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_ARTIST)));
        model.setSongDuration(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_DURATION)));
        model.setCompanyLogoUrl(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_COMPANY_LOGO_URL)));
        model.setFavourite(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_FAVOURITE)));
        model.setVocalFileName(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_VOCAL_FILE_NAME)));
        model.setNonVocalFileName(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_NON_VOCAL_FILE_NAME)));
        model.setVideoFileName(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_VIDEO_FILE_NAME)));
        model.setUsername(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_USERNAME)));
        model.setPendingDelete(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_PENDING_DELETE)));

        return model;
    }

    // ===================================================================================================================
//    RECORDING TABLE METHODS
    // ===================================================================================================================

    /*
    INSERT RECORDING TO TABLE
     */
    public void insertRecording(Recording model) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Every column except columnId comes from the model; SQLite assigns columnId, which later
        // identifies the row in getRecordingById, removeRecordingById and updateRecordingById.
        contentValues.put(DBConstant.COLUMN_UPLOAD_ID, model.getUploadId());
        contentValues.put(DBConstant.COLUMN_SONG_ID, model.getSongId());
        contentValues.put(DBConstant.COLUMN_SONG_NAME, model.getSongName());
        contentValues.put(DBConstant.COLUMN_SONG_ARTIST, model.getSongArtist());
        contentValues.put(DBConstant.COLUMN_SONG_DURATION, model.getSongDuration());
        contentValues.put(DBConstant.COLUMN_COMPANY_LOGO_URL, model.getCompanyLogoUrl());
        contentValues.put(DBConstant.COLUMN_RECORDING_FILE_NAME, model.getRecordingFileName());
        contentValues.put(DBConstant.COLUMN_RECORDING_URL, model.getRecordingUrl());
        contentValues.put(DBConstant.COLUMN_UPLOAD_REF, model.getRefname());

        database.insert(DBConstant.TABLE_RECORDING, null, contentValues);
        database.close();
    }

    /*
    GET RECORDING LIST
     */
    public ArrayList<Recording> getRecordingList() {
        SQLiteDatabase database = this.getReadableDatabase();
        ArrayList<Recording> list = new ArrayList<Recording>();
        Recording model = null;

        // With no where clause and no ORDER BY, every recording is returned in whatever order
        // SQLite yields; an empty table gives an empty list.
        Cursor cursor = database.query(DBConstant.TABLE_RECORDING, null, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    model = parseRecording(cursor);
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        database.close();
        return list;
    }

    /*
    GET RECORDING BY ID
     */
    public Recording getRecordingById(String id) {
        SQLiteDatabase database = this.getReadableDatabase();
        Recording model = null;

        // SQLite applies the key column's integer affinity to the bound text, so the string "5"
        // finds the row whose columnId is 5; null is returned unless exactly one row matches.
        Cursor cursor = database.query(DBConstant.TABLE_RECORDING, null,
                DBConstant.COLUMN_ID + "=?", new String[]{id},
                null, null, null);
        if (cursor != null) {
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                model = parseRecording(cursor);
            }
            cursor.close();
        }
        database.close();
        return model;
    }

    /*
    REMOVE RECORDING BY ID
     */
    public void removeRecordingById(int id) {
        SQLiteDatabase database = this.getReadableDatabase();
        // Only the table row is deleted; the file named in RecordingFileName is not touched here.
        database.delete(DBConstant.TABLE_RECORDING, DBConstant.COLUMN_ID + "=?", new String[]{id + ""});
        database.close();
    }

    /*
    UPDATE RECORDING BY ID
     */
    public void updateRecordingById(Recording model) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBConstant.COLUMN_UPLOAD_ID, model.getUploadId());
        contentValues.put(DBConstant.COLUMN_RECORDING_URL, model.getRecordingUrl());
        contentValues.put(DBConstant.COLUMN_UPLOAD_REF, model.getRefname());

        // Only upload id, URL and ref are rewritten, on the row whose columnId equals
        // model.getId(); song details and file name stay as stored.
        database.update(DBConstant.TABLE_RECORDING, contentValues, DBConstant.COLUMN_ID + "=?",
                new String[]{Integer.toString(model.getId())});
        database.close();
    }

    /*
    PARSE RECORDING FOR SINGLE LINE
     */
    private Recording parseRecording(Cursor cursor) {
        Recording model = new Recording();

        // Unlike parseDownloadModel, the row id is copied, so the returned model can be passed
        // back to updateRecordingById or removeRecordingById.
        model.setId(cursor.getInt(cursor.getColumnIndex(DBConstant.COLUMN_ID)));
        model.setUploadId(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_UPLOAD_ID)));
        model.setSongId(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_ID)));
        model.setSongName(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_NAME)));
        model.setSongArtist(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_ARTIST)));
        model.setSongDuration(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_SONG_DURATION)));
        model.setCompanyLogoUrl(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_COMPANY_LOGO_URL)));
        model.setRecordingFileName(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_RECORDING_FILE_NAME)));
        model.setRecordingUrl(cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_RECORDING_URL)));
        // Every parsed recording gets this same fixed status; no column in the table holds a
        // server status.
        model.setStatusOnServer("not_upload");

        String ref = cursor.getString(cursor.getColumnIndex(DBConstant.COLUMN_UPLOAD_REF));
        // Turns the stored ref into a label: "ref#" in any letter case is kept as it is, any other
        // non-empty value gains the prefix, e.g. "A12" becomes "ref# A12", and null or empty
        // becomes "". Without braces, the first else pairs with the inner if and the last else
        // with the outer one.
        if (ref != null && !ref.equals(""))
            if (ref.equalsIgnoreCase("ref#"))
                model.setRefname(ref);
            else
                model.setRefname("ref# " + ref);
        else
            model.setRefname("");

        return model;
    }

    //get last order
    public int getMaxOrder() {
        int maxorder = 0;
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Sorts all users' rows by Reorder descending and limits the result to one row, so the
        // loop body runs at most once.
        Cursor c = sqLiteDatabase.query(DBConstant.TABLE_DOWNLOADED_SONG, null, null, null,
                null, null, DBConstant.COLUMN_REORDER + " DESC", "1");
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    maxorder = c.getInt(c.getColumnIndex(DBConstant.COLUMN_REORDER));
                } while (c.moveToNext());
            }
            c.close();
        } else {
            maxorder = 0;
        }
        Log.d("ORDER", "MAX ORDER" + maxorder);
        // Returns one past the value read: a found 3 gives 4, and an empty table leaves 0 and
        // gives 1. The database stays open because insertDownloadFileModel closes it.
        return maxorder + 1;
    }

    // set reorder
    public void setReorder(ArrayList<DownloadFileDetailModel> detailModels) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Numbers the songs 1, 2, 3 and so on by list position, e.g. a list of songs B then A
        // gives B the value 1 and A the value 2; each update reaches every row with that song id,
        // for all users.
        int order = 1;
        // One ContentValues is reused; each put replaces the previous Reorder value, so no other
        // column is ever sent.
        ContentValues update_song = new ContentValues();
        for (int j = 0; j < detailModels.size(); j++) {
            try {
                update_song.put(DBConstant.COLUMN_REORDER, "" + (order++));
                db.update(DBConstant.TABLE_DOWNLOADED_SONG, update_song, DBConstant.COLUMN_SONG_ID + "=?",
                        new String[]{String.valueOf(detailModels.get(j).getSongId())});
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        db.close();
    }

    //video quality of download & record

    //set Quality Of video
    public void setVideoQuality(String UserName, boolean ishigh) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        // High quality is stored as 1, anything else as 0.
        if (ishigh) {
            cv.put(DBConstant.QUA_VIDEO_QUALITY, 1);
        } else {
            cv.put(DBConstant.QUA_VIDEO_QUALITY, 0);
        }
        // isUserAvail gets the same cached database and leaves it open, so the update or insert
        // below still has an open handle.
        boolean isUserAvail = isUserAvail(UserName);
        if (isUserAvail) {

            db.update(DBConstant.TABLE_QUA, cv, DBConstant.QUA_USERNAME + "=?",
                    new String[]{String.valueOf(UserName)});
            db.close();
        } else {

            // A first-time user gets a new row with record quality 0, while the update branch
            // changes only the download quality and leaves record quality as stored.
            cv.put(DBConstant.QUA_USERNAME, UserName);
            cv.put(DBConstant.QUA_VIDEO_RECORD_QUALITY, 0);

            db.insert(DBConstant.TABLE_QUA, null, cv);
            db.close();

        }
    }

    //check user is avail or not
    public boolean isUserAvail(String UserName) {
        boolean isUserAvail = false;
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads every row and compares usernames in Java with equals, so matching is
        // case-sensitive and a null UserName throws NullPointerException as soon as a row exists.
        Cursor c = db.query(DBConstant.TABLE_QUA, null, null, null,
                null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    // Stops at the first matching row; the else branch only keeps the flag false
                    // while scanning.
                    if (UserName.equals(c.getString(c.getColumnIndex(DBConstant.QUA_USERNAME)))) {
                        isUserAvail = true;
                        break;
                    } else {
                        isUserAvail = false;
                    }
                } while (c.moveToNext());
            }
            c.close();
        }
        Log.d("TAG", "isUserAvail: " + UserName + "....." + isUserAvail);
        return isUserAvail;
    }

    //get download video quality...
    public int getVideoQuality(String UserName) {
        int videoQuality = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String WhereClause = DBConstant.QUA_USERNAME + "=?";
        // If several rows share the username, the loop keeps the last row's value, and 0 is
        // returned when the user has no row.
        Cursor c = db.query(DBConstant.TABLE_QUA, null, WhereClause, new String[]{String.valueOf(UserName)},
                null, null, null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    if (UserName.equals(c.getString(c.getColumnIndex(DBConstant.QUA_USERNAME)))) {
                        videoQuality = c.getInt(c.getColumnIndex(DBConstant.QUA_VIDEO_QUALITY));
                    }
                } while (c.moveToNext());
            }
            c.close();
        }
        Log.d("TAG", "getVideoQuality: " + UserName + "....." + videoQuality);
        return videoQuality;
    }

    //set video record quality
    public void setVideoRecordQuality(String UserName, int quality) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DBConstant.QUA_VIDEO_RECORD_QUALITY, quality);

        String WhereClause = DBConstant.QUA_USERNAME + "=?";
        // This is an update only: with no row for the user, zero rows change and the quality is
        // not saved; a row exists once setVideoQuality has run for that username.
        db.update(DBConstant.TABLE_QUA, cv, WhereClause, new String[]{String.valueOf(UserName)});
        db.close();

        Log.d("TAG", "setVideoRecordQuality: " + UserName + "....." + quality);
    }

    //getVideo record quality
    public int getVideoRecordQuality(String UserName) {
        int videoQuality = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String WhereClause = DBConstant.QUA_USERNAME + "=?";
        // Same lookup as getVideoQuality but reads the record-quality column; the result is 0 when
        // the user has no row, and a newly inserted row also holds 0.
        Cursor c = db.query(DBConstant.TABLE_QUA, null, WhereClause, new String[]{String.valueOf(UserName)},
                null, null, null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    if (UserName.equals(c.getString(c.getColumnIndex(DBConstant.QUA_USERNAME)))) {
                        videoQuality = c.getInt(c.getColumnIndex(DBConstant.QUA_VIDEO_RECORD_QUALITY));
                    }
                } while (c.moveToNext());
            }
            c.close();
        }
        Log.d("TAG", "getVideoRecordQuality: " + UserName + "....." + videoQuality);
        return videoQuality;
    }


}
