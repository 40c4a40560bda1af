/*
 * Extends PresenterOwner with one callback giving the scan's running state and current item.
 */
package com.ui.listener;

import com.ui.mvp.PresenterOwner;

public interface FragmentCallbacks extends PresenterOwner {
    public void updateScanText(boolean running, String item);
}
