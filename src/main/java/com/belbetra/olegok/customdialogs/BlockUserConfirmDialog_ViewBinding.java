/*
 * Connects a BlockUserConfirmDialog to its inflated views by filling its four view fields and
 * routing taps on the OK and cancel images to confirmDialog and dismissDialog. The constructor
 * does all of the wiring, and unbind undoes it once. The two View fields keep the clicked views so
 * that their listeners can be removed later.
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

public class BlockUserConfirmDialog_ViewBinding implements Unbinder {
  private BlockUserConfirmDialog target;

  private View view2131296483;

  private View view2131296482;

  @UiThread
  public BlockUserConfirmDialog_ViewBinding(final BlockUserConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no view with this id.
    // castView also fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    view2131296483 = view;
    // Debounced, so a second tap that comes before the main thread moves on is dropped.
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
    target.ivDialogPropic = Utils.findRequiredViewAsType(source, R.id.ivDialogPropic, "field 'ivDialogPropic'", ImageView.class);
    target.tvDialogUSerName = Utils.findRequiredViewAsType(source, R.id.tvDialogUSerName, "field 'tvDialogUSerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockUserConfirmDialog target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
    target.ivCancel = null;
    target.ivDialogPropic = null;
    target.tvDialogUSerName = null;

    // Removing the listeners cuts the link from the views back to the dialog.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
