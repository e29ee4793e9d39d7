/*
 * Shows a web login page in a WebView and hands the customer id from its success redirect back to
 * the caller as an activity result. onCreate sets up the toolbar, turns on JavaScript and no-cache
 * loading, installs a WebViewClient, loads the login page and opens a progress dialog. The shared
 * dialog field ties the page callbacks together: a page start opens a dialog only when none is
 * held, and a page finish dismisses it and clears the field. When a navigation URL matches the
 * success pattern, the captured id goes under "smt_id" with RESULT_OK and the activity finishes.
 */
package com.belbetra.olegok.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetra.olegok.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartoneLoginActiviy extends AppCompatActivity {

    public static final int LOGIN_REQUEST = 10;

    /**
     * Progress dialog shared by onCreate and the WebViewClient callbacks; null means none is
     * showing, which is the only case in which onPageStarted opens a new one.
     */
    private Dialog dialog;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.linearLoginToolbar)
    LinearLayout loginToolbarLayout;

    @BindView(R.id.headerImageViewLayout)
    LinearLayout headerViewLayout;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvLabelName)
    TextView tvLabelNm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smartone_login_activiy);

        ButterKnife.bind(this);

        headerViewLayout.setVisibility(View.GONE);
        loginToolbarLayout.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvLabelNm.setText("Smartone 登入");
        webView.getSettings().setJavaScriptEnabled(true);

        // Disable caching
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Called for navigations the page itself starts, so the redirect to the success page is
        // caught here before it loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebView", "shouldOverrideUrlLoading: " + url);

                // The login result page carries the customer id in its query string
                Pattern p = Pattern.compile("success\\.aspx\\?oleid=olegokng&cusid=(.*+)$");
                Matcher m = p.matcher(url);
                // The pattern ends in $ and its group takes the rest of the URL, so a URL ending
                // in success.aspx?oleid=olegokng&cusid=12345 gives the id 12345, while a URL with
                // other query text after success.aspx does not match.
                if (m.find()) {
                    if(dialog !=null) {
                        dialog.dismiss();
                    }
                    Log.d("WebView", "cusid: " +  m.group(1));
                    String smartoneId = m.group(1);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("smt_id", smartoneId);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

                // Returning false lets the WebView load the URL itself, even after a match has
                // already called finish.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "PageFinish: " +  url);
                if(dialog !=null) {
                    dialog.dismiss();
                }
                // Clearing the field lets the next onPageStarted open a fresh dialog.
                dialog = null;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (dialog == null) {
                    dialog = ProgressDialog.show(SmartoneLoginActiviy.this, "",
                            "請稍後...");
                    dialog.show();
                }

                super.onPageStarted(view, url, favicon);
            }
        });
        webView.loadUrl("https://wap.smartone.com/wmc/jsp/regLogin/reg_login.jsp?svc=olegok&lang=0&oleid=olegokng");

        // WebViewClient callbacks arrive on the UI thread only after onCreate returns, so the
        // first onPageStarted finds this dialog and does not open a second one.
        dialog = ProgressDialog.show(SmartoneLoginActiviy.this, "",
                "請稍後...");
        dialog.show();
    }


    @OnClick(R.id.ivBack)
    public void backPressed() {
        // Leaves through finish without setResult, so the caller gets RESULT_CANCELED and no id.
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
}
