/*
 * Row holder with three public view fields that its constructor leaves null; the matching binding
 * class fills them from the row view.
 */
package com.daltarel.clean.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainFunctionAdapter$FunctionViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivFunctionIcon;
    public TextView  tvFunctionName;
    public TextView  tvFunctionDesc;

    protected MainFunctionAdapter$FunctionViewHolder(View itemView) {
        super(itemView);
    }
}
