/*
 * Looks up the banner row's ImageView by id and stores it in the holder when constructed; unbind
 * later drops that reference so the holder no longer points at the view.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class BannerAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private BannerAdapter.RecyclerViewHolder target;

  @UiThread
  public BannerAdapter$RecyclerViewHolder_ViewBinding(BannerAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.ivThemeBanner = Utils.findRequiredViewAsType(source, R.id.ivThemeBanner, "field 'ivThemeBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAdapter.RecyclerViewHolder target = this.target;
    // Clearing target first makes unbind usable once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThemeBanner = null;
  }
}
