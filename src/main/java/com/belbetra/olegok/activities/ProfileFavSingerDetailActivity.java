/*
 * Shows another user's profile and lets the signed-in user block or unblock them. The launching
 * Intent supplies the target username, a level and an origin marker. The level is drawn at once,
 * then the full profile is fetched over Retrofit with the token and username stored in the
 * "USER_PROFILE" preferences. The response fills the counters, privacy panels, block icon, avatar
 * and uploaded-song list. It also stores the name, avatar path and block flag that the block icon
 * reads to pick a confirm dialog. That dialog calls back into the block or unblock request, and on
 * success the activity restarts itself to reload.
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.BlockUnblockUserCallBack;
import com.belbetra.olegok.ApiCallBack.GetUserProfileCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ProfileFavSingerSongRecyclerAdapter;
import com.belbetra.olegok.customdialogs.BlockUserConfirmDialog;
import com.belbetra.olegok.customdialogs.UnblockUserConfirmDialog;
import com.belbetra.olegok.models.Uploadlist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both dialog communicator interfaces so the block and unblock confirm dialogs can
 * report the user's choice back through the two sendRequestCode overloads.
 */
public class ProfileFavSingerDetailActivity extends AppCompatActivity implements BlockUserConfirmDialog.InterfaceCommunicator, UnblockUserConfirmDialog.InterfaceCommunicator {

