/*
 * Blocks swiping by refusing every touch at both the intercept stage and the handling stage, which
 * leaves setCurrentItem as the only way to change pages.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes; pages change only through setCurrentItem (the bottom tabs).
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never steals touches from the page, so taps still reach its views.
        return false;
    }

    /**
     * Returning false means the pager never consumes a drag that a child left unhandled, so a
     * swipe cannot start here either.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
