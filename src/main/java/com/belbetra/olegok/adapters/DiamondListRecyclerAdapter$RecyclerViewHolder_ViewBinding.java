package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

/**
 * Fills the recycler holder's fields from its row view and clears them on unbind.
 */
public class DiamondListRecyclerAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private DiamondListRecyclerAdapter.RecyclerViewHolder target;

  @UiThread
  public DiamondListRecyclerAdapter$RecyclerViewHolder_ViewBinding(
      DiamondListRecyclerAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type. The quoted name is
    // used in that error.
    target.ivKingImg = Utils.findRequiredViewAsType(source, R.id.ivKingImg, "field 'ivKingImg'", ImageView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", CircularImageView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.ivUserLevel, "field 'ivUserLevel'", ImageView.class);
    target.wholeRow = Utils.findRequiredViewAsType(source, R.id.wholeRow, "field 'wholeRow'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    DiamondListRecyclerAdapter.RecyclerViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ivKingImg = null;
    target.tvSerialNumber = null;
    target.tvUsername = null;
    target.tvLocation = null;
    target.tvDiamond = null;
    target.ivUserProfile = null;
    target.ivUserLevel = null;
    target.wholeRow = null;
  }
}
