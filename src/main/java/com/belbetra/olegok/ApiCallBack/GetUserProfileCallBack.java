/*
 * Gson fills this profile reply field by field from JSON. It holds identity strings, a level,
 * privacy and blocked flags, the score, diamond and coin totals, and a list of uploads. Every
 * scalar is a String, so a caller must parse a total before doing arithmetic with it. The getters
 * only read, and nothing changes after parsing.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Uploadlist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile reply. Serializable because it travels as the "GetProfile" extra.
 */
public class GetUserProfileCallBack implements Serializable {

    /**
     * Java serialization writes this field as well, so serializing the reply succeeds only if Meta
     * is itself Serializable.
     */
    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * username, email and phone get no default, so each stays null when its key is missing.
     */
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * age and the totals are Strings; each is null when its key is absent.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Kept as the raw string from "profile_picture"; nothing here resolves or checks it.
     */
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    /**
     * The key here is underscored as "user_level", unlike the "userlevel" key in the login reply.
     */
    @SerializedName("user_level")
    @Expose
    private String userLevel;
    /**
     * "Y" hides the profile details, "N" shows them.
     */
    @SerializedName("user_privacy")
    @Expose
    private String userPrivacy;
    /**
     * "Y" when the checked user is blocked by the caller, else "N".
     */
    @SerializedName("blocked_user")
    @Expose
    private String blockedUser;
    @SerializedName("total_score")
    @Expose
    private String totalScore;
    @SerializedName("total_diamond")
    @Expose
    private String totalDiamond;
    @SerializedName("total_coin")
    @Expose
    private String totalCoin;
    /**
     * Empty, not null, when "uploadlist" is absent. Serializing the reply also needs Uploadlist to
     * be Serializable, because the ArrayList writes each element.
     */
    @SerializedName("uploadlist")
    @Expose
    private List<Uploadlist> uploadlist = new ArrayList<Uploadlist>();

    public Meta getMeta() {
        return meta;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserPrivacy() {
        return userPrivacy;
    }

    public String getBlockedUser() {
        return blockedUser;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getTotalDiamond() {
        return totalDiamond;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public List<Uploadlist> getUploadlist() {
        return uploadlist;
    }
}
