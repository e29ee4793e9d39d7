/*
 * Binds the views of one song row to the fields of the adapter's row holder, and clears them
 * again. The constructor looks up each view by id in the given root view, casts it to the expected
 * widget class and stores it in the matching holder field. unbind sets all of those fields to null
 * and drops the holder reference, so it can succeed only once.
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

public class ProfileFavSingerSongRecyclerAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private ProfileFavSingerSongRecyclerAdapter.RecyclerViewHolder target;

  @UiThread
  public ProfileFavSingerSongRecyclerAdapter$RecyclerViewHolder_ViewBinding(ProfileFavSingerSongRecyclerAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another class, ButterKnife
    // throws, and the quoted field description names the culprit in the message.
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
    target.wholeRow = Utils.findRequiredViewAsType(source, R.id.wholeRow, "field 'wholeRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeated call
    // fails at the null check and leaves the holder untouched.
    ProfileFavSingerSongRecyclerAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the holder stop referencing the row views once the binding is
    // released.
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
    target.wholeRow = null;
  }
}
