/*
 * Builds one shared Retrofit client with Gson parsing at the base URL taken from Const.
 */
package com.belbetra.olegok;

import com.belbetra.olegok.utilities.Const;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App {

    public static String base_URL = Const.base_URL1;

    /**
     * This client is built when App first loads, so reassigning base_URL afterwards leaves its URL
     * unchanged.
     */
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(base_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}
