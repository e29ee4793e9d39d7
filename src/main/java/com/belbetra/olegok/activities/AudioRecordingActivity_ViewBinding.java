/*
 * Connects AudioRecordingActivity to its layout. Each view is looked up under a root view, cast to
 * its field's type and stored on the activity, and click listeners forward taps to the activity's
 * handler methods. Views fetched with plain findViewById may be absent and get a listener only
 * when found. Views fetched through the required lookups must exist, or binding fails. The
 * constructor does all binding at once, and unbind must then run exactly once to detach listeners
 * and clear the activity's fields.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class AudioRecordingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AudioRecordingActivity target;

  /**
   * Each view field below keeps a view that received a click listener, so unbind can remove it.
   * For optional views the field stays null when the view was not found, and unbind checks for
   * that.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296477;

  private View view2131296544;

  private View view2131296319;

  private View view2131296321;

  private View view2131296320;

  @UiThread
  public AudioRecordingActivity_ViewBinding(AudioRecordingActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window hierarchy is searched.
    // The activity's content must already be set, or the required lookups further down fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecordingActivity_ViewBinding(final AudioRecordingActivity target, View source) {
    this.target = target;

    // This single local is reused for every lookup, so each listener-bearing view is copied into
    // its own field before the local is overwritten.
    View view;
    view = source.findViewById(R.id.ivBack);
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The listener and the stored reference are set only when the layout has this view. The six
    // bottom-bar views that follow are handled the same way, each calling its own activity method.
    if (view != null) {
      view2131296472 = view;
      // DebouncingOnClickListener routes the click through doClick and filters out repeated clicks
      // that arrive in quick succession before the activity's handler runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backPressed();
        }
      });
    }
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
    // These five lookups tolerate a missing view and attach no listeners, so the activity can see
    // null in any of these fields.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'linearLayout'", LinearLayout.class);
    target.textureView = Utils.findOptionalViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    // From here on, a missing id makes the required lookups throw, so the layout must contain each
    // of these views.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", SeekBar.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    // The description names both the field and the click method and is used in the error raised
    // when the id is missing. Because the view is required, the listener is attached without a
    // null check.
    view = Utils.findRequiredView(source, R.id.iv_play_original_vocal, "field 'iv_play_original_vocal' and method 'clickPlayOriginalVocal'");
    target.iv_play_original_vocal = Utils.castView(view, R.id.iv_play_original_vocal, "field 'iv_play_original_vocal'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayOriginalVocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_landscape, "field 'audio_landscape' and method 'landscapeMode'");
    target.audio_landscape = Utils.castView(view, R.id.audio_landscape, "field 'audio_landscape'", ImageView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landscapeMode();
      }
    });
    // audio_stop only gets a click listener, with no field on the activity. It is optional, unlike
    // audio_play_again below, which is required.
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
    // Only the method is named because no field is bound for this view.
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
    AudioRecordingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps marks the binding as used even if a later step
    // throws.
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity stops holding its views
    // after unbinding.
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
    target.linearLayout = null;
    target.textureView = null;
    target.songCurrentDurationLabel = null;
    target.songTotalDurationLabel = null;
    target.songProgressBar = null;
    target.mPlay = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.iv_play_original_vocal = null;
    target.audio_landscape = null;

    // Removing each listener matters because every listener captures the activity, so a view that
    // outlives unbind would otherwise keep it reachable. Optional views are null-checked because
    // they may never have been found.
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
    // This view, view2131296319 and view2131296320 come from required lookups, so the constructor
    // guarantees they are non-null and no check is made.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    if (view2131296321 != null) {
      view2131296321.setOnClickListener(null);
      view2131296321 = null;
    }
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
