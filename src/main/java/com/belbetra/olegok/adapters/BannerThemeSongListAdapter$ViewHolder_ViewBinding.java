/*
 * Binds the twelve views of a theme song row into BannerThemeSongListAdapter.ViewHolder and
 * releases them again. The constructor resolves each field from the row view by id, and
 * findRequiredViewAsType throws if the id is absent or the view is of another type. unbind clears
 * the target and then every field, so the holder stops referencing the row.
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

public class BannerThemeSongListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerThemeSongListAdapter.ViewHolder target;

  @UiThread
  public BannerThemeSongListAdapter$ViewHolder_ViewBinding(BannerThemeSongListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    // The field ivDownLoadSong is read from the layout id ivDownloadSong; the quoted string names
    // the field, not the id.
    target.ivDownLoadSong = Utils.findRequiredViewAsType(source, R.id.ivDownloadSong, "field 'ivDownLoadSong'", ImageView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tvSongPrice, "field 'tvSongPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    // Likewise, tvDownloadProgress is read from the id tvDownloadSongProgress.
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
    // row is the whole row layout, which the adapter hands to SongAdapterHelper.initSongControls
    // along with the other controls.
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerThemeSongListAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLock = null;
    target.ivDownLoadSong = null;
    target.tvSongPrice = null;
    target.tvNumber = null;
    target.tvSongName = null;
    target.tvSongDuration = null;
    target.tvSingerName = null;
    target.ivCompanyLogo = null;
    target.ivFavourite = null;
    target.linearFavorite = null;
    target.tvDownloadProgress = null;
    target.row = null;
  }
}
