/*
 * Wires six views of the promission layout to GetMorePromissionFragment.onViewClicked and passes
 * along the clicked view so that method can dispatch on its id. No view is stored into the
 * fragment; the binding holds each clickable view itself, and that is the only reference unbind
 * has for detaching the listeners. Construction fails if any of the six ids is absent from the
 * source view, and unbind may be called only once.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class GetMorePromissionFragment_ViewBinding implements Unbinder {
    public GetMorePromissionFragment target;

    public View imgClose2View;

    public View linearMoreView;

    public View turnDownTemperatureView;

    public View phoneAccelerateView;

    public View phoneSoftwareView;

    public View promissionOpenView;

    @UiThread
    public GetMorePromissionFragment_ViewBinding(final GetMorePromissionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView without a type returns a plain View, and no cast is needed since only a
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.img_close2, "method 'onViewClicked'");
        imgClose2View = view;
        // Every listener captures the final target parameter, so the fragment stays referenced by
        // these views until unbind clears the listeners.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.linear_more, "method 'onViewClicked'");
        linearMoreView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.turn_down_temperature, "method 'onViewClicked'");
        turnDownTemperatureView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.phone_accelerate, "method 'onViewClicked'");
        phoneAccelerateView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.phone_software, "method 'onViewClicked'");
        phoneSoftwareView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.promission_open, "method 'onViewClicked'");
        promissionOpenView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Here target is nulled directly without a local copy, which is enough because there are
        // no fragment fields to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching releases the captured fragment; a second unbind throws above instead of
        // reaching these already-null fields.
        imgClose2View.setOnClickListener(null);
        imgClose2View = null;

        linearMoreView.setOnClickListener(null);
        linearMoreView = null;

        turnDownTemperatureView.setOnClickListener(null);
        turnDownTemperatureView = null;

        phoneAccelerateView.setOnClickListener(null);
        phoneAccelerateView = null;

        phoneSoftwareView.setOnClickListener(null);
        phoneSoftwareView = null;

        promissionOpenView.setOnClickListener(null);
        promissionOpenView = null;
    }
}
