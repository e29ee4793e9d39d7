/*
 * Connects the fragment's fields to views in the given layout by id and wires the two arrow
 * buttons to goDown and goUp. The constructor fails if a view is missing or has another type. It
 * keeps both buttons so that unbind can remove their listeners later. unbind clears the fragment's
 * view fields and the stored buttons, and works only once.
 */
package com.belbetra.olegok.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belbetra.olegok.R;

public class ProfileRecordStarTabFragment_ViewBinding implements Unbinder {
  private ProfileRecordStarTabFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the down arrow.
   */
  private View view2131296398;

  /**
   * Kept only so that unbind can remove the click listener from the up arrow.
   */
  private View view2131296898;

  @UiThread
  public ProfileRecordStarTabFragment_ViewBinding(final ProfileRecordStarTabFragment target,
      View source) {
    this.target = target;

    View view;
    target.profileRecordTopList = Utils.findRequiredViewAsType(source, R.id.firstList, "field 'profileRecordTopList'", RecyclerView.class);
    target.profileRecordBottomList = Utils.findRequiredViewAsType(source, R.id.secondList, "field 'profileRecordBottomList'", SwipeMenuListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.downArrow, "field 'downArrow' and method 'goDown'");
    target.downArrow = Utils.castView(view, R.id.downArrow, "field 'downArrow'", ImageButton.class);
    view2131296398 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // expands the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.upArrow, "field 'upArrow' and method 'goUp'");
    target.upArrow = Utils.castView(view, R.id.upArrow, "field 'upArrow'", ImageButton.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileRecordStarTabFragment target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileRecordTopList = null;
    target.profileRecordBottomList = null;
    target.scrollView = null;
    target.downArrow = null;
    target.upArrow = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
  }
}
