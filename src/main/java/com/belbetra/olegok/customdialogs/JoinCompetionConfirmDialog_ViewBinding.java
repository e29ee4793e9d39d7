/*
 * Wires a JoinCompetionConfirmDialog to its layout. ivOk and ivCancel are set to the ImageViews
 * found by id, and taps on them call confirmDialog and dismissDialog. The same views are kept in
 * the two View fields so that unbind can remove their listeners after it nulls the dialog's
 * fields.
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

public class JoinCompetionConfirmDialog_ViewBinding implements Unbinder {
  private JoinCompetionConfirmDialog target;

  private View view2131296483;

  private View view2131296482;

  @UiThread
  public JoinCompetionConfirmDialog_ViewBinding(final JoinCompetionConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming ivOk and confirmDialog if the layout has no such view. castView
    // fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    view2131296483 = view;
    // Debounced listener, so repeated taps within one frame call confirmDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnCancel, "field 'ivCancel' and method 'dismissDialog'");
    target.ivCancel = Utils.castView(view, R.id.ivBtnCancel, "field 'ivCancel'", ImageView.class);
    view2131296482 = view;
    // Cancel taps are debounced the same way and go to dismissDialog.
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
    JoinCompetionConfirmDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
    target.ivCancel = null;

    // Removing the listeners means later taps no longer reach the dialog.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
