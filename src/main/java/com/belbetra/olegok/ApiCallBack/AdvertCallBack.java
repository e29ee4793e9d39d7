/*
 * Holds the advert reply, which is meta plus three strings from adv_on, adv_img and adv_link. Each
 * string is null when its key is missing from the JSON.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

public class AdvertCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * "1" shows the advert; any other value hides it.
     */
    @SerializedName("adv_on")
    @Expose
    private String advOn;
    /**
     * adv_img and adv_link are kept as the raw strings sent; nothing here parses or checks them.
     */
    @SerializedName("adv_img")
    @Expose
    private String advImg;
    @SerializedName("adv_link")
    @Expose
    private String advLink;

    public Meta getMeta() {
        return meta;
    }

    public String getAdvOn() {
        return advOn;
    }

    public String getAdvImg() {
        return advImg;
    }

    public String getAdvLink() {
        return advLink;
    }
}
