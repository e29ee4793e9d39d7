/*
 * Gson maps a chat-room message response onto this class: a meta block, a list of Messagelist
 * entries and a chatroom_quota string, each matched to its JSON key by @SerializedName. Because
 * the class is Serializable, an instance can be passed whole as long as Meta and Messagelist are
 * serializable too.
 */
package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Messagelist;
import com.belbetra.olegok.models.Meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetChatRoomMessageListCallBack implements Serializable {

@SerializedName("meta")
@Expose
private Meta meta;
/**
 * Empty by default, so a response without this key leaves an empty list here, not null.
 */
@SerializedName("messagelist")
@Expose
private List<Messagelist> messagelist = new ArrayList<Messagelist>();
@SerializedName("chatroom_quota")
@Expose
private String chatroomQuota;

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
* The messagelist
*/
public List<Messagelist> getMessagelist() {
return messagelist;
}

/**
* 
* @param messagelist
* The messagelist
*/
public void setMessagelist(List<Messagelist> messagelist) {
this.messagelist = messagelist;
}

/**
* 
* @return
* The chatroomQuota
*/
public String getChatroomQuota() {
return chatroomQuota;
}

/**
* 
* @param chatroomQuota
* The chatroom_quota
*/
public void setChatroomQuota(String chatroomQuota) {
this.chatroomQuota = chatroomQuota;
}

}
