/*
 * Points WinnerResultPopupDialog's tvUserName at the layout's tvDialogUSerName view and fails if
 * that view is absent or not a TextView. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class WinnerResultPopupDialog_ViewBinding implements Unbinder {
  private WinnerResultPopupDialog target;

  @UiThread
  public WinnerResultPopupDialog_ViewBinding(WinnerResultPopupDialog target, View source) {
    this.target = target;

    // The field is bound by id, not by its name, so the layout must keep a TextView with exactly
    // this id.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvDialogUSerName, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerResultPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
  }
}
