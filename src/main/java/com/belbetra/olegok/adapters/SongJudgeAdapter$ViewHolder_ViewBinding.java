/*
 * Connects the eight views of one SongJudgeAdapter row holder to their ids in the row layout, and
 * later clears them. The constructor looks up each required view under source and stores it in the
 * holder. unbind nulls the stored holder and every view field, and a second call throws.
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

public class SongJudgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private SongJudgeAdapter.ViewHolder target;

  @UiThread
  public SongJudgeAdapter$ViewHolder_ViewBinding(SongJudgeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in row_song_judge_list with the matching class, or construction throws
    // with the quoted field name in the message.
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
    SongJudgeAdapter.ViewHolder target = this.target;
    // Throwing on a null holder makes a double unbind an error rather than doing nothing.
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
