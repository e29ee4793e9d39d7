/*
 * Fills the eight view fields of a SongJudgeRecyclerAdapter row holder from its row layout, and
 * clears them again. The constructor looks up each id under the source view and casts the view to
 * the field's type. unbind nulls every field and the stored holder, so each binding can be unbound
 * only once.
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

public class SongJudgeRecyclerAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SongJudgeRecyclerAdapter.RecyclerViewHolder target;

  @UiThread
  public SongJudgeRecyclerAdapter$RecyclerViewHolder_ViewBinding(SongJudgeRecyclerAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or its view is not of the given class;
    // the quoted string names the field in that error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tvSongDuration, "field 'tvSongDuration'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivSongLink = Utils.findRequiredViewAsType(source, R.id.ivSongLink, "field 'ivSongLink'", ImageView.class);
    target.upArrow = Utils.findRequiredViewAsType(source, R.id.upArrow, "field 'upArrow'", LinearLayout.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.downArrow, "field 'downArrow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongJudgeRecyclerAdapter.RecyclerViewHolder target = this.target;
    // A repeated call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvSingerName = null;
    target.tvSongName = null;
    target.tvSongDuration = null;
    target.ivCompanyLogo = null;
    target.ivSongLink = null;
    target.upArrow = null;
    target.downArrow = null;
  }
}
