/*
 * Fills WebViewActivity's view fields from a root view and attaches tap listeners that call its
 * handler methods, then undoes both in unbind. The constructor finds each view by id and casts it
 * to the field's type. For each clickable view it also keeps the view in a private field, so that
 * unbind can remove the listener later. Every view except ivBottomBarDown is required; that one is
 * looked up plainly and wired only when present. unbind works once, and a second call throws.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. A null value marks the bindings as already cleared.
     */
    private WebViewActivity target;

    /**
     * Each of these holds the view that received one listener. unbind detaches listeners through
     * these, since the matching target fields are nulled first.
     */
    private View view2131296472;
    private View view2131296479;
    private View view2131296475;
    private View view2131296481;
    private View view2131296478;
    private View view2131296480;
    private View view2131296477;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the handler so that the library's error
        // message identifies them when the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296472 = view;
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
        // first has been handled, so a rapid double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPressed();
            }
        });
        // The views without a handler use findRequiredViewAsType and are not stored, because they
        // have no listener to detach.
        target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
        target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarChat, "field 'ivBottomBarChat' and method 'clickedOnBottomBarChat'");
        target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedOnRecording'");
        target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnRecording();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickiedOnBottomBarFav'");
        target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickiedOnBottomBarFav();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
        target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedOnBottomBarProfile();
            }
        });
        target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
        target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // findViewById can return null here. castView passes null through, leaving the @Nullable
        // field null, and the listener is attached only when the view was found.
        view = source.findViewById(R.id.ivBottomBarDown);
        target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
        if (view != null) {
            view2131296477 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickedonBottomBarDown();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any work, so a repeated
        // call hits the IllegalStateException instead of nulling fields twice.
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.headerViewLayout = null;
        target.ivBottomBarHome = null;
        target.ivBottomBarChat = null;
        target.ivBottomBarRecording = null;
        target.ivBottomBarFav = null;
        target.ivBottomBarProfile = null;
        target.tvLabelNm = null;
        target.loginToolbarLayout = null;
        target.webView = null;
        target.ivBottomBarDown = null;

        // Each anonymous listener holds a reference to the activity, so removing the listeners
        // lets the views release it.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        // This guard is needed because the view may never have been found during binding.
        if (view2131296477 != null) {
            view2131296477.setOnClickListener(null);
            view2131296477 = null;
        }
    }
}
