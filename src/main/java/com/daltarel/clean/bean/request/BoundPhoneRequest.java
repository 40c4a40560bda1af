/*
 * Holds appname, userUuid and a code, each with a getter and setter.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class BoundPhoneRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    /**
     * A boxed Integer rather than an int, so it can be null, and it stays null until set. Unboxing
     * a null code into an int throws NullPointerException.
     */
    public Integer code;
    public String getAppname() {
        return appname;
    }
    public Integer getCode() {
        return code;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setCode(Integer code) {
        this.code = code;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
