/*
 * Binds JoinCompetitionActivity's views and click handlers for one layout, and undoes that binding
 * on request. The constructor looks up each view id under a root view, stores the typed views in
 * the activity's fields, and attaches debounced click listeners that forward to the activity's
 * handler methods. Each clickable view is also kept in a field here so unbind can detach its
 * listener. unbind then clears both the activity's fields and these references, and may run only
 * once per instance.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;
import com.pkmmte.view.CircularImageView;

public class JoinCompetitionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, which is how a second
   * unbind call is detected.
   */
  private JoinCompetitionActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still remove
   * their listeners after it has nulled the activity's fields. The match-info and match-history
   * views exist only here because the activity keeps no field for them.
   */
  private View viewBottomBarHome;

  private View viewBottomBarChat;

  private View viewBottomBarRecording;

  private View viewBottomBarFav;

  private View viewBottomBarProfile;

  private View viewBottomBarDown;

  private View viewLogin;

  private View viewJoinComp;

  private View viewMatchInfo;

  private View viewMatchHistory;

  @UiThread
  public JoinCompetitionActivity_ViewBinding(JoinCompetitionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups in the other constructor fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, and each cast throws if the
   * view is not of the stated class. The quoted text names the field and method involved, so the
   * error points at the binding that failed.
   */
  @UiThread
  public JoinCompetitionActivity_ViewBinding(final JoinCompetitionActivity target, View source) {
    this.target = target;

    // view is reused for every clickable id: it is looked up once, cast into the activity's field,
    // remembered in the matching field here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBottomBarHome, "field 'ivBottomBarHome' and method 'clickedOnBottomBarHome'");
    target.ivBottomBarHome = Utils.castView(view, R.id.ivBottomBarHome, "field 'ivBottomBarHome'", ImageView.class);
    viewBottomBarHome = view;
    // The listener captures target, so the activity stays reachable from the view until unbind
    // removes the listener. Debouncing drops taps that arrive before the previous tap has been
    // handled, so a burst of taps does not call the handler several times.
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
    view = Utils.findRequiredView(source, R.id.ivBottomBarDown, "field 'ivBottomBarDown' and method 'clickedonBottomBarDown'");
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    viewBottomBarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedonBottomBarDown();
      }
    });
    // Views with no click handler are looked up and cast in one step and need no field here.
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'pager_indicator'", LinearLayout.class);
    target.lvSong = Utils.findRequiredViewAsType(source, R.id.lvSong, "field 'lvSong'", ListView.class);
    target.lvTopFiveSingerList = Utils.findRequiredViewAsType(source, R.id.lvTopFiveSingersList, "field 'lvTopFiveSingerList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ivLogin, "field 'ivLogin' and method 'clickedOnLogin'");
    // The login image is cast to CircularImageView, so the layout's ivLogin element must be that
    // class or a subclass of it.
    target.ivLogin = Utils.castView(view, R.id.ivLogin, "field 'ivLogin'", CircularImageView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivJoinComp, "field 'ivJoinComp' and method 'doJoiningCompetition'");
    target.ivJoinComp = Utils.castView(view, R.id.ivJoinComp, "field 'ivJoinComp'", ImageView.class);
    viewJoinComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doJoiningCompetition();
      }
    });
    target.myDetailsLayout = Utils.findRequiredViewAsType(source, R.id.lvMyDetailsLayout, "field 'myDetailsLayout'", LinearLayout.class);
    target.lvMyDetails = Utils.findRequiredViewAsType(source, R.id.lvMyDetails, "field 'lvMyDetails'", ListView.class);
    target.tvUserDiamond = Utils.findRequiredViewAsType(source, R.id.userDiamond, "field 'tvUserDiamond'", TextView.class);
    target.tvUserCoin = Utils.findRequiredViewAsType(source, R.id.userCoin, "field 'tvUserCoin'", TextView.class);
    target.tvUserJudgeCount = Utils.findRequiredViewAsType(source, R.id.userJudgeCount, "field 'tvUserJudgeCount'", TextView.class);
    target.tvMatchDescription = Utils.findRequiredViewAsType(source, R.id.tvMatchDescription1, "field 'tvMatchDescription'", TextView.class);
    target.iv_loginLogo = Utils.findRequiredViewAsType(source, R.id.iv_loginLogoWithoutLogin, "field 'iv_loginLogo'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linearJoinCompetition = Utils.findRequiredViewAsType(source, R.id.linearJoinCompetition, "field 'linearJoinCompetition'", LinearLayout.class);
    target.txtHeaderInfo = Utils.findRequiredViewAsType(source, R.id.txtHeaderInfo, "field 'txtHeaderInfo'", TextView.class);
    target.imgPager = Utils.findRequiredViewAsType(source, R.id.img_pager_item, "field 'imgPager'", ImageView.class);
    // These two views only carry a click handler. The activity has no field for them, which is why
    // unbind does not clear them on target.
    view = Utils.findRequiredView(source, R.id.llMatchInfo, "method 'clickedMatchInfo'");
    viewMatchInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedMatchInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivJoinMatchHistory, "method 'joinMatchHistory'");
    viewMatchHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinMatchHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and nulled before any other step, so a second call hits the null check and
    // throws IllegalStateException instead of clearing twice.
    JoinCompetitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its hold on the bound view tree.
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.ivBottomBarDown = null;
    target.pager_indicator = null;
    target.lvSong = null;
    target.lvTopFiveSingerList = null;
    target.ivLogin = null;
    target.ivJoinComp = null;
    target.myDetailsLayout = null;
    target.lvMyDetails = null;
    target.tvUserDiamond = null;
    target.tvUserCoin = null;
    target.tvUserJudgeCount = null;
    target.tvMatchDescription = null;
    target.iv_loginLogo = null;
    target.scrollview = null;
    target.linearJoinCompetition = null;
    target.txtHeaderInfo = null;
    target.imgPager = null;

    // Removing each listener breaks the link from view to activity held by the anonymous listener;
    // nulling the field then lets the view itself be released from this object.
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
    viewBottomBarDown.setOnClickListener(null);
    viewBottomBarDown = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewJoinComp.setOnClickListener(null);
    viewJoinComp = null;
    viewMatchInfo.setOnClickListener(null);
    viewMatchInfo = null;
    viewMatchHistory.setOnClickListener(null);
    viewMatchHistory = null;
  }
}
