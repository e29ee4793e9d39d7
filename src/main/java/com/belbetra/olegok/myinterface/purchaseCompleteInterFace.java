/*
 * Callback that receives a status string after a purchase completes.
 */
package com.belbetra.olegok.myinterface;

public interface purchaseCompleteInterFace {
    void purchaseCompleteInterFace(String status);
}
