/*
 * Connects a SettingsPageFragment to the views inside an inflated root view. Each required view is
 * looked up by id, and most are cast and stored on the fragment. Clicks and switch changes are
 * forwarded to the fragment's handler methods. The binding keeps its own reference to every view
 * that got a listener, so unbind can detach those listeners later. It must be constructed with the
 * full layout, and unbind may run only once; after that, the fragment's view fields are null.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class SettingsPageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, where a null value means the bindings
     * are already gone.
     */
    public SettingsPageFragment target;

    /**
     * These eight views are kept only so unbind can remove the listeners installed on them;
     * contactView and memorySpaceAnalyzeView have no matching field on the fragment.
     */
    public View backView;
    public View quickCleanView;
    public View userContractView;
    public View privatePolicyView;
    public View aboutView;
    public View quickCleanSwitchView;
    public View contactView;
    public View memorySpaceAnalyzeView;

    @UiThread
    public SettingsPageFragment_ViewBinding(final SettingsPageFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is found once as a plain View, then cast for the fragment field, while the same
        // reference is kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutQuickClean, "field 'layoutQuickClean' and method 'onClick'");
        target.layoutQuickClean = Utils.castView(view, R.id.layoutQuickClean, "field 'layoutQuickClean'", RelativeLayout.class);
        quickCleanView = view;
        // Uses the same onClick(View) as the back arrow, so the fragment can only tell the two
        // apart by the view it receives.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user_contract, "field 'layoutUserContract' and method 'jumpUserContractPage'");
        target.layoutUserContract = Utils.castView(view, R.id.layout_user_contract, "field 'layoutUserContract'", RelativeLayout.class);
        userContractView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.jumpUserContractPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_private_policy, "field 'layoutPrivatePolicy' and method 'jumpPrivatePolicyPage'");
        target.layoutPrivatePolicy = Utils.castView(view, R.id.layout_private_policy, "field 'layoutPrivatePolicy'", RelativeLayout.class);
        privatePolicyView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.jumpPrivatePolicyPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'jumpAboutPage'");
        target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.jumpAboutPage();
            }
        });
        // The switch gets a checked-change listener rather than a click listener, so programmatic
        // setChecked calls also reach handleSwitchStateChanged.
        view = Utils.findRequiredView(source, R.id.switch_quick_clean, "field 'switchQuickClean' and method 'handleSwitchStateChanged'");
        target.switchQuickClean = Utils.castView(view, R.id.switch_quick_clean, "field 'switchQuickClean'", Switch.class);
        quickCleanSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The VdsAgent hook runs first; the fragment handler then receives only the new
                // checked state, not the button.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                target.handleSwitchStateChanged(isChecked);
            }
        });
        // These two views are bound as fields without listeners, so unbind only nulls them.
        target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainerView'", ViewGroup.class);
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
        // Bound only for its click; the fragment keeps no field for this row.
        contactView = Utils.findRequiredView(source, R.id.contact_us, "method 'sendMail'");
        contactView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.sendMail();
            }
        });
        memorySpaceAnalyzeView = Utils.findRequiredView(source, R.id.layout_memory_analyze, "method 'onAppMemorySpaceAnalyzeClick'");
        memorySpaceAnalyzeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onAppMemorySpaceAnalyzeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.layoutQuickClean = null;
        target.layoutUserContract = null;
        target.layoutPrivatePolicy = null;
        target.layoutAbout = null;
        target.switchQuickClean = null;
        target.mAdContainerView = null;
        target.ivRedDot = null;

        backView.setOnClickListener(null);
        backView = null;
        quickCleanView.setOnClickListener(null);
        quickCleanView = null;
        userContractView.setOnClickListener(null);
        userContractView = null;
        privatePolicyView.setOnClickListener(null);
        privatePolicyView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        ((CompoundButton) quickCleanSwitchView).setOnCheckedChangeListener(null);
        quickCleanSwitchView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        memorySpaceAnalyzeView.setOnClickListener(null);
        memorySpaceAnalyzeView = null;
    }
}
