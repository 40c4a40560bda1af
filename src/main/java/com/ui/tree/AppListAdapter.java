/*
 * Mutable tree node linking to its parent and children, with depth, sibling index and expanded,
 * clickable and checked flags. TreeAdapter flattens a tree of these nodes into rows, and the flags
 * decide which rows show and react to clicks.
 */
package com.ui.tree;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter {
    public AppListAdapter parent;
    public List<AppListAdapter> children;

    public int index;

    public int level;

    public boolean expanded;
    public boolean clickable = true;
    public boolean checked;

    /**
     * The payload is not stored; the children list is always created, so hasChildren can call size
     * without a null check.
     */
    public AppListAdapter(Object payload) {
        this.children = new ArrayList<AppListAdapter>();
    }

    public static AppListAdapter createRoot() {
        return new AppListAdapter(null);
    }

    /**
     * Level is whatever the caller passes; addChild does not derive it from the parent.
     */
    public AppListAdapter(Object payload, int level) {
        this(payload);
        this.setLevel(level);
    }

    public void addChild(AppListAdapter child) {
        if (child == null) {
            return;
        }
        children.add(child);
        // Index is set after the add, so it is 1-based: the first child gets 1 and the second gets
        // 2.
        child.setIndex(getChildren().size());
        child.setParent(this);
    }

    public List<AppListAdapter> getChildren() {
        // The fallback is a new empty list, so adding to it would not change this node.
        return children == null ? new ArrayList<AppListAdapter>() : children;
    }

    public void setLevel(int level) {
        this.level = level;
    }



    public int getLevel() {
        return level;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public AppListAdapter getParent() {
        return parent;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }



    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }



    public boolean isClickable() {
        return clickable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setParent(AppListAdapter parent) {
        this.parent = parent;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
