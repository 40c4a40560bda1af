/*
 * Carries one accept flag, set by its only constructor. The field is declared after that
 * constructor, which Java allows.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

/**
 * 是否同意授权文件存储权限
 */
public class IsAcceptWritePermission extends BaseEntity {
    public IsAcceptWritePermission(boolean accept) {
        this.accept = accept;
    }

    public boolean accept;

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }
}
