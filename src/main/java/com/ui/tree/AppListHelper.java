package com.ui.tree;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.ui.adapter.DisplayMarker;
import com.ui.adapter.HolderFactory;
import com.ui.animation.SlideItemAnimator;
import com.ui.animation.TreeUtils;

import java.util.List;

/**
 * Owns the tree root and builds the RecyclerView that shows it. It is passed to the adapter as the
 * holders' callback.
 */
public class AppListHelper implements DisplayMarker {

    public AppListAdapter rootNode;
    public Context context;
    public RecyclerView recyclerView;
    public TreeAdapter adapter;
    public HolderFactory viewFactory;

    /**
     * Instantiates a new Tree helper.
     *
     * @param rootNode    the root node
     * @param context the context
     */
    public AppListHelper(@NonNull AppListAdapter rootNode, @NonNull Context context, @NonNull HolderFactory viewFactory) {
        this.rootNode = rootNode;
        this.context = context;
        this.viewFactory = viewFactory;
        // Despite the @NonNull annotation, a null factory is rejected here with
        // IllegalArgumentException.
        if (viewFactory == null) {
            throw new IllegalArgumentException("You must assign a BaseNodeViewFactory!");
        }
    }

    @NonNull
    public final RecyclerView createRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(context);
        // Stops two item views from receiving the same touch stream at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The listener must be set before setAdapter, because holders receive it when they are
        // created.
        adapter = new TreeAdapter(context, rootNode, viewFactory);
        adapter.setListener(this);
        recyclerView.setItemAnimator(new SlideItemAnimator());
        // Move animations on the slide animator last 300 ms.
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Expand all nodes.
     */
    public void expandAll() {
        if (rootNode == null) {
            return;
        }
        // Node state changes first, then the visible list is rebuilt from it.
        TreeUtils.expandAll(rootNode);
        refresh();
    }

    /**
     * Get all nodes from all layer.
     *
     * @return the descendants
     */
    public List<AppListAdapter> getAllNodes() {
        return TreeUtils.getDescendants(rootNode);
    }

    /**
     * Gets the selected nodes from all layers, deepest first.
     *
     * @return the selected nodes
     */
    public List<AppListAdapter> getSelectedNodesBottomUp() {
        return TreeUtils.getSelectedBottomUp(rootNode);
    }

    /**
     * Get Selected nodes from all layer.
     *
     * @return the selected descendants
     */
    public List<AppListAdapter> getSelectedNodes() {
        return TreeUtils.getSelectedDescendants(rootNode);
    }

    /**
     * Gets view.
     *
     * @return the view
     */
    public View getView() {
        // The RecyclerView and its adapter are built on the first call and reused afterwards.
        if (recyclerView == null) {
            recyclerView = createRecyclerView();
        }
        return recyclerView;
    }

    /**
     * Refresh.
     */
    public void refresh() {
        // Does nothing until getView has created the RecyclerView.
        if (recyclerView != null) {
            TreeAdapter adapter = (TreeAdapter) recyclerView.getAdapter();
            adapter.refresh();
        }
    }

    public void selectAll() {
        TreeUtils.checkChildren(rootNode, true);
        refresh();
    }


    public void setEditable(boolean isEditMode) {
    }

    /**
     * Notify data changed.
     */
    public void notifyDataChanged() {
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Add a new node to the tree.
     *
     * @param node the node
     */
    public void addNode(AppListAdapter node) {
        // Throws NullPointerException if called before getView has created the adapter.
        adapter.appendNode(node);
    }

}
