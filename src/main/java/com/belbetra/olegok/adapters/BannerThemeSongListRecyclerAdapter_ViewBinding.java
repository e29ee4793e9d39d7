/*
 * Fills BannerThemeSongListRecyclerAdapter's three LinearLayout fields for video recording, audio
 * recording and cancel from a source view by id, and nulls them on unbind. A missing id or a view
 * of another type throws during construction. unbind works only once, because target is cleared
 * first and a second call throws IllegalStateException.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class BannerThemeSongListRecyclerAdapter_ViewBinding implements Unbinder {
  private BannerThemeSongListRecyclerAdapter target;

  @UiThread
  public BannerThemeSongListRecyclerAdapter_ViewBinding(BannerThemeSongListRecyclerAdapter target,
      View source) {
    this.target = target;

    target.lvVideoRecording = Utils.findRequiredViewAsType(source, R.id.lvVideoRecording, "field 'lvVideoRecording'", LinearLayout.class);
    target.lvAudioRecording = Utils.findRequiredViewAsType(source, R.id.lvAudioRecording, "field 'lvAudioRecording'", LinearLayout.class);
    target.lvCancel = Utils.findRequiredViewAsType(source, R.id.lvCancel, "field 'lvCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerThemeSongListRecyclerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVideoRecording = null;
    target.lvAudioRecording = null;
    target.lvCancel = null;
  }
}
