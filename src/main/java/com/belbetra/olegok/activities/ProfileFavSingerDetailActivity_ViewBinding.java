/*
 * Binds the views of a user-detail screen into ProfileFavSingerDetailActivity. It forwards clicks
 * on the back button, the bottom navigation icons and a block icon to the activity's handler
 * methods. Every lookup except ivBottomBarDown is required, so the constructor throws if the
 * layout lacks any of them. ivBottomBarDown is optional; when it is absent, both the activity
 * field and the stored view stay null. unbind() clears every activity field, removes each
 * installed listener, and may run only once.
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
 * Keeps one raw View per click binding so unbind() can detach listeners after the activity's
 * fields have been nulled.
 */
public class ProfileFavSingerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). That null is what makes a second unbind()
   * throw.
   */
  private ProfileFavSingerDetailActivity target;

  private View ivBackView;

  private View ivBottomBarHomeView;

  private View ivBottomBarChatView;

  private View ivBottomBarRecordingView;

  private View ivBottomBarFavView;

  private View ivBottomBarProfileView;

  private View ivBlockUserView;

  /**
   * Stays null when the layout has no ivBottomBarDown, and unbind() checks for that before using
   * it.
   */
  private View ivBottomBarDownView;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  @UiThread
  public ProfileFavSingerDetailActivity_ViewBinding(ProfileFavSingerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in the order written. A failed required lookup throws partway
   * through, with the earlier fields already assigned.
   */
  @UiThread
  public ProfileFavSingerDetailActivity_ViewBinding(final ProfileFavSingerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Several field names differ from their ids: scrollView from scrollview, loginToolbarLayout
    // from linearLoginToolbar, and tvLabelNm from tvLabelName. Renaming either side means keeping
    // this mapping in step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.lvSingerSongList = Utils.findRequiredViewAsType(source, R.id.lvSingerSongList, "field 'lvSingerSongList'", RecyclerView.class);
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The shared debounce flag drops a click that arrives before an earlier click on any debounced
    // view has been re-enabled, so rapid taps run backPressed once.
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile' and method 'clickedOnBottomBarProfile'");
    target.ivBottomBarProfile = Utils.castView(view, R.id.ivBottomBarProfile, "field 'ivBottomBarProfile'", ImageView.class);
    ivBottomBarProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnBottomBarProfile();
      }
    });
    // The block icon is both stored on the activity and clickable, unlike the display-only views
    // that follow it.
    view = Utils.findRequiredView(source, R.id.ivBlockUser, "field 'ivBlockUser' and method 'doBlock'");
    target.ivBlockUser = Utils.castView(view, R.id.ivBlockUser, "field 'ivBlockUser'", ImageView.class);
    ivBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBlock();
      }
    });
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvTotalStar = Utils.findRequiredViewAsType(source, R.id.tvTotalStar, "field 'tvTotalStar'", TextView.class);
    // Here the diamond and coin counts come from ids tvUserDiamond and tvUserCoin, not the
    // userDiamond and userCoin ids used by the profile screen's binding.
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.tvUserDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.tvUserCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.ivUserLevel, "field 'ivUserLevel'", ImageView.class);
    target.ivUserLevel_Super = Utils.findRequiredViewAsType(source, R.id.ivUserLevel_Super, "field 'ivUserLevel_Super'", ImageView.class);
    target.linearUserPrivacy = Utils.findRequiredViewAsType(source, R.id.linearUserPrivacy, "field 'linearUserPrivacy'", LinearLayout.class);
    target.linearAgeRegion = Utils.findRequiredViewAsType(source, R.id.linearAgeRegion, "field 'linearAgeRegion'", LinearLayout.class);
    target.linearJudgingBar = Utils.findRequiredViewAsType(source, R.id.linearJudgingBar, "field 'linearJudgingBar'", LinearLayout.class);
    // Optional lookup: findViewById gives null when the id is absent, and castView passes null
    // through because Class.cast accepts it. The field then becomes null instead of throwing, but
    // a view of the wrong type still throws.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    // The listener and the stored reference are set only when the view exists, so
    // clickedonBottomBarDown is never wired on layouts without it.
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
   * Must be called at most once. It nulls this.target first so any repeat throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFavSingerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.lvSingerSongList = null;
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBlockUser = null;
    target.ivGender = null;
    target.ivUserImg = null;
    target.tvAge = null;
    target.tvRegion = null;
    target.tvUsername = null;
    target.tvTotalStar = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserLevel = null;
    target.ivUserLevel = null;
    target.ivUserLevel_Super = null;
    target.linearUserPrivacy = null;
    target.linearAgeRegion = null;
    target.linearJudgingBar = null;
    // Assigned null whether or not the view was found, which changes nothing when it was already
    // null.
    target.ivBottomBarDown = null;

    // The constructor set each required click view, so these calls need no null checks; only the
    // optional one below does.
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
    ivBlockUserView.setOnClickListener(null);
    ivBlockUserView = null;
    // Without this check, a layout lacking ivBottomBarDown would throw NullPointerException here,
    // after the activity fields had already been cleared.
    if (ivBottomBarDownView != null) {
      ivBottomBarDownView.setOnClickListener(null);
      ivBottomBarDownView = null;
    }
  }
}
