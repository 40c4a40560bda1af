/*
 * Static helpers around the system WifiManager plus a ping-based latency probe. Each Wi-Fi helper
 * fetches WifiManager from the passed Context on every call, so no state is kept between calls.
 * getPingLatency runs ping, reads the summary line and returns the average round-trip time as
 * whole milliseconds with an "ms" suffix.
 */
package com.daltarel.clean.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ui.cleaner.SharedPrefs;
import com.ui.cleaner.ShellUtils;

import java.util.Scanner;

/**
 * wifi工具管理类
 */
public class WifiSupportManager {
    /**
     * wifi加密类型
     *
     */
    public enum WifiCipherType{
        /**
         * WEP
         */
        WIFICIPHER_WEP,
        /**
         * WPA
         */
        WIFICIPHER_WPA,
        /**
         * 开放
         */
        WIFICIPHER_NOPASS,
        /**
         * 无效
         */
        WIFICIPHER_INVALID
    }

    /**
     * 获取WifiInfo
     */
    @SuppressLint("WifiManagerPotentialLeak")
    public static WifiInfo getWifiInfo(Context context){
        WifiManager wifiManager= (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * 获取WifiManager
     * @return WifiManager
     */
    @SuppressLint("WifiManagerPotentialLeak")
    public static WifiManager getWifiManager(Context context){
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
    /**
     * 获取当前的WiFi状态
     * @param context 上下文,如果传Application的Context记得加@SuppressLint("WifiManagerLeak")
     * @return 是否开启
     */
    public static boolean isWifiEnabled(Context context){
        return getWifiManager(context).isWifiEnabled();
    }

    /**
     * 启动wifi
     */
    public static void enableWifi(Context context){
        WifiManager wifiManager=getWifiManager(context);
        // Only asks to switch Wi-Fi on when it is off; the boolean that setWifiEnabled returns is
        // ignored, so a refused request goes unnoticed.
        if (!wifiManager.isWifiEnabled()){
            wifiManager.setWifiEnabled(true);
        }
    }

    public static String getPingLatency() {
        ShellUtils.CommandResult result = ShellUtils.execCommand(String.format("ping -c 4 %s", SharedPrefs.getGlobal().getString("speed_test_ping_host", "223.5.5.5")), false);
        Scanner scanner = new Scanner(result.output);
        String time = null;
        while (scanner.hasNext()) {
            String line = scanner.nextLine();
            if (line == null) break;
            if (line.contains("avg")) {
                // Searches for the first '/' from index 20 on, past the "min/avg" label, so it
                // lands just after the min value; the text up to the next '.' is the integer part
                // of avg. For "rtt min/avg/max/mdev = 10.123/20.456/30.789/5.0 ms" that '/' is at
                // 29 and the '.' at 32, giving "20".
                int i = line.indexOf("/", 20);
                int j = line.indexOf(".", i);
                time = line.substring(i + 1, j);
                // If the slice still holds " = ", only the text after its last occurrence is kept.
                String[] timeLen = time.split(" = ");
                if (timeLen != null && timeLen.length > 0)
                    time = timeLen[timeLen.length - 1];
            }
        }
        // With no line containing "avg", time stays null and the result is the page's "--ms".
        return time == null ? "--ms" : time + "ms";
    }
}
