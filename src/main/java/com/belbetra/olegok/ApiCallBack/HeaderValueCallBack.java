package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

/**
 * Same keys and types as CheckJudgeCountCallBack; keep the two in step if the reply changes.
 */
public class HeaderValueCallBack {

@SerializedName("meta")
@Expose
private Meta meta;
/**
 * All values are Strings, so a JSON number 12 is stored as "12". A missing key leaves null, so
 * parse with a null check.
 */
@SerializedName("user_diamond")
@Expose
private String userDiamond;
@SerializedName("user_coin")
@Expose
private String userCoin;
@SerializedName("user_judge_count")
@Expose
private String userJudgeCount;
@SerializedName("user_upload_count")
@Expose
private String userUploadCount;
@SerializedName("user_level")
@Expose
private String userLevel;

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
* The userCoin
*/
public String getUserCoin() {
return userCoin;
}

/**
* 
* @param userCoin
* The user_coin
*/
public void setUserCoin(String userCoin) {
this.userCoin = userCoin;
}

/**
* 
* @return
* The userJudgeCount
*/
public String getUserJudgeCount() {
return userJudgeCount;
}

/**
* 
* @param userJudgeCount
* The user_judge_count
*/
public void setUserJudgeCount(String userJudgeCount) {
this.userJudgeCount = userJudgeCount;
}

/**
* 
* @return
* The userUploadCount
*/
public String getUserUploadCount() {
return userUploadCount;
}

/**
* 
* @param userUploadCount
* The user_upload_count
*/
public void setUserUploadCount(String userUploadCount) {
this.userUploadCount = userUploadCount;
}

/**
* 
* @return
* The userLevel
*/
public String getUserLevel() {
return userLevel;
}

/**
* 
* @param userLevel
* The user_level
*/
public void setUserLevel(String userLevel) {
this.userLevel = userLevel;
}

}
