/*
 * Fills UpgradeUserVipAfterConfirmedDialog's tvEndDate from the layout's tvEndDate view and fails
 * if that view is missing or not a TextView. unbind nulls the field again, and a second unbind
 * throws IllegalStateException.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class UpgradeUserVipAfterConfirmedDialog_ViewBinding implements Unbinder {
  private UpgradeUserVipAfterConfirmedDialog target;

  @UiThread
  public UpgradeUserVipAfterConfirmedDialog_ViewBinding(UpgradeUserVipAfterConfirmedDialog target,
      View source) {
    this.target = target;

    // No click handler is attached, so this single lookup is the whole binding.
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeUserVipAfterConfirmedDialog target = this.target;
    // The cleared target field marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndDate = null;
  }
}
