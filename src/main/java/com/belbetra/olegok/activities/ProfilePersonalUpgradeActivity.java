/*
 * Runs the account-upgrade screen, which has three paths. The first buys a Play subscription
 * through YDelegate. The second spends coins on a server-side upgrade after a confirm dialog. The
 * third binds the Play billing service, reads owned subscriptions and reports each match to the
 * server. onCreate greys out and disables buttons from the stored user level and the coin count
 * passed in the launching intent. Server replies later rewrite the level and counts kept in the
 * USER_PROFILE preferences. onActivityResult hands purchase results to YDelegate.mHelper, and the
 * bottom-bar icons open other screens and finish this one.
 */
package com.belbetra.olegok.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.HeaderValueCallBack;
import com.belbetra.olegok.ApiCallBack.UserToVipCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.UpgradeUserToVipConfirmDialog;
import com.belbetra.olegok.customdialogs.UpgradeUserVipAfterConfirmedDialog;
import com.belbetra.olegok.customdialogs.UpgradeUserVipAfterPurchaseConfirmedDialog;
import com.belbetra.olegok.customdialogs.UserHasNotEnoughTokenDialog;
import com.belbetra.olegok.myinterface.purchaseCompleteInterFace;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.YDelegate;

import java.io.IOException;
import java.util.ArrayList;

import me.biubiubiu.justifytext.library.JustifyTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog communicator interfaces and purchaseCompleteInterFace, so the confirm
 * dialogs and the YDelegate purchase flow can call back into this activity.
 */
public class ProfilePersonalUpgradeActivity extends AppCompatActivity implements UpgradeUserToVipConfirmDialog.InterfaceCommunicator, UpgradeUserVipAfterConfirmedDialog.InterfaceCommunicator, UpgradeUserVipAfterPurchaseConfirmedDialog.InterfaceCommunicator,UserHasNotEnoughTokenDialog.InterfaceCommunicator,purchaseCompleteInterFace {

    @BindView(R.id.linearVipBtn)
    LinearLayout linearVipBtn;

    @BindView(R.id.linearInAppPurchase)
    LinearLayout linearInAppPurchase;

    @BindView(R.id.tvUpgradeToDiamond)
    TextView tvUpgradeToDiamond;

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @BindView(R.id.userCoin)
    TextView tvUserCoin;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @BindView(R.id.justified_text)
    JustifyTextView justifyLayout;

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;

    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    @BindView(R.id.linearUpgradeToVip)
    LinearLayout linearUpgradeToVip;


    /**
     * Greyed out and made unclickable together with linearVipBtn whenever the user already holds
     * the subscription.
     */
    @BindView(R.id.txtUserUpgradeVipDayPass)
    TextView txtUserUpgradeVipDayPass;




    Context con;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private GoogleApiClient client;
    /**
     * Public static, so the counts written by apiCallCheckJudgeCount outlive this activity
     * instance and any class can read them; they start as empty strings.
     */
    public static String UserDiamond = "", UserCoin = "",UserJudgeCount = "",UserProfileImg = "";
    /**
     * Holds this activity and is passed to YDelegate.purchaseNow, so a finished purchase arrives
     * in purchaseCompleteInterFace(expiredate).
     */
    purchaseCompleteInterFace purchaseCompleteInterFace;

    String  upgrade;

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; onDestroy uses the
     * non-null state to decide whether to unbind.
     */
    IInAppBillingService mService;

