/*
 * Shows and edits the signed-in user's personal profile: it fills the form from a
 * GetUserProfileCallBack passed in the launching intent, sends gender, age and phone to the update
 * API, and sends the privacy switch state to the setting API. onCreate binds the views, reads the
 * access token and username from the USER_PROFILE preferences and installs the spinner and switch
 * listeners. Both API calls run asynchronously through Retrofit while a progress dialog is shown
 * and report back with toasts. Bottom-bar taps replace this screen with another activity, and
 * leaving through back sets result code 5 for the caller.
 */
package com.belbetra.olegok.activities;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.GetUserProfileCallBack;
import com.belbetra.olegok.ApiCallBack.SettingCallBack;
import com.belbetra.olegok.ApiCallBack.UpdateCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ProfilePersonalInfoActivity extends AppCompatActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; the bottom-bar icons are recolored to mark the chosen
     * tab before navigating away.
     */
    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;
    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;
    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;
    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;
    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;
    @BindView(R.id.ivUpdateProfile)
    ImageView ivUpdateProfile;
    @BindView(R.id.ivChangePassword)
    ImageView ivChangePass;
    @BindView(R.id.scrollview)
    LockableScrollView scrollView;
    @BindView(R.id.info_username)
    TextView info_username;
    @BindView(R.id.info_phone_no)
    EditText info_phone_no;
    @BindView(R.id.info_email)
    TextView info_email;
    @BindView(R.id.info_password)
    TextView info_password;
    @BindView(R.id.info_age)
    EditText info_age;
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.info_country)
    TextView info_country;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.switchUserPrivacy)
    SwitchCompat switchUserPrivacy;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;
    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;
    /**
     * Profile passed under the "GetProfile" extra; when the launcher sends none it is null and the
     * form stays empty.
     */
    GetUserProfileCallBack callBack;
    /**
     * Filled by getPrefData; empty strings when the preferences hold no value.
     */
    private String accessToken = "";
    private String userName = "";

    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds needs API 17, which the TargetApi annotation
     * declares for this method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_info);
        ButterKnife.bind(this);

        // Hides the image header and shows the titled toolbar with its back arrow.
        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        tvLabelNm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_info,0,0,0);
        tvLabelNm.setText("  個人資料");
        ivBack.setVisibility(View.VISIBLE);

        // Tints profile pink and the other tabs white to mark this screen's tab.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        // Preferences are read before any listener is attached, so accessToken and userName are
        // ready for the first API call.
        getPrefData();
        getSpinnerVal();

        callBack = (GetUserProfileCallBack) getIntent().getSerializableExtra("GetProfile");

        if (callBack != null) {
            info_username.setText(callBack.getUsername());
            info_phone_no.setText(callBack.getPhone());
            info_email.setText(callBack.getEmail());

            // Any gender other than "male" (case ignored) selects spinner position 0 with the
            // female icon; position 1 is male, the same mapping updateProfile uses when sending.
            if (callBack.getGender().equalsIgnoreCase("male")) {
                spinner.setSelection(1);
                ivGender.setImageResource(R.drawable.ic_male_gray);
            } else {
                spinner.setSelection(0);
                ivGender.setImageResource(R.drawable.ic_female2);
            }

            // Concatenating with an empty string turns the age value into text for the EditText.
            info_age.setText("" + callBack.getAge());
            info_country.setText(callBack.getCountry());

            // "N" checks the switch and "Y" unchecks it; any other value leaves it as it is. The
            // change listener is attached only after this, so setting the starting state sends no
            // request.
            if (callBack.getUserPrivacy().equalsIgnoreCase("N")) {
                switchUserPrivacy.setChecked(true);
            } else if (callBack.getUserPrivacy().equalsIgnoreCase("Y")) {
                switchUserPrivacy.setChecked(false);
            }
        }
        switchUserPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle sends a request at once: checked sends "N", which the response
                // toast reports as a public profile, and unchecked sends "Y" for private.
                if (isChecked) {
                    apiCallSetting("N");
                } else if (!isChecked) {
                    apiCallSetting("Y");
                }
            }
        });
    }

    /**
     * Keeps the gender icon in step with the spinner: position 0 shows the female icon and any
     * other position the male one. The selected item's text is grayed on every selection,
     * including the one made from the loaded profile.
     */
    public void getSpinnerVal() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);

                if (position == 0) {
                    ivGender.setImageResource(R.drawable.ic_female2);
                } else {
                    ivGender.setImageResource(R.drawable.ic_male_gray);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reads the session from the private USER_PROFILE preferences; missing keys give empty
     * strings, which are then sent unchanged in the setting and update requests.
     */
    public void getPrefData() {
        sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        accessToken = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        userName = sharedPreferences.getString(Const.USERNAME, "");
    }

    /**
     * An empty age field stops here with a toast; otherwise spinner position 0 sends "female" and
     * any other position "male". Text that is not a number is caught later in
     * apiCallUpdateProfile.
     */
    @OnClick(R.id.ivUpdateProfile)
    public void updateProfile() {
        if (!info_age.getText().toString().equalsIgnoreCase("")) {
            int spin_pos = spinner.getSelectedItemPosition();

            if (spin_pos == 0) {
                apiCallUpdateProfile("female");
            } else {
                apiCallUpdateProfile("male");
            }
        } else {
            Toast.makeText(this, "Please Enter Value", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Redirects to login whenever the screen comes back while LoginActivity.isLogin is false; the
     * check runs before super.onResume.
     */
    @Override
    protected void onResume() {
        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(ProfilePersonalInfoActivity.this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    /**
     * Sets result code 5 and finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        goBackForResult();
        super.onBackPressed();
    }

    /**
     * The back arrow takes the same route as system back: result 5 for the caller, then the screen
     * closes.
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        goBackForResult();
        onSupportNavigateUp();
    }

    /**
     * The caller receives result code 5 with an empty intent; because this also finishes, any
     * caller of this method leaves the screen.
     */
    public void goBackForResult() {
        Intent intent = new Intent();
        setResult(5, intent);
        finish();
    }

    @OnClick(R.id.ivChangePassword)
    public void changePassword() {
        Intent i = new Intent(this, ChangePasswordActivity.class);
        startActivity(i);
    }

    /**
     * Each bottom-bar handler acts only while LoginActivity.isLogin is true: it tints the chosen
     * tab pink, starts the target activity and finishes this one, so this screen does not stay
     * behind it.
     */
    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {
        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            startActivity(new Intent(this, ChatActivity.class));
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

            startActivity(new Intent(this, ProfilePersonalFavouriteActivity.class));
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

            Intent i = new Intent(this, MainActivity.class);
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

            // Passes a fixed "Recording" extra with the intent.
            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);

            finish();
        }
    }

    /**
     * Runs only when the layout has ivBottomBarDown; unlike the other tabs it also accepts
     * RegisterActivity.isLogin as signed in.
     */
    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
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

            // Passes a fixed "Profile" extra with the intent.
            Intent i = new Intent(this, ProfileActivity.class);
            i.putExtra("Profile", "Profile");
            startActivity(i);
            finish();
        }
    }

    /**
     * Sends the privacy flag with the stored token and username; the progress dialog is closed on
     * every response and on failure.
     */
    public void apiCallSetting(final String userPrivacy) {
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<SettingCallBack> settingCallBackCall = api.setting(accessToken, userName,userPrivacy);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the toasts and dialog calls run there.
        settingCallBackCall.enqueue(new retrofit2.Callback<SettingCallBack>() {

            @Override
            public void onResponse(Call<SettingCallBack> call, Response<SettingCallBack> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // HTTP 400 is handled first: the error body is parsed with Gson into a
                // SettingCallBack and its meta message is shown. Any other status that comes
                // without a body is only logged.
                if (response.code() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<SettingCallBack> adapter = gson.getAdapter(SettingCallBack.class);

                    try {
                        if (response.errorBody() != null) {
                            SettingCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", f.getMeta().getCode());
                            Log.d("TAG", "Response else part : " + new Gson().toJson(response));

                            Toast.makeText(ProfilePersonalInfoActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() == null) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (userPrivacy.equalsIgnoreCase("N")) {
                        Toast.makeText(ProfilePersonalInfoActivity.this, "Profile Public", Toast.LENGTH_SHORT).show();
                    } else if (userPrivacy.equalsIgnoreCase("Y")) {
                        Toast.makeText(ProfilePersonalInfoActivity.this, "Profile Private", Toast.LENGTH_SHORT).show();
                    }
                } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")
                        && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    Functions functions = new Functions(ProfilePersonalInfoActivity.this);
                    functions.redirectLogin();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(ProfilePersonalInfoActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network or conversion failures only log and close the dialog; the switch keeps its
            // new position.
            @Override
            public void onFailure(Call<SettingCallBack> call, Throwable t) {
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Parses the age first, so text that is not an integer, such as "2a", stops with a toast
     * before any dialog or request. For "25" the request carries age 25 with the gender string,
     * the phone field's text and the stored username.
     */
    public void apiCallUpdateProfile(String genderVal) {
        final int age;
        try {
            age = Integer.parseInt(info_age.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please Enter Value", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog dialog = ProgressDialog.show(this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<UpdateCallBack> updateCallBackCall = api.update(userName, genderVal,
                age,
                info_phone_no.getText().toString());

        updateCallBackCall.enqueue(new retrofit2.Callback<UpdateCallBack>() {
            @Override
            public void onResponse(Call<UpdateCallBack> call, Response<UpdateCallBack> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The status here comes from the parsed body's result: 200 is success, and 400
                // or a missing body (non-2xx HTTP code) reads the error body.
                if (response.body() == null || response.body().getResult() == 400) {
                    Log.d("TAG", "onResponse - Status : " + response.code());
                    Gson gson = new Gson();
                    TypeAdapter<UpdateCallBack> adapter = gson.getAdapter(UpdateCallBack.class);

                    try {
                        if (response.errorBody() != null) {
                            // The error body is parsed into an UpdateCallBack so its msg can be
                            // shown; when a result of 400 arrives in a normal body, errorBody is
                            // null and only the log line runs.
                            UpdateCallBack f = adapter.fromJson(response.errorBody().string());
                            Log.d("qwe", String.valueOf(f.getResult()));
                            Log.d("TAG", "Response else part : " + new Gson().toJson(response));

                            Toast.makeText(ProfilePersonalInfoActivity.this, String.valueOf(f.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body().getResult() == 200) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(ProfilePersonalInfoActivity.this, "資料已更新", Toast.LENGTH_SHORT).show();
                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(ProfilePersonalInfoActivity.this, String.valueOf(response.body().getMsg()), Toast.LENGTH_SHORT).show();
                }
            }

            // Closes the dialog, then shows the throwable's message so the user sees the update
            // did not go through.
            @Override
            public void onFailure(Call<UpdateCallBack> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ProfilePersonalInfoActivity.this, "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
