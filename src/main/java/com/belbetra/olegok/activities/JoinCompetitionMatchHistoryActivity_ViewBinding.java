/*
 * Wires a JoinCompetitionMatchHistoryActivity's view fields and click handlers to the views in its
 * layout, and later undoes that wiring. The constructor looks up each view by id, casts it into
 * the matching activity field and, for seven of the views, keeps the view in a private field and
 * attaches a click listener that calls an activity method. Every lookup but ivBottomBarDown is
 * required; that one is wired only when the layout has it. unbind must come after construction and
 * only once: it nulls the activity's fields and detaches each stored listener.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class JoinCompetitionMatchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private JoinCompetitionMatchHistoryActivity target;

  /**
   * Each view field below holds a view that got a click listener, so unbind can detach it without
   * looking the view up again.
   */
  private View view2131296472;

  private View view2131296479;

  private View view2131296475;

  private View view2131296481;

  private View view2131296478;

  private View view2131296480;

  /**
   * Stays null when the layout has no ivBottomBarDown view.
   */
  private View view2131296477;

  @UiThread
  public JoinCompetitionMatchHistoryActivity_ViewBinding(JoinCompetitionMatchHistoryActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompetitionMatchHistoryActivity_ViewBinding(final JoinCompetitionMatchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // The view is fetched once and used for both the field and the listener; its text names both
    // because both depend on it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296472 = view;
    // The debouncing listener drops a second click that comes before the first one's reset is
    // posted, so a quick double tap calls backPressed only once.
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
    target.lvJoinMatchHistoryImg = Utils.findRequiredViewAsType(source, R.id.lvJoinMatchHistoryImg, "field 'lvJoinMatchHistoryImg'", RecyclerView.class);
    // A plain findViewById, so a layout without this view gives null here instead of an exception.
    view = source.findViewById(R.id.ivBottomBarDown);
    target.ivBottomBarDown = Utils.castView(view, R.id.ivBottomBarDown, "field 'ivBottomBarDown'", ImageView.class);
    // The listener and stored view are set only when the view exists, which unbind's null check
    // relies on.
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
    JoinCompetitionMatchHistoryActivity target = this.target;
    // A second call fails here, before any field is touched.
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
    target.lvJoinMatchHistoryImg = null;
    target.ivBottomBarDown = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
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
    // Guarded because this view was bound only if the layout had it.
    if (view2131296477 != null) {
      view2131296477.setOnClickListener(null);
      view2131296477 = null;
    }
  }
}
