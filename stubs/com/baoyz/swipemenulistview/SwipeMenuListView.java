// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library), which no served repository has:
// a ListView whose rows, dragged left, reveal the menu items that the SwipeMenuCreator built. A click on a
// menu item is reported to OnMenuItemClickListener with the row's position and the item's index; swipes and
// menu open/close to their listeners. Rows snap open or closed (no animation).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * Unlike the library's list, this stub has no setSwipeDirection, so menus open only by dragging
 * left, and no smoothOpenMenu, smoothCloseMenu or open and close interpolators; each SwipeMenu it
 * passes to the creator also lacks the library's getViewType, so a creator cannot build different
 * menus for different row view types.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private OnMenuStateChangeListener mOnMenuStateChangeListener;
    private ListAdapter mAdapter;

    private SwipeMenuLayout mOpenView;
    private SwipeMenuLayout mTouchView;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private boolean mSwiping;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        mOnMenuStateChangeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mOpenView = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter());
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        if (mOnMenuItemClickListener == null
                || !mOnMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index)) {
            setRowOpen(row, false);
        }
    }

    /** Opens or closes a row, closing any other open row, and reports each change of state. */
    private void setRowOpen(SwipeMenuLayout row, boolean open) {
        boolean wasOpen = row.isOpen();
        if (open && mOpenView != null && mOpenView != row) {
            setRowOpen(mOpenView, false);
        }
        row.setOffset(open ? row.getMenuWidth() : 0);
        mOpenView = row.isOpen() ? row : (mOpenView == row ? null : mOpenView);
        if (mOnMenuStateChangeListener != null && wasOpen != row.isOpen()) {
            if (row.isOpen()) {
                mOnMenuStateChangeListener.onMenuOpen(row.getPosition());
            } else {
                mOnMenuStateChangeListener.onMenuClose(row.getPosition());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSwiping = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchView = null;
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                if (child instanceof SwipeMenuLayout && (!(mAdapter instanceof BaseSwipListAdapter)
                        || ((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position))) {
                    mTouchView = (SwipeMenuLayout) child;
                }
                if (mOpenView != null && mOpenView != mTouchView) {
                    setRowOpen(mOpenView, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mSwiping && mTouchView != null
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    mStartOffset = mTouchView.getScrollX();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // the list and the row stop handling this gesture (no click, no scroll)
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeStart(mTouchView.getPosition());
                    }
                }
                if (mSwiping) {
                    mTouchView.setOffset((int) (mStartOffset - dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    boolean open = mTouchView.getScrollX() > mTouchView.getMenuWidth() / 2;
                    // from the drag's start state, so that the change is reported
                    mTouchView.setOffset(mStartOffset);
                    setRowOpen(mTouchView, open);
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mTouchView.getPosition());
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Wraps each row view of the app's adapter in a SwipeMenuLayout holding the row's menu. */
    private class MenuAdapter implements WrapperListAdapter {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.getContentView(), parent);
            if (row == null || row.getContentView() != content) {
                row = new SwipeMenuLayout(SwipeMenuListView.this, content);
            }
            if (row == mOpenView) {
                mOpenView = null;
            }
            SwipeMenu menu = new SwipeMenu(getContext());
            if (mMenuCreator != null) {
                mMenuCreator.create(menu);
            }
            row.bind(position, menu);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
