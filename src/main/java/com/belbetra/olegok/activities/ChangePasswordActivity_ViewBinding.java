/*
 * Binds the change-password screen's views to the fields of a ChangePasswordActivity and routes
 * taps to its handler methods, implementing ButterKnife's Unbinder. The constructor looks up each
 * view by id under a root view, stores it on the activity and attaches a debouncing click listener
 * where a handler exists, remembering each clickable view in a private field. unbind() reverses
 * this: it nulls the activity's view fields, then detaches and forgets every stored listener view.
 * Construction must come first; a second unbind() call throws.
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
import com.belbetra.olegok.customwidgets.LockableScrollView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as its "already cleared" flag.
   */
  private ChangePasswordActivity target;

  /**
   * The clickable views are kept here because unbind() nulls the activity's fields first and still
   * needs these references to remove their listeners.
   */
  private View ivBackView;

  private View ivBottomBarHomeView;

  private View ivBottomBarChatView;

  private View ivBottomBarRecordingView;

  private View ivBottomBarFavView;

  private View ivBottomBarProfileView;

  private View ivBottomBarDownView;

  private View btnChangePasswordView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that follow one another too quickly, so a double tap on
    // back triggers backPressed() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    target.headerViewLayout = Utils.findRequiredViewAsType(source, R.id.headerImageViewLayout, "field 'headerViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    ivBottomBarHomeView = view;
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    ivBottomBarProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // Looked up with plain findViewById instead of a required lookup, so this layout may lack the
    // view and the field may end up null without an exception.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    // The listener and the stored reference are set only when the view exists; otherwise
    // ivBottomBarDownView stays null, which unbind() checks for.
    if (view != null) {
      ivBottomBarDownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedonBottomBarDown();
        }
      });
    }
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", LockableScrollView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", TextView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", TextView.class);
    // The button is bound only for its click handler; the activity gets no field for it, so
    // btnChangePasswordView is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.btnchangePassword, "method 'doChangePassword'");
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field means a repeated call sees null and
    // throws instead of touching freed views.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.scrollView = null;
    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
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
    // Mirrors the optional lookup in the constructor: without this check, unbind() would throw a
    // NullPointerException on layouts that lack ivBottomBarDown.
    if (ivBottomBarDownView != null) {
      ivBottomBarDownView.setOnClickListener(null);
      ivBottomBarDownView = null;
    }
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
