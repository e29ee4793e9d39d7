/*
 * Shows a tutorial screen inside the profile section, with a bottom navigation bar. onCreate
 * inflates the layout and binds the views. It hides the header, shows the back arrow and login
 * toolbar, and marks the profile icon as current. It then fills the label and picture from the
 * launching Intent's "heading" and "tutorialImage" extras. Each bottom-bar handler acts only when
 * a static login flag is true: it repaints the bar icons, starts the chosen screen and finishes
 * this one. When the flag is false, a tap does nothing. The back arrow and up navigation both end
 * in finish().
 */
package com.belbetra.olegok.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;

public class ProfileTutorialActivity extends AppCompatActivity {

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

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;

    @BindView(R.id.ivTutorialImage)
    ImageView ivTutorialImage;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_layout);
        // Must come after setContentView, since views are looked up in the inflated layout; until
        // then every @BindView field is null.
        ButterKnife.bind(this);

        headerViewLayout.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        // Pink marks the active tab and white the inactive ones; every handler below repaints the
        // bar with this convention.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        Intent intent = getIntent();
        // With no "heading" extra this is null, and TextView.setText treats null as empty text.
        String heading = intent.getStringExtra("heading");
        // A caller that passes no "tutorialImage" extra gets the match tutorial drawable.
        int tutorialImg = intent.getIntExtra("tutorialImage", R.drawable.ic_match_tutorial);

        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setText(heading);
        ivTutorialImage.setImageResource(tutorialImg);
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Routes the on-screen arrow through the same path as toolbar up navigation, so both
        // simply finish this activity.
        onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports that up navigation was handled.
        finish();
        return true;
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Only LoginActivity.isLogin is checked here; a user with only RegisterActivity.isLogin
        // set gets no response from this tab.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(this, ChatActivity.class));
            // Finishing after the start keeps this tutorial off the back stack, so back from the
            // chat screen does not return here.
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

        if (LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            // Passes an extra keyed "Recording" whose value is the same string.
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }

    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            // Relaunches this same activity without the "heading" and "tutorialImage" extras, so
            // the new copy shows an empty label and the default image.
            Intent i = new Intent(this, ProfileTutorialActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, the download button also accepts RegisterActivity.isLogin.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // The field is non-null here because this handler is wired only when the layout
            // contains the view.
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }

    }

}
