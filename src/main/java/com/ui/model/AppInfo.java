/*
 * Plain holder for one installed app's package name, icon and display name. toString prints all
 * three, the icon through its own toString.
 */
package com.ui.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String packageName;// 应用包名
    public Drawable apkIcon;// 应用Icon
    public String apkName;// 应用名称

    @Override
    public String toString() {
        return "AppInfo{" +
                "apkPackageName='" + packageName + '\'' +
                ", apkName='" + apkName + '\'' +
                ", apkIcon=" + apkIcon +
                '}';
    }
}
