/*
 * Links UpgradeVIPConfirmDialog's ivOk and ivCancel fields to the ivBtnOk and ivBtnCancel image
 * views, and forwards their taps to confirmDialog and dismissDialog. ButterKnife.bind creates it,
 * and construction fails if a view is missing or is not an ImageView. unbind clears the fields and
 * listeners once; a repeat call throws.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class UpgradeVIPConfirmDialog_ViewBinding implements Unbinder {
  private UpgradeVIPConfirmDialog target;

  /**
   * Held so unbind can detach the OK listener.
   */
  private View view2131296483;

  private View view2131296482;

  @UiThread
  public UpgradeVIPConfirmDialog_ViewBinding(UpgradeVIPConfirmDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    view2131296483 = view;
    // The debounced listener keeps a rapid double tap from running confirmDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnCancel, "field 'ivCancel' and method 'dismissDialog'");
    target.ivCancel = Utils.castView(view, R.id.ivBtnCancel, "field 'ivCancel'", ImageView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeVIPConfirmDialog target = this.target;
    // A target already cleared by an earlier unbind makes this call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
    target.ivCancel = null;

    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
