/*
 * Looks up each of twelve child views of a song row by resource id and stores it in the matching
 * field of a CompetitionSongListAdapter.ViewHolder, and unbind clears those same fields. The
 * constructor runs on the UI thread with the inflated row as source. Unbind may run only once: it
 * sets the held target to null first, so a second call finds nothing and throws.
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

public class CompetitionSongListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CompetitionSongListAdapter.ViewHolder target;

  @UiThread
  public CompetitionSongListAdapter$ViewHolder_ViewBinding(CompetitionSongListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name appears in that error message.
    target.ivDownLoadSong = Utils.findRequiredViewAsType(source, R.id.ivDownloadSong, "field 'ivDownLoadSong'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFavSong = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavSong'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tvSongPrice, "field 'tvSongPrice'", TextView.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the instance field be cleared before the holder's fields are
    // nulled.
    CompetitionSongListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference drops the holder's hold on the row's views.
    target.ivDownLoadSong = null;
    target.tvNumber = null;
    target.tvSongName = null;
    target.tvSongDuration = null;
    target.tvSingerName = null;
    target.ivCompanyLogo = null;
    target.ivFavSong = null;
    target.linearFavorite = null;
    target.ivLock = null;
    target.tvSongPrice = null;
    target.tvDownloadProgress = null;
    target.row = null;
  }
}
