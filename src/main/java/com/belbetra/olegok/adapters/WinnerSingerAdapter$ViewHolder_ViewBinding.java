/*
 * Wires a WinnerSingerAdapter.ViewHolder to one row of row_top_winner_singer_list. The constructor
 * resolves ten child views by id and declared type and assigns them to the holder's fields. unbind
 * sets every field back to null. It may run only once: it clears its own target reference before
 * anything else, so a second call throws IllegalStateException.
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

public class WinnerSingerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. Null here means unbind has already run.
   */
  private WinnerSingerAdapter.ViewHolder target;

  @UiThread
  public WinnerSingerAdapter$ViewHolder_ViewBinding(WinnerSingerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field ivArrow is filled from the id ivRightArrow, because the holder's annotation names
    // that id. Renaming either one means keeping that annotation in step with the layout.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivArrow'", ImageView.class);
    target.ivKingImg = Utils.findRequiredViewAsType(source, R.id.ivKingImg, "field 'ivKingImg'", ImageView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircularImageView.class);
    target.tvSongNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'tvSongNameAndSingerName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUploadedDate = Utils.findRequiredViewAsType(source, R.id.tvUploadedDate, "field 'tvUploadedDate'", TextView.class);
    target.tvStarRate = Utils.findRequiredViewAsType(source, R.id.tvStarRate, "field 'tvStarRate'", TextView.class);
    target.tvDiamondRate = Utils.findRequiredViewAsType(source, R.id.tvDiamondRate, "field 'tvDiamondRate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // linearRightArrow is the container that WinnerSingerAdapter makes clickable. A layout without
    // this id fails here, with the field named in the exception message.
    target.linearRightArrow = Utils.findRequiredViewAsType(source, R.id.linearRightArrow, "field 'linearRightArrow'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    WinnerSingerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeat call throws instead of silently clearing an
    // emptied holder again.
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
    target.linearRightArrow = null;
  }
}
