/*
 * Holds the lookup of the nine views in a downloaded-song row for one ViewHolder. The constructor
 * finds each view by id in the inflated row, checks its type and assigns it to the matching holder
 * field. unbind() sets every field back to null and then forgets the holder, so the row's views
 * are no longer reachable through it. A binding object can be unbound only once; later calls
 * throw.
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

public class ProfilePersonalDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfilePersonalDownloadAdapter.ViewHolder target;

  @UiThread
  public ProfilePersonalDownloadAdapter$ViewHolder_ViewBinding(ProfilePersonalDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row layout or the view is not the stated class.
    // The quoted field name names the culprit in that error.
    target.tvSongSize = Utils.findRequiredViewAsType(source, R.id.tvSongSize, "field 'tvSongSize'", TextView.class);
    target.tvDownloadListInflaterSongName = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterSongName, "field 'tvDownloadListInflaterSongName'", TextView.class);
    target.tvDownloadListInflaterArtistName = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterArtistName, "field 'tvDownloadListInflaterArtistName'", TextView.class);
    target.tvDownloadListInflaterDayCount = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterDayCount, "field 'tvDownloadListInflaterDayCount'", TextView.class);
    target.tvDownloadListInflaterSongDuration = Utils.findRequiredViewAsType(source, R.id.tvDownloadListInflaterSongDuration, "field 'tvDownloadListInflaterSongDuration'", TextView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivPlaySong = Utils.findRequiredViewAsType(source, R.id.ivPlaySong, "field 'ivPlaySong'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePersonalDownloadAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a repeated unbind lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSongSize = null;
    target.tvDownloadListInflaterSongName = null;
    target.tvDownloadListInflaterArtistName = null;
    target.tvDownloadListInflaterDayCount = null;
    target.tvDownloadListInflaterSongDuration = null;
    target.ivFavourite = null;
    target.linearFavorite = null;
    target.ivCompanyLogo = null;
    target.ivPlaySong = null;
  }
}
