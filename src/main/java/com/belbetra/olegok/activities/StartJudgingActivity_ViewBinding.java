/*
 * Connects StartJudgingActivity's annotated fields and click methods to the views of its layout,
 * and undoes that link in unbind. The constructor looks up each required view in the source view
 * and stores it in the activity's field. For the clickable views, it also keeps the view locally
 * and attaches a listener that calls the matching activity method. unbind is allowed once: it
 * nulls the activity's fields, removes the listeners and drops the local references.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

/**
 * Keeps its own reference to each clickable view, so unbind can detach listeners even after the
 * activity's fields have been nulled.
 */
public class StartJudgingActivity_ViewBinding implements Unbinder {
  private StartJudgingActivity target;

  private View viewBack;

  private View viewBottomBarHome;

  private View viewBottomBarChat;

  private View viewBottomBarRecording;

  private View viewBottomBarFav;

  private View viewBottomBarProfile;

  private View viewStartJudging;

  private View viewBottomBarDown;

  @UiThread
  public StartJudgingActivity_ViewBinding(StartJudgingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartJudgingActivity_ViewBinding(final StartJudgingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a
    // quick double tap on back or a bottom-bar icon does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    viewBottomBarHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarChat, "field 'ivBottomBarChat' and method 'clickedOnBottomBarChat'");
    target.ivBottomBarChat = Utils.castView(view, R.id.ivBottomBarChat, "field 'ivBottomBarChat'", ImageView.class);
    viewBottomBarChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording' and method 'clickedonBottomBarRecording'");
    target.ivBottomBarRecording = Utils.castView(view, R.id.ivBottomBarRecording, "field 'ivBottomBarRecording'", ImageView.class);
    viewBottomBarRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedonBottomBarRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarFav, "field 'ivBottomBarFav' and method 'clickiedOnBottomBarFav'");
    target.ivBottomBarFav = Utils.castView(view, R.id.ivBottomBarFav, "field 'ivBottomBarFav'", ImageView.class);
    viewBottomBarFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickiedOnBottomBarFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    viewBottomBarProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // The start button's id is btnStartJudging, but it is bound to the ImageView field
    // ivStartJudging. Any other view type under that id would fail the cast.
    view = Utils.findRequiredView(source, R.id.btnStartJudging, "field 'ivStartJudging' and method 'startJudging'");
    target.ivStartJudging = Utils.castView(view, R.id.btnStartJudging, "field 'ivStartJudging'", ImageView.class);
    viewStartJudging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startJudging();
      }
    });
    // These TextViews only need to exist and be TextViews. They get no listener, so no local view
    // reference is kept for them.
    target.tvJudgeNm = Utils.findRequiredViewAsType(source, R.id.tvJudgeName, "field 'tvJudgeNm'", TextView.class);
    target.tvJudgeIntroduction = Utils.findRequiredViewAsType(source, R.id.tvJudgeIntro, "field 'tvJudgeIntroduction'", TextView.class);
    target.tvNumOfTimeSongJudge = Utils.findRequiredViewAsType(source, R.id.tvNumOfTimeSongJudge, "field 'tvNumOfTimeSongJudge'", TextView.class);
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    // Plain findViewById is used here because this view is optional: a layout without
    // ivBottomBarDown leaves the field null instead of throwing.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    // The listener and the local reference are set only when the view exists, which is why unbind
    // checks viewBottomBarDown for null.
    if (view != null) {
      viewBottomBarDown = view;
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
    StartJudgingActivity target = this.target;
    // A second call to unbind, made after target was cleared by the first, fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any other field is reset.
    this.target = null;

    target.ivBack = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivStartJudging = null;
    target.tvJudgeNm = null;
    target.tvJudgeIntroduction = null;
    target.tvNumOfTimeSongJudge = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.ivBottomBarDown = null;

    // Removing each listener drops the listener's reference to the activity, which would otherwise
    // stay reachable from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBottomBarHome.setOnClickListener(null);
    viewBottomBarHome = null;
    viewBottomBarChat.setOnClickListener(null);
    viewBottomBarChat = null;
    viewBottomBarRecording.setOnClickListener(null);
    viewBottomBarRecording = null;
    viewBottomBarFav.setOnClickListener(null);
    viewBottomBarFav = null;
    viewBottomBarProfile.setOnClickListener(null);
    viewBottomBarProfile = null;
    viewStartJudging.setOnClickListener(null);
    viewStartJudging = null;
    // The optional view may never have been bound, so it is cleared only when it was found.
    if (viewBottomBarDown != null) {
      viewBottomBarDown.setOnClickListener(null);
      viewBottomBarDown = null;
    }
  }
}
