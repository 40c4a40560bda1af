/*
 * A row holder for an AppFileGroup node with title, subtitle, icon, formatted size and a checkbox.
 * While the group is scanning, an animated progress drawable takes the checkbox's place. A change
 * in selection is posted on the default EventBus as a GarbageSelectEvent that carries the group's
 * size and level.
 */
package com.ui.garbage;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltarel.clean.R;
import com.daltarel.clean.bean.event.GarbageSelectEvent;
import com.ui.adapter.GroupItemHolder;
import org.greenrobot.eventbus.EventBus;
import com.ui.format.SizeFormatter;
import com.ui.log.Logger;
import com.ui.model.AppFileGroup;
import com.ui.tree.AppListAdapter;

public class GarbageCheckHolder extends GroupItemHolder {

    /**
     * Hidden, but not removed, while the bound group is scanning.
     */
    public final AppCompatCheckBox checkBox;
    /**
     * Shows the group's progress drawable during a scan and is invisible otherwise.
     */
    public final ImageView expandIcon;
    public final ImageView icon;
    public final TextView size;
    public final TextView subtitle;
    public final TextView title;

    public GarbageCheckHolder(View containerView) {
        super(containerView);
        icon = containerView.findViewById(R.id.im_icon);
        title = containerView.findViewById(R.id.txt_title);
        size = containerView.findViewById(R.id.size_text);
        checkBox = containerView.findViewById(R.id.checkbox);
        expandIcon = containerView.findViewById(R.id.expandIcon);
        subtitle = containerView.findViewById(R.id.tv_group_subtitle);


    }

    @Override public int getCheckableViewId() {
        return R.id.checkbox;
    }


    @Override
    public void bind(AppListAdapter item) {
        // Throws ClassCastException unless the node is an AppFileGroup.
        AppFileGroup fileItem = (AppFileGroup) item;
        title.setText(fileItem.title);
        subtitle.setText(fileItem.subtitle);
        icon.setImageDrawable(fileItem.icon);
        // While scanning, the running progress drawable replaces the checkbox. INVISIBLE keeps the
        // checkbox's space, so the row does not shift.
        if (fileItem.scanning) {
            expandIcon.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(checkBox, View.INVISIBLE);
            // The drawable is started before it is set on the view, and stopped again on any
            // rebind that is not scanning, so a recycled row does not keep animating.
            fileItem.progressDrawable.start();
            expandIcon.setImageDrawable(fileItem.progressDrawable);
        } else {
            expandIcon.setVisibility(View.INVISIBLE);
            fileItem.progressDrawable.stop();
            checkBox.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(checkBox, View.VISIBLE);
        }
        // The size is formatted from sizeBytes on every bind, so a rebind after a scan shows the
        // latest total.
        String size = SizeFormatter.formatSize(fileItem.sizeBytes);
        Logger.error("dfsdfs:","levelName: "+fileItem.title+"size"+size);
        this.size.setText(size);

    }

    @Override
    public void onNodeSelectedChanged(AppListAdapter node,
            boolean selected) {
        super.onNodeSelectedChanged(node,selected);
        // Selection events for this holder must come from AppFileGroup nodes, or the cast throws.
        AppFileGroup fileItem = (AppFileGroup) node;
        Logger.error("onNodeSelectedChanged",fileItem.type+"selected:"+selected);
        GarbageSelectEvent item = new GarbageSelectEvent();
        item.setSelected(selected);
        // The event's size is the group's sizeBytes cast to long, the same value bind formats for
        // display.
        item.setSize((long) fileItem.sizeBytes);
        item.setLevel(fileItem.getLevel());
        // Each change posts one event on the default bus, and the base class is updated first.
        EventBus.getDefault()
                .post(item);
    }


}
