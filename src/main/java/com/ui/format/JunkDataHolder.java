/*
 * Lazily created process-wide holder that stores scan results, a list of file items and a list of
 * package sets, for other code to read. It also carries an active flag that starts true and can
 * only be switched off.
 */
package com.ui.format;

import com.cleaner.util.AppFileItem;
import com.cleaner.util.AppJunkPackageSets;

import java.util.ArrayList;
import java.util.List;

public class JunkDataHolder {
    public static JunkDataHolder instance;
    public boolean active = true;
    public List<AppFileItem> fileItems;
    public final List<AppJunkPackageSets> packageSets = new ArrayList();

    public static JunkDataHolder getInstance() {
        if (instance == null) {
            instance = new JunkDataHolder();
        }
        return instance;
    }

    public void setFileItems(List<AppFileItem> list) {
        if (this.fileItems == null) {
            this.fileItems = new ArrayList();
        }
        // Copied into a holder-owned list, so later changes to the caller's list are not seen; a
        // null argument fails at addAll.
        this.fileItems.clear();
        this.fileItems.addAll(list);
    }

    public void setPackageSets(List<AppJunkPackageSets> list) {
        this.packageSets.clear();
        if (list != null) {
            this.packageSets.addAll(list);
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public void clearFileItems() {
        if (this.fileItems != null) {
            this.fileItems.clear();
        }
    }

    public void deactivate() {
        this.active = false;
    }

    public List<AppJunkPackageSets> getPackageSets() {
        return this.packageSets;
    }

    public List<AppFileItem> getFileItems() {
        // Null until setFileItems is first called.
        return this.fileItems;
    }
}
