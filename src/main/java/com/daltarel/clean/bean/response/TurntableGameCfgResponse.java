/*
 * Holds a max count, a current count and a coin value, along with a rewards list typed as Object,
 * all public with plain accessors and no checks between the counts.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

import java.util.List;

public class TurntableGameCfgResponse extends BaseEntity {
    public int taskMaxCount;
    public int currentCount;
    public int currentCoin;
    /**
     * Elements are typed only as Object, so readers must check or cast each one; both a null list
     * and an empty one are possible.
     */
    public List<Object> rewards;

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<Object> getRewards() {
        return rewards;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setRewards(List<Object> rewards) {
        this.rewards = rewards;
    }
}
