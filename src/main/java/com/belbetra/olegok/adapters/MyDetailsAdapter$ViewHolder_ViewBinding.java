/*
 * Links a MyDetailsAdapter.ViewHolder to the nine views of the joined-match row, and releases them
 * later. The constructor looks up each required view by id in source, checks its class and assigns
 * the matching field. unbind nulls those fields after clearing target, so a second unbind throws.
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

public class MyDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDetailsAdapter.ViewHolder target;

  @UiThread
  public MyDetailsAdapter$ViewHolder_ViewBinding(MyDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvSongNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'tvSongNameAndSingerName'", TextView.class);
    target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tvStarRate, "field 'tvStarRate'", TextView.class);
    target.tvDiamondRate = Utils.findRequiredViewAsType(source, R.id.tvDiamondRate, "field 'tvDiamondRate'", TextView.class);
    target.tvUploadedDate = Utils.findRequiredViewAsType(source, R.id.tvUploadedDate, "field 'tvUploadedDate'", TextView.class);
    // The field ivArrow is bound from the id ivRightArrow, so a rename must change both names
    // together.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivArrow'", ImageView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircularImageView.class);
    // linearJoined is the view MyDetailsAdapter attaches its click listener to. Without it,
    // binding fails before any listener exists.
    target.linearJoined = Utils.findRequiredViewAsType(source, R.id.linearJoined, "field 'linearJoined'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so the null check above rejects a repeated
    // call.
    MyDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvUsername = null;
    target.tvSongNameAndSingerName = null;
    target.tvStarRate = null;
    target.tvDiamondRate = null;
    target.tvUploadedDate = null;
    target.ivArrow = null;
    target.ivUserImage = null;
    target.linearJoined = null;
  }
}
