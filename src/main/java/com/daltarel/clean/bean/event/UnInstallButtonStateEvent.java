/*
 * Wraps one enable flag, fixed by the constructor and changeable through setEnable. There is no
 * no-argument constructor.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class UnInstallButtonStateEvent extends BaseEntity {

    public boolean enable;

    public UnInstallButtonStateEvent(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
