/*
 * Connects the bottom search-result row holder to its twelve layout views. The constructor finds
 * each view by id in the row's root and assigns it to the holder field. unbind clears the holder
 * link first and then nulls those fields, so calling it twice throws.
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

public class SearchedRecordBottomListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, or null once unbind has run.
   */
  private SearchedRecordBottomListAdapter.RecyclerViewHolder target;

  @UiThread
  public SearchedRecordBottomListAdapter$RecyclerViewHolder_ViewBinding(
      SearchedRecordBottomListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted field name
    // appears in that error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivDownloadSong = Utils.findRequiredViewAsType(source, R.id.ivDownloadSong, "field 'ivDownloadSong'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tvSongPrice, "field 'tvSongPrice'", TextView.class);
    // The field name and the layout id differ here: tvDownloadProgress is filled from the view
    // with id tvDownloadSongProgress.
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedRecordBottomListAdapter.RecyclerViewHolder target = this.target;
    // Checking before nulling makes a second unbind fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released while the holder object lives on.
    target.tvNumber = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.tvSongDuration = null;
    target.ivCompanyLogo = null;
    target.ivDownloadSong = null;
    target.ivFavourite = null;
    target.ivLock = null;
    target.tvSongPrice = null;
    target.tvDownloadProgress = null;
    target.linearFavorite = null;
    target.row = null;
  }
}
