/*
 * Binds VideoRecordingPracticeActivity's layout views to the activity's fields and forwards their
 * clicks to its handlers; unbind reverses both. Here the back button is optional too. The screen
 * adds previous/next song, play/pause, original-vocal, stop, replay and landscape controls, with a
 * FrameLayout bound as cameraView and an optional TextureView. Required ids throw during
 * construction if absent, while optional ones leave the activity field and the stored listener
 * view null. unbind must follow construction exactly once, and it clears the activity fields
 * before detaching listeners.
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

public class VideoRecordingPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled at the start of unbind, which
   * treats null as an already-cleared binding.
   */
  private VideoRecordingPracticeActivity target;

  /**
   * Views that received a click listener. audioPlayAgainView and audioLandscapeView have no
   * matching activity field, so these are the only references unbind has to them. ivBackView, the
   * bottom-bar views and audioStopView stay null when their ids are missing.
   */
  private View ivBackView;
  private View ivBottomBarHomeView;
  private View ivBottomBarChatView;
  private View ivBottomBarRecordingView;
  private View ivBottomBarFavView;
  private View ivBottomBarProfileView;
  private View ivBottomBarDownView;
  private View ivPlayOriginalVocalView;
  private View audioStopView;
  private View ivPreviousSongView;
  private View ivNextSongView;
  private View ivPlayPauseView;
  private View audioPlayAgainView;
  private View audioLandscapeView;

  @UiThread
  public VideoRecordingPracticeActivity_ViewBinding(VideoRecordingPracticeActivity target) {
    // Searches the whole window through its decor view. The layout must already be set as content,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordingPracticeActivity_ViewBinding(final VideoRecordingPracticeActivity target,
      View source) {
    this.target = target;

    View view;
    // ivBack is looked up with findViewById here, so a layout without it binds without error and
    // backPressed is simply never wired.
    view = source.findViewById(R.id.ivBack);
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    if (view != null) {
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backPressed();
        }
      });
    }
    // The bottom-bar buttons repeat the optional pattern. The field is assigned even when null,
    // and the listener and stored reference are set only for a found view.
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
    // Optional lookups: tvUserDiamond, tvUserCoin, tvUserJudgeCount, llTopViewDetail,
    // landscapeBottomControl and textureView may be null and need checks wherever the activity
    // uses them.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.llTopViewDetail = Utils.findOptionalViewAsType(source, R.id.llTopViewDetail, "field 'llTopViewDetail'", LinearLayout.class);
    target.landscapeBottomControl = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'landscapeBottomControl'", LinearLayout.class);
    target.textureView = Utils.findOptionalViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    // Required from here: a missing duration label, play icon or song/singer text aborts
    // construction with an exception naming the field.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    // The view with id play goes to the field mPlay and gets no listener here. Play/pause clicks
    // are wired through ivPlayPause below.
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tvSongName, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tvSingerName, "field 'tvSingerName'", TextView.class);
    // Required field and click target. The error text names both the field and
    // clickPlayOriginalVocal, so a missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_play_original_vocal, "field 'iv_play_original_vocal' and method 'clickPlayOriginalVocal'");
    target.iv_play_original_vocal = Utils.castView(view, R.id.iv_play_original_vocal, "field 'iv_play_original_vocal'", ImageView.class);
    ivPlayOriginalVocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayOriginalVocal();
      }
    });
    // cameraView is required, while ivRecordingDot and tvRecordingText after it are optional and
    // may be null.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraView'", FrameLayout.class);
    target.ivRecordingDot = Utils.findOptionalViewAsType(source, R.id.ivRecordingDot, "field 'ivRecordingDot'", ImageView.class);
    target.tvRecordingText = Utils.findOptionalViewAsType(source, R.id.tvRecordingText, "field 'tvRecordingText'", TextView.class);
    // audio_stop is optional. When present, its clicks go to stop_audio and unbind must detach it;
    // when absent, audioStopView stays null.
    view = source.findViewById(R.id.audio_stop);
    target.audio_stop = Utils.castView(view, R.id.audio_stop, "field 'audio_stop'", ImageView.class);
    if (view != null) {
      audioStopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stop_audio();
        }
      });
    }
    // Required lookup. The error text mentions only the field, yet the view also gets a listener
    // that calls previousSong.
    view = Utils.findRequiredView(source, R.id.ivPreviousSong, "field 'ivPreviousSong'");
    target.ivPreviousSong = Utils.castView(view, R.id.ivPreviousSong, "field 'ivPreviousSong'", ImageView.class);
    ivPreviousSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousSong();
      }
    });
    // Same pattern as ivPreviousSong: required, stored in both places, and clicks go to nextSong.
    view = Utils.findRequiredView(source, R.id.ivNextSong, "field 'ivNextSong'");
    target.ivNextSong = Utils.castView(view, R.id.ivNextSong, "field 'ivNextSong'", ImageView.class);
    ivNextSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextSong();
      }
    });
    target.llPreviousNext = Utils.findRequiredViewAsType(source, R.id.llPreviousNext, "field 'llPreviousNext'", LinearLayout.class);
    // Required lookup. The error text names only the handler playpause, but the view is also cast
    // and stored in ivPlayPause.
    view = Utils.findRequiredView(source, R.id.ivPlayPause, "method 'playpause'");
    target.ivPlayPause = Utils.castView(view, R.id.ivPlayPause, "field 'ivPlayPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playpause();
      }
    });
    target.txtNextSong = Utils.findRequiredViewAsType(source, R.id.txtNextSong, "field 'txtNextSong'", TextView.class);
    target.txtPreviousSong = Utils.findRequiredViewAsType(source, R.id.txtPreviousSong, "field 'txtPreviousSong'", TextView.class);
    // audio_play_again and audio_landscape are click-only bindings with no activity field. Their
    // stored views are the references unbind later clears.
    view = Utils.findRequiredView(source, R.id.audio_play_again, "method 'playAgain'");
    audioPlayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_landscape, "method 'landscapeMode'");
    audioLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landscapeMode();
      }
    });
  }

  /**
   * Undoes the constructor: it resets the activity's view fields first, then removes each listener
   * so the views stop holding callbacks into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoRecordingPracticeActivity target = this.target;
    // A repeated call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, including optional ones that may already be
    // null.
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
    target.ivPreviousSong = null;
    target.ivNextSong = null;
    target.llPreviousNext = null;
    target.ivPlayPause = null;
    target.txtNextSong = null;
    target.txtPreviousSong = null;

    // Guarded because ivBack and the bottom-bar views are optional, so their stored references may
    // never have been set.
    if (ivBackView != null) {
      ivBackView.setOnClickListener(null);
      ivBackView = null;
    }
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
    if (ivBottomBarDownView != null) {
      ivBottomBarDownView.setOnClickListener(null);
      ivBottomBarDownView = null;
    }
    // Unconditional because the required lookup in the constructor always stored a non-null view.
    ivPlayOriginalVocalView.setOnClickListener(null);
    ivPlayOriginalVocalView = null;
    // audio_stop is optional, so its stored view is checked before detaching.
    if (audioStopView != null) {
      audioStopView.setOnClickListener(null);
      audioStopView = null;
    }
    // The remaining required click targets are detached last, including the two with no activity
    // field, and setting them to null leaves no stored view behind.
    ivPreviousSongView.setOnClickListener(null);
    ivPreviousSongView = null;
    ivNextSongView.setOnClickListener(null);
    ivNextSongView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    audioPlayAgainView.setOnClickListener(null);
    audioPlayAgainView = null;
    audioLandscapeView.setOnClickListener(null);
    audioLandscapeView = null;
  }
}
