package com.ui.clean2;

import android.content.Context;

import com.daltarel.clean.bean.event.UnInstallButtonStateEvent;
import com.daltarel.clean.bean.event.UpdateSoftListEvent;
import com.daltarel.clean.bean.softwaremanagement.SoftInfo;
import com.ui.clean.SoftwareManager;
import com.ui.listener.Refreshable;
import com.ui.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The app manager's lists and selection. The activity and each of its pages make their own
 * presenter, so all of them work on the one SoftwareManager.
 */
public class UninstallPresenter extends BasePresenter<Refreshable> {

    public UninstallPresenter(Context context) {
        super(context);
    }

    private SoftwareManager manager() {
        // Uses the application context because the one manager is shared and outlives any single
        // page.
        return SoftwareManager.getInstance(context.getApplicationContext());
    }

    /**
     * Reloads the installed apps on a worker thread, then posts UpdateSoftListEvent so every page
     * refreshes its list.
     */
    public void loadData() {
        manager().loadUsageStats(new SoftwareManager.LoadCallback() {
            @Override
            public void onLoadComplete() {
                // Posted from the loading thread; subscribers that touch views need a main-thread
                // mode.
                EventBus.getDefault().post(new UpdateSoftListEvent());
            }
        });
    }

    /**
     * Newest install first.
     */
    public List<SoftInfo> getCacheList() {
        return manager().getAppsSortedByInstallDate();
    }

    /**
     * Most recently used first.
     */
    public List<SoftInfo> getSystemList() {
        return manager().getAppsSortedByLastUsed();
    }

    /**
     * Largest first.
     */
    public List<SoftInfo> getOtherList() {
        return manager().getAppsSortedBySize();
    }

    public void select(SoftInfo app) {
        manager().selectApp(app);
        // Every selection change posts the button state, so all pages show the same enabled state.
        postButtonState();
    }

    public void deselect(SoftInfo app) {
        manager().deselectApp(app);
        postButtonState();
    }

    public List<SoftInfo> getSelected() {
        return manager().getSelectedList();
    }

    /**
     * Unlike select and deselect, this posts no button-state event.
     */
    public void clearAll() {
        manager().clearSelected();
    }

    /**
     * The uninstall button is enabled while any app is selected.
     */
    private void postButtonState() {
        EventBus.getDefault().post(new UnInstallButtonStateEvent(!manager().getSelectedList().isEmpty()));
    }
}
