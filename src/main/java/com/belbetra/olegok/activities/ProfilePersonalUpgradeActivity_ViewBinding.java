/*
 * Connects ProfilePersonalUpgradeActivity's layout to its fields and click handlers, covering the
 * navigation bar, the upgrade and purchase controls, several text views and a restore button, and
 * undoes this wiring in unbind. Construction looks up every view under a root (the window's decor
 * view by default) and casts it into the activity field. Each clickable view is also saved in a
 * private field and given a listener that calls the matching activity method. unbind later uses
 * those saved views to detach the listeners. Only ivBottomBarDown may be missing; every other
 * lookup throws when its view is absent.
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

import me.biubiubiu.justifytext.library.JustifyTextView;

/**
 * Holds the activity and one saved view per click listener; unbinding clears both.
 */
public class ProfilePersonalUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, whose null check makes a second unbind throw
   * IllegalStateException.
   */
  private ProfilePersonalUpgradeActivity target;

  /**
   * Saved so unbind can remove the listener; view2131296477 stays null when ivBottomBarDown is
   * absent, and the rest are non-null after construction.
   */
  private View view2131296472;
  private View view2131296479;
  private View view2131296475;
  private View view2131296481;
  private View view2131296478;
  private View view2131296480;
  private View view2131296590;
  private View view2131296592;
  private View view2131296894;
  private View view2131296477;
  private View view2131296912;

  @UiThread
  public ProfilePersonalUpgradeActivity_ViewBinding(ProfilePersonalUpgradeActivity target) {
    // Searches the whole window, so the activity's content view must already be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePersonalUpgradeActivity_ViewBinding(final ProfilePersonalUpgradeActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first missing or wrongly typed required view, leaving
    // the fields after it null.
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    // The debounce drops a click that comes before the main thread has run the re-enable step
    // posted by the previous one, so a rapid double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedOnRecording'");
    target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnRecording();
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // castView throws if the view found at justified_text is not a JustifyTextView.
    target.justifyLayout = Utils.findRequiredViewAsType(source, R.id.justified_text, "field 'justifyLayout'", JustifyTextView.class);
    // linearUpgradeToVip is both an activity field and a click source, so it goes through the
    // find, cast, save and listen steps.
    view = Utils.findRequiredView(source, R.id.linearUpgradeToVip, "field 'linearUpgradeToVip' and method 'upgradeToVip'");
    target.linearUpgradeToVip = Utils.castView(view, R.id.linearUpgradeToVip, "field 'linearUpgradeToVip'", LinearLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgradeToVip();
      }
    });
    target.linearInAppPurchase = Utils.findRequiredViewAsType(source, R.id.linearInAppPurchase, "field 'linearInAppPurchase'", LinearLayout.class);
    target.tvUpgradeToDiamond = Utils.findRequiredViewAsType(source, R.id.tvUpgradeToDiamond, "field 'tvUpgradeToDiamond'", TextView.class);
    // The debounce state is shared by all these listeners, so a quick tap on linearVipBtn right
    // after another bound control may be dropped rather than calling inAppPurchase.
    view = Utils.findRequiredView(source, R.id.linearVipBtn, "field 'linearVipBtn' and method 'inAppPurchase'");
    target.linearVipBtn = Utils.castView(view, R.id.linearVipBtn, "field 'linearVipBtn'", LinearLayout.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inAppPurchase();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUserUpgradeVipDayPass, "field 'txtUserUpgradeVipDayPass' and method 'inAppDayPass'");
    target.txtUserUpgradeVipDayPass = Utils.castView(view, R.id.txtUserUpgradeVipDayPass, "field 'txtUserUpgradeVipDayPass'", TextView.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inAppDayPass();
      }
    });
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    // Optional lookup: findViewById and castView both yield null when the layout has no
    // ivBottomBarDown, and then no listener is set and view2131296477 stays null.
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
    // vipRestore has no activity field; the saved view field is the only reference kept, used by
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.vipRestore, "method 'clickRestore'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRestore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the field before any other step, so a repeat call is rejected even if an earlier
    // unbind stopped partway.
    ProfilePersonalUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; later reads of these fields from the activity
    // give null.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.justifyLayout = null;
    target.linearUpgradeToVip = null;
    target.linearInAppPurchase = null;
    target.tvUpgradeToDiamond = null;
    target.linearVipBtn = null;
    target.txtUserUpgradeVipDayPass = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.ivBottomBarDown = null;

    // Removing each listener releases the anonymous listener that captured the activity. The
    // required views cannot be null here, since their lookups would have thrown during
    // construction.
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
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    // Only the optional ivBottomBarDown reference can be null, so it alone is checked.
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
