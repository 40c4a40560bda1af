// Stand-in for com.growingio.android.sdk.collection.GrowingIO (GrowingIO analytics SDK, not served).
// Starting it only makes the started instance; no data is collected or sent.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        if (!(instance instanceof GrowingIO)) {
            instance = new GrowingIO();
        }
        return (GrowingIO) instance;
    }
}
