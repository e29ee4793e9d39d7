/*
 * Binds lvLatestSongList from the given view by id, and throws if the view is missing or has the
 * wrong type. unbind clears both that field and the target.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class LatestSongFragment_ViewBinding implements Unbinder {
  private LatestSongFragment target;

  @UiThread
  public LatestSongFragment_ViewBinding(LatestSongFragment target, View source) {
    this.target = target;

    target.lvLatestSongList = Utils.findRequiredViewAsType(source, R.id.lvLatestSongList, "field 'lvLatestSongList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestSongFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLatestSongList = null;
  }
}
