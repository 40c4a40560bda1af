/*
 * Inherits PresenterOwner only and adds no members.
 */
package com.ui.listener;

import com.ui.mvp.PresenterOwner;

public interface ScanProgressListener extends PresenterOwner {
}
