/*
 * Holds one reward record as Gson reads it from JSON, each field bound to the exact key in its
 * @SerializedName, which here matches the field name; the accessors only get and set the fields,
 * with no validation.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rewardlist {


    /**
     * Ids, dates, the diamond amount and the result are all kept as String, so callers that need
     * numbers or dates must parse them and handle null when a key was missing.
     */
    @SerializedName("rewardid")
    @Expose
    private String rewardid;
    @SerializedName("rewardname")
    @Expose
    private String rewardname;
    @SerializedName("rewardstartdate")
    @Expose
    private String rewardstartdate;
    @SerializedName("rewardenddate")
    @Expose
    private String rewardenddate;
    @SerializedName("rewarddiamond")
    @Expose
    private String rewarddiamond;
    @SerializedName("rewardresult")
    @Expose
    private String rewardresult;

    public String getRewardid() {
        return rewardid;
    }

    public void setRewardid(String rewardid) {
        this.rewardid = rewardid;
    }

    public String getRewardname() {
        return rewardname;
    }

    public void setRewardname(String rewardname) {
        this.rewardname = rewardname;
    }

    public String getRewardstartdate() {
        return rewardstartdate;
    }

    public void setRewardstartdate(String rewardstartdate) {
        this.rewardstartdate = rewardstartdate;
    }

    public String getRewardenddate() {
        return rewardenddate;
    }

    public void setRewardenddate(String rewardenddate) {
        this.rewardenddate = rewardenddate;
    }

    public String getRewarddiamond() {
        return rewarddiamond;
    }

    public void setRewarddiamond(String rewarddiamond) {
        this.rewarddiamond = rewarddiamond;
    }

    public String getRewardresult() {
        return rewardresult;
    }

    public void setRewardresult(String rewardresult) {
        this.rewardresult = rewardresult;
    }

}
