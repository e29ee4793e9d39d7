/*
 * Sets the tvDiamond field of a NewDialogConfirmed to the TextView with id tvDiamond in the given
 * view tree, and unbind sets it back to null. The lookup throws when that id is missing or the
 * view is not a TextView. Calling unbind twice throws, because the first call clears target.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class NewDialogConfirmed_ViewBinding implements Unbinder {
  private NewDialogConfirmed target;

  @UiThread
  public NewDialogConfirmed_ViewBinding(NewDialogConfirmed target, View source) {
    this.target = target;

    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDialogConfirmed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiamond = null;
  }
}
