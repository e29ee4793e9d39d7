/*
 * Maps meta plus the "block_list" array, with each entry becoming an ApiCallBack BlockList that
 * holds a category id and title.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

import java.util.ArrayList;
import java.util.List;

public class CategoryCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Empty, not null, when "block_list" is missing; a JSON null still sets it to null.
     */
    @SerializedName("block_list")
    @Expose
    private List<BlockList> blockList = new ArrayList<BlockList>();

    public Meta getMeta() {
        return meta;
    }

    public List<BlockList> getBlockList() {
        return blockList;
    }
}
