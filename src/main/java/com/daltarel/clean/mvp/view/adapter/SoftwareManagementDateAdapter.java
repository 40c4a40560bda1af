/*
 * Shows a list of SoftInfo entries in a RecyclerView, one inflated item_software_management row
 * per entry, and reports check box taps to an optional listener. onCreateViewHolder inflates a row
 * and the holder binds its views. onBindViewHolder then copies the icon, name, first install time,
 * formatted size and selection state into that row. The listener must be set before rows are
 * bound, because only rows bound while it is non-null get a change handler.
 */
package com.daltarel.clean.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.bean.softwaremanagement.SoftInfo;
import com.ui.format.SizeFormatter;

import java.util.List;

public class SoftwareManagementDateAdapter extends RecyclerView.Adapter<SoftwareManagementDateAdapter.SoftwareManaDateViewHolder> {
    public Context             context;
    public List<SoftInfo>      softInfos;
    public OnItemCheckedListener itemCheckedListener;

    public SoftwareManagementDateAdapter(Context context, List<SoftInfo> softInfos) {
        this.context = context;
        this.softInfos = softInfos;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and onBindViewHolder is never
        // called.
        return softInfos == null ? 0 : softInfos.size();
    }


    public class SoftwareManaDateViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayout;
        public ImageView icon;
        public TextView name;
        public TextView firstInstallTime;
        public TextView size;
        public AppCompatCheckBox checkBox;

        public SoftwareManaDateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemCheckedListener(OnItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(View view, int position, boolean select);
    }

    @Override
    public void onBindViewHolder(@NonNull SoftwareManaDateViewHolder holder, int position) {
        holder.icon.setImageDrawable(softInfos.get(position).getIcon());
        holder.name.setText(softInfos.get(position).getName());
        // Appending "" shows the raw install time value as text, with no date formatting.
        holder.firstInstallTime.setText(softInfos.get(position).getFirstInstallTime() + "");
        holder.size.setText(SizeFormatter.formatSize(softInfos.get(position).getSize()));
        // On a recycled holder, this can fire the handler an earlier bind attached. That handler
        // ignores the change because the box is not pressed.
        holder.checkBox.setChecked(softInfos.get(position).isSelect());

        // With no listener, nothing is attached, so a recycled holder keeps whatever handler an
        // earlier bind set.
        if (itemCheckedListener != null) {
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                    // Only react to changes made by the user, not by setChecked()
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    // Reports the row's root view and its current adapter position.
                    itemCheckedListener.onItemChecked(holder.itemView, holder.getAdapterPosition(), isChecked);
                }
            });
        }
    }

    @NonNull
    @Override
    public SoftwareManaDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves adding it to the RecyclerView.
        return new SoftwareManaDateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_software_management, parent, false));
    }
}
