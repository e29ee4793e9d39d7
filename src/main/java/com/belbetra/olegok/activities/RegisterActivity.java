/*
 * Handles the sign-up screen. onCreate binds the views, reads an optional caller-supplied id, and
 * styles the terms line so two parts of it open web pages. Pressing register runs validate() and
 * then sends one Retrofit register call built from the form fields, the Gender field kept by the
 * radio listener, and the spinner value. On a success code, doLoginWhenRegisterSuccessfully
 * validates the same fields again and starts a LoginTask with the entered email and password. The
 * d field holds the progress dialog, which both callbacks close.
 */
package com.belbetra.olegok.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.FacebookLoginCallBack;
import com.belbetra.olegok.ApiCallBack.RegisterCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.tasks.LoginTask;
import com.belbetra.olegok.utilities.Functions;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;
    @BindView(R.id.tvLabelName)TextView tvLabelNm;
    @BindView(R.id.checkboxTerms)
    CheckBox checkboxTerms;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)EditText etPassword;
    @BindView(R.id.etConfirmPassword)EditText etConfirmPassword;
    @BindView(R.id.etPhoneNo)EditText etPhoneNo;
    @BindView(R.id.etUsername)EditText etUsername;
    @BindView(R.id.linearAge)LinearLayout linearAge;
    public static boolean isLogin = false;
    @BindView(R.id.radioGroupGender)RadioGroup radioGroupGender;
    @BindView(R.id.linearPassword)
    LinearLayout linearPassword;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.linearConfirmPassword)LinearLayout linearConfirmPassword;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ivBack) ImageView ivBack;
    Spinner spinner;
    /**
     * Gender starts as "female" and is changed only by the radio listener in genderSelect, so a
     * user who never touches the group registers as female.
     */
    String fblog,Gender = "female";
    Dialog d;
    String fbUsername,fbid;
    @BindView(R.id.linearRegion)LinearLayout linearRegion;
    @BindView(R.id.etRegion)EditText etRegion;
    SharedPreferences preferences;
    SharedPreferences.Editor prefEditor;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    /**
     * Stays null unless the launching intent carries a "smartone_id" extra, and is passed as-is as
     * the last argument of the register call.
     */
    private String smartone_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);

        // The extra is optional, so the field is read only when it is present.
        if (getIntent().hasExtra("smartone_id")) {
            smartone_id = getIntent().getStringExtra("smartone_id");
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // The custom toolbar row, its title and the back arrow are shown only when
        // setSupportActionBar has produced an action bar.
        if (actionBar != null ){
            Log.d("TAG", "onCreate: ");
            loginToolbarLayout.setVisibility(View.VISIBLE);
            tvLabelNm.setText("註冊帳戶");
            ivBack.setVisibility(View.VISIBLE);
        }

        spinner = findViewById(R.id.spi);
        spinner.setOnItemSelectedListener(this);

        // addClickablePart uses fixed character offsets, so its spans line up only with this exact
        // text. Offsets 20 to 22 cover the terms words and 23 to 27 cover the privacy-policy
        // words.
        tvCheck.setText("接受 hmv OLEGOK 的服務及使用條款和隱私政策");
        // LinkMovementMethod is needed for taps on ClickableSpans in this TextView to reach their
        // onClick.
        tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
        checkboxTerms.setText("");

        // Casting getText() to Spannable depends on the text set just above being held as a
        // spannable text.
        Spannable clickableMessage =  (Spannable)tvCheck.getText();

        tvCheck.setText(addClickablePart(clickableMessage) ,TextView.BufferType.SPANNABLE);

        genderSelect();
    }

    /**
     * Copies the text and adds, on each of two fixed ranges, a ClickableSpan that opens
     * WebViewActivity with a URL and an empty heading, an underline-free MyClickableSpan, and a
     * colour span. The offsets must fit inside the text, or setSpan and substring throw.
     */
    private SpannableStringBuilder addClickablePart(Spannable charSequence) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(charSequence);


        // With the index starting at 20, this loop runs twice, at 20 and 21. Each pass sets the
        // same spans again on the range 20 to 22.
        for (int index = 20; index != 22; index++) {
            String clickString = charSequence.toString().substring(20, 22);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                            .putExtra("URL", "http://www.karaoke-app.example/wp/terms/")
                            .putExtra("heading", ""));
                }
            }, 20, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final MyClickableSpan clickableSpan = new MyClickableSpan(clickString);
            ssb.setSpan(clickableSpan, 20, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark));
            ssb.setSpan(fcs, 20, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        int end = 27;
        // Setting end to index + 1 ends this loop after one pass: index 23 makes end 24, the
        // increment makes index 24, and the test 24 != 24 fails.
        for (int index = 23; index != end; index++) {
            end = index + 1;
            String clickString = charSequence.toString().substring(23, 27);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                            .putExtra("URL", "http://www.karaoke-app.example/wp/privacy/")
                            .putExtra("heading", ""));
                }
            }, 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            ssb.setSpan(fcs, 23, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            final MyClickableSpan clickableSpan = new MyClickableSpan(clickString);
            ssb.setSpan(clickableSpan, 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * The button goes straight to simpleRegisterApi, so every check there applies to each press.
     */
    @OnClick(R.id.btnRegister)
    public void register(){
                simpleRegisterApi();
    }

    /**
     * Checks that a network is available and that the form is valid before anything is sent. It
     * then shows a blocking progress dialog and queues the call, so the UI thread is never
     * blocked. Integer.parseInt requires the selected spinner item to be a numeric string, or it
     * throws before the request is built.
     */
    public void simpleRegisterApi(){
        if(Functions.isNetworkAvailable(this)) {
            if(validate()) {
            final String spinVal = (String) spinner.getSelectedItem();

            d = ProgressDialog.show(this, "", "請稍等...");
            Log.d("run", "in run method..");
            d.show();
            API api = App.retrofit.create(API.class);
            Call<RegisterCallBack> registerCallBackCall = api.register(etUsername.getText().toString(), etPassword.getText().toString(),
                    etEmail.getText().toString(), etPhoneNo.getText().toString(), Gender, Integer.parseInt(spinVal), etRegion.getText().toString(),smartone_id);
            registerCallBackCall.enqueue(new Callback<RegisterCallBack>() {
                @Override
                public void onResponse(Call<RegisterCallBack> call, Response<RegisterCallBack> response) {
                    // Both callbacks dismiss the dialog first, so it closes on every outcome.
                    if (d != null && d.isShowing()) {
                        d.dismiss();
                    }
                    Log.d("response", response.toString());
                    Log.d("TAG", "Simple Register Response" + new Gson().toJson(response));
                    // A 400 response puts its details in the error body, not in body(), so that
                    // body is parsed with the FacebookLoginCallBack adapter to read its meta code
                    // and message.
                    if (response.code() == 400) {
                        Log.d("TAG", "onResponse - Status : " + response.code());
                        Gson gson = new Gson();
                        TypeAdapter<FacebookLoginCallBack> adapter = gson.getAdapter(FacebookLoginCallBack.class);
                        try {
                            if (response.errorBody() != null)
                                 {
                                    FacebookLoginCallBack f = adapter.fromJson(response.errorBody().string());
                                    Log.d("qwe", f.getMeta().getCode());
                                    // This one server message is swapped for a localized toast;
                                    // any other message is shown as the server sent it.
                                    if (f.getMeta().getMessage().equalsIgnoreCase("Phone is already in use")) {
                                        Toast.makeText(RegisterActivity.this, "電話號碼已被使用", Toast.LENGTH_SHORT).show();
                                    }else{
                                         Toast.makeText(RegisterActivity.this, ""+f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                                     }


                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (response.body() != null) {
                        // The code is compared ignoring case with RESP_OKAY, and only then does
                        // the automatic login begin.
                        if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {
                            Log.d("TAG", "Simple Register Response" + new Gson().toJson(response));
                            Toast.makeText(getApplicationContext(), "Your Registration Successfully", Toast.LENGTH_SHORT).show();
                            doLoginWhenRegisterSuccessfully();
                        } else if (response.body().getMeta().getMessage().equalsIgnoreCase("Phone is already in use")) {
                            Toast.makeText(RegisterActivity.this, "電話號碼已被使用", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RegisterCallBack> call, Throwable t) {
                    if (d != null && d.isShowing()) {
                        d.dismiss();
                    }
                    // Covers transport failures such as timeouts, where no HTTP response exists,
                    // and shows the throwable's message.
                    Toast.makeText(getApplicationContext(), "Failed : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            }
        }else {
            Toast.makeText(this, "please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    // Method used for Simple Registration Validation.
    private boolean validate() {

        boolean result = false;
        // The confirm field's minimum length of 8 also enforces the password minimum, because both
        // fields must be equal to pass.
        if (!TextUtils.isEmpty(etUsername.getText().toString()) && etUsername.length() >= 4 && etUsername.length() <= 20
                && !TextUtils.isEmpty(etEmail.getText().toString()) && Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches() && !TextUtils.isEmpty(etPassword.getText().toString())
                && !TextUtils.isEmpty(etConfirmPassword.getText().toString()) && checkboxTerms.isChecked() && !TextUtils.isEmpty(etPhoneNo.getText().toString().trim()) && etConfirmPassword.getText().toString().equals(etPassword.getText().toString())
                && etConfirmPassword.length() >= 8
                ) {
            result = true;
        } else if (TextUtils.isEmpty(etUsername.getText().toString())) {
            etUsername.requestFocus();
            etUsername.setError("Please fill Username");
        } else if (etUsername.length() >= 4 && etUsername.length() <= 20) {
            if (TextUtils.isEmpty(etEmail.getText().toString())) {
                etEmail.requestFocus();
                etEmail.setError("Please fill Email");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                etEmail.requestFocus();
                etEmail.setError("Enter valid Email Address..!!");
            } else if (TextUtils.isEmpty(etPhoneNo.getText().toString().trim())) {
                etPhoneNo.requestFocus();
                etPhoneNo.setError("請輸入電話號碼");
            } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                etPassword.requestFocus();
                etPassword.setError("Please fill Password");
            } else if (etPassword.length() < 8) {
                etPassword.requestFocus();
                etPassword.setError("Password length should be 8 characters.");
            } else if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
                etConfirmPassword.requestFocus();
                etConfirmPassword.setError("Please fill Password");
            } else if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
                etConfirmPassword.requestFocus();
                etConfirmPassword.setError("Confirm Password should be same as Password.");
            } else if (!checkboxTerms.isChecked()) {
                checkboxTerms.requestFocus();
                Toast.makeText(getApplicationContext(), "請接受條款和隱私政策", Toast.LENGTH_SHORT).show();
            }
        }else {
            etUsername.requestFocus();
            etUsername.setError("UserName should not less then 4 and greater than 20 characters.");
        }

        return result;
    }

    /**
     * Needs only a non-empty username and phone number, and flags just the first of the two that
     * is missing.
     */
    private boolean validateForFbRegister() {
        boolean valid = true;

        if (etUsername.getText().toString().equalsIgnoreCase("")) {
            etUsername.requestFocus();
            etUsername.setError("please fill the blank!");
            valid = false;
        } else if (etPhoneNo.getText().toString().equalsIgnoreCase("")) {
            etPhoneNo.requestFocus();
            etPhoneNo.setError("please fill the blank!");
            valid = false;
        }
        return valid;
    }

    public void genderSelect(){
        // The listener only sets Gender, and it does so on each change. Ids other than the two
        // radio buttons leave it unchanged.
        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioMale:Gender="male";
                        break;
                    case R.id.radioFemale:Gender="female";
                        break;
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        TextView tv = (TextView) adapterView.getChildAt(0);
        tv.setTextColor(Color.GRAY);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.ivBack)
    public void backPressed(){
        // The toolbar back arrow shares the up-navigation path, so it also just finishes the
        // activity.
        onSupportNavigateUp();
    }

    /**
     * Runs validate() again on the still-filled form, which also re-runs its focus and error side
     * effects, and then starts a LoginTask with the email and password. With no network, or if
     * validation fails, it does nothing and gives no message.
     */
    public void doLoginWhenRegisterSuccessfully() {
        if (Functions.isNetworkAvailable(RegisterActivity.this)) {
            if (validate()) {
                LoginTask logTask = new LoginTask(RegisterActivity.this, etEmail.getText().toString(),
                        etPassword.getText().toString(), null);
                logTask.execute();
            }
        }
    }

    /**
     * Added on top of each link range. onClick is empty, so the taps are handled by the other
     * ClickableSpan, while updateDrawState removes the underline that ClickableSpan draws by
     * default.
     */
    class MyClickableSpan extends ClickableSpan {

        public MyClickableSpan(String string) {
            clicked = string;
        }
        /**
         * Holds the covered substring passed to the constructor; nothing in the span reads it.
         */
        String clicked;

        @Override
        public void onClick(View tv) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

    }
}
