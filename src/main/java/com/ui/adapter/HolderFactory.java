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
    public int getSpanOf(AppListAdapter item) {
        // The default span equals the item's level, so deeper items take wider spans.
        return item.getLevel();
    }


    /**
     * Subclasses must supply the span count for each position.
     */
    public abstract int getSpanCountAt(int position);

}
