package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

/**
 * Reward reply. RewardDetailCallBack shares these keys and adds reward_quota and reward_result, so
 * a key change belongs in both.
 */
public class RewardCallback {

/**
 * A key missing from the reply leaves its field null; no defaults are set.
 */
@SerializedName("meta")
@Expose
private Meta meta;
@SerializedName("reward_id")
@Expose
private String rewardId;
@SerializedName("reward_name")
@Expose
private String rewardName;
@SerializedName("reward_img")
@Expose
private String rewardImg;
@SerializedName("reward_desc")
@Expose
private String rewardDesc;
@SerializedName("reward_get")
@Expose
private String rewardGet;
@SerializedName("reward_type")
@Expose
private String rewardType;
/**
 * Every value, numeric or not, is a String, so a JSON number 50 in reward_diamond arrives as "50".
 * Callers parse it and handle null.
 */
@SerializedName("reward_diamond")
@Expose
private String rewardDiamond;
/**
 * reward_cdate and reward_edate stay unparsed Strings in whatever format the reply uses.
 */
@SerializedName("reward_cdate")
@Expose
private String rewardCdate;
@SerializedName("reward_edate")
@Expose
private String rewardEdate;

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
* The rewardId
*/
public String getRewardId() {
return rewardId;
}

/**
* 
* @param rewardId
* The reward_id
*/
public void setRewardId(String rewardId) {
this.rewardId = rewardId;
}

/**
* 
* @return
* The rewardName
*/
public String getRewardName() {
return rewardName;
}

/**
* 
* @param rewardName
* The reward_name
*/
public void setRewardName(String rewardName) {
this.rewardName = rewardName;
}

/**
* 
* @return
* The rewardImg
*/
public String getRewardImg() {
return rewardImg;
}

/**
* 
* @param rewardImg
* The reward_img
*/
public void setRewardImg(String rewardImg) {
this.rewardImg = rewardImg;
}

/**
* 
* @return
* The rewardDesc
*/
public String getRewardDesc() {
return rewardDesc;
}

/**
* 
* @param rewardDesc
* The reward_desc
*/
public void setRewardDesc(String rewardDesc) {
this.rewardDesc = rewardDesc;
}

/**
* 
* @return
* The rewardGet
*/
public String getRewardGet() {
return rewardGet;
}

/**
* 
* @param rewardGet
* The reward_get
*/
public void setRewardGet(String rewardGet) {
this.rewardGet = rewardGet;
}

/**
* 
* @return
* The rewardType
*/
public String getRewardType() {
return rewardType;
}

/**
* 
* @param rewardType
* The reward_type
*/
public void setRewardType(String rewardType) {
this.rewardType = rewardType;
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

/**
* 
* @return
* The rewardCdate
*/
public String getRewardCdate() {
return rewardCdate;
}

/**
* 
* @param rewardCdate
* The reward_cdate
*/
public void setRewardCdate(String rewardCdate) {
this.rewardCdate = rewardCdate;
}

/**
* 
* @return
* The rewardEdate
*/
public String getRewardEdate() {
return rewardEdate;
}

/**
* 
* @param rewardEdate
* The reward_edate
*/
public void setRewardEdate(String rewardEdate) {
this.rewardEdate = rewardEdate;
}

}
