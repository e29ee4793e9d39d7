/*
 * Loads a list of songs for the user to judge, plays them through the adapter, and sends the ids
 * of the first three songs to JudgeResultActivity once the judge button unlocks after 20 seconds.
 * onCreate fills the header from MainActivity's static values, refreshes it from the server,
 * starts apiCall and schedules the unlock on the handler. apiCall builds the adapter and records
 * fid, sid and tid; the adapter gets this activity as its Songjudgerefresh, and songrefresh
 * re-reads the three ids whenever the adapter reports a change. onPause pauses playback; onDestroy
 * releases the player, drops pending runnables, cancels the request and clears the static list
 * view. Each bottom-bar tap, when a login flag is set, highlights its icon, opens another screen
 * and finishes this one.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.JudgeSongListCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.SongJudgeRecyclerAdapter;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.myinterface.Songjudgerefresh;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongJudgingActivity extends AppCompatActivity implements Songjudgerefresh {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;

    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.btnSongGudge)
    ImageView ivSongJudge;

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;

    @BindView(R.id.userCoin)
    TextView tvUserCoin;

    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    /**
     * Static, so the list view is shared by every instance; onCreate sets it with findViewById
     * because ButterKnife does not bind it.
     */
    public static RecyclerView lvSongJudgList;
    SongJudgeRecyclerAdapter songJudgeAdapter;
    ArrayList<Songlist> songlistArrayList;
    /**
     * fid, sid and tid stay empty until a response with at least three songs arrives, and
     * songJudge refuses to proceed while fid is empty.
     */
    public String fid = "";
    public String sid = "";
    public String tid = "";
    /**
     * These hold the same strings that songJudge uses as extra keys for the three ids.
     */
    public static String first_songid = "first_songid";
    public static String second_songid = "second_songid";
    public static String third_songid = "third_songid";
    SharedPreferences sharedPreferences;
    private ItemTouchHelper mItemTouchHelper;
    Songjudgerefresh songjudgerefresh;
    /**
     * Index 0 is the locked judge icon and index 1 the unlocked one; the delayed runnable switches
     * to index 1.
     */
    int[] imageArray ={ R.drawable.ic_disable_song_judge,R.drawable.ic_enable_song_judge};
    boolean isButtonEnabled = false;
    /**
     * Created on the UI thread, so posted runnables run there and may touch views; onDestroy
     * removes everything posted to it.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel the request; onFailure then sees a canceled call and returns
     * quietly.
     */
    private Call<JudgeSongListCallBack> judgeSongListCallBackCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_judging);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        // Shows the values MainActivity already holds until refreshHeader brings newer ones from
        // the server.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        lvSongJudgList = findViewById(R.id.lvSongJudgeList);

        // refreshHeader also runs in onResume, so on first start the header is fetched twice.
        refreshHeader();

        songjudgerefresh = this;


        // apiCall must run after lvSongJudgList is assigned above, because its success branch sets
        // the layout manager and adapter on it.
        apiCall();
        intervalOfButtonEnabled();
        // The unlock runnable cannot run before onCreate returns, so isButtonEnabled is still
        // false here and the button starts unclickable with the wait message.
        if(isButtonEnabled) {
            ivSongJudge.setClickable(true);
            Toast.makeText(this, "Now button is enabled.", Toast.LENGTH_SHORT).show();
        }else {
            ivSongJudge.setClickable(false);
            Toast.makeText(this, "Please, Wait For 20 Seconds.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the three header TextViews to HeaderValueUpdate, which fetches the judge count and
     * fills them.
     */
    public void refreshHeader() {
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    @Override
    protected void onResume() {
        refreshHeader();
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter is null until a successful response, so pausing is skipped before the list
        // loads.
        if (songJudgeAdapter != null) {
            songJudgeAdapter.pauseMediaPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (songJudgeAdapter != null) {
            songJudgeAdapter.releaseMediaPlayer();
        }
        handler.removeCallbacksAndMessages(null);
        if (judgeSongListCallBackCall != null) {
            judgeSongListCallBackCall.cancel();
        }
        // Clears the static field only when it still points at this instance's view, so it does
        // not wipe the list of a newer instance created before this one is destroyed.
        if (lvSongJudgList == findViewById(R.id.lvSongJudgeList)) {
            lvSongJudgList = null;
        }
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
     * After 20000 ms the runnable swaps to the unlocked icon, sets isButtonEnabled and makes the
     * button clickable; destroying the activity first removes it.
     */
    public void intervalOfButtonEnabled(){
        Runnable r = new Runnable() {
            public void run() {
                ivSongJudge.setImageResource(imageArray[1]);
                isButtonEnabled = true;
                ivSongJudge.setClickable(true);
            }
        };
        handler.postDelayed(r, 20000);//wait for 20 seconds
    }


    @OnClick(R.id.btnSongGudge)
    public void songJudge() {
            // The button can unlock after 20 seconds even when the list has not loaded or has
            // fewer than three songs; this check stops the judging screen from opening without
            // ids.
            if (fid == null || fid.isEmpty()) {
                Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent(this, JudgeResultActivity.class);
            i.putExtra("first_songid", fid);
            i.putExtra("second_songid", sid);
            i.putExtra("third_songid", tid);
            startActivity(i);
            // Finishing here means that returning from the result screen does not land on a list
            // that was already judged.
            finish();
    }


    /**
     * Reads the access token from the USER_PROFILE preferences, using an empty string when none is
     * stored, and shows a progress dialog while the request runs. The response is sorted in this
     * order: HTTP 400 with a parsed error body, a missing body, RESP_OKAY, an unauthorized token,
     * then any other server message.
     */
    public void apiCall() {

        sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        String accessToken = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        final Dialog dialog = ProgressDialog.show(SongJudgingActivity.this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        judgeSongListCallBackCall = api.judgeSongList(accessToken);
        judgeSongListCallBackCall.enqueue(new Callback<JudgeSongListCallBack>() {
            @Override
            public void onResponse(Call<JudgeSongListCallBack> call, Response<JudgeSongListCallBack> response) {
                // Dismissed first in every response branch, so the later dismiss calls inside the
                // branches only repeat it.
                dialog.dismiss();

                if (response.code() == 400) {

                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<JudgeSongListCallBack> adapter = gson.getAdapter(JudgeSongListCallBack.class);

                    try {
                        if (response.errorBody() != null) {
                            // The 400 error body is parsed with Gson into the same callback type,
                            // so its meta message can be shown.
                            JudgeSongListCallBack errorCallBack = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe",errorCallBack.getMeta().getCode());
                            Toast.makeText(SongJudgingActivity.this, errorCallBack.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.body() == null) {
                    Toast.makeText(SongJudgingActivity.this, "Failed : " + response.message(), Toast.LENGTH_SHORT).show();
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Log.d("TAG", "Judge Song List Response" + new Gson().toJson(response));
                    songlistArrayList = new ArrayList<>();
                    // The list built on the line above is replaced at once by the list taken from
                    // the response.
                    songlistArrayList = (ArrayList<Songlist>) response.body().getSonglist();
                    // songjudgerefresh is this activity, so the adapter can call songrefresh after
                    // it changes the list.
                    songJudgeAdapter = new SongJudgeRecyclerAdapter(songlistArrayList, SongJudgingActivity.this, songjudgerefresh);
                    lvSongJudgList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    lvSongJudgList.setAdapter(songJudgeAdapter);
                    lvSongJudgList.setHasFixedSize(true);
                    songJudgeAdapter.notifyDataSetChanged();
                    lvSongJudgList.invalidate();

                    // The ids of the first three songs, in list order, are what gets sent for
                    // judging, so they are taken only when the list holds at least three songs.
                    if (songlistArrayList.size() >= 3) {
                        fid = songlistArrayList.get(0).getSongid();
                        sid = songlistArrayList.get((1)).getSongid();
                        tid = songlistArrayList.get((2)).getSongid();
                    }

                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                        && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    // Only an "error" code together with exactly that message, ignoring case,
                    // sends the user back to login; any other error shows its message.
                    Functions functions = new Functions(SongJudgingActivity.this);
                    functions.redirectLogin();
                } else {
                    dialog.dismiss();
                    Toast.makeText(SongJudgingActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JudgeSongListCallBack> call, Throwable t) {
                // A call canceled by onDestroy also ends here; returning early keeps toasts and
                // dialog calls away from a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                dialog.dismiss();
                Toast.makeText(SongJudgingActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void songrefresh() {
        songJudgeAdapter.notifyDataSetChanged();
        if (songlistArrayList.size() >= 3) {
            fid = songlistArrayList.get(0).getSongid();
            sid = songlistArrayList.get((1)).getSongid();
            tid = songlistArrayList.get((2)).getSongid();
        }

    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        // Nothing happens unless LoginActivity.isLogin is set; otherwise the Profile tab is
        // highlighted, the others are set to white, and ProfileActivity opens with a "Profile"
        // extra before this screen finishes.
        if(LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent i = new Intent(SongJudgingActivity.this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {

        // Same as the profile tab, but it highlights Chat and opens ChatActivity with no extra.
        if(LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(SongJudgingActivity.this, ChatActivity.class));
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {

        // Highlights Fav and opens the favourites screen, again only when LoginActivity.isLogin is
        // set.
        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(SongJudgingActivity.this, ProfilePersonalFavouriteActivity.class));
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {

        // Returns to MainActivity with Home highlighted and finishes, so this screen is not kept
        // on the back stack.
        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(SongJudgingActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {

        // Opens RecordingActivity with a "Recording" extra after setting the recording icon to its
        // white image.
        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(SongJudgingActivity.this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }


    /**
     * Marked optional because ivBottomBarDown is nullable and may not be in the layout; this
     * handler alone also accepts RegisterActivity.isLogin.
     */
    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {

        if(LoginActivity.isLogin || RegisterActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(SongJudgingActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }
}
