// Stand-in for com.cleaner.util.ICallback of the maker's native junk-scanning library (not available).
package com.cleaner.util;

import java.util.List;

/**
 * Receives what NativeUtil finds. Every call arrives on the thread that called NativeUtil, before
 * that call returns.
 */
public interface ICallback {
    void onInit(int error);

    void scan(String path, double size, float percent);

    void result(double totalJunkSize);

    void result(List<AppJunkPackageSets> list);

    void result2(List<AppFileItem> list);
}
