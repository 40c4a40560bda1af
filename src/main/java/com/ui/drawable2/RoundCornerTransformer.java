/*
 * Wraps drawables in a RoundCornerDrawable with eight radii. A single radius fills all eight
 * slots, and with null radii or fewer than eight values wrap returns the input unchanged.
 */
package com.ui.drawable2;

import android.graphics.drawable.Drawable;

import com.money.common.ui.widget.drawable.RoundCornerDrawable;

public class RoundCornerTransformer extends DrawableTransformer {
    public float[] radii;

    public RoundCornerTransformer(float radius) {
        setRadius(radius);
    }

    public RoundCornerTransformer(float[] radii) {
        this.radii = radii;
    }

    public void setRadius(float radius) {
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }


    @Override
    public Drawable wrap(Drawable drawable) {
        if (radii != null && radii.length >= 8) {
            return new RoundCornerDrawable(drawable, radii);
        }
        return drawable;
    }
}
