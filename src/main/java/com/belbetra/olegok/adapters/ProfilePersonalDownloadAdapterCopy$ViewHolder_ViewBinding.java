/*
 * Attaches the row views of a downloaded-song view holder to its fields, and detaches them again.
 * The constructor looks up each view in the source view by resource id and stores it in the
 * holder. unbind clears the same fields and may run only once for each binding.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.belbetra.olegok.R;

public class ProfilePersonalDownloadAdapterCopy$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder; a null value marks the binding as already cleared.
   */
  private ProfilePersonalDownloadAdapterCopy.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or the view has the wrong
   * class, and the quoted text names the field in the message. So the row layout must contain all
   * twelve ids.
   */
  @UiThread
  public ProfilePersonalDownloadAdapterCopy$ViewHolder_ViewBinding(ProfilePersonalDownloadAdapterCopy.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSongSize = Utils.findRequiredViewAsType(source, R.id.tvSongSize, "field 'tvSongSize'", TextView.class);
    target.tvDownloadListInflaterSongName = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterSongName, "field 'tvDownloadListInflaterSongName'", TextView.class);
    target.tvDownloadListInflaterArtistName = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterArtistName, "field 'tvDownloadListInflaterArtistName'", TextView.class);
    target.tvDownloadListInflaterDayCount = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterDayCount, "field 'tvDownloadListInflaterDayCount'", TextView.class);
    target.tvDownloadListInflaterSongDuration = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterSongDuration, "field 'tvDownloadListInflaterSongDuration'", TextView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivPlaySong = Utils.findRequiredViewAsType(source, R.id.ivPlaySong, "field 'ivPlaySong'", ImageView.class);
    target.llSongView = Utils.findRequiredViewAsType(source, R.id.llSongView, "field 'llSongView'", LinearLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRevealLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePersonalDownloadAdapterCopy.ViewHolder target = this.target;
    // A second call to unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the row views be collected while the holder object itself
    // lives on.
    target.tvSongSize = null;
    target.tvDownloadListInflaterSongName = null;
    target.tvDownloadListInflaterArtistName = null;
    target.tvDownloadListInflaterDayCount = null;
    target.tvDownloadListInflaterSongDuration = null;
    target.ivFavourite = null;
    target.linearFavorite = null;
    target.ivCompanyLogo = null;
    target.ivPlaySong = null;
    target.llSongView = null;
    target.swipe_layout = null;
    target.llDelete = null;
  }
}
