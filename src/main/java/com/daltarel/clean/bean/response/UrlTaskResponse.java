/*
 * Carries a coin layout reference, current and obtained coin counts, and a list of TaskResponse
 * groups, each a public field with a direct accessor.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

import java.util.List;

public class UrlTaskResponse extends BaseEntity {

    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;
    public int obtainCoin;
    /**
     * Holds TaskResponse groups, each of which in turn holds Task items; the list reads null until
     * set and is shared by reference with callers.
     */
    public List<TaskResponse> detailParamList;

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setDetailParamList(List<TaskResponse> detailParamList) {
        this.detailParamList = detailParamList;
    }
}
