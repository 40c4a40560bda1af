/*
 * Shows a vertical list of SoftInfo entries read from UninstallPresenter's cache list, and
 * forwards each row's check toggle to the presenter as select or deselect. softList is the one
 * list instance handed to the adapter, so refreshList empties and refills it in place before
 * notifying. Loading starts through loadData. A refresh follows each time the page becomes
 * visible, except the first, and each UpdateSoftListEvent. AppRefreshEvent reloads through the
 * presenter only while the page is visible.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.event.AppRefreshEvent;
import com.daltarel.clean.bean.event.CloseLoadingEvent;
import com.daltarel.clean.bean.event.UpdateSoftListEvent;
import com.daltarel.clean.bean.softwaremanagement.SoftInfo;
import com.daltarel.clean.mvp.view.adapter.SoftwareManagementDateAdapter;
import com.ui.clean2.UninstallPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.Refreshable;
import com.ui.log.Logger;
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SoftwareManagementDateFragment extends BaseMvpFragment implements Refreshable {

    public RecyclerView softwareManageRecycler;

    public List<SoftInfo> softList = new ArrayList<>();

    public UninstallPresenter mPresenter;

    public SoftwareManagementDateAdapter adapter;

    /**
     * Holds the last value passed to setUserVisibleHint and gates AppRefreshEvent reloads.
     */
    public boolean isVisibleToUser;

    /**
     * Starts true, so the first time the page becomes visible only this flag is cleared and no
     * delayed refresh is scheduled.
     */
    public boolean firstVisit = true;



    public static SoftwareManagementDateFragment newInstance() {
        SoftwareManagementDateFragment fragment = new SoftwareManagementDateFragment();

        return fragment;
    }



    /**
     * Runs on the main thread. An event that arrives while the page is hidden triggers nothing,
     * and no reload is remembered for later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppRefreshEvent event) {
        if (isVisibleToUser)
            mPresenter.loadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {

            // the list is refreshed on every visit except the first one
            if (!firstVisit) {
                // Posts CloseLoadingEvent(true) now; the later refreshList posts
                // CloseLoadingEvent(false) once it can notify the adapter.
                EventBus.getDefault().post(new CloseLoadingEvent(true));
                // The refresh is scheduled through ThreadPool.runUITask with a delay argument of
                // 200 instead of running inline.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        refreshList();
                    }
                }, 200);
            }
            firstVisit = false;
        }
    }

    @Override
    public void loadData() {
        mPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_software_management;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSoftListEvent event) {
        refreshList();
    }


    @Override
    public void refreshList() {
        // Clearing and refilling the same list keeps the adapter's reference valid. A null cache
        // list leaves it empty, so the adapter then shows zero rows.
        softList.clear();

        List<SoftInfo> list = mPresenter.getCacheList();

        Logger.error("updateList","111");

        if (list != null) {

            softList.addAll(list);

        }

        // Before initViews has built the adapter, the list is still filled, but no event is posted
        // and nothing is notified; the adapter created later wraps this same list.
        if (adapter != null) {

            EventBus.getDefault().post(new CloseLoadingEvent(false));
            // notifying while the RecyclerView computes its layout is not allowed, so defer it
            if (softwareManageRecycler.isComputingLayout()) {
                softwareManageRecycler.post(new Runnable() {
                    @Override
                    public void run() {

                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                adapter.notifyDataSetChanged();

            }
        }

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        mPresenter = new UninstallPresenter(getActivity());
        presenters.add(mPresenter);
    }

    @Override
    public void initViews(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        softwareManageRecycler.setLayoutManager(manager);

        // The adapter receives softList itself, which refreshList mutates later.
        adapter = new SoftwareManagementDateAdapter(getActivity(), softList);

        softwareManageRecycler.setAdapter(adapter);

    }

    @Override
    public void initListeners(View view) {
        // Must run after initViews, because the adapter is created there.
        adapter.setItemCheckedListener(new SoftwareManagementDateAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int position, boolean isChecked) {

                // Drops callbacks whose position is no longer in the list, for example a toggle at
                // position 4 after a refresh shrank the list to 3 entries.
                if (position < softList.size()) {

                    SoftInfo model = softList.get(position);

                    if (isChecked) {

                        mPresenter.select(model);

                    } else {

                        mPresenter.deselect(model);
                    }
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionHelper.with(this).statusBarDarkFont(true, 0.2F).init();
    }
}
