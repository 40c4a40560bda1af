/*
 * Extends PresenterOwner with a scan message callback and three size reports as doubles: junk
 * files, image junk and useless cache.
 */
package com.ui.listener;

import com.ui.mvp.PresenterOwner;

public interface WeChatView extends PresenterOwner {
    public void sendScanMessage(String msg, double size);

    public void onJunkFileInfo(double size);

    public void onWxImageJunkInfo(double size);

    public void onUselessCacheInfo(double size);
}
