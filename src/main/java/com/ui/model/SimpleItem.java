package com.ui.model;

import android.graphics.drawable.Drawable;

import com.ui.tree.AppListAdapter;

/**
 * A plain titled row in the app tree; payload and level go to AppListAdapter.
 */
public class SimpleItem extends AppListAdapter {

    public String title;
    public String subtitle;

    public Drawable icon;
    public int count;

    public SimpleItem(Object payload, int level) {
        super(payload,level);
    }

}
