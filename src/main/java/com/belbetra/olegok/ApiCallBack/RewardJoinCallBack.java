package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

public class RewardJoinCallBack {

@SerializedName("meta")
@Expose
private Meta meta;
/**
 * Both diamond values are Strings, so a JSON number 300 becomes "300". Each is null if its key is
 * missing.
 */
@SerializedName("user_diamond")
@Expose
private String userDiamond;
@SerializedName("reward_diamond")
@Expose
private String rewardDiamond;

/**
* 
* @return
* The meta
*/
public Meta getMeta() {
return meta;
}

/**
* 
* @param meta
* The meta
*/
public void setMeta(Meta meta) {
this.meta = meta;
}

/**
* 
* @return
* The userDiamond
*/
public String getUserDiamond() {
return userDiamond;
}

/**
* 
* @param userDiamond
* The user_diamond
*/
public void setUserDiamond(String userDiamond) {
this.userDiamond = userDiamond;
}

/**
* 
* @return
* The rewardDiamond
*/
public String getRewardDiamond() {
return rewardDiamond;
}

/**
* 
* @param rewardDiamond
* The reward_diamond
*/
public void setRewardDiamond(String rewardDiamond) {
this.rewardDiamond = rewardDiamond;
}

}
