/*
 * Refreshes the user's coin, diamond and judge-count balances from the server and shows them in
 * three caller-supplied TextViews. apiCallCheckJudgeCount reads the access token and username
 * stored by login, shows a progress dialog and queues the request. On a "RESP_OKAY" reply, the
 * three values are written back to the preferences, copied into static fields that other code can
 * read, and set on the views. Other replies mostly just dismiss the dialog.
 */
package com.belbetra.olegok.utilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.HeaderValueCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HeaderValueUpdate {

    Context context;
    TextView coin, diamond;
    TextView judgeCount;
    /**
     * These statics keep the last successful balances across instances. They start empty and
     * afterwards hold whatever the latest RESP_OKAY reply gave, including null.
     */
    public static String UserDiamond = "", UserCoin = "", UserJudgeCount = "", UserProfileImg = "";
    SharedPreferences preferences, pref;
    SharedPreferences.Editor prefEditor;


    /**
     * The parameters come in the order diamond, coin, judgeCount, which differs from the field
     * order, so callers must pass the views in that order.
     */
    public HeaderValueUpdate(Context context, TextView diamond, TextView coin, TextView judgeCount) {

        this.context = context;
        this.coin = coin;
        this.diamond = diamond;
        this.judgeCount = judgeCount;
    }

    /**
     * This creates a dialog, so it must be called on the UI thread with a context that can host a
     * dialog, such as an Activity.
     */
    public void apiCallCheckJudgeCount() {

        pref = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        // Missing values default to "", and the request is still sent with them.
        String accessToken = pref.getString(Const.ACCESS_TOKEN, "");
        String username = pref.getString(Const.USERNAME, "");

        final Dialog dialog = ProgressDialog.show(context,
                "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<HeaderValueCallBack> checkJudgeCountCallBackCall = api.checkjudgecount(accessToken, username);
        checkJudgeCountCallBackCall.enqueue(new Callback<HeaderValueCallBack>() {

            @Override
            public void onResponse(Call<HeaderValueCallBack> call, Response<HeaderValueCallBack> response) {

                // Dismissing first means the dialog closes on every response path, including the
                // 400 branch and the token-unauthorized branch.
                dialog.dismiss();

                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<HeaderValueCallBack> adapter = gson.getAdapter(HeaderValueCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            HeaderValueCallBack profileCallBack = adapter.fromJson(response.errorBody().string());
                            dialog.dismiss();

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    dialog.dismiss();

                    preferences = context.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                    prefEditor = preferences.edit();
                    prefEditor.putString(Const.USER_COIN, response.body().getUserCoin());
                    prefEditor.putString(Const.USER_DIAMOND, response.body().getUserDiamond());
                    prefEditor.putString(Const.USER_JUDGE_COUNT, response.body().getUserJudgeCount());
                    // commit() writes synchronously, so the new balances are stored before the
                    // views change.
                    prefEditor.commit();
                    HeaderValueUpdate.UserCoin = response.body().getUserCoin();
                    HeaderValueUpdate.UserDiamond = response.body().getUserDiamond();
                    HeaderValueUpdate.UserJudgeCount = response.body().getUserJudgeCount();

                    // The views change only when all three values are non-null. Otherwise they
                    // keep their old text, even though the preferences and the statics already
                    // hold the new, possibly null, values.
                    if (HeaderValueUpdate.UserCoin != null && HeaderValueUpdate.UserDiamond != null && HeaderValueUpdate.UserJudgeCount != null) {
                        coin.setText(UserCoin);
                        diamond.setText(UserDiamond);
                        judgeCount.setText(UserJudgeCount);
                    }
                } else {
                    // An "error" code with the message "user token Unauthorized" triggers no
                    // action of its own here.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                            && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {

                    } else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HeaderValueCallBack> call, Throwable t) {
                // On a network failure, the dialog is closed and the failure message is shown as a
                // toast; the views and stored values stay unchanged.
                dialog.dismiss();
                Toast.makeText(context, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
