/*
 * Sends a refreshed push token, together with the user's access token, to the backend and only
 * logs the result. doInBackground just queues the Retrofit call and returns at once, so the task
 * finishes before the reply arrives. Nothing is retried or reported back to the caller.
 */
package com.belbetra.olegok.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.belbetra.olegok.ApiCallBack.UpdatePushTokenCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePushTokenTask extends AsyncTask<String, String, String> {

    private String accessToken;
    private String refreshedPushToken;

    public UpdatePushTokenTask(String accessToken, String refreshedPushToken) {
        this.accessToken = accessToken;
        this.refreshedPushToken = refreshedPushToken;
    }

    @Override
    protected String doInBackground(String... f_url){
        // The try covers only errors thrown while building or enqueuing the call; failures of the
        // request itself arrive in onFailure.
        try {
            API api = App.retrofit.create(API.class);
            Call<UpdatePushTokenCallBack> updatePushTokenCallBackCall = api.updatePushToken(accessToken, refreshedPushToken);
            updatePushTokenCallBackCall.enqueue(new Callback<UpdatePushTokenCallBack>() {

                @Override
                public void onResponse(Call<UpdatePushTokenCallBack> call, Response<UpdatePushTokenCallBack> response) {
                    Log.d("UpdatePushTokenTask", "UpdatePushTokenTask Response" + new Gson().toJson(response));
                }

                @Override
                public void onFailure(Call<UpdatePushTokenCallBack> call, Throwable t) {
                    Log.w("UpdatePushTokenTask", "UpdatePushTokenTask onFailure", t);
                }
            });
        } catch (Exception e) {
            Log.w("UpdatePushTokenTask", "UpdatePushTokenTask exception", e);
        }

        return null;
    }

}
