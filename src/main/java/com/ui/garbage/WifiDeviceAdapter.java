/*
 * A quick adapter that shows each WifiDeviceInfo's ip as the whole row. The layout passed to the
 * constructor must have a TextView as its root view.
 */
package com.ui.garbage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.daltarel.clean.bean.WifiDeviceInfo;
import com.ui.quickadapter.BaseQuickAdapter;
import com.ui.quickadapter.BaseViewHolder;

import java.util.List;

public class WifiDeviceAdapter extends BaseQuickAdapter<WifiDeviceInfo, BaseViewHolder> {

    public WifiDeviceAdapter(int layoutResId, @Nullable List<WifiDeviceInfo> data) {

        super(layoutResId, data);
    }

    /**
     * Throws ClassCastException if the row's root view is not a TextView.
     */
    @Override public void convert(@NonNull BaseViewHolder helper, WifiDeviceInfo item) {
        ((TextView) helper.itemView).setText(item.ip);
    }
}
