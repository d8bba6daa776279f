/*
 * Shows mission groups as titled sections, each holding its own nested RecyclerView of missions.
 * Every group holder creates one BeanMissionAdapter when it is built. Binding a group hands that
 * inner adapter the group's task list and the shared MissionActionListener, so clicks in any
 * section reach the same listener.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.goldenbean.TaskProgressResponse;
import com.lorrorex.courser.goldenbean.view.widget.MissionActionListener;

import java.util.ArrayList;
import java.util.List;

public class BeanMissionGroupAdapter extends RecyclerView.Adapter<BeanMissionGroupAdapter.GroupViewHolder> {

    private List<TaskProgressResponse.MissionGroup> groups = new ArrayList<>();

    /**
     * Passed down on each bind, so a later setListener reaches an inner adapter only when its
     * group is bound again.
     */
    private MissionActionListener listener;

    @Override
    @NonNull
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_bean_mission_mission_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        TaskProgressResponse.MissionGroup group = groups.get(position);
        if (group == null) return;

        holder.groupName.setText(group.getTaskCardName());
        // The instanceof check finds the inner adapter set in the GroupViewHolder constructor;
        // setMissions replaces its rows on recycle, so a reused section shows the new group's
        // tasks.
        if (holder.missionRv.getAdapter() instanceof BeanMissionAdapter) {
            BeanMissionAdapter adapter = ((BeanMissionAdapter) holder.missionRv.getAdapter());
            adapter.setMissions(group.getTaskShowList());
            adapter.setListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Replaces all groups, and null clears them; each inner list refreshes only when its section
     * is bound again after notifyDataSetChanged.
     */
    public void setGroups(List<TaskProgressResponse.MissionGroup> groups) {
        if (this.groups.size() > 0) {
            this.groups.clear();
        }
        if (groups != null) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    public void setListener(MissionActionListener listener) {
        this.listener = listener;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mission_group_name)
        TextView groupName;

        @BindView(R.id.rv_mission_content)
        RecyclerView missionRv;

        /**
         * Each holder sets its linear layout manager and inner adapter once here, so binds only
         * swap data and never rebuild the nested list.
         */
        GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            missionRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            missionRv.setAdapter(new BeanMissionAdapter());
        }

    }
}
