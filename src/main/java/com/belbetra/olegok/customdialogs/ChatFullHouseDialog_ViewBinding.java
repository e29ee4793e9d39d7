/*
 * Wires the OK view of a ChatFullHouseDialog. It sets the ivOk field to the LinearLayout found by
 * id and sends taps on it to confirmDialog. unbind clears the field and the listener, and works
 * only once.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class ChatFullHouseDialog_ViewBinding implements Unbinder {
  private ChatFullHouseDialog target;

  private View view2131296483;

  @UiThread
  public ChatFullHouseDialog_ViewBinding(final ChatFullHouseDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming ivOk and confirmDialog if the id is missing. castView also fails
    // if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ivBtnOk, "field 'ivOk' and method 'confirmDialog'");
    target.ivOk = Utils.castView(view, R.id.ivBtnOk, "field 'ivOk'", LinearLayout.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFullHouseDialog target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOk = null;

    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
