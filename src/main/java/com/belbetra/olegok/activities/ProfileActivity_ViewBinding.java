/*
 * Binds the views of a profile screen's layout into fields of ProfileActivity and routes clicks on
 * them to the activity's handler methods, using the ButterKnife runtime helpers. The constructor
 * looks up each view by resource id. It stores typed references on the activity and, for clickable
 * views, also keeps the raw View in a private field of this binder. A missing or wrongly typed
 * view makes the constructor throw, so the layout must contain every id used here. unbind() may
 * run once: it clears the activity's fields and detaches each listener installed here, and a
 * second call throws.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

/**
 * Holds the activity being bound plus one View per click binding. The View fields exist so
 * unbind() can remove the listeners, since several of these views are never stored on the
 * activity.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null and relies on that null to
   * reject a second unbind.
   */
  private ProfileActivity target;

  /**
   * Same instance as target.ivBottomBarHome, kept here so the listener can still be cleared after
   * unbind() has nulled the activity's field.
   */
  private View ivBottomBarHomeView;

  private View ivBottomBarChatView;

  private View ivBottomBarRecordingView;

  private View ivBottomBarFavView;

  private View ivBottomBarProfileView;

  private View ivBottomBarDownView;

  /**
   * This row and the ones after it have only a click binding and no activity field, so this
   * reference is the only one the binder keeps to them.
   */
  private View llClickedOnPersonalHmvView;

  private View llClickedOnPersonalUpgradeView;

  private View llClickedOnPersonalNoticeView;

  private View llClickedOnPersonalFavouriteView;

  private View llClickedOnPersonalDownloadView;

  private View llClickedOnPersonalRecordView;

  private View llClickedOnPersonalInfoView;

  private View llClickedOnPersonalBlockView;

  private View llClickedOnPersonalSettingsView;

  private View ivChangeProfilePictureView;

  /**
   * Uses the window's decor view as the search root, so it has to run after the activity's content
   * view is set. Before that the required lookups find nothing and throw.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Lookups run in the order written, and the first missing or
   * wrong-typed id aborts construction with its description string in the exception message.
   * Fields assigned before the failure stay assigned on the target.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each click binding fetches the plain View, casts it for the
    // activity field, and stores the same instance in the matching private field.
    View view;
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    // findRequiredView only checks that the id exists. The castView call below enforces the
    // ImageView type, so a layout that uses another widget for this id fails here rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    ivBottomBarHomeView = view;
    // DebouncingOnClickListener instances share one enabled flag, so after a click on any bound
    // view, further clicks are dropped until the posted re-enable runs on the main thread. A rapid
    // double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target parameter, not this.target. It keeps working,
        // and keeps the activity reachable from the view, until unbind() removes the listener.
        target.clickedOnBottomBarHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarChat, "field 'ivBottomBarChat' and method 'clickedOnBottomBarChat'");
    target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
    ivBottomBarChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedOnRecording'");
    target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    ivBottomBarRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickiedOnBottomBarFav'");
    target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
    ivBottomBarFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickiedOnBottomBarFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    ivBottomBarProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarDown, "field 'ivBottomBarDown' and method 'clickedonBottomBarDown'");
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    ivBottomBarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedonBottomBarDown();
      }
    });
    // Display-only views are looked up and type-checked but get no listener. The diamond, coin and
    // judge-count fields read ids without the tv prefix (userDiamond, userCoin, userJudgeCount).
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvTotalStar = Utils.findRequiredViewAsType(source, R.id.tvTotalStar, "field 'tvTotalStar'", TextView.class);
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.ivChangeProfile = Utils.findRequiredViewAsType(source, R.id.ivChangeProfile, "field 'ivChangeProfile'", CircularImageView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.ivUserLevel, "field 'ivUserLevel'", ImageView.class);
    target.ivUserLevel_Super = Utils.findRequiredViewAsType(source, R.id.ivUserLevel_Super, "field 'ivUserLevel_Super'", ImageView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalHmv, "method 'detailsOfHmvApps'");
    llClickedOnPersonalHmvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsOfHmvApps();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalUpgrade, "method 'clickedOnProfileUpgrade'");
    llClickedOnPersonalUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalNotice, "method 'clickedOnProfileNotice'");
    llClickedOnPersonalNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalFavourite, "method 'clickedOnProfileFavourite'");
    llClickedOnPersonalFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileFavourite();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalDownload, "method 'clickedOnProfileDownLoad'");
    llClickedOnPersonalDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileDownLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalRecord, "method 'clickedOnProfileRecord'");
    llClickedOnPersonalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalInfo, "method 'clickedOnProfileInfo'");
    llClickedOnPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalBlock, "method 'clickedOnProfileBlock'");
    llClickedOnPersonalBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClickedOnPersonalSettings, "method 'clickedOnProfileSetting'");
    llClickedOnPersonalSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnProfileSetting();
      }
    });
    // Bound for clicks only. The activity's ivChangeProfile field comes from a different id,
    // looked up above.
    view = Utils.findRequiredView(source, R.id.ivChangeProfilePicture, "method 'openDialogForUploadPicture'");
    ivChangeProfilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialogForUploadPicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy. Any code
    // that reads these fields afterwards sees null.
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.tvUsername = null;
    target.tvTotalStar = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.tvUserLevel = null;
    target.ivChangeProfile = null;
    target.ivUserLevel = null;
    target.ivUserLevel_Super = null;
    target.tvHeading = null;
    target.tvDiamond = null;
    target.tvCoin = null;

    // Listeners are removed through the binder's own references, because the activity's fields are
    // already null at this point. No null checks are needed: the constructor either sets every one
    // of these or throws.
    ivBottomBarHomeView.setOnClickListener(null);
    ivBottomBarHomeView = null;
    ivBottomBarChatView.setOnClickListener(null);
    ivBottomBarChatView = null;
    ivBottomBarRecordingView.setOnClickListener(null);
    ivBottomBarRecordingView = null;
    ivBottomBarFavView.setOnClickListener(null);
    ivBottomBarFavView = null;
    ivBottomBarProfileView.setOnClickListener(null);
    ivBottomBarProfileView = null;
    ivBottomBarDownView.setOnClickListener(null);
    ivBottomBarDownView = null;
    llClickedOnPersonalHmvView.setOnClickListener(null);
    llClickedOnPersonalHmvView = null;
    llClickedOnPersonalUpgradeView.setOnClickListener(null);
    llClickedOnPersonalUpgradeView = null;
    llClickedOnPersonalNoticeView.setOnClickListener(null);
    llClickedOnPersonalNoticeView = null;
    llClickedOnPersonalFavouriteView.setOnClickListener(null);
    llClickedOnPersonalFavouriteView = null;
    llClickedOnPersonalDownloadView.setOnClickListener(null);
    llClickedOnPersonalDownloadView = null;
    llClickedOnPersonalRecordView.setOnClickListener(null);
    llClickedOnPersonalRecordView = null;
    llClickedOnPersonalInfoView.setOnClickListener(null);
    llClickedOnPersonalInfoView = null;
    llClickedOnPersonalBlockView.setOnClickListener(null);
    llClickedOnPersonalBlockView = null;
    llClickedOnPersonalSettingsView.setOnClickListener(null);
    llClickedOnPersonalSettingsView = null;
    ivChangeProfilePictureView.setOnClickListener(null);
    ivChangeProfilePictureView = null;
  }
}
