// Stand-in for com.growingio.android.sdk.collection.AbstractGrowingIO (GrowingIO analytics SDK, not
// served). Keeps the user id in memory; nothing is sent.
package com.growingio.android.sdk.collection;

public class AbstractGrowingIO {
    static AbstractGrowingIO instance = new AbstractGrowingIO();
    String userId;

    /** The started instance, or an idle one before GrowingIO.startWithConfiguration. */
    public static AbstractGrowingIO getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
