/*
 * Connects the RecyclerView notification holder to its row's views: the constructor looks up six
 * children by id, checks the type of each and assigns it to the matching holder field, while
 * unbind nulls those fields so the holder no longer references the views. Each instance binds one
 * holder and can be unbound once.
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

public class ProfilePersonalNotificationRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; set to null on unbind so that a repeated unbind is detected.
   */
  private ProfilePersonalNotificationRecyclerAdapter.ViewHolder target;

  @UiThread
  public ProfilePersonalNotificationRecyclerAdapter$ViewHolder_ViewBinding(
      ProfilePersonalNotificationRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, with the quoted field name in the
    // message, so a layout mismatch shows at once rather than as a later null.
    target.ivNoticeImg = Utils.findRequiredViewAsType(source, R.id.ivNoticeImg, "field 'ivNoticeImg'", ImageView.class);
    target.tvNoticeMessage = Utils.findRequiredViewAsType(source, R.id.tvNoticeMessage, "field 'tvNoticeMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStatictxtdiamond = Utils.findRequiredViewAsType(source, R.id.tvStatictxtdiamond, "field 'tvStatictxtdiamond'", TextView.class);
    target.tvStatictxt = Utils.findRequiredViewAsType(source, R.id.tvStatictxt, "field 'tvStatictxt'", TextView.class);
    target.wholeRow = Utils.findRequiredViewAsType(source, R.id.wholeRow, "field 'wholeRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePersonalNotificationRecyclerAdapter.ViewHolder target = this.target;
    // Rejects a second unbind on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoticeImg = null;
    target.tvNoticeMessage = null;
    target.tvDate = null;
    target.tvStatictxtdiamond = null;
    target.tvStatictxt = null;
    target.wholeRow = null;
  }
}
