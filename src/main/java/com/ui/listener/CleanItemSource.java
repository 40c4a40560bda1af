/*
 * Implementers supply two CleanItem instances, one from each method below.
 */
package com.ui.listener;

import com.ui.model.CleanItem;

public interface CleanItemSource {
    CleanItem createInstallPackageItem();

    CleanItem createLargeFileItem();
}
