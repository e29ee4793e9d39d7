/*
 * Binds the controls of one song row (download or sing icon, lock, favourite heart and the row
 * itself) to actions chosen by the song's status. Each constructor reads a snapshot of the user
 * profile from the "USER_PROFILE" preferences (login flag, token, user level, paid song ids) and
 * loads the user's downloaded-file records from DatabaseHelper once. initSongControls is then
 * called per row: it works out the status from that snapshot, sets the icons and attaches click
 * listeners. The listeners open playback or practice screens, start a DownloadFileTask, show the
 * coin or VIP dialogs, or send Retrofit calls. The callbacks of those calls write back to the
 * preferences, the local database, the song model and the row's views. Because the login flag and
 * user level are read only at construction, a login or upgrade made later needs a new helper
 * before rows reflect it.
 */
package com.belbetra.olegok.utilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.AddToFavouriteSongCallBack;
import com.belbetra.olegok.ApiCallBack.BuySongCallBack;
import com.belbetra.olegok.ApiCallBack.RemoveFavouriteSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.MainActivity;
import com.belbetra.olegok.activities.ProfilePersonalUpgradeActivity;
import com.belbetra.olegok.activities.VideoPlayActivity;
import com.belbetra.olegok.activities.VideoRecordingPracticeActivity;
import com.belbetra.olegok.customdialogs.PayCoinForLockSongConfirmDialog;
import com.belbetra.olegok.customdialogs.UpgradeVIPConfirmDialog;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.tasks.DownloadFileTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongAdapterHelper {
    /**
     * Log tag shared by the Log.d calls of this class.
     */
    private static final String TAG = "SongAdapterHelper";
    /**
     * Defaults to "normal" and is replaced only by the constructor that takes a from string;
     * inside initSongControls the parameter of the same name shadows it.
     */
    String fromIntent = "normal";
    /**
     * Used to open preferences and the database, to start activities, and cast to FragmentActivity
     * to show dialogs.
     */
    private Context context;
    /**
     * Access token and username are sent with every favourite and purchase request.
     */
    private String token;
    private String username;
    /**
     * Defaults to "free" when the profile has no level; it is passed to GenericSongModel.getStatus
     * with the paid ids.
     */
    private String userLevel;
    /**
     * Read once at construction; every click listener checks it first, so a helper built while
     * logged out keeps treating the user as logged out.
     */
    private boolean isLogin;
    /**
     * Handed to each DownloadFileTask started from a row; null for the single-argument
     * constructor.
     */
    private RefreshList refreshListListener;
    /**
     * Told of the row position and the new flag, "1" or "0", only after the server confirms a
     * favourite change.
     */
    private FavoriteInterFace favoriteInterFace;
    /**
     * Called when a logged-out user taps a control or the server reports an unauthorized token;
     * when it is null those taps do nothing.
     */
    private LoginRegister loginRegisterListener;
    /**
     * Snapshot of the purchased song ids split from a comma-separated preference; the download
     * click and the purchase callback read the preference again instead of this list.
     */
    private ArrayList<String> paidSongIds;
    /**
     * Downloaded-file records for this username, searched by getDownlaoded to decide each row's
     * initial status.
     */
    private ArrayList<DownloadFileDetailModel> downloadedList;

    public interface RefreshList {
        void refreshList();
    }

    public interface FavoriteInterFace {
        void favoriteStatus(int pos, String favstatus);
    }

    public interface SongAdapterHelperCallback {
        void refreshHeader();
    }

    /**
     * Builds a helper with no listeners, so logged-out taps are ignored and downloads start
     * without a refresh listener.
     */
    public SongAdapterHelper(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // An empty default username still yields a usable key and database query, just one that
        // matches no stored user.
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        isLogin = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);
        // The key is per user, PAID_SONG_IDS + "_" + username. For example, a stored "12,34"
        // becomes the list ["12","34"], while an empty string splits into a list holding one empty
        // entry.
        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS+"_"+username, "");
        paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));

        // The database is read once and closed at once; downloads that finish later are not in
        // downloadedList until a new helper is made, so the row's first icons stay as they were.
        DatabaseHelper db = new DatabaseHelper(context);
        downloadedList = db.getDownloadFileModelList(username);
        db.close();
    }

    /**
     * Adds the list refresh listener that download tasks receive; there is still no login
     * listener.
     */
    public SongAdapterHelper(Context context, RefreshList refreshListListener) {
        this.context = context;
        this.refreshListListener = refreshListListener;
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        isLogin = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);
        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS+"_"+username, "");
        paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));

        DatabaseHelper db = new DatabaseHelper(context);
        downloadedList = db.getDownloadFileModelList(username);
        db.close();
    }

    /**
     * Adds the favourite listener and installs the default login listener, which sends the user to
     * the login screen.
     */
    public SongAdapterHelper(Context context, RefreshList refreshListListener, FavoriteInterFace favoriteInterFace) {
        this.context = context;
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        isLogin = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);
        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS+"_"+username, "");
        paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));

        this.loginRegisterListener = redirectToLogin(context);
        DatabaseHelper db = new DatabaseHelper(context);
        downloadedList = db.getDownloadFileModelList(username);
        db.close();
    }

    /**
     * Uses the caller's login listener as given, so passing null turns off every login redirect
     * from this helper.
     */
    public SongAdapterHelper(Context context, RefreshList refreshListListener, FavoriteInterFace favoriteInterFace, LoginRegister loginRegisterListener) {
        this.context = context;
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        this.loginRegisterListener = loginRegisterListener;
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        isLogin = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);
        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS + "_" + username, "");
        paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));
        DatabaseHelper db = new DatabaseHelper(context);
        downloadedList = db.getDownloadFileModelList(username);
        db.close();
    }

    /**
     * Same as the three-listener form with the default login redirect, and also stores from in the
     * fromIntent field.
     */
    public SongAdapterHelper(Context context, RefreshList refreshListListener, FavoriteInterFace favoriteInterFace, String from) {
        this.context = context;
        this.refreshListListener = refreshListListener;
        this.favoriteInterFace = favoriteInterFace;
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        isLogin = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);
        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS+"_"+username, "");
        paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));
        this.loginRegisterListener = redirectToLogin(context);
        DatabaseHelper db = new DatabaseHelper(context);
        downloadedList = db.getDownloadFileModelList(username);
        db.close();
        fromIntent = from;

    }

    /**
     * Sets up one row. The status is computed once here and captured by the row listener, while
     * the download icon listener computes it again on each tap. The fromIntent parameter, not the
     * field, decides whether a downloaded row opens practice mode. Call it on the main thread each
     * time a row is bound, since it replaces the listeners of views that may be reused.
     */
    public void initSongControls(final int pos, final GenericSongModel song, final ImageView ivDownload, final ImageView ivLock, final TextView tvSongPrice,
                                 final ImageView ivFavSong, final LinearLayout linearFavourite, final TextView tvDownloadProgress, LinearLayout row, String fromIntent) {
        // Looks up the downloaded record in the constructor's snapshot; null means the song is
        // treated as not downloaded.
        DownloadFileDetailModel model = getDownlaoded(song.getSongId());
        // Final so the row click listener below sees this bind-time value even after a purchase or
        // download changes the real state.
        final GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, model, context, username);

        // Locked: the download icon shows with the lock over it, and a tap on either leads to the
        // coin dialog or the VIP dialog.
        if (status == GenericSongModel.Status.Locked) {
            ivDownload.setVisibility(View.VISIBLE);
            ivDownload.setImageResource(R.drawable.ic_download_song);
            ivLock.setVisibility(View.VISIBLE);
        } else if (status == GenericSongModel.Status.Unlocked) {
            ivDownload.setVisibility(View.VISIBLE);
            ivDownload.setImageResource(R.drawable.ic_download_song);
            ivLock.setVisibility(View.GONE);

            // A download may have started from an earlier binding of the same song, so the running
            // task is found by song id rather than held by the row.
            if (Functions.isSongDownloading(song.getSongId())) {
                // DownloadFileTask.from is a static field shared by all tasks, so the icon style
                // follows the most recent setting there, not this row.
                if (DownloadFileTask.from.equals("other")) {
                    ivDownload.setImageResource(R.drawable.ic_downloading_processbtn);
                } else {
                    ivDownload.setImageResource(R.drawable.ic_downloading_song_new);
                }
                DownloadFileTask task = Functions.getDownloadFileTask(song.getSongId());
                // Reattaching the task to this row's views makes progress appear on the views now
                // showing this song; when the lookup returns null the icon simply stays in its
                // downloading state.
                if (task != null) {
                    task.updateControls(ivDownload, tvDownloadProgress);
                }

            } else {
                ivDownload.setImageResource(R.drawable.ic_download_song);
            }

        } else {
            ivDownload.setImageResource(R.drawable.ic_download_song);
            ivLock.setVisibility(View.INVISIBLE);
            ivDownload.setImageResource(R.drawable.ic_sing_song);
        }


        // A row tap does nothing when logged out, unlike the icon taps, which call the login
        // listener.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin) {
                    // Unlocked streams the song: VideoPlayActivity gets the remote file names, the
                    // whole model under "data", "other" as the source and an empty song_status.
                    if (status == GenericSongModel.Status.Unlocked) {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("VideoPath", song.getVideoFileName());
                        intent.putExtra("MobileVideoNonVocal", song.getMobileVideoNonVocal());
                        intent.putExtra("NonVocalPath", song.getNonVocalFileName());
                        intent.putExtra("VocalPath", song.getVocalFileName());
                        intent.putExtra("Songid", song.getSongId());
                        intent.putExtra("Songname", song.getSongName());
                        intent.putExtra("Singername", song.getSongArtist());
                        intent.putExtra("CompanyLogoUrl", song.getCompanyLogoUrl());
                        intent.putExtra("data", song);
                        intent.putExtra("from", "other");
                        intent.putExtra("song_status","");
                        // These are static fields of VideoPlayActivity, reset to 0 and -1 so
                        // values left by an earlier playback are not used for this song.
                        VideoPlayActivity.videoWhenStop = 0;
                        VideoPlayActivity.totalDur = -1;
                        context.startActivity(intent);

                    }
                    // This is a separate if, not an else-if, but the status has a single value, so
                    // at most one of the two launches runs.
                    if (status == GenericSongModel.Status.Downloaded) {
                        // Downloaded rows open practice from the row only when the caller passed
                        // "fav"; for any other value a row tap on a downloaded song does nothing.
                        if (fromIntent.equals("fav")) {
                            DatabaseHelper db = new DatabaseHelper(context);
                            // The record is fetched again from the database rather than from
                            // downloadedList, so its local file paths come from current data.
                            DownloadFileDetailModel dlModel = db.getDownloadFileModelBySongId(song.getSongId());

                            Intent intent = new Intent(context, VideoRecordingPracticeActivity.class);
                            intent.putExtra("VideoPath", dlModel.getVideoDownloadFilePath(context));
                            intent.putExtra("NonVocalPath", dlModel.getNonVocalDownloadFilePath(context));
                            intent.putExtra("VocalPath", dlModel.getVocalDownloadFilePath(context));
                            intent.putExtra("Songid", dlModel.getSongId());
                            intent.putExtra("Songname", dlModel.getSongName());
                            intent.putExtra("Singername", dlModel.getSongArtist());
                            intent.putExtra("CompanyLogoUrl", dlModel.getCompanyLogoUrl());
                            intent.putExtra("RecordingMode", "Audio");
                            intent.putExtra("from", "other");
                            context.startActivity(intent);
                        }

                    }
                }
            }
        });

        // A tap is ignored while this song is downloading. Otherwise the status is worked out
        // again from a fresh database record and freshly read paid ids, so a purchase saved by
        // apiCallBuySong unlocks the song here even though the row icons came from the older
        // snapshot.
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin) {
                    if (!Functions.isSongDownloading(song.getSongId())) {
                        DatabaseHelper db = new DatabaseHelper(context);
                        DownloadFileDetailModel dlModel = db.getDownloadFileModelBySongId(song.getSongId());
                        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                        // Read again because apiCallBuySong may have added ids since construction;
                        // the local list below shadows the field.
                        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS+"_"+username, "");
                        Log.d(TAG, "onClick: "+Paid_ids);
                        ArrayList<String> paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));
                        GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, dlModel, context, username);

                        // Locked: the coin dialog is offered. The balance is read when the dialog
                        // is built, not when it is confirmed.
                        if (status == GenericSongModel.Status.Locked) {
                            try {
                                Context context = SongAdapterHelper.this.context;
                                sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                                // The default "00" parses to 0, so a profile with no stored
                                // balance fails the coin check.
                                String coinStr = sharedPreferences.getString(Const.USER_COIN, "00");
                                final int coin = Integer.parseInt(coinStr);
                                // Dialogs need a FragmentActivity's fragment manager. With any
                                // other context the cast throws, the catch logs it, and no dialog
                                // appears.
                                final FragmentActivity activity = (FragmentActivity) context;
                                final PayCoinForLockSongConfirmDialog dialog = new PayCoinForLockSongConfirmDialog();
                                dialog.setArgs(song.getSongName(), song.getSongArtist());
                                dialog.setOnClickListener(new PayCoinForLockSongConfirmDialog.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        Log.d("TAGG", "onClick: coin : " + coin);

                                        // Ten coins is the minimum. For example, a stored balance
                                        // of "8" shows the toast and sends no request, while "10"
                                        // goes on to the purchase.
                                        if (coin < 10) {
                                            Toast.makeText(context, "Not enough token!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Refreshes the header counters through MainActivity's
                                            // static views and then starts the purchase, which
                                            // updates this row's lock, icon and price when it
                                            // succeeds.
                                            HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(context, MainActivity.tvUserDiamond, MainActivity.tvUserCoin, MainActivity.tvUserJudgeCount);
                                            headerValueUpdate.apiCallCheckJudgeCount();
                                            apiCallBuySong(context, ivDownload, ivLock, tvSongPrice, song.getSongId());
                                        }
                                    }
                                });
                                dialog.show(activity.getSupportFragmentManager(), "payForSongDialog");
                            } catch (ClassCastException e) {
                                Log.d(TAG, "Can't get the fragment manager with this");
                            }

                        } else if (status == GenericSongModel.Status.Unlocked) {
                            // Unlocked: a new task is built from the song model and given this
                            // row's views, so it can report progress and call the refresh
                            // listener.
                            DownloadFileDetailModel downloadFileDetailModel = new DownloadFileDetailModel(song);
                            new DownloadFileTask(context, downloadFileDetailModel, ivDownload, tvDownloadProgress, refreshListListener).execute();
                        } else {
                            Intent intent = new Intent(context, VideoRecordingPracticeActivity.class);
                            intent.putExtra("VideoPath", dlModel.getVideoDownloadFilePath(context));
                            intent.putExtra("NonVocalPath", dlModel.getNonVocalDownloadFilePath(context));
                            intent.putExtra("VocalPath", dlModel.getVocalDownloadFilePath(context));
                            intent.putExtra("Songid", dlModel.getSongId());
                            intent.putExtra("Songname", dlModel.getSongName());
                            intent.putExtra("Singername", dlModel.getSongArtist());
                            intent.putExtra("CompanyLogoUrl", dlModel.getCompanyLogoUrl());
                            intent.putExtra("RecordingMode", "Audio");
                            intent.putExtra("from", "other");
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // Logged out: the login listener decides what happens, and with a null
                    // listener the tap is ignored.
                    if (loginRegisterListener != null) {
                        loginRegisterListener.checkLogin();
                    }
                }
            }
        });

        // The lock tap always offers the VIP upgrade without checking the status; confirming opens
        // the upgrade screen with the coin value held in MainActivity.UserCoin.
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    try {
                        FragmentActivity activity = (FragmentActivity) context;
                        final UpgradeVIPConfirmDialog dialog = new UpgradeVIPConfirmDialog();
                        dialog.setOnClickListener(new UpgradeVIPConfirmDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, ProfilePersonalUpgradeActivity.class);
                                intent.putExtra("user_coin", MainActivity.UserCoin);
                                context.startActivity(intent);
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "upgradeVIPDialog");
                    } catch (ClassCastException e) {
                        Log.d(TAG, "Can't get the fragment manager with this");
                    }
                } else {
                    if (loginRegisterListener != null) {
                        loginRegisterListener.checkLogin();
                    }
                }
            }
        });

        // The heart follows the favourite flag of "0" or "1", ignoring case; any other value
        // leaves the image as it already was.
        if (song.getFavourite().equalsIgnoreCase("0")) {
            ivFavSong.setImageResource(R.drawable.ic_heart_white);
        } else if (song.getFavourite().equalsIgnoreCase("1")) {
            ivFavSong.setImageResource(R.drawable.ic_heart_red);
        }

        // Some row layouts pass no favourite container, and then no favourite listener is
        // attached.
        if (linearFavourite != null) {
            linearFavourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin) {
                        // The flag is read at tap time, and the callbacks update the model, so
                        // each confirmed change makes the next tap take the other branch.
                        if (song.getFavourite().equalsIgnoreCase("0")) {
                            // Fav
                            apiCallAddToFavourite(pos, context, ivFavSong, song, song.getSongId());
                        } else if (song.getFavourite().equalsIgnoreCase("1")) {
                            // UnFav
                            apiCallremoveFavourite(pos, context, ivFavSong, song, song.getSongId());
                        }
                    } else {
                        if (loginRegisterListener != null) {
                            loginRegisterListener.checkLogin();
                        }
                    }
                }
            });
        }


    }

    /**
     * Sends the add request, passing "singer" as the last argument. Retrofit delivers the callback
     * on the main thread, so views can be changed there. A 400 response is parsed from the error
     * body with Gson and its message shown. Otherwise a body with RESP_OKAY updates the database,
     * the model, the listener and the heart. An "error" code shows a toast or calls the login
     * listener only for two exact messages. Any other code shows the server's message.
     */
    private void apiCallAddToFavourite(final int pos, final Context context, final ImageView ivFav, final GenericSongModel song, final String SongId) {
        API api = App.retrofit.create(API.class);
        Call<AddToFavouriteSongCallBack> addToFavouriteSongCallBackCall = api.addToFavourite(token, username, SongId, "singer");
        addToFavouriteSongCallBackCall.enqueue(new Callback<AddToFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<AddToFavouriteSongCallBack> call, Response<AddToFavouriteSongCallBack> response) {
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<AddToFavouriteSongCallBack> adapter = gson.getAdapter(AddToFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            // The error body is parsed into the same callback type because the
                            // server sends the same meta structure with a 400 status.
                            AddToFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(context, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        // The update goes through a model that has only the favourite flag set,
                        // keyed by song id, so it changes only the stored record of a song that
                        // has one.
                        DatabaseHelper databaseHelper = new DatabaseHelper(context);
                        DownloadFileDetailModel fileDetailModel = new DownloadFileDetailModel();
                        fileDetailModel.setFavourite("1");
                        databaseHelper.updateDownloadFileModelForFavUnFav(fileDetailModel, SongId);
                        // Mutating the shared model keeps the flag right when this row is bound
                        // again and for the next tap.
                        song.setFavourite("1");
                        if (favoriteInterFace != null) {
                            favoriteInterFace.favoriteStatus(pos, "1");
                        }
                        ivFav.setImageResource(R.drawable.ic_heart_red);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        Log.d("TAG", "Song Details Response" + new Gson().toJson(response));
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(context, "Username added before", Toast.LENGTH_LONG).show();
                        }
                        // An expired or bad token sends the user to the login path, when a
                        // listener exists.
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                            if (loginRegisterListener != null) {
                                loginRegisterListener.checkLogin();
                            }

                        }

                    } else {
                        Toast.makeText(context, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            // A network failure gives no message and leaves the heart, model and database
            // unchanged.
            @Override
            public void onFailure(Call<AddToFavouriteSongCallBack> call, Throwable t) {

            }
        });
    }

    /**
     * Mirror of apiCallAddToFavourite for removal: the same handling of a 400 error body and of
     * meta codes, but success writes "0" to the database, model and listener and shows the white
     * heart.
     */
    private void apiCallremoveFavourite(final int pos, final Context context, final ImageView ivFav, final GenericSongModel song, final String SongId) {
        API api = App.retrofit.create(API.class);
        Call<RemoveFavouriteSongCallBack> removeFavouriteSongCallBackCall = api.removeFavourite(token, username, SongId, "singer");
        removeFavouriteSongCallBackCall.enqueue(new Callback<RemoveFavouriteSongCallBack>() {
            @Override
            public void onResponse(Call<RemoveFavouriteSongCallBack> call, Response<RemoveFavouriteSongCallBack> response) {
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RemoveFavouriteSongCallBack> adapter = gson.getAdapter(RemoveFavouriteSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            RemoveFavouriteSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(context, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        Log.d("TAG", "Remove Favourite Response" + new Gson().toJson(response));
                        DatabaseHelper databaseHelper = new DatabaseHelper(context);
                        DownloadFileDetailModel fileDetailModel = new DownloadFileDetailModel();
                        fileDetailModel.setFavourite("0");
                        // Keeps the stored downloaded record in step with the server, so screens
                        // that read favourites from the database agree.
                        databaseHelper.updateDownloadFileModelForFavUnFav(fileDetailModel, SongId);
                        song.setFavourite("0");
                        if (favoriteInterFace != null) {
                            favoriteInterFace.favoriteStatus(pos, "0");
                        }
                        ivFav.setImageResource(R.drawable.ic_heart_white);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        Log.d("TAG", "Remove Favourite Response" + new Gson().toJson(response));

                        if (response.body().getMeta().getMessage().equalsIgnoreCase("Username added before")) {
                            Toast.makeText(context, "Username added before", Toast.LENGTH_LONG).show();
                        }
                        if (response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                            if (loginRegisterListener != null) {
                                loginRegisterListener.checkLogin();
                            }

                        }

                    } else {
                        Toast.makeText(context, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }

            }

            // A failure is ignored here too, so the heart stays red and the flag stays "1".
            @Override
            public void onFailure(Call<RemoveFavouriteSongCallBack> call, Throwable t) {

            }
        });
    }

    /**
     * Buys one song with coins while a progress dialog blocks the screen; every result path
     * dismisses the dialog. On RESP_OKAY the row shows as unlocked, the balance the server returns
     * replaces the stored coins, and the id is added to the per-user paid list that the download
     * tap reads back.
     */
    private void apiCallBuySong(final Context context, final ImageView ivDownloadSong, final ImageView ivLock, final TextView tvSongPrice, final String song_id) {

            final Dialog dialog = ProgressDialog.show(context, "", "Please Wait...");
        dialog.show();
        final API api = App.retrofit.create(API.class);
        Call<BuySongCallBack> buySong = api.buySong(token, username, song_id);
        buySong.enqueue(new Callback<BuySongCallBack>() {
            @Override
            public void onResponse(Call<BuySongCallBack> call, Response<BuySongCallBack> response) {
                // Dismissed first so that no branch below, including a parse failure, leaves the
                // dialog on screen.
                dialog.dismiss();
                Log.d("TAG", "Response " + new Gson().toJson(response));
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<BuySongCallBack> adapter = gson.getAdapter(BuySongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            BuySongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            dialog.dismiss();
                            Toast.makeText(context, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        ivLock.setVisibility(View.INVISIBLE);
                        ivDownloadSong.setImageResource(R.drawable.ic_download_song);
                        tvSongPrice.setVisibility(View.INVISIBLE);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                        // The list is rebuilt from the preference, not the field, so ids bought
                        // through other helpers are kept. For example, a stored "5" becomes "5,12"
                        // after buying 12, and an empty value becomes ",12", because the split
                        // leaves an empty first entry.
                        String Paid_ids = sharedPreferences.getString(Const.PAID_SONG_IDS+"_"+username, "");
                        ArrayList paidSongIds = new ArrayList(Arrays.asList(Paid_ids.split(",")));
                        paidSongIds.add(song_id);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(Const.USER_COIN, response.body().getUserCoin());
                        editor.putString(Const.BUY_SONG, song_id);
                        editor.putString(Const.PAID_SONG_IDS+"_"+username, TextUtils.join(",", paidSongIds));
                        // commit writes at once, so a download tap right after this reads the new
                        // id and finds the song Unlocked.
                        editor.commit();
                        Log.d(TAG, "Song Purchased: " + song_id);
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        // Unlike the favourite calls, this redirects to login directly, whether or
                        // not a login listener was supplied.
                        new Functions(context).redirectLogin();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(context, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // On failure the dialog closes and the exception message is shown; the stored coins
            // and paid ids stay as they were.
            @Override
            public void onFailure(Call<BuySongCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.v("TAG", "Failed : " + t.getMessage());
                Toast.makeText(context, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Scans the constructor's snapshot in order and returns the first record whose song id equals
     * the given one, or null when none match, so each row bind costs one pass over the user's
     * downloads.
     */
    private DownloadFileDetailModel getDownlaoded(String songId) {
        DownloadFileDetailModel model = null;
        for (Iterator<DownloadFileDetailModel> iterator = downloadedList.iterator(); iterator.hasNext(); ) {
            model = iterator.next();
            if (model.getSongId().equals(songId)) {
                return model;
            }
        }

        return null;
    }

    /** The login check of the lists whose screens have no login panel: the login screen. */
    private static LoginRegister redirectToLogin(final Context context) {
        // The returned listener holds the context given to the constructor, so the redirect starts
        // from that context each time it is called.
        return new LoginRegister() {
            @Override
            public void checkLogin() {
                new Functions(context).redirectLogin();
            }
        };
    }
}
