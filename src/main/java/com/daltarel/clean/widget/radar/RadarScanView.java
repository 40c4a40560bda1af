/*
 * Draws a radar. onDraw always draws rings at one third, two thirds and all of the radius; while
 * speed is positive, it also rotates the canvas by angle and fills the outer circle with a sweep
 * gradient. A repeating 0 to 360 animator supplies angle. setSweepSpeed restarts it with a new
 * duration, attaching starts it if idle, and detaching cancels it.
 */
package com.daltarel.clean.widget.radar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar: three white rings, and while scanning a sweep that turns clockwise around them.
 */
public class RadarScanView extends View {
    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#66FFFFFF"));
        sweepPaint.setAntiAlias(true);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * Sets the sweep speed in degrees per second and starts the sweep; 0 stops it and hides it.
     * Calling again with the speed already set changes nothing, so it may be called every frame.
     */
    public void setSweepSpeed(int speed) {
        if (speed == this.speed) {
            return;
        }
        this.speed = speed;
        // Cancelled first so that the new duration applies; the restarted sweep begins again at 0
        // degrees.
        animator.cancel();
        startSweep();
        invalidate();
    }

    private void startSweep() {
        if (speed > 0) {
            // One turn takes 360000 ms divided by degrees per second; for example, speed 90 gives
            // 4000 ms. Speed 0 never reaches this line, so nothing is divided by zero.
            animator.setDuration(360000L / speed);
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when the animator is already running, so reattaching does not reset the sweep;
        // with speed 0, startSweep does nothing.
        if (!animator.isStarted()) {
            startSweep();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Transparent at 0 degrees growing to the bright leading edge at 360.
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.TRANSPARENT, Color.parseColor("#99FFFFFF")}, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is subtracted so the outer ring is not clipped at the view edge; for
        // example, a 200 px square at density 2 gives radius 98.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        if (speed > 0) {
            canvas.save();
            canvas.rotate(angle, cx, cy);
            canvas.drawCircle(cx, cy, radius, sweepPaint);
            canvas.restore();
        }
    }

    private final Paint ringPaint = new Paint();
    private final Paint sweepPaint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
    private int speed;
    private float angle;
}
