/*
 * Binds the view fields of a ProfileFavouriteAdapter row holder and clears them again. The
 * constructor finds each field's view in the row layout by resource id and checks its class, and
 * unbind sets the same fields back to null so the holder stops referencing the row views. Each
 * binding can be unbound only once, because the target reference is cleared before the fields are.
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
import com.pkmmte.view.CircularImageView;

public class ProfileFavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared to null by unbind, and that null
   * is how a repeated unbind is detected.
   */
  private ProfileFavouriteAdapter.ViewHolder target;

  @UiThread
  public ProfileFavouriteAdapter$ViewHolder_ViewBinding(ProfileFavouriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // class, and the quoted field name goes into that error. Each id here must match the BindView
    // annotation on the holder field.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfileOfFav, "field 'ivProfile'", CircularImageView.class);
    target.ivDownLoadSong = Utils.findRequiredViewAsType(source, R.id.ivDownloadSong, "field 'ivDownLoadSong'", ImageView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.tvSongPrice = Utils.findRequiredViewAsType(source, R.id.tvSongPrice, "field 'tvSongPrice'", TextView.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFavouriteAdapter.ViewHolder target = this.target;
    // Clearing this.target before resetting the fields means a second unbind on this object throws
    // rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the holder's references to the row views.
    target.ivProfile = null;
    target.ivDownLoadSong = null;
    target.tvSingerName = null;
    target.tvSongName = null;
    target.tvSongDuration = null;
    target.ivCompanyLogo = null;
    target.ivFavourite = null;
    target.linearFavorite = null;
    target.ivLock = null;
    target.tvSongPrice = null;
    target.tvDownloadProgress = null;
    target.parentView = null;
    target.row = null;
  }
}
