/*
 * Resolves the app's distribution channel string and loads the icon of an APK file on disk.
 * getChannel tries a static cache, then a stored preference, then ChannelReader, and falls back to
 * a fixed literal; getDefaultChannel asks ChannelReader directly and never caches.
 */
package com.ui.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.ui.app.AppContext;
import com.ui.channel.ChannelReader;

public class ApkUtils {
    /**
     * Shared cache for getChannel; once it is non-empty, every later call returns it without
     * rereading.
     */
    public static String channelName;

    public static String getChannel() {

        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // A stored value takes priority over the channel read from the package.
        String cmCache = SharedPrefs.getGlobal().getString("f_ca_c_u", "");
        if (!TextUtils.isEmpty(cmCache)) {
            channelName = cmCache;
            return channelName;
        }
        channelName = ChannelReader.readChannel(AppContext.getContext());
        if (TextUtils.isEmpty(channelName)) {
            channelName = "yyb";
        }
        return channelName;
    }



    /**
     * 获取包渠道
     */
    public static String getDefaultChannel() {
        String channel = ChannelReader.readChannel(AppContext.getContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "yyb";
        }
        return channel;
    }

    public static Drawable loadApkIcon(Context appContext, String apkfn) {
        if (appContext == null) {
            return null;
        }
        final PackageManager pm = appContext.getPackageManager();

        final PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkfn, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            final ApplicationInfo appInfo;
            appInfo = pkgInfo.applicationInfo;
            // Pointing both source paths at the archive lets loadIcon read the icon from the
            // uninstalled APK file.
            appInfo.sourceDir = apkfn;
            appInfo.publicSourceDir = apkfn;
            try {
                return appInfo.loadIcon(pm);
            }catch (OutOfMemoryError e){
                Log.e("ApkIconLoader", e.toString());
            }
        }
        return null;
    }
}
