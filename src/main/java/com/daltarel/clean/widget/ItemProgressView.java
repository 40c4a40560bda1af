/*
 * Draws one row of a progress list by hand. The constructor sizes the paints in dp and sp and
 * starts a CircularProgressDrawable whose callback is this view, so each spinner frame redraws the
 * row. setFinished, attach and detach start or stop the spinner. onDraw places the tick or the
 * spinner in an 18 dp square, 16 dp from the right edge and centred vertically.
 */
package com.daltarel.clean.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.daltarel.clean.widget.circularprogress.CircularProgressDrawable;

/**
 * One row of a progress list: the item name on the left, on the right a spinner until the row
 * is finished and a tick after, and a divider along the bottom. Dark text for a light background.
 */
public class ItemProgressView extends View {
    public ItemProgressView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.parseColor("#FF333333"));
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(Color.parseColor("#FF0D86FF"));
        dividerPaint.setColor(Color.parseColor("#FFE5E5E5"));
        spinner = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"), 2 * density);
        // With this view as the callback, the spinner's invalidateSelf reaches the view;
        // verifyDrawable must also accept it, or the redraw request is ignored.
        spinner.setCallback(this);
        spinner.start();
    }

    public void setItemName(String name) {
        itemName = name;
        invalidate();
    }

    /** Hides the divider; used on the last row. */
    public void hideDivider() {
        showDivider = false;
        invalidate();
    }

    /** Marks the row finished (tick shown) or not (spinner shown). */
    public void setFinished(boolean finished) {
        this.finished = finished;
        if (finished) {
            spinner.stop();
        } else {
            spinner.start();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the spinner that detaching stopped, but only while the row is unfinished.
        if (!finished) {
            spinner.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the spinner's endless animator while the row is off screen.
        spinner.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == spinner || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float margin = 16 * density;
        float mark = 18 * density;
        float cy = getHeight() / 2f;
        if (itemName != null) {
            canvas.drawText(itemName, margin,
                    cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        float left = getWidth() - margin - mark;
        float top = cy - mark / 2;
        if (finished) {
            tickPath.reset();
            // Tick points are fractions of the 18 dp square: from mid-left, down to the low point,
            // then up to the upper right.
            tickPath.moveTo(left + mark * 0.15f, top + mark * 0.5f);
            tickPath.lineTo(left + mark * 0.42f, top + mark * 0.75f);
            tickPath.lineTo(left + mark * 0.85f, top + mark * 0.28f);
            canvas.drawPath(tickPath, tickPaint);
        } else {
            // Bounds are set on every draw because the drawable has no size of its own and fills
            // them.
            spinner.setBounds((int) left, (int) top, (int) (left + mark), (int) (top + mark));
            spinner.draw(canvas);
        }
        if (showDivider) {
            // A one-dp strip along the bottom edge, inset by the same 16 dp margin as the text.
            canvas.drawRect(margin, getHeight() - density, getWidth() - margin, getHeight(), dividerPaint);
        }
    }

    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Path tickPath = new Path();
    private final CircularProgressDrawable spinner;
    private String itemName;
    private boolean finished;
    private boolean showDivider = true;
}
