/*
 * Wires a LessThanTwentySecDialog to its layout. ivBtnOK and ivBtnCancel are set to the ImageViews
 * found by id, and taps on them call confirmDialog and cancelDialog. unbind works only once; it
 * nulls both fields and removes the listeners held in the two View fields.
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

public class LessThanTwentySecDialog_ViewBinding implements Unbinder {
  private LessThanTwentySecDialog target;

  private View view2131296483;

  private View view2131296482;

  @UiThread
  public LessThanTwentySecDialog_ViewBinding(final LessThanTwentySecDialog target, View source) {
    this.target = target;

    View view;
    // The description strings only label the error raised if the view is missing or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivBtnOK' and method 'confirmDialog'");
    target.ivBtnOK = Utils.castView(view, R.id.ivBtnOk, "field 'ivBtnOK'", ImageView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnCancel, "field 'ivBtnCancel' and method 'cancelDialog'");
    target.ivBtnCancel = Utils.castView(view, R.id.ivBtnCancel, "field 'ivBtnCancel'", ImageView.class);
    view2131296482 = view;
    // Cancel taps go to cancelDialog and are debounced like the OK taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessThanTwentySecDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call hits the check above.
    this.target = null;

    target.ivBtnOK = null;
    target.ivBtnCancel = null;

    // Removing the listeners means later taps no longer reach the dialog.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
