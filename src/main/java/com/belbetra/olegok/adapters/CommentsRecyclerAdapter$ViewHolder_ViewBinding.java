/*
 * Binds the four views of a comment row to the RecyclerView holder's fields. unbind nulls them,
 * and the binder cannot be unbound twice.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

/**
 * Fills the comment row holder's fields from row_comments_list. Every lookup is required and
 * throws if the id is absent or has another type.
 */
public class CommentsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsRecyclerAdapter.ViewHolder target;

  @UiThread
  public CommentsRecyclerAdapter$ViewHolder_ViewBinding(CommentsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup carries the field's name, so a layout lacking the id, or holding a view
    // of another type, fails naming that field.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException instead of a silent
    // repeat.
    this.target = null;

    target.ivUserImage = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvComment = null;
  }
}
