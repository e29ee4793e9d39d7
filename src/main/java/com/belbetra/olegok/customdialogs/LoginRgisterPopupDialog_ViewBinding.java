/*
 * Connects LoginRgisterPopupDialog's two view fields to views found in the dialog's content, and
 * clears them again in unbind. ButterKnife.bind(target, dialog) constructs it. Each lookup throws
 * an exception naming the field when the layout lacks the id or the view has the wrong type.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class LoginRgisterPopupDialog_ViewBinding implements Unbinder {
  private LoginRgisterPopupDialog target;

  @UiThread
  public LoginRgisterPopupDialog_ViewBinding(LoginRgisterPopupDialog target, View source) {
    this.target = target;

    target.ivProPic = Utils.findRequiredViewAsType(source, R.id.ivDialogPropic, "field 'ivProPic'", CircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvDialogUSerName, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRgisterPopupDialog target = this.target;
    // A second unbind throws, because the first sets target to null before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProPic = null;
    target.tvUserName = null;
  }
}
