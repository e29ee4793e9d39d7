package com.belbetra.olegok.inapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: the item type ("inapp" or "subs") and the purchase data (JSON).
 * IabHelper makes one only for purchase data whose signature verified.
 */
public class Purchase {

    private final String mItemType;
    private final String mSku;
    private final String mDeveloperPayload;
    private final String mToken;
    private final String mOriginalJson;

    Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        mToken = o.optString("token", o.optString("purchaseToken"));
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson;
    }
}
