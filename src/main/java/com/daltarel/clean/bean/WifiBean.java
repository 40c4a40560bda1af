/*
 * Carries the details of one Wi-Fi network: a name, two int level values, a state, capabilities,
 * link speed and an address string, each with a getter and setter. It also provides a readable
 * toString and a field-by-field clone. Because it implements Comparable, it orders by levelValue
 * from highest to lowest, so sorting a list of these puts the largest levelValue first.
 */
package com.daltarel.clean.bean;

import com.daltarel.clean.base.BaseEntity;

public class WifiBean extends BaseEntity implements Comparable<WifiBean>, Cloneable {
    public String wifiName;
    public int level;
    public int levelValue;
    public String state;
    public String capabilities;
    public String linkSpeed;
    public String idAddress;

    public String getCapabilities() {
        return capabilities;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public String getLinkSpeed() {
        return linkSpeed;
    }

    public String getState() {
        return state;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public void setLinkSpeed(String linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public String toString() {
        return "WifiBean{" +
                "wifiName='" + wifiName + '\'' +
                ", level='" + level + '\'' +
                ", levelValue=" + levelValue +
                ", state='" + state + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", linkSpeed='" + linkSpeed + '\'' +
                ", idAddress='" + idAddress + '\'' +
                '}';
    }

    /**
     * super.clone() already gives the copy every field value of this object. Each setter call then
     * writes back the value the copy already holds, so the returned bean matches this one field
     * for field, and the two share the same String instances.
     */
    @Override
    public WifiBean clone() throws CloneNotSupportedException {
        WifiBean bean = (WifiBean) super.clone();
        bean.setWifiName(bean.getWifiName());
        bean.setLevelValue(bean.getLevelValue());
        bean.setLevel(bean.getLevel());
        bean.setCapabilities(bean.getCapabilities());
        bean.setLinkSpeed(bean.getLinkSpeed());
        bean.setIdAddress(bean.getIdAddress());
        bean.setState(bean.getState());
        return bean;
    }

    /**
     * Returns the other bean's levelValue minus this one's, which reverses the natural order. For
     * example, if this bean has 40 and the other has 70, the result is 30, which is positive, so
     * this bean sorts after the other one.
     */
    @Override
    public int compareTo(WifiBean bean) {
        int levelValue = this.getLevelValue();
        return bean.getLevelValue() - levelValue;
    }
}
