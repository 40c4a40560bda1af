/*
 * Shows a vertical list of SoftInfo items taken from UninstallPresenter and sends each checkbox
 * toggle back to that presenter as a select or deselect call. softInfos is the one list shared
 * with the adapter: refreshList clears and refills it in place, then notifies the adapter. A
 * refresh runs 200 ms after the page becomes visible, after posting CloseLoadingEvent(true), and
 * again on every UpdateSoftListEvent, which is delivered on the main thread. refreshList uses
 * presenter without a null check, so addPresenters must have run first.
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
import com.ui.presenter.BasePresenter;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.Refreshable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ui.clean2.UninstallPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SoftwareManagementSizeFragment extends BaseMvpFragment implements Refreshable {
	public RecyclerView softwareManageRecycler;

	/**
	 * The adapter receives this same list object in initViews, so it is only ever changed in
	 * place; assigning a new list here would leave the adapter showing the old rows.
	 */
	public List<SoftInfo> softInfos = new ArrayList<>();
	public SoftwareManagementDateAdapter adapter;
	public UninstallPresenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_software_management_size;
	}

	public static SoftwareManagementSizeFragment newInstance() {
		return new SoftwareManagementSizeFragment();
	}

	@Override
	public void refreshList() {
		// Clearing first means a null result from getOtherList leaves an empty list instead of
		// stale rows.
		softInfos.clear();
		List<SoftInfo> appInfos = presenter.getOtherList();
		if (appInfos != null) {
			softInfos.addAll(appInfos);
		}
		// adapter exists only after initViews; before that the list is still filled, but no event
		// is posted and nothing is notified.
		if (adapter != null) {
			// Sends CloseLoadingEvent(false), the counterpart of the true event posted when the
			// page becomes visible.
			EventBus.getDefault().post(new CloseLoadingEvent(false));
			// RecyclerView rejects adapter notifications during a layout pass, so in that case the
			// notify is posted to run after the current pass ends.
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
	public void initImmersionBar() {
		super.initImmersionBar();
		ImmersionHelper.with(this)
				.statusBarDarkFont(true, 0.2f)
				.init();
	}

	@Override
	public void loadData() {
	}

	/**
	 * MAIN thread mode lets refreshList touch views even when the event is posted from a
	 * background thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(UpdateSoftListEvent event) {
		refreshList();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible triggers a refresh; being hidden does nothing beyond the
		// superclass call.
		if (isVisibleToUser) {
			EventBus.getDefault().post(new CloseLoadingEvent(true));
			ThreadPool.runUITask(new Runnable() {
				@Override
				public void run() {
					refreshList();
				}
			}, 200L);
		}
	}

	@Override
	public void initViews(View root) {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		softwareManageRecycler.setLayoutManager(manager);
		adapter = new SoftwareManagementDateAdapter(getActivity(), softInfos);
		softwareManageRecycler.setAdapter(adapter);
	}

	@Override
	public void initListeners(View root) {
		// Uses the adapter created in initViews, so initViews must run before this method.
		adapter.setItemCheckedListener(new SoftwareManagementDateAdapter.OnItemCheckedListener() {
			@Override
			public void onItemChecked(View group, int position, boolean check) {
				// Ignores stale positions, e.g. a callback for position 5 after a refresh shrank
				// the list to 3 items.
				if (position < softInfos.size()) {
					final SoftInfo softInfo = softInfos.get(position);

					if (check) {
						presenter.select(softInfo);
					} else {
						presenter.deselect(softInfo);
					}
				}
			}
		});
	}

	@Override
	public void addPresenters(List<BasePresenter> presenters) {
		// Created with the hosting activity and also registered in the shared presenter list;
		// refreshList and the check listener both use this instance.
		presenter = new UninstallPresenter(getActivity());
		presenters.add(presenter);
	}
}
