/*
 * Shows the logged-in user's recordings screen: a toolbar with a back arrow, two icon tabs backed
 * by a ViewPager of two fragments, and the shared bottom navigation bar. onCreate inflates the
 * layout, binds the views, styles the toolbar and bar icons, adds the tabs, gives them icons, and
 * then links tabs and pager in both directions. The static login flags act as shared state.
 * onResume sends the user to login when LoginActivity.isLogin is false, and each bottom-bar
 * handler does nothing unless a login flag is set. Every navigation handler starts its target
 * screen and finishes this one.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.belbetra.olegok.adapters.CustomViewPagerAdapter;
import com.belbetra.olegok.fragments.ProfileRecordDiamondTabFragment;
import com.belbetra.olegok.fragments.ProfileRecordStarTabFragment;
import com.belbetra.olegok.utilities.Functions;

/**
 * <p>
 * Profile for personal record user activity.
 * </p>
 */
public class ProfilePersonalRecordActivity extends AppCompatActivity {

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    /**
     * Nullable because the layout may lack the download button; the binding then leaves this field
     * null.
     */
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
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
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds requires API 17, which this annotation
     * declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_record);
        // Binding has to come after setContentView, because it looks the views up in the inflated
        // layout. Every field used below is null until this call.
        ButterKnife.bind(this);

        // Hides the header image and shows the toolbar instead, giving this screen a titled bar
        // with a back arrow.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_record, 0, 0, 0);
        // The leading spaces leave a gap between the start-side record icon and the label text.
        tvLabelNm.setText("  我的錄音");
        ivBack.setVisibility(View.VISIBLE);

        // A pink profile icon with the other icons white marks this screen as part of the profile
        // section of the bottom bar.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        // Both tabs use row_tab_layout as their custom view. setupTabLayout and the tab listener
        // call getCustomView().findViewById(R.id.ivTabPlayList) and would throw without it.
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.row_tab_layout).setText("PlayList"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.row_tab_layout).setText("PlayList1"));

        // The tabs must exist before setupTabLayout sets their icons. setupViewPager then links
        // the pager and tabs.
        setupTabLayout();
        setupViewPager(viewPager);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        // Checked on every resume, not only at creation, so coming back to this screen after
        // logging out sends the user to the login screen.
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Sends the toolbar back arrow through onSupportNavigateUp, so both of them just finish
        // this activity.
        onSupportNavigateUp();
    }

    //setup viewpager with tablayout.
    private void setupViewPager(ViewPager viewPager) {
        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(getSupportFragmentManager());

        ProfileRecordStarTabFragment fragmentOne = new ProfileRecordStarTabFragment();

        ProfileRecordDiamondTabFragment fragmentTwo = new ProfileRecordDiamondTabFragment();

        //Add fragments to adapter class
        adapter.addFragment(fragmentOne, "ONE");
        adapter.addFragment(fragmentTwo, "TWO");

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(1);
        // This listener moves the tab selection when the user swipes. The tab listener below does
        // the reverse and moves the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // The newly selected tab's icon turns white and the deselected one turns
                // colorAccent, so only the current tab's icon stays white.
                ImageView imageViewTabIcon = tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.ivTabPlayList);
                imageViewTabIcon.setColorFilter(getResources().getColor(R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView imageViewTabIcon = tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.ivTabPlayList);
                imageViewTabIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
            }

            // Nothing to do on reselect: the pager and the icon tint are already correct.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //setup tablayout with graphics
    private void setupTabLayout() {
        // Icons are indexed by tab position while the loop runs to getTabCount. A third tab with
        // no third entry here would throw ArrayIndexOutOfBoundsException.
        int tab_icon[] = {R.drawable.ic_topscore1, R.drawable.ic_topdia1};
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Only tab 0 is tinted white here, because the pager starts on page 0 and the
            // selection listener that tints tabs is not attached yet.
            if (i == 0) {
                ImageView imageViewTabIcon = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.ivTabPlayList);
                imageViewTabIcon.setColorFilter(getResources().getColor(R.color.white));
            }
            ImageView imageViewTabIcon = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.ivTabPlayList);
            imageViewTabIcon.setImageResource(tab_icon[i]);
        }
    }

    //on click method for navigation bar.
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // When no user is logged in, this does nothing. Otherwise it highlights the chat icon,
        // opens ChatActivity and finishes this screen, so this screen is not left underneath on
        // the back stack. The other bar handlers follow the same pattern.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ChatActivity.class);//Chat Activity
            startActivity(i);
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
            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);//Profile Personal Favourite Activity
            startActivity(i);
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
            Intent i = new Intent(this, MainActivity.class);//Main activity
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
            Intent i = new Intent(this, RecordingActivity.class);//Recording activity
            // The extra uses the string Recording as both key and value.
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {

        // Unlike the other handlers, this one also proceeds when only RegisterActivity's login
        // flag is set.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // This handler is reached only through the listener the binding attaches when the
            // download view exists, so ivBottomBarDown is non-null here.
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);// Download Activity
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, ProfileActivity.class);// Profile Activity
            // The extra uses the string Profile as both key and value.
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

}
