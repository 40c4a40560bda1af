/*
 * Pairs appname with deviceCode, both strings with plain getters and setters. There is no
 * constructor, so both start null.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class LoginDeviceRequest extends BaseEntity {
    public String appname;
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
