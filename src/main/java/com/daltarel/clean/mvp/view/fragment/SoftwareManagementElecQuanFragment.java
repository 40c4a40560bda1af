/*
 * Shows UninstallPresenter's system list in a vertical RecyclerView and forwards each row's check
 * toggle to the presenter as select or deselect. loadData does nothing, so the list is filled only
 * by refreshList. refreshList runs after each change to visible and on each UpdateSoftListEvent.
 * softList is the same instance the adapter holds, so refreshes clear and refill it in place. The
 * layout and adapter class are the ones SoftwareManagementDateFragment also uses.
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
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SoftwareManagementElecQuanFragment extends BaseMvpFragment implements Refreshable {

    public RecyclerView softwareManageRecycler;

    public List<SoftInfo> softList = new ArrayList<>();

    public UninstallPresenter mPresenter;

    public SoftwareManagementDateAdapter adapter;

    public static SoftwareManagementElecQuanFragment newInstance() {
        SoftwareManagementElecQuanFragment fragment = new SoftwareManagementElecQuanFragment();
        return fragment;
    }


    /**
     * Runs on the main thread whether or not the page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateSoftListEvent event) {
        refreshList();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike SoftwareManagementDateFragment, there is no first-visit skip. Each time the page
        // becomes visible, CloseLoadingEvent(true) is posted and refreshList is scheduled through
        // ThreadPool.runUITask with a delay argument of 200. Hiding the page does nothing.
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
        // Refills the list in place, as the adapter holds this instance; a null system list leaves
        // zero rows.
        softList.clear();
        List<SoftInfo> list = mPresenter.getSystemList();
        if (list != null) {
            softList.addAll(list);
        }
        // Without an adapter yet, the list is filled silently, and the adapter built in initViews
        // picks up the same instance.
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

        // Hands over softList itself, which refreshList later clears and refills.
        adapter = new SoftwareManagementDateAdapter(getActivity(), softList);

        softwareManageRecycler.setAdapter(adapter);

    }

    @Override
    public void initListeners(View view) {
        // Relies on the adapter from initViews, so this must run after it.
        adapter.setItemCheckedListener(new SoftwareManagementDateAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View view, int position, boolean isChecked) {

                // Ignores positions at or beyond the current size, for example position 3 when the
                // list holds 3 entries.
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
