/*
 * Looks up the four views of a chat history row and stores them on the holder. unbind clears them
 * and leaves the binder unusable afterwards.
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
 * Fills the chat row holder's fields from row_chat_history. Every lookup is required and throws
 * if the id is absent or has another type.
 */
public class ChatHistoryRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatHistoryRecyclerAdapter.ViewHolder target;

  @UiThread
  public ChatHistoryRecyclerAdapter$ViewHolder_ViewBinding(ChatHistoryRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is given the field's name, so the exception thrown for a missing or mistyped
    // view says which holder field could not be filled.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHistoryRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws rather than nulling the fields a second
    // time.
    this.target = null;

    target.ivUserImage = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvMessage = null;
  }
}
