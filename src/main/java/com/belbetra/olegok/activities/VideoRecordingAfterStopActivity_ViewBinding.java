/*
 * Binds the views of VideoRecordingAfterStopActivity's layout to the activity's fields, sends
 * their clicks to the activity's handler methods, and unbind undoes both. The constructor looks up
 * each id under one source view. Ids fetched with findRequiredView or findRequiredViewAsType must
 * exist. Ids fetched with findViewById or findOptionalViewAsType may be absent and then leave the
 * activity field null. Each view that gets a click listener is also kept in a private field here
 * so unbind can detach it. unbind may run only once after construction, because a second call
 * finds target already null and throws.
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

public class VideoRecordingAfterStopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it, and unbind clears it first, then uses its null
   * state to detect a repeated unbind.
   */
  private VideoRecordingAfterStopActivity target;

  /**
   * Views that received a click listener. They are kept here because unbind nulls the activity's
   * own fields, and llPlaySongView has no activity field at all. The bottom-bar entries and
   * ivBottomBarDownView stay null when their id is missing from the layout.
   */
  private View ivBackView;
  private View ivBottomBarHomeView;
  private View ivBottomBarChatView;
  private View ivBottomBarRecordingView;
  private View ivBottomBarFavView;
  private View ivBottomBarProfileView;
  private View recordingDeleteView;
  private View recordingSaveView;
  private View recordingUploadView;
  private View ivBottomBarDownView;
  private View llPlaySongView;

  @UiThread
  public VideoRecordingAfterStopActivity_ViewBinding(VideoRecordingAfterStopActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordingAfterStopActivity_ViewBinding(final VideoRecordingAfterStopActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: Butter Knife throws if ivBack is missing, and the quoted text names the
    // binding that needed it, so no null check follows.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before
    // forwarding to doClick, so a fast double tap reaches backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // findViewById returns null when this layout lacks the id, and the cast passes that null
    // through into the field. The listener and the stored reference are set only when the view
    // exists.
    view = source.findViewById(R.id.ivBottomBarHome);
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    if (view != null) {
      ivBottomBarHomeView = view;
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
      ivBottomBarChatView = view;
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
      ivBottomBarRecordingView = view;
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
      ivBottomBarFavView = view;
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
      ivBottomBarProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedOnBottomBarProfile();
        }
      });
    }
    // Optional lookups: each field stays null if its id is absent, so activity code must
    // null-check tvUserDiamond, tvUserCoin, tvUserJudgeCount, linearLayout and videoView before
    // use.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'linearLayout'", LinearLayout.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.surface_view, "field 'videoView'", VideoView.class);
    // The playback labels, seek bar and control views from here on are required, and construction
    // throws on the first missing id.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", SeekBar.class);
    target.ivPlaySong = Utils.findRequiredViewAsType(source, R.id.ivPlaySong, "field 'ivPlaySong'", ImageView.class);
    target.linearControl = Utils.findRequiredViewAsType(source, R.id.linearControl, "field 'linearControl'", LinearLayout.class);
    // This view is both a field and a click target, so the error text names both; a missing id
    // then reports which field and which handler needed it.
    view = Utils.findRequiredView(source, R.id.recording_delete, "field 'recordingDelete' and method 'recordingDeleteButtonClick'");
    target.recordingDelete = Utils.castView(view, R.id.recording_delete, "field 'recordingDelete'", ImageView.class);
    recordingDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordingDeleteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_save, "field 'recordingSave' and method 'recordingSaveButtonClick'");
    target.recordingSave = Utils.castView(view, R.id.recording_save, "field 'recordingSave'", ImageView.class);
    recordingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordingSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_upload, "field 'recordingUpload' and method 'recordingUploadButtonClick'");
    target.recordingUpload = Utils.castView(view, R.id.recording_upload, "field 'recordingUpload'", ImageView.class);
    recordingUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordingUploadButtonClick();
      }
    });
    target.tvUploadCount = Utils.findRequiredViewAsType(source, R.id.tvUploadCount, "field 'tvUploadCount'", TextView.class);
    // Optional like the other bottom-bar buttons, which is why unbind checks ivBottomBarDownView
    // for null.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    if (view != null) {
      ivBottomBarDownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedonBottomBarDown();
        }
      });
    }
    // llPlaySong is bound only as a click area for playSongClick. No activity field receives it,
    // so llPlaySongView is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.llPlaySong, "method 'playSongClick'");
    llPlaySongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongClick();
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, then detaches every stored
   * listener so the views no longer reach the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoRecordingAfterStopActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor wrote is reset, including optional ones that may already be
    // null.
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
    target.tvUploadCount = null;
    target.ivBottomBarDown = null;

    // Required click targets are detached without a null check, since the constructor always
    // stored a view for them. The optional ones below are guarded because their stored view may be
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    if (ivBottomBarHomeView != null) {
      ivBottomBarHomeView.setOnClickListener(null);
      ivBottomBarHomeView = null;
    }
    if (ivBottomBarChatView != null) {
      ivBottomBarChatView.setOnClickListener(null);
      ivBottomBarChatView = null;
    }
    if (ivBottomBarRecordingView != null) {
      ivBottomBarRecordingView.setOnClickListener(null);
      ivBottomBarRecordingView = null;
    }
    if (ivBottomBarFavView != null) {
      ivBottomBarFavView.setOnClickListener(null);
      ivBottomBarFavView = null;
    }
    if (ivBottomBarProfileView != null) {
      ivBottomBarProfileView.setOnClickListener(null);
      ivBottomBarProfileView = null;
    }
    recordingDeleteView.setOnClickListener(null);
    recordingDeleteView = null;
    recordingSaveView.setOnClickListener(null);
    recordingSaveView = null;
    recordingUploadView.setOnClickListener(null);
    recordingUploadView = null;
    if (ivBottomBarDownView != null) {
      ivBottomBarDownView.setOnClickListener(null);
      ivBottomBarDownView = null;
    }
    llPlaySongView.setOnClickListener(null);
    llPlaySongView = null;
  }
}
