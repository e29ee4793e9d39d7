/*
 * Wires the reward-history row holder to its layout views and releases them again. The constructor
 * looks up each of the seven views by id in the row's root and stores it on the holder. unbind
 * drops the link to the holder and nulls the same fields, so it can run only once per instance.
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

public class RewardHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private RewardHistoryAdapter.ViewHolder target;

  @UiThread
  public RewardHistoryAdapter$ViewHolder_ViewBinding(RewardHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.wholeRow = Utils.findRequiredViewAsType(source, R.id.wholeRow, "field 'wholeRow'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.tvRewardName, "field 'tvRewardName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.tvRewardResult = Utils.findRequiredViewAsType(source, R.id.tvRewardResult, "field 'tvRewardResult'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeRow = null;
    target.tvNumber = null;
    target.tvRewardName = null;
    target.tvDate = null;
    target.tvDiamond = null;
    target.tvRewardResult = null;
    target.ivRightArrow = null;
  }
}
