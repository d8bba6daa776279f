/*
 * Flattens a list of groups into one RecyclerView list, where each group is a header row followed
 * by its children. A collapsed group shows at most its limit of children, while an expanded or
 * non-collapsible group shows all of them. expandedStates holds one flag per group. setGroups
 * builds it and toggleGroup flips it, and getItemCount and getPosition both read it to map flat
 * positions to (group, child) pairs. Subclasses supply the two layouts and bind headers and
 * children through the abstract methods.
 */
package com.lorrorex.courser.studycenter.widget.filter.tree;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.studycenter.widget.filter.model.FilterGroup;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterOption;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTreeAdapter<K, V> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller that passed it to the constructor; setGroups clears and refills this
     * same list.
     */
    public List<TreeGroup<K, V>> groups;
    /**
     * Parallel to groups: entry i is true when group i shows all its children. It stays null until
     * setGroups runs, and getItemCount reports zero rows until then.
     */
    private List<Boolean> expandedStates;
    private List<TreeGroup<FilterGroup, FilterOption>> filterGroups = new ArrayList<>();

    public BaseTreeAdapter(List<TreeGroup<K, V>> groups) {
        this.groups = groups;
    }


    private void refreshExpandedStates() {

        if (expandedStates == null) {
            expandedStates = new ArrayList<>();
        }
        expandedStates.clear();

        for (TreeGroup<K, V> group : groups) {
            // A non-collapsible group always counts as expanded; a collapsible one takes its own
            // expanded flag.
            expandedStates.add(!group.isCollapsible() || (group.isCollapsible() && group.isExpanded()));
        }
    }


    @Override
    public int getItemCount() {
        int totalCount = 0;
        if (expandedStates == null || expandedStates.size() == 0) {
            return totalCount;
        }
        // Each group adds one header plus its visible children: with sizes [5, 2], limit 3 and
        // group 0 collapsed, the count is 1+3+1+2 = 7.
        for (int i = 0; i < groups.size(); i++) {
            totalCount++;
            int listSize = groups.get(i).getItems().size();
            if (!expandedStates.get(i)) {
                if(listSize > groups.get(i).getLimit()) {
                    listSize = groups.get(i).getLimit();
                }
            }
            totalCount += listSize;
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        return getPosition(position).getType();
    }


    /**
     * Maps a flat position to a header or a child by walking the groups, with startPos at the flat
     * index of group i's header. It needs expandedStates built and non-empty, which getItemCount
     * ensures by reporting zero rows otherwise.
     */
    private TreePosition getPosition(int position) {
        TreePosition treePosition = new TreePosition();
        int startPos = 0;
        int i = 0;
        for (; i < expandedStates.size(); i++) {
            if (startPos == position) {
                treePosition.setType(TreePosition.TYPE_GROUP);
                treePosition.setGroup(i);
                break;
            } else if (startPos <= position) {
                TreeGroup<K, V> group = groups.get(i);
                int listSize = group.getItems().size();
                int limit = group.getLimit();
                if(listSize > limit) {
                    startPos += group.getLimit();
                } else {
                    startPos += listSize;
                }
                startPos++;
                if (expandedStates.get(i) && listSize > limit) {
                    startPos += listSize - limit;
                }
            } else {
                // startPos has moved beyond position, so the position lies among the children of
                // the previous group.
                treePosition.setType(TreePosition.TYPE_CHILD);
                treePosition.setGroup(i - 1);

                int listSize = groups.get(i - 1).getItems().size();
                // When the group is collapsed, startPos - listSize lands before the first child by
                // the number of hidden children, and subtracting diff corrects this. Example:
                // sizes [5, 2], limit 3, group 0 collapsed, position 2: startPos reaches 4,
                // groupIndex = -1, diff = 2, child = 2 + 1 - 2 = 1.
                int groupIndex = startPos - listSize;

                if(!expandedStates.get(i - 1)) {
                    if(listSize > groups.get(i - 1).getLimit()) {
                        int diff = listSize - groups.get(i - 1).getLimit();
                        treePosition.setChild((position - groupIndex - diff));
                    } else {
                        treePosition.setChild(position - groupIndex);
                    }
                } else {
                    treePosition.setChild(position - groupIndex);
                }
                break;
            }
        }

        // The loop ran past the last group, so the position belongs to the last group's children.
        // In the same example, position 6 leaves startPos at 7, groupIndex = 5 and child = 1.
        if (i >= expandedStates.size()) {
            treePosition.setType(TreePosition.TYPE_CHILD);
            treePosition.setGroup(i - 1);

            int listSize = groups.get(i - 1).getItems().size();
            int limit = groups.get(i - 1).getLimit();
            int groupIndex = startPos - listSize;

            if(!expandedStates.get(i - 1)) {
                if(listSize > limit) {
                    int diff = listSize - limit;
                    treePosition.setChild((position - groupIndex - diff));
                } else {
                    treePosition.setChild(position - groupIndex);
                }
            } else {
                treePosition.setChild(position - groupIndex);
            }
        }
        return treePosition;
    }


    /**
     * Replaces the tree data and refreshes the expansion states.
     */
    public void setGroups(List<TreeGroup<K, V>> data) {
        // Keeps the same list object and rebuilds the expansion flags from each group's own
        // settings before redrawing, which drops any toggles made since the last call.
        this.groups.clear();
        this.groups.addAll(data);
        refreshExpandedStates();
        notifyDataSetChanged();
    }

    /**
     * Collapses or expands a group.
     *
     * @param group index of group to collapse / expand
     */

    public void toggleGroup(int group) {
        // Non-collapsible groups ignore the toggle. The flag changes only in expandedStates; the
        // TreeGroup's expanded value is left as it was.
        if (groups.get(group).isCollapsible()) {
            expandedStates.set(group, !expandedStates.get(group));
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TreePosition treePosition = getPosition(position);

        TreeGroup<K, V> parentPosition = groups.get(treePosition.getGroup());
        int parentIndex = treePosition.getGroup();
        int childIndex = treePosition.getChild();
        int type = treePosition.getType();

        if (type == TreePosition.TYPE_GROUP) {
            bindGroupHolder((GroupHolder) holder, parentPosition.getKey(), parentIndex, position);
        } else if (type == TreePosition.TYPE_CHILD) {
            // A failure while binding a child, such as a wrong holder type or an index out of
            // range, is logged, and the row is left unbound instead of crashing.
            try {
                bindChildHolder((ChildHolder) holder, parentPosition.getItems().get(childIndex), childIndex, parentIndex, position);
            }catch (Exception e) {
                Log.e("BaseTreeAdapter", "Failed to bind child at position " + position, e);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_GROUP gets a child holder; inflating with attachToRoot
        // false applies the parent's layout params without attaching the view.
        if (viewType == TreePosition.TYPE_GROUP) {
            View view = inflater.inflate(getGroupLayoutRes(), parent, false);
            return new GroupHolder(view);
        } else {
            View view = inflater.inflate(getChildLayoutRes(), parent, false);
            return new ChildHolder(view);
        }
    }


    /**
     * flatIndex is the adapter position, while groupIndex and childIndex come from getPosition.
     */
    public abstract void bindGroupHolder(GroupHolder holder, K group, int groupIndex, int flatIndex);

    public abstract void bindChildHolder(ChildHolder holder, V child, int childIndex, int parentIndex, int flatIndex);

    public abstract int getChildLayoutRes();

    public abstract int getGroupLayoutRes();

    public static class GroupHolder extends RecyclerView.ViewHolder {
        GroupHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {
        ChildHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
