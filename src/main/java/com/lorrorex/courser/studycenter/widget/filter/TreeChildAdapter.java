/*
 * Lists the options of one filter group at a time and lets a tap pick one of them. The
 * selectedGroup index decides which group's items getItemCount and onBindViewHolder read, so
 * calling setSelectedGroup and then notifying the adapter switches the list shown. A row tap
 * enables that option alone in its group, redraws the list and posts RefreshViewClickEvent.
 * getSelectedItems then gathers the enabled options of every group. resetSelection and
 * selectItemByName change the enabled flags directly on the shared FilterOption objects.
 */
package com.lorrorex.courser.studycenter.widget.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.eventbus.studycenter.CancelFilterEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshViewClickEvent;
import com.lorrorex.courser.studycenter.widget.filter.tree.TreeGroup;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterGroup;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterOption;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class TreeChildAdapter extends RecyclerView.Adapter<TreeChildAdapter.ChildItemHolder> {


    public static final int CHILD_VIEW_TYPE = 1;

    private List<TreeGroup<FilterGroup, FilterOption>> groups = new ArrayList<>();

    /**
     * Reused by getSelectedItems, which clears and refills it on each call, so a list returned
     * earlier changes on the next call.
     */
    private List<FilterOption> selectedItems;

    private Context context;

    public TreeChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Walks every group in order and collects each option whose enabled flag is set; with groups A
     * [x, y*] and B [z*], the result is [y, z].
     */
    public List<FilterOption> getSelectedItems() {
        if (this.selectedItems == null) {
            selectedItems = new ArrayList<>();
        } else {
            selectedItems.clear();
        }
        for (TreeGroup<FilterGroup, FilterOption> group : groups) {
            List<FilterOption> temp = group.getItems();
            for (final FilterOption child : temp) {
                if (child.isEnabled()) {
                    selectedItems.add(child);
                }
            }
        }
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(ChildItemHolder holder, final int position) {
        // Reads the option only when position lies within the current group's items; otherwise the
        // row is left as it was.
        if (groups != null && groups.get(selectedGroup) != null && groups.get(selectedGroup).getItems() != null && groups.get(selectedGroup).getItems().size() > position) {
            final FilterOption child = groups.get(selectedGroup).getItems().get(position);
            // The row shows the option's code, while selectItemByName matches on its name.
            holder.label.setText(child.getCode());
            // An enabled option gets the selected state on its container and a visible arrow;
            // other options hide the arrow with GONE.
            holder.container.setSelected(child.isEnabled());
            if (child.isEnabled()) {
                holder.arrow.setVisibility(View.VISIBLE);
            } else {
                holder.arrow.setVisibility(View.GONE);
            }

            // The listener captures the position at bind time; notifyDataSetChanged below rebinds
            // every row, so each listener is replaced by one holding the current position.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<FilterOption> filterOptions = groups.get(selectedGroup).getItems();
                    // Enables only the tapped option and disables the rest of the group, so a tap
                    // on row 2 of [a, b, c] leaves just c enabled.
                    for (int n = 0; n < filterOptions.size(); n++) {
                        FilterOption f = filterOptions.get(n);
                        if (position == n) {
                            f.setEnabled(true);
                        } else {
                            f.setEnabled(false);
                        }
                    }
                    notifyDataSetChanged();
                    EventBus.getDefault().post(RefreshViewClickEvent.build("RefreshViewClick"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows when selectedGroup is past the end of groups, e.g. an index of 3 with
        // two groups.
        if (groups != null && selectedGroup < groups.size()) {
            return groups.get(selectedGroup).getItems().size();
        }
        return 0;
    }


    @Override
    public int getItemViewType(int positon) {
        return CHILD_VIEW_TYPE;
    }


    @Override
    public ChildItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the layout params on the XML root are not applied by this
        // call.
        return new ChildItemHolder(LayoutInflater.from(context).inflate(R.layout.item_tree_child_layout, null));
    }


    /**
     * Sets each group back to its first option: with [a, b, c], a is enabled and b and c are
     * disabled. The first option is found by indexOf, so an option equal to it also counts as
     * first. Each group's key has its items cleared, and one redraw follows.
     */
    public void resetSelection() {
        for (TreeGroup<FilterGroup, FilterOption> group : groups) {
            List<FilterOption> temp = group.getItems();
            for (FilterOption child : temp) {
                if (temp.indexOf(child) == 0) {
                    child.setEnabled(true);
                } else {
                    child.setEnabled(false);
                }
            }
            group.getKey().setItems(null);
        }

        notifyDataSetChanged();
    }

    /**
     * Index into groups of the group whose options are listed; it defaults to 0 and is not checked
     * against the list size here.
     */
    int selectedGroup;

    public void setSelectedGroup(int groupIndex) {
        this.selectedGroup = groupIndex;
    }

    /**
     * Enables every option of the given group whose name equals name and disables the others, then
     * clears the items on the group's key; it does not notify the adapter itself.
     */
    public void selectItemByName(int groupIndex, String name) {
        if (groups == null) {
            EventBus.getDefault().post(CancelFilterEvent.build("CancelFilterEvent"));
            return;
        }
        TreeGroup<FilterGroup, FilterOption> group = groups.get(groupIndex);
        List<FilterOption> temp = group.getItems();
        for (FilterOption child : temp) {
            if (child.getName().equals(name)) {
                child.setEnabled(true);
            } else {
                child.setEnabled(false);
            }
        }
        group.getKey().setItems(null);
    }

    /**
     * A null list is ignored, and the current groups are kept.
     */
    public void setGroups(List<TreeGroup<FilterGroup, FilterOption>> data) {
        if (data != null) {
            groups = data;
            notifyDataSetChanged();
        }

    }

    public class ChildItemHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView arrow;
        TextView label;

        public ChildItemHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llDesc);
            arrow = (ImageView) itemView.findViewById(R.id.imgDesc);
            label = (TextView) itemView.findViewById(R.id.tvmDesc);

        }
    }
}
