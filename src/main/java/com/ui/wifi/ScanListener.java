/*
 * Callbacks a LAN scan uses to report progress counts, a failure and each device it finds.
 */
package com.ui.wifi;

import com.daltarel.clean.bean.WifiDeviceInfo;

public interface ScanListener {
    void onProgress(int index, int total);

    void onError(int code, String message);

    void onDeviceFound(WifiDeviceInfo info);
}
