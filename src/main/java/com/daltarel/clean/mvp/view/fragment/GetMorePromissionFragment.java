/*
 * Offers shortcut actions whose only logic is the click dispatch in onViewClicked: close the
 * screen, open permission settings and then close, swap in the acceleration or cooling fragment
 * through the host activity, or start the app manager activity. The setup hooks are empty and no
 * presenters are registered; the companion binding class wires the six clickable views to
 * onViewClicked.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.mvp.view.activity.AppManagerActivity;
import com.ui.cleaner.PermissionUtils;
import com.ui.presenter.BasePresenter;
import com.ui.mvp.PresenterOwner;

import java.util.List;

/**
 * 开启权限后所有功能
 */
public class GetMorePromissionFragment extends BaseMvpFragment implements PresenterOwner {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_promission_all;
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void loadData() {

    }
    /**
     * Does nothing when the host is not a BaseMvpActivity, including when getActivity() returns
     * null because the fragment is detached.
     */
    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this, fragment);
        }
    }

    /**
     * Dispatches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        // Ids that are not listed fall through with no effect; promission_open and linear_more
        // share one branch.
        switch (view.getId()){
            case R.id.img_close2:
                handleBack();
                break;
            case R.id.promission_open:
            case R.id.linear_more:
                // Permission settings are opened first, then handleBack runs in the same click.
                PermissionUtils.openPermissionSettings(getContext());
                handleBack();
                break;
            case R.id.phone_accelerate:
                showFragment(PhoneAccelerationFragment.newInstance());
                break;
            case R.id.turn_down_temperature:
                showFragment(PhoneCoolingFragment.newInstance());
                break;
            case R.id.phone_software:
                startActivity(new Intent(getActivity(), AppManagerActivity.class));
                break;
        }


    }
}
