package com.belbetra.olegok.customwidgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager as tall as its current page (measureCurrentView names the page), whose swiping can
 * be switched off. setCurrentItem still changes the page when swiping is off.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    private View currentView;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /**
     * Makes the pager take the height of this page's view on the next layout.
     */
    public void measureCurrentView(View currentView) {
        this.currentView = currentView;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the pager's own measure populates it, which names the current page (measureCurrentView)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (currentView != null) {
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
