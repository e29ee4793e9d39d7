/*
 * Shows one competition match chosen by the caller and lets a signed-in user join it. The match
 * list arrives as a serialized extra; getIntents picks the entry at the given position and fills
 * the song list, the top-five list, the description and the image pager with its page dots.
 * Joining goes through a confirm dialog whose sendRequestCode callback starts the join request. On
 * success that request hides the join controls, shows the user's details row and refreshes the
 * coin, diamond and judge-count header. Choosing a match in the history screen re-runs the same
 * setup for the chosen match, and the bottom bar replaces this screen with other sections.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belbetra.olegok.ApiCallBack.JudgeMatchInfoCallBack;
import com.belbetra.olegok.ApiCallBack.JudgeMatchJoinCallBackCopy;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.CompetitionSongListAdapter;
import com.belbetra.olegok.adapters.InfoViewAdapter;
import com.belbetra.olegok.adapters.JoinCompetitionAdapter;
import com.belbetra.olegok.adapters.MyDetailsAdapter;
import com.belbetra.olegok.customdialogs.JoinCompetionConfirmDialog;
import com.belbetra.olegok.models.Matchlist;
import com.belbetra.olegok.models.Matchscreen;
import com.belbetra.olegok.models.Songlist;
import com.belbetra.olegok.models.Top5list;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinCompetitionActivity extends AppCompatActivity implements JoinCompetionConfirmDialog.InterfaceCommunicator, SongAdapterHelper.SongAdapterHelperCallback {

    @BindView(R.id.ivLogin)
    CircularImageView ivLogin;
    @BindView(R.id.iv_loginLogoWithoutLogin)
    ImageView iv_loginLogo;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout pager_indicator;
    /**
     * Looked up with findViewById in onCreate rather than bound, so it is null until onCreate
     * reaches that line.
     */
    ViewPager pager;
    /**
     * Shared by declareData and its page listener: dotsCount is the page count of the current
     * pager adapter, and dots holds one indicator view per page.
     */
    private int dotsCount;
    private ImageView[] dots;

    SharedPreferences sharedPreferences;
    String userProfileImg = "";

    @BindView(R.id.tvMatchDescription1)
    TextView tvMatchDescription;

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.img_pager_item)
    ImageView imgPager;

    @BindView(R.id.ivJoinComp)
    ImageView ivJoinComp;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.lvSong)
    ListView lvSong;
    @BindView(R.id.lvTopFiveSingersList)
    ListView lvTopFiveSingerList;

    @BindView(R.id.lvMyDetailsLayout)
    LinearLayout myDetailsLayout;

    @BindView(R.id.lvMyDetails)
    ListView lvMyDetails;

    JoinCompetitionAdapter joinCompetitionAdapter;

    JudgeMatchInfoCallBack callBack;

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    @BindView(R.id.txtHeaderInfo)
    TextView txtHeaderInfo;

    CompetitionSongListAdapter competitionSongListAdapter;

    @BindView(R.id.linearJoinCompetition)
    LinearLayout linearJoinCompetition;

    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_competition);
        ButterKnife.bind(this);
        // Starts the outer scroll view at its top, since the screen stacks several lists inside
        // it.
        scrollview.fullScroll(ScrollView.FOCUS_UP);

        // Start with empty lists so the fields are not null when the match list is empty and
        // setUpSongListTop5List never runs.
        songArrayList = new ArrayList<>();
        top5ArrayList = new ArrayList<>();

        // Must run before the size check below, because it sets callBack and position from the
        // intent extras.
        getIntents();

        pager = findViewById(R.id.viewimgpager);
        if (callBack.getMatchlist().size() > 0) {
            // Pages for the pager come from the selected match's screen list, and declareData
            // builds the pager and dots from them.
            list = (ArrayList<Matchscreen>) callBack.getMatchlist().get(position).getMatchscreen();

            declareData();

        } else {
            // With no matches there are no pages, so a fixed banner image is shown instead.
            Picasso.with(this)
                    .load(R.drawable.competitionbanner)
                    .error(R.drawable.competitionbanner)
                    .into(imgPager);
        }

        chaeckWhetherLoginOrNot();

        refreshHeader();
    }

    InfoViewAdapter infoViewAdapter;

    /**
     * Index into callBack.getMatchlist() of the match on screen; later replaced by the index
     * chosen in the history screen.
     */
    int position;

    /**
     * Match id sent by the join request; it stays null when the match list is empty, which makes
     * sendRequestCode skip the request.
     */
    String joinMatchId;

    public void getIntents() {
        Intent in = getIntent();
        // The whole match list is passed as a Serializable extra under "result_data", and
        // "position" defaults to 0 when absent.
        callBack = (JudgeMatchInfoCallBack) in.getSerializableExtra("result_data");
        position = in.getIntExtra("position", 0);
        if (callBack != null && callBack.getMatchlist().size() > 0) {
            joinMatchId = String.valueOf(callBack.getMatchlist().get(position).getMatchid());

            String uploadId = callBack.getMatchlist().get(position).getUploadid();

            // Fills the lists and the description only when there is at least one match; onCreate
            // handles the empty case separately.
            setUpSongListTop5List(position);
        }
    }

    public void setUpSongListTop5List(int position) {
        scrollview.fullScroll(ScrollView.FOCUS_UP);
        matchlistArrayList = new ArrayList<>();

        // Both lists come straight from the match entry; either may be null, and each null list
        // simply gets no adapter.
        songArrayList = (ArrayList<Songlist>) callBack.getMatchlist().get(position).getSonglist();
        top5ArrayList = (ArrayList<Top5list>) callBack.getMatchlist().get(position).getTop5list();

        setMatchDescription(callBack, position);

        if (songArrayList != null) {
            competitionSongListAdapter = new CompetitionSongListAdapter(songArrayList, this);
            lvSong.setAdapter(competitionSongListAdapter);
            // The lists sit inside a scroll view, so each is given a fixed height that fits all
            // its rows.
            getHeightOfListView(competitionSongListAdapter, lvSong);
        }

        if (top5ArrayList != null) {
            joinCompetitionAdapter = new JoinCompetitionAdapter(top5ArrayList, this);
            lvTopFiveSingerList.setAdapter(joinCompetitionAdapter);
            getHeightOfListView(joinCompetitionAdapter, lvTopFiveSingerList);
        }


        // The listener reads the top5ArrayList field at click time, so after a later call for
        // another match a click uses that match's list. The row index i picks the song id, upload
        // id and link passed to the detail screen.
        lvTopFiveSingerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String id = top5ArrayList.get(i).getSongid();
                String uploadId = top5ArrayList.get(i).getUploadid();

                Intent in = new Intent(JoinCompetitionActivity.this, UploadedSongDetailActivity.class)
                        .putExtra("SongId", id).putExtra("UploadId", uploadId).putExtra("SongLink", top5ArrayList.get(i).getSonglink());
                startActivity(in);
            }
        });
    }

    /**
     * Fills the header title and the HTML description for match i, and for a match whose status is
     * "Joined" hides the join button. The header name is read from the callBack field and the rest
     * from the callback parameter; the only shown caller passes the field, so both name the same
     * data.
     */
    public void setMatchDescription(JudgeMatchInfoCallBack callback, int i) {
        Log.d("TAG", "setMatchDescription: " + callback.getMatchlist().get(i).getMatchdesc());
        txtHeaderInfo.setText(callBack.getMatchlist().get(i).getMatchname());
        // Html.fromHtml turns the description markup into styled text, and LinkMovementMethod
        // below makes any links in it clickable.
        tvMatchDescription.setText(Html.fromHtml(callback.getMatchlist().get(i).getMatchdesc()));
        tvMatchDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // The status check ignores case, so "joined" and "JOINED" also count.
        if (callback.getMatchlist().get(i).getMatchstatus().equalsIgnoreCase("Joined")) {
            Log.d("TAG", "setMatchDescription: " + callback.getMatchlist().get(i).getMatchstatus() + " position : " + i);
            matchlistArrayList = (ArrayList<Matchlist>) callback.getMatchlist();

            ivJoinComp.setVisibility(View.GONE);

            // The details row appears only when the match has a non-empty singer; MyDetailsAdapter
            // gets the full match list together with index i.
            if (!callback.getMatchlist().get(i).getSinger().equalsIgnoreCase("")) {
                myDetailsLayout.setVisibility(View.VISIBLE);
                MyDetailsAdapter myDetailsAdapter = new MyDetailsAdapter(matchlistArrayList, this, i);
                lvMyDetails.setAdapter(myDetailsAdapter);
                getHeightOfListView(myDetailsAdapter, lvMyDetails);
                myDetailsAdapter.notifyDataSetChanged();
            } else {
                myDetailsLayout.setVisibility(View.GONE);
            }
        } else {
            Log.d("TAG", "setMatchDescription: Match Status : " + callback.getMatchlist().get(i).getMatchstatus());
        }
    }

    /**
     * Rebuilds the image pager and its dot indicator from the list field. Existing dots are
     * removed first, so calling it again for another match does not leave extra dots. Each call
     * also adds one more page listener to the pager.
     */
    public void declareData() {
        infoViewAdapter = new InfoViewAdapter(this, list, "join");
        pager.setAdapter(infoViewAdapter);

        pager_indicator.removeAllViews();

        dots = null;
        // The dot count follows the adapter's page count, so a match with three screens gets three
        // dots.
        dotsCount = infoViewAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.non_selected_slider_color_icon));
            LinearLayout.LayoutParams paramsDots = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Four pixels on each side keep neighbouring dots apart.
            paramsDots.setMargins(4, 0, 4, 0);

            pager_indicator.addView(dots[i], paramsDots);
        }

        // The first page starts selected, matching the pager's initial page. A match with no
        // screens has no dots.
        if (dotsCount > 0)
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_slider_color_icon));

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.non_selected_slider_color_icon));
                }

                dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selected_slider_color_icon));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A user counts as signed in when either the login or the register screen has set its static
     * flag. Signed-in users see their profile image and the coin, diamond and judge counts held in
     * MainActivity's static fields; everyone else sees the login logo instead.
     */
    public void chaeckWhetherLoginOrNot() {

        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivLogin.setBackgroundResource(R.drawable.circle_shape_after_login);
            ivLogin.setImageResource(R.drawable.ic_default_profile_img);

            tvUserCoin.setText(MainActivity.UserCoin);
            tvUserDiamond.setText(MainActivity.UserDiamond);
            tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

            sharedPreferences = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
            // The saved profile image URL is read from the "USER_PROFILE" preferences, with a
            // server default when none is stored, and written back to MainActivity's static field
            // before being loaded.
            MainActivity.UserProfileImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));
            iv_loginLogo.setVisibility(View.GONE);
            // The image is loaded rounded, with a placeholder shown until it arrives.
            Picasso.with(this).load(MainActivity.UserProfileImg).placeholder(R.drawable.ic_default).transform(new PicassoRoundTransform()).into(ivLogin);


        } else {
            iv_loginLogo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvMatchInfo)
    public void clickedMatchInfo() {
        Dialog popupDialog = new Dialog(JoinCompetitionActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_match_info_dialog);
        popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.CENTER);
        popupDialog.getWindow().setDimAmount(0.0f);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back to the front; when LoginActivity's flag is false
        // the user is sent to the login flow.
        if (!LoginActivity.isLogin) {
            new Functions(JoinCompetitionActivity.this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Hands RESULT_OK with an empty intent back to the screen that started this one before
        // closing.
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.iv_loginLogoWithoutLogin)
    public void clickedOnLogin() {
        Intent i = new Intent();
        setResult(1, i);
        finish();
    }

    @OnClick(R.id.joinCompetitionHistory)
    public void joinMatchHistory() {
        Intent intent = new Intent(JoinCompetitionActivity.this, JoinCompetitionMatchHistoryActivity.class);
        // Request code 10; the history screen's answer is handled in onActivityResult.
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.ivJoinComp)
    public void doJoiningCompetition() {
        JoinCompetionConfirmDialog dialog = new JoinCompetionConfirmDialog();
        dialog.show(getSupportFragmentManager(), "JoinDialog");

    }

    @Override
    public void sendRequestCode(int code) {
        if (code == 2) {
            if (joinMatchId != null) {
                apiCallForJudgeMatchJoin(joinMatchId);
            }
        }
    }

    Dialog dialog;

    ArrayList<Matchlist> matchlistArrayList;
    String access_token;
    String userName;

    /**
     * Sends the join request for matchId with the stored access token and user name, which default
     * to empty strings when missing. The progress dialog is kept in the dialog field so both
     * callbacks can close it.
     */
    public void apiCallForJudgeMatchJoin(String matchId) {

        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");

        dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);

        // enqueue runs the call in the background and delivers onResponse or onFailure on the main
        // thread, so the callbacks may touch views.
        Call<JudgeMatchJoinCallBackCopy> judgeMatchJoinCallBackCall = api.judgeMatchJoin(access_token, userName, matchId);


        judgeMatchJoinCallBackCall.enqueue(new Callback<JudgeMatchJoinCallBackCopy>() {
            @Override
            public void onResponse(Call<JudgeMatchJoinCallBackCopy> call, Response<JudgeMatchJoinCallBackCopy> response) {
                // The progress dialog is dismissed before any branch runs, so responses that match
                // none of the codes below show the server's message.
                dialog.dismiss();

                // A missing body, such as from a non-success HTTP status, is reported with the
                // status code and nothing else changes.
                if (response.body() == null) {
                    Toast.makeText(JoinCompetitionActivity.this, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The branches are tried in order: success, an "error" code with the
                // unauthorized-token message, the already-joined message, then any other message
                // shown as a toast.
                if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Log.d("TAG", "Join Competition Response" + new Gson().toJson(response));
                    Log.d("response", "Join Competition Response After Yes");
                    ivJoinComp.setVisibility(View.GONE);
                    linearJoinCompetition.setVisibility(View.GONE);

                    // The details row is built from the match list received through the intent,
                    // not from the join response.
                    matchlistArrayList = (ArrayList<Matchlist>) callBack.getMatchlist();
                    // The details row is shown only when the entry at the current position has a
                    // non-empty mark, upload id and song id. The adapter itself is given the
                    // current position.
                    if (!matchlistArrayList.get(position).getMatchmark().equalsIgnoreCase("") && !matchlistArrayList.get(position).getUploadid().equalsIgnoreCase("") && !matchlistArrayList.get(position).getSongid().equalsIgnoreCase("")) {
                        myDetailsLayout.setVisibility(View.VISIBLE);
                        MyDetailsAdapter myDetailsAdapter = new MyDetailsAdapter(matchlistArrayList, JoinCompetitionActivity.this, position);
                        lvMyDetails.setAdapter(myDetailsAdapter);
                        getHeightOfListView(myDetailsAdapter, lvMyDetails);
                    }
                    // The header is reloaded from the server so the counts reflect the join.
                    refreshHeader();

                    // On success a popup is shown at the top of the screen.
                    tokenAddedDialog();

                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    // An unauthorized token sends the user back to the login flow.
                    new Functions(JoinCompetitionActivity.this).redirectLogin();
                } else if (response.body().getMeta().getMessage().equalsIgnoreCase("Username joined this match id before")) {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JudgeMatchJoinCallBackCopy> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(JoinCompetitionActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    public void tokenAddedDialog() {
        // Shows a full-width popup at the top of the screen with no dim behind it; tapping its
        // container closes it.
        Dialog popupDialog = new Dialog(JoinCompetitionActivity.this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.row_five_token_added_alert_dialog);
        popupDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setGravity(Gravity.TOP);
        popupDialog.getWindow().setDimAmount(0.0f);
        popupDialog.show();

        LinearLayout llContainer = popupDialog.findViewById(R.id.llContainer);
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();

            }
        });
    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);

            Intent i = new Intent(JoinCompetitionActivity.this, ProfileActivity.class);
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

            Intent i = new Intent(JoinCompetitionActivity.this, ChatActivity.class);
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

            Intent i = new Intent(JoinCompetitionActivity.this, ProfilePersonalFavouriteActivity.class);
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

            Intent i = new Intent(JoinCompetitionActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedonBottomBarRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(JoinCompetitionActivity.this, RecordingActivity.class);
            // The "Recording" extra is passed to the recording screen alongside the launch.
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other bottom-bar handlers, this one also accepts the flag set by the register
        // screen.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(JoinCompetitionActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }

    // Sizes the list view to show all its items inside the surrounding scroll view
    public void getHeightOfListView(BaseAdapter adapter, ListView listView) {
        // Each row is measured with an unspecified size and counted at 1.25 times its measured
        // height; the int sum truncates after each addition. For example, three rows of 100 px add
        // 125 each for 375, and with a divider of 2 px the two gaps add 4, giving 379. With no
        // rows the sum is 0 and the divider term becomes minus one divider height.
        int t_Session = 0;
        int len = adapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes an unspecified size of zero for both axes, so each row reports
            // the height it wants.
            listItem.measure(0, 0);
            t_Session += listItem.getMeasuredHeight() * 1.25;
        }
        ViewGroup.LayoutParams params1 = listView.getLayoutParams();
        params1.height = t_Session + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params1);
    }

    ArrayList<Songlist> songArrayList;
    ArrayList<Top5list> top5ArrayList;
    ArrayList<Matchscreen> list;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code: only result 10 with data is handled.
        // The "id" extra, defaulting to 0, is matched against each match id, and the first match
        // found becomes the shown match.
        switch (resultCode) {
            case 10:
                if (data != null) {
                    int id = data.getIntExtra("id", 0);
                    for (int i = 0; i < callBack.getMatchlist().size(); i++) {
                        Log.v("ID", String.valueOf(callBack.getMatchlist().get(i).getMatchid()));
                        if (callBack.getMatchlist().get(i).getMatchid() == id) {
                            list = (ArrayList<Matchscreen>) callBack.getMatchlist().get(i).getMatchscreen();
                            // The position and match id are updated first, so a later join request
                            // targets the newly chosen match.
                            position = i;
                            joinMatchId = String.valueOf(callBack.getMatchlist().get(i).getMatchid());
                            infoViewAdapter = new InfoViewAdapter(JoinCompetitionActivity.this, list, "join");
                            pager.setAdapter(infoViewAdapter);
                            setUpSongListTop5List(i);
                            // declareData then replaces the pager adapter set just above and
                            // rebuilds the dots for the new pages.
                            declareData();
                            Log.v("ID", callBack.getMatchlist().get(i).getMatchid() + " get id " + id);
                            Log.v("ID", String.valueOf(i));
                            break;
                        }
                    }
                }
        }
    }

    @Override
    public void refreshHeader() {
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(JoinCompetitionActivity.this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

}
