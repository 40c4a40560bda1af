// Stand-in for BaseViewHolder of BaseRecyclerViewAdapterHelper (BRVAH), which is not served here.
// Own code, written from this repo's callers.
package com.ui.quickadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder with lookups cached by view id and setters that return the holder.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** strResId is a string resource id, not a number to show. */
    public BaseViewHolder setText(int viewId, int strResId) {
        TextView view = getView(viewId);
        view.setText(strResId);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Shows the app's drawable of that name; a null or unknown name leaves the image as it is. */
    public BaseViewHolder setImageResource(int viewId, String drawableName) {
        int id = drawableName == null ? 0 : itemView.getResources().getIdentifier(drawableName,
                "drawable", itemView.getContext().getPackageName());
        if (id != 0) {
            setImageResource(viewId, id);
        }
        return this;
    }

    /** Invisible views keep their space. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
