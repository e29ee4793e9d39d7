/*
 * Gson maps a response onto this class: a meta key typed as MetaForJudgeMatchJoin, and a user_coin
 * number.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Matchlist;
import com.belbetra.olegok.models.MetaForJudgeMatchJoin;

import java.io.Serializable;
import java.util.ArrayList;

public class JudgeMatchJoinCallBack implements Serializable {

@SerializedName("meta")
@Expose
private MetaForJudgeMatchJoin meta;
/**
 * Boxed Integer, so a missing user_coin leaves null, and unboxing getUserCoin into an int then
 * throws NullPointerException.
 */
@SerializedName("user_coin")
@Expose
private Integer userCoin;


    public MetaForJudgeMatchJoin getMeta() {
        return meta;
    }

    public void setMeta(MetaForJudgeMatchJoin meta) {
        this.meta = meta;
    }

public Integer getUserCoin() {
return userCoin;
}


public void setUserCoin(Integer userCoin) {
this.userCoin = userCoin;
}

}
