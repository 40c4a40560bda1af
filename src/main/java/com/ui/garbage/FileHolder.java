/*
 * A row holder for a SimpleItem node that shows the item's subtitle and icon. Selection and expand
 * events go straight to the GroupItemHolder base.
 */
package com.ui.garbage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.ui.adapter.GroupItemHolder;
import com.ui.model.SimpleItem;
import com.ui.tree.AppListAdapter;

public class FileHolder extends GroupItemHolder {

    public final ImageView icon;
    public final TextView title;

    public FileHolder(View containerView) {
        super(containerView);
        title = containerView.findViewById(R.id.tv_item_title);
        icon = containerView.findViewById(R.id.item_icon);

    }

    /**
     * Every holder in this package reports this same checkbox id to the base class.
     */
    @Override public int getCheckableViewId() {
        return R.id.checkbox;
    }

    @Override
    public void bind(AppListAdapter item) {
        // The cast throws ClassCastException for any node that is not a SimpleItem, so this holder
        // may only be bound to SimpleItem rows.
        SimpleItem fileItem = (SimpleItem) item;
        // The title view shows the item's subtitle field, not its title.
        title.setText(fileItem.subtitle);
        icon.setImageDrawable(fileItem.icon);
    }

    @Override public void onNodeSelectedChanged(AppListAdapter node,
            boolean selected) {
        super.onNodeSelectedChanged(node,selected);
    }

    @Override public void onNodeToggled(AppListAdapter node,
            boolean expanded) {
        super.onNodeToggled(node,expanded);
    }
}
