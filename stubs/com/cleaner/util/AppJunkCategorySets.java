// Stand-in for com.cleaner.util.AppJunkCategorySets of the maker's native junk-scanning library (not available).
package com.cleaner.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Junk items of one kind ("Junk", "Cache", "Ad" or "Residual") with their summed size.
 */
public class AppJunkCategorySets {
    private final String junkType;
    private final List<AppJunkItem> items = new ArrayList<>();
    double size;

    AppJunkCategorySets(String junkType) {
        this.junkType = junkType;
    }

    void add(AppJunkItem item) {
        items.add(item);
        size += item.size;
    }

    public List<AppJunkItem> getItems() {
        return items;
    }

    public String getJunkType() {
        return junkType;
    }

    /** Sum of the items' sizes in bytes. */
    public double getSize() {
        return size;
    }
}
