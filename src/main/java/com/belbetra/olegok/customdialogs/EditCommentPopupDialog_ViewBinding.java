/*
 * Routes taps on the cancel, edit and delete text views of an EditCommentPopupDialog to
 * cancelDialog, editComment and deleteComment. It sets no fields on the dialog. It keeps only the
 * three clicked views in its own fields so that unbind can remove their listeners. unbind works
 * once and throws on a second call.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class EditCommentPopupDialog_ViewBinding implements Unbinder {
  private EditCommentPopupDialog target;

  private View view2131296803;

  private View view2131296826;

  private View view2131296814;

  @UiThread
  public EditCommentPopupDialog_ViewBinding(final EditCommentPopupDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tvCancelDialog, "method 'cancelDialog'");
    view2131296803 = view;
    // All debounced listeners share one flag, so taps on two options in the same frame run only
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditComment, "method 'editComment'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteComment, "method 'deleteComment'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from calling into the dialog after unbind.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
