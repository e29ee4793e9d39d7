package com.belbetra.olegok.customwidgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as tall as its tallest page. The height and the measure count are static, shared by
 * every instance: a fragment that loads a new list sets height to 0 and passes its row count. For
 * that many measures the height only grows, so pages that are still filling in do not make the
 * pager jump; after that it follows the tallest page.
 */
public class WrapContentViewPager extends ViewPager {

    public static int height = 0;

    private static int measureSpecCount = 0;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setMeasureSpecCount(int count) {
        measureSpecCount = count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        if (measureSpecCount > 0) {
            measureSpecCount--;
            height = Math.max(height, tallest);
        } else {
            height = tallest;
        }
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
