package com.ui.listener;

import com.ui.model.CleanItem;

/**
 * Makes the groups of the junk-clean tree.
 */
public interface JunkItemSource {
    CleanItem createMemoryItem();

    CleanItem createInstallPackageItem();

    CleanItem createCacheFileItem();

    CleanItem createAdJunkItem();

    CleanItem createResidualItem();

    CleanItem createBigFileItem();
}
