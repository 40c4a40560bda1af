/*
 * Holds appname and userUuid, set together by its only constructor and replaceable through
 * setters.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class QueryIdiomDetailRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    /**
     * Both parameters are Strings, so swapped arguments still compile. The values are stored
     * unchecked.
     */
    public QueryIdiomDetailRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }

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
