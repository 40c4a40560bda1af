/*
 * RecyclerView adapter that shows an AppListAdapter tree as a flat list. visibleNodes holds the
 * root's descendants in depth-first order and only descends into nodes that are expanded. Tapping
 * a row flips its expanded flag, and the nodes returned by TreeUtils are then inserted after or
 * removed from that row. Checkable rows push check state to children and ancestors through
 * TreeUtils, and only the affected visible rows are redrawn. View types, layouts and holders come
 * from HolderFactory, and each holder receives the AppListHelper listener.
 */
package com.ui.tree;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ui.adapter.GroupItemHolder;
import com.ui.adapter.HolderFactory;
import com.ui.adapter.ItemViewHolder;
import com.ui.animation.TreeUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row position equals index in this list; every lookup by position reads it.
     */
    public List<AppListAdapter> visibleNodes;
    public HolderFactory viewFactory;
    public Context context;
    public AppListHelper listener;

    public TreeAdapter(Context context, AppListAdapter rootNode, @NonNull HolderFactory viewFactory) {
        this.context = context;
        // Set before rebuildVisibleNodes, which reads it; the root itself is never a row, only its
        // descendants.
        this.rootNode = rootNode;
        this.viewFactory = viewFactory;
        this.visibleNodes = new ArrayList<>();
        rebuildVisibleNodes();
    }

    public AppListAdapter rootNode;

    @Override
    public int getItemCount() {
        return visibleNodes == null ? 0 : visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The factory maps each node to a view type. onCreateViewHolder turns that type back into
        // a layout through getLayoutId.
        return viewFactory.getViewType(visibleNodes.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewFactory.getLayoutId(viewType), parent, false);
        ItemViewHolder itemViewHolder = viewFactory.createHolder(view, viewType);
        // Holders receive the listener field as it is at creation time; AppListHelper sets it
        // before attaching the adapter.
        itemViewHolder.bindCallback(listener);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        final AppListAdapter node = visibleNodes.get(position);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Log.i("hhhhhhhh", "position2  " + position);

        // The tag records the position at bind time and is not updated when rows shift without a
        // rebind.
        holder.itemView.setTag(position);

        // Clicks go to the holder's own target view if it names one, otherwise to the whole item
        if (itemHolder.getToggleTriggerViewId() == 0 || !node.isClickable()) {
            // A trigger id of 0 means the whole item toggles; a non-clickable node also takes this
            // branch, so it gets no listener here.
            if (node.isClickable()) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        toggleNode(node);
                        // The holder receives the new state, because toggleNode has already
                        // flipped the flag.
                        itemHolder.onNodeToggled(node, node.isExpanded());
                    }
                });
            }
        } else {
            // If the named view is absent, no toggle listener is set for this row.
            View targetView = itemView.findViewById(itemHolder.getToggleTriggerViewId());
            if (targetView != null) {
                targetView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        toggleNode(node);
                        itemHolder.onNodeToggled(node, node.isExpanded());
                    }
                });
            }
        }

        // Checkbox wiring happens before bind, so bind runs last for every holder.
        if (itemHolder instanceof GroupItemHolder) {
            bindCheckable(itemView, node, (GroupItemHolder) itemHolder);
        }

        itemHolder.bind(node);
    }

    /**
     * Expand node.
     *
     * @param targetNode the target node
     */
    public void expandNode(AppListAdapter targetNode) {
        if (null == targetNode) {
            return;
        }
        // The nodes returned by TreeUtils are placed directly after the target's row.
        List<AppListAdapter> retList = TreeUtils.expandChildren(targetNode, false);
        // indexOf gives -1 for a node that is not visible, and insertNodes then does nothing.
        insertNodes(visibleNodes.indexOf(targetNode), retList);
    }

    /**
     * Collapse node.
     *
     * @param targetNode the target node
     */
    public void collapseNode(AppListAdapter targetNode) {
        if (null == targetNode) {
            return;
        }
        List<AppListAdapter> retList = TreeUtils.collapseNodes(targetNode, false);
        // The index is used only for the range check; removeAll drops matching nodes wherever they
        // appear in the list.
        removeNodes(visibleNodes.indexOf(targetNode), retList);
    }

    /**
     * Toggle node.
     *
     * @param targetNode the target node
     */
    public final void toggleNode(AppListAdapter targetNode) {
        // The flag is flipped first, so the branch below and the TreeUtils calls see the new
        // state.
        targetNode.setExpanded(!targetNode.isExpanded());
        if (targetNode.isExpanded()) {
            expandNode(targetNode);
        } else {
            collapseNode(targetNode);
        }
    }

    /**
     * Append a new node to tree.
     *
     * @param node the node
     */
    public void appendNode(AppListAdapter node) {
        if (node == null) {
            return;
        }
        insertNode(node);
    }


    public final void insertNode(AppListAdapter node) {
        if (node == null) {
            return;
        }
        // Only the visible list grows; the node is not added to any parent's children, so the next
        // rebuild drops it.
        visibleNodes.add(node);
        int index = visibleNodes.size() - 1;
        notifyItemInserted(index);
    }

    public final void insertNodes(int index, List<AppListAdapter> nodes) {
        // The index must be an existing row. For example, with the target at row 2 of 5 and three
        // nodes, they become rows 3 to 5 and the old rows 3 and 4 move to 6 and 7.
        if (index < 0 || index > visibleNodes.size() - 1 || null == nodes) {
            return;
        }
        visibleNodes.addAll(index + 1, nodes);
        notifyDataSetChanged();
    }

    public final void removeNodes(int index, List<AppListAdapter> nodes) {
        if (index < 0 || index > visibleNodes.size() - 1 || null == nodes) {
            return;
        }
        visibleNodes.removeAll(nodes);
        notifyDataSetChanged();
    }

    /**
     * Refresh.
     */
    public void refresh() {
        rebuildVisibleNodes();
        notifyDataSetChanged();
    }

    public final void rebuildVisibleNodes() {
        // Rebuilds the whole list from the tree, so the list always matches the expanded flags at
        // that moment.
        visibleNodes.clear();
        for (AppListAdapter node : rootNode.getChildren()) {
            collectVisibleNodes(visibleNodes, node);
        }
    }

    public final void collectVisibleNodes(List<AppListAdapter> visibles, AppListAdapter n) {
        // A node is added before the checks, so leaves and collapsed nodes still appear; only
        // their children are skipped.
        visibles.add(n);
        if (!n.hasChildren()) {
            return;
        }
        if (!n.isExpanded()) {
            return;
        }
        for (AppListAdapter f : n.getChildren()) {
            collectVisibleNodes(visibles, f);
        }
    }


    public final void notifyNodesChanged(AppListAdapter node, boolean isChecked) {
        // Ancestors whose state TreeUtils changed are redrawn one by one; nodes that are not
        // visible are skipped.
        List<AppListAdapter> list = TreeUtils.updateParentCheck(node, isChecked);
        if (list.size() > 0) {
            for (AppListAdapter n : list) {
                int index = visibleNodes.indexOf(n);
                if (index != -1) {
                    notifyItemChanged(index);
                }
            }
        }
    }

    public void setNodeChecked(boolean isChecked, AppListAdapter node) {
        // The order is the node itself, then its descendants' rows, then its ancestors.
        node.setChecked(isChecked);
        notifyRangeChanged(node, isChecked);
        notifyNodesChanged(node, isChecked);
    }

    public final void notifyRangeChanged(AppListAdapter node, boolean isChecked) {
        List<AppListAdapter> list = TreeUtils.checkChildren(node, isChecked);
        int index = visibleNodes.indexOf(node);
        if (index != -1 && list.size() > 0) {
            // Redraws the node's row plus one row for each returned node; for example, index 4
            // with three nodes redraws rows 4 to 7.
            notifyItemRangeChanged(index, list.size() + 1);
        }
    }

    public final void bindCheckable(View itemView, AppListAdapter node, GroupItemHolder holder) {
        Checkable checkableView = null;
        // holder.getCheckableViewId() is used as the view id. A view that is missing or not Checkable
        // throws ClassCastException.
        View targetView = itemView.findViewById(holder.getCheckableViewId());
        if (targetView instanceof Checkable) {
            checkableView = (Checkable) targetView;
        } else {
            throw new ClassCastException("The getCheckableViewId() must return a CheckBox's id");
        }
        final Checkable checkable = checkableView;
        // Set from the model on every bind, because recycled views keep the previous row's state.
        checkable.setChecked(node.isChecked());
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reads the widget after the click has toggled it, so the value is the new state
                // sent to the model and the holder.
                boolean isChecked = checkable.isChecked();
                setNodeChecked(isChecked, node);
                holder.onNodeSelectedChanged(node, isChecked);
            }
        });
    }

    /**
     * Must be called before holders are created, or they receive null in bindCallback.
     */
    public void setListener(AppListHelper listener) {
        this.listener = listener;
    }
}
