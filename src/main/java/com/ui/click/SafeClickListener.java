/*
 * A click listener base that lets one click through and ignores the ones after it until a posted
 * reset runs on the clicked view's thread. The gate is one static flag shared by every instance,
 * so an accepted click on any view blocks clicks on all views until the reset.
 */
package com.ui.click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class SafeClickListener implements View.OnClickListener {
    /**
     * Cleared by each accepted click and set to true again only by resetRunnable.
     */
    public static boolean enabled = true;

    public static final Runnable resetRunnable =
            new Runnable() {
                @Override public void run() {
                    enabled = true;
                }
            };

    /**
     * 点击前拦截
     */
    @Override
    @Instrumented
    public final void onClick(View view) {
        // The analytics hook is called for every click, including clicks the flag then ignores.
        VdsAgent.onClick(this, view);
        if (enabled) {
            enabled = false;
            // The reset is queued before onSafeClick runs, so the flag reopens even if onSafeClick
            // throws.
            view.post(resetRunnable);
            onSafeClick(view);
        }
    }

    /**
     * 替代onClick
     */
    public abstract void onSafeClick(View view);
}
