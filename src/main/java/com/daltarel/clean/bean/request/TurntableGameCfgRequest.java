/*
 * Carries appname and userUuid through one getter and setter each. There is no constructor, so
 * both are null until assigned.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class TurntableGameCfgRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    public String getAppname() {
        return appname;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
