/*
 * Groups eight public string fields into one BaseEntity, each with its own getter and setter:
 * androidId, appname, imei, mac, oaid, ua, userUuid and version. There is no constructor, so every
 * field starts null until set.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class ActiveUserRequest extends BaseEntity {
    public String androidId;
    public String appname;
    public String imei;
    public String mac;
    public String oaid;
    public String ua;
    public String userUuid;
    public String version;
    /**
     * The getters and setters only read and write the public fields, with no checking or trimming.
     * Callers may therefore assign the fields directly with the same effect.
     */
    public String getAndroidId() {
        return androidId;
    }
    public String getAppname() {
        return appname;
    }
    public String getImei() {
        return imei;
    }
    public String getMac() {
        return mac;
    }
    public String getOaid() {
        return oaid;
    }
    public String getUa() {
        return ua;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public String getVersion() {
        return version;
    }
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public void setMac(String mac) {
        this.mac = mac;
    }
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
    public void setUa(String ua) {
        this.ua = ua;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
    public void setVersion(String version) {
        this.version = version;
    }

}
