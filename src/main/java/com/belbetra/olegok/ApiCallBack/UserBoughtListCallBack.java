/*
 * Reads meta and a "boughtlist" array, and Gson turns each entry into a Boughtlist.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Boughtlist;
import com.belbetra.olegok.models.Meta;

import java.util.ArrayList;
import java.util.List;

public class UserBoughtListCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Empty, not null, when "boughtlist" is absent from the reply.
     */
    @SerializedName("boughtlist")
    @Expose
    private List<Boughtlist> boughtlist = new ArrayList<Boughtlist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Boughtlist> getBoughtlist() {
        return boughtlist;
    }
}
