/*
 * Carries an obtained coin count, a current coin count and a CoinLayoutParams reference as public
 * fields with plain accessors; nothing links the two counts, so any sum or agreement between them
 * is up to the code that fills them.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class NewUserRewardResponse extends BaseEntity {

    public int obtainCoin;
    public CoinLayoutParams coinLayoutParam;
    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }
}
