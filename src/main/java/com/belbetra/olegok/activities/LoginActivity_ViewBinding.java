/*
 * Binds six view fields of LoginActivity and wires five clickable views to backPressed,
 * registerEvent, TelcoLogin, goForgotPass and doLogin. Only ivBack and tvRegister are both fields
 * and click targets. The other three buttons are reachable only through this binding's own
 * references. unbind works once: it nulls the six fields and then strips all five listeners.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Connects LoginActivity's view fields to the layout and routes taps to its handler methods;
 * unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these five View fields mirrors one click binding, so that unbind can remove that
   * listener even when the activity has no field for the view.
   */
  private View ivBackView;

  private View tvRegisterView;

  private View btnTelcoLoginView;

  private View tvForgotPassView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has another type. Fields filled before a
    // failing lookup keep their values.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    // The view is found once, then cast into target.ivBack and kept here for the listener; the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps until its re-enable runnable runs on the main thread, so
    // a double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // Like ivBack, tvRegister is both an activity field and a click target, so it is cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'registerEvent'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerEvent();
      }
    });
    // Method-only binding: the activity has no field for this button, and TelcoLogin is the only
    // handler.
    view = Utils.findRequiredView(source, R.id.btnTelcoLogin, "method 'TelcoLogin'");
    btnTelcoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TelcoLogin();
      }
    });
    // The forgot-password text is also method-only; taps go to goForgotPass.
    view = Utils.findRequiredView(source, R.id.tvForgotPass, "method 'goForgotPass'");
    tvForgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goForgotPass();
      }
    });
    // The login button is method-only; doLogin runs on each tap that passes the debounce.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'doLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.toolbar = null;
    target.loginToolbarLayout = null;
    target.ivBack = null;
    target.tvRegister = null;

    // Clearing each listener drops the anonymous class that captures the activity, so the binding
    // no longer keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnTelcoLoginView.setOnClickListener(null);
    btnTelcoLoginView = null;
    tvForgotPassView.setOnClickListener(null);
    tvForgotPassView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
