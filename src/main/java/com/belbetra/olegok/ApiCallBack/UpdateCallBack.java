package com.belbetra.olegok.ApiCallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCallBack {

    /**
     * This reply has no meta: result carries the status (200 or 400).
     */
    @SerializedName("result")
    @Expose
    private Integer result;
    /**
     * msg is a number, shown as text.
     */
    @SerializedName("msg")
    @Expose
    private Integer msg;

    public Integer getResult() {
        return result;
    }

    public Integer getMsg() {
        return msg;
    }
}
