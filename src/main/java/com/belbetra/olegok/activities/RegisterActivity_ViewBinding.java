/*
 * Fills seventeen view fields of RegisterActivity and wires two clickable views, ivBack to
 * backPressed and btnRegister to register. Lookups run in order, and the first missing or mistyped
 * view aborts the constructor with the fields bound so far left set. unbind nulls the same
 * seventeen fields, removes both listeners and throws if called again.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Connects RegisterActivity's view fields to the layout and routes taps to its handler methods;
 * unbind undoes both. The age spinner is not bound here: the activity finds it itself.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this before anything else; a null value means the bindings are already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept alongside target.ivBack so that unbind can still reach the view after it nulls that
   * field.
   */
  private View ivBackView;

  /**
   * The register button has no activity field, so this reference is the only way unbind can detach
   * its listener.
   */
  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Field and id names differ here and on the next line: loginToolbarLayout comes from
    // R.id.linearLoginToolbar and tvLabelNm from R.id.tvLabelName. Renaming either side must keep
    // the pairing.
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // Each lookup throws if its id is missing or the view is not the stated class, with the field
    // description in the message.
    target.checkboxTerms = Utils.findRequiredViewAsType(source, R.id.checkboxTerms, "field 'checkboxTerms'", CheckBox.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.linearAge = Utils.findRequiredViewAsType(source, R.id.linearAge, "field 'linearAge'", LinearLayout.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.linearPassword = Utils.findRequiredViewAsType(source, R.id.linearPassword, "field 'linearPassword'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.linearConfirmPassword = Utils.findRequiredViewAsType(source, R.id.linearConfirmPassword, "field 'linearConfirmPassword'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found once and cast into target.ivBack, because this view is both a field and the
    // backPressed click target.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps are debounced, so further taps are ignored until the listener's re-enable runnable runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // The region views are bound after the back button; the order only affects which fields are
    // already set if a lookup fails.
    target.linearRegion = Utils.findRequiredViewAsType(source, R.id.linearRegion, "field 'linearRegion'", LinearLayout.class);
    target.etRegion = Utils.findRequiredViewAsType(source, R.id.etRegion, "field 'etRegion'", EditText.class);
    // Method-only binding, so each debounced tap on this button calls register.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'register'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Prevents a second unbind from running on already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a new bound field needs a matching line
    // in both places.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.checkboxTerms = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etPhoneNo = null;
    target.etUsername = null;
    target.linearAge = null;
    target.radioGroupGender = null;
    target.linearPassword = null;
    target.tvCheck = null;
    target.linearConfirmPassword = null;
    target.toolbar = null;
    target.ivBack = null;
    target.linearRegion = null;
    target.etRegion = null;

    // Removing the listeners drops the anonymous classes that capture the final target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
