/*
 * Resolves the song row's twelve views into BannerThemeSongListRecyclerAdapter.ViewHolder when the
 * holder is built, and releases them through unbind. Each field is read from the inflated row by
 * layout id and cast to the declared widget type. A missing id or a wrong type stops construction
 * with an exception, so the layout and the holder must stay in step.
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

public class BannerThemeSongListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerThemeSongListRecyclerAdapter.ViewHolder target;

  @UiThread
  public BannerThemeSongListRecyclerAdapter$ViewHolder_ViewBinding(
      BannerThemeSongListRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    // ivDownLoadSong reads the id ivDownloadSong; the quoted text only labels the field in error
    // messages.
    target.ivDownLoadSong = Utils.findRequiredViewAsType(source, R.id.ivDownloadSong, "field 'ivDownLoadSong'", ImageView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tvSongPrice, "field 'tvSongPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    // tvDownloadProgress comes from the id tvDownloadSongProgress, whose name differs from the
    // field's.
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerThemeSongListRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no reference to the
    // row views.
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
