/*
 * Construct it with the fragment and its inflated root to write three view fields into the
 * fragment. unbind sets those fields back to null and forgets the fragment, so the views are no
 * longer reachable from it.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Binds PlayListFragment's pager, tab strip and banner list to its inflated view.
 */
public class PlayListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private PlayListFragment target;

  @UiThread
  public PlayListFragment_ViewBinding(PlayListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is of another type,
    // so a layout mismatch fails here rather than as a null later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerViewBanner, "field 'recyclerViewBanner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.recyclerViewBanner = null;
  }
}
