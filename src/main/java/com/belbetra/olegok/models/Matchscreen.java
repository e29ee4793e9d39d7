/*
 * Wraps one matchimg string read from JSON; Matchlist keeps a list of these, and being
 * Serializable lets them serialize with it.
 */
package com.belbetra.olegok.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Matchscreen implements Serializable {

    @SerializedName("matchimg")
    @Expose
    private String matchimg;

    public String getMatchimg() {
        return matchimg;
    }

    public void setMatchimg(String matchimg) {
        this.matchimg = matchimg;
    }

}
