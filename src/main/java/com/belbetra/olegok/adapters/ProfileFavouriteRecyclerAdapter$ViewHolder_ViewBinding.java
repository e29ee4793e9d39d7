/*
 * Connects each view field of the favourites row holder to its view in an inflated row, and later
 * disconnects them. The constructor finds thirteen views by id and stores them on the holder.
 * unbind nulls the same fields and the stored holder reference, and it may run only once for each
 * binding.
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

public class ProfileFavouriteRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled here. unbind sets this to null, which is how a second unbind
	 * call is detected.
	 */
	private ProfileFavouriteRecyclerAdapter.ViewHolder target;

	@UiThread
	public ProfileFavouriteRecyclerAdapter$ViewHolder_ViewBinding(ProfileFavouriteRecyclerAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup is required. ButterKnife raises an error if the id is missing from source or
		// the view is not of the given class, so a row layout lacking any of these ids fails at
		// bind time instead of leaving a null field. The quoted text names the field in that
		// error.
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
		// The field name and the layout id differ here: tvDownloadProgress is bound to the view
		// whose id is tvDownloadSongProgress.
		target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadProgress'", TextView.class);
		target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
		target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ProfileFavouriteRecyclerAdapter.ViewHolder target = this.target;
		// The holder is read into a local before the stored reference is cleared, so the fields
		// below can still be nulled after the guard.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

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
