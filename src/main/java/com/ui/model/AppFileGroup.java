/*
 * Holds one group of files shown as a row in the AppListAdapter tree. Besides the payload and
 * level passed to AppListAdapter, it carries display texts, a total size as a double, the file
 * list, an icon, a type code and a scanning flag with its own progress drawable.
 */
package com.ui.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.cleaner.util.AppFileItem;
import com.daltarel.clean.widget.circularprogress.CircularProgressDrawable;
import com.ui.tree.AppListAdapter;
import com.ui.util.DensityUtil;

import java.util.List;

/**
 * 垃圾分组
 */
public class AppFileGroup extends AppListAdapter {

    public String title;
    public String subtitle;
    public double sizeBytes;
    public List<AppFileItem> files;
    public Drawable icon;
    public int type;
    public boolean scanning;
    /**
     * Built per instance, so each group has its own progress drawable and no two groups share its
     * state.
     */
    public CircularProgressDrawable progressDrawable = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"), DensityUtil.dp2px(2.0F));

    public AppFileGroup(Object payload, int level) {
        super(payload,level);
    }

}
