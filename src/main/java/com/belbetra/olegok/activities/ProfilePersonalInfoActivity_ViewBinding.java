/*
 * Connects the views of the personal-info layout to the fields of a ProfilePersonalInfoActivity
 * and routes taps on its clickable images to that activity's methods. The constructor finds each
 * view under a root view, stores it in the matching activity field and, for clickable views, keeps
 * a private reference and attaches a debounced click listener. unbind() reverses this: it nulls
 * every activity field, detaches each stored listener, and can run only once per binding.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;

public class ProfilePersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private ProfilePersonalInfoActivity target;

  /**
   * Each private view reference below exists only so that unbind() can detach the click listener
   * it was given, since the activity fields are nulled first.
   */
  private View ivBackView;

  private View ivBottomBarHomeView;

  private View ivBottomBarChatView;

  private View ivBottomBarRecordingView;

  private View ivBottomBarFavView;

  private View ivBottomBarProfileView;

  private View ivChangePasswordView;

  private View ivUpdateProfileView;

  private View ivBottomBarDownView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  @UiThread
  public ProfilePersonalInfoActivity_ViewBinding(ProfilePersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired* lookup fails with an error quoting its description string when the id
   * is missing from source, so every view bound this way is mandatory in the layout.
   */
  @UiThread
  public ProfilePersonalInfoActivity_ViewBinding(final ProfilePersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // The raw view is looked up first and then cast, because the same view both fills the typed
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap on the back icon calls
    // backPressed once.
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
    // Although the description names only the field, a listener to clickedOnBottomBarProfile is
    // still attached, so unbind() has to clear this view as well.
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    ivBottomBarProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // Plain field bindings like this one get no listener and so have no private view reference.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", LockableScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivChangePassword, "field 'ivChangePass' and method 'changePassword'");
    target.ivChangePass = Utils.castView(view, R.id.ivChangePassword, "field 'ivChangePass'", ImageView.class);
    ivChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // Phone and age are bound as EditText and the other info fields as TextView; a layout whose
    // views have different types fails at this cast.
    target.info_username = Utils.findRequiredViewAsType(source, R.id.info_username, "field 'info_username'", TextView.class);
    target.info_phone_no = Utils.findRequiredViewAsType(source, R.id.info_phone_no, "field 'info_phone_no'", EditText.class);
    target.info_email = Utils.findRequiredViewAsType(source, R.id.info_email, "field 'info_email'", TextView.class);
    target.info_password = Utils.findRequiredViewAsType(source, R.id.info_password, "field 'info_password'", TextView.class);
    target.info_age = Utils.findRequiredViewAsType(source, R.id.info_age, "field 'info_age'", EditText.class);
    target.info_country = Utils.findRequiredViewAsType(source, R.id.info_country, "field 'info_country'", TextView.class);
    target.switchUserPrivacy = Utils.findRequiredViewAsType(source, R.id.switchUserPrivacy, "field 'switchUserPrivacy'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ivUpdateProfile, "field 'ivUpdateProfile' and method 'updateProfile'");
    target.ivUpdateProfile = Utils.castView(view, R.id.ivUpdateProfile, "field 'ivUpdateProfile'", ImageView.class);
    ivUpdateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfile();
      }
    });
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // Unlike the others, this view is optional: findViewById may find nothing, and the listener
    // and the stored reference exist only when the view is present in this layout.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    if (view != null) {
      ivBottomBarDownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedonBottomBarDown();
        }
      });
    }
  }

  /**
   * Order matters: check the target, clear it, null the activity fields, then detach listeners
   * through the stored view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfilePersonalInfoActivity target = this.target;
    // A second unbind() call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call fail the check above.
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
    target.scrollView = null;
    target.ivChangePass = null;
    target.info_username = null;
    target.info_phone_no = null;
    target.info_email = null;
    target.info_password = null;
    target.info_age = null;
    target.info_country = null;
    target.switchUserPrivacy = null;
    target.ivUpdateProfile = null;
    target.ivGender = null;
    target.spinner = null;
    target.ivBottomBarDown = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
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
    ivChangePasswordView.setOnClickListener(null);
    ivChangePasswordView = null;
    ivUpdateProfileView.setOnClickListener(null);
    ivUpdateProfileView = null;
    // Mirrors the constructor: the optional view has a listener to remove only if it was found.
    if (ivBottomBarDownView != null) {
      ivBottomBarDownView.setOnClickListener(null);
      ivBottomBarDownView = null;
    }
  }
}
