package com.belbetra.olegok.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.belbetra.olegok.ApiCallBack.RegisterCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.LoginActivity;
import com.belbetra.olegok.activities.MainActivity;
import com.belbetra.olegok.activities.RegisterActivity;
import com.belbetra.olegok.tasks.DownloadFileTask;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers: the login redirect, the session check, network state, the round avatar, the
 * camera picture's path and the songs whose DownloadFileTask is running.
 */
public class Functions {

    /**
     * Running download tasks by song id. DownloadFileTask adds itself in onPreExecute and removes
     * itself in onPostExecute.
     */
    private static HashMap<String, DownloadFileTask> downloadingSongs = new HashMap<>();

    private Context context;

    public Functions(Context context) {
        this.context = context;
    }

    /**
     * The session is gone: the login state is cleared as in MainActivity.doLogout, and the login
     * screen opens in a new task, so Back cannot return to a screen of the old session.
     */
    public void redirectLogin() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Const.IS_LOGGEDIN, false);
        editor.commit();
        LoginActivity.isLogin = false;
        RegisterActivity.isLogin = false;

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends the stored token to check_token.php. An "error" meta code shows a toast and restarts
     * MainActivity with tokenExpired=true, which logs the user out. Any other code, and a network
     * failure, leave the screen as it is.
     */
    public static void checkUserToken(final Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("USER_PROFILE", 0);
        String accessToken = pref.getString(Const.ACCESS_TOKEN, "");

        API api = App.retrofit.create(API.class);
        Call<RegisterCallBack> registerCallBackCall = api.userToken(accessToken);
        registerCallBackCall.enqueue(new Callback<RegisterCallBack>() {
            @Override
            public void onResponse(Call<RegisterCallBack> call, Response<RegisterCallBack> response) {
                if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                    Toast.makeText(activity, R.string.token_expire, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("tokenExpired", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainActivity.isUserTokenProper = true;
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<RegisterCallBack> call, Throwable t) {

            }
        });
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Loads the avatar at url into imageView as a circle, with the default icon until it arrives.
     */
    public static void getImageProfile(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(imageView);
    }

    /**
     * Saves the bitmap to the media store and returns its content uri.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * The file path behind a media store uri.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    public static void addDownloadingSong(String songId, DownloadFileTask task) {
        downloadingSongs.put(songId, task);
    }

    public static void removeDownloadingSong(String songId) {
        downloadingSongs.remove(songId);
    }

    public static boolean isSongDownloading(String songId) {
        return downloadingSongs.containsKey(songId);
    }

    /**
     * The running task for the song, or null when none runs.
     */
    public static DownloadFileTask getDownloadFileTask(String songId) {
        return downloadingSongs.get(songId);
    }
}
