/*
 * Shows a reward that the user can stake diamonds on, and sends that stake to the server. onCreate
 * binds the views, checks the token and refreshes the header counts. It then sets the login look
 * and the bottom-bar icons, and calls apiCallReward, which fills the reward views and stores
 * reward_id. The send button opens RewardDiamondDialog, whose sendRequestCode callback passes the
 * amount to apiCallRewardJoin. That method posts the amount with the stored reward_id and, on
 * success, reloads the reward and the header. Login state is shared through the "USER_PROFILE"
 * preferences and static flags on LoginActivity, RegisterActivity and MainActivity. A logout
 * overlay also locks page scrolling while it is open.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.RewardCallback;
import com.belbetra.olegok.ApiCallBack.RewardJoinCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.NewDialogConfirmed;
import com.belbetra.olegok.customdialogs.RewardDiamondDialog;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.pkmmte.view.CircularImageView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both dialog callback interfaces so that the dialogs it opens can report back. Only
 * the two-argument sendRequestCode acts on what it receives.
 */
public class BottomDiamondActivity extends AppCompatActivity implements RewardDiamondDialog.InterfaceCommunicator, NewDialogConfirmed.InterfaceCommunicator {

    @BindView(R.id.logoutLayoutViewParent)
    LinearLayout logoutLayoutViewParent;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.ivLogin)
    CircularImageView ivLogin;
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.remainLayoutOfLogoutView)
    LinearLayout remainLayoutOfLogoutView;
    @BindView(R.id.ivRewardImage)
    CircularImageView ivRewardImage;
    @BindView(R.id.ivDiamond_plus_img)
    ImageView ivDiamond_plus_img;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.layLogout)
    LinearLayout layLogout;
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.tvRewardName)
    TextView tvRewardName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvRewardIpad)
    TextView tvRewardIpad;
    @BindView(R.id.tvRewardDescription)
    TextView tvRewardDescription;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.tvRewardDDiamond)
    TextView tvRewardDDiamond;
    @BindView(R.id.frameLayoutReward)
    FrameLayout frameLayoutReward;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    /**
     * Preferences handle. Several methods reassign it from "USER_PROFILE" just before reading it,
     * so reads never rely on onCreate having set it.
     */
    SharedPreferences pref;
    View view;
    private FragmentManager fragmentManager;
    /**
     * Id of the reward currently shown. It stays empty until apiCallReward gets a RESP_OKAY body,
     * and apiCallRewardJoin sends whatever value it holds at that moment.
     */
    String reward_id = "";
    public Dialog popupDialog;
    /**
     * Owns the three header counters (diamond, coin, judge count). It is refreshed once in
     * onCreate and again after every successful join.
     */
    HeaderValueUpdate headerValueUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_diamond);
        // Binding must happen before any field annotated with @BindView is touched, including
        // inside the HeaderValueUpdate constructor on the next lines.
        ButterKnife.bind(this);

        Functions.checkUserToken(BottomDiamondActivity.this);

        // The header views are handed over after binding, so the helper writes into the on-screen
        // TextViews.
        headerValueUpdate = new HeaderValueUpdate(BottomDiamondActivity.this,tvUserDiamond,tvUserCoin,tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();

        pref = getApplicationContext().getSharedPreferences("USER_PROFILE", MODE_PRIVATE);

        // The saved profile image is used when present, otherwise a default server icon. It is
        // stored on MainActivity before checkWhetherLoginOrNot, because that method passes
        // MainActivity.UserProfileImg to getImageProfile.
        MainActivity.UserProfileImg = pref.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));

        checkWhetherLoginOrNot();

        // Initial bottom-bar state for this screen: favourite and recording are pink and the rest
        // are white.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);


        // Call Reward API
        apiCallReward();
    }

    @OnClick(R.id.logout)
    public void logout() {
        // Toggles the logout overlay. isShown is false if the view or any ancestor is not visible,
        // so a hidden overlay always takes the open branch.
        if (logoutLayoutViewParent.isShown()) {
            logoutLayoutViewParent.setVisibility(View.GONE);
            remainLayoutOfLogoutView.setVisibility(View.GONE);

            // Scrolling is locked while the overlay is open and unlocked here, so the page behind
            // cannot move under it.
            scrollView.setScrollingEnabled(true);

        } else {
            // The username is reread from preferences each time the overlay opens, so it reflects
            // the latest saved value.
            pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
            tvUsername.setText(pref.getString(Const.USERNAME, ""));

            logoutLayoutViewParent.setVisibility(View.VISIBLE);
            remainLayoutOfLogoutView.setVisibility(View.VISIBLE);

            scrollView.setScrollingEnabled(false);

        }
    }

    @OnClick(R.id.img)
    public void gotoNotificationActivity(){
        Intent i = new Intent(this,ProfilePersonalNoticeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.btnLogout)
    public void doLogout() {
        SharedPreferences prefs = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // commit writes synchronously, so the logged-out flag is on disk before MainActivity
        // starts below.
        editor.putBoolean(Const.IS_LOGGEDIN, false);
        editor.commit();

        // Both static flags are cleared because other checks in this class accept either one as
        // logged in.
        LoginActivity.isLogin = false;
        RegisterActivity.isLogin = false;

        prefs.getBoolean(Const.IS_LOGGEDIN, false);

        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        // finish removes this screen so the back button does not return to it after logout.
        finish();
    }

    @OnClick(R.id.logoutLayoutViewParent)
    public void hideLogOutLayout(){
        // Tapping the overlay background only closes it, with the same steps as the closing branch
        // of logout; it never opens the overlay.
        if (logoutLayoutViewParent.isShown()) {
            logoutLayoutViewParent.setVisibility(View.GONE);
            remainLayoutOfLogoutView.setVisibility(View.GONE);

            scrollView.setScrollingEnabled(true);
        }
    }

    // Check whether the user is logged in or not
    public void checkWhetherLoginOrNot(){
        // A user counts as logged in when either static flag is set.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            // Do not display login image
            ivLogin.setBackgroundResource(R.drawable.circle_shape_after_login);
            ivLogin.setImageResource(R.drawable.ic_default_profile_img);

            // Counts shown here come from MainActivity's static fields. headerValueUpdate, called
            // earlier in onCreate, also writes to these same views.
            tvUserCoin.setText(MainActivity.UserCoin);
            tvUserDiamond.setText(MainActivity.UserDiamond);
            tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

            Functions.getImageProfile(this, MainActivity.UserProfileImg, ivLogin);


        } else {
            // When logged out, the background and image are both swapped back to the login-prompt
            // look.
            ivLogin.setImageResource(R.drawable.ic_login);
            ivLogin.setBackgroundResource(R.drawable.circle_shape);

        }
    }

    // open reward history activity
    @OnClick(R.id.imgRewardHistory)
    public void openHistory() {
        Intent i = new Intent(this, RewardHistoryActivity.class);
        startActivity(i);
    }


    @OnClick(R.id.send_diamond)
    public void myDialog() {
        // The dialog reports the chosen amount through sendRequestCode(String, String) on this
        // activity.
        RewardDiamondDialog dialog = new RewardDiamondDialog();
        dialog.show(getSupportFragmentManager(), "RewardDiamondDialog");
    }

    @Override
    protected void onResume() {
        // Only LoginActivity.isLogin is checked here, so a session flagged only on
        // RegisterActivity is still sent to login on every resume. The check runs before
        // super.onResume.
        if (!LoginActivity.isLogin){
            new Functions(BottomDiamondActivity.this).redirectLogin();
        }
        super.onResume();
    }

    // Interface Reward Diamond Dialog Diamond Amount
    @Override
    public void sendRequestCode(String code, String diamond) {

        // Only the "rewardDiamond" code starts a join; any other code is ignored. For example,
        // ("rewardDiamond", "50") leads to apiCallRewardJoin("50").
        if (code.equals("rewardDiamond")) {
            apiCallRewardJoin(diamond);
        }
    }

    /**
     * Callback from NewDialogConfirmed; no action is taken.
     */
    @Override
    public void sendRequestCode(String code) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // BottombarIcon Functionality
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat(){
        // Each bottom-bar handler does nothing unless LoginActivity.isLogin is set, so taps while
        // logged out are ignored.
        if (LoginActivity.isLogin ) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            // finish keeps tab switches from stacking screens, so back does not return here.
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav(){
        // Favourite is this screen's tab, so only the icons change and no activity starts.
        if (LoginActivity.isLogin ) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome(){
        if (LoginActivity.isLogin ) {

            // Cleared before MainActivity starts, so MainActivity finds the flag false.
            MainActivity.isUserTokenProper = false;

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
    public void clickedOnRecording(){
        if (LoginActivity.isLogin ) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

            Intent i = new Intent(this, RecordingActivity.class);


            // The extra tells RecordingActivity which tab opened it.
            i.putExtra("Recording","Recording");
            startActivity(i);
            finish();

        }
    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile(){
        if (LoginActivity.isLogin ) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile","Profile");
            startActivity(i);
            finish();

        }
    }

    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown(){
        // Unlike the other tabs, this one accepts either login flag. It does not call finish, so
        // back returns to this screen.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
        }
    }

    public void apiCallReward() {
        // A missing token is sent as an empty string, and the server's reply then decides which
        // branch below runs.
        pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        final String username = pref.getString(Const.USERNAME, "");

        // ProgressDialog.show already displays the dialog. It is dismissed at the top of
        // onResponse and in onFailure, so every outcome closes it, and the later dismiss calls
        // repeat that.
        final Dialog dialog = ProgressDialog.show(BottomDiamondActivity.this, "", "Please Wait...");
        dialog.show();

        {
            // A new API proxy is created from the shared Retrofit instance on every call.
            API api = App.retrofit.create(API.class);
            Call<RewardCallback> call = api.reward(accessToken);
            call.enqueue(new retrofit2.Callback<RewardCallback>() {
                @Override
                public void onResponse(Call<RewardCallback> call, Response<RewardCallback> response) {
                    dialog.dismiss();

                    // On a 400 status, the meta is in the error body. It is parsed with Gson into
                    // the same RewardCallback type, and its message is shown unless the code is
                    // RESP_OKAY. Other statuses are read from body() when it is present.
                    if (response.code() == 400) {
                        Log.d("TAG", "onResponse - Status : " + response.code());

                        Gson gson = new Gson();
                        TypeAdapter<RewardCallback> adapter = gson.getAdapter(RewardCallback.class);

                        try {
                            if (response.errorBody() != null) {
                                RewardCallback f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getCode());

                                if (f.getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                                    dialog.dismiss();
                                    Log.d("TAG", "Response : " + new Gson().toJson(response));
                                } else {
                                    dialog.dismiss();
                                    Log.d("TAG", "Response else part : " + new Gson().toJson(response));
                                    Toast.makeText(BottomDiamondActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            // A failure while reading the error body is only printed, so the user
                            // sees no message in that case.
                            e.printStackTrace();
                        }
                    }

                    else if (response.body() == null) {
                        Toast.makeText(BottomDiamondActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

                    else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        // Saved for apiCallRewardJoin, which sends it as the reward to join.
                        reward_id = response.body().getRewardId();

                        tvRewardName.setText(response.body().getRewardName());
                        // The start and end dates are joined into one range, shown as "start  -
                        // end".
                        tvDate.setText(response.body().getRewardCdate() + "  -  " + response.body().getRewardEdate());
                        // Html.fromHtml renders the markup in these server fields as styled text.
                        tvRewardIpad.setText(Html.fromHtml(response.body().getRewardGet()));
                        tvRewardDescription.setText(Html.fromHtml(response.body().getRewardDesc()));
                        tvRewardDDiamond.setText(response.body().getRewardDiamond());

                        // The image loads asynchronously. The callback shows the bitmap, or falls
                        // back to a bundled icon on any error.
                        Ion.with(BottomDiamondActivity.this)
                                .load(response.body().getRewardImg())
                                .asBitmap()
                                .setCallback(new FutureCallback<Bitmap>() {
                                    @Override
                                    public void onCompleted(Exception e, Bitmap result) {
                                        if (e == null) {
                                            ivRewardImage.setImageBitmap(result);
                                        } else {
                                            ivRewardImage.setImageResource(R.drawable.ic_ipad_img);
                                        }
                                    }
                                });

                        // Manual rewards hide the frame. Nothing in this class sets it visible
                        // again, so a later reload of a non-manual reward leaves it hidden.
                        if (response.body().getRewardType().equalsIgnoreCase("manual")) {
                            frameLayoutReward.setVisibility(View.GONE);
                        }

                        Log.d("TAG", "Response " + new Gson().toJson(response));
                        Log.d("TAG", "Response Of Reward");
                    }

                    else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                        new Functions(BottomDiamondActivity.this).redirectLogin();
                    }

                    else {
                        dialog.dismiss();
                        Toast.makeText(BottomDiamondActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RewardCallback> call, Throwable t) {
                    // Called on network or conversion failures, where no HTTP response was
                    // handled.
                    dialog.dismiss();
                    Toast.makeText(BottomDiamondActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void apiCallRewardJoin(final String diamond) {
        pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        // Username and token come from the same preferences as in apiCallReward, with an empty
        // string when missing.
        final String username = pref.getString(Const.USERNAME, "");

        final Dialog dialog = ProgressDialog.show(BottomDiamondActivity.this, "", "Please Wait...");
        dialog.show();

        {
            API api = App.retrofit.create(API.class);
            // reward_id comes from the last successful apiCallReward. If that has not finished, an
            // empty id is sent with the amount.
            Call<RewardJoinCallBack> call = api.rewardJoin(accessToken, username, reward_id, diamond);
            call.enqueue(new retrofit2.Callback<RewardJoinCallBack>() {
                @Override
                public void onResponse(Call<RewardJoinCallBack> call, Response<RewardJoinCallBack> response) {
                    dialog.dismiss();

                    // A 400 reply is handled the same way as in apiCallReward: the error body is
                    // parsed into RewardJoinCallBack and its message is shown unless the code is
                    // RESP_OKAY.
                    if (response.code() == 400) {

                        Log.d("TAG", "onResponse - Status : " + response.code());

                        Gson gson = new Gson();
                        TypeAdapter<RewardJoinCallBack> adapter = gson.getAdapter(RewardJoinCallBack.class);

                        try {

                            if (response.errorBody() != null) {
                                RewardJoinCallBack f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getCode());

                                if (f.getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                                    dialog.dismiss();
                                    Log.d("TAG", "Response : " + new Gson().toJson(response));
                                } else {
                                    dialog.dismiss();
                                    Log.d("TAG", "Response else part : " + new Gson().toJson(response));
                                    Toast.makeText(BottomDiamondActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            // As in apiCallReward, a read failure here is only printed.
                            e.printStackTrace();

                        }
                    }

                    else if (response.body() == null) {
                        // Non-400 replies without a parsed body show the numeric status.
                        Toast.makeText(BottomDiamondActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

                    else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();

                        // This local name shadows the progress dialog declared above. The
                        // confirmation receives the staked amount, and its one-argument callback
                        // reaches the empty sendRequestCode(String).
                        NewDialogConfirmed dialog = new NewDialogConfirmed(diamond);
                        dialog.show(getSupportFragmentManager(), "NewDialogConfirmed");
                        // The stake and the header are reloaded here, once the join is done.
                        apiCallReward();
                        headerValueUpdate.apiCallCheckJudgeCount();

                        Log.d("TAG", "Response " + new Gson().toJson(response));

                    }

                    else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                        new Functions(BottomDiamondActivity.this).redirectLogin();
                    }

                    else {
                        dialog.dismiss();
                        // Unlike apiCallReward, this branch shows a fixed message instead of the
                        // server's meta message.
                        Toast.makeText(BottomDiamondActivity.this, "沒有足夠鑽石加入", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RewardJoinCallBack> call, Throwable t) {
                    dialog.dismiss();

                    Toast.makeText(BottomDiamondActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

}
