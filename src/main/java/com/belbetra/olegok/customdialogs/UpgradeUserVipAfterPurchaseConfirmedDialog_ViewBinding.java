/*
 * Binds UpgradeUserVipAfterPurchaseConfirmedDialog's tvEndDate to the tvEndDate view of its layout
 * and throws if the view is absent or of another type. unbind releases it, and it may run only
 * once because target is nulled on the first call.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class UpgradeUserVipAfterPurchaseConfirmedDialog_ViewBinding implements Unbinder {
  private UpgradeUserVipAfterPurchaseConfirmedDialog target;

  @UiThread
  public UpgradeUserVipAfterPurchaseConfirmedDialog_ViewBinding(
      UpgradeUserVipAfterPurchaseConfirmedDialog target, View source) {
    this.target = target;

    // The binding is by id alone, so the layout must contain a TextView with this id.
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeUserVipAfterPurchaseConfirmedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEndDate = null;
  }
}
