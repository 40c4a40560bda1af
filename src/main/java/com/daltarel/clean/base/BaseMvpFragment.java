package com.daltarel.clean.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ui.cache.AppPrefs;
import com.ui.cleaner.ToastUtils;
import com.ui.mvp.PresenterOwner;
import com.ui.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's pages. Order: inflate getLayoutId(), bind the views, addPresenters() and
 * attach this page to them, initImmersionBar(), initViews(), initListeners(), loadData(); then
 * register on the event bus when the class subscribes to events.
 */
public abstract class BaseMvpFragment extends Fragment implements PresenterOwner {

    public Unbinder unbinder;
    public View contentView;
    public final List<BasePresenter> presenters = new ArrayList<>();
    /**
     * Null until checkClassOnce() is first called.
     */
    private Boolean firstShown;

    public abstract int getLayoutId();

    public abstract void addPresenters(List<BasePresenter> presenters);

    public abstract void initViews(View root);

    public abstract void initListeners(View root);

    public abstract void loadData();

    /**
     * Status-bar set-up of the page.
     */
    public void initImmersionBar() {
    }

    /**
     * Asked before the host's default back handling; true consumes the back press.
     */
    public boolean isBackIntercepted() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        // Presenters are not attached yet; that happens later, in onViewCreated.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again on the same instance each time the view is recreated, for
        // example when returning from the back stack. Clearing first keeps each presenter in the
        // list once.
        presenters.clear();
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initImmersionBar();
        initViews(view);
        initListeners(view);
        loadData();
        // EventBus throws when an object registers twice, so the registration is checked first.
        if (hasSubscribers(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Also unregisters from the bus, so a page whose view is destroyed gets no events until
        // its view is created again.
        release(this, presenters, unbinder);
        // Nulled so the field no longer holds the binding of the destroyed view.
        unbinder = null;
        super.onDestroyView();
    }

    /**
     * Leaves this page: back to the page below it, or closes the host when it is the last one.
     */
    public void handleBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A count above 0 means a page was stacked with switchFragment(); otherwise this is the
        // first page and the host closes.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /**
     * Closes every page stacked over the home page.
     */
    public void popToRoot() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Like popBackStack(), the
            // pop is not immediate.
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * True only while this page class is shown for the first time ever; the same answer for every
     * call on one instance.
     */
    public boolean checkClassOnce() {
        if (firstShown == null) {
            firstShown = AppPrefs.consumeFirstFlag(getClass().getName());
        }
        return firstShown;
    }

    /**
     * Undoes the set-up of a page or activity: leaves the bus, detaches the presenters, unbinds.
     */
    static void release(Object owner, List<BasePresenter> presenters, Unbinder unbinder) {
        // Owners without @Subscribe methods never registered, so registration is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(owner)) {
            EventBus.getDefault().unregister(owner);
        }
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    static boolean hasSubscribers(Object target) {
        // getMethods() sees only public methods, inherited ones included.
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
