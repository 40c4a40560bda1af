/*
 * A ViewPager whose two touch hooks return false without calling the parent while slide is false.
 * It then neither takes drags from its children nor handles touches itself, so pages change only
 * from code.
 */
package com.daltarel.clean.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setSlide(false); pages then change only
 * through setCurrentItem.
 */
public class ViewPagerSlideForbid extends ViewPager {
    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }

    /**
     * Starts true, so the pager swipes normally until setSlide(false) is called.
     */
    private boolean slide = true;
}
