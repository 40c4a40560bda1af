/*
 * A row holder for a SimpleItem group header that shows the title and an arrow. The arrow points
 * down when the node is expanded and right when it is collapsed. Selection is passed to the base
 * class unchanged.
 */
package com.ui.garbage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.ui.adapter.GroupItemHolder;
import com.ui.model.SimpleItem;
import com.ui.tree.AppListAdapter;

public class GarbageFileHolder extends GroupItemHolder {




    public final ImageView icon;
    public final TextView title;

    public GarbageFileHolder(View containerView) {
        super(containerView);
        // This arrow view holds the expand state image, not an item icon.
        icon = containerView.findViewById(R.id.iv_group_arrow);
        title = containerView.findViewById(R.id.tv_group_title);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkbox;
    }

    @Override
    public void bind(AppListAdapter item) {
        SimpleItem fileItem = (SimpleItem) item;
        // Unlike FileHolder, this holder shows the item's title.
        title.setText(fileItem.title);
        // The icon follows expansion. onNodeToggled switches between the same two images.
        icon.setImageResource(fileItem.isExpanded() ? R.drawable.arrow_bottom_con : R.drawable.arrow_right_comma);
    }

    @Override
    public void onNodeSelectedChanged(AppListAdapter node,
                          boolean selected) {
        // Adds nothing to the base class's selection handling.
        super.onNodeSelectedChanged(node,selected);
    }

    @Override
    public void onNodeToggled(AppListAdapter node,
                             boolean expanded) {
        // Expanding or collapsing only swaps the arrow image. It does not call the base class, so
        // the node is not rebound.
        if (expanded) {
            icon.setImageResource(R.drawable.arrow_bottom_con);
        } else {
            icon.setImageResource(R.drawable.arrow_right_comma);
        }
    }

}
