/*
 * Shows one singer's songs. onCreate reads the singer name and image from the launching intent,
 * fills the header counters, and requests that singer's songs from the server. On a successful
 * reply, setGenericModelList works out a status per song from stored preferences and local
 * download records, and getSortedSongList groups and orders the rows and installs a fresh adapter.
 * The adapter calls back through the three SongAdapterHelper interfaces: refreshList reruns the
 * status pass, refreshHeader reloads the counters, and favoriteStatus writes a favorite flag into
 * a sorted row. Each bottom-bar handler starts another screen and finishes this one, but only
 * while a login flag is set.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.ListSongBySingerCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.Compartor.NameLengthComp;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.SingleGridImageDetailRecyclerAdapter;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Song;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter receives this activity three times in its constructor, once for each callback
 * interface implemented here.
 */
public class SingleGridImageDetailActivity extends AppCompatActivity implements SongAdapterHelper.SongAdapterHelperCallback, SongAdapterHelper.RefreshList,SongAdapterHelper.FavoriteInterFace {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.singerImage)
    CircularImageView singerImage;
    @BindView(R.id.singerName)
    TextView singerName;
    @BindView(R.id.lvGridSongList)
    RecyclerView lvGridSongList;

    @BindView(R.id.scrollview)
    NestedScrollView myScrollView;

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    /**
     * Holds the last song list returned by the server, so refreshList can recompute statuses
     * without a new request; it is also passed unsorted to the adapter.
     */
    ArrayList<Song> songArrayList;
    /**
     * The progress dialog shown while the song request runs; every response branch and the failure
     * handler dismiss it.
     */
    Dialog dialog;
    Context con;
    SingleGridImageDetailRecyclerAdapter singleGridImageDetailAdapter;

    /**
     * Download records for the current user, reloaded from the database on each status pass and
     * searched by getDownlaoded.
     */
    private ArrayList<DownloadFileDetailModel> downloadedList;
    /**
     * Read from the USER_PROFILE preferences on each status pass; userLevel falls back to "free"
     * when no value is stored.
     */
    private String username, token, userLevel;
    /**
     * paidSongIds comes from a comma-separated preference string; status_list holds one status
     * string per song in server order.
     */
    private ArrayList<String> status_list, paidSongIds;
    /**
     * Rows pairing each song with its name length and status; after getSortedSongList it holds the
     * display order, which favoriteStatus indexes into.
     */
    private ArrayList<TmpSong> tmpSongArrayList;

    @Override
    @TargetApi(17)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_grid_image_detail);
        ButterKnife.bind(this);
        con = this;

        Functions.checkUserToken(this);
        // The counters first show MainActivity's static values, then a HeaderValueUpdate given the
        // same three views is asked to update them.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();

        Intent intent = getIntent();
        // If the intent has no "singerName" extra, getStringExtra returns null and that null is
        // both shown and sent as the request's singer value.
        String singerNm = intent.getStringExtra("singerName");
        String singerImg = intent.getStringExtra("singerImage");

       // The same pixel value is used as width and height, so the image is resized and
       // center-cropped to a square before the round transform.
       int param = Utilities.dp2px(this, 90.0F);
        Picasso.with(con).load(singerImg).placeholder(R.drawable.ic_default).resize(param, param).centerCrop().transform(new PicassoRoundTransform()).into(singerImage);
        singerName.setText(singerNm);
        // The request is asynchronous, so the lines below run before any songs exist; the list
        // fills in later from the callback.
        apiCall(singerNm);

        myScrollView.fullScroll(View.FOCUS_UP);
        ivBack.setVisibility(View.VISIBLE);

        // Sets the bottom-bar icons other than the download one to their white variants.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

    }

    /**
     * Sends the singer name and the stored username to listSongBySinger. On Android, Retrofit runs
     * enqueue callbacks on the main thread, which is what lets the handlers below dismiss the
     * dialog and show toasts.
     */
    public void apiCall(String singerName) {
        SharedPreferences pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        final String username = pref.getString(Const.USERNAME, "");

        Map<String, String> map = new HashMap<>();

        map.put("singer", singerName);
        map.put("username", username);

        dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<ListSongBySingerCallBack> listSongBySingerCallBackCall = api.listSongBySinger(map);
        listSongBySingerCallBackCall.enqueue(new Callback<ListSongBySingerCallBack>() {
            @Override
            public void onResponse(Call<ListSongBySingerCallBack> call, Response<ListSongBySingerCallBack> response) {
                dialog.dismiss();
                // A 400 reply carries its message in the error body, so that body is parsed with
                // the same response type to reach meta.message for the toast; an IOException while
                // reading it is only printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<ListSongBySingerCallBack> adapter = gson.getAdapter(ListSongBySingerCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            ListSongBySingerCallBack f = adapter.fromJson(
                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(getApplicationContext(), f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Log.d("TAG", "List Song By Singer Response" + new Gson().toJson(response));
                    songArrayList = new ArrayList<Song>();
                    songArrayList = (ArrayList<Song>) response.body().getData().getSongs();


                    setGenericModelList(songArrayList);
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    new Functions(SingleGridImageDetailActivity.this).redirectLogin();

                } else {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ListSongBySingerCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Both the toolbar Up action and the back icon just finish this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so a cleared static login flag sends the user to login even
        // when this screen is already open.
        if (!LoginActivity.isLogin) {
            new Functions(this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    /**
     * Like the other bottom-bar handlers, this one highlights its own icon in pink, starts the
     * target screen and finishes this one, so returning does not land back here.
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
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
        // Unlike the others, the recording handler leaves its own icon white, and it passes a
        // "Recording" extra to the target screen.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording","Recording");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent i = new Intent(this, ProfileActivity.class);
            // The profile screen receives a "Profile" extra.
            i.putExtra("Profile","Profile");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // The download handler also accepts RegisterActivity's login flag.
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


    @Override
    public void refreshHeader() {
        // A new HeaderValueUpdate is built on each call instead of reusing the one from onCreate.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    /**
     * Rereads the preferences and download records on every call, so a repeat call picks up any
     * changes to them before rebuilding the list.
     */
    public void setGenericModelList(ArrayList<Song> arrayList1) {
        SharedPreferences pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        username = pref.getString(Const.USERNAME, "");
        token = pref.getString(Const.ACCESS_TOKEN, "");
        userLevel = pref.getString(Const.USER_LEVEL, "free");

        // Paid ids are stored per user under the key PAID_SONG_IDS + "_" + username, as one
        // comma-separated string that is split into a list.
        String str = pref.getString(Const.PAID_SONG_IDS + "_" + username, "");
        paidSongIds = new ArrayList<>(Arrays.asList(str.split(",")));

        // The records are loaded once per pass and the helper is closed before the loop, so each
        // per-song lookup only scans memory.
        DatabaseHelper db = new DatabaseHelper(this);
        downloadedList = db.getDownloadFileModelList(username);
        db.close();

        status_list = new ArrayList<>();
        tmpSongArrayList = new ArrayList<>();
        // Builds one status and one TmpSong per server song, in server order; a song whose name is
        // null throws at the length call.
        for (Song song : arrayList1) {
            GenericSongModel genericSongModel = new GenericSongModel(song);

            // null when no download record matches this song's id.
            DownloadFileDetailModel download = getDownlaoded(genericSongModel.getSongId());
            GenericSongModel.Status status = genericSongModel.getStatus(userLevel, paidSongIds, download,this, username);
            // String.valueOf uses the status's toString; getSortedSongList later matches that text
            // against "Downloaded" and "Unlocked".
            status_list.add(String.valueOf((status)));
            Log.d("TAG", "setGenericModelList: " + status);
            tmpSongArrayList.add(new TmpSong(song.getSongName().length(), String.valueOf(status), song));
            Log.d("fav", "setGenericModelList: fav : SongName : " + song.getSongName()+"  fav : "+song.getFavorite());
        }
        getSortedSongList(tmpSongArrayList, status_list);
    }

    /**
     * Reads the field tmpSongArrayList, so it must run after setGenericModelList has filled it,
     * and then replaces that field with the ordered rows.
     */
    public void getSortedSongList(ArrayList<TmpSong> tmpList, ArrayList<String> status_list) {
        // Downloaded songs first, then unlocked, then the rest; each group sorted by name length
        ArrayList<TmpSong> d_list = new ArrayList<TmpSong>();
        ArrayList<TmpSong> un_list = new ArrayList<TmpSong>();
        ArrayList<TmpSong> l_list = new ArrayList<TmpSong>();
        for (TmpSong song : tmpSongArrayList) {
            Log.d("TAG", "getsortedList: " + song.getStatus());
            // Matching is exact and case-sensitive; any other status text falls into the last
            // group. For example, statuses [X, Downloaded, Unlocked, Downloaded] put both
            // Downloaded rows first, then the Unlocked one, then X.
            if (song.getStatus().equals("Downloaded"))
                d_list.add(song);
            else if (song.getStatus().equals("Unlocked"))
                un_list.add(song);
            else
                l_list.add(song);
        }


        // Collections.sort is stable, so rows that NameLengthComp ranks equal keep their server
        // order within a group.
        Collections.sort(d_list, new NameLengthComp());
        Collections.sort(un_list, new NameLengthComp());
        Collections.sort(l_list, new NameLengthComp());
        tmpSongArrayList = new ArrayList<TmpSong>();
        tmpSongArrayList.addAll(d_list);
        tmpSongArrayList.addAll(un_list);
        tmpSongArrayList.addAll(l_list);


        // A new adapter and layout manager are installed on every pass, so each refresh replaces
        // the whole displayed list.
        singleGridImageDetailAdapter = new SingleGridImageDetailRecyclerAdapter(tmpSongArrayList, songArrayList,this, getSupportFragmentManager(),this,this);
        lvGridSongList.setAdapter(singleGridImageDetailAdapter);
        lvGridSongList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lvGridSongList.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        lvGridSongList.setNestedScrollingEnabled(false);
    }


    /**
     * Linear search by song id in which the first matching record wins. It needs downloadedList to
     * be loaded first, as setGenericModelList does.
     */
    private DownloadFileDetailModel getDownlaoded(String songId) {
        for (DownloadFileDetailModel download : downloadedList) {
            if (download.getSongId().equals(songId))
                return download;
        }

        return null;
    }

    /**
     * Reruns the status and sort pass on the last server list without a new request; songArrayList
     * is null until a fetch has succeeded.
     */
    @Override
    public void refreshList() {
        setGenericModelList(songArrayList);
    }

    /**
     * Writes the flag onto the Song held by that sorted row; nothing is sent to the server here.
     */
    @Override
    public void favoriteStatus(int pos,String fav) {
      // pos is an index into the sorted list handed to the adapter, not into songArrayList.
      tmpSongArrayList.get(pos).getSong().setFavorite(fav);
    }
}
