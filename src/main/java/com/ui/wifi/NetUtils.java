/*
 * Converts IPv4 addresses between dotted strings and ints and reads this phone's Wi-Fi address,
 * MAC and subnet mask. listLanAddresses turns an address and mask into the host addresses to
 * probe, using ipToInt and ipToString, which keep the first octet in the highest byte. The ints
 * from WifiManager are read with the first octet in the lowest byte, so getMask and getLocalIp
 * format them through netmaskToString instead. getLocalIp falls back to any non-loopback interface
 * address when Wi-Fi is off.
 */
package com.ui.wifi;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class NetUtils {

    /**
     * Used when no DhcpInfo or no netmask is available, and it yields 254 host addresses.
     */
    public static String defaultMask = "255.255.255.0";

    /**
     * 求出在一个局域网内所有的可用IP地址。
     *
     * @param ip ip地址，完整的，非掩码部分用0表示
     *           如：192.168.1.0，则在同一子网内的ip地址为
     *           192.168.1.1-254
     * @param mask 子网掩码完整的，掩码部分用1表示，如：255.255.255.0
     * @return ArrayList，包含所有可用ip
     */
    public static ArrayList<String> listLanAddresses(String ip, String mask) {
        ArrayList<String> result = new ArrayList<>();
        // the host bits of a valid mask are contiguous ones
        if (Integer.toBinaryString(~ipToInt(mask)).contains("0")) {
            System.out.println("getAllLanIpAddress failed, mask is not valid");
            return result;
        }

        String[] maskPart = mask.split("\\.");
        int ipValue = ipToInt(ip);
        int maskLow = ipToInt("255" + "." + "255" + "." + "255" + "." + maskPart[maskPart.length - 1]);
        int baseValue = ipValue & maskLow;
        int len = ~maskLow;
        for (int i = 1; i < len; i++) {
            result.add(ipToString(baseValue + i));
        }

        return result;
    }

    /**
     * Returns whatever WifiInfo reports, unformatted.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    public static String getMask(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
        if (dhcpInfo != null) {
            // A zero netmask falls back to the default, the same as a missing DhcpInfo.
            if (dhcpInfo.netmask == 0) {
                return defaultMask;
            } else {
                return netmaskToString(dhcpInfo.netmask);
            }
        }
        return defaultMask;
    }

    // the value is stored with its first octet in the lowest byte
    private static String netmaskToString(int netmask) {
        // A zero value, such as the IP of Wi-Fi with no address, becomes an empty string, which
        // ipToInt turns back into 0.
        if (netmask == 0) {
            return "";
        }
        return (netmask & 0xff) + "." + (netmask >> 8 & 0xff) + "." + (netmask >> 16 & 0xff) + "." + (netmask >> 24 & 0xff);
    }

    public static int ipToInt(String addr) {
        String[] addrArray = addr.split("\\.");
        int num = 0;
        // Any string without exactly four dot-separated parts, such as an empty string or a
        // dotless IPv6 address, returns 0. A non-numeric part still throws NumberFormatException
        // from parseInt.
        if (addrArray.length != 4) {
            return num;
        }
        byte[] ipByte = new byte[addrArray.length];
        for (int i = 0; i < ipByte.length; i++) {
            // The byte cast keeps the low 8 bits, and the masks below read each byte back as 0 to
            // 255. For example, 192 becomes byte -64 and then 0xC0.
            ipByte[i] = (byte) Integer.parseInt(addrArray[i]);
        }
        num = (ipByte[3] & 0xff) | ((ipByte[2] << 8) & 0xff00) | ((ipByte[1] << 16) & 0xff0000)
                | ((ipByte[0] << 24) & 0xff000000);
        return num;
    }

    public static String ipToString(int ip) {
        int b[];
        b = new int[4];
        //取ip每8位的值(8bit)
        b[0] = (ip & 0xff000000) >> 24;
        // The shift is signed, so b[0] is negative when the first octet is 128 or more. The & 0xff
        // when appending restores the range 0 to 255.
        b[1] = (ip & 0x00ff0000) >> 16;
        b[2] = (ip & 0x0000ff00) >> 8;
        b[3] = (ip & 0x000000ff);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(b[i] & 0xff);
            if (i < 3) {
                builder.append(".");
            }
        }
        return builder.toString();
    }

    /**
     * With Wi-Fi on, returns the Wi-Fi address, or an empty string when none is assigned. With
     * Wi-Fi off, returns the first non-loopback address of any interface, which may be IPv6, or
     * null when none is found.
     */
    public static String getLocalIp(Context context){
        // 获取wifi服务
        String ipAddress = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // 判断wifi是否开启
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            // The address int is packed like the DHCP netmask, first octet in the lowest byte, so
            // it goes through the same formatter.
            return netmaskToString(ip);
        } else {
            //当前使用2G/3G
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                     en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                         enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // Interfaces and addresses come in system order, and the first
                        // non-loopback one is returned even if it is IPv6.
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }
        // Reached only with Wi-Fi off and no non-loopback address found, or after a
        // SocketException. ipAddress is still null at that point.
        Log.i("MyTag", "------getLocalIPAddress---" + ipAddress);
        return ipAddress;
    }
}
