/*
 * Shows the signed-in user's blocked accounts and lets them unblock one. onCreate binds the views,
 * sets up the toolbar and bottom bar, and calls apiCallBlockList, which reads the username and
 * access token from the "USER_PROFILE" preferences, fetches the list over Retrofit and fills a
 * SwipeMenuListView through ProfilePersonalBlockUserAdapter. The
 * UnblockUserConfirmDialog.InterfaceCommunicator callback sendRequestCode starts apiCallunBlock.
 * On success, apiCallunBlock removes that row from the shared blocklistArrayList and refreshes the
 * adapter. Bottom-bar clicks recolour the tab icons, start another activity and finish this one,
 * but only while the login flag is set.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.BlockListCallBack;
import com.belbetra.olegok.ApiCallBack.BlockUnblockUserCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.ProfilePersonalBlockUserAdapter;
import com.belbetra.olegok.customdialogs.UnblockUserConfirmDialog;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.models.Blocklist;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePersonalBlockUserActivity extends AppCompatActivity implements UnblockUserConfirmDialog.InterfaceCommunicator {

    /**
     * Holds the rows shown by the adapter; sendRequestCode positions index into this list, and a
     * successful unblock removes from it. It stays null until apiCallBlockList gets a RESP_OKAY
     * body.
     */
    ArrayList<Blocklist> blocklistArrayList;
    /**
     * Reassigned from "USER_PROFILE" at the start of each API call, so the token and username are
     * always read fresh.
     */
    SharedPreferences sharedPreferences;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;
    @BindView(R.id.lvProfileBlockUserList)
    SwipeMenuListView lvProfileBlockUserList;
    /**
     * Created only when the block list response has at least one row; the menu click handler and
     * the unblock success path both call notifyDataSetChanged on it.
     */
    ProfilePersonalBlockUserAdapter profilePersonalBlockUserAdapter;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds below needs API 17, which is the level this
     * annotation names.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_personal_block_user);
        // Must run after setContentView so the bound views exist, and before any of the fields
        // below are touched.
        ButterKnife.bind(this);

        // Swaps the image header for the plain toolbar that carries the back arrow and the title.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_block_user_white, 0, 0, 0);
        tvLabelNm.setText("  封鎖帳戶");
        ivBack.setVisibility(View.VISIBLE);
        // Marks the profile tab as active (pink) and the other tabs as inactive (white).
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        // The request runs asynchronously, so the list listeners registered below are already in
        // place before any response fills the list.
        apiCallBlockList();
        lvProfileBlockUserList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only menu index 0 is handled; it shows a toast and refreshes the adapter without
                // changing blocklistArrayList.
                switch (index) {
                    case 0:
                        Toast.makeText(ProfilePersonalBlockUserActivity.this, "delete User", Toast.LENGTH_SHORT).show();
                        profilePersonalBlockUserAdapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });

        // Both swipe callbacks and both menu-state callbacks below are empty, so swiping and
        // opening or closing a menu cause no side effects here.
        lvProfileBlockUserList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {}
            @Override
            public void onSwipeEnd(int position) {}
        });

        lvProfileBlockUserList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {}
            @Override
            public void onMenuClose(int position) {}
        });

    }

    @Override
    protected void onResume() {
        // Checked on every resume, so returning to this screen after logging out sends the user to
        // login instead.
        if (!LoginActivity.isLogin) {
            Functions functions= new Functions(ProfilePersonalBlockUserActivity.this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Both the toolbar up action and the ivBack icon end up here, so either one just closes
        // this screen.
        finish();
        return true;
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
     * Converts dp to pixels with the screen density and truncates the result, e.g. 10 dp at
     * density 2.0 gives 20 px, and 5 dp at density 1.5 gives 7.5, cast to 7.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void sendRequestCode(int code,String UserName,int position,String imagePath){
        // Only code 4 starts an unblock; any other code is ignored. position must be the row's
        // index in blocklistArrayList, because apiCallunBlock removes by that index.
        if (code == 4) {
            apiCallunBlock(UserName,position);
        }
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {

        // While logged out the click does nothing, leaving the icons unchanged.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            startActivity(new Intent(ProfilePersonalBlockUserActivity.this, ChatActivity.class));
            // Finishing keeps this screen off the back stack, so back from the chat screen does
            // not return here.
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
            startActivity(new Intent(ProfilePersonalBlockUserActivity.this, ProfilePersonalFavouriteActivity.class));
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
            Intent i = new Intent(ProfilePersonalBlockUserActivity.this, MainActivity.class);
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
            Intent i = new Intent(ProfilePersonalBlockUserActivity.this, RecordingActivity.class);
            // Passes a "Recording" string extra to the started activity.
            i.putExtra("Recording", "Recording");

            startActivity(i);

            finish();
        }
    }
    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, this tab also accepts the flag set by RegisterActivity.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // ivBottomBarDown is non-null here, because this handler is only attached when the
            // view exists.
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(ProfilePersonalBlockUserActivity.this, ProfilePersonalDownloadActivityCopy.class);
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
            // This handler also switches the recording icon to its pink variant, which the other
            // tabs do not touch.
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(ProfilePersonalBlockUserActivity.this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);

            finish();
        }
    }

    public void apiCallBlockList() {
        // Missing keys fall back to "", so the request is still sent and the server response
        // decides the outcome.
        sharedPreferences = getSharedPreferences(
                "USER_PROFILE", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString(Const.USERNAME, "");
        final String token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");

        // ProgressDialog.show already displays the dialog; each response path and the failure path
        // dismiss it.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();


        // Builds the API proxy from the shared App.retrofit instance on every call.
        API api = App.retrofit.create(API.class);

        Call<BlockListCallBack> blockListCallBackCall = api.blockList(token, userName);
        // Retrofit delivers enqueue callbacks on the Android main thread, so the toasts and view
        // changes inside are allowed.
        blockListCallBackCall.enqueue(new Callback<BlockListCallBack>() {
            @Override
            public void onResponse(Call<BlockListCallBack> call, Response<BlockListCallBack> response) {
                dialog.dismiss();
                Log.d("TAG", "onResponse - Status : " + response);

                // For HTTP 400 the error body is parsed as a bare Meta and its message is toasted.
                // A second toast with the status code follows whether or not parsing succeeded.
                if (response.code()==400){
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<Meta> adapter = gson.getAdapter(Meta.class);
                    try {
                        if (response.errorBody()!= null) {
                            Meta f= adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getCode());
                            Log.d("TAG", "block user Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfilePersonalBlockUserActivity.this, f.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(ProfilePersonalBlockUserActivity.this, "User Blocked: "+response.code(), Toast.LENGTH_SHORT).show();
                }
                else if (response.body() == null) {
                    Toast.makeText(ProfilePersonalBlockUserActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                else
                if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    // The cast on the next line requires getBlocklist to return an ArrayList; any
                    // other List type throws ClassCastException.
                    blocklistArrayList = new ArrayList<Blocklist>();
                    blocklistArrayList = (ArrayList<Blocklist>) response.body().getBlocklist();
                    if (blocklistArrayList.size() > 0) {
                        profilePersonalBlockUserAdapter = new ProfilePersonalBlockUserAdapter(blocklistArrayList, ProfilePersonalBlockUserActivity.this, getSupportFragmentManager());
                        lvProfileBlockUserList.setAdapter(profilePersonalBlockUserAdapter);

                        // Size the list to show every row inside the scroll view
                        int t_Session = 0;
                        // The height is the sum of each row's measured height plus one divider
                        // between each pair of rows. For example, three rows of 120 px with a 2 px
                        // divider give 2 * 2 + 360 = 364 px.
                        int len = profilePersonalBlockUserAdapter.getCount();
                        for (int i = 0; i < len; i++) {
                            View listItem = profilePersonalBlockUserAdapter.getView(i, null, lvProfileBlockUserList);
                            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row
                            // reports its natural height.
                            listItem.measure(0, 0);
                            t_Session += listItem.getMeasuredHeight();
                        }

                        ViewGroup.LayoutParams params1 = lvProfileBlockUserList.getLayoutParams();
                        params1.height = (lvProfileBlockUserList.getDividerHeight()) * (profilePersonalBlockUserAdapter.getCount() - 1) + t_Session;
                        lvProfileBlockUserList.setLayoutParams(params1);

                    } else {
                        Toast.makeText(ProfilePersonalBlockUserActivity.this, "No Block User Found", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")&& response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                    Functions functions= new Functions(ProfilePersonalBlockUserActivity.this);
                    functions.redirectLogin();
                }
                else {
                    // Any other meta code shows the server's own message.
                    Toast.makeText(ProfilePersonalBlockUserActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BlockListCallBack> call, Throwable t) {
                dialog.dismiss();
                // Called for network or conversion failures, where no HTTP status is available.
                Toast.makeText(ProfilePersonalBlockUserActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * UserName is the account to unblock, and userName below is the signed-in user from
     * preferences; the two names differ only in case.
     */
    public void apiCallunBlock(String UserName,int position) {
        sharedPreferences = getSharedPreferences(
                "USER_PROFILE", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString(Const.USERNAME, "");
        String token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");

        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);

        // Argument order is token, then the signed-in user, then the account being unblocked.
        Call<BlockUnblockUserCallBack> unBlockUserCallBackCall = api.unBlockUser(token, userName, UserName);
        unBlockUserCallBackCall.enqueue(new Callback<BlockUnblockUserCallBack>() {
            @Override
            public void onResponse(Call<BlockUnblockUserCallBack> call, Response<BlockUnblockUserCallBack> response) {
                dialog.dismiss();
                Log.d("TAG", "onResponse - Status : " + response);

                if (response.code()==400){
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    // Unlike the list call, the 400 error body here is parsed as the whole
                    // response type, and its message is read through getMeta.
                    TypeAdapter<BlockUnblockUserCallBack> adapter = gson.getAdapter(BlockUnblockUserCallBack.class);
                    try {
                        if (response.errorBody()!= null) {
                            BlockUnblockUserCallBack f= adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "unblock user Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfilePersonalBlockUserActivity.this,f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                else if (response.body() == null) {
                    Toast.makeText(ProfilePersonalBlockUserActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                else
                if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    Toast.makeText(ProfilePersonalBlockUserActivity.this, "User Unblocked Successfully", Toast.LENGTH_SHORT).show();
                    // Removes by index, so position must still match the row the dialog was opened
                    // for; the adapter refresh after it redraws the list without that row.
                    blocklistArrayList.remove(position);
                    profilePersonalBlockUserAdapter.notifyDataSetChanged();
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")&& response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                    Functions functions= new Functions(ProfilePersonalBlockUserActivity.this);
                    functions.redirectLogin();
                }
                else {
                    // Any other meta code shows the server's message and leaves the list
                    // unchanged.
                    Toast.makeText(ProfilePersonalBlockUserActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BlockUnblockUserCallBack> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ProfilePersonalBlockUserActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



}
