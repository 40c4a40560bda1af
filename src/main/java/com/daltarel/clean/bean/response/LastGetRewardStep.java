/*
 * Mutable holder for four values: a CoinLayoutParams reference and three int counters, each
 * reachable both as a public field and through a getter and setter pair that reads or writes it
 * directly with no checks. Until set, the counters read 0 and the layout reference reads null.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class LastGetRewardStep extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoinNum;
    public int currentStepNum;
    public int obtainCoin;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public int getCurrentStepNum() {
        return currentStepNum;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }

    public void setCurrentStepNum(int currentStepNum) {
        this.currentStepNum = currentStepNum;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }
}
