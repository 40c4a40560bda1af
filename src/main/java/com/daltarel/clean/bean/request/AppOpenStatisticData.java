/*
 * Holds three strings and an int is_new, which are set directly since there are no accessors.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class AppOpenStatisticData extends BaseEntity {
    public String androidid;
    public String imei;
    public String mac;
    public int is_new;
}
