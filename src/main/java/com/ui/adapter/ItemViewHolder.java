package com.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.ui.tree.AppListAdapter;
import com.ui.tree.AppListHelper;

/**
 * Base ViewHolder class.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * In here, you bind your content onto the views.
     */
    public abstract void bind(AppListAdapter item);

    /**
     * The id of the view that expands or collapses the node.
     */
    public int getToggleTriggerViewId() {
        // 0 means no such view: the whole row takes the click.
        return 0;
    }

    /**
     * Does nothing by default, so subclasses override only the hooks they use.
     */
    public void bindCallback(AppListHelper c) {

    }

    public void onNodeToggled(AppListAdapter node, boolean expanded) {

    }
}
