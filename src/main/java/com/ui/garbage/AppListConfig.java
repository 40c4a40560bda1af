package com.ui.garbage;

import android.view.View;

import com.ui.adapter.HolderFactory;
import com.ui.adapter.ItemViewHolder;

public class AppListConfig extends HolderFactory {


    @Override
    public ItemViewHolder createHolder(View view, int type) {
        // Type 0 builds a GarbageFileHolder and type 1 a FileHolder. Other types get null.
        switch (type) {
            case 0: {
                return new GarbageFileHolder(view);
            }
            case 1: {
                return new FileHolder(view);
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public int getSpanCountAt(int type) {
        // Returns a fixed value per type, and 0 for other types.
        switch (type) {
            case 0:
                return 2131493007;
            case 1:
                return 2131493008;
        }
        return 0;
    }

}
