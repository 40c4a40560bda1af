/*
 * Holds appname, userUuid, an int multiple and a reason string, each with a getter and setter and
 * no constructor.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class DoubleCoinRequest extends BaseEntity {
    public String appname;
    public String userUuid;
    /**
     * A primitive int, so it reads 0 rather than null until setMultiple is called. No range is
     * enforced, so zero or negative values are kept as given.
     */
    public int multiple;
    public String reason;
    public String getAppname() {
        return appname;
    }
    public int getMultiple() {
        return multiple;
    }
    public String getReason() {
        return reason;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }


}
