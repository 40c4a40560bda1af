/*
 * A dialog that asks the user to accept the user agreement and privacy policy and cannot be
 * dismissed by tapping outside it. The Agree button acts only when the checkbox is ticked: it
 * saves the agreement, posts AgreementResultEvent(true) and closes the dialog, while Disagree
 * shows a toast and posts AgreementResultEvent(false) but leaves the dialog open. The back key
 * finishes the host activity. Stats reports are sent only when trackingEnabled is true, and each
 * carries "firstin" or "UnFirstin" depending on the result of checkClassOnce or checkResourceOnce.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.MyApplication;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseDialogFragment;
import com.daltarel.clean.mvp.view.activity.SecurityPrivacyActivity;
import com.daltarel.clean.mvp.view.activity.UserPrivacyActivity;
import com.ui.stats.StatsReporter;
import com.ui.event.AgreementResultEvent;
import com.ui.cache.AppPrefs;
import org.greenrobot.eventbus.EventBus;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {
	public TextView tvUserAgreement;
	public TextView tvPrivacy;
	public TextView tvDisAgreement;
	public TextView tvAgreement;
	public CheckBox mCbCheck;
	/**
	 * Mirrors the checkbox state; it starts as false, so Agree does nothing until the box is
	 * ticked.
	 */
	public boolean agreed;
	/**
	 * Stays false when there is no activity or the application is not a MyApplication, which turns
	 * off every report in this class.
	 */
	public boolean trackingEnabled;

	@Override
	public int getLayoutId() {
		return R.layout.dialog_user_agreement_privacy;
	}

	@Override
	public void loadData() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		final Activity activity = getActivity();
		if (activity != null) {
			final Application application = activity.getApplication();
			if (application instanceof MyApplication) {
				trackingEnabled = ((MyApplication) application).getMainInitDone();
			}
		}

		if (trackingEnabled) {
			StatsReporter.report("UAPPShow", new String[]{"ifFirst", checkClassOnce() ? "firstin" : "UnFirstin"});
		}
		//设置不可点击外部取消
		getDialog().setCanceledOnTouchOutside(false);
		// With cancel disabled, the back key does not close the dialog; the key listener installed
		// in onResume handles it instead.
		getDialog().setCancelable(false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Installed again on each resume. Back finishes the whole activity and consumes the event;
		// every other key returns false so the dialog handles it as usual.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				if (keyCode == KeyEvent.KEYCODE_BACK) {
					getActivity().finish();
					return true;
				} else {
					return false;
				}
			}
		});
	}

	@Override
	public void initListeners(View root) {
		mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				// Each toggle restyles Agree: white text on the agreed background when checked,
				// light grey text on the plain background when unchecked.
				agreed = isChecked;
				tvAgreement.setTextColor(Color.parseColor(isChecked ? "#FFFFFF" : "#c1c1c1"));
				tvAgreement.setBackground(getActivity().getResources().getDrawable(isChecked ? com.daltarel.clean.R.drawable.bg_gradient_btn_agreed : com.daltarel.clean.R.drawable.bg_gradient_btn_agree));
			}
		});
	}

	@Override
	public void initViews(View root) {
	}

	/**
	 * Called by the binding class for clicks on the four text views and dispatched on the view id;
	 * any other id matches no case and does nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvUserAgreement:
				UserPrivacyActivity.startActivity(getActivity());
				if (trackingEnabled) {
					StatsReporter.report("UAPPUserAgreement", new String[]{"ifFirst", checkResourceOnce(R.id.tvUserAgreement) ? "firstin" : "UnFirstin"});
				}
				break;
			case R.id.tvPrivacy:
				SecurityPrivacyActivity.startActivity(getActivity());
				if (trackingEnabled) {
					StatsReporter.report("UAPPPrivacyPolicy", new String[]{"ifFirst", checkResourceOnce(R.id.tvPrivacy) ? "firstin" : "UnFirstin"});
				}
				break;
			// Refusing does not dismiss the dialog, so the user can still tick the box and agree
			// later.
			case R.id.tvDisAgreement: {
				final Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.privacy_tip), Toast.LENGTH_SHORT);
				toast.show();
				VdsAgent.showToast(toast);

				EventBus.getDefault().post(new AgreementResultEvent(false));
				if (trackingEnabled) {
					StatsReporter.report("UAPPDisagree", new String[]{"ifFirst", checkResourceOnce(R.id.tvDisAgreement) ? "firstin" : "UnFirstin"});
				}
			}
				break;
			case R.id.tvAgreement: {
				// Without the tick only a reminder toast appears, and nothing is saved or posted.
				if (agreed) {
					AppPrefs.setPrivacyAgreement("Agree");
					EventBus.getDefault().post(new AgreementResultEvent(true));
					if (trackingEnabled) {
						StatsReporter.report("UAPPConfirm", new String[]{"ifFirst", checkResourceOnce(R.id.tvAgreement) ? "firstin" : "UnFirstin"});
					}
					// The state-loss variant avoids the exception plain dismiss throws after the
					// fragment's state has been saved.
					dismissAllowingStateLoss();
				} else {
					final Toast toast = Toast.makeText(getContext(), "请确认已阅读《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
					toast.show();
					VdsAgent.showToast(toast);
				}
			}
			break;
		}
	}
}
