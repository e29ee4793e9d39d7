/*
 * Downloads a song's video, vocal and non-vocal files one after another on a background thread,
 * showing a combined percentage in a TextView and swapping an ImageView's icon. onPreExecute
 * registers the task with Functions under the song id and onPostExecute removes it; in between,
 * updateControls can move the display to new views. After the downloads, the model's isValid
 * decides the outcome: on success the model is saved through DatabaseHelper, the song id leaves
 * the user's paid-ids preference and an optional listener gets the file paths. downloadSongCounter
 * is a separate Retrofit request that shows the server's message.
 */
package com.belbetra.olegok.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belbetra.olegok.ApiCallBack.SongDownloadCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.myinterface.downLoadTaskComplete;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.SongAdapterHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadFileTask extends AsyncTask<String, String, String> {

    private static final String TAG = "DownloadFileTask";

    DatabaseHelper db;
    private Context context;
    private ImageView buttonView;
    private TextView tvDownloadSongProgress;
    private DownloadFileDetailModel downloadFileDetailModel;
    private SongAdapterHelper.RefreshList refreshList;
    /**
     * Static, so the value set by the seven-argument constructor applies to every instance created
     * afterwards as well; the five-argument constructor leaves it as it is, and "other" selects
     * one icon set while any other value selects the alternate set.
     */
    public static String from = "other";
    String username, accessToken;
    /**
     * Becomes true when any of the three downloads follows a redirect, so onPostExecute writes the
     * renamed files back to the database.
     */
    private boolean isProcessedHttpRedirect = false;

    /**
     * Stays null with the five-argument constructor; onPostExecute checks for null before calling
     * it.
     */
    downLoadTaskComplete downLoadTaskCompleteListner;

    /**
     * Reads the username and access token from the "USER_PROFILE" preferences, each defaulting to
     * an empty string when missing; the username selects the video quality in doInBackground.
     */
    public DownloadFileTask(Context context, DownloadFileDetailModel downloadFileDetailModel, ImageView buttonView, TextView tvDownloadSongProgress, SongAdapterHelper.RefreshList refreshList) {
        this.downloadFileDetailModel = downloadFileDetailModel;
        this.context = context;
        this.buttonView = buttonView;
        this.tvDownloadSongProgress = tvDownloadSongProgress;
        this.refreshList = refreshList;

        SharedPreferences pref = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        this.username = pref.getString(Const.USERNAME, "");
        this.accessToken = pref.getString(Const.ACCESS_TOKEN, "");

        db = new DatabaseHelper(context);
    }

    /**
     * Like the five-argument constructor, but also sets the shared static from and the listener
     * that onPostExecute notifies on success.
     */
    public DownloadFileTask(Context context, DownloadFileDetailModel downloadFileDetailModel, ImageView buttonView, TextView tvDownloadSongProgress, SongAdapterHelper.RefreshList refreshList, String from, downLoadTaskComplete downLoadTaskComplete) {
        this.downloadFileDetailModel = downloadFileDetailModel;
        this.context = context;
        this.buttonView = buttonView;
        this.tvDownloadSongProgress = tvDownloadSongProgress;
        this.refreshList = refreshList;

        SharedPreferences pref = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        this.accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        this.username = pref.getString(Const.USERNAME, "");
        db = new DatabaseHelper(context);

        DownloadFileTask.from = from;
        downLoadTaskCompleteListner = downLoadTaskComplete;

    }


    /**
     * Lets a running download move to new views, for example after a list row is rebound; later
     * progress updates and onPostExecute write to these views, and the current percentage text is
     * kept, not reset.
     */
    public void updateControls(ImageView buttonView, TextView tvDownloadSongProgress) {
        Log.d(TAG, "updateControls: " + from);
        this.buttonView = buttonView;
        this.tvDownloadSongProgress = tvDownloadSongProgress;
        if (from.equals("other")) {
            buttonView.setImageResource(R.drawable.ic_downloading_song);

        } else {
            buttonView.setImageResource(R.drawable.ic_downloading_song_new);
        }
        tvDownloadSongProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (from.equals("other")) {
            buttonView.setImageResource(R.drawable.ic_downloading_song);

        } else {
            buttonView.setImageResource(R.drawable.ic_downloading_song_new);

        }
        tvDownloadSongProgress.setVisibility(View.VISIBLE);
        tvDownloadSongProgress.setText("0%");

        // Registers this task under the song id before any download starts; onPostExecute removes
        // the entry again on both success and failure.
        Functions.addDownloadingSong(downloadFileDetailModel.getSongId(),this);

        Log.d(TAG, "download startRecording: " + downloadFileDetailModel.getSongId());

    }

    @Override
    protected String doInBackground(String... f_url) {

        // A stored video quality of 1 for this user downloads the song's getVideo() address; any
        // other value downloads getVideoFileName() instead, into the same local video path.
        if (db.getVideoQuality(username) == 1) {
            Log.d(TAG, "doInBackground: " + downloadFileDetailModel.getSong().getVideo());
            download(0, FileType.VIDEO, downloadFileDetailModel.getSong().getVideo(), downloadFileDetailModel.getVideoDownloadFilePath(context));

        } else {
            Log.d(TAG, "doInBackground: " + downloadFileDetailModel.getSong().getVideoFileName());
            download(0, FileType.VIDEO, downloadFileDetailModel.getSong().getVideoFileName(), downloadFileDetailModel.getVideoDownloadFilePath(context));

        }

        // The three downloads run in sequence. A failure in one is logged and the next file
        // still runs; overall success is judged later by isValid.
        download(1, FileType.VOCAL, downloadFileDetailModel.getSong().getVocalFileName(), downloadFileDetailModel.getVocalDownloadFilePath(context));

        // The non-vocal file is the third download, so its progress index of 2 maps it onto the
        // 66–99 range of the overall percentage.
        download(2, FileType.NON_VOCAL, downloadFileDetailModel.getSong().getNonVocalFileName(), downloadFileDetailModel.getNonVocalDownloadFilePath(context));

        // The return value is not used for the outcome; onPostExecute judges success from the
        // files through isValid.
        return null;
    }

    /**
     * progressCounter places this file's progress within the overall percentage (0, 1 or 2 for a
     * third each), and fileType picks which model file name changes when a redirect is followed.
     */
    private void download(int progressCounter, FileType fileType, String remoteUrl, String filePath) {
        Log.d(TAG, "remoteUrl: " + remoteUrl + " - localPath: " + filePath);
        Log.d(TAG, "download: doInBackground");
        InputStream inputStream = null;
        OutputStream os = null;
        HttpURLConnection c = null;
        try {
            File localFileObject = new File(filePath);
            // The parent directory must exist before FileOutputStream opens the file, otherwise
            // the open fails and the download lands in the catch block.
            if (localFileObject.getParentFile() != null && !localFileObject.getParentFile().exists()) {
                localFileObject.getParentFile().mkdirs();
            }

            URL url = new URL(remoteUrl);
            c = (HttpURLConnection) url.openConnection();

            c.connect();

            // Redirects the connection did not follow itself come back as 301, 302 or 303; each
            // one is followed by hand until another status arrives, and a missing Location header
            // makes new URL throw, which lands in the catch.
            while (checkNeedHttpRedirect(c.getResponseCode())) {
                isProcessedHttpRedirect = true;
                String newUrl = c.getHeaderField("Location");
                c.disconnect();
                url = new URL(newUrl);
                c = (HttpURLConnection) url.openConnection();
                c.connect();
                Log.d(TAG, "Redirect to URL : " + newUrl);

                // The last path segment of the redirect address becomes the local file name, e.g.
                // a Location ending in "/media/abc.mp4" gives "abc.mp4", and filePath is rebuilt
                // from the model so the file is saved under that name.
                if (newUrl != null && newUrl.contains("/")) {
                    String newFilename = newUrl.substring( newUrl.lastIndexOf("/") + 1, newUrl.length() );
                    Log.d(TAG, "Redirected newFilename: " + newFilename);

                    if (FileType.VIDEO.equals(fileType)) {
                        downloadFileDetailModel.setVideoFileName(newFilename);
                        filePath = downloadFileDetailModel.getVideoDownloadFilePath(context);
                    } else if (FileType.VOCAL.equals(fileType)) {
                        downloadFileDetailModel.setVocalFileName(newFilename);
                        filePath = downloadFileDetailModel.getVocalDownloadFilePath(context);
                    } else if (FileType.NON_VOCAL.equals(fileType)) {
                        downloadFileDetailModel.setNonVocalFileName(newFilename);
                        filePath = downloadFileDetailModel.getNonVocalDownloadFilePath(context);
                    }
                    Log.d(TAG, "Redirected new localPath: " + filePath);
                }
            }

            // This is the length of the final response and the denominator for the percent.
            // The body is then read from c itself.
            int lenghtOfFile = c.getContentLength();

            // download the file
            inputStream = new BufferedInputStream(c.getInputStream(), 8192);

            // Opened only after the redirect loop, so the file is created at the final, possibly
            // renamed, path.
            os = new FileOutputStream(filePath);

            byte data[] = new byte[1024];

            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                int progressPercent;
                // each of the three files takes a third of the overall progress
                progressPercent = lenghtOfFile > 0 ? (int) ((total * 100) / lenghtOfFile) : 0;
                // Each file adds a third to the overall figure: with index 1 and half of the vocal
                // file read, this gives 1 × 33 + 50 / 3 = 33 + 16 = 49. When the length is unknown
                // (-1) only the index part, 0, 33 or 66, is shown, and the highest value reached
                // is 66 + 33 = 99.
                publishProgress("" + (progressCounter * 33 + (progressPercent / 3)));
                // write data to file
                os.write(data, 0, count);
            }

            os.flush();
            Log.d(TAG, "download: Song Downloaded ");

        } catch (Exception e) {
            // Errors are logged, and a partially written file is deleted. isValid decides the
            // outcome afterwards.
            Log.e(TAG, "download failed", e);
            // os is non-null only once the output file has been opened, so only then is there a
            // partial file to delete; a failure before that leaves nothing on disk.
            if (os != null) {
                new File(filePath).delete();
            }

        } finally {
            // Streams are closed on every path, success or failure; an error while closing is
            // ignored so the connection below is still disconnected.
            try {
                if (os != null)
                    os.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }
            if (c != null)
                c.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // Runs on the UI thread with the value built in download, writing it to whichever view
        // updateControls set last.
        tvDownloadSongProgress.setText(progress[0] + "%");
    }

    @Override
    protected void onPostExecute(String file_url) {
        // Unregistering comes first so the song is no longer listed as downloading whichever
        // branch follows.
        Functions.removeDownloadingSong(downloadFileDetailModel.getSongId());
        tvDownloadSongProgress.setVisibility(View.GONE);
        SharedPreferences pref = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = pref.getString(Const.USERNAME, "");

        // Success depends only on the model's isValid check, not on whether each download call
        // raised an exception.
        if (downloadFileDetailModel.isValid(context)) {

            DatabaseHelper db = new DatabaseHelper(context);

            // Redirects changed the stored file names in the model, so the record is updated
            // before the lookup below.
            if (isProcessedHttpRedirect) {
                // Update file names when http redirected
                db.updateDownloadFileModelBySongId(downloadFileDetailModel);
            }

            // An existing record for this song id is updated; otherwise a new one is inserted
            // under the current username.
            DownloadFileDetailModel detailModel = db.getDownloadFileModelBySongId(downloadFileDetailModel.getSongId());

            if (detailModel != null) {
                db.updateDownloadFileModelBySongId(downloadFileDetailModel);
                Log.d(TAG, "onPostExecute: update");

            } else {
                db.insertDownloadFileModel(downloadFileDetailModel, username);
                Log.d(TAG, "onPostExecute: insert");

            }
            db.close();
            Functions.removeDownloadingSong(downloadFileDetailModel.getSongId());

            // The paid ids are a comma-joined list stored per user under PAID_SONG_IDS plus "_"
            // plus username; e.g. "12,34,56" with song 34 downloaded becomes "12,56". An empty
            // preference splits into one empty item, so nothing is removed.
            String jsons = pref.getString(Const.PAID_SONG_IDS + "_" + username, "");
            List<String> items = new ArrayList<String>(Arrays.asList(jsons.split(",")));
            if (items.contains(downloadFileDetailModel.getSongId())) {
                Log.d(TAG, "onPostExecute: remove ids......");
                items.remove(downloadFileDetailModel.getSongId());
                SharedPreferences.Editor edit = pref.edit();
                edit.putString(Const.PAID_SONG_IDS + "_" + username, TextUtils.join(",", items));
                edit.commit();
            }
            // With "other" the button shows the sing icon and no listener is called; any other
            // value shows a white portrait icon and sends the listener a Bundle with the three
            // local paths, song id, song name, artist and logo address.
            if (from.equals("other")) {
                buttonView.setImageResource(R.drawable.ic_sing_song);
            } else {
                buttonView.setImageResource(R.drawable.ic_freesinging_portrait);
                buttonView.setColorFilter(Color.WHITE);
                if (downLoadTaskCompleteListner != null) {
                    Bundle b = new Bundle();
                    b.putString("VideoPath", downloadFileDetailModel.getVideoDownloadFilePath(context));
                    b.putString("NonVocalPath", downloadFileDetailModel.getNonVocalDownloadFilePath(context));
                    b.putString("VocalPath", downloadFileDetailModel.getVocalDownloadFilePath(context));
                    b.putString("Songid", downloadFileDetailModel.getSongId());
                    b.putString("Songname", downloadFileDetailModel.getSongName());
                    b.putString("Singername", downloadFileDetailModel.getSongArtist());
                    b.putString("CompanyLogoUrl", downloadFileDetailModel.getCompanyLogoUrl());
                    downLoadTaskCompleteListner.downloadSongCompleted(b);
                }

            }
            Log.d(TAG, "download complete: " + downloadFileDetailModel.getSongId());
        } else {
            // On failure the toast appears and the button goes back to the download icon of the
            // matching set, letting the user start again.
            Toast.makeText(context, "未能完成下載", Toast.LENGTH_LONG).show();
            Log.d(TAG, "download incomplete: " + downloadFileDetailModel.getSongId());
            if (from.equals("other")) {
                buttonView.setImageResource(R.drawable.ic_download_song);
            } else {
                buttonView.setImageResource(R.drawable.ic_download_song_new);

            }
        }

        // The list is refreshed after both success and failure so the rows show the new state.
        if (refreshList != null) {
            refreshList.refreshList();
        }
    }

    private enum FileType {
        VIDEO, VOCAL, NON_VOCAL
    }

    /**
     * Shows a progress dialog, sends a Retrofit downloadSong request with the access token,
     * username, song and singer names, and dismisses the dialog on response or failure; a toast
     * with the server message appears only for HTTP 200 whose meta code is "RESP_OKAY".
     */
    public void downloadSongCounter(final String songName, String singerName) {

        final Dialog dialog = ProgressDialog.show(context, "", "Please Wait...");
        dialog.show();

        API apiAuthenticator = App.retrofit.create(API.class);
        Log.d(TAG, "downloadSongCounter: " + username + "...." + songName + "....." + singerName);
        Call<SongDownloadCallBack> songDownloadCallBack = apiAuthenticator.downloadSong(accessToken, username, songName, singerName);
        songDownloadCallBack.enqueue(new Callback<SongDownloadCallBack>() {
            @Override
            public void onResponse(Call<SongDownloadCallBack> call, Response<SongDownloadCallBack> response) {
                dialog.dismiss();
                Log.d(TAG, "onResponse: " + response.code());
                Log.d(TAG, "onResponse: DOWNLOAD SONG..." + new Gson().toJson(response.body()));
                if (response.code() == 200) {
                    if (response != null && response.body().getMeta().getCode().equals("RESP_OKAY")) {
                        Toast.makeText(context, "" + response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<SongDownloadCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }



    /**
     * True only for 302, 301 and 303; 200 and every other code end the redirect loop in download,
     * and an error status then makes getInputStream throw into its catch block.
     */
    private boolean checkNeedHttpRedirect( int httpStatusCode ) {
        boolean result = false;
        if (httpStatusCode != HttpURLConnection.HTTP_OK) {
            result = (httpStatusCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || httpStatusCode == HttpURLConnection.HTTP_MOVED_PERM
                    || httpStatusCode == HttpURLConnection.HTTP_SEE_OTHER);
        }

        return result;
    }
}
