/*
 * Holds one installed app's details: package name, label, icon, last use time, install time, size,
 * version and a selection flag. Every field is public and also has a plain getter and setter, so
 * reads and writes through either path touch the same state. It adds no behaviour to BaseEntity.
 */
package com.daltarel.clean.bean.softwaremanagement;

import android.graphics.drawable.Drawable;

import com.daltarel.clean.base.BaseEntity;

public class SoftInfo extends BaseEntity {

    /**
     * packageName is what AppManagerActivity passes to the uninstall request for each selected
     * entry.
     */
    public String packageName;
    public String name;
    public Drawable icon;
    // 最后一次使用时间
    public long lastTimeUsed;
    /**
     * Install time is stored as a String while lastTimeUsed is a raw long, so the two cannot be
     * compared without converting one of them.
     */
    public String firstInstallTime;

    public long size;
    public String version;
    public boolean select;

    public String getFirstInstallTime() {
        return firstInstallTime;
    }

    public void setFirstInstallTime(String firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
