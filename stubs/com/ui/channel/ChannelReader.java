// Stand-in for the APK channel reader the app used (reads the distribution channel written into
// the APK; not available). Reads the channel from the manifest's <meta-data android:name="CHANNEL">.
package com.ui.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelReader {

    /** The channel name, or null when the app declares none. */
    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
