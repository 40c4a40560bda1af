package com.ui.garbage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.daltarel.clean.bean.event.GarbageSelectEvent;
import com.ui.adapter.GroupItemHolder;
import com.ui.format.SizeFormatter;
import com.ui.model.AppFileGroup;
import com.ui.tree.AppListAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Top row of the video-clean tree (layout item_video_root): the root AppFileGroup's icon, title and
 * total size, and the checkbox that selects or clears the whole tree.
 */
public class AppGroupHolder extends GroupItemHolder {

    public final ImageView icon;
    public final TextView size;
    public final TextView title;

    public AppGroupHolder(View containerView) {
        super(containerView);
        icon = containerView.findViewById(R.id.im_icon);
        title = containerView.findViewById(R.id.txt_title);
        size = containerView.findViewById(R.id.size_text);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkbox;
    }

    @Override
    public void bind(AppListAdapter item) {
        // Valid only for AppFileGroup nodes; any other node type throws ClassCastException.
        AppFileGroup group = (AppFileGroup) item;
        icon.setImageDrawable(group.icon);
        title.setText(group.title);
        size.setText(SizeFormatter.formatSize(group.sizeBytes));
    }

    /**
     * Posts the choice at level 0, which the page reads as all or nothing selected.
     */
    @Override
    public void onNodeSelectedChanged(AppListAdapter node, boolean selected) {
        // The base handling runs before the event is posted, so it sees the new choice first.
        super.onNodeSelectedChanged(node, selected);
        AppFileGroup group = (AppFileGroup) node;
        GarbageSelectEvent event = new GarbageSelectEvent();
        event.setSelected(selected);
        event.setSize((long) group.sizeBytes);
        event.setLevel(group.getLevel());
        // Posted on the calling thread, the main thread for a checkbox click, and subscribers run
        // there unless their thread mode says otherwise.
        EventBus.getDefault().post(event);
    }
}
