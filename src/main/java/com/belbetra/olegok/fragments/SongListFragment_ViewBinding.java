/*
 * Links SongListFragment's lvSongList and scrollview fields to views looked up by id in the source
 * view, and nulls them again when unbind is called.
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

public class SongListFragment_ViewBinding implements Unbinder {
  private SongListFragment target;

  @UiThread
  public SongListFragment_ViewBinding(SongListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has the wrong type, and the
    // error message names the field.
    target.lvSongList = Utils.findRequiredViewAsType(source, R.id.lvTopSongList, "field 'lvSongList'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSongList = null;
    target.scrollview = null;
  }
}
