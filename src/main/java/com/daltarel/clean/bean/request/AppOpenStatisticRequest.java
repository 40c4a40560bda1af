/*
 * Pairs an int etype with one AppOpenStatisticData. data stays null until assigned.
 */
package com.daltarel.clean.bean.request;

import com.daltarel.clean.base.BaseEntity;

public class AppOpenStatisticRequest extends BaseEntity {
    public int etype;
    public AppOpenStatisticData data;
}
