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
     * Default implementation for the view type integer.
     */
    public int getViewType() {
        // Holders that use several layouts override this; all others share type 0.
        return 0;
    }

    /**
     * Does nothing by default, so subclasses override only the hooks they use.
     */
    public void bindCallback(AppListHelper c) {

    }

    public void bindAnimated(AppListAdapter node, boolean parentIn) {

    }
}
