/*
 * Binds a PermissionGuideActivity to its views. iv_close and view_help each get a listener that
 * forwards to onViewClicked. rl_guide_content, status_bar_view and lottie_sz go into fields.
 * unbind nulls all five fields and then detaches both listeners, throwing if it is called twice.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.UiThread;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
    public PermissionGuideActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are nulled.
     */
    public android.view.View ivCloseView;
    public android.view.View viewHelpView;

    @UiThread
    public PermissionGuideActivity_ViewBinding(PermissionGuideActivity target, android.view.View source) {
        this.target = target;

        android.view.View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
        ivCloseView = view;
        // Captures the parameter target, so it keeps the activity reachable until unbind removes
        // it.
        ivCloseView.setOnClickListener(new com.ui.click.SafeClickListener() {
            @Override
            public void onSafeClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGuideContent = Utils.findRequiredViewAsType(source, R.id.rl_guide_content, "field 'rlGuideContent'", android.widget.RelativeLayout.class);
        // Bound without a cast because the field is a plain View. findRequiredView throws if the
        // id is missing, so once binding succeeds the null check in adjustStatusBar passes.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.view_help, "field 'viewHelp' and method 'onViewClicked'");
        // No cast is needed; viewHelp is stored as a plain View and serves only as a tap target.
        target.viewHelp = view;
        viewHelpView = view;
        viewHelpView.setOnClickListener(new com.ui.click.SafeClickListener() {
            @Override
            public void onSafeClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        // ButterKnife.bind(this) in onCreate builds this binding, which is why lottieSz is set
        // before onCreate configures the animation.
        target.lottieSz = Utils.findRequiredViewAsType(source, R.id.lottie_sz, "field 'lottieSz'", com.airbnb.lottie.LottieAnimationView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        PermissionGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.ivClose = null;
        target.rlGuideContent = null;
        target.statusBarView = null;
        target.viewHelp = null;
        target.lottieSz = null;

        // Removing the listeners releases the activity reference that each anonymous listener
        // holds.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        viewHelpView.setOnClickListener(null);
        viewHelpView = null;
    }
}
