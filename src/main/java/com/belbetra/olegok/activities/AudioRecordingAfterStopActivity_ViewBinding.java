/*
 * Connects the views of the AudioRecordingAfterStopActivity layout to the activity's fields and
 * sends their taps to its handler methods. The constructor finds each view under a root view (the
 * window's decor view by default) and stores it on the target. It also keeps its own reference to
 * every view that received a click listener. unbind() later nulls the target's fields and detaches
 * those listeners, so it must follow construction and may run only once; a second call throws.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class AudioRecordingAfterStopActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private AudioRecordingAfterStopActivity target;

  /**
   * Each viewXxx field holds the exact view that got a listener, so unbind() can clear it without
   * another lookup. The optional ones stay null when their view is absent from the layout.
   */
  private View viewIvBack;

  private View viewIvBottomBarHome;

  private View viewIvBottomBarChat;

  private View viewIvBottomBarRecording;

  private View viewIvBottomBarFav;

  private View viewIvBottomBarProfile;

  private View viewIvPlaySong;

  private View viewIvBottomBarDown;

  @UiThread
  public AudioRecordingAfterStopActivity_ViewBinding(AudioRecordingAfterStopActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecordingAfterStopActivity_ViewBinding(AudioRecordingAfterStopActivity target,
      View source) {
    this.target = target;

    View view;
    // ivBack is required: findRequiredView throws an IllegalStateException naming the field and
    // method when the id is not found, instead of returning null.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until its posted
    // re-enable runs, so a quick double tap calls backPressed() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // The bottom-bar icons are optional: plain findViewById returns null when the layout lacks the
    // id, the field then gets null and no listener is attached.
    view = source.findViewById(R.id.ivBottomBarHome);
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    if (view != null) {
      viewIvBottomBarHome = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedOnBottomBarHome();
        }
      });
    }
    view = source.findViewById(R.id.ivBottomBarChat);
    target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
    if (view != null) {
      viewIvBottomBarChat = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedOnBottomBarChat();
        }
      });
    }
    view = source.findViewById(R.id.ivBottomBarRecording);
    target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    if (view != null) {
      viewIvBottomBarRecording = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedonBottomBarRecording();
        }
      });
    }
    view = source.findViewById(R.id.ivBottomBarFav);
    target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
    if (view != null) {
      viewIvBottomBarFav = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickiedOnBottomBarFav();
        }
      });
    }
    view = source.findViewById(R.id.ivBottomBarProfile);
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    if (view != null) {
      viewIvBottomBarProfile = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedOnBottomBarProfile();
        }
      });
    }
    // The header views are optional and get no listeners, so a layout without them leaves these
    // fields null and code reading them must expect that.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'linearLayout'", LinearLayout.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.surface_view, "field 'videoView'", VideoView.class);
    // The playback and recording views from here to recording_upload are required and make
    // construction throw if missing; ivBottomBarDown further down is optional again.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", SeekBar.class);
    // The message names both the field and the method because this single view is stored as
    // ivPlaySong and also triggers playSongClick.
    view = Utils.findRequiredView(source, R.id.ivPlaySong, "field 'ivPlaySong' and method 'playSongClick'");
    target.ivPlaySong = Utils.castView(view, R.id.ivPlaySong, "field 'ivPlaySong'", ImageView.class);
    viewIvPlaySong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongClick();
      }
    });
    target.linearControl = Utils.findRequiredViewAsType(source, R.id.linearControl, "field 'linearControl'", LinearLayout.class);
    target.recordingDelete = Utils.findRequiredViewAsType(source, R.id.recording_delete, "field 'recordingDelete'", ImageView.class);
    target.recordingSave = Utils.findRequiredViewAsType(source, R.id.recording_save, "field 'recordingSave'", ImageView.class);
    target.recordingUpload = Utils.findRequiredViewAsType(source, R.id.recording_upload, "field 'recordingUpload'", ImageView.class);
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    if (view != null) {
      viewIvBottomBarDown = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedonBottomBarDown();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field marks the binding as cleared at once,
    // while the rest of the method still reaches the activity's fields.
    AudioRecordingAfterStopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.linearLayout = null;
    target.videoView = null;
    target.songCurrentDurationLabel = null;
    target.songTotalDurationLabel = null;
    target.songProgressBar = null;
    target.ivPlaySong = null;
    target.linearControl = null;
    target.recordingDelete = null;
    target.recordingSave = null;
    target.recordingUpload = null;
    target.ivBottomBarDown = null;

    // ivBack and ivPlaySong were bound as required, so the constructor always set their listener
    // fields and no null check is needed. The optional bottom-bar views below do need one.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    if (viewIvBottomBarHome != null) {
      viewIvBottomBarHome.setOnClickListener(null);
      viewIvBottomBarHome = null;
    }
    if (viewIvBottomBarChat != null) {
      viewIvBottomBarChat.setOnClickListener(null);
      viewIvBottomBarChat = null;
    }
    if (viewIvBottomBarRecording != null) {
      viewIvBottomBarRecording.setOnClickListener(null);
      viewIvBottomBarRecording = null;
    }
    if (viewIvBottomBarFav != null) {
      viewIvBottomBarFav.setOnClickListener(null);
      viewIvBottomBarFav = null;
    }
    if (viewIvBottomBarProfile != null) {
      viewIvBottomBarProfile.setOnClickListener(null);
      viewIvBottomBarProfile = null;
    }
    viewIvPlaySong.setOnClickListener(null);
    viewIvPlaySong = null;
    if (viewIvBottomBarDown != null) {
      viewIvBottomBarDown.setOnClickListener(null);
      viewIvBottomBarDown = null;
    }
  }
}
