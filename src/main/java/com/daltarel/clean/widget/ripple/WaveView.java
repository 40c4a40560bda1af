package com.daltarel.clean.widget.ripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ripple: three circles of the wave colour that grow from the centre to the edge and fade out,
 * one after another, for as long as the view is attached.
 */
public class WaveView extends View {
    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // Each circle grows over 3 seconds at a constant speed; with three circles a third apart,
        // a new one starts every second.
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void setWaveColor(int color) {
        waveColor = color;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start() runs from phase 0 on each attach.
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < 3; i++) {
            // The offsets 0, 1/3 and 2/3 wrap at 1. For example, phase 0.8 gives sizes 0.8, 0.13
            // and 0.47.
            float grown = (phase + i / 3f) % 1f;
            // At most half the colour's own alpha, fading to nothing at the edge.
            paint.setColor(waveColor);
            // Must come after setColor(), which also sets the alpha. For example, white at grown
            // 0.5 gives alpha 63.
            paint.setAlpha((int) (Color.alpha(waveColor) * (1 - grown) / 2));
            canvas.drawCircle(cx, cy, maxRadius * grown, paint);
        }
    }

    private final Paint paint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    /**
     * White until setWaveColor() is called.
     */
    private int waveColor = Color.WHITE;
    private float phase;
}
