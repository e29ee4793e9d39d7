package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

import java.io.Serializable;

public class BuySongCallBack implements Serializable {

/**
 * Any key missing from the reply leaves its field null; nothing here supplies a default.
 */
@SerializedName("meta")
@Expose
private Meta meta;
@SerializedName("songname")
@Expose
private String songname;
@SerializedName("songtime")
@Expose
private String songtime;
@SerializedName("singer")
@Expose
private String singer;
@SerializedName("companyicon")
@Expose
private String companyicon;
@SerializedName("songid")
@Expose
private String songid;
@SerializedName("songlink")
@Expose
private String songlink;
/**
 * user_coin is a String here, so a JSON number 120 is stored as "120" and callers must parse it.
 */
@SerializedName("user_coin")
@Expose
private String userCoin;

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
* The songname
*/
public String getSongname() {
return songname;
}

/**
* 
* @param songname
* The songname
*/
public void setSongname(String songname) {
this.songname = songname;
}

/**
* 
* @return
* The songtime
*/
public String getSongtime() {
return songtime;
}

/**
* 
* @param songtime
* The songtime
*/
public void setSongtime(String songtime) {
this.songtime = songtime;
}

/**
* 
* @return
* The singer
*/
public String getSinger() {
return singer;
}

/**
* 
* @param singer
* The singer
*/
public void setSinger(String singer) {
this.singer = singer;
}

/**
* 
* @return
* The companyicon
*/
public String getCompanyicon() {
return companyicon;
}

/**
* 
* @param companyicon
* The companyicon
*/
public void setCompanyicon(String companyicon) {
this.companyicon = companyicon;
}

/**
* 
* @return
* The songid
*/
public String getSongid() {
return songid;
}

/**
* 
* @param songid
* The songid
*/
public void setSongid(String songid) {
this.songid = songid;
}

/**
* 
* @return
* The songlink
*/
public String getSonglink() {
return songlink;
}

/**
* 
* @param songlink
* The songlink
*/
public void setSonglink(String songlink) {
this.songlink = songlink;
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

}
