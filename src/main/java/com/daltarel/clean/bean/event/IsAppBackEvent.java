/*
 * Declares no fields, so only its type tells a receiver anything.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class IsAppBackEvent extends BaseEntity {
}
