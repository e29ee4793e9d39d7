/*
 * Runs an in-app billing purchase through IabHelper and then reports the upgrade to the server.
 * The four-argument purchaseNow stores the callback and context in static fields and picks the
 * SKU. It then builds a helper and starts setup. When setup succeeds, the inventory is queried. If
 * the current SKU is already owned, local flags are saved and the server upgrade call runs
 * directly. Otherwise a purchase flow is launched, and its listener saves the same flags and makes
 * the same call. apiCallUserUpgrade sends the stored token and username through Retrofit. On
 * success it passes the VIP expiry to the stored callback and saves the user level. All state is
 * static, so each call replaces the helper, context and SKU used by every listener.
 */
package com.belbetra.olegok.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.UserToVipCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.inapp.IabHelper;
import com.belbetra.olegok.inapp.IabResult;
import com.belbetra.olegok.inapp.Inventory;
import com.belbetra.olegok.inapp.Purchase;
import com.belbetra.olegok.myinterface.purchaseCompleteInterFace;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members, so every caller shares one helper, one context, one SKU and one
 * completion callback at a time.
 */
public class YDelegate {

    /**
     * Replaced on each purchaseNow call; the setup and purchase listeners check it for null and
     * stop if it has been cleared.
     */
    public static IabHelper mHelper;
    public static SharedPreferences is_purchased;
    public static SharedPreferences.Editor is_purchase_editor;
    /**
     * Set through setContext and used by the listeners for dialogs, toasts and preferences.
     * purchaseItem casts it to Activity, so it must be an Activity by the time a purchase flow is
     * launched.
     */
    public static Context context = null;
    /**
     * Set only by the four-argument purchaseNow and invoked by apiCallUserUpgrade on a RESP_OKAY
     * reply. The two-argument overload leaves it as it was.
     */
    public static purchaseCompleteInterFace purchaseCompleteInterFace;
    static FragmentManager fragmentManager;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    /**
     * Request code passed to both launch methods in purchaseItem.
     */
    public static final int RC_REQUEST = 10001;
    public static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Current SKU, overwritten by setSKU. Its value decides whether the subscription or the
     * one-time purchase flow is used, and which daypass value is sent to the server.
     */
    public static String SUBSCRIBE_SKU = "com.olegok.monthlypass.48";
    public static String SUBSCRIBE_SKU_DAY_PASS = "com.olegok.daypass.22";

    /**
     * Set to true only in the purchase listener, when the finished purchase matches the current
     * SKU.
     */
    public static boolean mIsPremium = false;	// is VIP?
    /**
     * Set from the inventory query, for the current SKU only.
     */
    public static boolean isSubscriber = false;


