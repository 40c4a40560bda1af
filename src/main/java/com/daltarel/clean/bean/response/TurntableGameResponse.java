/*
 * Bundles nine values: two counts, a coin balance, two flags, a reward amount and type, an
 * obtained amount and a CoinLayoutParams reference, each with a direct getter and setter and no
 * checks between them.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class TurntableGameResponse extends BaseEntity {
    public int taskMaxCount;
    /**
     * This field is named taskCurrentCount, unlike currentCount in TurntableGameCfgResponse, so
     * code that copies between the two must map the names by hand.
     */
    public int taskCurrentCount;
    public int currentCoin;
    /**
     * displayVideo and watchAd are separate flags; both default to false, and neither is derived
     * from the other.
     */
    public boolean displayVideo;
    public boolean watchAd;
    public int rewardCoin;
    /**
     * A bare int with no constants defined here to name its values.
     */
    public int rewardType;
    public int obtainCoin;
    public CoinLayoutParams coinLayoutParam;

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public int getTaskCurrentCount() {
        return taskCurrentCount;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public boolean isWatchAd() {
        return watchAd;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public void setTaskCurrentCount(int taskCurrentCount) {
        this.taskCurrentCount = taskCurrentCount;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDisplayVideo(boolean displayVideo) {
        this.displayVideo = displayVideo;
    }

    public void setWatchAd(boolean watchAd) {
        this.watchAd = watchAd;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }
}
