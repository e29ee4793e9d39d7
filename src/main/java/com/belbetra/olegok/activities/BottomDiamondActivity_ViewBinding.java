/*
 * Connects BottomDiamondActivity to the views in its layout. The constructor looks up each view by
 * id under a root view, stores it in the activity's fields, and installs click listeners that
 * forward to the activity's handler methods. Twelve clicked views are also kept in this object's
 * own fields so that unbind can detach their listeners later. The constructor must run first and
 * unbind exactly once, because a second unbind throws. Both touch views and are marked to run on
 * the UI thread.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.pkmmte.view.CircularImageView;

public class BottomDiamondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set once in the constructor and cleared by unbind, which uses
   * the null value to detect a repeated call.
   */
  private BottomDiamondActivity target;

  /**
   * Each view that got a click listener is kept here, apart from the activity's fields, so unbind
   * can still reach it to remove the listener. The last two have no matching activity field,
   * because only a click method is bound to them.
   */
  private View ivBottomBarHomeView;
  private View ivBottomBarChatView;
  private View ivBottomBarRecordingView;
  private View ivBottomBarFavView;
  private View ivBottomBarProfileView;
  private View ivBottomBarDownView;
  private View ivLoginView;
  private View ivDiamondPlusImgView;
  private View logoutRemainLayoutView;
  private View layLogoutView;
  private View linearNoticeView;
  private View ivHistoryView;

  @UiThread
  public BottomDiamondActivity_ViewBinding(BottomDiamondActivity target) {
    // The window's decor view is the search root, so an id anywhere in the activity's window can
    // be found. The activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException, naming the field
   * or method from the quoted description, when an id is absent under source or its view has the
   * wrong class. A layout change that drops or retypes one of these ids therefore fails at bind
   * time rather than later.
   */
  @UiThread
  public BottomDiamondActivity_ViewBinding(final BottomDiamondActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is found once as a plain
    // View, cast into the typed field, remembered for unbind, and then given its listener.
    View view;
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    ivBottomBarHomeView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself after
    // handling one, so a quick double tap calls the handler once. The anonymous listener holds the
    // final target parameter, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These views are only displayed: they are found and typed but get no listener, so unbind only
    // has to null their activity fields.
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLogin, "field 'ivLogin' and method 'logout'");
    target.ivLogin = Utils.castView(view, R.id.ivLogin, "field 'ivLogin'", CircularImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDiamond_plus_img, "field 'ivDiamond_plus_img' and method 'myDialog'");
    target.ivDiamond_plus_img = Utils.castView(view, R.id.ivDiamond_plus_img, "field 'ivDiamond_plus_img'", ImageView.class);
    ivDiamondPlusImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myDialog();
      }
    });
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.tvRewardName, "field 'tvRewardName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivRewardImage = Utils.findRequiredViewAsType(source, R.id.ivRewardImage, "field 'ivRewardImage'", CircularImageView.class);
    target.tvRewardDescription = Utils.findRequiredViewAsType(source, R.id.tvRewardDescription, "field 'tvRewardDescription'", TextView.class);
    target.tvRewardDDiamond = Utils.findRequiredViewAsType(source, R.id.tvRewardDDiamond, "field 'tvRewardDDiamond'", TextView.class);
    target.tvRewardIpad = Utils.findRequiredViewAsType(source, R.id.tvRewardIpad, "field 'tvRewardIpad'", TextView.class);
    target.frameLayoutReward = Utils.findRequiredViewAsType(source, R.id.frameLayoutReward, "field 'frameLayoutReward'", FrameLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.logoutLayoutViewParent = Utils.findRequiredViewAsType(source, R.id.logoutLayoutViewParent, "field 'logoutLayoutViewParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remainLayoutOfLogoutView, "field 'remainLayoutOfLogoutView' and method 'hideLogOutLayout'");
    target.remainLayoutOfLogoutView = Utils.castView(view, R.id.remainLayoutOfLogoutView, "field 'remainLayoutOfLogoutView'", LinearLayout.class);
    logoutRemainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideLogOutLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layLogout, "field 'layLogout' and method 'doLogout'");
    target.layLogout = Utils.castView(view, R.id.layLogout, "field 'layLogout'", LinearLayout.class);
    layLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogout();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", LockableScrollView.class);
    // Bound only for its click method, so the view is not cast and nothing is written into the
    // activity; linearNoticeView is the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.linearNotice, "method 'gotoNotificationActivity'");
    linearNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNotificationActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHistory, "method 'openHistory'");
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else means a second call hits the exception instead of
    // running the nulling steps twice.
    BottomDiamondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Code in the activity
    // that reads one of these fields after unbind gets null.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.ivLogin = null;
    target.ivDiamond_plus_img = null;
    target.ivGift = null;
    target.tvRewardName = null;
    target.tvDate = null;
    target.ivRewardImage = null;
    target.tvRewardDescription = null;
    target.tvRewardDDiamond = null;
    target.tvRewardIpad = null;
    target.frameLayoutReward = null;
    target.tvUsername = null;
    target.logoutLayoutViewParent = null;
    target.remainLayoutOfLogoutView = null;
    target.layLogout = null;
    target.scrollView = null;

    // Removing each listener releases the anonymous listener that captured the activity, so views
    // that outlive this binding no longer hold it; the view fields are then cleared too. None of
    // these fields can be null here, because the constructor either filled every one or threw.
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
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    ivDiamondPlusImgView.setOnClickListener(null);
    ivDiamondPlusImgView = null;
    logoutRemainLayoutView.setOnClickListener(null);
    logoutRemainLayoutView = null;
    layLogoutView.setOnClickListener(null);
    layLogoutView = null;
    linearNoticeView.setOnClickListener(null);
    linearNoticeView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
  }
}
