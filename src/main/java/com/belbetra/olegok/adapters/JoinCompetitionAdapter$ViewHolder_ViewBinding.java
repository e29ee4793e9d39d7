/*
 * Connects a JoinCompetitionAdapter.ViewHolder to the views of one inflated row, and later
 * detaches it. The constructor looks up each required view by its resource id inside source,
 * checks its type and stores it in the matching holder field. unbind nulls those same nine fields.
 * Between the two calls the holder is kept in target, and unbind works only once: a second call
 * finds target cleared and throws.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class JoinCompetitionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private JoinCompetitionAdapter.ViewHolder target;

  @UiThread
  public JoinCompetitionAdapter$ViewHolder_ViewBinding(JoinCompetitionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class. A row layout missing any of these views therefore cannot
    // be bound. Note that the holder field ivArrow is looked up under the id ivRightArrow.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivArrow'", ImageView.class);
    target.ivKingImg = Utils.findRequiredViewAsType(source, R.id.ivKingImg, "field 'ivKingImg'", ImageView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircularImageView.class);
    target.tvSongNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'tvSongNameAndSingerName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUploadedDate = Utils.findRequiredViewAsType(source, R.id.tvUploadedDate, "field 'tvUploadedDate'", TextView.class);
    target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tvStarRate, "field 'tvStarRate'", TextView.class);
    target.tvDiamondRate = Utils.findRequiredViewAsType(source, R.id.tvDiamondRate, "field 'tvDiamondRate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are nulled, so the guard trips on any later
    // call even though the holder itself stays usable.
    JoinCompetitionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.ivKingImg = null;
    target.ivUserImage = null;
    target.tvSongNameAndSingerName = null;
    target.tvUsername = null;
    target.tvUploadedDate = null;
    target.tvStarRate = null;
    target.tvDiamondRate = null;
    target.tvNumber = null;
  }
}
