/*
 * Wraps a single JoinChatMeta block parsed from the response's meta key. With no other fields,
 * every result arrives through getMeta.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.JoinChatMeta;

public class JoinPChatCallBack {

@SerializedName("meta")
@Expose
private JoinChatMeta meta;

/**
* 
* @return
* The meta
*/
public JoinChatMeta getMeta() {
return meta;
}

/**
* 
* @param meta
* The meta
*/
public void setMeta(JoinChatMeta meta) {
this.meta = meta;
}

}
