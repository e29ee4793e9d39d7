/*
 * Calls must come in order: startSetup binds the service and sets mService and the subscription
 * flag, and only after that can the query, purchase and consume calls use the service. A purchase
 * spans two calls. launchPurchaseFlow stores the request code, item type and listener, and
 * handleActivityResult reads and clears them when the activity forwards its result, so a second
 * launch replaces the first one's stored state. Each Purchase built here is created only after
 * verifyPurchase accepts its data, and outcomes reach listeners as IabResult codes that
 * getResponseDesc can name.
 */
package com.belbetra.olegok.inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the Google Play billing service (in-app billing API v3) for the upgrade screen: binds to it, queries the
 * owned purchases, starts a purchase and reads its result, and consumes a purchase. A purchase counts only when its
 * signature verifies against the app's base64 public key (RSA, SHA1withRSA); when the key can't be decoded, none
 * does.
 *
 * Results and listeners come on the main thread. The inventory query and the consume run there too, posted after
 * the call returns.
 */
public class IabHelper {

    // billing service response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Used when the service can't be bound or its interface comes back null; other billing codes
     * come straight from the service.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // this helper's own codes
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    /**
     * Helper codes count down from -1001, and getResponseDesc finds each one's text at index -1001
     * - code; for example, -1009 gives index 8. Its text list must therefore follow these values
     * in order.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /**
     * Sent to the service as the item type and kept on each Purchase; consumeAsync accepts only
     * ITEM_TYPE_INAPP.
     */
    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * Every service call here passes this version, including both support checks in setup.
     */
    private static final int API_VERSION = 3;
    private static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Application context, so the helper does not keep the passed activity alive; it also supplies
     * the package name sent with each call.
     */
    private final Context mContext;
    private final String mSignatureBase64;
    /**
     * Runs the query and consume work on the main thread, after the calling method has returned.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLog = false;
    /**
     * Set only during setup; while it is false, subscriptions are neither queried nor bought.
     */
    private boolean mSubscriptionsSupported = false;
    /**
     * Null until onServiceConnected runs and again after a disconnect; the query, purchase and
     * consume calls use it directly, so they need a finished setup.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;

    // the purchase in progress, finished in handleActivityResult
    private int mRequestCode;
    private String mPurchasingItemType;
    /**
     * Non-null only while a purchase is pending; handleActivityResult treats null as nothing to
     * finish.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * @param base64PublicKey the app's public key for in-app billing (base64, X.509); it verifies the purchases
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    private void logDebug(String msg) {
        // Only debug messages depend on this flag; verification warnings go to Log.w regardless.
        if (mDebugLog) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Binds to the billing service and checks that it supports API v3 for in-app items (and whether it supports
     * subscriptions). The listener hears the outcome once the service is connected, or at once when it can't be
     * bound.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        logDebug("Starting in-app billing setup.");
        // The system calls these back on the main thread some time after bindService succeeds, so
        // setup is not finished when startSetup returns.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                logDebug("Billing service disconnected.");
                // If the system reconnects later, onServiceConnected runs again, repeats the
                // support checks and calls the setup listener a second time.
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                logDebug("Billing service connected.");
                mService = IInAppBillingService.Stub.asInterface(service);
                if (mService == null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "Billing service unavailable on device."));
                    return;
                }
                String packageName = mContext.getPackageName();
                try {
                    // In-app support is required: a non-OK code ends setup with that code and
                    // leaves the subscription flag unchanged.
                    int response = mService.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                        return;
                    }
                    // Subscription support is optional: any non-OK answer just leaves the flag
                    // false, and setup still succeeds.
                    mSubscriptionsSupported = mService.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_SUBS)
                            == BILLING_RESPONSE_RESULT_OK;
                    logDebug("Subscriptions " + (mSubscriptionsSupported ? "" : "NOT ") + "available.");
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // False means no service could be bound, so the listener hears of it now and
        // onServiceConnected never runs.
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Queries the owned in-app items and (when supported) subscriptions. Purchases whose signature does not verify
     * are left out of the inventory.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // Posted rather than run at once, so the listener is never called before
        // queryInventoryAsync returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                IabResult result;
                try {
                    int response = queryPurchases(inventory, ITEM_TYPE_INAPP);
                    // Subscriptions are queried only after the in-app query succeeds, and only
                    // when setup found them supported.
                    if (response == BILLING_RESPONSE_RESULT_OK && mSubscriptionsSupported) {
                        response = queryPurchases(inventory, ITEM_TYPE_SUBS);
                    }
                    result = response == BILLING_RESPONSE_RESULT_OK
                            ? new IabResult(response, "Inventory refresh successful.")
                            : new IabResult(response, "Error refreshing inventory (querying owned items).");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE,
                            "Error parsing JSON response while refreshing inventory.");
                }
                // The listener always gets the inventory; after an error it holds whatever
                // purchases were added before the failure.
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    /**
     * Pages through getPurchases: each answer may carry a continuation token, which is passed into
     * the next call until the token is null or empty. Returns the first non-OK code, or OK once
     * all pages are read.
     */
    private int queryPurchases(Inventory inventory, String itemType) throws RemoteException, JSONException {
        logDebug("Querying owned items, item type: " + itemType);
        String continueToken = null;
        do {
            Bundle ownedItems = mService.getPurchases(API_VERSION, mContext.getPackageName(), itemType, continueToken);
            int response = getResponseCodeFromBundle(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("getPurchases() failed: " + getResponseDesc(response));
                return response;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // Signatures pair with purchase data by index, so fewer signatures than data entries
            // can't be matched; any extra signatures are ignored.
            if (purchaseDataList == null || signatureList == null || signatureList.size() < purchaseDataList.size()) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                if (verifyPurchase(mSignatureBase64, purchaseData, signatureList.get(i))) {
                    // The inventory is keyed by SKU, so a later entry with the same SKU replaces
                    // an earlier one.
                    inventory.addPurchase(new Purchase(itemType, purchaseData));
                } else {
                    Log.w(TAG, "Purchase signature verification FAILED; not counted: " + purchaseData);
                }
            }
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continueToken));
        return BILLING_RESPONSE_RESULT_OK;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /**
     * Asks the billing service for its buy screen and starts it for a result with requestCode; the activity passes
     * that result to handleActivityResult. When the service refuses, the listener hears the refusal at once.
     */
    private void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData) {
        // Refused before the service is touched, based on the flag that startSetup set.
        if (itemType.equals(ITEM_TYPE_SUBS) && !mSubscriptionsSupported) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE,
                    "Subscriptions are not available."), null);
            return;
        }
        try {
            logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, itemType,
                    extraData);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("Unable to buy item, Error response: " + getResponseDesc(response));
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored only once the buy intent is in hand, so a refused request leaves any earlier
            // pending purchase as it was.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            mPurchasingItemType = itemType;
            // The result returns through the activity's onActivityResult with this requestCode;
            // the helper sees it only if the activity forwards it to handleActivityResult.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Finishes a purchase started by launchPurchaseFlow or launchSubscriptionPurchaseFlow: the listener hears
     * success only for purchase data whose signature verifies.
     *
     * @return false when the result is not for this helper's purchase (another request code)
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A null listener means nothing is pending, for example once the result was already
        // handled, so even a matching code is declined.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before any callback, so each purchase finishes once and a repeated result
        // returns false.
        mPurchaseListener = null;

        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing RESPONSE_CODE counts as OK, so success then rests on resultCode and the
        // signature check.
        int responseCode = getResponseCodeFromBundle(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

        // Traces: RESULT_OK with code 0 and valid signed data gives Success with the Purchase.
        // RESULT_OK with code 7 gives "7:Item Already Owned" and no purchase. RESULT_CANCELED
        // gives -1005 whatever the code is.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                        "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            if (!verifyPurchase(mSignatureBase64, purchaseData, dataSignature)) {
                Log.w(TAG, "Purchase signature verification FAILED: " + purchaseData);
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED,
                        "Signature verification failed."), null);
                return true;
            }
            Purchase purchase;
            try {
                // The type comes from what launch stored, because the result data is not read for
                // an item type.
                purchase = new Purchase(mPurchasingItemType, purchaseData);
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."),
                        null);
                return true;
            }
            logDebug("Purchase signature successfully verified.");
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(responseCode, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
        }
        return true;
    }

    /** Consumes an in-app item so that it can be bought again. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        // Posted like the inventory query, so the listener hears back only after consumeAsync
        // returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                // The type is checked first, so a subscription is refused without calling the
                // service; the token is checked next.
                if (!purchase.getItemType().equals(ITEM_TYPE_INAPP)) {
                    result = new IabResult(IABHELPER_INVALID_CONSUMPTION,
                            "Items of type '" + purchase.getItemType() + "' can't be consumed.");
                } else if (TextUtils.isEmpty(purchase.getToken())) {
                    result = new IabResult(IABHELPER_MISSING_TOKEN,
                            "PurchaseInfo is missing token for sku: " + purchase.getSku());
                } else {
                    try {
                        int response = mService.consumePurchase(API_VERSION, mContext.getPackageName(),
                                purchase.getToken());
                        result = response == BILLING_RESPONSE_RESULT_OK
                                ? new IabResult(response, "Successful consume of sku " + purchase.getSku())
                                : new IabResult(response, "Error consuming sku " + purchase.getSku());
                    } catch (RemoteException e) {
                        result = new IabResult(IABHELPER_REMOTE_EXCEPTION,
                                "Remote exception while consuming. PurchaseInfo: " + purchase);
                    }
                }
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    /**
     * Whether signedData's signature verifies against the base64 X.509 RSA public key (SHA1withRSA). False when
     * any of them is missing, or the key or the signature can't be decoded.
     */
    private static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Any empty input fails without any attempt to verify.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad base64, and the catch below
            // handles it together with key and signature errors.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the UTF-8 bytes of the JSON string exactly as received, so that
            // string must be passed unchanged, not reparsed or reformatted.
            sig.update(signedData.getBytes(Charset.forName("UTF-8")));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            Log.w(TAG, "Purchase signature can't be verified: " + e);
            return false;
        }
    }

    /** The RESPONSE_CODE in a service answer; an answer without one counts as OK, as the service may omit it. */
    private static int getResponseCodeFromBundle(Bundle b) {
        // A null bundle is treated like one without a code.
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        // Any number type is accepted, so an Integer or Long 7 gives 7; a value of another type,
        // such as a String, gives -1002.
        return o instanceof Number ? ((Number) o).intValue() : IABHELPER_BAD_RESPONSE;
    }

    /** A code with its meaning, e.g. "1:User Canceled" or "-1003:Purchase signature verification failed". */
    static String getResponseDesc(int code) {
        // Billing codes 0 to 8 index this list directly; for example, 4 gives "4:Item
        // unavailable".
        String[] billing = {"OK", "User Canceled", "Unknown", "Billing Unavailable", "Item unavailable",
                "Invalid API request", "Error", "Item Already Owned", "Item not owned"};
        String[] helper = {"Remote exception", "Bad response received",
                "Purchase signature verification failed", "Send intent failed", "User cancelled",
                "Unknown purchase response", "Missing token", "Unknown error", "Subscriptions not available",
                "Invalid consumption attempt"};
        if (code >= 0 && code < billing.length) {
            return code + ":" + billing[code];
        } else if (code <= -1001 && code >= -1000 - helper.length) {
            return code + ":" + helper[-1001 - code];
        }
        return code + ":Unknown";
    }
}
