/*
 * Fills BannerThemeSongListAdapter's video recording, audio recording and cancel layouts from a
 * source view by id, and clears them on unbind. Each lookup throws if the id is missing from
 * source or the view is not a LinearLayout. unbind can run only once, since it nulls target first
 * and throws on a second call.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class BannerThemeSongListAdapter_ViewBinding implements Unbinder {
  private BannerThemeSongListAdapter target;

  @UiThread
  public BannerThemeSongListAdapter_ViewBinding(BannerThemeSongListAdapter target,
      View source) {
    this.target = target;

    target.lvVideoRecording = Utils.findRequiredViewAsType(source, R.id.lvVideoRecording, "field 'lvVideoRecording'", LinearLayout.class);
    target.lvAudioRecording = Utils.findRequiredViewAsType(source, R.id.lvAudioRecording, "field 'lvAudioRecording'", LinearLayout.class);
    target.lvCancel = Utils.findRequiredViewAsType(source, R.id.lvCancel, "field 'lvCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerThemeSongListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVideoRecording = null;
    target.lvAudioRecording = null;
    target.lvCancel = null;
  }
}
