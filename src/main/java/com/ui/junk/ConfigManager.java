package com.ui.junk;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat chat images found by the last scan and the user's choice among them. The scan fills
 * getJunkItems(), the picker and the cleaner read it.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    /**
     * getJunkItems hands out this list itself, so callers add and edit in place; use it from one
     * thread.
     */
    private final List<JunkItem> junkItems = new ArrayList<>();
    /**
     * These flags are separate from the items' own flags; getSelectedSize reads only the items.
     */
    private boolean appSelected;
    private boolean systemSelected;

    public static ConfigManager getInstance() {
        return instance;
    }

    public List<JunkItem> getJunkItems() {
        return junkItems;
    }

    /**
     * How JunkCategoryAdapter splits the list: -3 nothing to show, -2 every item in the app
     * section (the chat images all belong to WeChat).
     */
    public int getSelectionMode() {
        return junkItems.isEmpty() ? -3 : -2;
    }

    public boolean isAppSelected() {
        return appSelected;
    }

    public void setAppSelected(boolean appSelected) {
        this.appSelected = appSelected;
    }

    public boolean isSystemSelected() {
        return systemSelected;
    }

    public void setSystemSelected(boolean systemSelected) {
        this.systemSelected = systemSelected;
    }

    /**
     * Forgets the found images and the choice, before a new scan.
     */
    public void reset() {
        // Clears the same list callers hold from getJunkItems, so their references see it empty.
        junkItems.clear();
        appSelected = false;
        systemSelected = false;
    }

    /**
     * Bytes of the chat images the user chose; the WeChat page adds them to its total.
     */
    public double getSelectedSize() {
        // Summed as a double, like JunkItem.getSize; selected items of 1024 and 2048 give 3072.0.
        double size = 0;
        for (JunkItem item : junkItems) {
            if (item.isSelected()) {
                size += item.getSize();
            }
        }
        return size;
    }
}
