/*
 * Wires PayCoinForLockSongConfirmDialog's song text view and its OK and Cancel images to the
 * dialog's layout. OK clicks go to confirmDialog and Cancel clicks to dismissDialog. The text view
 * is looked up first; then each button view is found, cast to ImageView and given a debouncing
 * listener. unbind nulls the three fields and removes both listeners.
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

public class PayCoinForLockSongConfirmDialog_ViewBinding implements Unbinder {
  private PayCoinForLockSongConfirmDialog target;

  /**
   * Held so that unbind can detach the listeners; the ImageView fields on the target are nulled
   * separately.
   */
  private View okView;
  private View cancelView;

  @UiThread
  public PayCoinForLockSongConfirmDialog_ViewBinding(final PayCoinForLockSongConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvSongNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'tvSongNameAndSingerName'", TextView.class);
    // If the id is missing, the exception message names both the field and the method that the
    // view would have served.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    okView = view;
    // Debouncing drops further clicks until the main thread re-enables them, so clicks delivered
    // in the same pass do not run the payment callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnCancel, "field 'ivCancel' and method 'dismissDialog'");
    target.ivCancel = Utils.castView(view, R.id.ivBtnCancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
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
    PayCoinForLockSongConfirmDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSongNameAndSingerName = null;
    target.ivOk = null;
    target.ivCancel = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
