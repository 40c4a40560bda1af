/*
 * Carries one action string from its only constructor. Nothing is validated, so a null action is
 * kept as given.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

/**
 * 通知消息栏操作事件
 */
public class NotificationOperationEvent extends BaseEntity {

    public String action;

    public NotificationOperationEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
