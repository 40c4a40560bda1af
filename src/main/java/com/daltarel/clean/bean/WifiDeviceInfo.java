/*
 * Describes one device by ip, mac, two manufacturer strings, an int tag and a computer string. It
 * implements Serializable so instances can be written with Java serialization. Every field is
 * public and also has a getter and setter.
 */
package com.daltarel.clean.bean;

import java.io.Serializable;

public class WifiDeviceInfo implements Serializable {
    public String ip;
    public String mac;
    public String manufacture;
    public int tag;
    public String manufactureZh;

    /**
     * Leaves every field at its default: null for each string and 0 for tag. The caller fills them
     * in through setters.
     */
    public WifiDeviceInfo() {
        super();
    }

    public String getComputer() {
        return computer;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getManufactureZh() {
        return manufactureZh;
    }

    public int getTag() {
        return tag;
    }

    public void setComputer(String computer) {
        this.computer = computer;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setManufactureZh(String manufactureZh) {
        this.manufactureZh = manufactureZh;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Declared after the accessors that use it, which Java allows. toString prints it last.
     */
    public String computer;

    @Override
    public String toString() {
        return "WifiDeviceInfo{" +
                "ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", manufacture='" + manufacture + '\'' +
                ", tag=" + tag +
                ", manufactureZh='" + manufactureZh + '\'' +
                ", computer='" + computer + '\'' +
                '}';
    }

    /**
     * Sets five of the six fields. computer stays null until setComputer is called.
     */
    public WifiDeviceInfo(String ip, String mac, String manufacture, int tag, String manufactureZh) {
        this.ip = ip;
        this.mac = mac;
        this.manufacture = manufacture;
        this.tag = tag;
        this.manufactureZh = manufactureZh;
    }
}