    /**
     * Bound only by clickRestore, so the restore work below starts asynchronously after the Play
     * billing service connects.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);

            try {
                // Asks billing API version 3 for owned items of type "subs"; the null continuation
                // token means only the first page of results is read.
                Bundle b = mService.getPurchases(3, getPackageName(), "subs", null);
                // Logs every key and value in the reply bundle, but only the purchase data list
                // drives any restore.
                for (String key : b.keySet())
                {
                    Log.d("myApplication",  key+" is a key in the bundle");
                    Log.d("myApplication",  b.get(key)+" is a data in the bundle");
                    if(key.equals("INAPP_PURCHASE_DATA_LIST"))
                    {
                        ArrayList<String> myPurchases =  b.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        Log.d("TAG", "onServiceConnected: "+myPurchases.toString());
                            // An empty list falls through, so nothing is restored and no message
                            // is shown.
                            if(myPurchases.size() > 0)
                            {
                                try
                                {
                                    // Only lists of exactly one or two purchases are examined.
                                    // Each entry whose productId matches one of the two SKUs
                                    // starts its own restore call, so owning both subscriptions
                                    // sends two server calls, each with its own progress dialog;
                                    // entries with other product ids are skipped silently.
                                    if (myPurchases.size() == 1)
                                    {
                                        JSONObject jsonObject = new JSONObject(myPurchases.get(0));
                                        Log.d("TAG", "onServiceConnected: from purchase " + jsonObject.toString());
                                        Log.d("TAG", "onServiceConnected: from purchase product id " + jsonObject.get("productId"));

                                        if (jsonObject.getString("productId").equals(YDelegate.SUBSCRIBE_SKU)) {
                                            apiCallRestoreUserUpgrade(YDelegate.SUBSCRIBE_SKU);
                                        } else if (jsonObject.getString("productId").equals(YDelegate.SUBSCRIBE_SKU_DAY_PASS)) {
                                            apiCallRestoreUserUpgrade(YDelegate.SUBSCRIBE_SKU_DAY_PASS);
                                        }
                                    }
                                    else if(myPurchases.size() == 2)
                                    {
                                        JSONObject jsonObject = new JSONObject(myPurchases.get(0));
                                        if (jsonObject.getString("productId").equals(YDelegate.SUBSCRIBE_SKU)) {
                                            apiCallRestoreUserUpgrade(YDelegate.SUBSCRIBE_SKU);
                                        } else if (jsonObject.getString("productId").equals(YDelegate.SUBSCRIBE_SKU_DAY_PASS)) {
                                            apiCallRestoreUserUpgrade(YDelegate.SUBSCRIBE_SKU_DAY_PASS);
                                        }

                                        jsonObject = new JSONObject(myPurchases.get(1));
                                        if (jsonObject.getString("productId").equals(YDelegate.SUBSCRIBE_SKU)) {
                                            apiCallRestoreUserUpgrade(YDelegate.SUBSCRIBE_SKU);
                                        } else if (jsonObject.getString("productId").equals(YDelegate.SUBSCRIBE_SKU_DAY_PASS)) {
                                            apiCallRestoreUserUpgrade(YDelegate.SUBSCRIBE_SKU_DAY_PASS);
                                        }
                                    }

                                }
                                catch(Exception e )
                                {
                                    // A purchase string that is not valid JSON or lacks productId
                                    // lands here and stops the entries after it from being
                                    // checked.
                                    e.printStackTrace();
                                }

                            }

                    }
                }


            } catch (RemoteException e) {
                // A failed binder call is only logged, so the restore button gives no visible
                // feedback in that case.
                e.printStackTrace();
            }

        }
    };

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind after setContentView, because every bound field below is null
        // until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_upgrade);
        ButterKnife.bind(this);
        // Set before any click handler can run, because inAppPurchase and inAppDayPass pass this
        // field to YDelegate.
        purchaseCompleteInterFace = this;
        con = this;
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_settingbadge, 0, 0, 0);
        tvLabelNm.setText("  升級帳戶");
        ivBack.setVisibility(View.VISIBLE);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        // The level defaults to an empty string, which matches none of the branches below, so
        // every button keeps its layout styling.
        pref = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        String userLevel = pref.getString(Const.USER_LEVEL,"");
        Intent intent = getIntent();
        // The launching intent must carry ProfileActivity.coin as a decimal string; a missing or
        // non-numeric extra makes parseInt throw here.
        int usercoin = Integer.parseInt(intent.getStringExtra(ProfileActivity.coin));

        // A VIP user already holds a subscription, so both subscription buttons are greyed and
        // made unclickable.
        if(userLevel.equalsIgnoreCase("vip"))
        {
            linearVipBtn.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
            linearVipBtn.setClickable(false);

            txtUserUpgradeVipDayPass.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
            txtUserUpgradeVipDayPass.setClickable(false);
        }


        // The comparison ignores case, so "VIP" and "vip" are the same test. For free or VIP users
        // the coin upgrade is shown: for example 250 coins greys it out and disables it, while 300
        // or more gives it the active style.
        if(userLevel.equalsIgnoreCase("free") || userLevel.equalsIgnoreCase("VIP"))
        {

            linearUpgradeToVip.setVisibility(View.VISIBLE);

                if(usercoin < 300)
                {
                    linearUpgradeToVip.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
                    linearUpgradeToVip.setClickable(false);
                }else
                {
                    linearUpgradeToVip.setBackground(getResources().getDrawable(R.drawable.button_style_profile));
                }
        }


        // Diamond and super levels cannot take the coin upgrade, so it is greyed and disabled.
        if(userLevel.equalsIgnoreCase("diamond") || userLevel.equalsIgnoreCase("super"))
        {
            linearUpgradeToVip.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
            linearUpgradeToVip.setClickable(false);
        }


        // App-indexing client; it is connected in onStart and disconnected in onStop.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }


    @OnClick(R.id.linearInAppPurchase)
    public void inAppPurchase()
    {
        // Starts the regular subscription purchase in "normal" mode; completion comes back through
        // purchaseCompleteInterFace.
        YDelegate.purchaseNow(this , linearInAppPurchase,"normal",purchaseCompleteInterFace);
    }


    @OnClick(R.id.linearVipBtn)
    public void inAppDayPass()
    {
        // Same purchase flow as inAppPurchase but in "day_pass" mode.
        YDelegate.purchaseNow(this , linearInAppPurchase,"day_pass",purchaseCompleteInterFace);
    }

    @OnClick(R.id.linearRestore)
    public void clickRestore()
    {

        // Binds the Play billing service; setPackage makes the intent explicit, which Android
        // requires for binding services since API 21. Results arrive later in
        // mServiceConn.onServiceConnected.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase flows started through YDelegate return their results here.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for this app.
        if (!YDelegate.mHelper.handleActivityResult(requestCode,
                resultCode, data)) {
            // Not handled by the helper.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("TAG", "onActivityResult handled by IABUtil.");
        }

    }
    @OnClick(R.id.linearUpgradeToVip)
    public void upgradeToVip() {
        // Only shows the confirmation; the server upgrade starts when the dialog side calls
        // sendRequestCode with 6.
        UpgradeUserToVipConfirmDialog upgradeUserToVipConfirmDialog = new UpgradeUserToVipConfirmDialog();
        upgradeUserToVipConfirmDialog.show(getSupportFragmentManager(), "UpgradeToVip");
    }

    @Override
    public void sendRequestCode(int code) {
        // Only code 6 starts the coin upgrade; any other code is ignored.
        if (code == 6) {
            apiCallUserUpgrade();
        }
    }

    /**
     * The string variant of the callback takes no action.
     */
    @Override
    public void sendRequestCode(String code) {

    }

