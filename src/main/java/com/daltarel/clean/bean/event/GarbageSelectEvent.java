/*
 * Reports a selection as three public fields with getters and setters: the selected flag, a long
 * size and an int level. With no explicit constructor, it starts at false, 0 and 0 and is filled
 * in through setters. Because size is a long, it can exceed the int limit of 2,147,483,647.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class GarbageSelectEvent extends BaseEntity {
    /**
     * 选择状态
     */
    public boolean selected;
    /**
     * 大小
     */
    public long size;
    public int level;


    public int getLevel() {
        return level;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
