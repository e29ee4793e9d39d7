package com.belbetra.olegok.activities;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.belbetra.olegok.ApiCallBack.ChangeProfilePicCallBack;
import com.belbetra.olegok.ApiCallBack.GetUserProfileCallBack;
import com.belbetra.olegok.ApiInterface.API;
import com.belbetra.olegok.App;
import com.belbetra.olegok.R;
import com.belbetra.olegok.customdialogs.ChangeProfilePicturePopupDialog;
import com.belbetra.olegok.utilities.Const;
import com.belbetra.olegok.utilities.Functions;
import com.belbetra.olegok.utilities.HeaderValueUpdate;
import com.belbetra.olegok.utilities.PicassoRoundTransform;
import com.belbetra.olegok.utilities.Utilities;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    public Dialog d;

    public static String UserProfileImg = "";
    public static String coin = "user_coin";

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;

    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    public Dialog popupDialog;

    TextView tvUploadProfilePic;
    TextView tvDeleteProfilePic;
    TextView tvCancelDialog;

    public static CircularImageView ivChangeProfilePicture;

    @BindView(R.id.ivChangeProfile)
    CircularImageView ivChangeProfile;

    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;

    @BindView(R.id.tvTotalStar)
    TextView tvTotalStar;

    @BindView(R.id.tvDiamond)
    TextView tvDiamond;

    @BindView(R.id.tvCoin)
    TextView tvCoin;

    @BindView(R.id.userDiamond)
    TextView tvUserDiamond;
    @BindView(R.id.userCoin)
    TextView tvUserCoin;
    @BindView(R.id.userJudgeCount)
    TextView tvUserJudgeCount;

    @BindView(R.id.ivUserLevel)
    ImageView ivUserLevel;

    @BindView(R.id.ivUserLevel_Super)
    ImageView ivUserLevel_Super;

    @BindView(R.id.tvHeading)
    TextView tvHeading;

    public String pictureImagePath = "";

    String userPrivay;
    Dialog p_dialog;
    SharedPreferences sharedPreferences;
    String accessToken = "";
    String username = "";
    SharedPreferences.Editor editor;

    public Bitmap tmp_bm;
    int size_of_img = 0;
    int REQUEST_CAMERA = 1;
    int SELECT_FILE = 2;

    GetUserProfileCallBack callBack;

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);


        ButterKnife.bind(this);

        Functions.checkUserToken(this);

        tvUserCoin.setText(MainActivity.UserCoin);
        tvUserDiamond.setText(MainActivity.UserDiamond);
        tvUserJudgeCount.setText(MainActivity.UserJudgeCount);

        headerRefresh();
        ivChangeProfilePicture = findViewById(R.id.ivChangeProfilePicture);
        if (getIntent().getStringExtra("Profile").equals("Profile")) {
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
        }

        getPrefData();
        apiCallgetUserProfile();
        sharedPreferences = getApplicationContext().getSharedPreferences("USER_PROFILE", 0);
        UserProfileImg = sharedPreferences.getString(Const.USER_PROFILE_IMG, Const.onServer("http://203.0.113.10/karaoke_development/img/user/defaulticon.png"));
    }

    public void headerRefresh() {
        HeaderValueUpdate headerValueUpdate = new HeaderValueUpdate(ProfileActivity.this, tvUserDiamond, tvUserCoin, tvUserJudgeCount);
        headerValueUpdate.apiCallCheckJudgeCount();
    }

    @Override
    protected void onResume() {
        headerRefresh();

        if (!LoginActivity.isLogin) {
            Functions functions = new Functions(this);
            functions.redirectLogin();
        }
        super.onResume();
    }

    public void openDialog(Dialog d) {
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.row_change_profile_picture_popup_dialog);
        tvUploadProfilePic = d.findViewById(R.id.tvUploadProfilePic);
        tvDeleteProfilePic = d.findViewById(R.id.tvDeleteProfilePic);
        tvCancelDialog = d.findViewById(R.id.tvCancelDialog);
        tvUploadProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();

            }
        });
        tvDeleteProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apiCall();
                ProfileActivity.this.d.dismiss();
            }
        });
        tvCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.this.d.dismiss();
            }
        });
        d.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setGravity(Gravity.CENTER);
        d.getWindow().setDimAmount(0f);
        d.show();
    }

    private void selectImage() {
        final CharSequence[] items = {"拍照", "從相片中選\u0003擇", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
        builder.setTitle("請選擇上傳方法");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("拍照")) {
                    d.dismiss();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, REQUEST_CAMERA);

                } else if (items[item].equals("從相片中選\u0003擇")) {

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                    d.dismiss();
                } else if (items[item].equals("取消")) {
                    dialog.dismiss();
                    d.dismiss();
                }
            }
        });
        builder.show();
    }

    public void apiCallgetUserProfile() {
        sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        final String userName = sharedPreferences.getString(Const.USERNAME, "");
        String access_token = sharedPreferences.getString(Const.ACCESS_TOKEN, "");

        final Dialog dialog = ProgressDialog.show(ProfileActivity.this, "", "Please Wait...");
        dialog.show();

        API api = App.retrofit.create(API.class);
        Call<GetUserProfileCallBack> getUserProfileCallBackCall = api.getUserProfile(access_token, userName, userName);
        getUserProfileCallBackCall.enqueue(new retrofit2.Callback<GetUserProfileCallBack>() {
            @Override
            public void onResponse(Call<GetUserProfileCallBack> call, Response<GetUserProfileCallBack> response) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (response.code() == 400) {

                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<GetUserProfileCallBack> adapter = gson.getAdapter(GetUserProfileCallBack.class);
                    try {
                        if (response.errorBody() != null) {

                            GetUserProfileCallBack f = adapter.fromJson(response.errorBody()
                                    .string());
                            Log.d("qwe", f.getMeta().getCode());

                            Log.d("TAG", "ProfileInfo Response else part : " + new Gson().toJson(response));
                            Toast.makeText(ProfileActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {

                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {

                        size_of_img = Utilities.dp2px(ProfileActivity.this, 130);

                        callBack = response.body();
                        editor = sharedPreferences.edit();
                        editor.putString(Const.USER_PROFILE_IMG, response.body().getProfilePicture());
                        editor.putString(Const.USER_LEVEL, response.body().getUserLevel());
                        editor.commit();
                        tvTotalStar.setText("" + response.body().getTotalScore());
                        tvDiamond.setText("" + response.body().getTotalDiamond());
                        tvCoin.setText("" + response.body().getTotalCoin());

                        tvUsername.setText(response.body().getUsername());
                        tvUserLevel.setText(response.body().getUserLevel());

                        if (!response.body().getProfilePicture().equals(Const.onServer("http://203.0.113.10/karaoke_development/img/user/img/user/defaulticon.png"))) {
                            Functions.getImageProfile(ProfileActivity.this, UserProfileImg, ivChangeProfilePicture);

                        } else {
                            Picasso.with(ProfileActivity.this).load(R.drawable.ic_default_1).
                                    placeholder(R.drawable.ic_default_1).
                                    transform(new PicassoRoundTransform()).
                                    fit().
                                    into(ivChangeProfilePicture);
                        }

                        if (response.body().getTotalDiamond() == null) {
                            tvDiamond.setText("0");
                        }
                        if (response.body().getTotalScore() == null) {
                            tvTotalStar.setText("0");
                        }
                        if (response.body().getTotalCoin() == null) {
                            tvCoin.setText("0");
                        }

                        if (response.body().getUserLevel().equalsIgnoreCase("free")) {
                            ivUserLevel.setImageResource(R.drawable.ic_normalac);
                            tvUserLevel.setText("普通會員");
                        } else if (response.body().getUserLevel().equalsIgnoreCase("vip")) {
                            ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                            tvUserLevel.setText("VIP");
                        } else if (response.body().getUserLevel().equalsIgnoreCase("diamond")) {
                            ivUserLevel.setImageResource(R.drawable.ic_diamond_account);
                            tvUserLevel.setText("鑽石會員");
                        } else if (response.body().getUserLevel().equalsIgnoreCase("super")) {
                            ivUserLevel_Super.setVisibility(View.VISIBLE);
                            ivUserLevel.setImageResource(R.drawable.ic_vip_account);
                            ivUserLevel_Super.setImageResource(R.drawable.ic_diamond_account);
                            tvUserLevel.setText("VIP鑽石會員");
                        }

                        userPrivay = response.body().getUserPrivacy();
                        Log.d("TAG", "ProfileInfo Response" + new Gson().toJson(response));
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                        new Functions(ProfileActivity.this).redirectLogin();
                    } else if (response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                        dialog.dismiss();
                        Toast.makeText(ProfileActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserProfileCallBack> call, Throwable t) {
                Log.d("TAG", "Error:" + t.getLocalizedMessage());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String selectedImagePath;

            if (requestCode == ChangeProfilePicturePopupDialog.REQUEST_CAMERA) {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                File destination = new File(Environment.getExternalStorageDirectory(),
                        System.currentTimeMillis() + ".jpg");
                try {
                    destination.createNewFile();
                    FileOutputStream fo = new FileOutputStream(destination);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ivChangeProfilePicture.setImageBitmap(thumbnail);
                tmp_bm = thumbnail;
                Uri tempUri = Functions.getImageUri(ProfileActivity.this, thumbnail);
                selectedImagePath = Functions.getRealPathFromURI(ProfileActivity.this, tempUri);
                File f1 = new File(selectedImagePath);
                pictureImagePath = selectedImagePath;
                UploadFileToServer post = new UploadFileToServer(ProfileActivity.this, accessToken, username, "upload", pictureImagePath);
                post.execute();
            } else if (requestCode == ChangeProfilePicturePopupDialog.SELECT_FILE) {
                Uri selectedImageUri = data.getData();

                String[] projection = {MediaStore.MediaColumns.DATA};

                CursorLoader cursorLoader = new CursorLoader(ProfileActivity.this, selectedImageUri, projection, null,
                        null, null);
                Cursor cursor = cursorLoader.loadInBackground();
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                selectedImagePath = cursor.getString(column_index);
                cursor.close();

                pictureImagePath = selectedImagePath;

                Log.d("TAG", "Iagepath:" + selectedImagePath);
                Bitmap bm;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(selectedImagePath, options);
                // Downsample by powers of two while both sides stay at least twice the required size
                final int REQUIRED_SIZE = 200;
                int scale = 1;
                while (options.outWidth / scale / 2 >= REQUIRED_SIZE
                        && options.outHeight / scale / 2 >= REQUIRED_SIZE)
                    scale *= 2;
                options.inSampleSize = scale;
                options.inJustDecodeBounds = false;
                bm = BitmapFactory.decodeFile(selectedImagePath, options);

                File f = new File(selectedImagePath);

                tmp_bm = bm;

                ivChangeProfilePicture.setImageBitmap(bm);
                pictureImagePath = selectedImagePath;

                Log.d("TAG", "onActivityResult: " + pictureImagePath);
                UploadFileToServer post = new UploadFileToServer(ProfileActivity.this, accessToken, username, "upload", pictureImagePath);
                post.execute();
            }

        } else if (requestCode == 5) {
            if (data != null) {
                apiCallgetUserProfile();
            }
        }
    }


    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {
        if (LoginActivity.isLogin) {
            MainActivity.isUserTokenProper = false;
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        }

    }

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

            Intent i = new Intent(this, RecordingActivity.class);
            i.putExtra("Recording", "Recording");
            startActivity(i);
            finish();
        }
    }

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

    @OnClick(R.id.rlApps)
    public void detailsOfHmvApps() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("URL", "https://member.example/webview_switchApp.php?app=hmvolegok").putExtra("heading", "hmv APPS"));
    }

    @OnClick(R.id.pfProfileUpgrade)
    public void clickedOnProfileUpgrade() {
        Intent i = new Intent(this, ProfilePersonalUpgradeActivity.class).putExtra("user_coin", tvUserCoin.getText().toString());
        startActivityForResult(i, 5);
    }

    @OnClick(R.id.pfProfileNotice)
    public void clickedOnProfileNotice() {
        Intent i = new Intent(this, ProfilePersonalNoticeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.pfProfileFavourite)
    public void clickedOnProfileFavourite() {
        Intent i = new Intent(this, ProfilePersonalFavouriteActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.pfProfileDownLoad)
    public void clickedOnProfileDownLoad() {
        Intent i = new Intent(this, ProfilePersonalDownloadActivityCopy.class);
        startActivity(i);
    }

    @OnClick(R.id.pfProfileRecord)
    public void clickedOnProfileRecord() {
        Intent i = new Intent(this, ProfilePersonalRecordActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.pfProfileInfo)
    public void clickedOnProfileInfo() {
        Intent i = new Intent(this, ProfilePersonalInfoActivity.class).putExtra("GetProfile", callBack);
        startActivityForResult(i, 5);

    }

    @OnClick(R.id.pfProfileBlock)
    public void clickedOnProfileBlock() {
        Intent i = new Intent(this, ProfilePersonalBlockUserActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.pfProfileSetting)
    public void clickedOnProfileSetting() {
        Intent i = new Intent(this, ProfilePersonalSettingsActivity.class).putExtra("user_privacy", userPrivay);
        startActivityForResult(i, 5);
    }

    @OnClick(R.id.ivChangeProfilePicture)
    public void openDialogForUploadPicture() {
        d = new Dialog(this);

        openDialog(d);
    }

    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        String Token;
        String uname;
        String type;
        String ImagePath;
        Context c;

        public UploadFileToServer(Context c, String Token, String uname, String type, String ImagePath) {

            this.Token = Token;
            this.uname = uname;
            this.type = type;
            this.ImagePath = ImagePath;
            this.c = c;

        }

        @Override
        protected void onPreExecute() {
            p_dialog = ProgressDialog.show(ProfileActivity.this, "", "Please Wait...");
            p_dialog.setCancelable(false);
            p_dialog.show();

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return uploadFile();
        }


        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            String webAddressToPost = Const.base_URL1 + Const.uploadImage_URL;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(webAddressToPost);
            httppost.addHeader("X-USER-TOKEN", accessToken);

            try {
                MultipartEntity entity = new MultipartEntity(
                        HttpMultipartMode.BROWSER_COMPATIBLE);

                Uri fileUri = Uri.fromFile(new File(ImagePath));
                File sourceFile = new File(fileUri.getPath());

                entity.addPart("username", new StringBody(username));
                entity.addPart("type", new StringBody("upload"));
                entity.addPart("image", new FileBody(sourceFile));

                httppost.setEntity(entity);

                HttpResponse response = null;

                response = httpclient.execute(httppost);

                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);

                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;

                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();

            } catch (IOException e) {
                responseString = e.toString();

            }
            return responseString;
        }


        @Override
        protected void onPostExecute(String result) {
            p_dialog.dismiss();

            Log.e("TAG", "Response from server: " + result);

            try {
                JSONObject obj = new JSONObject(result);
                JSONObject objData = obj.getJSONObject("meta");

                if (objData.getString("code").equals("RESP_OKAY")) {
                    Toast.makeText(ProfileActivity.this, objData.getString("message"), Toast.LENGTH_SHORT).show();
                    SharedPreferences pref = getSharedPreferences("USER_PROFILE", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(Const.USER_PROFILE_IMG, obj.getString("profile_picture"));
                    editor.commit();

                } else if (objData.getString("code").equals("error")) {
                    Toast.makeText(ProfileActivity.this, objData.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ProfileActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    public void getPrefData() {
        sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        accessToken = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        username = sharedPreferences.getString(Const.USERNAME, "");
    }

    public void apiCall() {
        sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
        accessToken = sharedPreferences.getString(Const.ACCESS_TOKEN, "");
        username = sharedPreferences.getString(Const.USERNAME, "");

        final Dialog dialog = ProgressDialog.show(ProfileActivity.this, "", "Please Wait...");
        dialog.show();

        RequestBody at = RequestBody.create(MediaType.parse("text/plain"), accessToken);
        RequestBody unm = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "delete");
        RequestBody media = RequestBody.create(MediaType.parse("application/image/jpeg"), "");

        API api = App.retrofit.create(API.class);
        Call<ChangeProfilePicCallBack> changeProfilePicCallBackCall = api.userImage(accessToken, unm, type, media);
        changeProfilePicCallBackCall.enqueue(new retrofit2.Callback<ChangeProfilePicCallBack>() {
            @Override
            public void onResponse(Call<ChangeProfilePicCallBack> call, Response<ChangeProfilePicCallBack> response) {

                dialog.dismiss();
                Log.d("TAG", "onResponse: " + new Gson().toJson(response));

                Log.d("TAG", "onResponse: " + response.code());

                if (response.code() == 400) {

                    Log.d("TAG", "onResponse - Status : " + response.code());

                    Gson gson = new Gson();
                    TypeAdapter<ChangeProfilePicCallBack> adapter = gson.getAdapter(ChangeProfilePicCallBack.class);
                    try {
                        if (response.errorBody() != null) {

                            ChangeProfilePicCallBack f = adapter.fromJson(response.errorBody()
                                    .string());
                            Log.d("qwe", f.getMeta().getCode());

                            Toast.makeText(ProfileActivity.this, f.getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 200) {
                    dialog.dismiss();
                    if (response.body().getMeta().getCode().equalsIgnoreCase("RESP_OKAY")) {


                        size_of_img = Utilities.dp2px(ProfileActivity.this, 130);
                        int ProfilePic = R.drawable.ic_default;
                        SharedPreferences sharedPreferences = getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(Const.USER_PROFILE_IMG, String.valueOf(ProfilePic));
                        editor.commit();

                        Toast.makeText(ProfileActivity.this, "Picture Removed", Toast.LENGTH_SHORT).show();

                        Picasso.with(ProfileActivity.this)
                                .load(R.drawable.ic_default_1)
                                .placeholder(R.drawable.ic_default_1)
                                .transform(new PicassoRoundTransform())
                                .fit()
                                .into(ivChangeProfilePicture);

                        Log.d("TAG", "Change Profile Pic Response" + new Gson().toJson(response));
                    }
                } else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("error") && response.body().getMeta().getMessage().equalsIgnoreCase("user token Unauthorized")) {
                    new Functions(ProfileActivity.this).redirectLogin();
                } else if (response.body() != null && response.body().getMeta().getCode().equalsIgnoreCase("error")) {
                    dialog.dismiss();
                    Toast.makeText(ProfileActivity.this, response.body().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangeProfilePicCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

}
