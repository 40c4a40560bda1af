package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

/**
 * 更新清单
 */
public class UpdateSoftListEvent extends BaseEntity {
}
