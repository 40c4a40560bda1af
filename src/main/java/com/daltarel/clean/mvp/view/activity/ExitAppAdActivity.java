/*
 * Shows the exit-ad screen for at most three seconds: initView starts a countdown whose end closes
 * the activity unless adShown is set or it is already destroyed, back presses are ignored, and
 * onDestroy cancels the timer.
 */
package com.daltarel.clean.mvp.view.activity;

import android.os.CountDownTimer;

import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.ui.listener.Toggleable;
import com.ui.presenter.BasePresenter;
import com.ui.util.DensityUtil;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements Toggleable {

    public CountDownTimer countDownTimer;
    public boolean adShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_ad;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
    }

    @Override
    public void initView() {
        DensityUtil.init();
        // Ticks every second for 3000 ms; only the end matters, so onTick does nothing.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override

            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isDestroyed() && !adShown) {
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
