/*
 * Connects the views of one ProfileFavSingerSongAdapter row to the fields of its ViewHolder. The
 * constructor looks up each view by id in the inflated row and assigns it to the matching holder
 * field. unbind reverses this by clearing every field. It can run only once per binding.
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

public class ProfileFavSingerSongAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null marks the binding as cleared.
   */
  private ProfileFavSingerSongAdapter.ViewHolder target;

  @UiThread
  public ProfileFavSingerSongAdapter$ViewHolder_ViewBinding(ProfileFavSingerSongAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view is not
    // of the given class. The quoted field name appears in that error.
    target.ivPlaySong = Utils.findRequiredViewAsType(source, R.id.ivPlaySong, "field 'ivPlaySong'", ImageView.class);
    target.ivKingImg = Utils.findRequiredViewAsType(source, R.id.ivKingImg, "field 'ivKingImg'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.tvUserStar = Utils.findRequiredViewAsType(source, R.id.tvUserStar, "field 'tvUserStar'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linearFavorite, "field 'linearFavorite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFavSingerSongAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the cleared state is recorded even though the holder is still
    // reachable through the local variable.
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder object stays
    // alive.
    target.ivPlaySong = null;
    target.ivKingImg = null;
    target.tvNumber = null;
    target.tvSongName = null;
    target.tvSongDuration = null;
    target.tvSingerName = null;
    target.tvUserStar = null;
    target.ivCompanyLogo = null;
    target.ivFavourite = null;
    target.linearFavorite = null;
  }
}
