package com.ui.junk;

/**
 * One file found by a junk scan (e.g. a WeChat chat image) and whether the user chose it.
 */
public class JunkItem {
    private String path;
    /**
     * Kept as a double; ConfigManager.getSelectedSize adds these without rounding.
     */
    private double size;
    private long lastModified;
    /**
     * Starts false, so a freshly scanned item is not chosen.
     */
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * What to show as the item's picture: the file itself.
     */
    public String getIcon() {
        // Null until setPath is called.
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
