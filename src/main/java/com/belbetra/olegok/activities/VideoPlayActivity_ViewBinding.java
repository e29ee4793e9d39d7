/*
 * Connects the fields and click handlers of VideoPlayActivity to views found under a source view,
 * and later detaches them. The constructor looks up each view, stores it on the activity, and for
 * clickable views keeps the view in a view2131296... field and installs a
 * DebouncingOnClickListener that calls one activity method. Lookups made with plain findViewById
 * may miss: the activity field is then null and no listener is attached. Lookups made with
 * findRequiredView throw instead. unbind may run once after construction; it nulls the activity
 * fields and removes every listener that was installed.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared, so a second unbind throws IllegalStateException.
   */
  private VideoPlayActivity target;

  /**
   * Each view2131296... field keeps a view that received a click listener, so unbind can remove
   * that listener later. A field stays null when its optional view was missing from the layout.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296477;

  private View view2131296544;

  private View view2131296321;

  private View view2131296320;

  private View view2131296319;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Binds against the window's decor view, so the activity must already have set its content
    // view; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each lookup that also needs a click listener.
    View view;
    // An optional lookup: if the layout has no ivBack, castView leaves target.ivBack null, the
    // check below skips the listener, and view2131296472 stays null for unbind.
    view = source.findViewById(R.id.ivBack);
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    if (view != null) {
      view2131296472 = view;
      // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
      // double tap calls backPressed only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backPressed();
        }
      });
    }
    // The bottom bar icons follow the same optional pattern. Each one calls its handler method
    // exactly as the activity spells it.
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
    // Optional lookups: each field is null when the layout lacks the view, so the activity has to
    // null-check these before use.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.llTopViewDetail = Utils.findOptionalViewAsType(source, R.id.llTopViewDetail, "field 'llTopViewDetail'", LinearLayout.class);
    target.landscapeBottomControl = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'landscapeBottomControl'", LinearLayout.class);
    target.textureView = Utils.findOptionalViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    // Required lookups: a missing view, or a view of the wrong class, throws IllegalStateException
    // naming the field, so binding fails at construction rather than later.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    // Required and clickable at once, so view2131296544 is always set once the constructor
    // returns. For this reason unbind clears it without a null check.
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
    target.ivRecordingDot = Utils.findOptionalViewAsType(source, R.id.ivRecordingDot, "field 'ivRecordingDot'", ImageView.class);
    target.tvRecordingText = Utils.findOptionalViewAsType(source, R.id.tvRecordingText, "field 'tvRecordingText'", TextView.class);
    // Optional again: when audio_stop is absent, both the activity field and view2131296321 stay
    // null.
    view = source.findViewById(R.id.audio_stop);
    target.audio_stop = Utils.castView(view, R.id.audio_stop, "field 'audio_stop'", ImageView.class);
    if (view != null) {
      view2131296321 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stop_audio();
        }
      });
    }
    target.tvDownloadSongProgress = Utils.findRequiredViewAsType(source, R.id.tvDownloadSongProgress, "field 'tvDownloadSongProgress'", TextView.class);
    target.llPreviousNext = Utils.findRequiredViewAsType(source, R.id.llPreviousNext, "field 'llPreviousNext'", LinearLayout.class);
    // audio_play_again and audio_landscape are bound only for their clicks; no activity field
    // receives them. Both lookups are required, so their view fields are always non-null after
    // construction.
    view = Utils.findRequiredView(source, R.id.audio_play_again, "method 'playAgain'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_landscape, "method 'landscapeMode'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landscapeMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target and nulls the field before any other work, so a repeated call fails at the
    // check instead of unbinding twice.
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the unbound layout.
    target.ivBack = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.llTopViewDetail = null;
    target.landscapeBottomControl = null;
    target.textureView = null;
    target.songCurrentDurationLabel = null;
    target.songTotalDurationLabel = null;
    target.mPlay = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.iv_play_original_vocal = null;
    target.cameraView = null;
    target.ivRecordingDot = null;
    target.tvRecordingText = null;
    target.audio_stop = null;
    target.tvDownloadSongProgress = null;
    target.llPreviousNext = null;

    // Guarded, because optional views that were missing never got a listener or a stored view.
    if (view2131296472 != null) {
      view2131296472.setOnClickListener(null);
      view2131296472 = null;
    }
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
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
    // Unguarded, because a required lookup filled this field; the two fields after audio_stop rely
    // on the same rule.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    if (view2131296321 != null) {
      view2131296321.setOnClickListener(null);
      view2131296321 = null;
    }
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