    @Override
    protected void onResume() {
        // A user who is not logged in is sent to login each time the screen resumes, before the
        // base class resumes.
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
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
        // Sets result code 5 and finishes before the default back handling runs.
        goBackForResult();
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // The toolbar back icon takes the same result-and-finish path as the system back key.
        goBackForResult();
        onSupportNavigateUp();
    }

    public void goBackForResult() {
        Intent intent = new Intent();
        // Result code 5 with an empty intent is what the launching activity receives whenever this
        // screen is left through back.
        setResult(5, intent);
        finish();
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Chat only recolours the bar icons and opens no screen.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // Finishing after starting the new screen replaces this one instead of stacking it,
            // and the same holds for the other navigating icons.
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

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            // The "Recording" extra is passed on to RecordingActivity.
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other icons, this one also accepts a login made through RegisterActivity.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // ivBottomBarDown can be null, but this handler is only wired when the view exists, so
            // the call is reached only with a bound view.
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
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
            // The "Profile" extra is passed on to ProfileActivity.
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    /*
     *
     *
     *
     *
     *  API Call for user upgrade
     *
     *
     *
     *
     */

    public void apiCallUserUpgrade() {
        // Upgrades with coins: sends the fixed mode "diamond" and amount "300" with an empty final
        // argument. On success it stores the new level, shows the expiry dialog and then refreshes
        // the counts through apiCallCheckJudgeCount.
        pref = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // getting user access_token and username from USER_PROFILE sharedpreference
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        String username = pref.getString(Const.USERNAME, "");
        // The progress dialog is dismissed at the start of onResponse and in onFailure, so it
        // closes whatever the outcome.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        String usercoin = "300";
        String mode = "diamond";
        API api = App.retrofit.create(API.class);
        Call<UserToVipCallBack> userToVipCallBackCall = api.userUpgrade(accessToken, username, mode, usercoin,"");
        userToVipCallBackCall.enqueue(new Callback<UserToVipCallBack>() {
            @Override
            public void onResponse(Call<UserToVipCallBack> call, Response<UserToVipCallBack> response) {
                dialog.dismiss();
                Log.v("TAG", "RES : " + new Gson().toJson(response));
                // A 400 reply carries its error JSON in errorBody, which is parsed into the same
                // callback type so the server message can be shown as a toast.
                if(response.code() == 400){
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<UserToVipCallBack> adapter = gson.getAdapter(UserToVipCallBack.class);
                    try {
                        if(response.errorBody() != null) {
                            UserToVipCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe",f.getMeta().getCode());
                            dialog.dismiss();
                            Toast.makeText(ProfilePersonalUpgradeActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    // The dialog is built with the diamond expiry taken from the reply metadata.
                    UpgradeUserVipAfterConfirmedDialog upgradeUserVipAfterConfirmedDialog = new UpgradeUserVipAfterConfirmedDialog(response.body().getMeta().getDiaExpire());
                    upgradeUserVipAfterConfirmedDialog.show(getSupportFragmentManager(), "AfterVipDialog");
                    Log.v("TAG", "USERLEVEL " + response.body().getMeta().getUserLevel());
                    editor = pref.edit();
                    // Stores the level the server returns, so onCreate on the next visit greys the
                    // buttons to match.
                    editor.putString(Const.USER_LEVEL, response.body().getMeta().getUserLevel());
                    editor.commit();
                    // A second request that reloads coins, diamonds and judge count, and updates
                    // the button state from the new coin total.
                    apiCallCheckJudgeCount();   // to load user data from server
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    // An error code with the message "user token Unauthorized" sends the user back
                    // to login instead of showing a toast.
                    Functions functions = new Functions(ProfilePersonalUpgradeActivity.this);
                    functions.redirectLogin();
                } else {
                    dialog.dismiss();
                    Toast.makeText(ProfilePersonalUpgradeActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserToVipCallBack> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown.
                dialog.dismiss();
            }
        });
    }



    public void apiCallRestoreUserUpgrade(String item_id)
    {
        // Reports an owned subscription to the server with mode "VIP"; the progress dialog
        // handling and error paths mirror apiCallUserUpgrade.
        pref = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // getting user access_token and username from USER_PROFILE sharedpreference
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        String username = pref.getString(Const.USERNAME, "");
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        String daypass = "";


        // Maps the product id to the day-pass flag. For example SUBSCRIBE_SKU sends "",
        // SUBSCRIBE_SKU_DAY_PASS sends "1", and any other id keeps "".
        if (item_id.equals(YDelegate.SUBSCRIBE_SKU)) {
            daypass = "";
        } else if (item_id.equals(YDelegate.SUBSCRIBE_SKU_DAY_PASS)) {
            daypass = "1";
        }
        // Uses the four-argument userUpgrade, which has no coin amount, unlike the coin upgrade.
        Call<UserToVipCallBack> userToVipCallBackCall = api.userUpgrade(accessToken, username, "VIP", daypass);
        userToVipCallBackCall.enqueue(new Callback<UserToVipCallBack>() {
            @Override
            public void onResponse(Call<UserToVipCallBack> call, Response<UserToVipCallBack> response) {
                dialog.dismiss();
                Log.v("TAG", "RES : " + new Gson().toJson(response));
                if(response.code() == 400){
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<UserToVipCallBack> adapter = gson.getAdapter(UserToVipCallBack.class);
                    try {
                        if(response.errorBody() != null) {
                            UserToVipCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe",f.getMeta().getCode());
                            dialog.dismiss();
                            Toast.makeText(ProfilePersonalUpgradeActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if(response.code() == 500)
                {
                    // A 500 reply shows a fixed message and does not read the body.
                    Toast.makeText(ProfilePersonalUpgradeActivity.this, "Internal server Error", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();
                    Toast.makeText(ProfilePersonalUpgradeActivity.this, "Subscribe Done", Toast.LENGTH_SHORT).show();
                    // The dialog shows the VIP expiry from the reply metadata; unlike the coin
                    // upgrade, no counts refresh follows.
                    UpgradeUserVipAfterPurchaseConfirmedDialog userVipAfterPurchaseConfirmedDialog = new UpgradeUserVipAfterPurchaseConfirmedDialog(response.body().getMeta().getVip_expire());
                    userVipAfterPurchaseConfirmedDialog.show(getSupportFragmentManager(), "");
                    Log.v("TAG", "USERLEVEL " + response.body().getMeta().getUserLevel());
                    editor = pref.edit();
                    // Stores the restored level so later screens and onCreate reflect it.
                    editor.putString(Const.USER_LEVEL, response.body().getMeta().getUserLevel());
                    editor.commit();
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    Functions functions = new Functions(ProfilePersonalUpgradeActivity.this);
                    functions.redirectLogin();
                } else {
                    dialog.dismiss();
                    Toast.makeText(ProfilePersonalUpgradeActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserToVipCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unbinds only while mService is set, that is after onServiceConnected ran and before any
        // disconnect.
        if (mService != null)
        unbindService(mServiceConn);
    }

    public Action getIndexApiAction() {
        // Builds the app-indexing view action; a fresh but equal action is built for both start
        // and end.
        Thing object = new Thing.Builder()
                .setName("ProfilePersonalUpgrade Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this auto-generated URL is correct.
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
        client.connect();
        // Indexing is started after connecting the client and is ended in onStop before
        // disconnecting, keeping the calls paired.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    public void purchaseCompleteInterFace(String expiredate) {
        // Called with the subscription expiry when a purchase completes; it greys both
        // subscription buttons and shows the expiry dialog, but writes no level to preferences.
        linearVipBtn.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
        linearVipBtn.setClickable(false);
        txtUserUpgradeVipDayPass.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
        txtUserUpgradeVipDayPass.setClickable(false);
        UpgradeUserVipAfterPurchaseConfirmedDialog upgradeUserVipAfterPurchaseConfirmedDialog = new UpgradeUserVipAfterPurchaseConfirmedDialog(expiredate);
        upgradeUserVipAfterPurchaseConfirmedDialog.show(getSupportFragmentManager(), "");
    }
    /*
     *
     *
     *
     *
     *  API Call for check user judge count
     *
     *
     *
     *
     */

    public void apiCallCheckJudgeCount() {
        // Reloads coins, diamonds and judge count from the server, stores them in preferences and
        // the static fields, and then updates the coin-upgrade button.
        pref = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // getting user access_token and username from USER_PROFILE sharedpreference
        final String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        String username = pref.getString(Const.USERNAME, "");
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<HeaderValueCallBack> quitPChatCallBackCall = api.checkjudgecount(accessToken, username);
        quitPChatCallBackCall.enqueue(new Callback<HeaderValueCallBack>() {
            @Override
            public void onResponse(Call<HeaderValueCallBack> call, Response<HeaderValueCallBack> response) {
                dialog.dismiss();
                if(response.code() == 400){
                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<HeaderValueCallBack> adapter = gson.getAdapter(HeaderValueCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            HeaderValueCallBack f = adapter.fromJson(response.errorBody().string());
                            dialog.dismiss();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY"))
                {
                    dialog.dismiss();
                    pref = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                    editor = pref.edit();
                    // Counts are committed to preferences before the static fields and views are
                    // updated.
                    editor.putString(Const.USER_COIN, response.body().getUserCoin());
                    editor.putString(Const.USER_DIAMOND, response.body().getUserDiamond());
                    editor.putString(Const.USER_JUDGE_COUNT, response.body().getUserJudgeCount());
                    editor.commit();
                    UserCoin = response.body().getUserCoin();
                    UserDiamond = response.body().getUserDiamond();
                    UserJudgeCount = response.body().getUserJudgeCount();
                    // The text views are updated only when all three values are present.
                    if(UserCoin!=null && UserDiamond!=null && UserJudgeCount!=null)
                    {
                        tvUserCoin.setText(UserCoin);
                        tvUserDiamond.setText(UserDiamond);
                        tvUserJudgeCount.setText(UserJudgeCount);
                    }

                    // The button state is recomputed from the fresh coin total after trimming. For
                    // example " 450 " becomes 450 and gets the active style, while 120 greys the
                    // button out and disables it.
                    if(Integer.parseInt(UserCoin.trim()) < 300)
                    {
                        linearUpgradeToVip.setBackground(getResources().getDrawable(R.drawable.button_style_profile_grey));
                        linearUpgradeToVip.setClickable(false);
                    }else
                    {
                        linearUpgradeToVip.setBackground(getResources().getDrawable(R.drawable.button_style_profile));
                    }
                }
                else if(!(response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized"))){
                    // Other error codes just close the dialog; an unauthorized-token reply falls
                    // through here without redirecting to login.
                    dialog.dismiss();
                }


            }
            @Override
            public void onFailure(Call<HeaderValueCallBack> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


    }
