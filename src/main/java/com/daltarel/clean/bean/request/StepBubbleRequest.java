/*
 * Holds appname, userUuid and the current step count, each with a getter and setter and no
 * constructor.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class StepBubbleRequest extends BaseEntity {
    /**
     * 应用名称
     */
    public String appname;
    /**
     * 用户的标识
     */
    public String userUuid;
    /**
     * 用户当前步数
     */
    public int stepNum;

    public String getAppname() {
        return appname;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * No range check is made, so a negative count is stored as given. As an int, stepNum is 0
     * until this is called.
     */
    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
