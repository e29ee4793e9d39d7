/*
 * Shows the songs of one theme, picked by the "theme" and "bannerImage" intent extras, under a
 * banner with a coin, diamond and judge header and a bottom navigation bar. onCreate requests the
 * list with Retrofit. On success, setGenericModelList works out each song's status from
 * preferences and the local download database, and getSortedSongList groups, sorts and installs a
 * new adapter. The adapter calls back through refreshList, favoriteStatus and refreshHeader. The
 * pending call and the progress dialog are kept in fields so onDestroy can cancel and dismiss
 * them.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.BannerThemeSongListCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.Compartor.NameLengthComp;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.BannerThemeSongListRecyclerAdapter;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.Song;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BannerThemeSongListActivity extends AppCompatActivity implements SongAdapterHelper.SongAdapterHelperCallback , SongAdapterHelper.RefreshList, SongAdapterHelper.FavoriteInterFace {
    @butterknife.BindView(R.id.scrollview)
    NestedScrollView myScrollView;
    @butterknife.BindView(R.id.ivBack)
    ImageView ivBack;
    @butterknife.BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @butterknife.BindView(R.id.userCoin)
    TextView tvUserCoin;
    @butterknife.BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @butterknife.BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @butterknife.BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @butterknife.BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @butterknife.BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @butterknife.BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @butterknife.BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @butterknife.BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @butterknife.BindView(R.id.lvBannerThemeSongList)
    RecyclerView lvBannerThemeSongList;
    @butterknife.BindView(R.id.ivBannerImage)
    ImageView ivBannerImage;

    private String username;

    /**
     * Unsorted song list from the last successful response. refreshList rebuilds from it, and it
     * is handed to the adapter along with the sorted wrappers.
     */
    ArrayList<Song> songArrayList;
    /**
     * Sorted wrapper list the adapter shows; each sort pass replaces it with a new list.
     */
    private ArrayList<TmpSong> tmpSongArrayList;
    private ArrayList<String> status_list;
    private String token;
    private String userLevel;
    /**
     * Paid song ids for the current user, parsed from a comma-separated preference value.
     */
    private ArrayList<String> paidSongIds;
    private ArrayList<DownloadFileDetailModel> downloadedList;

    /**
     * Held so onDestroy can cancel the request if the screen closes before it completes.
     */
    Call<BannerThemeSongListCallBack> bannerThemeSongListCallBackCall;
    private Dialog progressDialog;
    BannerThemeSongListRecyclerAdapter bannerThemeSongListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_theme_song_list);
        ButterKnife.bind(this);
        headerViewLayout.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        // The header first shows the values cached in MainActivity's static fields; refreshHeader
        // below then asks the server for current ones.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
        // All bottom-bar icons start in their white variant, so no tab is highlighted on this
        // screen.
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        refreshHeader();

        Intent intent = getIntent();
        String theme_table = intent.getStringExtra("theme");
        String bannerImage = intent.getStringExtra("bannerImage");
        getSongListByTheme(theme_table);


        // If the banner URL fails to load, Picasso shows the competitionbanner drawable instead.
        Picasso.with(this).load(bannerImage).error(R.drawable.competitionbanner).into(ivBannerImage);

        // Scrolls the nested scroll view to its top so the banner is the first thing in view.
        myScrollView.fullScroll(View.FOCUS_UP);

    }
    public void getSongListByTheme(String topic) {

        SharedPreferences pref = getSharedPreferences("USER_PROFILE",
                MODE_PRIVATE);

        String username = pref.getString(Const.USERNAME, "");

        Log.v("TAG", "Theme Word : " + topic);

        Map<String, String> map = new HashMap<String, String>();
        map.put("theme", topic);
        map.put("username", username);
        // The dialog is also stored in progressDialog so onDestroy can dismiss it if the screen
        // closes while the request is pending.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        progressDialog = dialog;
        dialog.show();
        API apiInterface = App.retrofit.create(API.class);
        bannerThemeSongListCallBackCall = apiInterface.bannerThemeSongList(map);
        bannerThemeSongListCallBackCall.enqueue(new retrofit2.Callback<BannerThemeSongListCallBack>() {
            @Override
            public void onResponse(Call<BannerThemeSongListCallBack> call, Response<BannerThemeSongListCallBack> response) {
                dialog.dismiss();
                // A 400 reply carries its meta in the error body. That body is parsed with Gson's
                // adapter for the same callback type and its message is toasted; a failed read
                // only prints the stack trace.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<BannerThemeSongListCallBack> adapter = gson.getAdapter(BannerThemeSongListCallBack.class);
                    try {
                        if (response.errorBody() != null)
                        {
                            BannerThemeSongListCallBack e = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe",e.getMeta().getCode());
                            Toast.makeText(BannerThemeSongListActivity.this, e.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // Only a meta code of RESP_OKAY, in any letter case, counts as success; any
                    // other code toasts the server's message.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "BannerThemeSongList Response" + new Gson().toJson(response));
                        songArrayList = new ArrayList<>();
                        // The response's songs replace the field and feed the status pass that
                        // builds the displayed list.
                        songArrayList = (ArrayList<Song>) response.body().getData().getSongs();
                        setGenericModelList(songArrayList);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(BannerThemeSongListActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<BannerThemeSongListCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        // Sends the user to login whenever this screen resumes while LoginActivity.isLogin is not
        // set; the check runs before super.onResume.
        if (!LoginActivity.isLogin) {
            new Functions(this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the callback from later touching the views and dialog of a destroyed
        // activity.
        if (bannerThemeSongListCallBackCall != null) {
            bannerThemeSongListCallBackCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @butterknife.OnClick({R.id.ivBack})
    public void backPressed() {
        // The back icon finishes the activity through onSupportNavigateUp rather than the system
        // back path.
        this.onSupportNavigateUp();
    }

    @butterknife.OnClick({R.id.ivBottomBarChat})
    public void clickedOnBottomBarChat() {
        // Each bottom-bar handler acts only when LoginActivity.isLogin is set. It turns its own
        // icon pink, opens its screen and finishes this one, so this screen is not left on the
        // back stack.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(BannerThemeSongListActivity.this, ChatActivity.class);
            startActivity(i);
            finish();
        }
    }

    @butterknife.OnClick({R.id.ivBottomBarFav})
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(BannerThemeSongListActivity.this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();
        }
    }

    @butterknife.OnClick({R.id.ivBottomBarHome})
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(BannerThemeSongListActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @butterknife.OnClick({R.id.ivBottomBarProfile})
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(BannerThemeSongListActivity.this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @butterknife.OnClick({R.id.ivBottomBarDown})
    public void clickedonBottomBarDown() {
        // The download tab also accepts RegisterActivity.isLogin, unlike the other tabs.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(BannerThemeSongListActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void refreshHeader() {
        // HeaderValueUpdate receives the three header views and updates them through its
        // judge-count API call.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    public void setGenericModelList(ArrayList<Song> songs) {


        SharedPreferences pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        // Login data is read again from preferences on every pass; userLevel falls back to "free"
        // when no level is stored.
        username = pref.getString(Const.USERNAME, "");
        token = pref.getString(Const.ACCESS_TOKEN, "");
        userLevel = pref.getString(Const.USER_LEVEL, "free");

        // Paid ids are stored per user, under PAID_SONG_IDS plus an underscore and the username,
        // as one comma-separated string; for example "12,40" becomes the list ["12", "40"].
        String id_ = pref.getString(Const.PAID_SONG_IDS + "_" + username, "");
        paidSongIds = new ArrayList<>(Arrays.asList(id_.split(",")));

        // The helper is closed as soon as the download list is read, so the per-song lookups below
        // use only the in-memory list.
        DatabaseHelper db = new DatabaseHelper(this);
        downloadedList = db.getDownloadFileModelList(username);

        db.close();

        status_list = new ArrayList<>();
        tmpSongArrayList = new ArrayList<>();
        // For each song, its download record (or null), the user level and the paid ids decide its
        // status. That status is recorded both in status_list and in a TmpSong wrapper that also
        // holds the song name's length.
        for (Song s : songs) {

            GenericSongModel song = new GenericSongModel(s);
            DownloadFileDetailModel model = getDownlaoded(song.getSongId());
            GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, model, this, username);

            status_list.add(String.valueOf(status));
            Log.d("TAG", "setGenericModelList: " + status);
            tmpSongArrayList.add(new TmpSong(s.getSongName().length(), String.valueOf(status), s));

        }


        getSortedSongList(tmpSongArrayList, status_list);


    }

    public void getSortedSongList(ArrayList<TmpSong> tmpList, ArrayList<String> status_list) {

        /**
         * separating the list to 3 diff Lists Downloaded, Unlocked list and Locked list
         * sorting each list with NameLengthComp
         */
        ArrayList<TmpSong> d_list = new ArrayList<>();
        ArrayList<TmpSong> un_list = new ArrayList<>();
        ArrayList<TmpSong> l_list = new ArrayList<>();


        // The loop reads the field tmpSongArrayList, which setGenericModelList has just filled.
        // Buckets are chosen by the status text: "Downloaded" and "Unlocked" must match exactly,
        // and anything else, including a null status turned into "null", goes to the locked list.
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

        Collections.sort(d_list, new NameLengthComp());
        Collections.sort(un_list, new NameLengthComp());
        Collections.sort(l_list, new NameLengthComp());


        //append all the list in order
        tmpSongArrayList = new ArrayList<>();
        // Concatenating keeps the groups in the order downloaded, unlocked, locked; for example,
        // statuses [Locked, Downloaded, Unlocked] are shown as Downloaded, Unlocked, Locked.
        tmpSongArrayList.addAll(d_list);
        tmpSongArrayList.addAll(un_list);
        tmpSongArrayList.addAll(l_list);


        // A new adapter is built on every pass, with this activity as both its refresh and its
        // favorite callback. It receives the unsorted songArrayList together with the sorted
        // wrappers.
        bannerThemeSongListAdapter = new BannerThemeSongListRecyclerAdapter(songArrayList, this, getSupportFragmentManager(), tmpSongArrayList, this, this);
        lvBannerThemeSongList.setAdapter(bannerThemeSongListAdapter);
        lvBannerThemeSongList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lvBannerThemeSongList.setHasFixedSize(true);
        // Nested scrolling is turned off so the enclosing NestedScrollView does all the scrolling
        // of the list.
        lvBannerThemeSongList.setNestedScrollingEnabled(false);

    }

    private DownloadFileDetailModel getDownlaoded(String songId) {
        // Linear search of the user's download records: returns the first record whose song id
        // equals songId, or null when none matches.
        for (DownloadFileDetailModel model : downloadedList) {
            if (model.getSongId().equals(songId)) {
                return model;
            }
        }
        return null;

    }

    @Override
    public void refreshList() {
        // Recomputes statuses and ordering from the last server list without a new request, and
        // installs a fresh adapter.
        setGenericModelList(songArrayList);

    }

    /**
     * Stores the new favorite value only on the in-memory song inside the sorted wrapper; nothing
     * is re-sorted or rebound here.
     */
    @Override
    public void favoriteStatus(int pos, String fav) {
        // pos indexes the sorted list handed to the adapter, not songArrayList, so it must come
        // from the adapter's own position.
        tmpSongArrayList.get(pos).getSong().setFavorite(fav);
    }
}
