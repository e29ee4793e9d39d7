// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView library), which no served repository has:
// one item of a row's menu (background resource, width in px, title, icon resource).
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

    private final Context mContext;
    private int mBackground;
    private int mWidth;
    private String mTitle;
    private int mIcon;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setBackground(int resId) {
        mBackground = resId;
    }

    public int getBackground() {
        return mBackground;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setIcon(int resId) {
        mIcon = resId;
    }

    public int getIcon() {
        return mIcon;
    }
}
