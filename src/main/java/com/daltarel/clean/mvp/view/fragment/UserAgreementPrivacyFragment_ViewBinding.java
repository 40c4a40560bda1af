/*
 * Looks up the four text views and the checkbox in the dialog layout, assigns them to the
 * fragment's fields and routes clicks on the four text views to onViewClicked. The constructor
 * throws if any of the five ids is missing or has the wrong view type. It keeps its own references
 * to the clickable views so unbind can remove their listeners after the fragment's fields are
 * cleared. The checkbox gets no listener here; the fragment sets it in initListeners.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
	public UserAgreementPrivacyFragment target;

	public View userAgreementView;

	public View privacyView;

	public View disAgreementView;

	public View agreementView;

	@UiThread
	public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target, View source) {
		this.target = target;

		View view;
		// Finding and casting in two steps keeps the plain View reference, which is stored below
		// for unbind.
		view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
		target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
		userAgreementView = view;
		// Each listener forwards the clicked view itself, so onViewClicked can tell the four
		// buttons apart by id.
		view.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onViewClicked'");
		target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
		privacyView = view;
		view.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvDisAgreement, "field 'tvDisAgreement' and method 'onViewClicked'");
		target.tvDisAgreement = Utils.castView(view, R.id.tvDisAgreement, "field 'tvDisAgreement'", TextView.class);
		disAgreementView = view;
		view.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View view) {
				target.onViewClicked(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
		target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
		agreementView = view;
		view.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSafeClick(View view) {
				target.onViewClicked(view);
			}
		});
		// Field assignment only; checkbox changes are handled by the listener the fragment sets in
		// initListeners.
		target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.mCbCheck, "field 'mCbCheck'", CheckBox.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserAgreementPrivacyFragment target = this.target;
		// Clearing target below makes unbind single-use: a second call finds null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvUserAgreement = null;
		target.tvPrivacy = null;
		target.tvDisAgreement = null;
		target.tvAgreement = null;
		target.mCbCheck = null;

		// The anonymous listeners capture target, so removing them lets the fragment be freed even
		// if these views stay alive.
		userAgreementView.setOnClickListener(null);
		userAgreementView = null;
		privacyView.setOnClickListener(null);
		privacyView = null;
		disAgreementView.setOnClickListener(null);
		disAgreementView = null;
		agreementView.setOnClickListener(null);
		agreementView = null;
	}
}
