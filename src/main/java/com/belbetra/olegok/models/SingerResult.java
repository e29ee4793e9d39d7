package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingerResult {

    @SerializedName("singer_name")
    @Expose
    private String singerName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("categorystring")
    @Expose
    private String categorystring;

    public String getSingerName() {
        return singerName;
    }

    public String getImage() {
        return image;
    }

    public String getCategorystring() {
        return categorystring;
    }
}
