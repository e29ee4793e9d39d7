/*
 * Connects UnblockUserConfirmDialog's four view fields to the views in the dialog's layout, and
 * routes the OK and Cancel taps to confirmDialog and dismissDialog. ButterKnife.bind builds an
 * instance of it for the dialog. The constructor looks up each id in the source view and fails if
 * a view is missing or has the wrong type. unbind reverses this only once: it nulls the fields and
 * detaches the two listeners.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class UnblockUserConfirmDialog_ViewBinding implements Unbinder {
  private UnblockUserConfirmDialog target;

  /**
   * Kept so unbind can remove the OK button's listener.
   */
  private View view2131296483;

  /**
   * Kept so unbind can remove the Cancel button's listener.
   */
  private View view2131296482;

  @UiThread
  public UnblockUserConfirmDialog_ViewBinding(UnblockUserConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    view2131296483 = view;
    // DebouncingOnClickListener lets only the first of a burst of rapid taps through, so one burst
    // sends the confirmation once.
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
    // These two views get no click handler, so only their fields are set.
    target.ivDialogPropic = Utils.findRequiredViewAsType(source, R.id.ivDialogPropic, "field 'ivDialogPropic'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnblockUserConfirmDialog target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
    target.ivCancel = null;
    target.ivDialogPropic = null;
    target.tvUserName = null;

    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
