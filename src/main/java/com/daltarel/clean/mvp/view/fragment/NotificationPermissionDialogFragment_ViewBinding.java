/*
 * Binds a NotificationPermissionDialogFragment to its layout. It puts four views into the
 * fragment's fields and attaches click listeners to the cancel and positive buttons. Each listener
 * passes the tapped view to onViewClicked, which picks the action by its id. The two clickable
 * views are also kept here, so unbind can detach their listeners after nulling the fragment's
 * fields. Calling unbind twice throws.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class NotificationPermissionDialogFragment_ViewBinding implements Unbinder {
    public NotificationPermissionDialogFragment target;

    /**
     * Copies of the clickable views kept apart from the fragment's fields, because unbind nulls
     * those fields but still needs the views to remove their listeners.
     */
    public View tvCancelView;
    public View tvPositiveView;

    @UiThread
    public NotificationPermissionDialogFragment_ViewBinding(NotificationPermissionDialogFragment target, View source) {
        this.target = target;

        View view;
        // The one looked-up View is used twice: cast into the typed field, and kept in
        // tvCancelView for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The anonymous listener captures the constructor parameter target, not the field. It
        // therefore keeps a reference to the fragment even after unbind nulls the field, until the
        // listener is detached.
        tvCancelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
        target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        tvPositiveView = view;
        tvPositiveView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationPermissionDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;
        target.tvTitle = null;

        // Detaching the listeners drops the fragment reference that each anonymous listener
        // captured.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
    }
}
