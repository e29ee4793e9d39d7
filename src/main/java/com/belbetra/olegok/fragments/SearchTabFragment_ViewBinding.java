/*
 * Binding writes four view fields into the fragment and puts debounced click listeners on two
 * views, one of which has no field. unbind clears the fields, detaches both listeners and drops
 * its own view references, and throws if run a second time.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Binds SearchTabFragment's fields to its inflated view and routes the download-list and search
 * taps to their methods; unbind undoes both.
 */
public class SearchTabFragment_ViewBinding implements Unbinder {
  private SearchTabFragment target;

  private View ivDownloadListView;

  /**
   * The search button is held only here, since the fragment has no field for it; unbind needs this
   * reference to remove its listener.
   */
  private View searchView;

  @UiThread
  public SearchTabFragment_ViewBinding(final SearchTabFragment target, View source) {
    this.target = target;

    View view;
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, so the cast view and the listened-to
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.ivDownloadList, "field 'ivDownloadList' and method 'goToDownloadSongList'");
    target.ivDownloadList = Utils.castView(view, R.id.ivDownloadList, "field 'ivDownloadList'", ImageView.class);
    ivDownloadListView = view;
    // The debouncing listener ignores taps that come before the one just handled is released on a
    // later main-thread turn, so a quick double tap calls goToDownloadSongList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDownloadSongList();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'searchedRecord'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchedRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivDownloadList = null;

    // The anonymous listeners hold the fragment, so leaving them attached would still route taps
    // to it after unbind.
    ivDownloadListView.setOnClickListener(null);
    ivDownloadListView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
