/*
 * Drives a settings screen whose main control is a quick-clean switch tied to overlay permission.
 * The arguments decide whether the red dot and back button start visible. onResume and
 * setUserVisibleHint then recompute the switch from auto mode and the permission check, and
 * setQuickCleanEnabled writes the result to both the presenter and the switch. Turning the switch
 * on without the permission turns it back off and opens the permission dialog. The red dot first
 * follows the arguments, then isOverdue, and every path here that enables quick clean also hides
 * it.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.mvp.view.activity.FloatPermissionDialogActivity;
import com.daltarel.clean.mvp.view.activity.SecurityPrivacyActivity;
import com.daltarel.clean.mvp.view.activity.UserPrivacyActivity;
import com.ui.app.AppContext;
import com.ui.clean2.CacheDayPresenter;
import com.ui.clean2.SettingsPresenter;
import com.ui.cleaner.PermissionUtils;
import com.ui.listener.Resettable;
import com.ui.listener.Toggleable;
import com.ui.presenter.BasePresenter;
import com.ui.stats.StatsReporter;
import com.ui.util.DensityUtil;

import java.util.List;

public class SettingsPageFragment extends BaseMvpFragment implements View.OnClickListener
        , Resettable, Toggleable {
    public SettingsPresenter settingsManager;
    public Runnable uiTask = () -> {
    };
    /**
     * Read from the arguments in initViews and used only for the first red dot state.
     */
    public boolean showRedDot;
    /**
     * Its isOverdue result sets the red dot on each resume.
     */
    public CacheDayPresenter redDotManager;

    public static SettingsPageFragment newInstance(boolean showRedDot, boolean isShowBackBtn) {
        Bundle args = new Bundle();
        // Read back in initViews, with defaults of false for the red dot and true for the back
        // button.
        args.putBoolean("SETTINGSHOWREDOT", showRedDot);
        args.putBoolean("isShowBackBtn", isShowBackBtn);
        SettingsPageFragment fragment = new SettingsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ViewGroup mAdContainerView;
    public ImageView ivRedDot;
    public ImageView ivBack;
    public RelativeLayout layoutPrivatePolicy;
    public RelativeLayout layoutUserContract;
    public RelativeLayout layoutAbout;
    public Switch switchQuickClean;
    public RelativeLayout layoutQuickClean;
    public TextView tvTitle;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.layoutQuickClean:
                // The row flips the switch itself; setQuickCleanEnabled is not called from here.
                switchQuickClean.setChecked(!switchQuickClean.isChecked());
                break;

        }
    }

    /**
     * Ends in one of three states: on with the permission and the red dot hidden; off with the
     * permission dialog opened when the permission is missing; or off when unchecked.
     */
    public void handleSwitchStateChanged(boolean checked) {
        if (checked) {
            //开启之前需要检测是否开启悬浮窗权限
            if (!PermissionUtils.checkAndRequestOverlayPermission(getActivity())) {
                setQuickCleanEnabled(false);
                showFloatPermissionDialog();
            } else {
                setQuickCleanEnabled(true);
                //当开启快捷清理的时候，设置红点不可见！
                setRedDotVisible(false);
            }
        } else {
            setQuickCleanEnabled(false);
        }
    }

    @Override
    public void initViews(View view) {
        tvTitle.setText("设置");
        // Needs the Bundle from newInstance; the defaults only cover missing keys.
        showRedDot = getArguments().getBoolean("SETTINGSHOWREDOT", false);
        // INVISIBLE keeps the dot's space, unlike the GONE used by setRedDotVisible.
        ivRedDot.setVisibility(showRedDot ?  View.VISIBLE : View.INVISIBLE);
        boolean isShowBackBtn = getArguments().getBoolean("isShowBackBtn", true);
        ivBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
        // When the back button is gone, the title gets an 18 dp left margin instead.
        if(!isShowBackBtn) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(18);
            tvTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Only redDotManager is added to the presenter list; settingsManager comes from a shared
        // getInstance.
        settingsManager = SettingsPresenter.getInstance(AppContext.getContext());
        redDotManager = new CacheDayPresenter(getActivity());
        presenters.add(redDotManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_page;
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void loadData() {
        // Posted with zero delay; onDestroyView removes it if it has not yet run.
        postUiTask();
    }

    public void onAppMemorySpaceAnalyzeClick() {
        startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    @Override
    public void onDestroyView() {
        cancelUiTask();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ivRedDot.setVisibility(redDotManager.isOverdue() ? View.VISIBLE : View.INVISIBLE);
        StatsReporter.onEvent("settingpageShow");
        // Without the permission, quick clean is forced off and the red dot keeps the state
        // isOverdue gave it.
        if (!PermissionUtils.checkAndRequestOverlayPermission(getActivity())) {
            setQuickCleanEnabled(false);
            return;
        }
        if (!settingsManager.isAutoMode()) {
            setQuickCleanEnabled(false);
        }
        // The permission was just confirmed, so this follows isAutoMode. Auto mode on gives the
        // switch on and the dot GONE; auto mode off gives the switch off and the dot VISIBLE,
        // overriding isOverdue.
        boolean isOverlayPermissionEnabled = settingsManager.isAutoMode()
                && PermissionUtils.checkAndRequestOverlayPermission(getActivity());
        setQuickCleanEnabled(isOverlayPermissionEnabled);
        setRedDotVisible(!isOverlayPermissionEnabled);
    }

    public void sendMail() {
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        // Opens a chooser for mail apps that accept a SENDTO mailto intent, with a fixed subject
        // and an empty CC.
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_CC, "");
        it.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(it, "请选择邮件类应用"));
    }

    public void jumpAboutPage() {
        AboutUsFragment aboutUsFragment = AboutUsFragment.newInstance();
        ((BaseMvpActivity) getActivity()).switchFragment(this, aboutUsFragment);
    }

    public void jumpPrivatePolicyPage() {
        SecurityPrivacyActivity.startActivity(getActivity());
    }

    public void jumpUserContractPage() {
        UserPrivacyActivity.startActivity(getActivity());
    }


    public final void cancelUiTask() {
        ThreadPool.removeUITaskCallbacks(uiTask);
    }

    public final void postUiTask() {
        ThreadPool.runUITask(uiTask, 0);
    }

    public void showFloatPermissionDialog() {
        FloatPermissionDialogActivity.start(getContext());
    }

    public final void setQuickCleanEnabled(boolean enabled) {
        // The presenter is written before the switch, so both hold the same value when this
        // returns.
        settingsManager.setEnabled(enabled);
        switchQuickClean.setChecked(enabled);

    }

    public void setRedDotVisible(boolean enabled) {
        // Tolerates unbound views, and hides the dot with GONE rather than INVISIBLE.
        if (ivRedDot != null) {
            if (enabled) {
                ivRedDot.setVisibility(View.VISIBLE);
            } else {
                ivRedDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Same rule as onResume: the switch is on only with auto mode and the permission. The
            // result also goes through handleSwitchStateChanged, so true enables quick clean and
            // hides the dot, while false writes disabled.
            boolean isAutoChecked = settingsManager.isAutoMode()
                    && PermissionUtils.checkAndRequestOverlayPermission(getActivity());
            switchQuickClean.setChecked(isAutoChecked);
            handleSwitchStateChanged(isAutoChecked);
            // The page event is sent here as well as in onResume.
            StatsReporter.onEvent("settingpageShow");
        }
    }
}
