/*
 * Holds appname, userUuid and a list of untyped task objects, each with a plain getter and setter.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

import java.util.List;

public class AppTaskRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    /**
     * Because it is typed as List<Object>, any element type is accepted. The setter keeps the
     * caller's list itself, so later changes the caller makes to that list show up here.
     */
    public List<Object> taskList;

    public String getAppname() {
        return appname;
    }

    public List<Object> getTaskList() {
        return taskList;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskList(List<Object> taskList) {
        this.taskList = taskList;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
