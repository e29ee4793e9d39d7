/*
 * Shows the logged-in user's favourite songs in a recycler list and handles the shared bottom-bar
 * navigation. onCreate binds views and starts apiCall, which reads the username and access token
 * from the USER_PROFILE preferences and fetches the favourites over Retrofit while a progress
 * dialog is shown. On success, setGenericModelList works out each song's status from the user
 * level, paid song ids and local download records. getSortedSongList then groups and orders the
 * songs and installs a new ProfileFavouriteRecyclerAdapter. songlistArrayList keeps the last
 * fetched list so refreshList can rebuild the adapter without another request, and the adapter's
 * media player is paused and released with the activity lifecycle.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.ProfileFavoriteSongListCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.Compartor.NameLengthComp;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ProfileFavouriteRecyclerAdapter;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.SongAdapterHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the two SongAdapterHelper callbacks so the adapter can ask this screen to refresh the
 * header counters and rebuild the list.
 */
public class ProfilePersonalFavouriteActivity extends AppCompatActivity implements SongAdapterHelper.SongAdapterHelperCallback, SongAdapterHelper.RefreshList {
    ProfileFavouriteRecyclerAdapter profileFavouriteAdapter;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ArrayList<Songlist> songlistArrayList;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.nestedScrollvew)
    NestedScrollView nestedScrollvew;
    @BindView(R.id.lvProfileFavouriteList)
    RecyclerView lvProfileFavList;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    private String username;
    private String userLevel;
    private String token;
    /**
     * Filled by setGenericModelList and then read by getSortedSongList and getDownlaoded; each
     * call to setGenericModelList replaces them.
     */
    private ArrayList<String> paidSongIds;
    private ArrayList<DownloadFileDetailModel> downloadedList;
    private ArrayList<String> status_list;
    private ArrayList<TmpSong> tmpSongArrayList;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_favourite);
        ButterKnife.bind(this);
        // Nested scrolling is turned off on the outer scroll view here, and on the RecyclerView
        // once its adapter is installed.
        nestedScrollvew.setNestedScrollingEnabled(false);
        // The request runs asynchronously, so the view setup below finishes before any response
        // arrives.
        apiCall();
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_heart_white, 0, 0, 0);
        tvLabelNm.setText("  我的收藏");
        ivBack.setVisibility(View.VISIBLE);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter only exists after the first successful response, hence the null check.
        if (profileFavouriteAdapter != null)
            profileFavouriteAdapter.pauseMediaPlayer();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume; redirectLogin runs whenever the static login flag is
        // false.
        if (!LoginActivity.isLogin) {
            new Functions(ProfilePersonalFavouriteActivity.this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (songlistArrayList != null) {
            profileFavouriteAdapter.releaseMediaPlayer();
        }
        super.onDestroy();
    }

    public void apiCall() {
        sharedPreferences = getSharedPreferences("USER_PROFILE", 0);
        String userName = sharedPreferences.getString(Const.USERNAME, "");
        String access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        // onResponse dismisses this dialog first thing and onFailure dismisses it too, so it
        // closes whether the request succeeds, fails or returns an error code.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        // Token and username come from the preferences read above, defaulting to empty strings
        // when nothing was stored.
        Call<ProfileFavoriteSongListCallBack> profileFavoriteSongListCallBackCall = api.getUserFavoriteList(access_token, userName);
        profileFavoriteSongListCallBackCall.enqueue(new Callback<ProfileFavoriteSongListCallBack>() {
            @Override
            public void onResponse(Call<ProfileFavoriteSongListCallBack> call, Response<ProfileFavoriteSongListCallBack> response) {
                dialog.dismiss();
                Log.d("TAG", "onResponse: " + response.code());
                Log.d("TAG", "onResponse: " + new Gson().toJson(response));
                // A 400 carries its details in the error body, which is parsed with Gson into the
                // same ProfileFavoriteSongListCallBack type so its meta code and message can be
                // read.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<ProfileFavoriteSongListCallBack> adapter = gson.getAdapter(ProfileFavoriteSongListCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            ProfileFavoriteSongListCallBack f = adapter.fromJson(
                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(ProfilePersonalFavouriteActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 200 && response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        Log.d("TAG", "Profile Favorite Response" + new Gson().toJson(response));
                        songlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();

                        setGenericModelList(songlistArrayList);
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if ((response.body().getMeta().getCode().equalsIgnoreCase("error"))
                        && (response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized"))) {
                    new Functions(ProfilePersonalFavouriteActivity.this).redirectLogin();
                } else {
                    dialog.dismiss();
                    Toast.makeText(ProfilePersonalFavouriteActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileFavoriteSongListCallBack> call, Throwable t) {
                // A network failure only closes the dialog; no adapter is installed and no message
                // is shown.
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Finishes this activity through onSupportNavigateUp rather than the system back handling.
        onSupportNavigateUp();
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Each bottom-bar handler does nothing unless LoginActivity.isLogin is set. Otherwise it
        // highlights its own icon, starts the target activity and finishes this one, so the
        // screens do not pile up on the back stack.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(this, ChatActivity.class));
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Restarts this same screen, which runs onCreate again and fetches the favourites
            // anew.
            startActivity(new Intent(this, ProfilePersonalFavouriteActivity.class));
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {
        // Unlike the other handlers, this one also accepts RegisterActivity.isLogin.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarProfile)
    @Optional
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @Override
    public void refreshHeader() {
        // A new HeaderValueUpdate is built on each call, given the diamond, coin and judge-count
        // views.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    public void setGenericModelList(ArrayList<Songlist> songs) {
        // Reads the same USER_PROFILE preferences as apiCall; userLevel defaults to "free" when
        // unset.
        SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", 0);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        String ids = sharedPreferences.getString(Const.PAID_SONG_IDS + "_" + username, "");
        // Paid ids are stored per user as one comma-separated string under the PAID_SONG_IDS key
        // suffixed with an underscore and the username. For example, "12,34" becomes ["12", "34"].
        paidSongIds = new ArrayList<>(Arrays.asList(ids.split(",")));

        DatabaseHelper db = new DatabaseHelper(this);
        // Download records are loaded once per call and the database is closed before the loop,
        // which then searches the in-memory list through getDownlaoded.
        downloadedList = db.getDownloadFileModelList(username);
        db.close();

        status_list = new ArrayList<>();
        tmpSongArrayList = new ArrayList<>();
        for (Songlist s : songs) {
            GenericSongModel song = new GenericSongModel(s);
            DownloadFileDetailModel model = getDownlaoded(song.getSongId());
            // Status depends on the user level, the paid ids and the download record, which is
            // null when no record matches the song id.
            GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, model, this, username);
            status_list.add(String.valueOf(status));
            Log.d("TAG", "setGenericModelList: " + status);
            // TmpSong keeps the length of the song name, the status as a string and the original
            // Songlist; for the name "Hello" the first argument is 5.
            tmpSongArrayList.add(new TmpSong(Integer.parseInt(String.valueOf(s.getSongname().length())), String.valueOf(status), s));
        }
        getSortedSongList(tmpSongArrayList, status_list);
    }

    public void getSortedSongList(ArrayList<TmpSong> tmpList, ArrayList<String> status_list) {
        ArrayList<TmpSong> d_list = new ArrayList<>();
        ArrayList<TmpSong> un_list = new ArrayList<>();
        ArrayList<TmpSong> l_list = new ArrayList<>();

        // Reads the tmpSongArrayList field that setGenericModelList has just filled. Songs whose
        // status string is Downloaded go first, then Unlocked, and any other status last.
        for (TmpSong s : tmpSongArrayList) {
            Log.d("TAG", "getsortedList: " + s.getStatus());
            if (s.getStatus().equals("Downloaded")) {
                d_list.add(s);
            } else if (s.getStatus().equals("Unlocked")) {
                un_list.add(s);
            } else {
                l_list.add(s);
            }
        }

        // Each group is sorted on its own with NameLengthComp, so the grouping always takes
        // precedence over the comparator; for example, an Unlocked song never appears before a
        // Downloaded one.
        Collections.sort(d_list, new NameLengthComp());
        Collections.sort(un_list, new NameLengthComp());
        Collections.sort(l_list, new NameLengthComp());

        // A fresh list replaces the field, so the adapter gets the grouped order while
        // songlistArrayList keeps the order the server returned.
        tmpSongArrayList = new ArrayList<>();
        tmpSongArrayList.addAll(d_list);
        tmpSongArrayList.addAll(un_list);
        tmpSongArrayList.addAll(l_list);

        // A new adapter is created on every call, including from refreshList, so onPause and
        // onDestroy act on the one installed most recently.
        profileFavouriteAdapter = new ProfileFavouriteRecyclerAdapter(songlistArrayList, this, tmpSongArrayList, this);
        lvProfileFavList.setAdapter(profileFavouriteAdapter);
        lvProfileFavList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lvProfileFavList.setHasFixedSize(true);
        lvProfileFavList.setNestedScrollingEnabled(false);
    }

    private DownloadFileDetailModel getDownlaoded(String songId) {
        // Linear search over the cached download records. It returns the first record whose song
        // id equals songId, or null if none match; with no records it returns null at once.
        Iterator<DownloadFileDetailModel> iterator = downloadedList.iterator();
        DownloadFileDetailModel model;
        while (iterator.hasNext()) {
            model = iterator.next();
            if (model.getSongId().equals(songId)) {
                return model;
            }
        }
        model = null;
        return model;
    }

    @Override
    public void refreshList() {
        // Rebuilds from the cached songlistArrayList without a new request, re-reading preferences
        // and the download database so that changed statuses reorder the list.
        setGenericModelList(songlistArrayList);
    }
}
