/*
 * Shows a web page in a WebView under a plain toolbar with a back arrow, above a bottom navigation
 * bar. onCreate reads the page address and a heading from the launching Intent's "URL" and
 * "heading" extras, puts the heading in the toolbar label, loads the address, and installs a
 * WebViewClient that opens followed links in the same WebView while logging and toasting them.
 * When the login flag is set, each bottom-bar tap recolours the icons to mark the chosen tab,
 * starts the matching activity and finishes this one. The back arrow and up navigation both simply
 * finish.
 */
package com.belbetra.olegok.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.belbetra.olegok.R;

public class WebViewActivity extends AppCompatActivity {


    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.ivBottomBarHome)
    ImageView ivBottomBarHome;

    @BindView(R.id.ivBottomBarChat)
    ImageView ivBottomBarChat;

    @BindView(R.id.ivBottomBarRecording)
    ImageView ivBottomBarRecording;

    @BindView(R.id.ivBottomBarFav)
    ImageView ivBottomBarFav;

    @Nullable
    @BindView(R.id.ivBottomBarDown)
    ImageView ivBottomBarDown;

    @BindView(R.id.ivBottomBarProfile)
    ImageView ivBottomBarProfile;

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout; bound earlier, the required views would not be found.
        ButterKnife.bind(WebViewActivity.this);

        // Hiding the image header and showing the back arrow selects the plain toolbar variant of
        // the shared header for this screen.
        headerViewLayout.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        // The initial state has the Profile icon pink and Home, Chat and Fav white, so Profile is
        // marked as the current tab.
        ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
        ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
        ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
        ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

        Intent intent = getIntent();

        // The extras are read by their exact keys, so a launcher that uses any other key leaves
        // these strings null.
        String loadURL = intent.getStringExtra("URL");
        String heading = intent.getStringExtra("heading");

        loginToolbarLayout.setVisibility(View.VISIBLE);

        tvLabelNm.setText(heading);

        webView.loadUrl(loadURL);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                String webUrl = view.getUrl();

                Toast.makeText(WebViewActivity.this, "Url : " + url, Toast.LENGTH_SHORT).show();

                Toast.makeText(WebViewActivity.this, "Link : " + webUrl, Toast.LENGTH_SHORT).show();

                Log.d("url", "shouldOverrideUrlLoading: url " + url);

                Log.d("url", "shouldOverrideUrlLoading: link : " + webUrl);

                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d("url", "shouldOverrideUrlLoading: url :: " + url);
                super.onLoadResource(view, url);
            }
        });

    }

    /**
     * The arrow goes through onSupportNavigateUp, so the on-screen arrow and up navigation share
     * the same finish path.
     */
    @OnClick(R.id.ivBack)
    public void backPressed() {
        onSupportNavigateUp();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @OnClick(R.id.ivBottomBarChat)
    public void clickedOnBottomBarChat() {

        // Like the other bottom-bar handlers, this acts only when the static LoginActivity.isLogin
        // flag is true; otherwise the tap does nothing and this screen stays open.
        if (LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_pink);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent chatAct = new Intent(WebViewActivity.this, ChatActivity.class);
            startActivity(chatAct);
            // Finishing after startActivity removes this screen from the back stack, so Back from
            // the chat screen does not return here.
            this.finish();
        }
    }

    @OnClick(R.id.ivBottomBarFav)
    public void clickiedOnBottomBarFav() {

        if (LoginActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_pink);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            Intent favAct = new Intent(WebViewActivity.this, ProfilePersonalFavouriteActivity.class);
            startActivity(favAct);
            this.finish();
        }
    }

    @OnClick(R.id.ivBottomBarHome)
    public void clickedOnBottomBarHome() {

        if (LoginActivity.isLogin) {

            ivBottomBarHome.setImageResource(R.drawable.ic_home_pink1);
            ivBottomBarChat. setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);

            // The Intent is built from the application context, which only supplies the package
            // for the component; startActivity is still called on this activity.
            Intent homeAct1=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(homeAct1);
            this.finish();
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


            Intent recordingact = new Intent(WebViewActivity.this, RecordingActivity.class);
            // The "Recording" extra carries the same word as both key and value for the receiving
            // activity to check.
            recordingact.putExtra("Recording", "Recording");
            startActivity(recordingact);
            this.finish();
        }
    }

    @OnClick(R.id.ivBottomBarProfile)
    public void clickedOnBottomBarProfile() {

        if (LoginActivity.isLogin) {

            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_pink1);
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);

            Intent profileact = new Intent(WebViewActivity.this, ProfileActivity.class);
            profileact.putExtra("Profile", "Profile");
            startActivity(profileact);
            this.finish();
        }
    }

    @Optional
    @OnClick(R.id.ivBottomBarDown)
    public void clickedonBottomBarDown() {
        // Unlike the other tabs, this one also accepts RegisterActivity.isLogin. It runs only when
        // ivBottomBarDown exists in the layout, because its listener is attached only in that
        // case.
        if (LoginActivity.isLogin || RegisterActivity.isLogin) {
            ivBottomBarHome.setImageResource(R.drawable.ic_home_white1);
            ivBottomBarChat.setImageResource(R.drawable.ic_chat_white1);
            ivBottomBarFav.setImageResource(R.drawable.ic_fav_white);
            ivBottomBarProfile.setImageResource(R.drawable.ic_personal_white1);
            ivBottomBarDown.setImageResource(R.drawable.ic_download_pink1);

            Intent downloadAct = new Intent(WebViewActivity.this, ProfilePersonalDownloadActivityCopy.class);
            startActivity(downloadAct);
            this.finish();
        }
    }
}
