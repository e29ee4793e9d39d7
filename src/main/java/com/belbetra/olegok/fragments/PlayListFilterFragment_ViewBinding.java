/*
 * Connects PlayListFilterFragment's grid field to its inflated layout for ButterKnife, and clears
 * it again on unbind.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class PlayListFilterFragment_ViewBinding implements Unbinder {
  private PlayListFilterFragment target;

  @UiThread
  public PlayListFilterFragment_ViewBinding(PlayListFilterFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerViewBanner, "field 'recyclerViewBanner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListFilterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBanner = null;
  }
}
