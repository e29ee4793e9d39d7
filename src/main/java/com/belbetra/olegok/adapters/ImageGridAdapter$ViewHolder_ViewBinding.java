/*
 * Binds the six views of an ImageGridAdapter row from the row into the holder by id: two images,
 * two captions and two clickable containers. Unbind nulls them again. Each lookup fails if its id
 * is absent or the view's class differs. Unbind may run once: it clears the target first, so a
 * repeat call throws IllegalStateException.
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

public class ImageGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageGridAdapter.ViewHolder target;

  @UiThread
  public ImageGridAdapter$ViewHolder_ViewBinding(ImageGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rowImg = Utils.findRequiredViewAsType(source, R.id.row_img, "field 'rowImg'", CircularImageView.class);
    target.rowText = Utils.findRequiredViewAsType(source, R.id.row_img_text, "field 'rowText'", TextView.class);
    // The second slot's views carry the 1 suffix in their ids and field names. The first slot uses
    // the same ids as ExpandAdapter's cell.
    target.rowImg1 = Utils.findRequiredViewAsType(source, R.id.row_img1, "field 'rowImg1'", CircularImageView.class);
    target.rowText1 = Utils.findRequiredViewAsType(source, R.id.row_img_text1, "field 'rowText1'", TextView.class);
    target.gridItem1 = Utils.findRequiredViewAsType(source, R.id.LinearLayoutgridItem1, "field 'gridItem1'", LinearLayout.class);
    target.gridItem2 = Utils.findRequiredViewAsType(source, R.id.LinearLayoutgridItem2, "field 'gridItem2'", LinearLayout.class);
  }

  /**
   * Nulls all six fields so the holder no longer references the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowImg = null;
    target.rowText = null;
    target.rowImg1 = null;
    target.rowText1 = null;
    target.gridItem1 = null;
    target.gridItem2 = null;
  }
}
