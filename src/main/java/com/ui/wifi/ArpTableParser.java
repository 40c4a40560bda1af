/*
 * Turns the ARP table into device entries for a requested list of LAN addresses. getArpDevices
 * reads the table by default from /proc/net/arp, maps each line's IP to its MAC and adds this
 * phone's own IP and MAC. It then returns one WifiDeviceInfo for each requested address that has a
 * MAC, in request order. A null or empty read yields an empty list.
 */
package com.ui.wifi;

import android.content.Context;

import com.daltarel.clean.bean.WifiDeviceInfo;
import com.ui.cleaner.SharedPrefs;
import com.ui.cleaner.ShellUtils;
import com.ui.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public final class ArpTableParser {

    static public ArrayList<WifiDeviceInfo> getArpDevices(Context context, ArrayList<String> ips) {
        Logger.debug("AsyncArpInfoParser", "===> getArp");
        // The path comes from the global pref arp_table_path. A null or empty output skips all
        // parsing and returns the empty list.
        String arpTable = ShellUtils.execCommand("cat " + SharedPrefs.getGlobal().getString("arp_table_path", "/proc/net/arp"), false).output;
        ArrayList<WifiDeviceInfo> devices = new ArrayList<>();

        HashMap<String, Object> ipmac_maps = new HashMap<>();
        if (arpTable != null && !arpTable.equals("")) {
            String[] table = arpTable.split("\n");
            if (table == null || table.length == 0) {
                return devices;
            }
            Logger.debug("arp table size", "===> " + (table.length + ""));
            for (int i = 0; i < table.length; ++i) {
                try {
                    // Each line starts with the IP, then the 0x type and flags columns, then the
                    // MAC. The text before the first 0x is the padded IP. The header line has no
                    // colon, so the check below drops it.
                    String[] p = table[i].split("0x");//去除ip地址的空格
                    if (p != null && p.length > 0) {
                        String ip = p[0].trim();
                        int s0 = table[i].indexOf(":");
                        int s1 = table[i].lastIndexOf(":");
                        if (s0 > 2 && table[i].length() > s1 + 3) {
                            // Takes from two characters before the first colon to three after the
                            // last. For a MAC starting at column 41, the colons fall at 43 and 55,
                            // so substring(41, 58) yields the 17 characters.
                            String macAddr = table[i].substring(s0 - 2, s1 + 3);//取到mac地址并去除mac地址的空格得到真实的mac地址
                            // All-zero MACs mark entries the table never resolved, so those IPs
                            // are treated as absent.
                            if (macAddr != null && !macAddr.equals("00:00:00:00:00:00")) {
                                ipmac_maps.put(ip, macAddr);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A malformed line is skipped and the remaining lines are still parsed.
                    e.printStackTrace();
                }
            }
            if (ipmac_maps.size() > 0) {
                // The table holds no entry for this phone itself, so its address and MAC are
                // added, but only when other hosts were found.
                ipmac_maps.put(NetUtils.getLocalIp(context), NetUtils.getMacAddress(context));
            }

            // Only requested addresses are kept, in request order. An IP the table lists but the
            // request lacks is dropped.
            for (String ip : ips) {
                if (ipmac_maps.containsKey(ip)) {
                    devices.add(new WifiDeviceInfo(ip, (String) ipmac_maps.get(ip), "", 0, ""));
                }
            }
            Logger.debug("AsyncArpInfoParser", "===> getArp6");
            return devices;
        }
        return devices;
    }
}
