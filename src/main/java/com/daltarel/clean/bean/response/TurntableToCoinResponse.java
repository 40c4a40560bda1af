/*
 * Wraps a nested TurntableGameCfgResponse together with coin figures, a display flag and a
 * CoinLayoutParams reference; the getter returns the nested object itself, not a copy.
 */
package com.daltarel.clean.bean.response;

import com.daltarel.clean.base.BaseEntity;

public class TurntableToCoinResponse extends BaseEntity {

    /**
     * Reads null until set; the nested object has its own currentCoin, and nothing here keeps it
     * equal to the outer currentCoin field.
     */
    public TurntableGameCfgResponse turntableCfg;
    public int currentCoin;
    /**
     * Defaults to false when never assigned.
     */
    public boolean displayVideo;
    public int obtainCoin;
    public CoinLayoutParams coinLayoutParam;

    public TurntableGameCfgResponse getTurntableCfg() {
        return turntableCfg;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setTurntableCfg(TurntableGameCfgResponse turntableCfg) {
        this.turntableCfg = turntableCfg;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setDisplayVideo(boolean displayVideo) {
        this.displayVideo = displayVideo;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }
}
