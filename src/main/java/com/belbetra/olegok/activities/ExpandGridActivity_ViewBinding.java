/*
 * Connects ExpandGridActivity's annotated fields and click handlers to the views of its layout,
 * and later disconnects them. The constructor finds each view under a root, casts it into the
 * matching activity field and attaches a debounced click listener that calls the handler, keeping
 * its own reference to each clickable view. unbind clears the activity fields, detaches those
 * listeners and drops its references. The content view must already be set when it is constructed,
 * and unbind may run only once.
 */
package com.belbetra.olegok.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetra.olegok.R;

public class ExpandGridActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private ExpandGridActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view.
   */
  private View ivBackView;

  private View ivBottomBarHomeView;

  private View ivBottomBarChatView;

  private View ivBottomBarRecordingView;

  private View ivBottomBarFavView;

  private View ivBottomBarProfileView;

  private View ivBottomBarDownView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  @UiThread
  public ExpandGridActivity_ViewBinding(ExpandGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandGridActivity_ViewBinding(final ExpandGridActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing, so every view except ivBottomBarDown must exist in the layout.
    target.loginToolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLoginToolbar, "field 'loginToolbarLayout'", LinearLayout.class);
    target.tvLabelNm = Utils.findRequiredViewAsType(source, R.id.tvLabelName, "field 'tvLabelNm'", TextView.class);
    // Clickable views are found once, cast into the field and stored, so the same instance
    // receives the listener and later has it removed.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backPressed'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra taps arriving in quick succession, so a fast double tap
    // does not call the handler twice.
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
    target.gvExpand = Utils.findRequiredViewAsType(source, R.id.gvExpand, "field 'gvExpand'", GridView.class);
    // Looked up with plain findViewById because the field is optional; castView passes a null view
    // through, leaving the field null and no listener attached.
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

  @Override
  @CallSuper
  public void unbind() {
    ExpandGridActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its handlers must not run again.
    target.loginToolbarLayout = null;
    target.tvLabelNm = null;
    target.ivBack = null;
    target.headerViewLayout = null;
    target.ivBottomBarHome = null;
    target.ivBottomBarChat = null;
    target.ivBottomBarRecording = null;
    target.ivBottomBarFav = null;
    target.ivBottomBarProfile = null;
    target.gvExpand = null;
    target.ivBottomBarDown = null;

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
    // Guarded because this optional view may never have been found.
    if (ivBottomBarDownView != null) {
      ivBottomBarDownView.setOnClickListener(null);
      ivBottomBarDownView = null;
    }
  }
}
