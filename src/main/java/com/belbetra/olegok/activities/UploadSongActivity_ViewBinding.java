/*
 * Connects UploadSongActivity's fields to the views in its layout, sends clicks on certain views
 * to the activity's methods, and undoes both in unbind. The one-argument constructor passes the
 * window's decor view as the search root to the two-argument constructor, which does every lookup
 * in one pass. Required lookups throw if the layout has no view with that id. findViewById and
 * optional lookups instead leave the field null and attach no listener. Each view that gets a
 * listener is also kept in a private field so that unbind can detach it. unbind may run only once,
 * after construction.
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

/**
 * Stays tied to one activity instance from construction until unbind, and holds one View reference
 * for each listener it attached.
 */
public class UploadSongActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value is how a second unbind call is detected.
   */
  private UploadSongActivity target;

  /**
   * This field and the nine View fields after it each keep the view that got a
   * DebouncingOnClickListener, so unbind can call setOnClickListener(null) on exactly those views.
   * Fields filled through findViewById stay null when the layout lacks the view.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296691;

  private View view2131296695;

  private View view2131296477;

  private View view2131296611;

  @UiThread
  public UploadSongActivity_ViewBinding(UploadSongActivity target) {
    // The decor view is the root of the whole window, so this must run after the activity has set
    // its content view; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSongActivity_ViewBinding(final UploadSongActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is required: if it is missing, findRequiredView throws an IllegalStateException whose
    // message uses the description string. The view is stored in a field on the activity and also
    // wired to backPressed.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // The bottom-bar icons are found with plain findViewById, so a layout without them is
    // accepted. castView returns null for a null view, and the null check then skips the listener
    // and leaves the saved field null, which unbind checks before detaching.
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
    // These optional lookups return null when the id is absent from the layout, so the activity
    // must null-check tvUserDiamond, tvUserCoin, tvUserJudgeCount, linearLayout and videoView
    // before using them.
    target.tvUserDiamond = Utils.findOptionalViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findOptionalViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findOptionalViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.landscapeBottomControl, "field 'linearLayout'", LinearLayout.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.surface_view, "field 'videoView'", VideoView.class);
    // From here, findRequiredViewAsType throws if the view is missing or is not the named class,
    // so playback labels, the seek bar and the controls are always non-null after construction.
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", SeekBar.class);
    target.ivPlaySong = Utils.findRequiredViewAsType(source, R.id.ivPlaySong, "field 'ivPlaySong'", ImageView.class);
    target.linearControl = Utils.findRequiredViewAsType(source, R.id.linearControl, "field 'linearControl'", LinearLayout.class);
    // recording_delete is both a field and a click target. The same view object goes to the
    // activity field and to the private field used by unbind.
    view = Utils.findRequiredView(source, R.id.recording_delete, "field 'recordingDelete' and method 'recordingDeleteButtonClick'");
    target.recordingDelete = Utils.castView(view, R.id.recording_delete, "field 'recordingDelete'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordingDeleteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_upload, "field 'recordingUpload' and method 'recordingUploadButtonClick'");
    target.recordingUpload = Utils.castView(view, R.id.recording_upload, "field 'recordingUpload'", ImageView.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordingUploadButtonClick();
      }
    });
    target.tvUploadCount = Utils.findRequiredViewAsType(source, R.id.tvUploadCount, "field 'tvUploadCount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // ivBottomBarDown follows the same optional pattern as the other bottom-bar icons: no view
    // means a null field and no listener.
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
    // llPlaySong is wired only for clicks. No activity field receives it, so only the private
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.llPlaySong, "method 'playSongClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playSongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSongActivity target = this.target;
    // Nulling target right after this check makes any later call fail here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is reset, so code that runs after unbind sees null rather
    // than a detached view.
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
    target.recordingUpload = null;
    target.tvUploadCount = null;
    target.tvCreateTime = null;
    target.ivBottomBarDown = null;

    // Views from required lookups are detached without a null check because the constructor would
    // have thrown had they been missing. Views from findViewById are guarded because they may
    // never have been set.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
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
    // recording_delete and recording_upload were required, so both are always present here.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
    // The play-area listener is removed last. Its saved field was set in the constructor's final
    // step and is never null once construction finishes.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
