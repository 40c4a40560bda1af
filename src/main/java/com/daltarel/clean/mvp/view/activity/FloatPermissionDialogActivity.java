/*
 * Asks the user for the draw-over-other-apps permission and closes once it is held. The positive
 * button turns on auto mode, opens the overlay settings and, 300 ms later, launches
 * FloatGuideActivity; when the user comes back, onResume rechecks through checkPermission and, if
 * still missing, once more after 600 ms. checkPermission is the shared exit point: on success it
 * enables the settings presenter, finishes and reports. The boolean "force" extra locks the dialog
 * open by hiding the close view and ignoring close and back.
 */
package com.daltarel.clean.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.ui.app.AppContext;
import com.ui.cache.AppPrefs;
import com.ui.clean2.SettingsPresenter;
import com.ui.cleaner.PermissionUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.ui.presenter.BasePresenter;
import io.reactivex.schedulers.Schedulers;
import com.ui.stats.StatsReporter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FloatPermissionDialogActivity extends BaseMvpActivity {
    public SettingsPresenter permissionManager;

    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mCloseView)
    public View mCloseView;

    /**
     * Set on a later resume; a new polling chain starts only after the last one has ended.
     */
    public Disposable pollingDisposable;

    /**
     * True between onResume and onPause; checkPermission reports a denial only while this is true.
     */
    public boolean resumed;
    /**
     * Set when the guide is launched; cleared after a denial is reported, so each trip to settings
     * reports at most one failure.
     */
    public boolean sentToSettings;
    /**
     * Makes the first onResume after onCreate skip the permission check, since the user has not
     * been sent to settings yet.
     */
    public boolean justCreated;
    /**
     * Read from the "force" extra; also picks the "main" versus "setting" entrance label in every
     * report.
     */
    public boolean forced;

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_permission_dialog;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        if (permissionManager == null) {
            permissionManager = SettingsPresenter.getInstance(AppContext.getContext());
        }
    }

    @Override
    public void initView() {

        StatsReporter.report("speedCleaningPopWindowShow", new String[]{"floatingPageEntrance", (forced?"main":"setting")});

        AppPrefs.setHadShowQuickCleanDialog(false);
    }

    @OnClick(R.id.mCloseView)
    public void finishDialog(View view) {
        if (!forced) {
            finish();
        }
    }

    @OnClick(R.id.tv_positive)
    public void jumpPermissionMonitorPage(View view) {

        StatsReporter.report("speedCleaningPopOpenButtonClick", new String[]{"floatingPageEntrance", (forced?"main":"setting")});

        // Auto mode is switched on before the settings screen opens, whatever the user then does
        // there.
        permissionManager.setAutoMode(true);
        PermissionUtils.openOverlaySettings(getApplicationContext());
        /**
         *  显示引导页面
         * */
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                sentToSettings = true;
                Intent guideIntent = new Intent(getApplicationContext(), FloatGuideActivity.class);
                guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(guideIntent);

            }
        }, 300);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FloatPermissionDialogActivity.class);
        // NEW_TASK lets callers pass a non-activity context; SINGLE_TOP reuses the instance
        // already on top instead of stacking a second dialog.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Example: back from settings without granting, checkPermission returns false while resumed
     * and sentToSettings, so one "false" report is sent and sentToSettings cleared; the 600 ms
     * recheck then returns false without reporting.
     */
    public final boolean checkPermission() {
        boolean hasPermission = PermissionUtils.checkAndRequestOverlayPermission(getApplicationContext());
        if (hasPermission) {
            if (permissionManager == null) {
                permissionManager = SettingsPresenter.getInstance(AppContext.getContext());
            }
            permissionManager.setEnabled(true);
            /**
             *  申请权限通过
             * */
            finish();
            // The "success" value is the string form of hasPermission, so here it is "true".
            StatsReporter.report("floatSetResult", new String[]{"success", hasPermission + "", "floatingPageEntrance", (!forced ? "setting" : "main")});
        } else {
            if (resumed && sentToSettings) {
                StatsReporter.report("floatSetResult", new String[]{"success", hasPermission + "", "floatingPageEntrance", (!forced ? "setting" : "main")});
                sentToSettings = false;
            }
        }
        return hasPermission;
    }

    @Override
    public void onBackPressed() {
        if (!forced) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        justCreated = true;
        forced = (getIntent().getBooleanExtra("force", false));
        // mCloseView is read here, so it must already be bound when super.onCreate returns.
        if (forced) {
            mCloseView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mCloseView, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending 600 ms recheck so it cannot run checkPermission, and finish, after the
        // activity is destroyed.
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Skips the first resume and any resume while a recheck is pending; e.g. create then
        // resume only clears justCreated, while returning from settings runs checkPermission.
        if (!justCreated && (pollingDisposable == null || pollingDisposable.isDisposed())) {
            if (!checkPermission()) {
                // timer emits once, so this is a single recheck 600 ms later on the main thread;
                // the filter exists only to call checkPermission, and the empty error consumer
                // keeps a failure from propagating.
                pollingDisposable = Observable
                        .timer(600L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) throws Exception {
                                return checkPermission();
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        } else {
            justCreated = false;
        }
    }
}
