/*
 * Abstract holder for group rows that names a checkable child view by id and has an empty,
 * overridable hook for selection changes.
 */
package com.ui.adapter;

import android.view.View;
import com.ui.tree.AppListAdapter;

/**
 * Group item holder.
 */
public abstract class GroupItemHolder extends ItemViewHolder {

    public abstract int getCheckableViewId();

    public GroupItemHolder(View itemView) {
        super(itemView);
    }

    public void onNodeSelectedChanged(AppListAdapter node, boolean selected) {

    }
}
