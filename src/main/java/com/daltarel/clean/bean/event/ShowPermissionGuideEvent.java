/*
 * Has no fields, so a receiver reacts to the type alone.
 */
package com.daltarel.clean.bean.event;

import com.daltarel.clean.base.BaseEntity;

public class ShowPermissionGuideEvent extends BaseEntity {

}
