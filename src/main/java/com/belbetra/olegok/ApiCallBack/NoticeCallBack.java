/*
 * Reads meta and a "noticelist" array, and Gson maps each element to a Noticelist.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Noticelist;

import java.util.ArrayList;
import java.util.List;

public class NoticeCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Stays empty when "noticelist" is absent; only an explicit JSON null makes it null.
     */
    @SerializedName("noticelist")
    @Expose
    private List<Noticelist> noticelist = new ArrayList<Noticelist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Noticelist> getNoticelist() {
        return noticelist;
    }
}
