/*
 * Maps meta and a "matchlist" array, and the whole reply can be written out with Java
 * serialization.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Matchlist;
import com.belbetra.olegok.models.Meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Match list reply. Serializable because it travels as the "result_data" extra.
 */
public class JudgeMatchInfoCallBack implements Serializable {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Empty when the key is absent. Serialization writes every element, so Matchlist and Meta must
     * be Serializable too.
     */
    @SerializedName("matchlist")
    @Expose
    private List<Matchlist> matchlist = new ArrayList<Matchlist>();

    public Meta getMeta() {
        return meta;
    }

    public List<Matchlist> getMatchlist() {
        return matchlist;
    }
}
