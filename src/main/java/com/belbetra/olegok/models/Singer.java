package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because a list of singers travels as the "List" extra.
 */
public class Singer implements Serializable {

    @SerializedName("singer_name")
    @Expose
    private String singerName;
    @SerializedName("image")
    @Expose
    private String image;

    public String getSingerName() {
        return singerName;
    }

    public String getImage() {
        return image;
    }
}
