package com.ui.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.daltarel.clean.widget.circularprogress.CircularProgressDrawable;
import com.ui.tree.AppListAdapter;
import com.ui.util.DensityUtil;

/**
 * A clean-list row in the app tree; payload and level go straight to AppListAdapter.
 */
public class CleanItem extends AppListAdapter {

    public String path;
    public String label;
    public boolean scanning;
    public long usedBytes;
    public long sizeBytes;
    public int status;
    public Drawable icon;
    /**
     * Every item builds its own progress drawable, with 2 dp converted to pixels when the item is
     * created.
     */
    public CircularProgressDrawable progressDrawable = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"), DensityUtil.dp2px(2.0F));

    public CleanItem(Object payload, int level) {
        super(payload, level);
    }

    /**
     * 1 when the row is checked, else 0.
     */
    public int getCheckedState() {
        return isChecked() ? 1 : 0;
    }
}
