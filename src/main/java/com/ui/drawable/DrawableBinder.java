/*
 * Binds one Drawable to a host View: the view becomes the drawable's callback, the drawable's
 * state follows the view's drawable state, and draw paints it into the view's area. setDrawable
 * swaps drawables and asks for a new layout only when the intrinsic size changes. Bounds are
 * recomputed in draw only while marked dirty, so the host must call markBoundsDirty after a size
 * or padding change and updateDrawableState when its drawable state changes.
 */
package com.ui.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableBinder {

    public boolean boundsDirty = false;
    public Drawable drawable;
    public int intrinsicHeight;
    public int intrinsicWidth;
    /**
     * When true the bounds exclude the view's padding; when false the drawable fills the whole
     * view.
     */
    public boolean usePadding = true;
    public View view;

    public DrawableBinder(View view) {
        view.getContext();
        this.view = view;
    }

    public DrawableBinder(View view, Drawable drawable) {
        this(view);
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        // Setting the same instance again does nothing, so no layout or redraw is requested.
        if (this.drawable != drawable) {
            View v = this.view;
            int widthBefore = this.intrinsicWidth;
            int heightBefore = this.intrinsicHeight;
            this.changeDrawable(drawable);
            // The new drawable gets its bounds on the next draw.
            this.boundsDirty = true;
            if (widthBefore != this.intrinsicWidth || heightBefore != this.intrinsicHeight) {
                v.requestLayout();
            }
            v.invalidate();
        }
    }

    public void updateDrawableState() {
        if (this.drawable != null && this.drawable.isStateful()) {
            this.drawable.setState(this.view.getDrawableState());
        }
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public final void changeDrawable(Drawable drawable) {
        View viewLocal = this.view;
        if (this.drawable != null) {
            // The old drawable drops the view as its callback and its scheduled frames are
            // cancelled, so it can no longer invalidate or animate this view.
            this.drawable.setCallback(null);
            viewLocal.unscheduleDrawable(this.drawable);
        }

        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(viewLocal);
            if (drawable.isStateful()) {
                drawable.setState(viewLocal.getDrawableState());
            }

            this.intrinsicWidth = drawable.getIntrinsicWidth();
            this.intrinsicHeight = drawable.getIntrinsicHeight();
        } else {
            // With no drawable both sizes become -1; setDrawable compares these with the previous
            // values to decide whether to call requestLayout.
            this.intrinsicHeight = this.intrinsicWidth = -1;
        }

    }

    public void markBoundsDirty() {
        this.boundsDirty = true;
    }

    public void draw(Canvas canvas) {

        Drawable drawable = this.drawable;
        if (drawable != null) {
            View viewLocal = this.view;
            if (this.boundsDirty) {
                int left = 0;
                this.boundsDirty = false;
                int right = viewLocal.getWidth();
                int bottom = viewLocal.getHeight();
                int top = 0;
                if (usePadding) {
                    left = viewLocal.getPaddingLeft();
                    right -= viewLocal.getPaddingRight();
                    top = viewLocal.getPaddingTop();
                    bottom -= viewLocal.getPaddingBottom();
                }

                // Example: a 200 by 100 view with padding 10 on every side gives bounds 10, 10,
                // 190, 90.
                drawable.setBounds(left, top, right, bottom);
            }

            drawable.draw(canvas);
        }

    }
}
