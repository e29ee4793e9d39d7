/*
 * Reads meta and a "rewardlist" array, mapping each element to a Rewardlist.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Rewardlist;

import java.util.ArrayList;
import java.util.List;

public class RewardResultCallBAck {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Empty rather than null when "rewardlist" is absent; a JSON null still yields null.
     */
    @SerializedName("rewardlist")
    @Expose
    private List<Rewardlist> rewardlist = new ArrayList<Rewardlist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Rewardlist> getRewardlist() {
        return rewardlist;
    }
}
