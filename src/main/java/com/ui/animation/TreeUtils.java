/*
 * Static helpers over a tree of AppListAdapter nodes linked by parent and children, whose checked
 * and expanded flags they read and change in place. They gather subtrees and checked nodes in two
 * orders, push a check state down to descendants and up to ancestors, and expand or collapse
 * subtrees. The expand, collapse and check helpers return the child nodes they visited in
 * pre-order and leave out nodes below collapsed children. A node without a parent counts as the
 * root: it is never listed as checked and never changed by updateParentCheck.
 */
package com.ui.animation;

import com.ui.tree.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TreeUtils {
    // Collect all descendants for tree operations
    // 1. 收集所有后代节点（深度优先遍历）
    public static void collectAll(List<AppListAdapter> acc, AppListAdapter node) {
        // The walk is pre-order: the node goes in before its children, so acc starts with the node
        // itself.
        acc.add(node);
        if (node.hasChildren()) {
            for (AppListAdapter child : node.getChildren()) {
                collectAll(acc, child);
            }
        }
    }
    // 2. 获取节点的所有后代
    public static List<AppListAdapter> getDescendants(AppListAdapter node) {
                List<AppListAdapter> descendants = new ArrayList<>();
        collectAll(descendants, node);
        // collectAll put the node first, so removing it leaves only the descendants.
        descendants.remove(node); // 移除自身
        return descendants;
    }

    /**
     * 自底向上收集所有选中状态的节点
     * 特点：从最深层子节点开始收集
     */
    public static List<AppListAdapter> getSelectedBottomUp(AppListAdapter node) {
        List<AppListAdapter> result = new ArrayList<>();
        if (node == null) return result;

        // 先递归处理所有子节点（自底向上）
        for (int i = node.getChildren().size() - 1; i >= 0; i--) {
            AppListAdapter child = node.getChildren().get(i);
            result.addAll(getSelectedBottomUp(child));
        }

        // 然后处理当前节点（根节点除外）
        if (node.isChecked() && node.getParent() != null) {
            result.add(node);
        }

        return result;
    }

    /**
     * 自顶向下收集所有选中状态的节点
     * 特点：先收集父节点，再收集子节点
     */
    public static List<AppListAdapter> getSelectedDescendants(AppListAdapter node) {
        List<AppListAdapter> result = new ArrayList<>();
        if (node == null) return result;

        // 先添加自己（根节点除外）
        if (node.isChecked() && node.getParent() != null) {
            result.add(node);
        }

        // 再递归添加所有子节点
        for (AppListAdapter child : node.getChildren()) {
            result.addAll(getSelectedDescendants(child));
        }

        return result;
    }

    // 3. ✅ 设置所有后代的选中状态
    public static void setCheckedRecursive(AppListAdapter node, boolean checked) {
        if (node == null) return;

        node.setChecked(checked);

        if (node.hasChildren()) {
            for (AppListAdapter child : node.getChildren()) {
                setCheckedRecursive(child, checked);
            }
        }
    }

    // 4. ✅ 更新父节点的选中状态
    public static List<AppListAdapter> updateParentCheck(AppListAdapter node, boolean checked) {
        // The node's own flag must already be set, because the count includes it. With three
        // siblings, checking the last one gives a count of 3 and checks the parent. Unchecking one
        // of three checked siblings gives a count of 2, which is 3 minus 1, and unchecks the
        // parent. Changed ancestors come back nearest first.
        List<AppListAdapter> updatedParents = new ArrayList<>();
        if (node == null) return updatedParents;

        AppListAdapter parent = node.getParent();
        // The climb stops below the root: a parent that has no parent of its own is never changed.
        if (parent == null || parent.getParent() == null) return updatedParents;

        // 检查父节点的所有子节点
        List<AppListAdapter> siblings = parent.getChildren();
        int checkedCount = 0;
        for (AppListAdapter sibling : siblings) {
            if (sibling.isChecked()) checkedCount++;
        }

        // 如果所有子节点都被选中，选中父节点
        if (checked && checkedCount == siblings.size()) {
            parent.setChecked(true);
            updatedParents.add(parent);
            // 递归更新祖父节点
            updatedParents.addAll(updateParentCheck(parent, true));
        }
        // 如果子节点被取消选中，取消父节点选中
        else if (!checked && checkedCount == siblings.size() - 1) {
            parent.setChecked(false);
            updatedParents.add(parent);
            // 递归更新祖父节点
            updatedParents.addAll(updateParentCheck(parent, false));
        }

        return updatedParents;
    }

    // 5. ✅ 收集所有需要展开的子节点
    public static List<AppListAdapter> expandChildren(AppListAdapter node, boolean expand) {
        List<AppListAdapter> changedNodes = new ArrayList<>();
        if (node == null) return changedNodes;

        // The node is set expanded whatever expand is.
        node.setExpanded(true);
        if (!node.hasChildren()) return changedNodes;

        for (AppListAdapter child : node.getChildren()) {
            changedNodes.add(child);
            // With expand true the whole subtree opens. With false, only children that are already
            // expanded are descended, so their earlier open state comes back.
            if (expand || child.isExpanded()) {
                changedNodes.addAll(expandChildren(child, expand));
            }
        }

        return changedNodes;
    }

    // 6. ✅ 折叠所有子节点
    public static List<AppListAdapter> collapseChildren(AppListAdapter node, boolean collapse) {
        List<AppListAdapter> changedNodes = new ArrayList<>();
        if (node == null) return changedNodes;

        // With collapse false no flag changes, and the call only lists the subtree that is open
        // now.
        if (collapse) {
            node.setExpanded(false);
        }

        for (AppListAdapter child : node.getChildren()) {
            changedNodes.add(child);
            if (child.isExpanded()) {
                changedNodes.addAll(collapseChildren(child, collapse));
            } else if (collapse) {
                collapseRecursive(child);
            }
        }

        return changedNodes;
    }

    /**
     * 递归折叠所有子节点
     *
     * @param node 起始节点
     */
    public static void collapseRecursive(AppListAdapter node) {
        if (node == null) return;

        node.setExpanded(false);
        for (AppListAdapter child : node.getChildren()) {
            collapseRecursive(child);
        }
    }

    /**
     * 递归展开所有子节点
     *
     * @param node 起始节点
     */
    public static void expandAll(AppListAdapter node) {
        if (node == null) return;
        // The list of changed nodes is discarded.
        expandChildren(node, true);
    }

    // 7. ✅ 组合操作：折叠节点及所有子节点
    public static List<AppListAdapter> collapseNodes(AppListAdapter node, boolean collapse) {
        List<AppListAdapter> changed = collapseChildren(node, collapse);
        // The node is closed even when collapse is false, after its open children have been
        // listed.
        node.setExpanded(false);
        return changed;
    }

    // 8. ✅ 组合操作：选择/取消选择节点及所有子节点
    public static List<AppListAdapter> checkChildren(AppListAdapter node, boolean check) {
        List<AppListAdapter> changedNodes = new ArrayList<>();
        if (node == null) return changedNodes;

        node.setChecked(check);
        if (!node.hasChildren()) return changedNodes;

        // An expanded node lists each child; nodes below a collapsed child are set but not listed.
        if (node.isExpanded()) {
            // 展开状态下逐个处理每个子节点
            for (AppListAdapter child : node.getChildren()) {
                changedNodes.add(child);
                if (child.isExpanded()) {
                    changedNodes.addAll(checkChildren(child, check));
                } else {
                    setCheckedRecursive(child, check);
                }
            }
        } else {
            // 折叠状态下递归处理所有后代
            setCheckedRecursive(node, check);
        }

        return changedNodes;
    }
}
