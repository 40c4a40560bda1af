// Stand-in for com.growingio.android.sdk.collection.Configuration (GrowingIO analytics SDK, not
// served). The options are accepted and not used: the stand-in collects and sends nothing.
package com.growingio.android.sdk.collection;

public class Configuration {

    public Configuration setDebugMode(boolean debugMode) {
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        return this;
    }

    public Configuration setOAIDEnable(boolean enabled) {
        return this;
    }

    public Configuration setChannel(String channel) {
        return this;
    }

    public Configuration disableDataCollect() {
        return this;
    }
}
