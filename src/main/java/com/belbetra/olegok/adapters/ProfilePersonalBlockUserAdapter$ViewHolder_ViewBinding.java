/*
 * Holds the lookup of the four views in a blocked-user row for one ViewHolder. The constructor
 * finds each view by id in the inflated row and stores it in the holder's field. unbind() clears
 * those fields and drops the holder reference. It can succeed only once per binding object.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class ProfilePersonalBlockUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfilePersonalBlockUserAdapter.ViewHolder target;

  @UiThread
  public ProfilePersonalBlockUserAdapter$ViewHolder_ViewBinding(ProfilePersonalBlockUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error message.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircularImageView.class);
    target.tvBlockDate = Utils.findRequiredViewAsType(source, R.id.tvBlockDate, "field 'tvBlockDate'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.ivUnBlockUser = Utils.findRequiredViewAsType(source, R.id.ivUnblockUser, "field 'ivUnBlockUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePersonalBlockUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.tvBlockDate = null;
    target.tvUsername = null;
    target.ivUnBlockUser = null;
  }
}
