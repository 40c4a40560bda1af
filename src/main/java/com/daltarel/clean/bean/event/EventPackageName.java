/*
 * Has one constructor taking a String and declares no fields of its own.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class EventPackageName extends BaseEntity {
    public EventPackageName(String packageName) {
    }
}
