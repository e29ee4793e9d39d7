/*
 * Lets a logged-in user change their password and move to other screens from a bottom bar. A tap
 * on the confirm button runs validate. Only if every field passes does apiCall read the stored
 * access token and username, show a progress dialog and send the current and new password through
 * Retrofit. The reply leads to a success popup with cleared fields, a redirect to login, or a
 * toast with the server's message. The bottom-bar handlers depend on the static
 * LoginActivity.isLogin flag, which onResume also checks each time the screen returns.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.PasswordResetCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.ChangePasswordPopupDialog;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.ivBottomBarDown)
    @Nullable
    ImageView ivBottomBarDown;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.etCurrentPassword)
    TextView etCurrentPassword;
    @BindView(R.id.etNewPassword)
    TextView etNewPassword;
    @BindView(R.id.etConfirmPassword)
    TextView etConfirmPassword;
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    /**
     * Refilled from the USER_PROFILE preferences on each apiCall, so every request uses the token
     * and username stored at that moment.
     */
    SharedPreferences sharedPreferences;
    String access_token;
    String userName;
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because binding searches the content just set and every view
        // access below relies on the fields it fills.
        ButterKnife.bind(this);
        // Swaps the shared header from its image layout to the toolbar with a back arrow. It then
        // marks the profile tab as current in pink and sets the other tabs to white.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pw, 0, 0, 0);
        tvLabelNm.setText("  更改密碼");
        ivBack.setVisibility(View.VISIBLE);
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
    }

    @Override
    protected void onResume() {
        // Checked on every resume, not only at creation, so returning to this screen after the
        // static flag has been cleared still triggers the login redirect.
        if(!LoginActivity.isLogin){
            new Functions(this).redirectLogin();
        }
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up action as handled; finish removes this screen and shows
        // whatever is beneath it.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed() {
        // The on-screen back arrow takes the same path as toolbar up and just finishes the
        // activity.
        onSupportNavigateUp();
    }


    @OnClick(R.id.etConfirmButton)
    public void doChangePassword() {
        // No request is sent and no dialog shown unless validate passes. On failure validate has
        // already put the error on one field.
        if (validate()) {
            apiCall();
        }
    }

    public void apiCall() {
        // Missing preferences fall back to an empty string, so the request is still sent with an
        // empty token or username.
        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", 0);
        access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
        final Dialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();
        // The confirm field is not sent; it is only compared locally in validate. Retrofit on
        // Android delivers enqueue callbacks on the main thread, so the callback below can touch
        // views and show dialogs directly.
        API api = App.retrofit.create(API.class);
        Call<PasswordResetCallBack> passwordResetCallBackCall = api.passwordReset(access_token, userName,
                etCurrentPassword.getText().toString(), etNewPassword.getText().toString());
        passwordResetCallBackCall.enqueue(new Callback<PasswordResetCallBack>() {
            @Override
            public void onResponse(Call<PasswordResetCallBack> call, Response<PasswordResetCallBack> response) {

                // The dialog is closed before the reply is inspected, so it is gone after every
                // branch below, including those that only log.
                dialog.dismiss();
                // A 400 reply carries its meta in the error body, which is parsed with Gson into
                // the same type. A RESP_OKAY code there is handled as success, just like one in a
                // normal body. Every other status with a body is read from response.body().
                if(response.code() == 400){
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<PasswordResetCallBack> adapter = gson.getAdapter(PasswordResetCallBack.class);
                    try {
                        // A 400 without an error body does nothing beyond the dismissal above. An
                        // IOException while reading the error body is only printed, and the user
                        // sees no message.
                        if (response.errorBody() != null) {
                            PasswordResetCallBack errorResult = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe",errorResult.getMeta().getCode());
                            if (errorResult.getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                                dialog.dismiss();
                                // Success resets the form: all three fields are emptied and focus
                                // returns to the current password, ready for another change.
                                ChangePasswordPopupDialog changePasswordPopupDialog = new ChangePasswordPopupDialog();
                                changePasswordPopupDialog.show(getSupportFragmentManager(), "changePassDialog");
                                Log.d("TAG", "Song Details Response" + response.code());
                                etCurrentPassword.setText("");
                                etNewPassword.setText("");
                                etConfirmPassword.setText("");
                                etCurrentPassword.requestFocus();
                            }
                            else {
                                dialog.dismiss();
                                Log.d("TAG", "Change Password Response else part : " + response.code());
                                Toast.makeText(ChangePasswordActivity.this, errorResult.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                else if (response.body() == null) {
                    // Reached for statuses other than 400 whose body is null. Retrofit leaves body
                    // null for any non-2xx reply, so errors such as a 500 are only logged and
                    // nothing is shown.
                    Log.d("TAG", "Change Password Response without body : " + response.code());
                }
                else  if(response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")){
                    dialog.dismiss();
                    ChangePasswordPopupDialog changePasswordPopupDialog = new ChangePasswordPopupDialog();
                    changePasswordPopupDialog.show(getSupportFragmentManager(), "changePassDialog");
                    Log.d("TAG", "Change Password Response" + response.code());
                    etCurrentPassword.setText("");
                    etNewPassword.setText("");
                    etConfirmPassword.setText("");
                    etCurrentPassword.requestFocus();
                } else if(response.body().getMeta().getCode().equalsIgnoreCase("error") &&
                        response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")){
                    // Only code "error" paired with the message "user token Unauthorized"
                    // (ignoring case) leads to login. Any other error code or message falls
                    // through to the toast below.
                    new Functions(ChangePasswordActivity.this).redirectLogin();
                }
                else {
                    dialog.dismiss();
                    Toast.makeText(ChangePasswordActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<PasswordResetCallBack> call, Throwable t) {
                // Transport or parsing failures only close the dialog; the fields keep what was
                // typed and no message appears.
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one field gets focus
     * and an error. A field is empty only with zero characters, so one holding just spaces passes.
     * The match test is case-sensitive: new "Abc1" with confirm "abc1" fails with "password not
     * match!".
     */
    private boolean validate() {
        boolean valid = true;

        if (etCurrentPassword.getText().toString().equalsIgnoreCase("")) {
            etCurrentPassword.requestFocus();
            etCurrentPassword.setError("please fill the blank!");
            valid = false;
        } else if (etNewPassword.getText().toString().equalsIgnoreCase("")) {
            etNewPassword.requestFocus();
            etNewPassword.setError("please fill the blank!");
            valid = false;
        } else if (etConfirmPassword.getText().toString().equalsIgnoreCase("")) {
            etConfirmPassword.requestFocus();
            etConfirmPassword.setError("please fill the blank!");
            valid = false;
        }
        else if(!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())){
            etConfirmPassword.requestFocus();
            etConfirmPassword.setError("password not match!");
            valid = false;
        }
        return valid;
    }



    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        // Each bottom-bar handler does nothing unless the static LoginActivity.isLogin flag is
        // set. When it is set, the handler recolors the tab icons to mark its target, starts that
        // screen and finishes this one, so back from the new screen does not return here.
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(ChangePasswordActivity.this,ChatActivity.class);
            startActivity(i);
           finish();
        }

    }
    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(ChangePasswordActivity.this,ProfilePersonalFavouriteActivity.class);
            startActivity(i);
           finish();
        }
    }
    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            Intent i = new Intent(ChangePasswordActivity.this,MainActivity.class);
            startActivity(i);
           finish();
        }
    }

    @OnClick(R.id.ivBottomBarRecording)
    public void clickedOnRecording() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_white);
            Intent i = new Intent(ChangePasswordActivity.this,RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, this one also opens when only RegisterActivity.isLogin is set.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            // ivBottomBarDown is non-null here, since this handler fires only from a click on that
            // view, which exists only when binding found it.
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);
            Intent i = new Intent(ChangePasswordActivity.this,ProfilePersonalDownloadActivityCopy.class);
            startActivity(i);
            finish();
        }
    }
  @Optional
    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarRecording.setImageResource(R.drawable.ic_sing_pink);
            Intent i = new Intent(ChangePasswordActivity.this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
          finish();
        }
    }
}
