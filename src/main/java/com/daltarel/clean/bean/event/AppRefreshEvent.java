/*
 * Declares no fields, so only its type carries meaning to a receiver.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class AppRefreshEvent extends BaseEntity {
}
