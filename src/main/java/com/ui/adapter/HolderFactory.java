package com.ui.adapter;

import android.view.View;
import com.ui.tree.AppListAdapter;

public abstract class HolderFactory {
    /**
     * Creates the {@link ItemViewHolder} for an inflated view.
     *
     * @param v        inflated View from the XML layout.
     * @param viewType view type of the item.
     * @see ItemViewHolder
     */
    public abstract ItemViewHolder createHolder(View v, int viewType);

    /**
     * Default behavior is returning the <code>level</code> of the item : <code>{@link AppListAdapter#getLevel()}</code>
     */
    public int getViewType(AppListAdapter item) {
        // The default view type equals the item's level, so each depth gets its own layout.
        return item.getLevel();
    }


    /**
     * Subclasses must supply the layout for each view type.
     */
    public abstract int getLayoutId(int viewType);

}
