package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of either the theme list (theme_name, theme_img, cover_img) or the block list
 * (username, img, blockdate); each reply fills only its own keys.
 */
public class Blocklist {

    @SerializedName("theme_name")
    @Expose
    private String themeName;
    @SerializedName("theme_img")
    @Expose
    private String themeImg;
    @SerializedName("cover_img")
    @Expose
    private String cover_img;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("blockdate")
    @Expose
    private String blockdate;

    public String getThemeName() {
        return themeName;
    }

    public String getThemeImg() {
        return themeImg;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getUsername() {
        return username;
    }

    public String getImg() {
        return img;
    }

    public String getBlockdate() {
        return blockdate;
    }
}
