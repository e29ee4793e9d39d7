/*
 * Shows the signed-in user's reward draw history as a list, plus a detail panel for one chosen
 * reward. onCreate binds the views with ButterKnife, sets up the toolbar and bottom bar, and
 * starts apiCallRewardResult. That call reads the access token and username from the
 * "USER_PROFILE" preferences and fills lvHistory through a RewardHistoryAdapter, which also
 * receives this activity as its RewardLayoutDisplay. rewardLayoutDisplay(reward_id) shows
 * winnerUserLayout and fills it through apiCallRewardWinnerDetails, and ivCancel hides it again.
 * Bottom bar clicks open other screens and finish this one, and onStart/onStop open and close an
 * App Indexing view action on the GoogleApiClient built in onCreate.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.RewardDetailCallBack;
import com.belbetra.olegok.ApiCallBack.RewardResultCallBAck;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.RewardHistoryAdapter;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.models.Rewardlist;
import com.belbetra.olegok.myinterface.RewardLayoutDisplay;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.pkmmte.view.CircularImageView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RewardLayoutDisplay so that any holder of that interface, such as the list adapter,
 * can open the reward detail panel on this activity.
 */
public class RewardHistoryActivity extends AppCompatActivity implements RewardLayoutDisplay {

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    /**
     * Marked nullable because the layout may not contain this view. The binding then leaves it
     * null and attaches no click listener.
     */
    @BindView(R.id.ivBottomBarDown)
    @Nullable
    ImageView ivBottomBarDown;

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;
    @BindView(R.id.lvHistory)
    ListView lvHistory;
    /**
     * Scrolled back to the top each time the detail panel is opened.
     */
    @BindView(R.id.scrollviewWinner)
    LockableScrollView scrollviewWinner;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.ivRewardImage)
    CircularImageView ivRewardImage;
    @BindView(R.id.tvRewardGet)
    TextView tvRewardGet;

    /**
     * Holds the rewards from the last successful history response. It stays null until one
     * arrives.
     */
    ArrayList<Rewardlist> rewardlistArrayList;

    /*Shared Prefrences*/
    SharedPreferences pref;

    /*Bottom Bar*/
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.winnerUserLayout)
    RelativeLayout winnerUserLayout;

    /**
     * Set to this activity in onCreate and passed to the adapter, so list rows reach
     * rewardLayoutDisplay through the interface.
     */
    RewardLayoutDisplay rewardLayoutDisplay;

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop, so onCreate must run
     * before the start/stop pair.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);
        // Must come after setContentView, because binding looks up every annotated view in the
        // layout just inflated.
        ButterKnife.bind(this);

        // Shows the back arrow and the login-style toolbar and hides the header image area.
        ivBack.setVisibility(View.VISIBLE);
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setText("抽獎紀錄");

        // Starting bottom bar state: the favourite and sing icons are pink and the others white.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
        ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);

        rewardLayoutDisplay = RewardHistoryActivity.this;

        //API Call ***Reward History Result***
        apiCallRewardResult();

        // The request above is already queued by this point. The client is only connected later,
        // in onStart.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    protected void onResume() {
        /*Redirect to login*/
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // The back arrow follows the same path as toolbar "up" navigation, which finishes the
        // activity.
        onSupportNavigateUp();
    }

    /*Go Back on Backpressed*/
    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen without starting another. Returning true tells the framework the up
        // navigation was handled.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /*CliCked on Chat*/
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Every bottom bar handler does nothing unless the user is logged in. Otherwise it
        // recolours the icons, starts its target and finishes this activity, so this screen does
        // not stay on the back stack.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent intent = new Intent(this, ChatActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /*clicked on Favourites*/
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent intent = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /*Open Home*/
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /*Open Recording*/
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent intent = new Intent(this, RecordingActivity.class);
            // Passes a string extra keyed "Recording" whose value equals its key.
            intent.putExtra("Recording", "Recording");
            startActivity(intent);
            finish();
        }
    }

    /*Go To Profile*/
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent intent = new Intent(this, ProfileActivity.class);
            // Passes a string extra keyed "Profile" whose value equals its key.
            intent.putExtra("Profile", "Profile");
            startActivity(intent);
            finish();
        }
    }

    /*Bottom Bar Down*/
    @OnClick(R.id.ivBottomBarDown)
    @Optional
    public void clickedonBottomBarDown() {
        // Unlike the other bottom bar handlers, this one also accepts the login flag from
        // RegisterActivity.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // ivBottomBarDown cannot be null here, because the binding only attaches this click
            // listener when the view exists.
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent intent = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the App Indexing action for this page.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Histoty Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each time the screen becomes visible, connects the client and starts the view action.
        // onStop ends the same action, so the two calls must stay paired.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends the action before disconnecting, because AppIndexApi.end needs the client.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    //API Call ***Reward History Result***
    public void apiCallRewardResult() {
        /*Shared Preferences*/
        pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        final String username = pref.getString(Const.USERNAME, "");

        // The progress dialog stays up until onResponse or onFailure dismisses it. Both callbacks
        // dismiss it as their first step.
        final Dialog dialog = ProgressDialog.show(RewardHistoryActivity.this, "", "Please Wait...");
        dialog.show();
        API request = App.retrofit.create(API.class);
        Call<RewardResultCallBAck> callServer = request.rewardResult(accessToken, username);
        // Retrofit runs the request in the background and, on Android, delivers these callbacks on
        // the main thread, so the callbacks can update views directly.
        callServer.enqueue(new retrofit2.Callback<RewardResultCallBAck>() {
            @Override
            public void onResponse(Call<RewardResultCallBAck> call, Response<RewardResultCallBAck> response) {
                dialog.dismiss();
                Log.d("TAG", "onResponse - Status ::::::::::: " + response);
                Log.d("TAG", "Response " + new Gson().toJson(response));
                // A 400 reply carries its JSON in the error body. It is parsed with a Gson
                // TypeAdapter into the same RewardResultCallBAck type to read the meta code and
                // message. RESP_OKAY only logs, and any other code shows the server message in a
                // toast. Reading errorBody() can throw IOException, which is caught and printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<RewardResultCallBAck> adapter = gson.getAdapter(RewardResultCallBAck.class);
                    try {
                        if (response.errorBody() != null) {
                            RewardResultCallBAck f = adapter.
                                    fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());

                            if (f.getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                                dialog.dismiss();
                                Log.d("TAG", "Response : " + new Gson().toJson(response));

                            } else {
                                dialog.dismiss();
                                Log.d("TAG", "Response else part : " + new Gson().toJson(response));
                                Toast.makeText(RewardHistoryActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "onResponse - Status ------ " + response.body().getMeta().getCode());

                        Log.d("TAG", "History Reward Result : : : " + new Gson().toJson(response));

                        rewardlistArrayList = new ArrayList<Rewardlist>();

                        rewardlistArrayList = (ArrayList<Rewardlist>) response.body().getRewardlist();
                        RewardHistoryAdapter adapter = new RewardHistoryAdapter(rewardlistArrayList, RewardHistoryActivity.this, rewardLayoutDisplay);
                        lvHistory.setAdapter(adapter);

                        // Size the list to the full height of its items
                        int totalHeight = 0;
                        // Each row is inflated through getView with no recycled view and measured
                        // with 0,0, which is an unspecified measure spec, so each row reports its
                        // natural height.
                        final int len = adapter.getCount();
                        for (int i = 0; i < len; i++) {
                            View listItem = adapter.getView(i, null, lvHistory);
                            listItem.measure(0, 0);
                            totalHeight += listItem.getMeasuredHeight();
                        }
                        ViewGroup.LayoutParams params1 = lvHistory.getLayoutParams();
                        // Adds one divider between each pair of rows. Example: 3 rows of 120px
                        // with a 2px divider gives 360 + 2×2 = 364px, so the ListView takes the
                        // height of all its rows.
                        params1.height = totalHeight
                                + (lvHistory.getDividerHeight() * (adapter.getCount() - 1));
                        lvHistory.setLayoutParams(params1);
                    } else {
                        // A meta code of "error" together with the message "user token
                        // Unauthorized" (both compared ignoring case) means the token was
                        // rejected, so the user is sent to login. Any other failure code shows the
                        // server message in a toast.
                        if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                                && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                            Functions functions = new Functions(RewardHistoryActivity.this);
                            functions.redirectLogin();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(RewardHistoryActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardResultCallBAck> call, Throwable t) {
                // Runs on network errors or when the reply cannot be converted. It shows the
                // throwable's message in a toast.
                dialog.dismiss();
                Log.d("TAG", "Failed.... ");
                Toast.makeText(RewardHistoryActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    //API Call ***Reward Winner Details***
    public void apiCallRewardWinnerDetails(String rid) {
        /*Shared Preferences*/
        pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        final String username = pref.getString(Const.USERNAME, "");

        // No progress dialog here. The panel is already visible and is filled in when the reply
        // arrives.
        API request = App.retrofit.create(API.class);
        Call<RewardDetailCallBack> callServer = request.rewardDetail(accessToken, username, rid);
        callServer.enqueue(new retrofit2.Callback<RewardDetailCallBack>() {
            @Override
            public void onResponse(Call<RewardDetailCallBack> call, Response<RewardDetailCallBack> response) {
                // A reply with no body, such as an HTTP error, is ignored and the panel is left as
                // it was.
                if (response.body() == null) {
                    return;
                }
                // On RESP_OKAY, Ion loads the reward image in the background as a Bitmap. If
                // loading fails, the callback falls back to the ic_ipad_img drawable. The reward
                // text is HTML rendered through Html.fromHtml.
                if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    //Reward Image
                    Ion.with(RewardHistoryActivity.this)
                            .load(response.body().getRewardImg())
                            .asBitmap()
                            .setCallback(new FutureCallback<Bitmap>() {
                                @Override
                                public void onCompleted(Exception e, Bitmap result) {
                                    // Ion reports failure through a non-null exception. In that
                                    // case result is not used.
                                    if (e == null) {
                                        ivRewardImage.setImageBitmap(result);
                                    } else {
                                        ivRewardImage.setImageResource(R.drawable.ic_ipad_img);
                                    }
                                }
                            });

                    //Reward Get
                    tvRewardGet.setText(Html.fromHtml(response.body().getRewardGet()));
                } else {
                    // Uses the same unauthorized rule as the history call: "error" plus "user
                    // token Unauthorized" redirects to login, and anything else shows a toast.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        Functions functions = new Functions(RewardHistoryActivity.this);
                        functions.redirectLogin();
                    } else {
                        Toast.makeText(RewardHistoryActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardDetailCallBack> call, Throwable t) {
                // This call has no dialog, so a failure only logs and shows a toast.
                Log.d("TAG", "Failed.... ");
                Toast.makeText(RewardHistoryActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void rewardLayoutDisplay(String reward_id) {
        // Shows the panel and scrolls to the top before the request runs. Until the reply arrives,
        // the image and text from the previously opened reward remain visible.
        winnerUserLayout.setVisibility(View.VISIBLE);
        scrollviewWinner.fullScroll(View.FOCUS_UP);

        //API Call ***Reward Winner Details***
        apiCallRewardWinnerDetails(reward_id);
    }

    @OnClick(R.id.ivCancel)
    public void cancelRewardWinnerLayout() {
        // Only hides the panel. A detail request still in flight will still write into the hidden
        // views when it completes.
        winnerUserLayout.setVisibility(View.GONE);
    }
}
