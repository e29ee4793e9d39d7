/*
 * Finds QuitChatConfirmDialog's OK and Cancel images in its layout, casts them to ImageView and
 * attaches debouncing listeners that call confirmDialog and dismissDialog. unbind nulls both
 * fields, removes both listeners and marks the binding cleared, so a second unbind throws.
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

public class QuitChatConfirmDialog_ViewBinding implements Unbinder {
  private QuitChatConfirmDialog target;

  /**
   * Kept only so that unbind can remove their listeners.
   */
  private View okView;
  private View cancelView;

  @UiThread
  public QuitChatConfirmDialog_ViewBinding(final QuitChatConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming ivOk and confirmDialog if the layout lacks ivBtnOk or the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", ImageView.class);
    okView = view;
    // The debouncer drops further clicks until the main thread re-enables them, so clicks
    // delivered in the same pass send quitchat only once.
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
    QuitChatConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;
    target.ivCancel = null;

    // Removing the listener drops the view's reference to the anonymous class, and through it to
    // target.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
