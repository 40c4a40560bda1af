/*
 * A row holder for a CleanItem group header in the junk tree. It shows an expand arrow, label,
 * size and checkbox, and while the item is scanning a progress drawable replaces the checkbox. The
 * item's index decides whether the child_content area is shown. A change in selection is posted on
 * the default EventBus with the item's level.
 */
package com.ui.garbage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltarel.clean.R;
import com.daltarel.clean.bean.event.GarbageSelectEvent;
import com.ui.adapter.GroupItemHolder;
import org.greenrobot.eventbus.EventBus;
import com.ui.format.SizeFormatter;
import com.ui.log.Logger;
import com.ui.model.CleanItem;
import com.ui.tree.AppListAdapter;

public class GarbageItemHolder extends GroupItemHolder {


    /**
     * Kept in the layout while hidden, so the row keeps the same width.
     */
    public final CheckBox checkBox;
    /**
     * Hidden with GONE for the item whose index is 1.
     */
    public final RelativeLayout container;
    public final ImageView expandIcon;
    public final ImageView icon;
    public final TextView size;
    public final TextView title;

    public GarbageItemHolder(View containerView) {
        super(containerView);
        // Shows the expand state arrow; onNodeToggled and bind set the same two images.
        icon = containerView.findViewById(R.id.iv_tree_arrow);
        expandIcon = containerView.findViewById(R.id.expandIcon);
        title = containerView.findViewById(R.id.tv_item_label);
        checkBox = containerView.findViewById(R.id.checkbox);
        size = containerView.findViewById(R.id.size_text);
        container = containerView.findViewById(R.id.child_content);

    }
    @Override public int getCheckableViewId() {
        return R.id.checkbox;
    }

    @Override public void bind(AppListAdapter item) {
        // Throws ClassCastException unless the node is a CleanItem.
        CleanItem fileItem = (CleanItem) item;
        // The arrow follows the node's current expansion, so a recycled row matches its new node.
        icon.setImageResource(
                fileItem.isExpanded() ? R.drawable.arrow_bottom_con : R.drawable.arrow_right_comma);
        // While scanning, the running progress drawable replaces the checkbox. INVISIBLE keeps the
        // checkbox's space, so the row does not shift.
        if(fileItem.scanning){
            expandIcon.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(checkBox, View.INVISIBLE);
            // The drawable is started before it is attached and stopped in the other branch, so a
            // rebound row does not keep spinning.
            fileItem.progressDrawable.start();
            expandIcon.setImageDrawable(fileItem.progressDrawable);
        } else {
            expandIcon.setVisibility(View.INVISIBLE);
            fileItem.progressDrawable.stop();
            checkBox.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(checkBox, View.VISIBLE);
        }

        title.setText(fileItem.label);
        // A zero size clears the text instead of showing a formatted zero, and it also clears text
        // left from a recycled row.
        if (fileItem.sizeBytes == 0) {
            size.setText("");
        } else {
            size.setText(SizeFormatter.formatSize(fileItem.sizeBytes));
        }

        // For index 1, GONE takes child_content out of the layout, so the row collapses. Every
        // other index shows it again, which resets recycled rows.
        if (fileItem.getIndex() == 1) {
            container.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(container, View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(container, View.VISIBLE);
        }
    }

    @Override
    public void onNodeSelectedChanged(AppListAdapter node,
            boolean selected) {
        super.onNodeSelectedChanged(node, selected);
        CleanItem fileItem = (CleanItem) node;
        // The event set up below carries the selected flag and the level but no size, unlike the
        // events from SizeHolder and GarbageCheckHolder.
        Logger.error("onNodeSelectedChanged",fileItem.label+"selected:"+selected);
        GarbageSelectEvent item = new GarbageSelectEvent();
        item.setSelected(selected);
        item.setLevel(fileItem.getLevel());
        // The base class is updated first, then one event goes to the default bus for each change.
        EventBus.getDefault()
                .post(item);
    }

    @Override
    public void onNodeToggled(AppListAdapter node,
            boolean expanded) {
        // Expanding or collapsing swaps only the arrow image and skips the base class's toggle
        // handling.
        if (expanded) {
            icon.setImageResource(R.drawable.arrow_bottom_con);
        } else {
            icon.setImageResource(R.drawable.arrow_right_comma);
        }
    }

}
