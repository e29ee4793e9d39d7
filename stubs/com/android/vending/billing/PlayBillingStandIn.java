// Stand-in for the Google Play in-app billing service (which this host has not), behind the real
// IInAppBillingService interface (com.anjlab.android.iab.v3:library). It answers as for a user who has paid for
// nothing: billing is supported, no purchases are owned, no SKU details are known, and a buy does not go through
// (getBuyIntent answers a refusal code, and no purchase screen exists). Only tests may add owned purchases; the app
// never does. A test hands it to the app's bindService for the intent
// "com.android.vending.billing.InAppBillingService.BIND" (package "com.android.vending").
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PlayBillingStandIn extends IInAppBillingService.Stub {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    /** What getBuyIntent answers for an item not owned: a refusal (not RESULT_OK; this stand-in has no buy screen). */
    public int buyResponse = RESULT_USER_CANCELED;

    private final List<String[]> mOwned = new ArrayList<>(); // {itemType, purchase JSON, signature}

    /**
     * For tests: makes an item owned. itemType is "inapp" or "subs"; purchaseJson is the purchase data as Play
     * gives it (productId, purchaseToken, ...); signature is its base64 signature, which the app checks.
     */
    public void addPurchase(String itemType, String purchaseJson, String signature) {
        mOwned.add(new String[]{itemType, purchaseJson, signature});
    }

    private static String field(String purchaseJson, String name) {
        try {
            return new JSONObject(purchaseJson).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        int response = buyResponse;
        for (String[] purchase : mOwned) {
            if (field(purchase[1], "productId").equals(sku)) {
                response = RESULT_ITEM_ALREADY_OWNED;
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", response);
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : mOwned) {
            if (purchase[0].equals(type)) {
                skus.add(field(purchase[1], "productId"));
                data.add(purchase[1]);
                signatures.add(purchase[2]);
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (String[] purchase : mOwned) {
            if (purchase[0].equals("inapp") && field(purchase[1], "purchaseToken").equals(purchaseToken)) {
                mOwned.remove(purchase);
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    // The interface's later calls, which the app does not make.

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
                                            String type, String developerPayload) {
        return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                          String developerPayload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
                                     Bundle extraParams) {
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return RESULT_OK;
    }
}
