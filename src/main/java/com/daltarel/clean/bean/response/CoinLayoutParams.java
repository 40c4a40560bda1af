/*
 * Empty serializable data class with no fields of its own.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class CoinLayoutParams extends BaseEntity {
}
