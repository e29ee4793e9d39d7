/*
 * Runs the app's home screen. onCreate binds the views, then either checks the stored access token
 * with the server or goes straight to intializeData. intializeData builds the song pager and tabs,
 * binds the Play billing service, reads login state from the USER_PROFILE preferences, and starts
 * the advert and match-info requests. Login state lives in static flags on LoginActivity and
 * RegisterActivity plus the IS_LOGGEDIN preference, and most click handlers branch on it: they
 * either open another activity or show the login/register overlay with paging and scrolling
 * locked. The filter buttons pass the current page's type to the shared Filters instance, the
 * filterBy callbacks turn it into local broadcasts, and Retrofit callbacks refresh the header
 * counts, the advert banner and the match banner pager.
 */
package com.belbetra.olegok.activities;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.AdvertCallBack;
import com.belbetra.olegok.ApiCallBack.JudgeMatchInfoCallBack;
import com.belbetra.olegok.ApiCallBack.RankingFilterCallBack;
import com.belbetra.olegok.ApiCallBack.RegisterCallBack;
import com.belbetra.olegok.ApiCallBack.UserToVipCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.ApiInterface.Filters;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.adapters.InfoViewAdapter;
import com.belbetra.olegok.customdialogs.LoginRgisterPopupDialog;
import com.belbetra.olegok.customdialogs.UpgradeUserToVipConfirmDialog;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.customwidgets.WrapContentHeightViewPager;
import com.belbetra.olegok.fragments.DrawListFragment;
import com.belbetra.olegok.fragments.HotToSingFragment;
import com.belbetra.olegok.fragments.LatestSongFragment;
import com.belbetra.olegok.fragments.SongListFragment;
import com.belbetra.olegok.fragments.StarListFragment;
import com.belbetra.olegok.models.Matchscreen;
import com.belbetra.olegok.myinterface.LoginRegister;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.SongAdapterHelper;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the filter listener, touch listener, login check and dialog callback interfaces
 * itself, so Filters, the song adapter helper and the VIP confirm dialog all call back into this
 * one activity instance.
 */
public class MainActivity extends AppCompatActivity implements Filters.filterListener, View.OnTouchListener, LoginRegister, SongAdapterHelper.SongAdapterHelperCallback, SongAdapterHelper.RefreshList, UpgradeUserToVipConfirmDialog.InterfaceCommunicator
{


