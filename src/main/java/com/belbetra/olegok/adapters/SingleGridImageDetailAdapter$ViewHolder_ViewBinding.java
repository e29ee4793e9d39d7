/*
 * Connects the twelve views of one SingleGridImageDetailAdapter row holder to their layout ids,
 * and can later let them go. The constructor looks up each id under the source view, casts the
 * view to the field's widget type and stores it in the holder. unbind drops the holder reference
 * and sets every field to null so the row's views are no longer held. Each binding can be unbound
 * only once, because a second call finds the stored holder already null.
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

public class SingleGridImageDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it; unbind uses the null
   * value to spot a repeated call.
   */
  private SingleGridImageDetailAdapter.ViewHolder target;

  @UiThread
  public SingleGridImageDetailAdapter$ViewHolder_ViewBinding(
      SingleGridImageDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not the
    // requested class, and the quoted field name goes into that error. The row layout must
    // therefore contain all twelve ids.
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
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleGridImageDetailAdapter.ViewHolder target = this.target;
    // The holder is copied to a local and the field is nulled before any view is cleared. A second
    // unbind therefore fails here instead of working on a holder that is already cleared.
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
