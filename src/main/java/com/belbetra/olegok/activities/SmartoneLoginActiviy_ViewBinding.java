/*
 * Copies the login screen's views into the activity's fields and routes the back icon's clicks to
 * backPressed. unbind undoes both. The one-argument constructor finds the views under the window's
 * decor view by calling the two-argument one. unbind nulls target before anything else, so each
 * binder can be unbound only once, and it uses the kept ivBackView to detach the listener after
 * the activity's fields are already null.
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

/**
 * Connects SmartoneLoginActiviy's view fields to the layout and routes the back icon to
 * backPressed; unbind undoes both.
 */
public class SmartoneLoginActiviy_ViewBinding implements Unbinder {
  private SmartoneLoginActiviy target;

  /**
   * The back icon is held here so unbind can still reach it after target.ivBack has been cleared.
   */
  private View ivBackView;

  @UiThread
  public SmartoneLoginActiviy_ViewBinding(SmartoneLoginActiviy target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartoneLoginActiviy_ViewBinding(final SmartoneLoginActiviy target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    // The view is looked up once as a plain View so it can both fill ivBack and carry the click
    // listener. The description names both uses, so a missing-view error says which are affected.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive before its posted re-enable runs, so a
    // quick double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartoneLoginActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of touching the activity again.
    this.target = null;

    target.webView = null;
    target.loginToolbarLayout = null;
    target.headerViewLayout = null;
    target.ivBack = null;
    target.tvLabelNm = null;

    // Without this, the back icon's listener would keep a reference to the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
