/*
 * Implements CleanCallback with an empty body that adds no behavior.
 */
package com.ui.clean;

import com.ui.listener.CleanCallback;

public class NoOpCleanCallback implements CleanCallback {
}
