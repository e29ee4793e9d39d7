/*
 * Connects RewardHistoryActivity's view fields and click handlers to views in a layout, and
 * disconnects them again. The constructor finds each required view under source, which by default
 * is the activity window's decor view, casts it to the field's type, and attaches a
 * DebouncingOnClickListener that calls the matching activity method. Views that have a listener
 * are also kept in the view2131… fields so unbind can detach them. ivBottomBarDown is optional,
 * and its field and listener are only set up when the layout contains it. unbind clears the fields
 * and listeners once, and any later call throws.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.belbetra.olegok.customwidgets.LockableScrollView;
import com.pkmmte.view.CircularImageView;

public class RewardHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A null value here marks this binding as already cleared.
   */
  private RewardHistoryActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   * view2131296477 stays null when ivBottomBarDown is absent.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  private View view2131296484;

  private View view2131296477;

  @UiThread
  public RewardHistoryActivity_ViewBinding(RewardHistoryActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardHistoryActivity_ViewBinding(final RewardHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // The view is looked up and cast in two steps because it is also needed to attach the
    // listener. The description string names the field and the method for the error reported when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    // Suppresses rapid repeated clicks, so a double tap does not run backPressed twice.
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
    // Same pattern as ivBack. The listener calls clickedOnBottomBarHome, which starts another
    // activity and finishes this one.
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // These views have no click handler, so a single find-and-cast call is enough.
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lvHistory, "field 'lvHistory'", ListView.class);
    target.winnerUserLayout = Utils.findRequiredViewAsType(source, R.id.winnerUserLayout, "field 'winnerUserLayout'", RelativeLayout.class);
    target.scrollviewWinner = Utils.findRequiredViewAsType(source, R.id.scrollviewWinner, "field 'scrollviewWinner'", LockableScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'cancelRewardWinnerLayout'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelRewardWinnerLayout();
      }
    });
    target.ivRewardImage = Utils.findRequiredViewAsType(source, R.id.ivRewardImage, "field 'ivRewardImage'", CircularImageView.class);
    target.tvRewardGet = Utils.findRequiredViewAsType(source, R.id.tvRewardGet, "field 'tvRewardGet'", TextView.class);
    // Uses plain findViewById instead of a required lookup, so a layout without ivBottomBarDown
    // does not fail. In that case the field is set to null.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    // The listener is attached only when the view exists, which is what allows
    // clickedonBottomBarDown to use ivBottomBarDown without a null check.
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
    RewardHistoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding on to views after unbinding.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.lvHistory = null;
    target.winnerUserLayout = null;
    target.scrollviewWinner = null;
    target.ivCancel = null;
    target.ivRewardImage = null;
    target.tvRewardGet = null;
    target.ivBottomBarDown = null;

    // Removes each listener, because the listeners hold a reference to the activity.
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
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    // Null-checked because this view is only stored when the optional ivBottomBarDown was present
    // at bind time.
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
  }
}
