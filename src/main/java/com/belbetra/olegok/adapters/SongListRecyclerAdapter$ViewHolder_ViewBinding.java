/*
 * Connects each view field of a song-row holder to the matching view inside an inflated row, and
 * later clears those fields again. The constructor looks up each id in the given row view and
 * assigns the typed view to the holder. The unbind method nulls the same fields and can succeed
 * only once per binding instance.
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

public class SongListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets this to null, which marks the binding as cleared.
   */
  private SongListRecyclerAdapter.ViewHolder target;

  @UiThread
  public SongListRecyclerAdapter$ViewHolder_ViewBinding(SongListRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the row or the view has another type. So each of these ids must exist in the inflated row
    // layout.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.ivKingImg = Utils.findRequiredViewAsType(source, R.id.ivKingImg, "field 'ivKingImg'", ImageView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvTotalMark = Utils.findRequiredViewAsType(source, R.id.tvTotalMark, "field 'tvTotalMark'", TextView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.ivPlaySongLink = Utils.findRequiredViewAsType(source, R.id.ivPlaySongLink, "field 'ivPlaySongLink'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongListRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected even while the holder object
    // stays reachable.
    target.llContainer = null;
    target.ivKingImg = null;
    target.tvSerialNumber = null;
    target.tvSongName = null;
    target.tvSongDuration = null;
    target.tvSingerName = null;
    target.ivCompanyLogo = null;
    target.tvTotalMark = null;
    target.ivFavourite = null;
    target.ivPlaySongLink = null;
    target.linearFavorite = null;
  }
}
