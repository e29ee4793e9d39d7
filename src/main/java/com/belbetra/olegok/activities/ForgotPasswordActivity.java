/*
 * Lets a user request a password reset by email. onCreate sets the toolbar, shows the back arrow
 * and title, and reads the stored access token; the send button calls forgetPassword, which posts
 * the typed address through the shared Retrofit instance while a progress dialog covers the
 * screen. The asynchronous reply decides what the user sees: for 400 or 401 a toast with the
 * server message; for 200 a success dialog, an inline red message or a toast, depending on the
 * meta code; and a toast on network failure.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.ForgetPasswordCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.ForgotPasswordSuccessPopupDialog;
import com.belbetra.olegok.utilities.Const;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.tvMessage)
    TextView tvErrorMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etEmail)
    EditText etEmail;
    SharedPreferences sharedPreferences;
    String userName, access_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // The custom title bar is set up only when setSupportActionBar actually produced an action
        // bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Log.d("TAG", "onCreate: ");
            loginToolbarLayout.setVisibility(View.VISIBLE);
            tvLabelNm.setText("忘記密碼");
            ivBack.setVisibility(View.VISIBLE);
        }

        // Reads the token from the private "USER_PROFILE" preferences; when nothing is stored, the
        // default passed here is returned.
        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }

    @OnClick(R.id.btnSendEmail)
    public void forgget() {
        forgetPassword();
    }


    public void forgetPassword() {
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        API api = App.retrofit.create(API.class);
        Call<ForgetPasswordCallBack> getForgetPasswordCallBack = api.forgetPassword(etEmail.getText().toString());
        // enqueue runs the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so views, toasts and dialogs may be touched there.
        getForgetPasswordCallBack.enqueue(new Callback<ForgetPasswordCallBack>() {
            @Override
            public void onResponse(Call<ForgetPasswordCallBack> call, Response<ForgetPasswordCallBack> response) {
                Log.d("TAG", "Login Response" + new Gson().toJson(response));
                // The dialog closes before any branch, so codes other than 200, 400 and 401 just
                // close it with no message.
                dialog.dismiss();
                if (response.code() == 400 || response.code() == 401) {
                    Gson gson = new Gson();
                    // 400 and 401 replies carry their JSON in the error body, which is parsed into
                    // the same ForgetPasswordCallBack type as a success body to reach its meta
                    // message.
                    TypeAdapter<ForgetPasswordCallBack> adapter = gson.getAdapter(ForgetPasswordCallBack.class);
                    ForgetPasswordCallBack f;
                    try {
                        if (response.errorBody() != null) {
                            // string() consumes the error body, so it can be read only once; a
                            // null parse result or missing meta falls back to a plain "error"
                            // toast, and a null error body shows nothing.
                            f = adapter.fromJson(response.errorBody().string());
                            if (f != null && f.getMeta() != null) {
                                Toast.makeText(ForgotPasswordActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, "error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ForgotPasswordActivity.this, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                } else if (response.code() == 200) {
                    Log.d("TAG", "Login Response" + new Gson().toJson(response));

                    // Codes compare case-insensitively: "RESP_OKAY" toasts the message and opens
                    // the success dialog, "error" writes a fixed message in red into tvMessage,
                    // and any other code toasts the server message.
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                        Toast.makeText(ForgotPasswordActivity.this, "" + response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        ForgotPasswordSuccessPopupDialog forgotPasswordSuccessPopupDialog = new ForgotPasswordSuccessPopupDialog();
                        // The tag "ForgetPasswordDialog" identifies this dialog fragment in the
                        // activity's fragment manager.
                        forgotPasswordSuccessPopupDialog.show(getSupportFragmentManager(), "ForgetPasswordDialog");
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        tvErrorMsg.setText("你將會收到 Email 重置密碼");
                        tvErrorMsg.setTextColor(Color.RED);
                    } else {
                        Toast.makeText(ForgotPasswordActivity.this, "" + response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ForgetPasswordCallBack> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                Toast.makeText(ForgotPasswordActivity.this, "error" + t.getMessage(), Toast.LENGTH_SHORT).show();

                dialog.dismiss();

            }


        });
    }


}