    /**
     * Request code passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    public static boolean isLogOut = false;

    /**
     * Connection to the Play in-app billing service bound in initData. On connect it reads the
     * user's subscriptions and, for a logged-in user with an auto-renewing purchase who is not yet
     * at VIP level, asks the server to upgrade the account.
     */
    ServiceConnection mServiceConn = new ServiceConnection()
    {
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Cleared so that onDestroy only unbinds while a live connection exists.
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            mService = IInAppBillingService.Stub.asInterface(service);
            try
            {
                // The first argument is the billing API version (3) and "subs" limits the query to
                // subscriptions, with a null continuation token. The returned Bundle is walked key
                // by key below.
                Bundle b = mService.getPurchases(3, getPackageName(), "subs", null);
                for (String key : b.keySet())
                {
                    Log.d("myApplication", key + " is a key in the bundle");
                    Log.d("myApplication", b.get(key) + " is a data in the bundle");

                    // The login check runs once per bundle key, so a logged-out user gets the
                    // overlay shown repeatedly, which has the same effect as showing it once.
                    if (LoginActivity.isLogin || RegisterActivity.isLogin)
                    {
                        if (key.equals("INAPP_PURCHASE_DATA_LIST"))
                        {
                            try
                            {
                                // Only the first purchase in the data list is examined. If the
                                // list is empty, JSONArray.get(0) throws JSONException, which the
                                // catch below swallows, so no upgrade is attempted.
                                JSONObject jsonObject = (JSONObject) new JSONArray(b.get(key).toString()).get(0);
                                Log.d("TAG", "onServiceConnected: " + jsonObject.toString());
                                Log.d("TAG", "onServiceConnected: " + jsonObject.get("productId"));
                                if (jsonObject.getBoolean("autoRenewing"))
                                {
                                    Log.d("TAG", "onServiceConnected: SubScription is valid");
                                    pref = getSharedPreferences("USER_PROFILE", 0);
                                    String userLevel = pref.getString(Const.USER_LEVEL, "");
                                    Log.d("TAG", "onServiceConnected: " + userLevel);
                                    // The USER_LEVEL preference is written by apiCallUserUpgrade
                                    // on success, so once the server reports "VIP" later
                                    // connections skip the upgrade call.
                                    if (!userLevel.equals("VIP"))
                                    {
                                        apiCallUserUpgrade();

                                    }
                                }
                                else
                                {
                                    Log.d("TAG", "onServiceConnected: Renew Your Subscription.");
                                }


                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();

                            }
                        }
                    }
                    else
                    {

                        // A logged-out user sees the login/register overlay, and the banner pager
                        // and scroll view are frozen until doCancel unlocks them.
                        loginRegisterLayout.setVisibility(View.VISIBLE);
                        viewPager.setPagingEnabled(false);
                        scrollView.setScrollingEnabled(false);


                    }

                }
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }

        }
    };
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    /**
     * Static, so every MainActivity instance shares one reference, reassigned in intializeData.
     * The touch, filter and overlay code all reach the pager through it.
     */
    public static WrapContentHeightViewPager viewPager;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.loginRegisterLayout)
    LinearLayout loginRegisterLayout;

    /*Login button*/
    @BindView(R.id.ivLogin)
    CircularImageView ivLogin;
    /*layout to show on the left corner*/
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    /*layout contain headphone and three button*/
    @BindView(R.id.headphoneLayout)
    LinearLayout headPhoneLayout;
    /*Image view with few text to simply login*/
    @BindView(R.id.iv_loginLogoWithoutLogin)
    ImageView iv_loginLogo;
    /*View to show notice on the above of logout button*/
    @BindView(R.id.logoutLayoutView)
    LinearLayout logoutViewLayout;
    /*the whole logout view which included above two*/
    @BindView(R.id.logoutLayoutViewParent)
    LinearLayout logoutLayoutViewParent;
    /*Remain Layout*/
    @BindView(R.id.remainLayoutOfLogoutView)
    LinearLayout remainLayoutOfLogoutView;
    /*User Coin text view*/
    public static TextView tvUserCoin;
    /*User Diamond text view*/
    public static TextView tvUserDiamond;
    /*User judgment text view*/
    public static TextView tvUserJudgeCount;
    /*Lock type scrollView*/
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;
    /*ImageView of listen button*/
    @BindView(R.id.ivListen)
    ImageView ivListen;
    /*image view of join competition button*/
    @BindView(R.id.ivJoinCompetition)
    ImageView ivJoin;
    /*User diamond count*/
    public static String UserDiamond = "";
    /*User coin count*/
    public static String UserCoin = "";
    /*User judge count*/
    public static String UserJudgeCount = "";
    /*User Profile Image*/
    public static String UserProfileImg = "";

    /*Shared preference let us save data per user basis*/
    SharedPreferences preferences;

    /**
     * Reused by several methods and reloaded from USER_PROFILE before each read, so it holds no
     * state between calls.
     */
    SharedPreferences pref;

    FragmentManager fm;

    /*hmv apps layout*/
    @BindView(R.id.llHmvAPPS)
    LinearLayout llHmvAPPS;

    /*ID of match get request*/
    public static String matchId = "";
    /**
     * Progress dialog of the match-info request, kept as a field so a repeated call can dismiss
     * the previous one before showing a new one.
     */
    Dialog dialog;

    /**
     * Last successful match-info response. doJoin passes it to JoinCompetitionActivity, so it is
     * null until the first RESP_OKAY arrives.
     */
    JudgeMatchInfoCallBack callback;
    @BindView(R.id.linearNotice)
    LinearLayout linearNotice;

    /*View pager which contain all notice with slider counts*/
    @BindView(R.id.viewimgpager)
    ViewPager pager;
    /*Slides counts*/
    @BindView(R.id.viewPagerCountDots)
    LinearLayout pager_indicator;

    /**
     * Number of indicator dots, equal to the banner adapter's page count after each successful
     * match-info response.
     */
    private int dotsCount;

    /**
     * One dot per banner page. The page-change listener highlights dots[position], so the array
     * length must match the pager's page count.
     */
    private ImageView[] dots;
    /*InfoViewAdapter*/
    InfoViewAdapter infoViewAdapter;
    /*Bottom bar image view */
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    private static final int RC_REQUEST = 10001;

    String userName;
    @BindView(R.id.filterTabLayout)
    LinearLayout filterTabLayout;

    @BindView(R.id.imageButtonfilter)
    ImageButton imageButtonfilter;
    @BindView(R.id.frameLayoutUserDiamond)
    FrameLayout frameLayoutUserDiamond;
    @BindView(R.id.ivAdBannerImage)
    ImageView ivAdBannerImage;
    @BindView(R.id.ivAdBannerCross)
    ImageView ivAdBannerCross;
    @BindView(R.id.layoutAdBanner)
    LinearLayout layoutAdBanner;

    @BindView(R.id.llHeaderContainer)
    LinearLayout llHeaderContainer;

    /**
     * Non-null only while the billing service is connected. onDestroy uses it to decide whether to
     * unbind.
     */
    IInAppBillingService mService;

    Call<RankingFilterCallBack> rankingFilterCallBackCall;
    SharedPreferences.Editor editor;
    String access_token;

    /**
     * Static, so it survives activity restarts within the process. Once true, onCreate skips the
     * token check, and the advert, match-info and upgrade calls are allowed to run.
     */
    public static boolean isUserTokenProper = false;

    /**
     * Process id saved after the last successful advert call, read by getProcessId. It is compared
     * with the current pid so the advert request runs once per process.
     */
    int oldProcessID;

    int newProcessID;

    private int value;

    /**
     * Icon per tab index, used by setupTabIcons, which needs at least three tabs in the layout.
     */
    private int[] tabIcons = {R.drawable.ic_topsong1, R.drawable.ic_topscore1, R.drawable.ic_topdia1};

    @Override
    public void filterByDay(int position, String type, String date) {


        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        Intent i = null;
        switch (type) {
            case "song":
                i = new Intent("SONG_REFRESH");
                break;
            case "score":
                i = new Intent("STAR_REFRESH");
                break;
            case "diamond":
                i = new Intent("DIMAOND_REFRESH");
                break;

        }


        i.putExtra("type", type);
        i.putExtra("filter", date);
        i.putExtra("from", "filter");
        lbm.sendBroadcast(i);
    }

    @Override
    public void filterByWeek(int position, String type, String date) {


        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        Intent i = null;
        switch (type) {
            case "song":
                i = new Intent("SONG_REFRESH");
                break;
            case "score":
                i = new Intent("STAR_REFRESH");
                break;
            case "diamond":
                i = new Intent("DIMAOND_REFRESH");
                break;

        }


        i.putExtra("type", type);
        i.putExtra("filter", date);
        i.putExtra("from", "filter");
        lbm.sendBroadcast(i);
    }

    @Override
    public void filterByMonth(int position, String type, String date) {

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        Intent i = null;
        switch (type) {
            case "song":
                i = new Intent("SONG_REFRESH");
                break;
            case "score":
                i = new Intent("STAR_REFRESH");
                break;
            case "diamond":
                i = new Intent("DIMAOND_REFRESH");
                break;

        }


        i.putExtra("type", type);
        i.putExtra("filter", date);
        i.putExtra("from", "filter");
        lbm.sendBroadcast(i);
    }

    @Override
    public void filterByDisplayAll(int position, String type, String date) {

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        Intent i = null;
        switch (type) {
            case "song":
                i = new Intent("SONG_REFRESH");
                break;
            case "score":
                i = new Intent("STAR_REFRESH");
                break;
            case "diamond":
                i = new Intent("DIMAOND_REFRESH");
                break;

        }

        i.putExtra("type", type);
        // Hard-coded rather than taken from date, so receivers always get "all" for this filter.
        i.putExtra("filter", "all");
        i.putExtra("from", "filter");
        lbm.sendBroadcast(i);
    }

    /**
     * Token read from USER_PROFILE in onCreate. An empty string means no token is stored, and
     * onRestart skips the check in that case.
     */
    private String accessToken;
    private boolean tokenExpired;
    /**
     * Set by intializeData. The null-body and failure paths of checkUserToken test it, so a
     * restart whose token check fails does not build the screen a second time.
     */
    private boolean dataInitialized;

    SharedPreferences sharedPreferences;

    /**
     * Chooses the start path. A tokenExpired extra forces logout. Otherwise, if no token check has
     * passed in this process, a stored token is checked with the server and, with no token, the
     * screen is built directly. If a check already passed, the screen is built at once.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ButterKnife binds the @BindView fields and @OnClick handlers here, so the views must not
        // be used before this line.
        ButterKnife.bind(this);

        // Must run before intializeData, because chaeckWhetherLoginOrNot and onResume write to
        // these static text views.
        initControls();

        SharedPreferences sharedPreferences=getSharedPreferences("USER_PROFILE",0);
        accessToken=sharedPreferences.getString(Const.ACCESS_TOKEN,"");

        tokenExpired=getIntent().getBooleanExtra("tokenExpired",false);
        if(tokenExpired)
        {
            // Reached from the restart that checkUserToken triggers on an "error" meta code.
            // doLogout then restarts the activity without the extra.
            doLogout();
        }
        else {
            if (!isUserTokenProper)
            {
                if(!accessToken.equals(""))

                    checkUserToken();
                else
                    intializeData();
            }
            else
            {
                intializeData();
            }
        }


    }

    /*Find all view by Id from XML*/
    private void initControls()
    {
        tvUserCoin = findViewById(R.id.userCoin);
        tvUserDiamond = findViewById(R.id.userDiamond);
        tvUserJudgeCount = findViewById(R.id.userJudgeCount);
    }

    /**
     * Asks the server whether accessToken is still valid. "success" builds the screen. "error"
     * shows a toast and restarts MainActivity in a cleared task with tokenExpired=true, which logs
     * the user out. A null body or a network failure builds the screen only if it has not been
     * built yet.
     */
    private void checkUserToken()
    {
        API api=App.retrofit.create(API.class);

        Call<RegisterCallBack> registerCallBackCall=api.userToken(accessToken);

        registerCallBackCall.enqueue(new Callback<RegisterCallBack>() {
            @Override
            public void onResponse(Call<RegisterCallBack> call, Response<RegisterCallBack> response) {
                if (response.body() == null) {
                    if (!dataInitialized) intializeData();
                    return;
                }
                if (response.body().getMeta().getCode().equalsIgnoreCase("error"))
                {

                    Toast.makeText(MainActivity.this, R.string.token_expire, Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.putExtra("tokenExpired", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Set before the restart so the new instance skips the token check. After
                    // doLogout restarts again, that instance goes straight to intializeData.
                    isUserTokenProper = true;

                    startActivity(intent);
                }
                // Runs on every successful check, including those from onRestart, so a restart
                // rebuilds the pagers, tabs and billing binding again.
                if (response.body().getMeta().getCode().equalsIgnoreCase("success"))
                {
                    intializeData();
                }
            }

            @Override
            public void onFailure(Call<RegisterCallBack> call, Throwable t) {
                if (!dataInitialized) intializeData();
            }
        });
    }

    /**
     * Builds the screen in a fixed order. The pager is found before the adapter is set, and the
     * tabs are created from the pager before setUpTabText labels them by index. initData loads the
     * login flag before chaeckWhetherLoginOrNot reads it, fm is assigned before the first-login
     * popup uses it, and getProcessId loads the stored pid before the advert check compares it.
     */
    private void intializeData()
    {
        // Marks the token as accepted for the rest of the process, which enables the advert and
        // match-info requests called below.
        isUserTokenProper=true;
        dataInitialized = true;

        viewPager = findViewById(R.id.viewpager);
        /**
         * filter button gone
         */
        imageButtonfilter.setVisibility(View.GONE);


        fm = getSupportFragmentManager();
        scrollView.fullScroll(View.FOCUS_UP);
        // Nested scrolling exists from Lollipop on. Older devices skip this call, which is why the
        // method carries @SuppressLint("NewApi").
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //If SDK version is Lolipop and up use NestedScroll
            scrollView.setNestedScrollingEnabled(true);//enabling nesting
        }
        setupViewPager1(viewPager);
        // Creates one tab per adapter page. The adapter's getPageTitle returns null, so the tabs
        // start without text until setUpTabText runs.
        tabLayout.setupWithViewPager(viewPager);

        initData();



        setUpTabText();

        declareData();
        bindWidgetEvent();
        chaeckWhetherLoginOrNot();

        checkAndRequestPermissions();
        getProcessId();

        Log.d("TAG", "onCreate: oldProcessID" + oldProcessID);
        Log.d("TAG", "onCreate: newProcessID" + android.os.Process.myPid());

        Log.d("token","onResume: Token Unauthorized : Main ");

        // The stored pid starts at 0, so the first launch always differs. Example: the stored
        // value is 0 and the current pid is 4321, so the advert call runs. It then stores 4321 on
        // success, and later onCreate calls in the same process skip the advert.
        if (oldProcessID != android.os.Process.myPid()) {
            callAdvertApi();
        }


        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids;
        pids = am.getRunningAppProcesses();
        int i;
        int processid = 0;
        for (i = 0; i < pids.size(); i++)
        {
            ActivityManager.RunningAppProcessInfo info = pids.get(i);
            if(info.processName.equalsIgnoreCase("here your package name"))
            {
                processid = info.pid;
            }
        }

        Log.d("TAG", "onCreate: ProcessId = "+processid);

        // Registers this activity with the shared Filters instance that the filter button handlers
        // call.
        Filters.getInstance().setListener(this);

        // The filter button is set to GONE above, so this toggle only matters if the button is
        // made visible again.
        imageButtonfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterTabLayout.isShown()) {
                    filterTabLayout.setVisibility(View.GONE);
                } else {
                    filterTabLayout.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin for the drag distances in
     * onTouch.
     */
    private int downX = 0, downY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int dragthreshold = 30;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int distanceX = Math.abs((int) event.getRawX() - downX);
                int distanceY = Math.abs((int) event.getRawY() - downY);

                if (distanceY > distanceX && distanceY > dragthreshold) {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                    scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (distanceX > distanceY && distanceX > dragthreshold) {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                    scrollView.getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                scrollView.getParent().requestDisallowInterceptTouchEvent(false);
                viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return false;
    }

    @Override
    protected void onResume() {
        Log.d("checkData", "onResume: ");

        Log.d("token","onResume: Token Unauthorized : Resume");


        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();


        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.d("checkData", "onRestart: ");
        super.onRestart();



        if (!accessToken.equals("")) checkUserToken();
    }

    /**
     * Collects only the permissions not yet granted and asks for them in a single request. Nothing
     * is requested when all six are granted, and the method returns true in every case.
     */
    private boolean checkAndRequestPermissions() {
        int camera = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA);
        int storage = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int storageRead = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);

        int loc = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);

        int loc2 = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        int microphone = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.RECORD_AUDIO);

        List<String> listPermissionsNeeded = new ArrayList<String>();
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (storageRead != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (loc2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (loc != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (microphone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.RECORD_AUDIO);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:

                Log.d("TAG", "grantResults lenght: " + grantResults.length);



                break;

        }
    }

    /**
     * Binds to the Play billing service. The explicit package is needed because Android 5.0 and
     * later reject implicit service intents. initData also loads the persisted login flag into
     * LoginActivity.isLogin for the checks that follow.
     */
    public void initData()
    {
        //打開内購
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);


        sharedPreferences = getSharedPreferences("USER_PROFILE", 0); // 0 - for private mode
        LoginActivity.isLogin = sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);
    }
    /**
     * Stores the current pid in a preferences file of its own, keyed by Const.OLD_PROCESS_ID.
     * commit writes it synchronously.
     */
    public void setProcessId()
    {
        sharedPreferences = getSharedPreferences(Const.OLD_PROCESS_ID, 0); // 0 - for private mode
        editor = sharedPreferences.edit();
        editor.putInt(Const.OLD_PROCESS_ID, android.os.Process.myPid());
        editor.commit();

    }




    /**
     * Loads the pid saved by setProcessId, or 0 if none was saved, into oldProcessID for the
     * advert check in intializeData.
     */
    public void getProcessId() {
        sharedPreferences = getSharedPreferences(Const.OLD_PROCESS_ID, 0);
        oldProcessID = sharedPreferences.getInt(Const.OLD_PROCESS_ID, 0);
        Log.d("TAG", "getProcessId: " + oldProcessID);

    }

    @OnClick(R.id.buttonfilterday)
    public void clickedOnFilterDayButton() {
        String type = "song";
        switch (viewPager.getCurrentItem()) {
            case 0:
                type = "song";
                break;
            case 1:
                type = "score";
                break;
            case 2:
                type = "diamond";
                break;

        }

        Filters.getInstance().filterByDayFilter(viewPager.getCurrentItem(), type, "day");
    }

    @OnClick(R.id.buttonfilterWeek)
    public void clicekdOnFilterWeekButton() {
        String type = "song";
        switch (viewPager.getCurrentItem()) {
            case 0:
                type = "song";
                break;
            case 1:
                type = "score";
                break;
            case 2:
                type = "diamond";
                break;

        }
        Filters.getInstance().filterByWeekFilter(viewPager.getCurrentItem(), type, "week");
    }

    @OnClick(R.id.buttonfilterMonth)
    public void clicekdOnFilterMonthButton() {
        String type = "song";
        switch (viewPager.getCurrentItem()) {
            case 0:
                type = "song";

                break;
            case 1:
                type = "score";
                break;
            case 2:
                type = "diamond";
                break;

        }
        Filters.getInstance().filterByMonthFilter(viewPager.getCurrentItem(), type, "month");
    }

    @OnClick(R.id.buttonfilterAll)
    public void clickedOnFilterDisplayAllButton() {
        String type = "song";
        switch (viewPager.getCurrentItem()) {
            case 0:
                type = "song";
                break;
            case 1:
                type = "score";
                break;
            case 2:
                type = "diamond";
                break;

        }
        Filters.getInstance().filterByDisplayAll(viewPager.getCurrentItem(), type, "all");
    }

    /**
     * getTabAt returns null for a missing index, so all three icon lines need three tabs to exist.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);

    }

    /**
     * Sets up a three-page ranking pager. Selecting a tab moves the pager and broadcasts the
     * matching refresh action with from="Normal", so the receiving list can tell a tab switch from
     * a filter change.
     */
    private void setupViewPager(ViewPager viewPager)
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this,getSupportFragmentManager());
        adapter.addFrag(new SongListFragment(), "Song");
        adapter.addFrag(new StarListFragment(), "TWO");
        adapter.addFrag(new DrawListFragment(), "THREE");
        viewPager.setAdapter(adapter);

        // With only three pages, a limit of 3 keeps every page in memory, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                    Intent i = new Intent("SONG_REFRESH");
                    i.putExtra("from", "Normal");
                    lbm.sendBroadcast(i);
                } else if (tab.getPosition() == 1) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                    Intent i = new Intent("STAR_REFRESH");
                    i.putExtra("from", "Normal");
                    lbm.sendBroadcast(i);
                } else if (tab.getPosition() == 2) {
                    LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(MainActivity.this);
                    Intent i = new Intent("DIMAOND_REFRESH");
                    i.putExtra("from", "Normal");
                    lbm.sendBroadcast(i);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    /**
     * Starts the banner pager with two copies of one local drawable. apiCallJudgeMatchInfo
     * replaces the adapter with server images after a successful response.
     */
    public void declareData()
    {
        infoViewAdapter = new InfoViewAdapter(this, new int[]{R.drawable.competitionbanner, R.drawable.competitionbanner});
        pager.setAdapter(infoViewAdapter);

    }

    /**
     * A logged-in user gets the header counts from preferences (default "00"), a server refresh of
     * those counts and the profile image, plus the welcome popup on the first login only. A
     * logged-out user gets the header hidden and the listen button disabled. Both paths end by
     * requesting the match info.
     */
    public void chaeckWhetherLoginOrNot() {


        if (LoginActivity.isLogin || RegisterActivity.isLogin) {


            preferences = getSharedPreferences("USER_PROFILE", 0);
            UserCoin = preferences.getString(Const.USER_COIN, "00");
            UserDiamond = preferences.getString(Const.USER_DIAMOND, "00");
            UserJudgeCount = preferences.getString(Const.USER_JUDGE_COUNT, "00");
            pref = getApplicationContext().getSharedPreferences("USER_PROFILE", 0); // 0 - for private mode
            UserProfileImg = pref.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));
            Log.d("TAG", "checkWhetherLoginOrNot: " + UserProfileImg);
            Log.d("TAGG", "checkWhetherLoginOrNot: " + UserCoin);

            headerViewLayout.setVisibility(View.VISIBLE);
            tvUserCoin.setText(UserCoin);
            tvUserDiamond.setText(UserDiamond);
            tvUserJudgeCount.setText(UserJudgeCount);

            HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
            headerValueUpdate.apiCallCheckJudgeCount();

            headPhoneLayout.setClickable(false);
            iv_loginLogo.setVisibility(View.GONE);

            Log.d("TAG", "chaeckWhetherLoginOrNot: " + UserProfileImg);

            Functions.getImageProfile(this, UserProfileImg, ivLogin);


            // This flag lives in a preferences file named after the key, not in USER_PROFILE.
            // After the popup is shown once the flag is true, so later launches skip it.
            SharedPreferences pref = getSharedPreferences(Const.IS_LOGGEDIN, 0); // 0 - for private mode
            final LoginRgisterPopupDialog dialog = new LoginRgisterPopupDialog();
            if (pref.getBoolean(Const.IS_LOGGEDIN, false) == false) {
                dialog.show(fm, "PopupDialog");
                // The popup closes itself after five seconds through intervalOfDialogDismiss.
                intervalOfDialogDismiss(dialog);
                ivListen.setClickable(true);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(Const.IS_LOGGEDIN, true); // Storing boolean - true/false
                editor.commit(); // commit changes

            }

        } else {
            headPhoneLayout.setClickable(true);
            llHeaderContainer.setVisibility(View.INVISIBLE);
            ivListen.setClickable(false);

            iv_loginLogo.setVisibility(View.VISIBLE);
            ivLogin.setBackgroundResource(R.drawable.circle_shape);
        }

        apiCallJudgeMatchInfo();
    }


    /**
     * Fetches the advert settings once the token is accepted. On RESP_OKAY with advOn "1", the
     * banner is shown with its image, a tap opens advLink and the cross hides the banner. Any
     * RESP_OKAY stores the pid so the call is not repeated in this process. HTTP 400 parses the
     * error body and toasts its message, and the other error codes only close the dialog.
     */
    public void callAdvertApi() {
        if (isUserTokenProper) {
            sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", 0); // 0 - for private mode
            access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
            final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
            dialog.show();


            API api = App.retrofit.create(API.class);
            Call<AdvertCallBack> advertCallBackCall = api.advert(access_token);


            advertCallBackCall.enqueue(new Callback<AdvertCallBack>() {
                @Override
                public void onResponse(Call<AdvertCallBack> call, final Response<AdvertCallBack> response) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (response.code() == 400) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("TAG", "onResponse - Status : " + response.code());

                        Gson gson = new Gson();
                        // Retrofit does not convert error bodies, so a Gson TypeAdapter parses the
                        // raw JSON into the same callback type to read its meta message.
                        TypeAdapter<AdvertCallBack> adapter = gson.getAdapter(AdvertCallBack.class);

                        try {
                            if (response.errorBody() != null) {
                                AdvertCallBack f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getCode());
                                Log.d("TAG", "Advert Response else part : " + new Gson().toJson(response));
                                Toast.makeText(MainActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (response.body() == null) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("TAG", "Advert Response" + new Gson().toJson(response));


                        if (response.body().getAdvOn().equals("1")) {
                            layoutAdBanner.setVisibility(View.VISIBLE);

                            if (!response.body().getAdvImg().equalsIgnoreCase("")) {
                                String url = response.body().getAdvImg();

                                URI uri = null;

                                try {
                                    // Spaces are percent-encoded before loading. Example: "banner
                                    // 1.png" becomes "banner%201.png".
                                    uri = new URI(url.replace(" ", "%20"));
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                                Picasso.with(MainActivity.this).load(String.valueOf(uri)).into(ivAdBannerImage);

                                ivAdBannerImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Reads the link from the response captured when the
                                        // advert loaded, so the tap uses that response's advLink.
                                        Intent viewIntent =
                                                new Intent("android.intent.action.VIEW",
                                                        Uri.parse(response.body().getAdvLink()));
                                        startActivity(viewIntent);
                                    }
                                });


                            }
                            ivAdBannerCross.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    layoutAdBanner.setVisibility(View.GONE);

                                }
                            });


                        }

                        // Runs for every RESP_OKAY, even when advOn is not "1".
                        setProcessId();



                    }
                    else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized"))
                    {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.d("token","onResume: Token Unauthorized : AdvertApi");

                    }

                    else if (response.body().getMeta().getCode().equalsIgnoreCase("error"))
                    {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdvertCallBack> call, Throwable t) {
                    Log.d("TAG", "Error:" + t.getLocalizedMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        }
    }


    /**
     * Wires the avatar and diamond views in code rather than with ButterKnife. A tap on the avatar
     * opens LoginActivity when LoginActivity.isLogin is false. Otherwise it toggles the logout
     * panel, and while the panel is open scrolling and the listen and join buttons are disabled.
     */
    public void bindWidgetEvent()
    {
        //-----------------------------------------------ivLogin---------------------------------
        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only LoginActivity.isLogin is checked here, while other handlers accept
                // RegisterActivity.isLogin as well.
                if (!LoginActivity.isLogin) {
                    setIntent(MainActivity.this, LoginActivity.class);
                } else {
                    if (logoutLayoutViewParent.isShown()) {
                        logoutLayoutViewParent.setVisibility(View.GONE);
                        logoutViewLayout.setVisibility(View.GONE);
                        remainLayoutOfLogoutView.setVisibility(View.GONE);

                        scrollView.setScrollingEnabled(true);
                        ivListen.setClickable(true);
                        ivListen.setEnabled(true);
                        ivJoin.setClickable(true);
                        ivJoin.setEnabled(true);
                    } else {

                        logoutLayoutViewParent.setVisibility(View.VISIBLE);
                        logoutViewLayout.setVisibility(View.VISIBLE);
                        remainLayoutOfLogoutView.setVisibility(View.VISIBLE);
                        scrollView.setScrollingEnabled(false);
                        pref = getSharedPreferences("USER_PROFILE", 0);
                        // The username is read fresh from preferences each time the panel opens,
                        // so a changed name appears on the next toggle.
                        tvUsername.setText(pref.getString(Const.USERNAME, ""));
                        ivListen.setClickable(false);
                        ivListen.setEnabled(false);
                        ivJoin.setClickable(false);
                        ivJoin.setEnabled(false);
                    }

                }
            }

        });
        frameLayoutUserDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(MainActivity.this, BottomDiamondActivity.class);
            }
        });
    }

    /*This button use to hide logout view on click - If any one see logout view its gone on click of this button*/
    @OnClick(R.id.logoutView)
    public void hideLogOutLayout() {
        if (logoutLayoutViewParent.isShown()) {
            logoutLayoutViewParent.setVisibility(View.GONE);
            remainLayoutOfLogoutView.setVisibility(View.GONE);
            scrollView.setScrollingEnabled(true);
            ivListen.setClickable(true);
            ivListen.setEnabled(true);
            ivJoin.setClickable(true);
            ivJoin.setEnabled(true);
        }
    }

    /**
     * Same as setIntent, plus the extra fbLogin="simple" for the started activity.
     */
    public void setIntentRegister(Context c, Class activity) {
        Intent i = new Intent(c, activity);
        i.putExtra("fbLogin", "simple");
        startActivity(i);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * Starts the activity with the bottom slide-in and slide-out animations.
     * overridePendingTransition must follow startActivity to affect that transition.
     */
    public void setIntent(Context c, Class activity) {
        Intent i = new Intent(c, activity);

        startActivity(i);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

    }

    /**
     * The Handler is created on the calling thread. Called from chaeckWhetherLoginOrNot on the
     * main thread, the dismiss therefore runs on the UI thread 5000 ms later.
     */
    public void intervalOfDialogDismiss(final DialogFragment dialogFragment) {
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dialogFragment.dismiss();
            }
        };
        handler.postDelayed(runnable, 5000);
    }


    @OnClick(R.id.hmvApp)
    public void detailsOfHmvApps() {
        startActivity(new Intent(MainActivity.this, WebViewActivity.class)
                .putExtra("URL", "https://member.example/webview_switchApp.php?app=hmvolegok").putExtra("heading", "hmv APPS"));

    }

    @OnClick(R.id.headerImageViewLayout)
    public void clickedOnHeadphoneLayout()
    {

        loginRegisterLayout.setVisibility(View.VISIBLE);
        viewPager.setPagingEnabled(false);
        scrollView.setScrollingEnabled(false);
    }

    @OnClick(R.id.btLogin)
    public void doLogin() {
        setIntent(MainActivity.this, LoginActivity.class);
    }

    @OnClick(R.id.btRegister)
    public void doRegister() {
        setIntentRegister(MainActivity.this, RegisterActivity.class);
    }

    @OnClick(R.id.tvCancel)
    public void doCancel() {
        scrollView.setScrollingEnabled(true);
        loginRegisterLayout.setVisibility(View.GONE);
        viewPager.setPagingEnabled(true);
    }

    @OnClick(R.id.notification)
    public void gotoNotificationActivity()
    {
        /**Simple Intent*/
        startActivity(new Intent(MainActivity.this, ProfilePersonalNoticeActivity.class));

    }

    @OnClick(R.id.logoutViewButton)
    public void doLogout()
    {
        if (isNetworkConnected()) {
            sharedPreferences = getSharedPreferences("USER_PROFILE", 0); // 0 - for private mode
            editor = sharedPreferences.edit();
            editor.putBoolean(Const.IS_LOGGEDIN, false);
            editor.commit();
            LoginActivity.isLogin = false;
            RegisterActivity.isLogin = false;
            sharedPreferences.getBoolean(Const.IS_LOGGEDIN, false);

            ivLogin.setBackgroundResource(R.drawable.circle_shape);
            ivJoin.setClickable(true);
            ivJoin.setEnabled(true);
            headPhoneLayout.setClickable(true);
            headerViewLayout.setVisibility(View.GONE);
            logoutViewLayout.setVisibility(View.GONE);
            logoutLayoutViewParent.setVisibility(View.GONE);

            scrollView.setScrollingEnabled(true);
            iv_loginLogo.setVisibility(View.VISIBLE);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            overridePendingTransition(0, 0);

        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true whenever an active network exists, whether or not it can reach the server.
     */
    private boolean isNetworkConnected()
    {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    @OnClick(R.id.ivListen)
    public void listen() {
        setIntent(MainActivity.this, StartJudgingActivity.class);
    }

    @OnClick(R.id.ivJoinCompetition)
    public void doJoin() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            Intent i = new Intent(this, JoinCompetitionActivity.class);
            i.putExtra("position", pager.getCurrentItem());
            // callback is null until a match-info request succeeds, so an early tap sends a null
            // extra.
            i.putExtra("result_data", callback);
            startActivityForResult(i, 1);
        } else {
            pref = getSharedPreferences("USER_PROFILE", 0);
            tvUsername.setText(pref.getString(Const.USERNAME, ""));
            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);
        }
    }

    /**
     * Loads the list of matches for the user once the token is accepted. On RESP_OKAY with at
     * least one match it sets matchId, rebuilds the banner pager from each match's first screen
     * image and recreates the dot indicator. HTTP 400 toasts the error-body message, a network
     * failure toasts the error, and the other outcomes only close the dialog.
     */
    public void apiCallJudgeMatchInfo() {
        if (isUserTokenProper) {
            sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", 0); // 0 - for private mode
            access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");


            userName = sharedPreferences.getString(Const.USERNAME, "");
            Log.d("TAG", "apiCall: " + userName);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = ProgressDialog.show(this, "", "Please Wait...");
            dialog.show();


            API api = App.retrofit.create(API.class);
            Call<JudgeMatchInfoCallBack> judgeMatchInfoCallBackCall = api.judgeMatchInfo(access_token, userName);


            judgeMatchInfoCallBackCall.enqueue(new Callback<JudgeMatchInfoCallBack>() {
                @Override
                public void onResponse(Call<JudgeMatchInfoCallBack> call, Response<JudgeMatchInfoCallBack> response) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (response.code() == 400) {

                        Log.d("TAG", "onResponse - Status : " + response.code());

                        Gson gson = new Gson();
                        TypeAdapter<JudgeMatchInfoCallBack> adapter = gson.getAdapter(JudgeMatchInfoCallBack.class);

                        try {
                            if (response.errorBody() != null) {
                                JudgeMatchInfoCallBack f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getMessage());
                                Toast.makeText(MainActivity.this, f.getMeta().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (response.body() == null) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Log.d("TAG", "Join Competition Response" + new Gson().toJson(response));
                        new Gson().toJson(response);
                        callback = response.body();

                        if (callback.getMatchlist().size() > 0)
                        {

                            // Picks the match under the visible banner, clamped to the last match.
                            // Example: the pager is on page 3 with two matches, so min(3, 1)=1
                            // selects the second match.
                            matchId = String.valueOf(callback.getMatchlist().get(Math.min(pager.getCurrentItem(), callback.getMatchlist().size() - 1)).getMatchid()) ;
                            ArrayList<String> matchScreenList = new ArrayList<String>();

                            for (int i = 0; i < callback.getMatchlist().size(); i++)
                            {
                                // A match without screens gets an empty page.
                                List<Matchscreen> screens = response.body().getMatchlist().get(i).getMatchscreen();
                                // Keeps one entry per match, so banner page i always matches match
                                // i even when a match has no screens.
                                matchScreenList.add(screens.size() > 0 ? screens.get(0).getMatchimg() : null);
                            }
                            Log.d("TAG", "onResponse: List size" + matchScreenList.size());
                            infoViewAdapter = new InfoViewAdapter(MainActivity.this, matchScreenList);
                            pager.setAdapter(infoViewAdapter);

                            // The old dots are removed and the array is rebuilt, so the indicator
                            // always has as many dots as the new adapter has pages.
                            pager_indicator.removeAllViews();
                            dots = null;
                            dotsCount = 0;

                            dotsCount = infoViewAdapter.getCount();
                            dots = new ImageView[dotsCount];

                            if (dotsCount > 0) {
                                for (int i = 0; i < dotsCount; i++) {
                                    dots[i] = new ImageView(MainActivity.this);
                                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.non_selected_slider_color_icon));

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    );

                                    // Four pixels on each side. Example: three matches give three
                                    // dots with 8 pixels between neighbours.
                                    params.setMargins(4, 0, 4, 0);

                                    pager_indicator.addView(dots[i], params);
                                }

                                // The first dot starts highlighted to match the pager's first
                                // page.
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
                        }
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                        Log.d("token","onResume: Token Unauthorized : JudgeMatchApi");
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(Call<JudgeMatchInfoCallBack> call, Throwable t) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(MainActivity.this, "error"+t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                }
            });
        }
    }

    /*Bottom bar button click listeners */
    @OnClick(R.id.btProfile)
    public void clickedOnBottomBarProfile()
    {
        if (LoginActivity.isLogin || RegisterActivity.isLogin)
        {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        } else
        {
            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);

        }
    }

    @OnClick(R.id.btChat)
    public void clickedOnBottomBarChat()
    {
        if (LoginActivity.isLogin || RegisterActivity.isLogin)
        {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ChatActivity.class);
            startActivity(i);
            finish();
        } else
        {
            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);

        }
    }


    @OnClick(R.id.btFav)
    public void clickiedOnBottomBarFav()
    {
        if (LoginActivity.isLogin || RegisterActivity.isLogin)
        {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
            startActivity(i);
        } else
        {
            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);

        }
    }

    @OnClick(R.id.btHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        } else
        {

            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);

        }
    }

    @OnClick(R.id.btRecording)
    public void clickedonBottomBarRecording() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        } else
        {
            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);

        }
    }

    @OnClick(R.id.btdownload)
    public void clickedonBottomBarDown() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
        } else
        {
            loginRegisterLayout.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(false);
            scrollView.setScrollingEnabled(false);

        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1) {

            apiCallJudgeMatchInfo();

            logoutLayoutViewParent.setVisibility(View.VISIBLE);
            logoutViewLayout.setVisibility(View.VISIBLE);
            remainLayoutOfLogoutView.setVisibility(View.VISIBLE);
            scrollView.setScrollingEnabled(false);
            ivListen.setClickable(false);
            ivListen.setEnabled(false);
            ivJoin.setClickable(false);
            ivJoin.setEnabled(false);
            pref = getSharedPreferences("USER_PROFILE", 0);
            tvUsername.setText(pref.getString(Const.USERNAME, ""));
        }
        else if (resultCode == RESULT_OK) {
            startActivity(getIntent());
        }


    }


    @Override
    public void checkLogin() {
        scrollView.setScrollingEnabled(false);
        loginRegisterLayout.setVisibility(View.VISIBLE);
        viewPager.setPagingEnabled(false);

    }

    /**
     * Keeps the fragments and their titles in two parallel lists in insertion order, so addFrag
     * calls fix the page order. It also resizes the wrap-content pager whenever a different page
     * becomes primary.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * Starts at -1 so the first primary page is always measured.
         */
        private int mCurrentPosition = -1;

        Context c;

        public ViewPagerAdapter(Context c, FragmentManager manager) {
            super(manager);
            this.c = c;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            // Measures only when the page changes and its view exists. mCurrentPosition is not
            // updated while the view is null, so a later call for the same page retries the
            // measurement.
            if (position != mCurrentPosition) {
                Fragment fragment = (Fragment) object;
                // This cast requires the adapter to be attached to a WrapContentHeightViewPager,
                // as it is for the static viewPager.
                WrapContentHeightViewPager pager = (WrapContentHeightViewPager) container;
                if (fragment != null && fragment.getView() != null) {
                    mCurrentPosition = position;
                    pager.measureCurrentView(fragment.getView());
                }
            }
        }


        @Override
        public CharSequence getPageTitle(int position) {


            // Returning null leaves the tab labels empty when the tabs are created from the pager.
            // setUpTabText fills them in afterwards.
            return null;
        }
    }

    /**
     * Sets up the two-page home pager used by intializeData. A limit of 3 is above the page count,
     * so both fragments stay alive, and selecting a tab only moves the pager.
     */
    private void setupViewPager1(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this,getSupportFragmentManager());
        adapter.addFrag(new LatestSongFragment(), "Song");
        adapter.addFrag(new HotToSingFragment(), "TWO");
        viewPager.setAdapter(adapter);

        viewPager.setOffscreenPageLimit(3);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

    }

    /**
     * Sets the two tab labels by index. This must run after tabLayout.setupWithViewPager has
     * created the tabs, or getTabAt returns null.
     */
    private void setUpTabText() {
        tabLayout.getTabAt(0).setText("本週熱唱");
        tabLayout.getTabAt(1).setText("最新K歌");
    }


    @Override
    public void refreshList() {

    }

    @Override
    public void refreshHeader() {

    }

    @Override
    public void sendRequestCode(int code) {
        if (code == 6) {

            apiCallUserUpgrade();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mService != null) {
            unbindService(mServiceConn);
        }
    }

    /**
     * Asks the server to raise the user's level to VIP, with an empty fourth argument. On
     * RESP_OKAY the returned level is saved to USER_LEVEL, which stops onServiceConnected from
     * asking again. HTTP 400 and 500 show toasts, and an unauthorized token redirects to login
     * through Functions. Other meta codes toast the server's message.
     */
    public void apiCallUserUpgrade() {
        if (isUserTokenProper) {
            pref = getSharedPreferences("USER_PROFILE", 0);
            String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
            String username = pref.getString(Const.USERNAME, "");
            final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
            dialog.show();

            Call<UserToVipCallBack> userToVipCallBackCall = App.retrofit.create(API.class).userUpgrade(accessToken, username, "VIP", "");
            userToVipCallBackCall.enqueue(new Callback<UserToVipCallBack>() {
                @Override
                public void onResponse(Call<UserToVipCallBack> call, Response<UserToVipCallBack> response) {
                    dialog.dismiss();
                    Log.v("TAG", "RES : " + new Gson().toJson(response));
                    if (response.code() == 400) {

                        Log.d("TAG", "onResponse - Status : " + response.code());

                        Gson gson = new Gson();
                        TypeAdapter<UserToVipCallBack> adapter = gson.getAdapter(UserToVipCallBack.class);

                        try {
                            if (response.errorBody() != null) {
                                UserToVipCallBack f = adapter.fromJson(response.errorBody().string());
                                Log.d("qwe", f.getMeta().getCode());
                                dialog.dismiss();
                                Toast.makeText(MainActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else if (response.code() == 500) {
                        Toast.makeText(MainActivity.this, "Internal server Error", Toast.LENGTH_SHORT).show();

                    }
                    else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                        dialog.dismiss();

                        if (response.body().getMeta().getUserLevel().equalsIgnoreCase("diamond")) {

                        }
                        Log.v("TAG", "USERLEVEL " + response.body().getMeta().getUserLevel());

                        // pref was loaded from USER_PROFILE at the start of the method, so the
                        // level lands in the same file that onServiceConnected reads.
                        editor = pref.edit();
                        editor.putString(Const.USER_LEVEL, response.body().getMeta().getUserLevel());
                        editor.commit();
                    }
                    else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized"))
                    {
                        Functions functions = new Functions(MainActivity.this);
                        functions.redirectLogin();
                    }
                    else {
                        dialog.dismiss();
                        Log.d("TAG", "onResponse: ");
                        Toast.makeText(MainActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                    }


                }

                @Override
                public void onFailure(Call<UserToVipCallBack> call, Throwable t) {
                    // A network failure only closes the progress dialog, and no level is saved.
                    dialog.dismiss();
                }
            });
        }
    }

}
