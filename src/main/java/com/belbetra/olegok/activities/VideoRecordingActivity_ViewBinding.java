/*
 * Connects the fields and click handlers of VideoRecordingActivity to views found under a source
 * view, and later detaches them in unbind. Each clickable view is kept in a view2131296... field
 * so its DebouncingOnClickListener can be removed. Views looked up with findViewById may be absent
 * and are then skipped; findRequiredView lookups throw. Unlike the playback binding, audio_stop
 * here only gets a listener and is never stored on the activity, audio_landscape is stored but has
 * no listener, and the landscapeBottomControl view goes into a field named linearLayout.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class VideoRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and throws if it is already null.
   */
  private VideoRecordingActivity target;

  /**
   * These fields keep the views that got click listeners, so unbind can clear them. A field stays
   * null when its optional view was missing.
   */
  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296544;

  private View view2131296477;

  private View view2131296321;

  private View view2131296320;

  @UiThread
  public VideoRecordingActivity_ViewBinding(VideoRecordingActivity target) {
    // Uses the window's decor view, so the activity must already have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordingActivity_ViewBinding(VideoRecordingActivity target, View source) {
    this.target = target;

    View view;
    // The bottom bar icons are optional. When a view is absent, its field is null and no listener
    // or stored view is left behind.
    view = source.findViewById(R.id.ivBottomBarHome);
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    if (view != null) {
      view2131296479 = view;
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
      view2131296475 = view;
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
      view2131296481 = view;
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
      view2131296478 = view;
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
      view2131296480 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedOnBottomBarProfile();
        }
      });
    }
    // Optional lookups that return null when the layout lacks the view.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    // The landscapeBottomControl view is stored under the activity field linearLayout.
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'linearLayout'", LinearLayout.class);
    target.textureView = Utils.findOptionalViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    // Required lookups: a missing view, or one of the wrong class, throws IllegalStateException
    // naming the field.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    // castView requires a SeekBar here, so a different widget type under this id fails the
    // binding.
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", SeekBar.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    // Required and clickable, so view2131296544 is always non-null after construction, and unbind
    // clears it unguarded.
    view = Utils.findRequiredView(source, R.id.iv_play_original_vocal, "field 'iv_play_original_vocal' and method 'clickPlayOriginalVocal'");
    target.iv_play_original_vocal = Utils.castView(view, R.id.iv_play_original_vocal, "field 'iv_play_original_vocal'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayOriginalVocal();
      }
    });
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraView'", FrameLayout.class);
    // Bound only as a field; this binding attaches no click listener to audio_landscape.
    target.audio_landscape = Utils.findRequiredViewAsType(source, R.id.audio_landscape, "field 'audio_landscape'", ImageView.class);
    target.llPreviousNext = Utils.findRequiredViewAsType(source, R.id.llPreviousNext, "field 'llPreviousNext'", LinearLayout.class);
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    if (view != null) {
      view2131296477 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedonBottomBarDown();
        }
      });
    }
    // audio_stop gets a listener but no activity field. If it is absent, nothing is bound and
    // view2131296321 stays null.
    view = source.findViewById(R.id.audio_stop);
    if (view != null) {
      view2131296321 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stop_audio();
        }
      });
    }
    // Required and bound only for clicks, so view2131296320 is always set, and unbind clears it
    // unguarded.
    view = Utils.findRequiredView(source, R.id.audio_play_again, "method 'playAgain'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the target before any other work, so a second unbind fails at the check instead of
    // repeating the cleanup.
    VideoRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views from the unbound layout.
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.linearLayout = null;
    target.textureView = null;
    target.songCurrentDurationLabel = null;
    target.songTotalDurationLabel = null;
    target.songProgressBar = null;
    target.mPlay = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.iv_play_original_vocal = null;
    target.cameraView = null;
    target.audio_landscape = null;
    target.llPreviousNext = null;
    target.ivBottomBarDown = null;

    // Guarded, because views from optional lookups may never have been found.
    if (view2131296479 != null) {
      view2131296479.setOnClickListener(null);
      view2131296479 = null;
    }
    if (view2131296475 != null) {
      view2131296475.setOnClickListener(null);
      view2131296475 = null;
    }
    if (view2131296481 != null) {
      view2131296481.setOnClickListener(null);
      view2131296481 = null;
    }
    if (view2131296478 != null) {
      view2131296478.setOnClickListener(null);
      view2131296478 = null;
    }
    if (view2131296480 != null) {
      view2131296480.setOnClickListener(null);
      view2131296480 = null;
    }
    // Unguarded, because the required lookup in the constructor guaranteed this view.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
    if (view2131296321 != null) {
      view2131296321.setOnClickListener(null);
      view2131296321 = null;
    }
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
