package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;
import com.belbetra.olegok.models.Top3list;

import java.util.ArrayList;
import java.util.List;

public class JudgeSubmitResultCallBack {

@SerializedName("meta")
@Expose
private Meta meta;
@SerializedName("current_judge_mark")
@Expose
private String currentJudgeMark;
@SerializedName("top3list")
@Expose
private List<Top3list> top3list = new ArrayList<Top3list>();
@SerializedName("user_coin")
@Expose
private Integer userCoin;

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
* The currentJudgeMark
*/
public String getCurrentJudgeMark() {
return currentJudgeMark;
}

/**
* 
* @param currentJudgeMark
* The current_judge_mark
*/
public void setCurrentJudgeMark(String currentJudgeMark) {
this.currentJudgeMark = currentJudgeMark;
}

/**
* 
* @return
* The top3list
*/
public List<Top3list> getTop3list() {
return top3list;
}

/**
* 
* @param top3list
* The top3list
*/
public void setTop3list(List<Top3list> top3list) {
this.top3list = top3list;
}

/**
* 
* @return
* The userCoin
*/
public Integer getUserCoin() {
return userCoin;
}

/**
* 
* @param userCoin
* The user_coin
*/
public void setUserCoin(Integer userCoin) {
this.userCoin = userCoin;
}

}
