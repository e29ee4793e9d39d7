/*
 * Connects DrawListFragment's two view fields to views in its inflated layout, and clears them
 * again on unbind; ButterKnife.bind in the fragment creates it.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class DrawListFragment_ViewBinding implements Unbinder {
  private DrawListFragment target;

  @UiThread
  public DrawListFragment_ViewBinding(DrawListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type.
    target.lvDrawList = Utils.findRequiredViewAsType(source, R.id.lvDrawList, "field 'lvDrawList'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDrawList = null;
    target.scrollview = null;
  }
}
