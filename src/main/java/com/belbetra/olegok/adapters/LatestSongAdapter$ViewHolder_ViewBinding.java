/*
 * Ties a LatestSongAdapter.ViewHolder to the twelve views of one song row, and later releases
 * them. The constructor looks up each required view by id within source, checks its type and
 * assigns the matching holder field. unbind clears the same twelve fields. target links the two
 * calls, and a second unbind throws because target is already null.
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

public class LatestSongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestSongAdapter.ViewHolder target;

  @UiThread
  public LatestSongAdapter$ViewHolder_ViewBinding(LatestSongAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another class. Some field names differ from their ids: ivDownLoadSong uses ivDownloadSong
    // and tvDownloadProgress uses tvDownloadSongProgress. Renaming either side requires updating
    // the other.
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.ivDownLoadSong = Utils.findRequiredViewAsType(source, R.id.ivDownloadSong, "field 'ivDownLoadSong'", ImageView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tvSongPrice, "field 'tvSongPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
    // row is the LinearLayout with id row. LatestSongAdapter passes it, along with the other
    // control views, to SongAdapterHelper.initSongControls.
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes the guard above reject any later call, even though the holder
    // fields are nulled afterwards.
    LatestSongAdapter.ViewHolder target = this.target;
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
