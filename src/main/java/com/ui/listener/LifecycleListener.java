/*
 * Extends PresenterOwner with a delayed finish and a release of resources.
 */
package com.ui.listener;

import com.ui.mvp.PresenterOwner;

public interface LifecycleListener extends PresenterOwner {
    public void finishAfterDelay();

    public void releaseResources();
}
