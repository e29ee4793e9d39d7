/*
 * Ties UpgradeUserToVipConfirmDialog's OK and Cancel image fields to ivBtnOk and ivBtnCancel in
 * its layout, and sends their taps to confirmDialog and dismissDialog. Construction fails if
 * either view is missing or is not an ImageView. unbind clears both fields and both listeners, and
 * it may be called only once.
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

public class UpgradeUserToVipConfirmDialog_ViewBinding implements Unbinder {
  private UpgradeUserToVipConfirmDialog target;

  /**
   * Held so unbind can take the OK listener off again.
   */
  private View view2131296483;

  private View view2131296482;

  @UiThread
  public UpgradeUserToVipConfirmDialog_ViewBinding(UpgradeUserToVipConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    view2131296483 = view;
    // The tap goes through a debouncing listener, so a quick double tap reaches confirmDialog
    // once.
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
    UpgradeUserToVipConfirmDialog target = this.target;
    // A null target means an earlier unbind already ran, so calling again throws.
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
