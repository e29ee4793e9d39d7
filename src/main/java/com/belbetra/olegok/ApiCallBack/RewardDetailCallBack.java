package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

/**
 * This class holds the RewardCallback keys plus reward_quota and reward_result. Keys must match
 * the JSON, while field names may change.
 */
public class RewardDetailCallBack {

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
/**
 * reward_quota is a String, so a JSON number 20 becomes "20". It is null when the key is absent.
 */
@SerializedName("reward_quota")
@Expose
private String rewardQuota;
@SerializedName("reward_type")
@Expose
private String rewardType;
/**
 * The diamond count likewise stays a String and needs parsing before any arithmetic.
 */
@SerializedName("reward_diamond")
@Expose
private String rewardDiamond;
/**
 * reward_cdate and reward_edate stay raw Strings; nothing here checks their format or their order.
 */
@SerializedName("reward_cdate")
@Expose
private String rewardCdate;
@SerializedName("reward_edate")
@Expose
private String rewardEdate;
/**
 * reward_result is null whenever the reply lacks it.
 */
@SerializedName("reward_result")
@Expose
private String rewardResult;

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
* The rewardQuota
*/
public String getRewardQuota() {
return rewardQuota;
}

/**
* 
* @param rewardQuota
* The reward_quota
*/
public void setRewardQuota(String rewardQuota) {
this.rewardQuota = rewardQuota;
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

/**
* 
* @return
* The rewardResult
*/
public String getRewardResult() {
return rewardResult;
}

/**
* 
* @param rewardResult
* The reward_result
*/
public void setRewardResult(String rewardResult) {
this.rewardResult = rewardResult;
}

}
