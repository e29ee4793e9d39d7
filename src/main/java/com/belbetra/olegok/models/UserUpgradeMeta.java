package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserUpgradeMeta {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_level")
    @Expose
    private String userLevel;
    @SerializedName("vip_expire")
    @Expose
    private String vip_expire;
    @SerializedName("dia_expire")
    @Expose
    private String diaExpire;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getVip_expire() {
        return vip_expire;
    }

    public String getDiaExpire() {
        return diaExpire;
    }
}
