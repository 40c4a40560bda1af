/*
 * Extends PresenterOwner with a single refreshList callback.
 */
package com.ui.listener;

import com.ui.mvp.PresenterOwner;

public interface Refreshable extends PresenterOwner {
    public void refreshList();
}
