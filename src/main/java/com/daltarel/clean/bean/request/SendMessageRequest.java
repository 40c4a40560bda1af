/*
 * Holds appname, phone and userUuid as plain strings with getters and setters, and all three start
 * null. The phone value is stored exactly as given, with no format or length check.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class SendMessageRequest extends BaseEntity {
    public String appname;
    public String phone;
    public String userUuid;
    public String getAppname() {
        return appname;
    }
    public String getPhone() {
        return phone;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
