/*
 * Wires the views of ProfilePersonalFavouriteActivity's layout into the activity's fields and
 * routes clicks on the back arrow and bottom-bar icons to the activity's handler methods, then
 * undoes all of it in unbind. The two-argument constructor does every lookup against a given root
 * view, and the one-argument constructor passes the window's decor view as that root. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * works once: a second call throws because target has already been cleared.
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

/**
 * Holds the bound activity until unbind; a null target marks the binding as cleared.
 */
public class ProfilePersonalFavouriteActivity_ViewBinding implements Unbinder {
  private ProfilePersonalFavouriteActivity target;

  /**
   * Each of these view fields keeps one clicked view so unbind can remove its listener; the field
   * for ivBottomBarDown stays null when the layout lacks that view.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296477;

  @UiThread
  public ProfilePersonalFavouriteActivity_ViewBinding(ProfilePersonalFavouriteActivity target) {
    // Searches the activity's whole window, so the content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePersonalFavouriteActivity_ViewBinding(final ProfilePersonalFavouriteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // The view is looked up once and reused for the typed field, the stored listener view and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls backPressed once.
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
    target.lvProfileFavList = Utils.findRequiredViewAsType(source, R.id.lvProfileFavouriteList, "field 'lvProfileFavList'", RecyclerView.class);
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.nestedScrollvew = Utils.findRequiredViewAsType(source, R.id.nestedScrollvew, "field 'nestedScrollvew'", NestedScrollView.class);
    // ivBottomBarDown is optional: plain findViewById can return null, so the field may be null
    // and the listener and stored view are set only when the view exists.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind finds null and
    // throws rather than touching the activity again.
    ProfilePersonalFavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its references to views of the layout it no longer
    // uses.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.lvProfileFavList = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.nestedScrollvew = null;
    target.ivBottomBarDown = null;

    // Removing each listener breaks the link from the view back to the activity; the required
    // views are always set by the constructor, while the optional down view needs the null check.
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
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
  }
}
