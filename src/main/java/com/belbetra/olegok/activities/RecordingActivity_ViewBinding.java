/*
 * Connects RecordingActivity's view fields and click handlers to the views in its layout. The
 * constructor looks up each id under source, casts it to the field's type and stores it in the
 * target. For each clickable view it keeps a reference and installs a listener that forwards to
 * the matching activity method. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.pkmmte.view.CircularImageView;

public class RecordingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null by unbind and also serves as the guard against a
   * second unbind.
   */
  private RecordingActivity target;

  /**
   * These references exist only so unbind can detach the ten click listeners; two of these views
   * have no matching activity field.
   */
  private View ivBottomBarHomeView;
  private View ivBottomBarChatView;
  private View ivBottomBarFavView;
  private View ivBottomBarProfileView;
  private View ivBottomBarDownView;
  private View ivLoginView;
  private View remainLayoutOfLogoutViewView;
  private View ivSearch1View;
  private View linearNoticeView;
  private View layLogoutView;

  @UiThread
  public RecordingActivity_ViewBinding(RecordingActivity target) {
    // By default, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingActivity_ViewBinding(final RecordingActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one call; a missing id or a view of the wrong type throws, and the
    // description string names the field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", LockableScrollView.class);
    // Lookup and cast are split here because the same view also needs a listener, so the
    // description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    ivBottomBarHomeView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap calls clickedOnBottomBarHome once.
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
    // ivBottomBarRecording has no click handler, so it is only looked up and cast.
    target.ivBottomBarRecording = Utils.findRequiredViewAsType(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickedOnBottomBarDiamond'");
    target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
    ivBottomBarFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarDiamond();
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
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
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.logoutLayoutViewParent = Utils.findRequiredViewAsType(source, R.id.logoutLayoutViewParent, "field 'logoutLayoutViewParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remainLayoutOfLogoutView, "field 'remainLayoutOfLogoutView' and method 'hideLogOutLayout'");
    target.remainLayoutOfLogoutView = Utils.castView(view, R.id.remainLayoutOfLogoutView, "field 'remainLayoutOfLogoutView'", LinearLayout.class);
    remainLayoutOfLogoutViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideLogOutLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch1, "field 'ivSearch1' and method 'searchedRecord'");
    target.ivSearch1 = Utils.castView(view, R.id.ivSearch1, "field 'ivSearch1'", ImageView.class);
    ivSearch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchedRecord();
      }
    });
    // linearNotice and layLogout are bound only to methods, so only their view reference is kept
    // for unbind and no activity field is set.
    view = Utils.findRequiredView(source, R.id.linearNotice, "method 'gotoNotificationActivity'");
    linearNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNotificationActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layLogout, "method 'doLogout'");
    layLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the guard above, even if a step
    // below throws.
    this.target = null;

    target.scrollView = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.ivLogin = null;
    target.headerViewLayout = null;
    target.tvUsername = null;
    target.logoutLayoutViewParent = null;
    target.remainLayoutOfLogoutView = null;
    target.ivSearch1 = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and nulling the
    // stored view then releases the view itself.
    ivBottomBarHomeView.setOnClickListener(null);
    ivBottomBarHomeView = null;
    ivBottomBarChatView.setOnClickListener(null);
    ivBottomBarChatView = null;
    ivBottomBarFavView.setOnClickListener(null);
    ivBottomBarFavView = null;
    ivBottomBarProfileView.setOnClickListener(null);
    ivBottomBarProfileView = null;
    ivBottomBarDownView.setOnClickListener(null);
    ivBottomBarDownView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    remainLayoutOfLogoutViewView.setOnClickListener(null);
    remainLayoutOfLogoutViewView = null;
    ivSearch1View.setOnClickListener(null);
    ivSearch1View = null;
    linearNoticeView.setOnClickListener(null);
    linearNoticeView = null;
    layLogoutView.setOnClickListener(null);
    layLogoutView = null;
  }
}
