/*
 * Signs a user in against the backend on a background thread while a progress dialog covers the
 * screen. onPreExecute shows the dialog. doInBackground queues the Retrofit login call and parks
 * the worker thread on a latch until one of its callbacks fires, and onPostExecute then dismisses
 * the dialog. On a "RESP_OKAY" reply, the token, profile and balances go into the "USER_PROFILE"
 * preferences, a per-user video-quality row is written, and the app moves to MainActivity, closing
 * the rest of the task. Any other outcome ends in a toast.
 */
package com.belbetra.olegok.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.LoginCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.activities.LoginActivity;
import com.belbetra.olegok.activities.MainActivity;
import com.belbetra.olegok.db.DatabaseHelper;
import com.belbetra.olegok.utilities.Const;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTask extends AsyncTask<String, String, String> {

    private static final String TAG = "LoginTask";
    /**
     * The activity supplies the dialog window, the toasts, the preferences and the database
     * context, and it is finished on success, so it must stay alive until the call returns.
     */
    private AppCompatActivity activity;
    private Dialog dialog;
    private String email,password,smartone_id;

    /**
     * smartone_id is passed unchanged as the third login field. The platform string "android" and
     * the current push token are added later, in doInBackground.
     */
    public LoginTask(AppCompatActivity activity, String email, String password, String smartone_id) {
        this.activity= activity;
        this.email= email;
        this.password= password;
        Log.d(TAG, "LoginTask: "+email);
        this.smartone_id= smartone_id;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here on the UI thread and is the same object dismissed in
        // onPostExecute, so it stays up for the whole login call.
        dialog = ProgressDialog.show(activity,
                "", "Please Wait");
        dialog.show();
    }

    @Override
    protected String doInBackground(String... f_url)  {
        API api = App.retrofit.create(API.class);
        Call<LoginCallBack> loginCallBackCall = api.login(email, password,smartone_id,"android", FirebaseInstanceId.getInstance().getToken());
        // A latch with count 1 turns the asynchronous enqueue into a blocking wait. Each callback
        // counts it down once, so await returns after exactly one of them runs.
        final CountDownLatch latch = new CountDownLatch(1);
        loginCallBackCall.enqueue(new Callback<LoginCallBack>() {

            @Override
            public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                // Retrofit delivers these callbacks on the Android main thread. onPostExecute is
                // posted to that same thread, so it runs only after this callback has finished.
                latch.countDown();
                Log.d("TAG", "Login Response" + new Gson().toJson(response));

                // A 400 reply carries its LoginCallBack JSON in the error body rather than in
                // body(), so it is parsed by hand with Gson's adapter and its meta message is
                // shown.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<LoginCallBack> adapter = gson.getAdapter(LoginCallBack.class);
                    try {
                        if (response.errorBody() != null) {
                            LoginCallBack loginCallBack = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", loginCallBack.getMeta().getCode());
                            Toast.makeText(activity, loginCallBack.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Toast.makeText(activity, "Failed : " + response.code(), Toast.LENGTH_SHORT).show();
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    Log.d("TAG", "Login Response" + new Gson().toJson(response));
                    Toast.makeText(activity, "Login Successfully", Toast.LENGTH_SHORT).show();
                    // apply() writes these entries to disk asynchronously, but reads through the
                    // same SharedPreferences see them at once.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Const.ACCESS_TOKEN, response.body().getData().getAccessToken());
                    editor.putBoolean(Const.isLoginOnce, true);
                    editor.putString(Const.USERNAME, response.body().getData().getUsername());
                    editor.putString(Const.USEREMAIL, response.body().getData().getEmail());
                    Const.PAID_SONG_ID_USER= response.body().getData().getUsername();
                    editor.putString(Const.PAID_SONG_ID_USER, response.body().getData().getUsername());
                    editor.putString(Const.USER_PROFILE_IMG, response.body().getData().getProfilePicture());
                    editor.putString(Const.USER_LEVEL, response.body().getData().getUserlevel());
                    editor.putBoolean(Const.IS_LOGGEDIN, true);
                    editor.apply();

                    Log.d("pref","USER NAMe"+Const.PAID_SONG_ID_USER);
                    Log.d("TAG", "onResponse: "+response.body().getData().getProfilePicture());

                    LoginActivity.isLogin=true;

                    Intent intent = new Intent(activity, MainActivity.class);

                    DatabaseHelper db= new DatabaseHelper(activity);
                    db.setVideoQuality(response.body().getData().getUsername(),false);

                    // The coin, diamond and judge-count keys written here are the same ones
                    // HeaderValueUpdate refreshes later.
                    SharedPreferences preferences=activity.getSharedPreferences("USER_PROFILE",Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefEditor=preferences.edit();
                    prefEditor.putString(Const.USER_COIN,response.body().getData().getUserCoin());
                    prefEditor.putString(Const.USER_DIAMOND,response.body().getData().getUserDiamond());
                    prefEditor.putString(Const.USER_JUDGE_COUNT,response.body().getData().getUserJudgeCount());
                    prefEditor.apply();

                    Log.d("TAGG", "onResponse: "+preferences.getString(Const.USER_COIN,"00"));

                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.bottom_out, R.anim.bottom_in);
                    // finishAffinity closes every activity below this one in the task, so pressing
                    // back in MainActivity does not return to the login screen.
                    ActivityCompat.finishAffinity(activity);
                    activity.finish();

                } else {
                    Toast.makeText(activity, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCallBack> call, Throwable t) {
                // Network or conversion failures land here. The latch is released first, so the
                // dialog still closes after the toast.
                latch.countDown();
                Toast.makeText(activity, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the interrupt flag is restored and the task returns null
            // the same way, so onPostExecute still dismisses the dialog.
            Thread.currentThread().interrupt();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String file_url) {
        // This runs exactly once per execution, whichever callback released the latch.
        dialog.dismiss();
    }

}
