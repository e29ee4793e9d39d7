/*
 * Connects MainActivity's view fields and click handlers to the views found under a root view, and
 * later undoes that wiring. The constructor looks up each required view by its R.id, casts it to
 * the field's type and stores it in the activity. For each clickable view it also keeps its own
 * reference and installs a DebouncingOnClickListener that calls a no-argument method on the
 * activity. unbind is meant to run once after construction: it nulls the activity's fields,
 * removes every listener it installed through the kept references, and clears its own target so
 * that a second call throws. Between the two calls, the binding and the activity share the same
 * view objects.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.pkmmte.view.CircularImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set by the constructor and cleared by unbind, and a null
   * value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Each view field below holds a view that received a click listener, so that unbind can remove
   * that listener later. Views that are only assigned to activity fields get no slot here, because
   * unbind reaches them through the activity instead.
   */
  private View view2131296432;

  private View view2131296697;

  private View view2131296506;

  private View view2131296502;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296477;

  private View view2131296580;

  private View view2131296559;

  private View view2131296521;

  private View view2131296509;

  private View view2131296813;

  private View view2131296882;

  private View view2131296841;

  private View view2131296819;

  private View view2131296500;

  private View view2131296484;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. Call this only after the content view is set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The target is stored before any lookup, so unbind can always reach the activity whose fields
    // were assigned.
    this.target = target;

    // Scratch reference reused for each clickable view: it is cast into the activity's field when
    // there is one, copied into a view field, and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. A single missing view
    // therefore aborts the constructor, leaving the fields assigned before it set and no binding
    // returned to unbind them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", LockableScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'pager_indicator'", LinearLayout.class);
    target.layoutAdBanner = Utils.findRequiredViewAsType(source, R.id.layoutAdBanner, "field 'layoutAdBanner'", LinearLayout.class);
    target.ivAdBannerImage = Utils.findRequiredViewAsType(source, R.id.ivAdBannerImage, "field 'ivAdBannerImage'", ImageView.class);
    target.ivAdBannerCross = Utils.findRequiredViewAsType(source, R.id.ivAdBannerCross, "field 'ivAdBannerCross'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewimgpager, "field 'pager'", ViewPager.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.ivLogin, "field 'ivLogin'", CircularImageView.class);
    target.loginRegisterLayout = Utils.findRequiredViewAsType(source, R.id.loginRegisterLayout, "field 'loginRegisterLayout'", LinearLayout.class);
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    // For views that are both a field and a click target, the view is fetched untyped first so the
    // same object can be cast into the field and also given a listener. The description names both
    // the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.headphoneLayout, "field 'headPhoneLayout' and method 'clickedOnHeadphoneLayout'");
    target.headPhoneLayout = Utils.castView(view, R.id.headphoneLayout, "field 'headPhoneLayout'", LinearLayout.class);
    // Kept here because unbind needs the exact view that carries this listener, even after the
    // activity's own field has been nulled.
    view2131296432 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches clickedOnHeadphoneLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored, because the activity's handler takes no arguments.
        target.clickedOnHeadphoneLayout();
      }
    });
    target.logoutViewLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayoutView, "field 'logoutViewLayout'", LinearLayout.class);
    // This view is both stored as remainLayoutOfLogoutView and wired to hideLogOutLayout, so
    // tapping it calls that method on the activity.
    view = Utils.findRequiredView(source, R.id.remainLayoutOfLogoutView, "field 'remainLayoutOfLogoutView' and method 'hideLogOutLayout'");
    target.remainLayoutOfLogoutView = Utils.castView(view, R.id.remainLayoutOfLogoutView, "field 'remainLayoutOfLogoutView'", LinearLayout.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideLogOutLayout();
      }
    });
    target.logoutLayoutViewParent = Utils.findRequiredViewAsType(source, R.id.logoutLayoutViewParent, "field 'logoutLayoutViewParent'", LinearLayout.class);
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filterTabLayout, "field 'filterTabLayout'", LinearLayout.class);
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.llHeaderContainer, "field 'llHeaderContainer'", LinearLayout.class);
    target.llHmvAPPS = Utils.findRequiredViewAsType(source, R.id.llHmvAPPS, "field 'llHmvAPPS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivListen, "field 'ivListen' and method 'listen'");
    target.ivListen = Utils.castView(view, R.id.ivListen, "field 'ivListen'", ImageView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listen();
      }
    });
    // The layout id ivJoinCompetition and the field ivJoin differ, which is why castView is given
    // the id while the description uses the field name.
    view = Utils.findRequiredView(source, R.id.ivJoinCompetition, "field 'ivJoin' and method 'doJoin'");
    target.ivJoin = Utils.castView(view, R.id.ivJoinCompetition, "field 'ivJoin'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doJoin();
      }
    });
    // The six bottom-bar icons from here to ivBottomBarDown each follow the same pattern: cast
    // into a field, kept in a view slot, and sent to their own handler on the activity.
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarDown, "field 'ivBottomBarDown' and method 'clickedonBottomBarDown'");
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedonBottomBarDown();
      }
    });
    // The views assigned from here through imageButtonfilter get no listener, so unbind only nulls
    // their activity fields.
    target.frameLayoutUserDiamond = Utils.findRequiredViewAsType(source, R.id.frameLayoutUserDiamond, "field 'frameLayoutUserDiamond'", FrameLayout.class);
    target.iv_loginLogo = Utils.findRequiredViewAsType(source, R.id.iv_loginLogoWithoutLogin, "field 'iv_loginLogo'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    // Tapping the notice layout calls gotoNotificationActivity, and the layout is also kept in the
    // linearNotice field.
    view = Utils.findRequiredView(source, R.id.linearNotice, "field 'linearNotice' and method 'gotoNotificationActivity'");
    target.linearNotice = Utils.castView(view, R.id.linearNotice, "field 'linearNotice'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNotificationActivity();
      }
    });
    target.imageButtonfilter = Utils.findRequiredViewAsType(source, R.id.imageButtonfilter, "field 'imageButtonfilter'", ImageButton.class);
    // tvDay and the other filter labels after it are bound only for clicks: the activity gets no
    // field for them, so only the view slot here keeps the view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tvDay, "method 'clickedOnFilterDayButton'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnFilterDayButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeek, "method 'clicekdOnFilterWeekButton'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicekdOnFilterWeekButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "method 'clicekdOnFilterMonthButton'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicekdOnFilterMonthButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDisplayAll, "method 'clickedOnFilterDisplayAllButton'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnFilterDisplayAllButton();
      }
    });
    // The click target ivHmvAPPS is a different view from the llHmvAPPS field assigned earlier.
    view = Utils.findRequiredView(source, R.id.ivHmvAPPS, "method 'detailsOfHmvApps'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsOfHmvApps();
      }
    });
    // ivLoginCircle receives the login click, while ivLogin, bound earlier as a field, has no
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLoginCircle, "method 'doLogin'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRegisterCircle, "method 'doRegister'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'doCancel'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancel();
      }
    });
    // The last listener installed. unbind releases listeners in its own fixed order, which does
    // not need to match the order they were installed in.
    view = Utils.findRequiredView(source, R.id.layLogout, "method 'doLogout'");
    view2131296559 = view;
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
    // Copies the target into a local so the instance field can be cleared first while the
    // activity's fields are still reachable.
    MainActivity target = this.target;
    // A second unbind, or one after the target was already cleared, fails here before anything
    // else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so even if a later step failed, this binding would already
    // count as released.
    this.target = null;

    // Nulling drops the activity's references to the views. Any later use of these fields in the
    // activity sees null.
    target.scrollView = null;
    target.tabLayout = null;
    target.pager_indicator = null;
    target.layoutAdBanner = null;
    target.ivAdBannerImage = null;
    target.ivAdBannerCross = null;
    target.pager = null;
    target.ivLogin = null;
    target.loginRegisterLayout = null;
    target.headerViewLayout = null;
    target.headPhoneLayout = null;
    target.logoutViewLayout = null;
    target.remainLayoutOfLogoutView = null;
    target.logoutLayoutViewParent = null;
    target.filterTabLayout = null;
    target.llHeaderContainer = null;
    target.llHmvAPPS = null;
    target.ivListen = null;
    target.ivJoin = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.frameLayoutUserDiamond = null;
    target.iv_loginLogo = null;
    target.tvUsername = null;
    target.linearNotice = null;
    target.imageButtonfilter = null;

    // Each anonymous listener captures the final target, so removing it breaks the link from the
    // view back to the activity. After this, taps on the view no longer call the activity.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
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
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    // The filter label views are reachable only through these slots, so these removals are the
    // only step that detaches their handlers.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    // The logout view is the last listener removed. After this, no view kept by this binding still
    // holds a listener that leads to the activity.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
