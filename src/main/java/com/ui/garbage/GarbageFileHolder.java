package com.ui.garbage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.ui.adapter.GroupItemHolder;
import com.ui.model.SimpleItem;
import com.ui.tree.AppListAdapter;

/**
 * Group row for a SimpleItem that shows its title and an icon for its expanded state.
 */
public class GarbageFileHolder extends GroupItemHolder {




    public final ImageView icon;
    public final TextView title;

    public GarbageFileHolder(View containerView) {
        super(containerView);
        icon = containerView.findViewById(2131296553);
        title = containerView.findViewById(2131296997);
    }

    @Override
    public int getChildCount() {
        return R.id.checkbox;
    }

    @Override
    public void bind(AppListAdapter item) {
        SimpleItem fileItem = (SimpleItem) item;
        title.setText(fileItem.title);
        // The icon follows expansion. bindAnimated switches between the same two images.
        icon.setImageResource(fileItem.isExpanded() ? 2131230890 : 2131231109);
    }

    @Override
    public void bindGroup(AppListAdapter node,
                          boolean selected) {
        super.bindGroup(node,selected);
    }

    @Override
    public void bindAnimated(AppListAdapter node,
                             boolean animated) {
        if (animated) {
            icon.setImageResource(2131230890);
        } else {
            icon.setImageResource(2131231109);
        }
    }

}
