/*
 * Shows search results for a text query. The query arrives as the "searchInput" intent extra, or
 * is typed and sent with the search icon; apiCall then sends it to the searchSong endpoint behind
 * a progress dialog. A successful reply fills the top list with singer results and passes song
 * results to setGenericModelList. That method gives each song a status from the stored user level,
 * paid song ids and downloaded files, and getSortedSongList orders the songs for the bottom
 * adapter. The adapter calls back through refreshList, refreshHeader and favoriteStatus, which act
 * on the lists kept from the last search.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.SearchSongCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.Compartor.NameLengthComp;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.SearchedRecordBottomListAdapter;
import com.belbetra.olegok.adapters.SearchedRecordTopListAdapter;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.models.DownloadFileDetailModel;
import com.belbetra.olegok.models.GenericSongModel;
import com.belbetra.olegok.models.SingerResult;
import com.belbetra.olegok.models.SongResult;
import com.belbetra.olegok.models.TmpSong;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.SongAdapterHelper;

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
 * Implements the three SongAdapterHelper callbacks so the bottom list adapter can ask this screen
 * to reload the header counters, rebuild the sorted list, or record a favourite change.
 */
public class SearchedRecordActivity extends AppCompatActivity implements SongAdapterHelper.SongAdapterHelperCallback, SongAdapterHelper.RefreshList, SongAdapterHelper.FavoriteInterFace {

    @BindView(R.id.ivBack)
    ImageView ivBack;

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

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;

    @BindView(R.id.userCoin)
    TextView tvUserCoin;

    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    @BindView(R.id.search_view)
    EditText search_view;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;

    @BindView(R.id.bottomRecyclerView)
    RecyclerView bottomRecyclerView;

    /**
     * Query taken from the launching intent; later searches from the icon read the edit text
     * directly and do not update this field.
     */
    String searched;
    /**
     * Filled from the USER_PROFILE preferences; setGenericModelList re-reads them on every rebuild
     * so statuses follow the latest stored values.
     */
    private String username, token, userLevel;
    ArrayList<SingerResult> singerResultArrayList;
    /**
     * Song results of the latest successful search in server order; refreshList rebuilds from this
     * list.
     */
    ArrayList<SongResult> songResultArrayList;
    SearchedRecordTopListAdapter searchedRecordTopListAdapter;
    SearchedRecordBottomListAdapter searchedRecordBottomListAdapter;

