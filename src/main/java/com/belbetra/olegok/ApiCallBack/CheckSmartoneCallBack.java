/*
 * Four public string fields, read and written directly without accessors.
 */
package com.belbetra.olegok.ApiCallBack;

public class CheckSmartoneCallBack {

    public String status;
    public String smartone_id;
    public String email;
    public String subscription_status;

}
