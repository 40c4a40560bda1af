package com.ui.model;

import android.graphics.drawable.Drawable;

import com.ui.tree.AppListAdapter;

/**
 * A plain titled row in the app tree; parent and index go to AppListAdapter.
 */
public class SimpleItem extends AppListAdapter {

    public String title;
    public String subtitle;

    public Drawable icon;
    public int count;

    public SimpleItem(Object parent, int index) {
        super(parent,index);
    }

}
