package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Binds the banner image of a match history row. The lookup throws if the id is absent or the
 * view is not an ImageView.
 */
public class JoinMatchHistoryImgRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinMatchHistoryImgRecyclerAdapter.ViewHolder target;

  @UiThread
  public JoinMatchHistoryImgRecyclerAdapter$ViewHolder_ViewBinding(
      JoinMatchHistoryImgRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivMatchImg = Utils.findRequiredViewAsType(source, R.id.ivMatchImg, "field 'ivMatchImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMatchHistoryImgRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMatchImg = null;
  }
}
