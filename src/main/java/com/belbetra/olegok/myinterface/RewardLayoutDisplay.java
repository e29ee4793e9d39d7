/*
 * Callback that receives a mark string to show a reward layout.
 */
package com.belbetra.olegok.myinterface;

public interface RewardLayoutDisplay
{
    void rewardLayoutDisplay(String mark);
}
