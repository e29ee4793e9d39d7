/*
 * Sends the user's three chosen song ids to the judge-submit endpoint and shows the returned top
 * three entries. onCreate binds the views, fills the header from MainActivity's static counters,
 * reads the user name and token from the USER_PROFILE preferences, reads the song ids from the
 * intent and then calls apiCall, which needs all of those values set first. On success the
 * response updates MainActivity's static coin and judge values and the stored preferences, fills a
 * list sized to its content, loads the winner images and schedules a result popup. When the user
 * is logged in, the bottom-bar handlers switch the icons and replace this screen with another one.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.JudgeSubmitResultCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.WinnerSingerAdapter;
import com.belbetra.olegok.customdialogs.WinnerResultPopupDialog;
import com.belbetra.olegok.models.Top3list;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.pkmmte.view.CircularImageView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JudgeResultActivity extends AppCompatActivity {


    /**
     * The three song ids taken from the intent; each is null when its extra is missing, and all go
     * into the request unchanged.
     */
    public String fid;
    public String sid;
    public String tid;
    /**
     * Empty until getPrefData runs, and empty again when the preference is missing.
     */
    String Username = "";
    String Access_token = "";
    /**
     * Set only by a successful response; the item click handler reads it by position.
     */
    ArrayList<Top3list> top3listArrayList;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    /**
     * Used only on the success path, to write the new coin and judge values.
     */
    SharedPreferences.Editor prefEditor;
    SharedPreferences preferences;
    @BindView(R.id.winnerFirst)
    CircularImageView winnerFirst;
    @BindView(R.id.winnerSecond)
    CircularImageView winnerSecond;
    @BindView(R.id.winnerThird)
    CircularImageView winnerThird;
    @BindView(R.id.lvWinnerSingerList)
    ListView lvWinnerSingerList;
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
    /**
     * Nullable because some layouts for this screen have no download button; the matching handler
     * is Optional for the same reason.
     */
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, or every required view lookup fails.
        setContentView(R.layout.activity_judge_result);
        ButterKnife.bind(this);
        // The back arrow is hidden here.
        ivBack.setVisibility(View.GONE);
        // Shows the cached static values at once; headerRefresh then asks the server for fresh
        // ones.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // The order matters: the preference values and intent ids must be set before apiCall reads
        // them.
        getPrefData();
        headerRefresh();
        getIntentFromSongJudgingActivity();
        apiCall(fid, sid, tid);
    }

    public void headerRefresh() {
        // Called on create and again after a successful submit, each time with a new helper over
        // the same header views.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    @Override
    protected void onResume() {
        // A user who is not logged in is sent to login on every resume, but super.onResume still
        // runs.
        if (!LoginActivity.isLogin) {
            new Functions(this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow simply closes this screen.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void getPrefData() {
        // Mode 0 is private mode; the same USER_PROFILE file is written again after a successful
        // submit.
        pref = getSharedPreferences("USER_PROFILE", 0);
        Username = pref.getString(Const.USERNAME, "");
        Access_token = pref.getString(Const.ACCESS_TOKEN, "");
    }

    public void getIntentFromSongJudgingActivity() {
        // The extra keys are the static fields of SongJudgingActivity; an absent extra leaves its
        // id null.
        if (getIntent() != null) {
            Intent intent = getIntent();
            fid = intent.getStringExtra(SongJudgingActivity.first_songid);
            sid = intent.getStringExtra(SongJudgingActivity.second_songid);
            tid = intent.getStringExtra(SongJudgingActivity.third_songid);
        }
    }

    /**
     * Submits the three ids along with the stored token, the user name and MainActivity's current
     * match id, and updates the screen from the reply.
     */
    public void apiCall(String fid, String sid, String tid) {
        // Every exit from onResponse and onFailure dismisses this dialog. onFailure also toasts
        // the failure.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        // Builds the API proxy from the app's shared Retrofit instance on each call.
        API api = App.retrofit.create(API.class);
        Call<JudgeSubmitResultCallBack> judgeSubmitResultCallBackCall = api.judgeSubmitResult(Access_token, fid, sid, tid, Username, MainActivity.matchId);

        // The request runs in the background, and Retrofit delivers these callbacks on the main
        // thread, so they can touch views directly.
        judgeSubmitResultCallBackCall.enqueue(new Callback<JudgeSubmitResultCallBack>() {
            @Override
            public void onResponse(Call<JudgeSubmitResultCallBack> call, Response<JudgeSubmitResultCallBack> response) {
                dialog.dismiss();
                // A 400 reply carries its message in the error body, which is parsed with the same
                // model so the server's message can be toasted.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<JudgeSubmitResultCallBack> adapter = gson.getAdapter(JudgeSubmitResultCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            // The error body can be read only once, and a read failure is only
                            // logged.
                            JudgeSubmitResultCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Toast.makeText(JudgeResultActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // The meta code is compared without regard to case.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Judge Submit Song List Response" + new Gson().toJson(response));

                        // The coin value is stored as a string, while the judge mark is used as
                        // the string the server sent.
                        MainActivity.UserCoin = String.valueOf(response.body().getUserCoin());
                        MainActivity.UserJudgeCount = response.body().getCurrentJudgeMark();
                        tvUserCoin.setText(MainActivity.UserCoin);
                        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);
                        // The coin and judge-count values go to USER_PROFILE, where the header and
                        // the coin check read them. commit() writes synchronously.
                        preferences = getSharedPreferences("USER_PROFILE", 0);
                        prefEditor = preferences.edit();
                        prefEditor.putString(Const.USER_COIN, String.valueOf(response.body().getUserCoin()));
                        prefEditor.putString(Const.USER_JUDGE_COUNT, response.body().getCurrentJudgeMark());
                        prefEditor.commit();
                        // The same list backs both the adapter and the item click handler.
                        top3listArrayList = (ArrayList<Top3list>) response.body().getTop3list();
                        WinnerSingerAdapter winnerSingerAdapter = new WinnerSingerAdapter(top3listArrayList, JudgeResultActivity.this);
                        lvWinnerSingerList.setAdapter(winnerSingerAdapter);
                        // The list sits inside a ScrollView, so its height is set to the full
                        // height of its rows to show every entry without inner scrolling. Each row
                        // is built and measured with unspecified size, and the row heights are
                        // summed.
                        int t_Session = 0;
                        int len = winnerSingerAdapter.getCount();
                        for (int i = 0; i < len; i++)
                        {
                            View listItem = winnerSingerAdapter.getView(i, null, lvWinnerSingerList);
                            listItem.measure(0, 0);
                            t_Session = t_Session + listItem.getMeasuredHeight();
                        }
                        ViewGroup.LayoutParams params1 = lvWinnerSingerList.getLayoutParams();
                        // Adds one divider between each pair of rows: for example, three rows of
                        // 120 px with 2 px dividers give 360 + 2 × 2 = 364 px.
                        params1.height = t_Session + (lvWinnerSingerList.getDividerHeight() * (winnerSingerAdapter.getCount()- 1));
                        lvWinnerSingerList.setLayoutParams(params1);
                        // Asks the header helper to refresh after this submit.
                        headerRefresh();
                        // Two seconds after the list, the popup gets "0" when the returned judge
                        // mark is exactly "0", and "1" otherwise. It is skipped once the screen has
                        // stopped, when a dialog can no longer be shown.
                        if (MainActivity.UserJudgeCount.equals("0")) {
                            // The delay runs on the list view's message queue, so the popup comes
                            // after the list is shown.
                            lvWinnerSingerList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        WinnerResultPopupDialog winnerResultPopupDialog = new WinnerResultPopupDialog("0");
                                        winnerResultPopupDialog.show(getSupportFragmentManager(), "WinnerPopup");
                                    }
                                }
                            }, 2000);
                        } else {
                            lvWinnerSingerList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        WinnerResultPopupDialog winnerResultPopupDialog = new WinnerResultPopupDialog("1");
                                        winnerResultPopupDialog.show(getSupportFragmentManager(), "WinnerPopup");
                                    }
                                }
                            }, 2000);
                        }
                        // Opens the details of the tapped entry, passing its song id and song
                        // link.
                        lvWinnerSingerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent in = new Intent(JudgeResultActivity.this, UploadedSongDetailActivity.class).putExtra("UploadId", top3listArrayList.get(position).getSongid())
                                        .putExtra("SongLink", top3listArrayList.get(position).getSonglink());
                                startActivity(in);
                            }
                        });

                        // Each of the three winner images is loaded only when the server
                        // returned that many entries; the others keep their layout image.
                        if (top3listArrayList.size() > 0)
                        Ion.with(JudgeResultActivity.this)
                                .load(top3listArrayList.get(0).getUserimg())
                                .asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception e, Bitmap result) {
                                        // A failed load shows the default icon instead of leaving
                                        // the previous image.
                                        if (e == null) {
                                            winnerFirst.setImageBitmap(result);
                                        } else {
                                            winnerFirst.setImageResource(R.drawable.ic_default);
                                        }
                                    }
                                });
                        if (top3listArrayList.size() > 1)
                        Ion.with(JudgeResultActivity.this)
                                .load(top3listArrayList.get(1).getUserimg())
                                .asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception e, Bitmap result) {
                                        if (e == null) {
                                            winnerSecond.setImageBitmap(result);
                                        } else {
                                            winnerSecond.setImageResource(R.drawable.ic_default);
                                        }
                                    }
                                });
                        if (top3listArrayList.size() > 2)
                        Ion.with(JudgeResultActivity.this)
                                .load(top3listArrayList.get(2).getUserimg())
                                .asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception e, Bitmap result) {
                                        if (e == null) {
                                            winnerThird.setImageBitmap(result);
                                        } else {
                                            winnerThird.setImageResource(R.drawable.ic_default);
                                        }
                                    }
                                });
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        new Functions(JudgeResultActivity.this).redirectLogin();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(JudgeResultActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<JudgeSubmitResultCallBack> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(JudgeResultActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * The bottom-bar handlers act only when LoginActivity.isLogin is set, so otherwise a tap does
     * nothing. Each one marks the chosen tab's icon pink, and the others white, before leaving.
     */
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

            // The extra tells ProfileActivity that it was opened from the profile tab.
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            // Finishing keeps this result screen off the back stack.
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

            // Opens chat and finishes this screen, so the user cannot go back to the results.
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
            // Opens the favourites screen and finishes this one.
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

            // Going home starts MainActivity afresh and finishes this screen.
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * This handler also resets the recording icon to its white image before opening the recording
     * screen with a "Recording" extra.
     */
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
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

    /**
     * Optional lets binding skip this handler when the layout has no download view.
     */
    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, this one also accepts a login made through RegisterActivity.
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
}
