package com.daltarel.clean.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.daltarel.clean.R;
import com.money.common.app.BaseActivity;
import com.ui.mvp.PresenterOwner;
import com.ui.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities: sets the layout, binds the views, attaches the presenters and
 * registers on the event bus when the class subscribes to events. Function pages are fragments
 * that switchFragment() stacks over the layout's R.id.fl_container.
 */
public abstract class BaseMvpActivity extends BaseActivity implements PresenterOwner {

    /**
     * Set only by switchFragment(); a back press that pops a page does not update it.
     */
    public BaseMvpFragment currentFragment;
    public Unbinder unbinder;
    public final List<BasePresenter> presenters = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void addPresenters(List<BasePresenter> presenterList);

    public abstract void initView();

    public void initImmersionBar() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView(), since the views to bind exist only after it.
        unbinder = ButterKnife.bind(this);
        // Presenters are added and attached before initView(), so initView() can already use them.
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        // EventBus.register throws for a class with no @Subscribe method, so only subscribing
        // classes register.
        if (BaseMvpFragment.hasSubscribers(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
    }

    /**
     * Hides the page the user leaves and adds the next one on top of it, so that back returns.
     */
    public void switchFragment(Fragment from, BaseMvpFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // addToBackStack makes back undo both the add and the hide. commitAllowingStateLoss lets
        // the switch happen even after the state is saved, but the switch is then lost on restore.
        transaction.add(R.id.fl_container, to).addToBackStack(null).commitAllowingStateLoss();
        currentFragment = to;
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Only the page currently in R.id.fl_container is asked; hidden pages below it are not.
        if (top instanceof BaseMvpFragment && ((BaseMvpFragment) top).isBackIntercepted()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Runs before super so the presenters are detached while the activity still exists.
        BaseMvpFragment.release(this, presenters, unbinder);
        super.onDestroy();
    }
}
