// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library), which no served repository has:
// one row of a SwipeMenuListView: the adapter's row view, with the menu item views laid out past its right edge.
// Scrolling the row left by the menu's width reveals them.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's row, this one lays the menu out only past the right edge and never
 * animates; each item draws its title white at the default text size, since the library's per-item
 * title color and size are absent from this stub's SwipeMenuItem.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final SwipeMenuListView mListView;
    private final View mContentView;
    private final LinearLayout mMenuView;
    private SwipeMenu mMenu;
    private int mPosition;

    SwipeMenuLayout(SwipeMenuListView listView, View contentView) {
        super(listView.getContext());
        mListView = listView;
        mContentView = contentView;
        mMenuView = new LinearLayout(getContext());
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContentView);
        addView(mMenuView);
    }

    /** Binds this row to an adapter position and rebuilds its menu; the row shows closed. */
    void bind(int position, SwipeMenu menu) {
        mPosition = position;
        mMenu = menu;
        mMenuView.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            if (item.getBackground() != 0) {
                itemView.setBackgroundResource(item.getBackground());
            }
            if (item.getIcon() != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.getIcon());
                itemView.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(context);
                title.setText(item.getTitle());
                title.setTextColor(Color.WHITE);
                title.setGravity(Gravity.CENTER);
                itemView.addView(title);
            }
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            mMenuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        setOffset(0);
    }

    public View getContentView() {
        return mContentView;
    }

    /** The horizontal container of the menu item views, in the order the creator added them. */
    public LinearLayout getMenuView() {
        return mMenuView;
    }

    public SwipeMenu getMenu() {
        return mMenu;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isOpen() {
        return getMenuWidth() > 0 && getScrollX() >= getMenuWidth();
    }

    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    /** Scrolls the row left by offset px, kept between 0 (closed) and the menu's width (open). */
    void setOffset(int offset) {
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = mContentView.getLayoutParams();
        mContentView.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        mContentView.layout(0, 0, width, height);
        mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), height);
    }
}
