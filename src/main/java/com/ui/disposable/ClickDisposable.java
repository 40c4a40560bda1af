package com.ui.disposable;

/**
 * Represents a disposable resource.
 */
public interface ClickDisposable {

    /**
     * Dispose the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();
}
