/*
 * Declares whitelist, junk and delete checks, each taking a ClickDisposable and returning a
 * boolean.
 */
package com.ui.filter;

import com.ui.disposable.ClickDisposable;

public interface JunkFilter {
    public boolean isWhitelisted(ClickDisposable data);
    public boolean isJunk(ClickDisposable data);
    public boolean delete(ClickDisposable data);
}
