/*
 * Connects a StarListAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * eight child views by id and stores them in the holder's fields, and unbind sets those fields
 * back to null. ButterKnife.bind, called from the holder's constructor, creates this class, so the
 * lookups happen once per inflated row. unbind may run only once, because a second call finds
 * target already null and throws.
 */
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

public class StarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. The constructor sets it and unbind clears it, and unbind uses
   * null here to detect a repeated call.
   */
  private StarListAdapter.ViewHolder target;

  @UiThread
  public StarListAdapter$ViewHolder_ViewBinding(StarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if source lacks the id or the view has
    // another type. So the row layout must contain every one of these ids.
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
    StarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind throws instead of clearing an
    // already cleared holder.
    this.target = null;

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
