/*
 * Fills StarListFragment's list and scroll view fields from an inflated view, and nulls them again
 * on unbind.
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

public class StarListFragment_ViewBinding implements Unbinder {
  private StarListFragment target;

  @UiThread
  public StarListFragment_ViewBinding(StarListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong view type; the description string names the
    // field in that error.
    target.lvStarList = Utils.findRequiredViewAsType(source, R.id.lvTopStartList, "field 'lvStarList'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStarList = null;
    target.scrollview = null;
  }
}
