/*
 * Holds a coin amount, a day count and a rewardDouble flag, each settable directly or through
 * setters with no range checks.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class SignCoinsInfoBean extends BaseEntity {

    public int coin;
    public int days;
    /**
     * Defaults to false; the flag is only stored, and no doubling of coin is done here.
     */
    public boolean rewardDouble;

    public int getCoin() {
        return coin;
    }

    public int getDays() {
        return days;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setRewardDouble(boolean rewardDouble) {
        this.rewardDouble = rewardDouble;
    }
}
