/*
 * Fills LatestSongAdapter's three LinearLayout fields from a view holding the ids
 * lvVideoRecording, lvAudioRecording and lvCancel, and nulls them again in unbind. Each lookup
 * throws if its view is missing or is not a LinearLayout. A second unbind throws because target
 * has already been cleared.
 */
package com.belbetra.olegok.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class LatestSongAdapter_ViewBinding implements Unbinder {
  private LatestSongAdapter target;

  @UiThread
  public LatestSongAdapter_ViewBinding(LatestSongAdapter target, View source) {
    this.target = target;

    target.lvVideoRecording = Utils.findRequiredViewAsType(source, R.id.lvVideoRecording, "field 'lvVideoRecording'", LinearLayout.class);
    target.lvAudioRecording = Utils.findRequiredViewAsType(source, R.id.lvAudioRecording, "field 'lvAudioRecording'", LinearLayout.class);
    target.lvCancel = Utils.findRequiredViewAsType(source, R.id.lvCancel, "field 'lvCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestSongAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot be unbound twice.
    this.target = null;

    target.lvVideoRecording = null;
    target.lvAudioRecording = null;
    target.lvCancel = null;
  }
}
