/*
 * A RecyclerView that claims a touch gesture once the finger has moved at least as far sideways as
 * up or down. onInterceptTouchEvent stores the down point, compares the absolute x and y distances
 * on each move, and for a sideways-leaning move both intercepts and asks its ancestors not to
 * intercept, so an enclosing vertical scroller does not take the gesture.
 */
package com.daltarel.clean.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义RecyclerView，横向滑动时拦截触摸事件
 */
public class MyScrollRecyclerView extends RecyclerView{

    public float downX,downY;
    public MyScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xMove = Math.abs(ev.getX()-downX);
                float yMove = Math.abs(ev.getY()-downY);
                //判断是横向滑动还是纵向滑动
                if (xMove > 0 || yMove > 0) {
                    // Ties count as sideways: a move of 5 px in x and 5 px in y is intercepted,
                    // while 3 px in x against 8 px in y keeps the default result.
                    if (xMove >= yMove) {
                        requestDisallowInterceptTouchEvent(true);
                        intercept = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger never intercepts, whatever the earlier moves decided.
                intercept = false;
                break;
        }
        return intercept;
    }
}
