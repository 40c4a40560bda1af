/*
 * Shows UninstallPresenter's system list in a vertical RecyclerView and forwards each row's check
 * toggle to the presenter as select or deselect, in the same way as
 * SoftwareManagementElecQuanFragment. loadData is empty, so rows appear only through refreshList.
 * refreshList runs each time the page becomes visible and on each UpdateSoftListEvent. softList is
 * the instance the adapter holds, so it is cleared and refilled in place rather than replaced.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpFragment;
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

public class SoftwareManagementFrequencyFragment extends BaseMvpFragment implements Refreshable {

    public RecyclerView softwareManageRecycler;

    public List<SoftInfo> softList = new ArrayList<>();

    public UninstallPresenter mPresenter;

    public SoftwareManagementDateAdapter adapter;

    public static SoftwareManagementFrequencyFragment newInstance() {
        SoftwareManagementFrequencyFragment fragment = new SoftwareManagementFrequencyFragment();
        return fragment;
    }

    /**
     * Runs on the main thread and refreshes even while the page is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSoftListEvent event) {
        refreshList();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, CloseLoadingEvent(true) is posted and refreshList is
        // scheduled through ThreadPool.runUITask with a delay argument of 200; hiding the page
        // does nothing.
        if (isVisibleToUser) {
            EventBus.getDefault().post(new CloseLoadingEvent(true));
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    refreshList();
                }
            }, 200);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_software_management;
    }

    @Override
    public void loadData() {
    }


    @Override
    public void refreshList() {
        // The clear-then-refill keeps the adapter's reference valid; a null system list leaves
        // zero rows.
        softList.clear();
        List<SoftInfo> list = mPresenter.getSystemList();
        if (list != null) {
            softList.addAll(list);
        }
        // Before initViews runs, the list is filled but no event is posted and nothing is
        // notified; the adapter created later wraps this same list.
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
        Logger.error("yyyysss:","initView");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        softwareManageRecycler.setLayoutManager(manager);
        // Passes softList itself, so later refreshes reach the adapter without a new adapter.
        adapter = new SoftwareManagementDateAdapter(getActivity(), softList);
        softwareManageRecycler.setAdapter(adapter);
    }

    @Override
    public void initListeners(View view) {
        // Depends on the adapter created in initViews, so this must run after it.
        adapter.setItemCheckedListener(new SoftwareManagementDateAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int position, boolean isChecked) {
                // Skips callbacks for positions past the end, for example position 5 after the
                // list shrank to 2 entries.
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

    @Override
    public void onDestroyView() {
        Logger.error("yyyysss:","onDestroyView");
        super.onDestroyView();
    }
}
