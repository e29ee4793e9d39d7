/*
 * Shows the recording screen. It has a header with the user's coin, diamond and judge counts and
 * profile picture, a two-page pager of SearchTabFragment and PlayListFragment, and a bottom bar
 * that leads to other screens. onCreate binds the views, fills the header from static values held
 * on MainActivity and loads the profile image from the "USER_PROFILE" preferences. It then adds
 * the tabs before wiring the pager, so each tab's custom view exists when its icon is set.
 * onResume refreshes the counts through HeaderValueUpdate and sends the user to login when
 * LoginActivity.isLogin is false. Tapping the profile picture toggles a logout panel that also
 * locks page scrolling.
 */
package com.belbetra.olegok.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.ApiCallBack.RegisterCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.CustomViewPagerAdapter;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.fragments.PlayListFragment;
import com.belbetra.olegok.fragments.SearchTabFragment;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordingActivity extends AppCompatActivity {
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;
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
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @BindView(R.id.ivLogin)
    CircularImageView ivLogin;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.logoutLayoutViewParent)
    LinearLayout logoutLayoutViewParent;
    @BindView(R.id.remainLayoutOfLogoutView)
    LinearLayout remainLayoutOfLogoutView;
    @BindView(R.id.ivSearch1)
    ImageView ivSearch1;
    /**
     * Preferences handle for the "USER_PROFILE" file; onCreate, getPrefData and logout each
     * reassign it before reading.
     */
    SharedPreferences pref;
    String accessToken;
    /**
     * Set to true only in the expired-token branch of checkUserToken, just before MainActivity is
     * restarted.
     */
    private boolean isUserTokenProper;
    /**
     * Profile image path read by getPrefData; an empty value means no image path is stored.
     */
    String UserImagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        ButterKnife.bind(this);

        ivSearch1.setVisibility(View.VISIBLE);


        // The counts are copied from static fields on MainActivity, so they show whatever
        // MainActivity last stored until onResume asks HeaderValueUpdate to refresh them.
        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        pref = getApplicationContext().getSharedPreferences("USER_PROFILE", MODE_PRIVATE); // 0 - for private mode
        // When Const.USER_PROFILE_IMG is absent, the value built by Const.onServer for the default
        // icon is used; the result is stored in the static MainActivity.UserProfileImg and loaded
        // into ivLogin further down.
        MainActivity.UserProfileImg = pref.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));



        // getPrefData loads an image into ivLogin only when no path is stored;
        // Functions.getImageProfile below loads ivLogin again in every case.
        getPrefData();
        // The starting intent must carry the "Recording" extra. When it equals "Recording", every
        // bottom-bar icon is switched to its white variant.
        if(getIntent().getStringExtra("Recording").equals("Recording")){
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
        }

        headerViewLayout.setVisibility(View.VISIBLE);
        ivLogin.setBackgroundResource(R.drawable.circle_shape_after_login);
        Functions.getImageProfile(this, MainActivity.UserProfileImg, ivLogin);

        // Both tabs must exist before setupTabLayout runs, because it sets icons through each
        // tab's row_tab_layout custom view by index.
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.row_tab_layout).setText("PlayList1"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.row_tab_layout).setText("PlayList"));

        setupTabLayout();
        setupViewPager(viewPager);

    }

    /**
     * Sends accessToken to API.userToken. A meta code of "error" shows a toast and restarts
     * MainActivity with the "tokenExpired" extra, and "success" calls intializeData. A network
     * failure reaches onFailure, which does nothing.
     */
    private void checkUserToken() {
        API api = App.retrofit.create(API.class);
        Call<RegisterCallBack> registerCallBackCall = api.userToken(accessToken);
        registerCallBackCall.enqueue(new Callback<RegisterCallBack>() {
            @Override
            public void onResponse(Call<RegisterCallBack> call, Response<RegisterCallBack> response) {
                // The two code checks are independent ifs, so any code other than "error" or
                // "success" leads to no action.
                if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                    Toast.makeText(RecordingActivity.this, "userToken expired please login again", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(RecordingActivity.this, MainActivity.class);
                    intent.putExtra("tokenExpired", true);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
                    // this screen after the token expires.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    isUserTokenProper = true;
                    startActivity(intent);

                }

                if (response.body().getMeta().getCode().equalsIgnoreCase("success")) {
                    intializeData();
                }

            }

            @Override
            public void onFailure(Call<RegisterCallBack> call, Throwable t) {


            }
        });


    }

    private void intializeData() {

    }

    @Override
    protected void onResume() {
        // Asks HeaderValueUpdate to refresh the diamond, coin and judge-count views each time the
        // screen comes to the front, not only on first creation.
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
        // A static login flag is checked on every resume, so a logout done on another screen sends
        // this one to login when the user returns.
        if (!LoginActivity.isLogin) {
            new Functions(this).redirectLogin();
        }
        super.onResume();
    }


    /**
     * Reads the stored profile image path and, only when it is empty, loads
     * ProfileActivity.UserProfileImg into ivLogin. Picasso shows ic_default while loading and
     * applies PicassoRoundTransform.
     */
    public void getPrefData() {
        pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        UserImagePath = pref.getString(Const.USER_PROFILE_IMG, "");
        if(UserImagePath.equals("")){
            Picasso.with(this).load(ProfileActivity.UserProfileImg).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(ivLogin);
        }

    }

    /**
     * Page order matches the tab order: page 0 is SearchTabFragment and page 1 is
     * PlayListFragment. With only two pages, an offscreen limit of 1 keeps the other page alive.
     */
    private void setupViewPager(ViewPager viewPager) {
        CustomViewPagerAdapter pagerAdapter = new CustomViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SearchTabFragment(), "TWO");
        pagerAdapter.addFragment(new PlayListFragment(), "ONE");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(1);

        viewPager.setAdapter(pagerAdapter);
        // The page listener moves the tab indicator on swipe, and the tab listener below moves the
        // page on tap; together they keep the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());

                // A selected tab gets the plain icon and an unselected one gets the "_icon"
                // variant. For example, tapping tab 1 sets it to ic_playlist, and tab 0 is reset
                // to ic_search_icon in onTabUnselected.
                if (tab.getPosition() == 0) {
                    ((ImageView) tabLayout.getTabAt(tab.getPosition()).getCustomView()
                            .findViewById(R.id.ivTabPlayList))
                            .setImageResource(R.drawable.ic_search);
                } else if (tab.getPosition() == 1) {
                    ((ImageView) tabLayout.getTabAt(tab.getPosition()).getCustomView()
                            .findViewById(R.id.ivTabPlayList))
                            .setImageResource(R.drawable.ic_playlist);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    ((ImageView) tabLayout.getTabAt(tab.getPosition()).getCustomView()
                            .findViewById(R.id.ivTabPlayList))
                            .setImageResource(R.drawable.ic_search_icon);
                } else if (tab.getPosition() == 1) {
                    ((ImageView) tabLayout.getTabAt(tab.getPosition()).getCustomView()
                            .findViewById(R.id.ivTabPlayList))
                            .setImageResource(R.drawable.ic_playlist_icon);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets the starting icons: tab 0 gets the selected ic_search and every other tab gets
     * ic_playlist_icon, matching setCurrentItem(0) in setupViewPager.
     */
    private void setupTabLayout() {
        int[] icons = {R.drawable.ic_search_icon, R.drawable.ic_playlist_icon};

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            if (i == 0) {
                ((ImageView) tabLayout.getTabAt(i).getCustomView()
                        .findViewById(R.id.ivTabPlayList))
                        .setImageResource(R.drawable.ic_search);
            } else {
                ((ImageView) tabLayout.getTabAt(i).getCustomView()
                        .findViewById(R.id.ivTabPlayList))
                        .setImageResource(R.drawable.ic_playlist_icon);
            }
        }
    }

    /**
     * Each bottom-bar handler acts only while LoginActivity.isLogin is true. It marks its own icon
     * pink, starts its screen and finishes this activity so it does not stay in the back stack.
     */
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if(LoginActivity.isLogin) {
            // Resets MainActivity's static token flag before MainActivity is opened again.
            MainActivity.isUserTokenProper = false;

            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }



    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {

        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            finish();
        }

    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickedOnBottomBarDiamond() {
        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if(LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(this, ProfileActivity.class);
            // The "Profile" extra is passed to ProfileActivity on this path.
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {

        // Unlike the other bottom-bar handlers, this one also accepts the login flag set by
        // RegisterActivity.
        if(LoginActivity.isLogin || RegisterActivity.isLogin) {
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
     * Toggles the logout panel. isShown is true only when the panel and all its ancestors are
     * visible. The page stops scrolling while the panel is open and scrolls again once it closes.
     */
    @OnClick(R.id.ivLogin)
    public void logout() {
        if (logoutLayoutViewParent.isShown()) {
            logoutLayoutViewParent.setVisibility(View.GONE);
            remainLayoutOfLogoutView.setVisibility(View.GONE);
            scrollView.setScrollingEnabled(true);
        } else {
            // The username is read fresh from preferences each time the panel opens, so it
            // reflects the latest stored value.
            pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
            tvUsername.setText(pref.getString(Const.USERNAME, ""));

            logoutLayoutViewParent.setVisibility(View.VISIBLE);
            remainLayoutOfLogoutView.setVisibility(View.VISIBLE);
            scrollView.setScrollingEnabled(false);
        }
    }

    @OnClick(R.id.linearNotice)
    public void gotoNotificationActivity() {
        startActivity(new Intent(this, ProfilePersonalNoticeActivity.class));
    }

    /**
     * commit writes synchronously, so the stored IS_LOGGEDIN is already false when MainActivity
     * starts. The static flags are cleared too, because onResume and the bottom-bar handlers check
     * those rather than the preferences.
     */
    @OnClick(R.id.layLogout)
    public void doLogout() {
        SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(Const.IS_LOGGEDIN, false);
        editor.commit();

        LoginActivity.isLogin = false;
        RegisterActivity.isLogin = false;
        boolean isSafe = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Tapping the area around the panel closes it and restores scrolling; if the panel is not
     * shown, nothing happens.
     */
    @OnClick(R.id.remainLayoutOfLogoutView)
    public void hideLogOutLayout() {
        if (logoutLayoutViewParent.isShown()) {
            logoutLayoutViewParent.setVisibility(View.GONE);
            remainLayoutOfLogoutView.setVisibility(View.GONE);
            scrollView.setScrollingEnabled(true);
        }
    }

    /**
     * Opens SearchedRecordActivity with an empty "searchInput" extra.
     */
    @OnClick(R.id.ivSearch1)
    public void searchedRecord() {
        String getSearchedInput = "";
        startActivity(new Intent(this, SearchedRecordActivity.class).putExtra("searchInput", getSearchedInput));
    }

}
