/*
 * Shows the signed-in user's past joined matches in a list loaded from the server, with a bottom
 * bar for moving to other screens. onCreate binds the views, sets the toolbar label and the
 * home-highlighted icons, then starts the request; its response fills the RecyclerView through
 * JoinMatchHistoryImgRecyclerAdapter or shows an error. The pending call and its progress dialog
 * are kept in fields so onDestroy can cancel and dismiss them. Each bottom bar handler acts only
 * when a static login flag is set, opening its screen and finishing this one.
 */
package com.belbetra.olegok.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.belbetra.olegok.ApiCallBack.JudgeMatchInfoCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.JoinMatchHistoryImgRecyclerAdapter;
import com.belbetra.olegok.models.Matchlist;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinCompetitionMatchHistoryActivity extends AppCompatActivity {


    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.lvJoinMatchHistoryImg)
    RecyclerView lvJoinMatchHistoryImg;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    /**
     * callback keeps the last successful response body. historyCall and historyDialog hold the
     * request in flight and its progress dialog for onDestroy.
     */
    JudgeMatchInfoCallBack callback;
    SharedPreferences sharedPreferences;
    String userName, access_token;
    Call<JudgeMatchInfoCallBack> historyCall;
    Dialog historyDialog;

    /**
     * The lint suppression covers the relative compound-drawable call, which places the icon on
     * the text's start side.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_match_history);
        // Binding must follow setContentView because it searches the layout just set, and every
        // view used below depends on it.
        ButterKnife.bind(this);


        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_history_header, 0, 0, 0);
        tvLabelNm.setText("  過往挑戰");
        ivBack.setVisibility(View.VISIBLE);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        // The request runs on each creation, including re-creation after a configuration change.
        apiCallForUserMatchScreenHistory();
    }

    @Override
    protected void onResume() {
        // The login flag is checked on every resume, not only at creation, so coming back to this
        // screen after the flag is cleared sends the user to login.
        if (!LoginActivity.isLogin) {
            Functions fn = new Functions(JoinCompetitionMatchHistoryActivity.this);
            fn.redirectLogin();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which returns before
        // the toast, so no message targets a destroyed activity. Dismissing the dialog keeps it
        // from outliving its window.
        if (historyCall != null) {
            historyCall.cancel();
        }
        if (historyDialog != null) {
            historyDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Both the back icon and up navigation return result code 2 to the caller. A system back press
     * goes through onBackPressed and leaves the default result.
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        setResult(2);
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        setResult(2);
        finish();
        return true;
    }
    /**
     * Each bottom bar handler repaints the icons to mark its own tab, starts its screen and
     * finishes this activity so it is not left on the back stack. When the login flag is false,
     * the tap does nothing.
     */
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

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {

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
        if (LoginActivity.isLogin) {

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

    /**
     * This tab also sets the recording icon and passes a Recording extra to RecordingActivity.
     */
    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
        if (LoginActivity.isLogin) {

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

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // This tab also accepts the registration screen's login flag.
        if (LoginActivity.isLogin||RegisterActivity.isLogin) {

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
     * Reads the token and user name from the USER_PROFILE preferences in private mode. A missing
     * entry yields an empty string, which is still sent with the request.
     */
    public void apiCallForUserMatchScreenHistory() {
        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", 0);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");

        // The dialog is stored before the request starts, so onDestroy can dismiss it even if no
        // response ever arrives.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        historyDialog = dialog;

        API api = App.retrofit.create(API.class);

        final Call<JudgeMatchInfoCallBack> judgeMatchInfoCallBackCall = api.userjoinedmatchinfo(access_token, userName);
        // Keeping the call lets onDestroy cancel it.
        historyCall = judgeMatchInfoCallBackCall;

        judgeMatchInfoCallBackCall.enqueue(new Callback<JudgeMatchInfoCallBack>() {
            @Override
            public void onResponse(Call<JudgeMatchInfoCallBack> call, Response<JudgeMatchInfoCallBack> response) {
                // The dialog is dismissed first, so every outcome below, including a failed
                // error-body parse, closes it.
                dialog.dismiss();
                // A 400 carries its message in the error body, which Retrofit does not convert. It
                // is parsed with Gson into the same response type and its meta message is shown.
                // An IOException during that parse is only printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<JudgeMatchInfoCallBack> adapter = gson.getAdapter(JudgeMatchInfoCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            JudgeMatchInfoCallBack errorCallback = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", errorCallback.getMeta().getMessage());
                            Toast.makeText(JoinCompetitionMatchHistoryActivity.this, errorCallback.getMeta().getMessage(), Toast.LENGTH_LONG).show();

                        }
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    // Retrofit leaves body null for other non-success codes, so only the HTTP
                    // status message is shown.
                    Toast.makeText(JoinCompetitionMatchHistoryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                } else {

                    // The meta code is compared without regard to case, so RESP_OKAY in any case
                    // counts as success, and only then is the match list bound.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        dialog.dismiss();
                        Log.d("TAG", "Join Competition Response" + new Gson().toJson(response));
                        callback = response.body();
                        ArrayList<String> arraylistSingerData = new ArrayList<>();
                        ArrayList<Matchlist> arrayListMatchlist = (ArrayList<Matchlist>) response.body().getMatchlist();
                        // The adapter and layout manager are created fresh on each successful
                        // response, replacing whatever list was shown before.
                        JoinMatchHistoryImgRecyclerAdapter joinMatchHistoryImgAdapter = new JoinMatchHistoryImgRecyclerAdapter(JoinCompetitionMatchHistoryActivity.this, arrayListMatchlist);
                        lvJoinMatchHistoryImg.setAdapter(joinMatchHistoryImgAdapter);
                        lvJoinMatchHistoryImg.setLayoutManager(new LinearLayoutManager(JoinCompetitionMatchHistoryActivity.this));
                        // setHasFixedSize tells the RecyclerView that changes to its items do not
                        // change its own size, so it can skip measuring itself again.
                        lvJoinMatchHistoryImg.setHasFixedSize(true);
                    } else {
                        // A rejected token is recognised only by this exact pair of code and
                        // message, both matched without regard to case, and sends the user to
                        // login. Any other error code shows its message.
                        if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                                && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                            Functions fn = new Functions(JoinCompetitionMatchHistoryActivity.this);
                            fn.redirectLogin();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JudgeMatchInfoCallBack> call, Throwable t) {
                // A network or parse failure closes the dialog and tells the user, unless the call
                // was cancelled.
                dialog.dismiss();
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(JoinCompetitionMatchHistoryActivity.this, "Unable to load history, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
