/*
 * Reads the login reply, with meta at the top and a nested data object holding the access token,
 * profile strings and counters. Callers go through getData, which is null when the reply lacks
 * "data".
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

public class LoginCallBack {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("data")
    @Expose
    private Data data;

    public Meta getMeta() {
        return meta;
    }

    public Data getData() {
        return data;
    }

    /**
     * Declared static so that Gson can build it for the "data" object without an enclosing
     * LoginCallBack instance.
     */
    public static class Data {

        /**
         * Kept exactly as sent, and null when the key is missing.
         */
        @SerializedName("access_token")
        @Expose
        private String accessToken;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * A raw string from "profile_picture", the same as the field of that name in the profile
         * reply.
         */
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        /**
         * The key is "userlevel", without the underscore of "user_level".
         */
        @SerializedName("userlevel")
        @Expose
        private String userlevel;
        /**
         * The coin, diamond and judge counts arrive as Strings, so a value like "15" needs
         * Integer.parseInt before any arithmetic.
         */
        @SerializedName("user_coin")
        @Expose
        private String userCoin;
        @SerializedName("user_diamond")
        @Expose
        private String userDiamond;
        @SerializedName("user_judge_count")
        @Expose
        private String userJudgeCount;

        public String getAccessToken() {
            return accessToken;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getUserlevel() {
            return userlevel;
        }

        public String getUserCoin() {
            return userCoin;
        }

        public String getUserDiamond() {
            return userDiamond;
        }

        public String getUserJudgeCount() {
            return userJudgeCount;
        }
    }
}
