/*
 * Shows the screen that starts song judging, keeping its header counters and a start button in
 * step with the user's remaining judge count. The view fields are filled by ButterKnife.bind in
 * onCreate, and the annotated click methods are wired to views at the same time. onCreate and
 * onResume share one sequence: refresh the header, copy HeaderValueUpdate.UserJudgeCount into the
 * count label, then enable or grey out the start button. The bottom-bar handlers act only while
 * LoginActivity.isLogin is set; each one recolours the icons, opens its screen and finishes this
 * one.
 */
package com.belbetra.olegok.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;

public class StartJudgingActivity extends AppCompatActivity {

    @BindView(R.id.tvJudgeName)
    TextView tvJudgeNm;
    @BindView(R.id.tvJudgeIntro)
    TextView tvJudgeIntroduction;
    @BindView(R.id.tvNumOfTimeSongJudge)
    TextView tvNumOfTimeSongJudge;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    //Header
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    //Bottom Bar...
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

    @BindView(R.id.btnStartJudging)
    ImageView ivStartJudging;
    /**
     * Holds the start button's image as inflated from the layout, so it can be put back after the
     * grey image has been shown.
     */
    private Drawable startJudgingImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_judging);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because ivStartJudging is null before binding. It must
        // also come before buttonStartjudgingCheck, which may replace the image with the grey one.
        startJudgingImage = ivStartJudging.getDrawable();

        ivBack.setVisibility(View.VISIBLE);

        // Fills the header from MainActivity's static values first, so the counters are not blank
        // before refreshHeader runs.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        refreshHeader();
        tvNumOfTimeSongJudge.setText(HeaderValueUpdate.UserJudgeCount);
        buttonStartjudgingCheck();
    }
    /**
     * Hands the three header TextViews to a new HeaderValueUpdate and asks it to check the judge
     * count. Callers then read the static HeaderValueUpdate.UserJudgeCount as it stands right
     * after this call returns.
     */
    public void refreshHeader() {
        HeaderValueUpdate hdrVal = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        hdrVal.apiCallCheckJudgeCount();
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen, for example after SongJudgingActivity closes. This
        // lets the count label and the button state follow any change to the judge count.
        refreshHeader();
        tvNumOfTimeSongJudge.setText(HeaderValueUpdate.UserJudgeCount);
        buttonStartjudgingCheck();

        // When no login is recorded, Functions.redirectLogin takes over. The header refresh above
        // has already been issued by then.
        if(!LoginActivity.isLogin)
        {
            Functions functions = new Functions(StartJudgingActivity.this);
            functions.redirectLogin();
        }
        super.onResume();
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
    public void backPressed(){
        onSupportNavigateUp();
    }

    @OnClick(R.id.btnStartJudging)
    public void startJudging()
    {
        // Unlike the bottom-bar handlers, this does not finish the activity, so going back from
        // judging returns here and onResume runs again.
        setIntent(StartJudgingActivity.this, SongJudgingActivity.class);
    }

    /**
     * A null or "0" count shows the grey image and makes the view non-clickable, so taps do not
     * reach startJudging. Any other string, such as "3", restores the saved image and
     * clickability. Only the literal "0" counts as zero, so a value like "00" enables the button.
     */
    public void buttonStartjudgingCheck(){
        if(HeaderValueUpdate.UserJudgeCount==null || HeaderValueUpdate.UserJudgeCount.equals("0")){
            ivStartJudging.setImageResource(R.drawable.ic_startjudge_grey);
            ivStartJudging.setClickable(false);
        }else{
            ivStartJudging.setImageDrawable(startJudgingImage);
            ivStartJudging.setClickable(true);
        }

    }

    /**
     * Starts the given activity without finishing this one, using the left_in and left_out slide
     * animation.
     */
    public void setIntent(Context c, Class activity) {
        Intent i = new Intent(c, activity);
        startActivity(i);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }



    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        // When the user is not logged in, the tap does nothing. Otherwise the icons are
        // recoloured, ProfileActivity opens with the "Profile" extra, and finish() keeps this
        // screen off the back stack.
        if(LoginActivity.isLogin)
        {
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

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if(LoginActivity.isLogin)
        {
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
        if(LoginActivity.isLogin)
        {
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
        if(LoginActivity.isLogin)
        {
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
    public void clickedonBottomBarRecording() {
        if(LoginActivity.isLogin)
        {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Unlike the other handlers, this one also sets the recording icon to its white image
            // before RecordingActivity opens with the "Recording" extra.
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }

    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // This is the only handler that also accepts RegisterActivity.isLogin. ivBottomBarDown is
        // nullable, but this method is bound only when the layout has that view, so the call below
        // has a target.
        if(LoginActivity.isLogin || RegisterActivity.isLogin)
        {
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
