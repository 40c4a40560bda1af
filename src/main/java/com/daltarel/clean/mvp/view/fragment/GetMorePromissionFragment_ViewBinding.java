package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ui.click.SafeClickListener;
import com.ui.click.ViewFinder;

/**
 * Attaches click listeners only. No fragment fields are assigned, so the views are reachable
 * afterwards only through the fields below.
 */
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
        // unbind checks this field for null to reject a second call.
        this.target = target;

        View view;
        // Each lookup here binds a method only, so the view is kept just so its listener can be
        // removed later.
        view = ViewFinder.findRequiredView(source, 2131296499, "method 'onViewClicked'");
        imgClose2View = view;
        // All six listeners call the same onViewClicked with the clicked view, and the fragment
        // tells them apart by id. Each listener holds the fragment until unbind detaches it.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296621, "method 'onViewClicked'");
        linearMoreView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296900, "method 'onViewClicked'");
        turnDownTemperatureView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296709, "method 'onViewClicked'");
        phoneAccelerateView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296711, "method 'onViewClicked'");
        phoneSoftwareView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296725, "method 'onViewClicked'");
        promissionOpenView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override this must call super. A second call throws, because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // No fragment fields are cleared here because none were set; only the six listeners are
        // detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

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