    /**
     * The order matters: the callback, context and SKU are stored before the helper starts,
     * because the asynchronous listeners read those fields. A type other than "normal" or
     * "day_pass" keeps the SKU from an earlier call.
     */
    public static void purchaseNow(Context c, final LinearLayout loadingscreen, String type, purchaseCompleteInterFace p) {
        purchaseCompleteInterFace = p;
        setContext(c);
        setSKU(type);

        // A new helper is made on every call and replaces any earlier one in the shared field.
        mHelper = new IabHelper(c, base64EncodedPublicKey);

        mHelper.enableDebugLogging(true);
        Log.d("TAG", "Starting setup.");

        // Setup finishes asynchronously. Only a successful setup with a helper still present goes
        // on to the inventory query, which drives everything after it.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

            public void onIabSetupFinished(IabResult result) {
                Log.d("TAG", "Setup finished.");
                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // have we been disposed of in the meantime? If so, quit.
                if (mHelper == null)
                    return;

                // IAB is fully set up. Now, let's get an inventory of stuff we
                // own.
                Log.d("TAG", "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }

    /**
     * Same setup path as the four-argument overload, but it keeps the current SKU and callback
     * instead of setting them.
     */
    public static void purchaseNow(Context c) {

        setContext(c);
        mHelper = new IabHelper(c, base64EncodedPublicKey);

        mHelper.enableDebugLogging(true);
        Log.d("TAG", "Starting setup.");

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

            public void onIabSetupFinished(IabResult result) {
                Log.d("TAG", "Setup finished.");
                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // have we been disposed of in the meantime? If so, quit.
                if (mHelper == null)
                    return;

                // IAB is fully set up. Now, let's get an inventory of stuff we
                // own.
                Log.d("TAG", "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }



    // called when the purchase flow finishes
    public static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A failure shows a dialog and stops. A purchase of the current SKU saves flags and calls
        // the server. A purchase of any other SKU only reaches the logging.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("TAG", "onIabPurchaseFinished:.. ");
            Log.d("TAG", "Purchase finished: " + result + ", purchase: "
                    + purchase);

            // if we were disposed of in the meantime, quit.
            System.out.println("mHelper:::1::::" + mHelper);
            if (mHelper == null)
                return;
            System.out.println("mHelper:::2::::" + mHelper);
            if (result.isFailure()) {
                // A response code of 7 shows the text "Item Already Owned"; any other failure
                // shows the result's own message.
                new AlertDialog.Builder(context)
                        .setMessage(result.getResponse() == 7 ? "Item Already Owned" : result.getMessage())
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                complain("Error purchasing: " + result);

                setWaitScreen(false);
                return;
            }
            System.out.println("mHelper:::3::::" + mHelper);
            // verifyDeveloperPayload returns true, so this branch is not reached as the code
            // stands.
            if (!verifyDeveloperPayload(purchase)) {
                new AlertDialog.Builder(context)
                        .setMessage("Error purchasing. Authenticity verification failed.")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                setWaitScreen(false);
                // Even on this branch, ShowPurchaseDialog still runs the server upgrade call.
                ShowPurchaseDialog(context);
                return;
            }
            System.out.println("mHelper:::4::::" + mHelper);
            Log.d("TAG", "Purchase successful.");

            // Mode 0 is Context.MODE_PRIVATE; the same file and keys are written again after
            // inventory and server success.
            is_purchased = context.getSharedPreferences("IS_PURCHASE", 0);

            if (purchase.getSku().equals(SUBSCRIBE_SKU)) {
                // bought the premium upgrade!
                Log.d("TAG", "PURCHASED: " + result);
                mIsPremium = true;
                setWaitScreen(false);

                is_purchase_editor = is_purchased.edit();
                is_purchase_editor.putBoolean("IS_PURCHASE_JOB", true);
                is_purchase_editor.putBoolean("IS_PAY_FOR_JOB", true);
                is_purchase_editor.commit();

                ShowPurchaseDialog(context);

                // Only the day pass is consumed, so it can be bought again; the monthly
                // subscription stays owned.
                if (SUBSCRIBE_SKU.equals("com.olegok.daypass.22")) {
                    mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                }

            }


        }
    };


    // called when the inventory query started after setup finishes
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // A failed query is only logged. A successful one either records an existing purchase or
        // starts a new purchase of the current SKU.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d("TAG", "qqqq-mGotInventoryListener");

            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            } else {
                Log.d("TAG", "Query inventory was successful." + SUBSCRIBE_SKU);

                isSubscriber = inventory.hasPurchase(SUBSCRIBE_SKU);
                Log.d("TAG", "User is " + (isSubscriber ? "SUBSCRIBER" : "NOT SUBSCRIBER"));

                is_purchased = context.getSharedPreferences("IS_PURCHASE", 0);
                // An owned SKU skips the purchase flow: the flags are saved and the server is told
                // again, so the upgrade call runs every time an owner starts this path.
                if (inventory.hasPurchase(SUBSCRIBE_SKU)) {
                    Log.d("TAG", "HAS SUBSCRIPTION JOB");
                    is_purchase_editor = is_purchased.edit();
                    is_purchase_editor.putBoolean("IS_PURCHASE_JOB", true);
                    is_purchase_editor.putBoolean("IS_PAY_FOR_JOB", true);
                    is_purchase_editor.commit();

                    ShowPurchaseDialog(context);
                } else {
                    // Not owned, so a purchase flow is launched; its result arrives in
                    // mPurchaseFinishedListener.
                    purchaseItem(inventory);
                    Log.d("TAG", "Initial inventory query finished; enabling main UI.");
                }
            }
        }
    };


    static void complain(String message) {
        Log.e("TAG", "**** TrivialDrive Error: " + message);
    }

    static void setWaitScreen(boolean set) {

    }

    // The developer payload is read but not checked; every purchase is accepted.
    static boolean verifyDeveloperPayload(Purchase p) {
        Log.d("TAG", "verifyDeveloperPayload: ..........");
        p.getDeveloperPayload();
        return true;
    }


    public static void setContext(Context c) {
        context = c;
    }


    /**
     * Only logs the outcome of consuming the day pass; no state changes on success or failure.
     */
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            Log.d("TAG", "ES- Only in consume Listener ");
            if (result.isSuccess()) {
                Log.d("TAG", "YES-in success consume Listener");

            } else {
                Log.d("TAG", "YES-!in success consume Listener");
            }
        }
    };


    /**
     * Passes an empty developer payload. The monthly SKU goes through the subscription flow; every
     * other SKU goes through the one-time purchase flow. Both use the shared context as the
     * launching Activity.
     */
    public static void purchaseItem(Inventory inventory) {
        String payload = "";
        Log.d("TAG", "purchaseItem: ");
        if (SUBSCRIBE_SKU.equals("com.olegok.monthlypass.48")) {
            mHelper.launchSubscriptionPurchaseFlow((Activity) context, SUBSCRIBE_SKU, RC_REQUEST, mPurchaseFinishedListener, payload);
        } else {
            mHelper.launchPurchaseFlow((Activity) context, SUBSCRIBE_SKU, RC_REQUEST, mPurchaseFinishedListener, payload);
        }
    }


    /**
     * Forwards straight to apiCallUserUpgrade, which reads the static context field rather than
     * this parameter.
     */
    public static void ShowPurchaseDialog(final Context context) {
        apiCallUserUpgrade();
    }

    public static void apiCallUserUpgrade() {
        // Missing values fall back to empty strings, which are sent to the server as they are.
        pref = context.getSharedPreferences("USER_PROFILE", 0);

        final String accessTokenPref = pref.getString(Const.ACCESS_TOKEN, "");
        final String usernamePref = pref.getString(Const.USERNAME, "");

        // The first statement of onResponse dismisses the dialog for every response code, and
        // onFailure dismisses it too, so it never stays open after the call ends.
        final Dialog progressDialog = ProgressDialog.show(context, "", "Please Wait...");
        progressDialog.show();


        API service = App.retrofit.create(API.class);

        // The monthly SKU sends an empty daypass, the day pass SKU sends "1", and any other SKU
        // keeps the empty default.
        String daypass = "";
        if(SUBSCRIBE_SKU.equals("com.olegok.monthlypass.48")){//premium
            daypass = "";
        }
        else if(SUBSCRIBE_SKU.equals("com.olegok.daypass.22")) {//day pass
            daypass = "1";
        }


        final Call<UserToVipCallBack> userToVipCallBackCall = service.userUpgrade(accessTokenPref, usernamePref, "VIP", daypass);
        userToVipCallBackCall.enqueue(new Callback<UserToVipCallBack>() {

            public void onResponse(Call<UserToVipCallBack> call, Response<UserToVipCallBack> response) {
                progressDialog.dismiss();
                Log.v("TAG", "RES : " + (new Gson().toJson(response)));


                // For a 400 reply, the JSON error body is parsed into the same response type, and
                // its meta message is shown as a toast. A read failure is only printed.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<UserToVipCallBack> adapter = gson.getAdapter(UserToVipCallBack.class);
                    try {

                        if (response.errorBody() != null) {

                            UserToVipCallBack f = (adapter).fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            progressDialog.dismiss();
                            Toast.makeText(context, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (response.code() == 500) {
                    Toast.makeText(context, "Internal server Error", Toast.LENGTH_SHORT).show();
                } else {

                    // Any code other than 400 or 500 reads the body's meta code. RESP_OKAY
                    // triggers the callback with the expiry, saves the purchase flags and stores
                    // the returned user level in USER_PROFILE.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        progressDialog.dismiss();

                        Toast.makeText(context, "Subscribe Done", Toast.LENGTH_SHORT).show();
                        Log.v("TAG", "USERLEVEL " + response.body().getMeta().getUserLevel());
                        purchaseCompleteInterFace.purchaseCompleteInterFace(response.body().getMeta().getVip_expire());

                        is_purchased = context.getSharedPreferences("IS_PURCHASE", 0);
                        is_purchase_editor = is_purchased.edit();
                        is_purchase_editor.putBoolean("IS_PURCHASE_JOB", true);
                        is_purchase_editor.putBoolean("IS_PAY_FOR_JOB", true);
                        is_purchase_editor.commit();

                        editor = pref.edit();
                        editor.putString(Const.USER_LEVEL, response.body().getMeta().getUserLevel());

                        editor.commit();

                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        (new Functions(context)).redirectLogin();

                    } else {
                        // Any other meta code, apart from the unauthorized-token case handled by
                        // redirectLogin, shows the server's message.
                        progressDialog.dismiss();
                        Toast.makeText(context, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A network failure only closes the progress dialog; no message is shown and no flags
            // change.
            public void onFailure(Call<UserToVipCallBack> call, Throwable t) {
                progressDialog.dismiss();
            }
        });


    }


    /**
     * "normal" selects the monthly SKU and "day_pass" the day pass. Any other string leaves
     * SUBSCRIBE_SKU unchanged, and a null throws a NullPointerException.
     */
    public static void setSKU(String sku_type) {
        if(sku_type.equals("normal")){
            SUBSCRIBE_SKU = "com.olegok.monthlypass.48";
        }
        else if(sku_type.equals("day_pass")){
            SUBSCRIBE_SKU = "com.olegok.daypass.22";
        }


    }

}
