/*
 * decorate returns null for null input and otherwise calls the subclass's wrap. It applies alpha
 * only when alpha is above zero, and returns the input when wrap gives null.
 */
package com.ui.drawable2;

import android.graphics.drawable.Drawable;

public abstract class DrawableTransformer {
    public int alpha = -1;

    public final Drawable decorate(Drawable drawable) {
        if (drawable == null) return null;
        Drawable newDrawable = wrap(drawable);
        if (alpha > 0 && newDrawable != null) {
            newDrawable.setAlpha(alpha);
        }
        return newDrawable != null ? newDrawable : drawable;
    }

    public abstract Drawable wrap(Drawable drawable);

}
