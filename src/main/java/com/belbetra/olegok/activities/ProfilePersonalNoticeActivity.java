/*
 * Shows the signed-in user's notices in a RecyclerView and provides the shared bottom navigation
 * bar. onCreate binds views, styles the toolbar and calls apiCallNotice, which reads the access
 * token and username from the USER_PROFILE preferences and asynchronously requests the notice
 * list; a successful reply installs a fresh adapter and layout manager. Swipe-to-refresh repeats
 * the request, and a scroll listener enables it only at the top of the list. Bottom-bar taps and
 * onResume depend on the static LoginActivity.isLogin flag, and most bottom-bar taps open another
 * screen and finish this one.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.belbetra.olegok.ApiCallBack.NoticeCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ProfilePersonalNotificationRecyclerAdapter;
import com.belbetra.olegok.models.Noticelist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ProfilePersonalNoticeActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.lvNotification)
    RecyclerView lvNotification;

    /**
     * Reassigned on every apiCallNotice call.
     */
    SharedPreferences pref;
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

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    /**
     * Replaced by the server's list on every successful response.
     */
    ArrayList<Noticelist> noticelistArrayList;

    @Override
    @TargetApi(17)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_notice);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // Shows the plain toolbar instead of the image header, and marks the profile icon pink as
        // the current section.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_notice, 0, 0, 0);
        tvLabelNm.setText("  通知");
        ivBack.setVisibility(View.VISIBLE);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        apiCallNotice();
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // enqueue returns at once, so the spinner is hidden right after the request starts
                // rather than when its response arrives.
                apiCallNotice();
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }

            }
        });

        // scrollListener is a field initializer, so it is already assigned by the time onCreate
        // runs.
        lvNotification.setOnScrollListener(scrollListener);
        swiperefreshlayout.setColorSchemeColors(Color.parseColor("#FF1493"));
    }

    // Pull-to-refresh is only enabled while the list is scrolled to the top.
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The cast relies on the LinearLayoutManager that apiCallNotice installs on each
            // successful load.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // For example, if item 0 is fully visible, refresh is enabled; if the first fully
            // visible item is 3, or none is fully visible (result -1), it is disabled.
            boolean topRowVerticalPosition =
                    (llm.findFirstCompletelyVisibleItemPosition() == 0);
            swiperefreshlayout.setEnabled(topRowVerticalPosition);
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        // Checked on every return to the foreground, so a user who signs out elsewhere is sent to
        // login.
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
        // Finishes this activity through onSupportNavigateUp.
        onSupportNavigateUp();
    }

    /**
     * Unlike the other bar items, chat only recolors the icons and opens no screen.
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

        }

    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Finishing after starting the next screen keeps this notice screen off the back
            // stack; the other bar handlers do the same.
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
            // The extra uses the same string as key and value for the receiving screen to read.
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

            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);

            finish();
        }

    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // This item also accepts a sign-in recorded by RegisterActivity.isLogin.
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

    /**
     * Fetches the notice list for the stored credentials and updates the list or reports the
     * outcome; safe to call repeatedly, since each success replaces the adapter.
     */
    public void apiCallNotice() {

        pref = getSharedPreferences("USER_PROFILE", 0);
        // Missing preferences fall back to the defaults given here, and the request is sent
        // regardless.
        String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        String username = pref.getString(Const.USERNAME, "");

        API api = App.retrofit.create(API.class);
        Call<NoticeCallBack> noticeCallBackCall = api.notice(accessToken, username);
        // Retrofit runs the request off the main thread and delivers these callbacks on the main
        // thread, so they may update views and show toasts.
        noticeCallBackCall.enqueue(new retrofit2.Callback<NoticeCallBack>() {
            @Override
            public void onResponse(Call<NoticeCallBack> call, Response<NoticeCallBack> response) {


                // A 400 reply carries its details in the error body, which is parsed with the same
                // NoticeCallBack model so that its meta message can be shown.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<NoticeCallBack> adapter = gson.getAdapter(NoticeCallBack.class);
                    try {
                        if (response.errorBody() != null) {

                            // Reading the error body can throw IOException, which the catch below
                            // only logs.
                            NoticeCallBack f = adapter.fromJson(
                                    response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfilePersonalNoticeActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // The meta code is compared case-insensitively.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        noticelistArrayList = new ArrayList<>();
                        noticelistArrayList = (ArrayList<Noticelist>) response.body().getNoticelist();
                        // A new adapter is built on each successful call and replaces the previous
                        // one, along with its layout manager.
                        ProfilePersonalNotificationRecyclerAdapter notificationAdapter = new ProfilePersonalNotificationRecyclerAdapter(noticelistArrayList, ProfilePersonalNoticeActivity.this);
                        lvNotification.setAdapter(notificationAdapter);
                        lvNotification.setLayoutManager(new LinearLayoutManager(ProfilePersonalNoticeActivity.this));
                        lvNotification.setHasFixedSize(true);

                        Log.d("TAG", "Response " + new Gson().toJson(response));
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                            response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                        new Functions(ProfilePersonalNoticeActivity.this).redirectLogin();
                    } else {

                        // Any other meta code shows the server's message as a toast.
                        Toast.makeText(ProfilePersonalNoticeActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeCallBack> call, Throwable t) {
                // Reached when the request could not be completed or its response could not be
                // converted; the throwable's message is shown.
                Toast.makeText(ProfilePersonalNoticeActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
