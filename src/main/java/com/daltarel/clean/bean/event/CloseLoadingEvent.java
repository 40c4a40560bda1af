/*
 * Carries a single showLoading flag, fixed by the constructor and changeable through
 * setShowLoading. There is no no-argument constructor, so a sender must choose a value up front.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class CloseLoadingEvent extends BaseEntity {
    /**
     * true:显示loading  false:不显示
     */
    public boolean showLoading;

    public CloseLoadingEvent(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
