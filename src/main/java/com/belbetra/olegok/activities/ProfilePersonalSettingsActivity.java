/*
 * Settings screen for a logged-in user: two switches persist per-user flags in the local database,
 * text rows open fixed web pages in WebViewActivity, tutorial rows show a full-screen image
 * overlay, and bottom-bar icons switch to other top-level screens. onCreate binds views, loads the
 * access token and username from the "USER_PROFILE" preferences, then reads the stored flags keyed
 * by that username to set the switches before attaching listeners that write changes back. The
 * tutorial overlay and the scroll lock are kept in step by showTutorialImage, cancelTutorialImg
 * and onBackPressed. apiCallSetting sends a privacy value to the server and reports errors with
 * toasts.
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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
import com.belbetra.olegok.ApiCallBack.SettingCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePersonalSettingsActivity extends AppCompatActivity {

    public static String privacy_intent = "userpri";
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    /**
     * Nullable because the layout may not contain this icon; its click handler is marked Optional
     * for the same reason.
     */
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.switchVideoQuality)
    SwitchCompat switchVideoQuality;
    @BindView(R.id.switchUserPrivacy)
    SwitchCompat switchUserPrivacy;
    @BindView(R.id.tvPartner)
    TextView tvPartner;
    @BindView(R.id.tvDoc)
    TextView tvDoc;
    @BindView(R.id.tvLock)
    TextView tvLock;
    @BindView(R.id.tvTiers)
    TextView tvTiers;
    @BindView(R.id.tvOlegok)
    TextView tvOlegok;
    @BindView(R.id.frameTutorial)
    FrameLayout frameTutorial;
    @BindView(R.id.ivTutorialImage)
    ImageView ivTutorialImage;
    /**
     * Scrolling is turned off while a tutorial image covers the screen and turned back on when the
     * overlay is hidden.
     */
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;

    /**
     * Created in onCreate and used by both switch listeners to persist their state for the current
     * username.
     */
    DatabaseHelper db;
    /**
     * Both default to an empty string and are filled by getPrefData; username is the key for every
     * database read and write here.
     */
    String accessToken = "",username = "";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_settings);
        // Binding must happen before any annotated view field is touched below, or those fields
        // are still null.
        ButterKnife.bind(this);
        db=new DatabaseHelper(this);
        // Must run before the database reads below, since they look up flags by username; if no
        // username is saved, the lookups use an empty string.
        getPrefData();
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_setting_white, 0, 0, 0);
        tvLabelNm.setText("  \u8a2d\u7f6e")/* 设置*/;

        ivBack.setVisibility(View.VISIBLE);

        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        // The switches are set from stored values before their listeners are attached, so this
        // initial setChecked does not write the same value straight back to the database.
        if(db.getVideoQuality(username)==1)
           switchVideoQuality.setChecked(true);
        if(db.getVideoRecordQuality(username)==1)
            switchUserPrivacy.setChecked(true);

        getIntent().getStringExtra("user_privacy");
        // The user privacy switch stores its state through the record-quality setter, as 1 when
        // checked and 0 when not.
        switchUserPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b==true)
               db.setVideoRecordQuality(username,1);
                else
               db.setVideoRecordQuality(username,0);
            }
        });

        // The video quality switch stores its state as a boolean, while the read above compares it
        // with 1.
        switchVideoQuality.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b==true)
               db.setVideoQuality(username,true);
               else
                db.setVideoQuality(username,false);
            }
        });
    }

    /**
     * Reads the saved login data into the fields; a missing key yields an empty string rather than
     * null.
     */
    public void getPrefData() {
        sharedPreferences =
                getSharedPreferences("USER_PROFILE",MODE_PRIVATE);

        accessToken = sharedPreferences.getString(Const.ACCESS_TOKEN,"");
        username = sharedPreferences.getString(Const.USERNAME,"");
    }

    /**
     * Each of these row handlers opens WebViewActivity with a fixed page address and uses the
     * row's own label as the page heading.
     */
    @OnClick(R.id.tvOlegok)
    public void webViewolegok(){
        startActivity(new Intent(ProfilePersonalSettingsActivity.this, WebViewActivity.class).
                putExtra("URL","http://www.app-site.example/").
                putExtra("heading",tvOlegok.getText().toString()));
    }

    @OnClick(R.id.tvTiers)
    public void webViewTiers(){
        startActivity(new Intent(ProfilePersonalSettingsActivity.this, WebViewActivity.class).
                putExtra("URL","http://www.app-site.example/wp/tiers/").
                putExtra("heading",tvTiers.getText().toString()));

    }

    @OnClick(R.id.tvLock)
    public void webViewLock(){
        startActivity(new Intent(ProfilePersonalSettingsActivity.this, WebViewActivity.class).
                putExtra("URL","http://www.app-site.example/wp/terms/").
                putExtra("heading",tvLock.getText().toString()));

    }

    @OnClick(R.id.tvDoc)
    public void webViewDoc(){
        startActivity(new Intent(ProfilePersonalSettingsActivity.this, WebViewActivity.class).
                putExtra("URL","http://www.app-site.example/wp/privacy/").
                putExtra("heading",tvDoc.getText().toString()));

    }

    @OnClick(R.id.tvPartner)
    public void webViewPartner(){
        startActivity(new Intent(ProfilePersonalSettingsActivity.this, WebViewActivity.class).
                putExtra("URL","http://www.app-site.example/wp/partners/").
                putExtra("heading",tvPartner.getText().toString()));

    }

    /**
     * Each tutorial row shows its own drawable in the shared overlay through showTutorialImage.
     */
    @OnClick(R.id.tvMatchTutorial)
    public void matchTutorialImg(){
        showTutorialImage(R.drawable.ic_match_tutorial);
    }

    @OnClick(R.id.tvChatRoomTutorial)
    public void chatRoomTutorialImg(){
        showTutorialImage(R.drawable.ic_chatroom_tutorial);
    }

    @OnClick(R.id.tvJudgeTutorial)
    public void judgeTutorailImg(){
        showTutorialImage(R.drawable.ic_judge_tutorial);
    }

    @OnClick(R.id.tvRewardTutorial)
    public void rewardTutorialImg(){
        showTutorialImage(R.drawable.ic_reward_tutorial);
    }

    @OnClick(R.id.ivTutorialImage)
    public void ivTutorialImageClicked(){
        Log.d("TAG", "ivTutorialImageClicked: ");
    }

    /**
     * Closing the overlay must also re-enable scrolling, since showTutorialImage may have locked
     * it.
     */
    @OnClick(R.id.ivCancelTutorial)
    public void cancelTutorialImg(){
        frameTutorial.setVisibility(View.GONE);
        scrollView.setScrollingEnabled(true);
    }

    /**
     * Makes the overlay visible, swaps in the image, then locks scrolling only if isShown reports
     * true, which needs this view and every ancestor to be visible, not just its own flag.
     */
    public void showTutorialImage(int tutorialImg) {
        frameTutorial.setVisibility(View.VISIBLE);
        ivTutorialImage.setImageResource(tutorialImg);
        if(frameTutorial.isShown()){
            scrollView.setScrollingEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        // LoginActivity.isLogin is a static flag shared across screens; when it is false the user
        // is sent to login before this screen resumes.
        if(!LoginActivity.isLogin)
        {
            new Functions(this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Back first dismisses an open tutorial overlay and restores scrolling; only when no overlay
     * is showing does it set the result and leave the screen.
     */
    @Override
    public void onBackPressed() {
        if(frameTutorial.isShown()){
            frameTutorial.setVisibility(View.GONE);
            scrollView.setScrollingEnabled(true);
        }else {
            goBackForResult();
            super.onBackPressed();
        }
    }

    /**
     * The toolbar back icon sets the result and then finishes through onSupportNavigateUp.
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        goBackForResult();
        onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        goBackForResult();
        super.onDestroy();
    }


    /**
     * Sets result code 5 with an empty intent and finishes; it is reached from back press, the
     * back icon and onDestroy, so the calling screen gets code 5 on each of these exits.
     */
    public void goBackForResult() {

        Intent intent = new Intent();
        setResult(5, intent);
        finish();


    }


    /**
     * Each bottom-bar handler acts only when logged in: it highlights its own icon, resets the
     * others, starts the target screen and finishes this one so it does not stay on the back
     * stack.
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if(LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();
        }

    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {

        if(LoginActivity.isLogin) {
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
        if(LoginActivity.isLogin) {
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
     * Unlike the other bottom-bar handlers, this one also accepts RegisterActivity.isLogin as
     * logged in; Optional skips the binding when the layout has no download icon.
     */
    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        if (LoginActivity.isLogin ||RegisterActivity.isLogin) {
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

    @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile(){
        if(LoginActivity.isLogin) {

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

    /**
     * Reads the token and username again from preferences into locals rather than using the
     * fields, then sends them with userPrivacy through Retrofit's asynchronous enqueue, so the
     * results below arrive on a callback.
     */
    public void apiCallSetting(String userPrivacy){



      sharedPreferences = getSharedPreferences("USER_PROFILE",MODE_PRIVATE);
        String accessToken =sharedPreferences.getString(Const.ACCESS_TOKEN,"");
        String userName = sharedPreferences.getString(Const.USERNAME,"");

        // The progress dialog is shown before the request and dismissed first in both onResponse
        // and onFailure.
        final Dialog dialog = ProgressDialog.show(this,"","Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<SettingCallBack> settingCallBackCall = api.setting(accessToken,userName,userPrivacy);
        settingCallBackCall.enqueue(new Callback<SettingCallBack>() {
            @Override
            public void onResponse(Call<SettingCallBack> call, Response<SettingCallBack> response) {
                dialog.dismiss();
                // A 400 response carries its details in the error body, so it is parsed with a
                // Gson adapter for the same SettingCallBack type and its meta message is toasted.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<SettingCallBack> adapter = gson.getAdapter(SettingCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            SettingCallBack settingCallBack = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", settingCallBack.getMeta().getCode());
                            Log.d("TAG", "Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfilePersonalSettingsActivity.this, settingCallBack.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    if (!userPrivacy.equalsIgnoreCase("N")) {


                    } else if (userPrivacy.equalsIgnoreCase("Y")) {

                    }
                }else if(response.body().getMeta().getCode().equalsIgnoreCase("error")&&response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                new Functions(ProfilePersonalSettingsActivity.this).redirectLogin();
                }
                else {
                    dialog.dismiss();
                    Toast.makeText(ProfilePersonalSettingsActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SettingCallBack> call, Throwable t) {
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
              dialog.dismiss();
            }
        });


    }
}
