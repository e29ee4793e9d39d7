package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One playlist category of the category list. Not to be confused with models.Blocklist, which
 * is a theme or a blocked user.
 */
public class BlockList {

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_title")
    @Expose
    private String categoryTitle;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }
}
