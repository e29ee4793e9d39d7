/*
 * Connects the top search-result row holder to its five views, including a CircularImageView for
 * the singer picture. The constructor looks each one up by id and assigns it. unbind nulls the
 * holder link and then the fields, and throws if it has already run.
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

public class SearchedRecordTopListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private SearchedRecordTopListAdapter.RecyclerViewHolder target;

  @UiThread
  public SearchedRecordTopListAdapter$RecyclerViewHolder_ViewBinding(
      SearchedRecordTopListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the quoted field.
    target.singerImage = Utils.findRequiredViewAsType(source, R.id.singerImage, "field 'singerImage'", CircularImageView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.linearRow = Utils.findRequiredViewAsType(source, R.id.linearRow, "field 'linearRow'", LinearLayout.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedRecordTopListAdapter.RecyclerViewHolder target = this.target;
    // The null check is what turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singerImage = null;
    target.tvSingerName = null;
    target.tvCategory = null;
    target.linearRow = null;
    target.ivRightArrow = null;
  }
}
