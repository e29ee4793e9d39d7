/*
 * Routes taps on the cancel and upload text views of a ChangeProfilePicturePopupDialog to its
 * cancelDialog and tvUploadProfilePic methods. It sets no fields on the dialog, so unbind only
 * drops the target and removes the two listeners kept in its View fields.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class ChangeProfilePicturePopupDialog_ViewBinding implements Unbinder {
  private ChangeProfilePicturePopupDialog target;

  private View view2131296803;

  private View view2131296874;

  @UiThread
  public ChangeProfilePicturePopupDialog_ViewBinding(final ChangeProfilePicturePopupDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvCancelDialog, "method 'cancelDialog'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadProfilePic, "method 'tvUploadProfilePic'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUploadProfilePic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
