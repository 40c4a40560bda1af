/*
 * Holds sign counts, two date strings, coin figures, an app name, a user id string, a layout
 * reference and a list of SignCoinsInfoBean entries, all public fields with direct accessors.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

import java.util.List;

public class UserSignResponse extends BaseEntity {

    public String appname;
    public CoinLayoutParams coinLayoutParam;
    public int currentCoin;
    /**
     * Nothing here checks signCount against maxCount or against the size of signCoinsInfo; a count
     * above the max is stored as given.
     */
    public int maxCount;
    /**
     * nextSignDate and signStartDate are raw strings; no date parsing or comparison happens in
     * this class.
     */
    public String nextSignDate;
    public int obtainCoin;
    public int signCount;
    public String signStartDate;
    /**
     * This userUuid is independent of the same-named field in UserInfo; nothing copies one into
     * the other.
     */
    public String userUuid;
    /**
     * Each SignCoinsInfoBean carries its own coin, days and doubling flag; the list is null until
     * set and is shared by reference.
     */
    public List<SignCoinsInfoBean> signCoinsInfo;

    public String getAppname() {
        return appname;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNextSignDate() {
        return nextSignDate;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getSignCount() {
        return signCount;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNextSignDate(String nextSignDate) {
        this.nextSignDate = nextSignDate;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setSignCoinsInfo(List<SignCoinsInfoBean> signCoinsInfo) {
        this.signCoinsInfo = signCoinsInfo;
    }
}