    /**
     * Song ids split from a comma-separated preference value, e.g. "12,40" gives ["12", "40"];
     * passed to each song's status check.
     */
    private ArrayList<String> paidSongIds;
    /**
     * Download records for the current user, loaded from the local database and searched by
     * getDownlaoded.
     */
    private ArrayList<DownloadFileDetailModel> downloadedList;
    private ArrayList<String> status_list;
    /**
     * Sorted rows shown by the bottom adapter; positions passed to favoriteStatus index into this
     * list, so it must keep the order the adapter was built with.
     */
    private ArrayList<TmpSong> tmpSongArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searched_record);
        ButterKnife.bind(this);

        //Back
        ivBack.setVisibility(View.VISIBLE);

        //Bottom Bar
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

        // Starts with the counters cached in MainActivity's static fields, then HeaderValueUpdate
        // asks the server for fresh values and writes them into the same three text views.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(SearchedRecordActivity.this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();

        //GET CURRENT USER_NAME
        SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");

        //Text Search Intent
        Intent intent = getIntent();
        searched = intent.getStringExtra("searchInput");

        search_view.setText(searched);

        // A blank query only focuses the field; otherwise the search starts at once with the extra
        // as given, untrimmed.
        if (search_view.getText().toString().trim().equalsIgnoreCase("")) {
            search_view.requestFocus();
        } else {
            apiCall(searched);
        }

    }

    @OnClick(R.id.ivSearch)
    public void searching() {
        // Blank input focuses the field and hides the keyboard instead of sending an empty
        // pattern; otherwise the trimmed text is searched.
        if (search_view.getText().toString().trim().equalsIgnoreCase("")) {
            search_view.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(search_view.getWindowToken(), 0);
        } else {
            apiCall(search_view.getText().toString().trim());
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen and sends the user to login whenever the static login
        // flag is false.
        if (!LoginActivity.isLogin) {
            new Functions(SearchedRecordActivity.this).redirectLogin();
        }
        super.onResume();
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Reloads the header counters before closing, then finishes through onSupportNavigateUp.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(SearchedRecordActivity.this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
        onSupportNavigateUp();
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        // Each bottom-bar handler does nothing unless LoginActivity.isLogin is true; it highlights
        // its own icon, opens its screen and finishes this one, so back does not return to these
        // results.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(SearchedRecordActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(SearchedRecordActivity.this, ChatActivity.class));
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
            startActivity(new Intent(SearchedRecordActivity.this, ProfilePersonalFavouriteActivity.class));
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnBottomBarRecording() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(SearchedRecordActivity.this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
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
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);

            Intent i = new Intent(SearchedRecordActivity.this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();


        }

    }

    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, the downloads tab also opens when only RegisterActivity.isLogin
        // is set.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(SearchedRecordActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Sends searchString as the "pattern" field and handles the reply through Retrofit's enqueue,
     * whose callbacks run on the main thread; the progress dialog stays up until a reply or
     * failure arrives.
     */
    public void apiCall(String searchString) {
        Map<String, String> map = new HashMap<>();
        map.put("pattern", searchString);
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<SearchSongCallBack> searchSongCallBackCall = api.searchSong(map);
        searchSongCallBackCall.enqueue(new Callback<SearchSongCallBack>() {
            @Override
            public void onResponse(Call<SearchSongCallBack> call, Response<SearchSongCallBack> response) {
                // Dismissed first so every branch below clears the dialog; the later dismiss calls
                // only repeat this.
                dialog.dismiss();
                // A 400 reply carries its error in the error body, which is parsed with Gson into
                // the same SearchSongCallBack shape so its meta message can be shown.
                if (response.code() == 400) {
                    Log.d("TAG", "OnResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<SearchSongCallBack> adapter = gson.getAdapter(SearchSongCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            SearchSongCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            dialog.dismiss();
                            String resp = new Gson().toJson(response);
                            Log.d("TAG", "Search Song Response else part : " + resp);
                            Toast.makeText(SearchedRecordActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other status codes with no parsed body show the HTTP status message.
                    if (response.body() == null) {
                        Log.d("TAG", "OnResponse - Status : " + response.code());
                        Toast.makeText(SearchedRecordActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        String resp = new Gson().toJson(response);
                        Log.d("TAG", "Search Song Response ok " + resp);
                        // Casting to ArrayList needs the model to return ArrayList instances for
                        // both result lists.
                        singerResultArrayList = (ArrayList<SingerResult>) response.body().getData().getSingerResult();
                        searchedRecordTopListAdapter = new SearchedRecordTopListAdapter(SearchedRecordActivity.this, singerResultArrayList);
                        topRecyclerView.setAdapter(searchedRecordTopListAdapter);
                        topRecyclerView.setHasFixedSize(true);
                        topRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                        songResultArrayList = (ArrayList<SongResult>) response.body().getData().getSongResult();
                        // Song rows are not shown as they come; setGenericModelList computes
                        // statuses and sorting before the bottom adapter is created.
                        setGenericModelList(songResultArrayList);

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        new Functions(SearchedRecordActivity.this).redirectLogin();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(SearchedRecordActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchSongCallBack> call, Throwable t) {
                // Network or conversion failures show the throwable's message.
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void refreshHeader() {
        // Adapter callback that reloads the header counters from the server into the three header
        // views.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(SearchedRecordActivity.this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    /**
     * Builds one TmpSong per song in input order. Each status comes from
     * GenericSongModel.getStatus, using the user level (default "free"), the paid ids, and this
     * song's download record, or null when it has none. Preferences and the database are re-read
     * on each call, so refreshList picks up changes made since the last build.
     */
    public void setGenericModelList(ArrayList<SongResult> songs) {
        SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        username = sharedPreferences.getString(Const.USERNAME, "");
        token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userLevel = sharedPreferences.getString(Const.USER_LEVEL, "free");
        // Paid ids are stored per user, under the key suffixed with "_" plus the username.
        String ids = sharedPreferences.getString(Const.PAID_SONG_IDS + "_" + username, "");
        paidSongIds = new ArrayList<>(Arrays.asList(ids.split(",")));

        //Database Task
        DatabaseHelper db = new DatabaseHelper(this);
        downloadedList = db.getDownloadFileModelList(username);
        // The helper is closed right after the query; downloadedList is an in-memory list used
        // afterwards without the database.
        db.close();

        // status_list holds the same statuses as strings, in the same order as tmpSongArrayList.
        status_list = new ArrayList<>();
        tmpSongArrayList = new ArrayList<>();
        for(SongResult s : songs){
            GenericSongModel song = new GenericSongModel(s);
            DownloadFileDetailModel model = getDownlaoded(song.getSongId());
            GenericSongModel.Status status = song.getStatus(userLevel, paidSongIds, model, this, username);
            status_list.add(String.valueOf(status));
            Log.d("TAG", "setGenericModelList: "+status);
            // TmpSong keeps the name length, the status string and the original SongResult, so the
            // sorted rows still reach the song data.
            tmpSongArrayList.add(new TmpSong(s.getSongName().length(), String.valueOf(status), s));
            Log.d("songid", "setGenericModelList: song_id : "+s.getId());
        }
        getSortedSongList(tmpSongArrayList, status_list);
    }

    /**
     * Reads the tmpSongArrayList field, so setGenericModelList must fill it first. Rows go into
     * three groups by exact status text, each group is sorted with NameLengthComp, and the field
     * is replaced by the groups joined in order. For statuses Downloaded, other, Unlocked,
     * Downloaded the result is the two Downloaded rows, then Unlocked, then the other one.
     */
    public void getSortedSongList( ArrayList<TmpSong> tmpList, ArrayList<String> status_list) {
        ArrayList<TmpSong> d_list = new ArrayList<>();
        ArrayList<TmpSong> un_list = new ArrayList<>();
        ArrayList<TmpSong> l_list = new ArrayList<>();
        for(TmpSong s : tmpSongArrayList){
            Log.d("TAG", "getsortedList: "+s.getStatus());
            // Matching is case-sensitive; any status besides these two, including a null song
            // status turned into "null", lands in the last group.
            if(s.getStatus().equals("Downloaded")) {
                d_list.add(s);
            } else if(s.getStatus().equals("Unlocked")){
                un_list.add(s);
            }else{
                l_list.add(s);
            }
        }
        Collections.sort(d_list, new NameLengthComp());
        Collections.sort(un_list, new NameLengthComp());
        Collections.sort(l_list, new NameLengthComp());

        // A fresh list replaces the field so the positions the new adapter reports match this
        // order.
        tmpSongArrayList = new ArrayList<>();
        tmpSongArrayList.addAll(d_list);
        tmpSongArrayList.addAll(un_list);
        tmpSongArrayList.addAll(l_list);

        // The adapter gets both the unsorted songResultArrayList and the sorted rows; this
        // activity is passed as context and again for the favourite and refresh callbacks.
        searchedRecordBottomListAdapter = new SearchedRecordBottomListAdapter(SearchedRecordActivity.this, songResultArrayList, getSupportFragmentManager(), tmpSongArrayList, SearchedRecordActivity.this,this);
        bottomRecyclerView.setAdapter(searchedRecordBottomListAdapter);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bottomRecyclerView.setHasFixedSize(true);
    }

    /**
     * Linear scan returning the first download record whose song id equals songId, or null when
     * none matches; relies on downloadedList having been loaded by setGenericModelList.
     */
    private DownloadFileDetailModel getDownlaoded(String songId) {
        for (DownloadFileDetailModel model : downloadedList){
            if(model.getSongId().equals(songId)){
                return model;
            }
        }
        return null;
    }

    @Override
    public void refreshList() {
        // Rebuilds statuses and order from the last search's songs without a new network call.
        setGenericModelList(songResultArrayList);
    }

    @Override
    public void favoriteStatus(int pos, String fav) {
        // pos is a position in the sorted list handed to the adapter. The favourite flag is written
        // onto that entry's SongResult.
        tmpSongArrayList.get(pos).getSongResult().setFavorite(fav);

    }
}
