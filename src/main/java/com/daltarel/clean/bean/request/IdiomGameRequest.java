/*
 * Holds appname, userUuid and a result string, all set at once by its only constructor and
 * changeable afterwards through setters.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class IdiomGameRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    public String result;

    /**
     * All three parameters are Strings, so passing them out of order still compiles. They are
     * stored as given, with no checks.
     */
    public IdiomGameRequest(String appname, String userUuid, String result) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.result = result;
    }

    public String getAppname() {
        return appname;
    }

    public String getResult() {
        return result;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
