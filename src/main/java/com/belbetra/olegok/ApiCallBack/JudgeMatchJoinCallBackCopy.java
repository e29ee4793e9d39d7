/*
 * Has the same shape as JudgeMatchJoinCallBack: meta typed as MetaForJudgeMatchJoin and user_coin
 * as an Integer, each bound by @SerializedName.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.MetaForJudgeMatchJoin;

import java.io.Serializable;

public class JudgeMatchJoinCallBackCopy implements Serializable {

@SerializedName("meta")
@Expose
private MetaForJudgeMatchJoin meta;
@SerializedName("user_coin")
@Expose
private Integer userCoin;


    public MetaForJudgeMatchJoin getMeta() {
        return meta;
    }

    public void setMeta(MetaForJudgeMatchJoin meta) {
        this.meta = meta;
    }

/**
 * Returns null when the response carried no user_coin, since the field is a boxed Integer.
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
