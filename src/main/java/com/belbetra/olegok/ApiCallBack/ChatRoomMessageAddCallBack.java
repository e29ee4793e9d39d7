/*
 * Reads meta and a "messagelist" array of Messagelist items from the reply that follows adding a
 * chat room message.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Messagelist;
import com.belbetra.olegok.models.Meta;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomMessageAddCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Keeps its empty initial list when the key is absent, so a loop over it simply runs zero
     * times.
     */
    @SerializedName("messagelist")
    @Expose
    private List<Messagelist> messagelist = new ArrayList<Messagelist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Messagelist> getMessagelist() {
        return messagelist;
    }
}
