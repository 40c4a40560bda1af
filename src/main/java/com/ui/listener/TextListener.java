/*
 * Extends PresenterOwner with one callback that delivers the latency result text.
 */
package com.ui.listener;

import com.ui.mvp.PresenterOwner;

public interface TextListener extends PresenterOwner {
    public void onLatencyResult(String latencyText);
}
