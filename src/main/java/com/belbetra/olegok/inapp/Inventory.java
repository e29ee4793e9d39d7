package com.belbetra.olegok.inapp;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases that the user owns, by SKU. Only purchases whose signature verified are here.
 */
public class Inventory {

    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    Inventory() {
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
