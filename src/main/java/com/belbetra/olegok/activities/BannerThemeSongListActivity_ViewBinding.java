/*
 * Binds the views of a BannerThemeSongListActivity screen to that activity's fields and routes
 * clicks on six image views to its handler methods. Both constructors end in the two-argument one,
 * which looks up each view by id under a root view and assigns it to the target. Each clickable
 * view is also kept in a field of this class so that unbind can later detach its listener. unbind
 * nulls the target's view fields and listeners, and it may succeed only once per instance.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class BannerThemeSongListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private BannerThemeSongListActivity target;

  /**
   * Holds the clickable ivBack view only so that unbind can remove its listener, separately from
   * the activity's own field, which unbind also clears.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296478;

  private View view2131296480;

  private View view2131296477;

  @UiThread
  public BannerThemeSongListActivity_ViewBinding(BannerThemeSongListActivity target) {
    // The window's decor view is the lookup root, so every id in the window's content can be
    // found; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerThemeSongListActivity_ViewBinding(final BannerThemeSongListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names both the
    // field and the method so the error says what needed this view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before the pending
    // one is re-enabled, so a fast double tap calls backPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind has no listener to remove from them.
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
    // ivBottomBarRecording is bound only as a field, so this class gives it no click behaviour.
    target.ivBottomBarRecording = Utils.findRequiredViewAsType(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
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
    // The list, counters, scroll view and banner image are display-only bindings, each required
    // and cast to the stated widget type.
    target.lvBannerThemeSongList = Utils.findRequiredViewAsType(source, R.id.lvBannerThemeSongList, "field 'lvBannerThemeSongList'", RecyclerView.class);
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'myScrollView'", NestedScrollView.class);
    target.ivBannerImage = Utils.findRequiredViewAsType(source, R.id.ivBannerImage, "field 'ivBannerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerThemeSongListActivity target = this.target;
    // A second call, or a call after the target was cleared, stops here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the guard above.
    this.target = null;

    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.lvBannerThemeSongList = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.myScrollView = null;
    target.ivBannerImage = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the view
    // no longer references it after unbind.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
