// Stand-in for com.cleaner.util.AbsCallback of the maker's native junk-scanning library (not available).
package com.cleaner.util;

import java.util.List;

/**
 * ICallback with empty bodies, so subclasses override only what they need.
 */
public abstract class AbsCallback implements ICallback {
    @Override
    public void onInit(int error) {
    }

    @Override
    public void scan(String path, double size, float percent) {
    }

    @Override
    public void result(double totalJunkSize) {
    }

    @Override
    public void result(List<AppJunkPackageSets> list) {
    }

    @Override
    public void result2(List<AppFileItem> list) {
    }
}
