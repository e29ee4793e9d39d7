// Stand-in for com.chauthai.swipereveallayout (SwipeRevealLayout library), which no served repository has:
// a row layout of two children, the secondary view (first) under the main view (second). Dragging the main view
// left slides it open by the secondary view's width and reveals that view; it snaps open or closed (no animation).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * open and close ignore their animation argument and always snap, while the library's animate when
 * it is true; the main view also slides only leftward, whereas the library's moves toward the side
 * its dragEdge attribute sets.
 */
public class SwipeRevealLayout extends FrameLayout {

    private boolean mOpened;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open(boolean animation) {
        mOpened = true;
        setTranslation(-getSecondaryWidth());
    }

    public void close(boolean animation) {
        mOpened = false;
        setTranslation(0);
    }

    private View getMainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getSecondaryWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void setTranslation(float translation) {
        if (getMainView() != null) {
            getMainView().setTranslationX(Math.max(-getSecondaryWidth(), Math.min(0, translation)));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the open offset depends on the secondary view's laid-out width
        setTranslation(mOpened ? -getSecondaryWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartTranslation = getMainView() == null ? 0 : getMainView().getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (getMainView() != null
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return getMainView() != null;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    onInterceptTouchEvent(ev);
                }
                if (mDragging) {
                    setTranslation(mStartTranslation + ev.getX() - mDownX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (getMainView().getTranslationX() < -getSecondaryWidth() / 2f) {
                        open(false);
                    } else {
                        close(false);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
