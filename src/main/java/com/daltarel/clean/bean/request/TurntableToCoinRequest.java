/*
 * Holds appname, an int id and userUuid with plain accessors. Because id is a primitive, it is 0
 * until setId runs, and no field is validated.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class TurntableToCoinRequest extends BaseEntity {
    public String appname;
    public int id;
    public String userUuid;
    public String getAppname() {
        return appname;
    }
    public int getId() {
        return id;
    }
    public String getUserUuid() {
        return userUuid;
    }
    public void setAppname(String appname) {
        this.appname = appname;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
