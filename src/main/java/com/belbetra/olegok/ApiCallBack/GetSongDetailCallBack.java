package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbetra.olegok.models.Meta;

/**
 * Song detail reply. Keys must match the JSON exactly, while field names may change. Any key
 * missing from the reply leaves its field null.
 */
public class GetSongDetailCallBack {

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
@SerializedName("rate")
@Expose
private Integer rate;
/**
 * Marks, diamond and costs are Strings, so a JSON number 80 is kept as "80" and must be parsed by
 * callers.
 */
@SerializedName("totalmark")
@Expose
private String totalmark;
@SerializedName("singermark")
@Expose
private String singermark;
@SerializedName("diamond")
@Expose
private String diamond;
@SerializedName("username")
@Expose
private String username;
/**
 * uldate, like the dates below, stays an unparsed String.
 */
@SerializedName("uldate")
@Expose
private String uldate;
@SerializedName("location")
@Expose
private String location;
@SerializedName("userimg")
@Expose
private String userimg;

@SerializedName("favorite")
@Expose
private String favorite;
/**
 * The JSON key is upper-case "VIP", while the field and its accessors use vIP and getVIP.
 */
@SerializedName("VIP")
@Expose
private String vIP;

    @SerializedName("promotestatus")
    @Expose
    private String promotestatus;

    /**
     * The key is spelled "deleystatus", unlike "delaycost" below; each must match the reply
     * exactly.
     */
    @SerializedName("deleystatus")
    @Expose
    private String deleystatus;


    @SerializedName("promotioncost")
    @Expose
    private String promotioncost;

    @SerializedName("delaycost")
    @Expose
    private String delaycost;

    /**
     * These dates are raw Strings; nothing here parses them or checks their format.
     */
    @SerializedName("promote_date")
    @Expose
    private String promote_date;

    @SerializedName("deactive_date")
    @Expose
    private String deactive_date;

/**
 * Gson uses this no-arg constructor, so every field starts null until the JSON sets it.
 */
public GetSongDetailCallBack() {
}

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
* The rate
*/
public Integer getRate() {
return rate;
}

/**
* 
* @param rate
* The rate
*/
public void setRate(Integer rate) {
this.rate = rate;
}

/**
* 
* @return
* The totalmark
*/
public String getTotalmark() {
return totalmark;
}

/**
* 
* @param totalmark
* The totalmark
*/
public void setTotalmark(String totalmark) {
this.totalmark = totalmark;
}

/**
* 
* @return
* The singermark
*/
public String getSingermark() {
return singermark;
}

/**
* 
* @param singermark
* The singermark
*/
public void setSingermark(String singermark) {
this.singermark = singermark;
}

/**
* 
* @return
* The diamond
*/
public String getDiamond() {
return diamond;
}

/**
* 
* @param diamond
* The diamond
*/
public void setDiamond(String diamond) {
this.diamond = diamond;
}

/**
* 
* @return
* The username
*/
public String getUsername() {
return username;
}

/**
* 
* @param username
* The username
*/
public void setUsername(String username) {
this.username = username;
}

/**
* 
* @return
* The uldate
*/
public String getUldate() {
return uldate;
}

/**
* 
* @param uldate
* The uldate
*/
public void setUldate(String uldate) {
this.uldate = uldate;
}

/**
* 
* @return
* The location
*/
public String getLocation() {
return location;
}

/**
* 
* @param location
* The location
*/
public void setLocation(String location) {
this.location = location;
}

/**
* 
* @return
* The userimg
*/
public String getUserimg() {
return userimg;
}

/**
* 
* @param userimg
* The userimg
*/
public void setUserimg(String userimg) {
this.userimg = userimg;
}

/**
* 
* @return
* The favorite
*/
public String getFavorite() {
return favorite;
}

/**
* 
* @param favorite
* The favorite
*/
public void setFavorite(String favorite) {
this.favorite = favorite;
}

/**
* 
* @return
* The vIP
*/
public String getVIP() {
return vIP;
}

/**
* 
* @param vIP
* The VIP
*/
public void setVIP(String vIP) {
this.vIP = vIP;
}

    public String getPromotestatus() {
        return promotestatus;
    }

    public void setPromotestatus(String promotestatus) {
        this.promotestatus = promotestatus;
    }

    public String getDeleystatus() {
        return deleystatus;
    }

    public void setDeleystatus(String deleystatus) {
        this.deleystatus = deleystatus;
    }

    public String getPromotioncost() {
        return promotioncost;
    }

    public void setPromotioncost(String promotioncost) {
        this.promotioncost = promotioncost;
    }

    public String getDelaycost() {
        return delaycost;
    }

    public void setDelaycost(String delaycost) {
        this.delaycost = delaycost;
    }
    public String getPromote_date() {
        return promote_date;
    }

    public void setPromote_date(String promote_date) {
        this.promote_date = promote_date;
    }

    public String getDeactive_date() {
        return deactive_date;
    }

    public void setDeactive_date(String deactive_date) {
        this.deactive_date = deactive_date;
    }
}