    //binding the controls
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Shown in onCreate while headerViewLayout is hidden, so this page uses the login-style
     * toolbar with a back arrow.
     */
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.ivUserImg)
    ImageView ivUserImg;

    @BindView(R.id.ivBlockUser)
    ImageView ivBlockUser;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;

    @BindView(R.id.tvTotalStar)
    TextView tvTotalStar;

    @BindView(R.id.tvUserDiamond)
    TextView tvUserDiamond;

    @BindView(R.id.tvUserCoin)
    TextView tvUserCoin;

    @BindView(R.id.tvAge)
    TextView tvAge;

    @BindView(R.id.tvRegion)
    TextView tvRegion;

    @BindView(R.id.linearAgeRegion)
    LinearLayout linearAgeRegion;

    @BindView(R.id.linearJudgingBar)
    LinearLayout linearJudgingBar;

    @BindView(R.id.linearUserPrivacy)
    LinearLayout linearUserPrivacy;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @BindView(R.id.ivUserLevel)
    ImageView ivUserLevel;

    /**
     * Second level badge, made visible only for the "super" level, where it carries the diamond
     * icon next to the VIP icon.
     */
    @BindView(R.id.ivUserLevel_Super)
    ImageView ivUserLevel_Super;

    /**
     * Gets an adapter only when the profile response contains at least one upload; otherwise it
     * stays empty.
     */
    @BindView(R.id.lvSingerSongList)
    RecyclerView lvSingerSongList;

    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;

    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @BindView(R.id.ivGender)
    ImageView ivGender;

    /**
     * Avatar URL from the latest profile response, handed to the block confirm dialog.
     */
    private String imagePath = "";
    /**
     * Target name as returned by the server, not the Intent value; it is the name passed to the
     * block and unblock dialogs.
     */
    private String BlockUserName = "";

    private SharedPreferences sharedPreferences;

    /**
     * Replaced by the server's upload list on each successful profile response.
     */
    private ArrayList<Uploadlist> songlistArrayList;

    /**
     * Holds the whole profile body, assigned only when the server answers RESP_OKAY.
     */
    private GetUserProfileCallBack callBack;

    /**
     * Either "Y", "N" or empty. It stays empty until a profile response carries a block flag, and
     * while empty, tapping the block icon does nothing.
     */
    private String blocked_user_status = "";

    /**
     * Target username from the Intent; used as the toolbar label, sent as the profile being
     * requested and compared with the signed-in name.
     */
    private String intentUsername = "";
    /**
     * Level string from the Intent, used only for the first badge before the server's level
     * overrides it.
     */
    private String intentUserLevel = "";

    /**
     * When this equals "chat", ignoring case, both back paths return to ChatActivity instead of
     * the previous screen.
     */
    private String intentFrom = "";

    /**
     * The order of steps matters. Views must be bound before any is touched. getIntentMethod must
     * run before apiCallgetUserProfile, because the request and the own-profile check read
     * intentUsername. The level badge from the Intent fills in while the request is still in
     * flight.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_profile_fav_singer_detail);

        ButterKnife.bind(this);

        //scroll to the top of the page
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Hides the image header and shows the plain toolbar instead.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);

        ivBack.setVisibility(View.VISIBLE);

        //fetching the data which we pass from previous page
        getIntentMethod();

        //load the default user image
        Picasso.with(this)
                .load(R.drawable.ic_default_1)
                .placeholder(R.drawable.ic_default_1)
                .transform(new PicassoRoundTransform())
                .fit()
                .into(ivUserImg);

        //making call for get user profile
        apiCallgetUserProfile();

        //set level icon according to the level passed from previous page
        getUserLevel();

        //change bottom bar icon color when we click on that
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        // Only the profile icon is pink, marking the current section; the other tabs are set to
        // white.
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

    }

    //fetching the data which we pass from previous page
    public void getIntentMethod() {

        // getStringExtra returns null for any extra the caller did not put. A null level skips
        // getUserLevel's checks, and a null origin falls back to the default back behaviour.
        if (getIntent() != null) {
            Intent intent = getIntent();

            // If this extra is missing, the field becomes null; the later equalsIgnoreCase(null)
            // is then false, so the block icon stays visible.
            intentUsername = intent.getStringExtra("UserName");
            intentUserLevel = intent.getStringExtra("User_Level");

            intentFrom = intent.getStringExtra("from_chat");

            //set username to the label
            tvLabelNm.setText(intentUsername);
        }
    }

    //set level icon according to the level passed from previous page
    public void getUserLevel() {

        // Matches the level case-insensitively, so "VIP" and "vip" pick the same icon. Any value
        // outside the four known levels leaves the layout's default badge and text.
        if (intentUserLevel != null) {

            if (intentUserLevel.equalsIgnoreCase("free")) {

                ivUserLevel.setImageResource(R.drawable.ic_normalac);
                tvUserLevel.setText("普通會員");

            } else if (intentUserLevel.equalsIgnoreCase("vip")) {

                ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                tvUserLevel.setText("VIP");

            } else if (intentUserLevel.equalsIgnoreCase("diamond")) {

                ivUserLevel.setImageResource(R.drawable.ic_diamond_account);
                tvUserLevel.setText("鑽石會員");

            } else if (intentUserLevel.equalsIgnoreCase("super")) {

                // "super" is drawn as two badges: VIP in the main view and diamond in the second,
                // which is made visible only here.
                ivUserLevel_Super.setVisibility(View.VISIBLE);

                ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                ivUserLevel_Super.setImageResource(R.drawable.ic_diamond_account);

                tvUserLevel.setText("VIP鑽石會員");
            }
        }
    }

    //making call for get user profile
    public void apiCallgetUserProfile() {

        // Credentials are re-read from preferences on every call; a missing key yields an empty
        // string, which is then sent as is.
        sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        String userName = sharedPreferences.getString(Const.USERNAME, "");//key for the string we are storing
        final String access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        //note that above key should be same to the one while login

        //if after login above login name matches with clicked user name then hide block icon.
        if (userName.equalsIgnoreCase(intentUsername)) {

            ivBlockUser.setVisibility(View.INVISIBLE);

        }

        // ProgressDialog.show already displays the dialog. It is dismissed at the top of
        // onResponse and in onFailure, so every outcome closes it.
        final Dialog dialog = ProgressDialog.show(ProfileFavSingerDetailActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);

        // Arguments are the stored token, the signed-in username and the target username from the
        // Intent.
        Call<GetUserProfileCallBack> getUserProfileCallBackCall = api.getUserProfile(access_token, userName, intentUsername);

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so they may update views directly.
        getUserProfileCallBackCall.enqueue(new retrofit2.Callback<GetUserProfileCallBack>() {
            @Override
            public void onResponse(Call<GetUserProfileCallBack> call, Response<GetUserProfileCallBack> response) {

                // Dismissed before any branching, so early returns and parse failures do not leave
                // the spinner up.
                dialog.dismiss();


                // For HTTP 400 the body is null and the JSON sits in errorBody. It is parsed with
                // a Gson adapter for the same response type so its meta message can be shown.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<GetUserProfileCallBack> adapter = gson.getAdapter(GetUserProfileCallBack.class);

                    try {
                        if (response.errorBody() != null) {
                            // errorBody().string() reads the stream once; the parsed object is the
                            // only copy kept.
                            GetUserProfileCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "ProfileInfo Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfileFavSingerDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {


                    // Any non-400 status without a parsable body, for example a 500, ends here
                    // with a toast that shows the status code.
                    if (response.body() == null) {
                        Toast.makeText(ProfileFavSingerDetailActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // RESP_OKAY is the only code that fills the full profile, including counters,
                    // privacy panels and the song list.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                        callBack = response.body();

                        //get the value of the response from api call and set that value in other file for block and unblock user
                        getUserProfileResponseCode(response);

                        Log.d("TAG", "ProfileInfo Response" + new Gson().toJson(response));

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                            response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                        new Functions(ProfileFavSingerDetailActivity.this).redirectLogin();

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {

                        dialog.dismiss();

                        if (response.body().getBlockedUser() != null) {

                            // Same mapping as in getUserProfileResponseCode: "Y" gives a red icon
                            // and enables unblocking, "N" gives a plain icon and enables blocking.
                            if (response.body().getBlockedUser().equalsIgnoreCase("Y")) {

                                ivBlockUser.setImageResource(R.drawable.ic_block_user_red);

                                blocked_user_status = "Y";

                            } else if (response.body().getBlockedUser().equalsIgnoreCase("N")) {

                                ivBlockUser.setImageResource(R.drawable.ic_block_user);

                                blocked_user_status = "N";
                            }
                        }


                        linearAgeRegion.setVisibility(View.INVISIBLE);
                        linearJudgingBar.setVisibility(View.GONE);


                        //get the block and unblock user to var
                        BlockUserName = response.body().getUsername();
                        tvUsername.setText(response.body().getUsername());

                        imagePath = response.body().getProfilePicture();


                        // Target avatar size of 145 dp, converted to pixels for Picasso's resize.
                        int size_of_img = Utilities.dp2px(ProfileFavSingerDetailActivity.this, 145);

                        // A picture equal to the server's default-icon URL, as built by
                        // Const.onServer, is replaced by the bundled default drawable rather than
                        // downloaded.
                        if (!response.body().getProfilePicture().equals(Const.onServer("http://203.0.113.10/karaoke_development/img/user/img/user/defaulticon.png"))) {

                            //set the user image
                            Picasso.with(ProfileFavSingerDetailActivity.this)
                                    .load(response.body().getProfilePicture())
                                    .placeholder(R.drawable.ic_default_1)
                                    .transform(new PicassoRoundTransform())
                                    .resize(size_of_img, size_of_img)
                                    .centerCrop()
                                    .into(ivUserImg);

                        } else {

                            //set the user image
                            Picasso.with(ProfileFavSingerDetailActivity.this)
                                    .load(R.drawable.ic_default_1)
                                    .placeholder(R.drawable.ic_default_1)
                                    .transform(new PicassoRoundTransform())
                                    .fit()
                                    .into(ivUserImg);

                        }

                        Toast.makeText(ProfileFavSingerDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();


                    } else {

                        Toast.makeText(ProfileFavSingerDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            // Network or conversion failures are only logged. The page keeps the Intent-based
            // label and level, and the block icon stays inert because its flag was never set.
            @Override
            public void onFailure(Call<GetUserProfileCallBack> call, Throwable t) {
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });
    }

    //get the value of the response from api call and set that value in other file for block and unblock user
    public void getUserProfileResponseCode(Response<GetUserProfileCallBack> response) {

        // A null privacy flag leaves the panels as the layout defines them. "Y" shows only the
        // privacy panel, and "N" shows age/region and the judging bar.
        if (response.body().getUserPrivacy() != null) {//userPrivacy

            //if user has privacy set on then only show u2 icon and hide everything else data
            if (response.body().getUserPrivacy().equalsIgnoreCase("Y")) {

                linearUserPrivacy.setVisibility(View.VISIBLE);
                linearAgeRegion.setVisibility(View.INVISIBLE);
                linearJudgingBar.setVisibility(View.GONE);

            } else if (response.body().getUserPrivacy().equalsIgnoreCase("N")) {

                linearUserPrivacy.setVisibility(View.GONE);
                linearAgeRegion.setVisibility(View.VISIBLE);
                linearJudgingBar.setVisibility(View.VISIBLE);

            }
        }

        // Sets the icon colour and the flag that doBlock reads; any value other than Y or N leaves
        // both unchanged.
        if (response.body().getBlockedUser() != null) {

            //if Y then red else gray
            if (response.body().getBlockedUser().equalsIgnoreCase("Y")) {

                ivBlockUser.setImageResource(R.drawable.ic_block_user_red);

                blocked_user_status = "Y";

            } else if (response.body().getBlockedUser().equalsIgnoreCase("N")) {

                ivBlockUser.setImageResource(R.drawable.ic_block_user);

                blocked_user_status = "N";
            }
        }

        // The server's level replaces the badge drawn from the Intent, using the same
        // case-insensitive mapping.
        if (response.body().getUserLevel() != null) {//get user_level value and set its icon

            if (response.body().getUserLevel().equalsIgnoreCase("free")) {

                ivUserLevel.setImageResource(R.drawable.ic_normalac);
                tvUserLevel.setText("普通會員");

            } else if (response.body().getUserLevel().equalsIgnoreCase("vip")) {

                ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                tvUserLevel.setText("VIP");

            } else if (response.body().getUserLevel().equalsIgnoreCase("diamond")) {

                ivUserLevel.setImageResource(R.drawable.ic_diamond_account);
                tvUserLevel.setText("鑽石會員");

            } else if (response.body().getUserLevel().equalsIgnoreCase("super")) {

                ivUserLevel_Super.setVisibility(View.VISIBLE);

                ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                ivUserLevel_Super.setImageResource(R.drawable.ic_diamond_account);

                tvUserLevel.setText("VIP鑽石會員");
            }
        }

        // Concatenating with "" turns a null boxed value into the text "null". The null checks
        // below then overwrite it: with getAge() null, tvAge first reads "null" and ends as "0".
        tvTotalStar.setText("" + response.body().getTotalScore());//set total star
        tvUserDiamond.setText("" + response.body().getTotalDiamond());//set total diamond
        tvUserCoin.setText("" + response.body().getTotalCoin());//set total coin
        tvAge.setText("" + response.body().getAge());//get age
        tvRegion.setText(response.body().getCountry());//get country
        tvUsername.setText(response.body().getUsername());

        //get the block and unblock user to var
        BlockUserName = response.body().getUsername();
        imagePath = response.body().getProfilePicture();


        // Both avatar branches draw into the same view; only the remote one is resized to this
        // square and centre-cropped.
        int size_of_img = Utilities.dp2px(ProfileFavSingerDetailActivity.this, 145);

        // Two server default-icon URLs are recognised. If the picture matches either one, the
        // bundled drawable is shown instead.
        if (!response.body().getProfilePicture().equals(Const.onServer("http://203.0.113.10/karaoke_development/img/user/img/user/defaulticon.png"))
                && !response.body().getProfilePicture().equals(Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"))) {

            //set the user image
            Picasso.with(ProfileFavSingerDetailActivity.this)
                    .load(response.body().getProfilePicture())
                    .placeholder(R.drawable.ic_default_1)
                    .transform(new PicassoRoundTransform())
                    .resize(size_of_img, size_of_img)
                    .centerCrop()
                    .into(ivUserImg);

        } else {//set default image if image path has default image

            //set the user image
            Picasso.with(ProfileFavSingerDetailActivity.this)
                    .load(R.drawable.ic_default_1)
                    .placeholder(R.drawable.ic_default_1)
                    .transform(new PicassoRoundTransform())
                    .fit()
                    .into(ivUserImg);

        }


        // Runs after the setText calls above, so the "0" fallback wins whenever the server omits a
        // value.
        if (response.body().getAge() == null) {
            tvAge.setText("0");
        }

        if (response.body().getTotalDiamond() == null) {
            tvUserDiamond.setText("0");
        }

        if (response.body().getTotalScore() == null) {
            tvTotalStar.setText("0");
        }

        if (response.body().getTotalCoin() == null) {
            tvUserCoin.setText("0");
        }

        //adapter to set list of song
        songlistArrayList = new ArrayList<>();

        // The list first created above is replaced by the server's list, cast to ArrayList.
        songlistArrayList = (ArrayList<Uploadlist>) response.body().getUploadlist();

        // With no uploads, no adapter is attached and the list area stays blank.
        if (songlistArrayList.size() > 0) {

            ProfileFavSingerSongRecyclerAdapter singerSongList = new ProfileFavSingerSongRecyclerAdapter(ProfileFavSingerDetailActivity.this, songlistArrayList);
            lvSingerSongList.setAdapter(singerSongList);
            // Nested scrolling is turned off so the list scrolls with the surrounding
            // NestedScrollView instead of on its own.
            lvSingerSongList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            lvSingerSongList.setHasFixedSize(true);
            lvSingerSongList.setNestedScrollingEnabled(false);
        }
    }

    //if user is logged in if not then redirect them to login page
    @Override
    protected void onResume() {

        // LoginActivity.isLogin is a static flag. When it is false on each return to this screen,
        // the user is redirected to log in before the screen resumes.
        if (!LoginActivity.isLogin) {
            new Functions(ProfileFavSingerDetailActivity.this).redirectLogin();
        }

        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Only finishes this activity; backPressed relies on this for its non-chat path.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {

        // A "chat" origin restarts ChatActivity and closes this page. A null or any other origin
        // uses the default back-stack behaviour.
        if (intentFrom != null) {

            if (intentFrom.equalsIgnoreCase("chat")) {
                startActivity(new Intent(this, ChatActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    //on back pressed page
    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Mirrors onBackPressed for the toolbar arrow, but its fallback is onSupportNavigateUp,
        // which simply finishes.
        if (intentFrom != null) {

            if (intentFrom.equalsIgnoreCase("chat")) {
                startActivity(new Intent(this, ChatActivity.class));
                finish();
            } else {
                onSupportNavigateUp();
            }
        } else {
            onSupportNavigateUp();
        }
    }

    @Override
    public void sendRequestCode(int code, String BlockUserName, String imagePath) {

        // Called by the block confirm dialog; code 3 means the user confirmed, and the name
        // parameter is the one the dialog was opened with.
        if (code == 3) {

            apiCallBlock(BlockUserName);
        }
    }

    @Override
    public void sendRequestCode(int code, String UserName, int position, String imagePath) {

        // Called by the unblock confirm dialog; only code 4 triggers the unblock request.
        if (code == 4) {

            apiCallunBlock(UserName);
        }
    }

    //making call for block user
    public void apiCallBlock(final String BlockUserName) {

        // Reads the same credentials as the profile call; the signed-in user is the one doing the
        // blocking.
        sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        String userName = sharedPreferences.getString(Const.USERNAME, "");//key for the string we are storing
        String token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        //note that above key should be same to the one while login

        final Dialog dialog = ProgressDialog.show(ProfileFavSingerDetailActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);

        // Arguments are the token, the signed-in username and the name to block.
        Call<BlockUnblockUserCallBack> blockUserCallBackCall = api.blockUser(token, userName, BlockUserName);

        blockUserCallBackCall.enqueue(new retrofit2.Callback<BlockUnblockUserCallBack>() {
            @Override
            public void onResponse(Call<BlockUnblockUserCallBack> call, Response<BlockUnblockUserCallBack> response) {

                dialog.dismiss();
                Log.d("TAG", "onResponse - Status : " + response);


                // On 400 the server's own message is shown, if it parses, followed by a fixed
                // failure toast.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<BlockUnblockUserCallBack> adapter = gson.getAdapter(BlockUnblockUserCallBack.class);

                    try {
                        if (response.errorBody() != null) {
                            BlockUnblockUserCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "block user Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfileFavSingerDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(ProfileFavSingerDetailActivity.this, "User Block Failed: 400", Toast.LENGTH_SHORT).show();

                } else {


                    //check for response code and if resp_okay the only perform block msg
                    //and if token has expired then redirect the user to the login page and finally if any other issue occur then simply show the toast to the user with msg
                    // which is has in api res
                    if (response.body() == null) {
                        Toast.makeText(ProfileFavSingerDetailActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success, the activity relaunches itself with the same Intent. The new
                    // instance refetches the profile, so the icon and flag reflect the new block
                    // state. The zero transition avoids a visible animation, and finish drops the
                    // old instance.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                        Toast.makeText(ProfileFavSingerDetailActivity.this, "User Blocked", Toast.LENGTH_SHORT).show();

                        //refresh the page with updated content
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                        ProfileFavSingerDetailActivity.this.finish();

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                            response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                        new Functions(ProfileFavSingerDetailActivity.this).redirectLogin();

                    } else {

                        Toast.makeText(ProfileFavSingerDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            // Transport failures show the exception message; nothing on screen changes.
            @Override
            public void onFailure(Call<BlockUnblockUserCallBack> call, Throwable t) {

                dialog.dismiss();
                Toast.makeText(ProfileFavSingerDetailActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //making call for unblock the user
    public void apiCallunBlock(final String UserName) {

        // Same credential lookup as apiCallBlock; only the endpoint and the success toast differ.
        sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        String userName = sharedPreferences.getString(Const.USERNAME, "");//key for the string we are storing
        String token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        //note that above key should be same to the one while login

        final Dialog dialog = ProgressDialog.show(ProfileFavSingerDetailActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);

        // Arguments are the token, the signed-in username and the name to unblock.
        Call<BlockUnblockUserCallBack> unBlockUserCallBackCall = api.unBlockUser(token, userName, UserName);

        unBlockUserCallBackCall.enqueue(new retrofit2.Callback<BlockUnblockUserCallBack>() {
            @Override
            public void onResponse(Call<BlockUnblockUserCallBack> call, Response<BlockUnblockUserCallBack> response) {

                dialog.dismiss();
                Log.d("TAG", "onResponse - Status : " + response);

                // Unlike the block path, a 400 here shows only the server's parsed message, with
                // no extra fixed toast.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<BlockUnblockUserCallBack> adapter = gson.getAdapter(BlockUnblockUserCallBack.class);

                    try {
                        if (response.errorBody() != null) {
                            BlockUnblockUserCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "unblock user Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfileFavSingerDetailActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {


                    //check for response code and if resp_okay the only perform unblock msg
                    //and if token has expired then redirect the user to the login page and finally if any other issue occur then simply show the toast to the user with msg
                    // which is has in api res
                    if (response.body() == null) {
                        Toast.makeText(ProfileFavSingerDetailActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success reloads the page the same way as after blocking, so the icon turns
                    // plain again.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                        Toast.makeText(ProfileFavSingerDetailActivity.this, "User Unblocked", Toast.LENGTH_SHORT).show();

                        //refresh the page with updated content
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                        ProfileFavSingerDetailActivity.this.finish();


                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                            response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                        new Functions(ProfileFavSingerDetailActivity.this).redirectLogin();

                    } else {

                        Toast.makeText(ProfileFavSingerDetailActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BlockUnblockUserCallBack> call, Throwable t) {

                // Dismisses the spinner before reporting the failure message.
                dialog.dismiss();
                Toast.makeText(ProfileFavSingerDetailActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //open popup for block and unblock
    @OnClick(R.id.ivBlockUser)
    public void doBlock() {

        // The dialog is chosen from the flag set by the last profile response. "N" offers blocking
        // with the name and avatar, and "Y" offers unblocking. An empty flag, as before any
        // response or when the server omitted it, opens nothing.
        if (blocked_user_status.equalsIgnoreCase("N")) {

            //open block popup dialog
            BlockUserConfirmDialog dialog = new BlockUserConfirmDialog(BlockUserName, imagePath);
            dialog.show(getSupportFragmentManager(), "BlockUserDialog");

        } else if (blocked_user_status.equalsIgnoreCase("Y")) {

            //open unblock popup dialog
            UnblockUserConfirmDialog dialog = new UnblockUserConfirmDialog(BlockUserName);
            dialog.show(getSupportFragmentManager(), "UnBlock User");
        }
    }

    //click here for singer profile page
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        // This page already belongs to the profile section, so this tap only recolours the icons
        // and does not navigate.
        if (LoginActivity.isLogin) {

            //change bottom bar icon color when we click on that
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

        }
    }

    //click here to open chat page
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {

        // When logged in, highlights chat, opens ChatActivity and closes this page; otherwise the
        // tap is ignored.
        if (LoginActivity.isLogin) {

            //change bottom bar icon color when we click on that
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(ProfileFavSingerDetailActivity.this, ChatActivity.class);
            startActivity(i);
            finish();

        }
    }

    //click here to open fav page
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {

        // When logged in, highlights favourites, opens the favourites list and closes this page.
        if (LoginActivity.isLogin) {

            //change bottom bar icon color when we click on that
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(ProfileFavSingerDetailActivity.this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
            finish();

        }
    }

    //click here to open home page
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {

        // When logged in, highlights home, opens MainActivity and closes this page.
        if (LoginActivity.isLogin) {

            //change bottom bar icon color when we click on that
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent i = new Intent(ProfileFavSingerDetailActivity.this, MainActivity.class);
            startActivity(i);
            finish();

        }
    }

    //click here for recording page
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {

        // Resets every icon, including the recording icon, then opens the recording screen with a
        // "Recording" extra and closes this page.
        if (LoginActivity.isLogin) {

            //change bottom bar icon color when we click on that
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);

            //open recording page
            Intent i = new Intent(ProfileFavSingerDetailActivity.this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();

        }
    }

    //click here for download page
    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {

        // Accepts either the login or the registration session flag. It can only run when the
        // layout has this view, because @Optional skips the binding otherwise, so ivBottomBarDown
        // is non-null here.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {

            //change bottom bar icon color when we click on that
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            //open download page
            Intent i = new Intent(ProfileFavSingerDetailActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();

        }
    }


}
