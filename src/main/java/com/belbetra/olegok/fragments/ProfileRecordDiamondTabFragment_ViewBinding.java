/*
 * Connects the fragment's five view fields to the views with matching ids in the given root, and
 * wires the down and up arrow buttons to goDown and goUp. unbind clears those fields and removes
 * both click listeners. It may run only once: it sets target to null, so a second call throws
 * IllegalStateException.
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

public class ProfileRecordDiamondTabFragment_ViewBinding implements Unbinder {
  private ProfileRecordDiamondTabFragment target;

  /**
   * The arrow views are kept here so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View view2131296398;

  private View view2131296898;

  @UiThread
  public ProfileRecordDiamondTabFragment_ViewBinding(final ProfileRecordDiamondTabFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.profileRecordTopList = Utils.findRequiredViewAsType(source, R.id.firstList, "field 'profileRecordTopList'", RecyclerView.class);
    target.profileRecordBottomList = Utils.findRequiredViewAsType(source, R.id.secondList, "field 'profileRecordBottomList'", SwipeMenuListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.downArrow, "field 'downArrow' and method 'goDown'");
    target.downArrow = Utils.castView(view, R.id.downArrow, "field 'downArrow'", ImageButton.class);
    view2131296398 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap runs goDown only once.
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
    ProfileRecordDiamondTabFragment target = this.target;
    // A null target shows that unbind has already run.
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
