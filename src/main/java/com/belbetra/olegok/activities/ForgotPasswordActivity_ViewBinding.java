/*
 * Lookups run in the constructor in a fixed order and stop at the first id that is missing or of
 * the wrong type. The binding keeps its own references to the two clickable views so that unbind
 * can detach their listeners after the activity's fields are nulled. A second unbind throws.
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
 * Connects ForgotPasswordActivity's view fields to the layout and routes taps to its handler
 * methods; unbind undoes both.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, so a null here marks the binding as already released.
   */
  private ForgotPasswordActivity target;

  /**
   * Held here as well as in target.ivBack, because unbind nulls the activity field but still needs
   * this view to remove its listener.
   */
  private View ivBackView;

  /**
   * The send button has no activity field, so this is the only reference that unbind can use to
   * detach its listener.
   */
  private View btnSendEmailView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The field and id names differ: tvErrorMsg is filled from R.id.tvMessage. The lookup throws,
    // with this description in its message, if the view is absent or not a TextView.
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvErrorMsg'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // The description names both the field and backPressed because this one view serves both, so
    // it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable runnable runs on the main
    // thread, so a quick double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Bound only to forgget, so no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.btnSendEmail, "method 'forgget'");
    btnSendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorMsg = null;
    target.toolbar = null;
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.etEmail = null;

    // Removing the listeners releases the anonymous classes that hold the final target reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendEmailView.setOnClickListener(null);
    btnSendEmailView = null;
  }
}
