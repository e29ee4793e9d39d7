/*
 * Fills the view fields of a SongListAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor finds each view by id in the source view and assigns it to the matching
 * holder field. unbind nulls those same fields and may run only once per binding.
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

public class SongListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SongListAdapter.ViewHolder target;

  @UiThread
  public SongListAdapter$ViewHolder_ViewBinding(SongListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is not under source or the view is
    // not of the given class; the quoted text names the field in that error.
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
    // The field is copied to a local and cleared before the views are nulled, so a second call
    // sees null and throws.
    SongListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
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
