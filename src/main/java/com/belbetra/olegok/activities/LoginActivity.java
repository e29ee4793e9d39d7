/*
 * Login screen that offers an email-and-password login and a Smartone subscription login. Email
 * login checks the network, validates both fields and hands them to LoginTask. Smartone login asks
 * the server about a Smartone id through Retrofit and branches on the returned status. It may open
 * SmartoneLoginActiviy or RegisterActivity, or log in directly. When a screen started with
 * LOGIN_REQUEST returns OK, onActivityResult repeats the check with the returned id. Pressing back
 * closes this screen together with the other activities beneath it in the task.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belbetra.olegok.ApiCallBack.CheckSmartoneCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.tasks.LoginTask;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    public static boolean isLogin = false;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRegister)
    TextView tvRegister;

    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports an app activation event to Facebook app events each time this screen is created.
        AppEventsLogger.activateApp(this);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The toolbar row and back icon are shown only when the toolbar was installed as the
        // action bar.
        if (ab != null) {
            Log.d("TAG", "onCreate: ");
            loginToolbarLayout.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
        }
        FirebaseInstanceId.getInstance().getToken();
        // Prefills the email from the "USER_PROFILE" preferences; an empty default means nothing
        // was saved, so the field is left as it is.
        SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", 0);
        String emailString = sharedPreferences.getString(Const.USEREMAIL, "");
        if (!emailString.equals("")) {
            etEmail.setText(emailString);
        }

        Log.d("fcmToken", "onCreate: fcm token : " + FirebaseInstanceId.getInstance().getToken());
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that up navigation was handled.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing the affinity also closes the activities beneath this one in the task, so back
        // leaves the app instead of returning to an earlier screen.
        ActivityCompat.finishAffinity(this);
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    @OnClick(R.id.tvRegister)
    public void registerEvent() {
        // The "fbLogin" extra value "simple" is what RegisterActivity receives for a plain
        // registration.
        startActivity(new Intent(this, RegisterActivity.class).putExtra("fbLogin", "simple"));
    }

    @OnClick(R.id.btnTelcoLogin)
    public void TelcoLogin() {
        // Starts the check with no Smartone id; an id is passed in only when onActivityResult
        // repeats the check.
        checkSmrtoneUser(null);
    }

    private void checkSmrtoneUser(String smartone_id) {

        // ProgressDialog.show already displays the dialog; both callbacks dismiss it.
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<CheckSmartoneCallBack> checkSmartoneCallBackCall = api.checkSmartoneUser(smartone_id);
        checkSmartoneCallBackCall.enqueue(new Callback<CheckSmartoneCallBack>() {
            @Override
            public void onResponse(Call<CheckSmartoneCallBack> call, Response<CheckSmartoneCallBack> response) {
                dialog.dismiss();
                // A missing body or status ends the flow quietly once the dialog is dismissed.
                if (response.body() == null || response.body().status == null) {
                    return;
                }
                // Statuses compare case-insensitively. "undetermined" or "unsubscribed" opens the
                // Smartone login, "subscribed" opens registration with the id, and "user_exists"
                // logs in with email and id but no password. Any other status does nothing.
                if (response.body().status.equalsIgnoreCase("undetermined") || response.body().status.equalsIgnoreCase("unsubscribed")) {
                    startActivityForResult(new Intent(LoginActivity.this, SmartoneLoginActiviy.class), SmartoneLoginActiviy.LOGIN_REQUEST);
                } else if (response.body().status.equalsIgnoreCase("subscribed")) {
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("smartone_id", response.body().smartone_id);
                    startActivityForResult(intent, SmartoneLoginActiviy.LOGIN_REQUEST);
                } else if (response.body().status.equalsIgnoreCase("user_exists")){
                    callLoginApi(response.body().email,null,response.body().smartone_id);
                }
            }

            @Override
            public void onFailure(Call<CheckSmartoneCallBack> call, Throwable t) {
                dialog.dismiss();
                // Network or parsing failures only show a short toast with the error message.
                Toast.makeText(getApplicationContext(), "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * overridePendingTransition must come right after startActivity for the enter and exit
     * animations to apply to that transition.
     */
    public void setIntent(Context contx, Class activity, int enterAnim, int exitAnim) {
        Intent intent = new Intent(contx, activity);
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    @OnClick(R.id.tvForgotPass)
    public void goForgotPass() {
        setIntent(this, ForgotPasswordActivity.class, R.anim.bottom_in, R.anim.bottom_out);
    }

    @OnClick(R.id.btnLogin)
    public void doLogin() {
        // Without a network nothing happens and no message is shown.
        if (Functions.isNetworkAvailable(this)) {
            if (validate()) {
                callLoginApi(etEmail.getText().toString(), etPassword.getText().toString(),null);
            }
        }
    }


    public void callLoginApi(String email, String pass,String smt_id) {
        // Callers pass either a password or a Smartone id, with the other one null.
        new LoginTask(LoginActivity.this, email, pass,smt_id).execute();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result for LOGIN_REQUEST repeats the Smartone check with the "smt_id" extra from
        // the returned intent.
        if (requestCode == SmartoneLoginActiviy.LOGIN_REQUEST && resultCode == RESULT_OK) {
            String smartoneID = data.getStringExtra("smt_id");
            checkSmrtoneUser(smartoneID);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Only the first empty field is flagged, with email checked before password. The check is for
     * an empty string only, so whitespace passes.
     */
    private boolean validate() {
        boolean ret = true;
        if (etEmail.getText().toString().equalsIgnoreCase("")) {
            ret = false;
            etEmail.requestFocus();
            etEmail.setError("please fill the blank!");
        } else if (etPassword.getText().toString().equalsIgnoreCase("")) {
            ret = false;
            etPassword.requestFocus();
            etPassword.setError("please fill the blank!");
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
