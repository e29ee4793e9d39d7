/*
 * Reads a reply made of meta and a "blocklist" array; Gson turns each item into the models
 * Blocklist class.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Blocklist;
import com.belbetra.olegok.models.Meta;

import java.util.ArrayList;
import java.util.List;

public class BlockListCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Stays the empty list from this initializer when the key is absent; an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("blocklist")
    @Expose
    private List<Blocklist> blocklist = new ArrayList<Blocklist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Blocklist> getBlocklist() {
        return blocklist;
    }
}
