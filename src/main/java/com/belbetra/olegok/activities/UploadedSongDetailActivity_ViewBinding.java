/*
 * Connects UploadedSongDetailActivity's fields to the views in its layout and sends clicks to
 * activity methods such as favouriting, opening the profile, adding a message, extending,
 * promoting and playing. The two-argument constructor does all lookups; the one-argument form uses
 * the window's decor view as the root. Unlike the upload screen's binding, this one treats all
 * five bottom-bar icons as required. Only ivBottomBarDown and videoView may be missing, and
 * ivBottomBarDown is the only click-wired view whose listener is conditional. unbind clears every
 * field and detaches every listener, and it throws if called a second time.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.pkmmte.view.CircularImageView;

/**
 * Holds the activity until unbind, plus a reference to each of the thirteen views that receive a
 * click listener.
 */
public class UploadedSongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value means the bindings have already been cleared.
   */
  private UploadedSongDetailActivity target;

  /**
   * This and the following View fields mirror the views given click listeners, so unbind can
   * remove those listeners. All except the ivBottomBarDown field are always set by the
   * constructor.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296496;

  private View view2131296903;

  private View view2131296471;

  private View view2131296692;

  private View view2131296693;

  private View view2131296477;

  private View view2131296611;

  @UiThread
  public UploadedSongDetailActivity_ViewBinding(UploadedSongDetailActivity target) {
    // Searching from the decor view requires the content view to be in place first; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadedSongDetailActivity_ViewBinding(final UploadedSongDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Unlike the upload screen, this screen's description names both the field and the method, and
    // that text appears in the exception message if ivBack is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // The bottom-bar icons here use findRequiredView, so a layout without any of them makes
    // construction throw. unbind can therefore detach their listeners without null checks.
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarChat, "field 'ivBottomBarChat' and method 'clickedOnBottomBarChat'");
    target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedonBottomBarRecording'");
    target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedonBottomBarRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickiedOnBottomBarFav'");
    target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickiedOnBottomBarFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // The view with id ivFavourite is stored in the activity field ivFavSong. The layout id and
    // the field name differ, and the description string names the field.
    view = Utils.findRequiredView(source, R.id.ivFavourite, "field 'ivFavSong' and method 'clickedOnFav'");
    target.ivFavSong = Utils.castView(view, R.id.ivFavourite, "field 'ivFavSong'", ImageView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnFav();
      }
    });
    // The user stats and song labels are all required here, so the activity can use them without
    // the null checks the upload screen needs.
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.tvUploadDate = Utils.findRequiredViewAsType(source, R.id.tvUploadedDate, "field 'tvUploadDate'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUserName'", TextView.class);
    target.tvSongNameAndSingerName = Utils.findRequiredViewAsType(source, R.id.tvSongNameAndSingerName, "field 'tvSongNameAndSingerName'", TextView.class);
    target.tvTotalMark = Utils.findRequiredViewAsType(source, R.id.tvTotalMark, "field 'tvTotalMark'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
    target.songProgressBar = Utils.findRequiredViewAsType(source, R.id.songProgressBar, "field 'songProgressBar'", SeekBar.class);
    target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
    // userImage must be a CircularImageView, or castView throws. Tapping it calls
    // gotoProfileActivity.
    view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'gotoProfileActivity'");
    target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", CircularImageView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProfileActivity();
      }
    });
    // ivPlay is bound only as a field. Play clicks go to the llPlaySong container wired at the end
    // of the constructor, not to this icon.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lvComments, "field 'lvComments'", RecyclerView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", CircularImageView.class);
    // ivAddMessage is cast to TextView, not ImageView, so the layout element with this id must be
    // a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ivAddMessage, "field 'ivAddMessage' and method 'addMessage'");
    target.ivAddMessage = Utils.castView(view, R.id.ivAddMessage, "field 'ivAddMessage'", TextView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMessage();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.ivUserLevel, "field 'ivUserLevel'", ImageView.class);
    target.ivUserLevel_Super = Utils.findRequiredViewAsType(source, R.id.ivUserLevel_Super, "field 'ivUserLevel_Super'", ImageView.class);
    // scrollview must be a NestedScrollView, and lvComments above must be a RecyclerView; a
    // different widget class in the layout makes the lookup throw.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // videoView is the one optional non-clickable lookup: it stays null when the layout lacks
    // surface_view.
    target.videoView = Utils.findOptionalViewAsType(source, R.id.surface_view, "field 'videoView'", VideoView.class);
    target.tvExtendCost = Utils.findRequiredViewAsType(source, R.id.tvExtendCost, "field 'tvExtendCost'", TextView.class);
    target.tvPromoCost = Utils.findRequiredViewAsType(source, R.id.tvPromoCost, "field 'tvPromoCost'", TextView.class);
    // The extend and promo icons are required and click-wired. tvExtendCost and tvPromoCost, bound
    // just above, are plain required labels.
    view = Utils.findRequiredView(source, R.id.recording_extend, "field 'ivRecordingExtend' and method 'extendClicked'");
    target.ivRecordingExtend = Utils.castView(view, R.id.recording_extend, "field 'ivRecordingExtend'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_promo, "field 'ivRecordingPromo' and method 'promoClicked'");
    target.ivRecordingPromo = Utils.castView(view, R.id.recording_promo, "field 'ivRecordingPromo'", ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoClicked();
      }
    });
    target.llSongAction = Utils.findRequiredViewAsType(source, R.id.llSongAction, "field 'llSongAction'", LinearLayout.class);
    // ivBottomBarDown uses findViewById, unlike the other bottom-bar icons. When it is missing,
    // the field stays null and no listener or saved reference is created.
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
    // llPlaySong has no activity field; it is found only so clicks anywhere on it reach
    // clickedOnPlayButton.
    view = Utils.findRequiredView(source, R.id.llPlaySong, "method 'clickedOnPlayButton'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnPlayButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadedSongDetailActivity target = this.target;
    // Clearing target right after this check means a repeated unbind throws here rather than
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-five bound fields are reset, including the optional videoView and
    // ivBottomBarDown, which may already be null.
    target.ivBack = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivFavSong = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.tvUploadDate = null;
    target.tvUserName = null;
    target.tvSongNameAndSingerName = null;
    target.tvTotalMark = null;
    target.tvDiamond = null;
    target.songCurrentDurationLabel = null;
    target.songProgressBar = null;
    target.songTotalDurationLabel = null;
    target.userImage = null;
    target.ivPlay = null;
    target.lvComments = null;
    target.ivUserImg = null;
    target.ivAddMessage = null;
    target.tvMessage = null;
    target.tvUserLevel = null;
    target.ivUserLevel = null;
    target.ivUserLevel_Super = null;
    target.scrollview = null;
    target.videoView = null;
    target.tvExtendCost = null;
    target.tvPromoCost = null;
    target.ivRecordingExtend = null;
    target.ivRecordingPromo = null;
    target.llSongAction = null;
    target.ivBottomBarDown = null;

    // Every saved view except the ivBottomBarDown one came from a required lookup, so these calls
    // run without null checks.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    // Only this view may never have received a listener, because it was looked up with
    // findViewById.
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
    // Detached last. It was set in the constructor's final step, so it is non-null whenever
    // construction finished.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
