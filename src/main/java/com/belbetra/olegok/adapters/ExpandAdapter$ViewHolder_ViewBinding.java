/*
 * Looks up the circular image, caption text and clickable container of an ExpandAdapter grid cell
 * by id and stores them in the holder's three fields, and unbind nulls them again. A second unbind
 * throws IllegalStateException, since the first one clears the held target.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class ExpandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpandAdapter.ViewHolder target;

  @UiThread
  public ExpandAdapter$ViewHolder_ViewBinding(ExpandAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view has a different class.
    target.rowImg = Utils.findRequiredViewAsType(source, R.id.row_img, "field 'rowImg'", CircularImageView.class);
    target.rowText = Utils.findRequiredViewAsType(source, R.id.row_img_text, "field 'rowText'", TextView.class);
    target.gridItem1 = Utils.findRequiredViewAsType(source, R.id.LinearLayoutgridItem1, "field 'gridItem1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowImg = null;
    target.rowText = null;
    target.gridItem1 = null;
  }
}
