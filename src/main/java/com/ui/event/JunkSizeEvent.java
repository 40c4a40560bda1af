/*
 * Holds a byte size and a package name in public, mutable fields.
 */
package com.ui.event;

public class JunkSizeEvent {

    public long size;
    public String packageName;

    public JunkSizeEvent(long size, String packageName) {
        this.size = size;
        this.packageName = packageName;
    }
}
