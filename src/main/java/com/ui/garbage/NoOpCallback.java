/*
 * Maps the two row types of the junk tree to holders and layouts. Type 0 gets a GarbageItemHolder
 * on item_junk_group and type 1 gets a SizeHolder on item_junk_child.
 */
package com.ui.garbage;

import android.view.View;

import com.daltarel.clean.R;
import com.ui.adapter.HolderFactory;
import com.ui.adapter.ItemViewHolder;

public class NoOpCallback extends HolderFactory {

    @Override
    public ItemViewHolder createHolder(View view, int type) {
        switch (type) {
            case 0: {
                return new GarbageItemHolder(view);
            }
            case 1: {
                return new SizeHolder(view);
            }
            default:
                break;
        }
        // Types other than 0 and 1 get null here and layout id 0 below.
        return null;

    }

    @Override public int getLayoutId(int type) {
        switch (type) {
            case 0:
                return R.layout.item_junk_group;
            case 1:
                return R.layout.item_junk_child;
        }
        return 0;
    }


}
