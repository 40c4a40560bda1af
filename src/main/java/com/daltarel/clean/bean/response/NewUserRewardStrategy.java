/*
 * Wraps a single int, rewardCoinCount, exposed both as a public field and through an accessor
 * pair; it reads 0 until set.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class NewUserRewardStrategy extends BaseEntity {

    public int rewardCoinCount;

    public int getRewardCoinCount() {
        return rewardCoinCount;
    }

    public void setRewardCoinCount(int rewardCoinCount) {
        this.rewardCoinCount = rewardCoinCount;
    }
}
