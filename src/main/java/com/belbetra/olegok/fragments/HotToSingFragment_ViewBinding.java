/*
 * Binds HotToSingFragment's list field to the lvHotToSingList view of its inflated layout and
 * clears it on unbind.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class HotToSingFragment_ViewBinding implements Unbinder {
  private HotToSingFragment target;

  @UiThread
  public HotToSingFragment_ViewBinding(HotToSingFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView.
    target.lvHotToSingList = Utils.findRequiredViewAsType(source, R.id.lvHotToSingList, "field 'lvHotToSingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotToSingFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHotToSingList = null;
  }
}
