/*
 * Draws a score gauge. The constructor styles two round-capped strokes of 10 dp, and
 * setCurrentValues animates shownValue toward a target clamped to 0 to 100. Each animation frame
 * invalidates the view, and onDraw fits a centred square into the padded area, then draws the full
 * track with the value arc over it. Detaching cancels the animator, so a removed view gets no more
 * frames.
 */
package com.daltarel.clean.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score arc: a 270-degree track open at the bottom, and over it an arc whose length follows a
 * value of 0 to 100. A new value is reached in a one-second animation from the one shown.
 */
public class ColorArcProgressBar extends View {
    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels, shared by both paints; for example, density 3 gives a 30 px stroke.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, arcPaint}) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(stroke);
        }
        trackPaint.setColor(Color.parseColor("#FFE0E0E0"));
        arcPaint.setColor(Color.parseColor("#FF0D86FF"));
    }

    public void setArcColors(int trackColor, int arcColor) {
        trackPaint.setColor(trackColor);
        arcPaint.setColor(arcColor);
        invalidate();
    }

    public void setCurrentValues(int value) {
        if (animator != null) {
            // Cancelling stops the old animation's listener from pulling shownValue back toward
            // the previous target.
            animator.cancel();
        }
        // Starts from shownValue rather than the last target, so a call in mid-animation continues
        // smoothly; for example, with 40 shown, a value of 150 is clamped to 100 and animates from
        // 40 to 100.
        animator = ValueAnimator.ofFloat(shownValue, Math.max(0, Math.min(100, value)));
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the thick line stays inside the square; for
        // example, a 300 by 200 view without padding gives size 200 and left 50.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        // 135 degrees is the lower left; the track runs clockwise to the lower right.
        canvas.drawArc(oval, 135, 270, false, trackPaint);
        if (shownValue > 0) {
            canvas.drawArc(oval, 135, 270 * shownValue / 100, false, arcPaint);
        }
    }

    private final Paint trackPaint = new Paint();
    private final Paint arcPaint = new Paint();
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float shownValue;
}
