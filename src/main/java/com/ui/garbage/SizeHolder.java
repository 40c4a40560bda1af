/*
 * A row holder for a CleanItem leaf in the junk tree that shows the label, the formatted usedBytes
 * and an optional icon.
 */
package com.ui.garbage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.daltarel.clean.bean.event.GarbageSelectEvent;
import com.ui.adapter.GroupItemHolder;
import org.greenrobot.eventbus.EventBus;
import com.ui.format.SizeFormatter;
import com.ui.log.Logger;
import com.ui.model.CleanItem;
import com.ui.tree.AppListAdapter;

public class SizeHolder extends GroupItemHolder {

    public final ImageView icon;
    /**
     * Shows usedBytes, not sizeBytes.
     */
    public final TextView size;
    public final TextView title;

    public SizeHolder(View containerView) {
        super(containerView);
        title = containerView.findViewById(R.id.tv_item_title);
        size = containerView.findViewById(R.id.size_text);
        icon = containerView.findViewById(R.id.item_icon);
    }

    @Override public int getCheckableViewId() {
        return R.id.checkbox;
    }

    @Override public void bind(AppListAdapter node) {
        // Throws ClassCastException unless the node is a CleanItem.
        CleanItem fileItem = (CleanItem) node;
        title.setText(fileItem.label);
        Logger.error("getPrintSize:", String.valueOf(fileItem.usedBytes));
        // The size is formatted from usedBytes, the same value the selection event reports.
        size.setText(SizeFormatter.formatSize(fileItem.usedBytes));
        // With a null icon, the view keeps whatever image it last had, which can be the image of a
        // recycled row.
        if (fileItem.icon != null) {
            icon.setImageDrawable(fileItem.icon);
        }
    }

    @Override public void onNodeSelectedChanged(AppListAdapter node,
            boolean selected) {
        // The selected state is posted in a GarbageSelectEvent with the item's level and the size
        // this row shows.
        super.onNodeSelectedChanged(node,selected);
        // The cast expects the node to be a CleanItem, just as bind does.
        CleanItem fileItem = (CleanItem) node;
        Logger.error("onNodeSelectedChanged",fileItem.label+"selected:"+selected);
        GarbageSelectEvent item = new GarbageSelectEvent();
        item.setSelected(selected);
        item.setSize(fileItem.usedBytes);
        item.setLevel(fileItem.getLevel());
        // The base class is updated first, then one event goes to the default bus.
        EventBus.getDefault()
                .post(item);
    }

    @Override public void onNodeToggled(AppListAdapter node,
            boolean expanded) {
        // Adds nothing to the base class's toggle handling.
        super.onNodeToggled(node,expanded);
    }
}
