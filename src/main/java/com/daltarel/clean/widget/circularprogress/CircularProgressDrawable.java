package com.daltarel.clean.widget.circularprogress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate spinner: a three-quarter ring of the given colour and stroke width that turns
 * once a second between start() and stop(). It has no size of its own and fills its bounds.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
    public CircularProgressDrawable(int color, float strokeWidth) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // One full turn per second, at a constant speed, repeating until stop().
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // invalidateSelf() redraws only when a callback is set on this drawable.
                angle = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // Inset by half the stroke so the ring is not clipped at the edges.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(getBounds());
        oval.inset(inset, inset);
        // The ring turns by moving its start angle; it always covers 270 degrees.
        canvas.drawArc(oval, angle, 270, false, paint);
    }

    @Override
    public void start() {
        // ValueAnimator.start() would restart the turn from 0; callers such as ItemProgressView
        // call start() repeatedly.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Cancel leaves the angle where it was; the next start() turns again from 0.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the ring is painted, and the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    private final Paint paint = new Paint();
    private final RectF oval = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
    private float angle;
}
