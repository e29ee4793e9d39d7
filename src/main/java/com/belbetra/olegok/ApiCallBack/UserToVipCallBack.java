/*
 * Holds only the response's meta block, parsed by Gson as a UserUpgradeMeta, so callers read every
 * outcome through getMeta.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.UserUpgradeMeta;

public class UserToVipCallBack {

@SerializedName("meta")
@Expose
private UserUpgradeMeta meta;

/**
* 
* @return
* The meta
*/
public UserUpgradeMeta getMeta() {
return meta;
}

/**
* 
* @param meta
* The meta
*/
public void setMeta(UserUpgradeMeta meta) {
this.meta = meta;
}

}
