package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Binds the single OK button as a LinearLayout and sends its click to dismissDialog.
 */
public class FavouritePopupDialog_ViewBinding implements Unbinder {
  private FavouritePopupDialog target;

  private View okView;

  @UiThread
  public FavouritePopupDialog_ViewBinding(final FavouritePopupDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks ivBtnOk, and castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'dismissDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", LinearLayout.class);
    okView = view;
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
    FavouritePopupDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
