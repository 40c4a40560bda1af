/*
 * A quick adapter that fills ranked recommendation rows from ItemInfo. Each row shows a title,
 * content, a numbered position label, a score and a rank badge.
 */
package com.ui.garbage;

import android.support.annotation.NonNull;

import com.daltarel.clean.R;
import com.ui.model.ItemInfo;
import com.ui.quickadapter.BaseQuickAdapter;
import com.ui.quickadapter.BaseViewHolder;

/**
 * 扫描项头布局适配器
 */

public class GarbageHeaderAdapter extends BaseQuickAdapter<ItemInfo, BaseViewHolder> {

    public GarbageHeaderAdapter() {
        super(R.layout.item_recommend_function);
    }

    @Override public void convert(@NonNull BaseViewHolder helper, ItemInfo item) {
        helper.setText(R.id.txt_title, item.title);
        helper.setText(R.id.txt_subtitle, item.content);
        // The position is turned into a string and placed into the recommend_position_format
        // resource.
        helper.setText(R.id.txt_num, String.format(context.getResources()
                .getString(R.string.recommend_position_format), item.position + ""));
        helper.setText(R.id.txt_score, String.valueOf(item.number));
        // Positions below 5 get the top rank background and 5 or more get the normal one. For
        // example, position 4 gets bg_rank_top and position 5 gets bg_rank_normal.
        helper.getView(R.id.iv_rank)
                .setBackgroundResource(item.position >= 5 ? R.drawable.bg_rank_normal
                        : R.drawable.bg_rank_top);
        // The remarks field is used as a drawable resource id, and that image is drawn over the
        // rank background.
        helper.setImageResource(R.id.iv_rank, item.remarks);

    }
}
