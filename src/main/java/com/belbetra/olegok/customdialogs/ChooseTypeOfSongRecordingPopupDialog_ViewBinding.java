/*
 * Fills the three row fields of a ChooseTypeOfSongRecordingPopupDialog from the inflated views,
 * checking both id and type. It sets no listeners, because the dialog attaches its own. unbind
 * nulls the fields once and throws on a second call.
 */
package com.belbetra.olegok.customdialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class ChooseTypeOfSongRecordingPopupDialog_ViewBinding implements Unbinder {
  private ChooseTypeOfSongRecordingPopupDialog target;

  @UiThread
  public ChooseTypeOfSongRecordingPopupDialog_ViewBinding(
      ChooseTypeOfSongRecordingPopupDialog target, View source) {
    this.target = target;

    // Fails with an error naming the field if a row is missing or is not a LinearLayout.
    target.lvVideoRecording = Utils.findRequiredViewAsType(source, R.id.lvVideoRecording, "field 'lvVideoRecording'", LinearLayout.class);
    target.lvAudioRecording = Utils.findRequiredViewAsType(source, R.id.lvAudioRecording, "field 'lvAudioRecording'", LinearLayout.class);
    target.lvCancel = Utils.findRequiredViewAsType(source, R.id.lvCancel, "field 'lvCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTypeOfSongRecordingPopupDialog target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVideoRecording = null;
    target.lvAudioRecording = null;
    target.lvCancel = null;
  }
}
