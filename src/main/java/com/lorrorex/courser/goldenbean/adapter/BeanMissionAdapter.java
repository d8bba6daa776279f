/*
 * Shows a list of MissionBean tasks as RecyclerView rows, each either an inflated new-user-gift
 * layout or a BeanMissionItemView built in code. setMissions replaces the backing list and rebinds
 * everything. getItemViewType picks the row kind from isNewUserGift, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder routes to bindNewUserGift or bindMission. Both binders
 * attach click handlers that lead to handleMissionClick, which turns task status and redirect type
 * into calls on the MissionActionListener given through setListener.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.goldenbean.MissionBean;
import com.lorrorex.courser.goldenbean.view.widget.BeanMissionItemView;
import com.lorrorex.courser.goldenbean.view.widget.BeanMissionStepView;
import com.lorrorex.courser.goldenbean.view.widget.MissionActionListener;

import java.util.ArrayList;
import java.util.List;

public class BeanMissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and read again in onCreateViewHolder and
     * onBindViewHolder; these must agree or the holder cast in onBindViewHolder fails.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_NEW_USER_GIFT = 1;

    /**
     * Receives every row action; it may stay null, and each use checks for that, so clicks then
     * only do nothing.
     */
    private MissionActionListener listener;

    /**
     * The adapter's own list: setMissions copies entries into it rather than keeping the caller's
     * list, so later edits to that list are not shown until setMissions runs again.
     */
    private List<MissionBean> missions = new ArrayList<>();

    /**
     * Replaces all rows with the given list, and null leaves the adapter empty;
     * notifyDataSetChanged redraws every row because no finer change is computed.
     */
    public void setMissions(List<MissionBean> missions) {
        if (this.missions.size() > 0) {
            this.missions.clear();
        }
        if (missions != null) {
            this.missions.addAll(missions);
        }
        notifyDataSetChanged();
    }

    public void setListener(MissionActionListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Gift rows come from an XML layout bound by ButterKnife, while normal rows are a single
        // custom view that is itself the whole row.
        if (viewType == TYPE_NEW_USER_GIFT) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_bean_mission_new_user_gift, parent, false);
            return new NewUserGiftViewHolder(view);
        } else {
            BeanMissionItemView missionView = new BeanMissionItemView(parent.getContext());
            return new MissionViewHolder(missionView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, so the recycled holder keeps showing whatever it last bound.
        MissionBean mission = missions.get(position);
        if (mission == null) return;
        // The type is read again from the same position, so the cast matches the holder
        // onCreateViewHolder made for that type.
        if (getItemViewType(position) == TYPE_NEW_USER_GIFT) {
            bindNewUserGift(((NewUserGiftViewHolder) holder), mission);
        } else {
            bindMission(((MissionViewHolder) holder), mission);
        }
    }

    /**
     * Fills a gift row with the task's name and description, a fixed icon URI, and a button image
     * chosen by status: 2 and 3 each have their own drawable, and any other status falls back to
     * the look button.
     */
    private void bindNewUserGift(@NonNull NewUserGiftViewHolder holder, @NonNull MissionBean mission) {
        holder.titleTv.setText(mission.getTaskName());
        holder.desTv.setText(mission.getTaskDesc());
        holder.iconIv.setImageURI("res:/2131232666");

        int taskStatus = mission.getTaskStatus();
        switch (taskStatus) {
            case 2:
                holder.handlerBtn.setImageResource(R.drawable.pulse_gift_go_button);
                break;
            case 3:
                holder.handlerBtn.setImageResource(R.drawable.pulse_gift_complete);
                break;
            default:
                holder.handlerBtn.setImageResource(R.drawable.pulse_gift_look_button);
                break;
        }

        // A new listener is set on every bind, replacing the previous row's, so a recycled button
        // always acts on the current mission.
        holder.handlerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMissionClick(mission);
            }
        });
    }

    /**
     * Fills a normal row in three steps: shared title, icon and description; then the parts that
     * depend on task type; then the button state and click handler.
     */
    private void bindMission(@NonNull MissionViewHolder holder, @NonNull final MissionBean mission) {
        BeanMissionItemView missionItemView = holder.missionView;
        missionItemView.setTitle(mission.getTaskName());
        if (mission.getTaskIcon() != null) {
            missionItemView.setIconUrl(mission.getTaskIcon().getUrl());
        }
        missionItemView.setMissionDesc(mission.getTaskDesc());
        // The button text is reset first because only DAILY_LIVING_ROOM sets its own text below,
        // and all other types must show it empty.
        missionItemView.setButtonText("");

        // Each type branch sets bean-total and progress visibility and the steps, so a recycled
        // view drops the previous row's values; only DAILY fills steps, and the others pass null.
        if ("DAILY".equals(mission.getTaskType())) {
            //Daily mission.
            bindTaskStages(missionItemView, mission);
            missionItemView
                    .setBeanTotalVisibility(View.GONE)
                    .setProgressDescVisibility(View.GONE);

        } else if ("CONTINUES".equals(mission.getTaskType())) {
            //Continuity mission
            missionItemView
                    .setBeanTotal(mission.getCanTakeBean())
                    .setBeanTotalVisibility(View.VISIBLE)
                    .setProgressDesc(mission.getContinuesTaskDesc())
                    .setProgressDescVisibility(View.VISIBLE)
                    .setSteps(null);

        } else if ("DAILY_LIVING_ROOM".equals(mission.getTaskType())) {
            String missionBtnText;
            //每日直播间任务
            if (mission.getTotalBeans() > 0) {
                // Example: getTotalBeans of 5 gives "今日+5" in cl_ffff8d34, while zero or less
                // shows the fixed not-yet text in cl_999999.
                missionBtnText = String.format("今日+%s", mission.getTotalBeans());
                missionItemView.setButtonTextColor(R.color.cl_ffff8d34);
            } else {
                missionBtnText = "今日尚未获得";
                missionItemView.setButtonTextColor(R.color.cl_999999);
            }

            missionItemView
                    .setBeanTotalVisibility(View.GONE)
                    .setProgressDescVisibility(View.GONE)
                    .setSteps(null)
                    .setButtonText(missionBtnText);

        } else {
            missionItemView
                    .setBeanTotalVisibility(View.GONE)
                    .setSteps(null)
                    .setProgressDescVisibility(View.GONE);
        }

        int missionButtonState;
        // DAILY_LIVING_ROOM always gets state 10000 whatever its status; other types map status 2
        // to 1, 3 to 2 and anything else to 0, so status 1 gives state 0.
        if ("DAILY_LIVING_ROOM".equals(mission.getTaskType())) {
            missionButtonState = 10000;
        } else {
            switch (mission.getTaskStatus()) {
                case 2:
                    missionButtonState = 1;
                    break;
                case 3:
                    missionButtonState = 2;
                    break;
                default:
                    missionButtonState = 0;
                    break;
            }
        }
        missionItemView.setButtonState(missionButtonState);

        //每日直播间任务，不处理按钮点击事件。
        if ("DAILY_LIVING_ROOM".equals(mission.getTaskType())) {
            // Passing null removes any handler left on a view recycled from a row of another type.
            missionItemView.setOnHandlerClickListener(null);
        } else {
            missionItemView.setOnHandlerClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleMissionClick(mission);
                }
            });
        }

    }

    /**
     * Builds one step per task stage, labelled "+" plus its beans, so a 10-bean stage reads "+10";
     * status 2 maps to step type 1, 3 to 2 and others to 0. A null stage list yields an empty step
     * list, not null.
     */
    private void bindTaskStages(BeanMissionItemView missionItemView, final MissionBean mission) {
        List<BeanMissionStepView.StepItem> steps = new ArrayList<>();
        if (mission.getTaskStage() != null) {
            for (MissionBean.TaskStage stage : mission.getTaskStage()) {
                BeanMissionStepView.StepItem step;
                String desc = "+" + stage.getBeans();
                int stepType;
                switch (stage.getStatus()) {
                    case 2:
                        stepType = 1;
                        break;
                    case 3:
                        stepType = 2;
                        break;
                    default:
                        stepType = 0;
                        break;
                }
                step = new BeanMissionStepView.StepItem(desc, stepType);
                steps.add(step);
            }
        }
        missionItemView.setSteps(steps);
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check keeps an empty list from throwing; a null entry or a mission that is not
        // a gift counts as normal.
        if (missions.size() > 0) {
            MissionBean mission = missions.get(position);
            if (mission != null && mission.isNewUserGift()) {
                return TYPE_NEW_USER_GIFT;
            }
        }

        return TYPE_NORMAL;
    }

    /**
     * Only status 2 and status 1 trigger a specific action: 2 asks the listener to handle the task
     * by id and type, and 1 redirects by redirect type. onMissionClicked then follows for every
     * click whenever a listener is set, whatever the status.
     */
    private void handleMissionClick(@NonNull MissionBean mission) {
        switch (mission.getTaskStatus()) {
            case 2:
                if (listener != null) {
                    listener.handleTask(mission.getTaskId(), mission.getTaskType());
                }
                break;
            case 1:
                if (listener != null) {
                    // Redirect types other than 1 to 4 cause no redirect here.
                    switch (mission.getRedirectType()) {
                        //跳url
                        case 1:
                            listener.openUrl(mission.getJumpUrl());
                            break;
                        case 2:
                            listener.onRedirectTypeTwo();
                            break;
                        case 3:
                            listener.onRedirectTypeThree();
                            break;
                        //新人大礼包
                        case 4:
                            String popUrl = null;
                            String cancelUrl = null;
                            // The gift popup is shown only when the mission carries gift images,
                            // and either URL passed on may still be null if its image is missing.
                            MissionBean.NewGiftShow newGiftShow = mission.getNewUserGiftImage();
                            if (newGiftShow != null) {
                                if (newGiftShow.getPopImage() != null) {
                                    popUrl = newGiftShow.getPopImage().getUrl();
                                }
                                if (newGiftShow.getCancelImage() != null) {
                                    cancelUrl = newGiftShow.getCancelImage().getUrl();
                                }
                                listener.showNewUserGift(popUrl, cancelUrl);
                            }
                            break;
                    }
                }
                break;
        }

        if (listener != null) {
            listener.onMissionClicked(mission);
        }
    }

    /**
     * Holds the custom row view; the cast in the constructor requires onCreateViewHolder to pass a
     * BeanMissionItemView.
     */
    static class MissionViewHolder extends RecyclerView.ViewHolder {

        private BeanMissionItemView missionView;

        MissionViewHolder(View itemView) {
            super(itemView);
            missionView = (BeanMissionItemView) itemView;
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are null only before
     * that call or after an unbind.
     */
    static class NewUserGiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_mission_icon)
        SimpleDraweeView iconIv;

        @BindView(R.id.tv_mission_title)
        TextView titleTv;

        @BindView(R.id.tv_mission_des)
        TextView desTv;

        @BindView(R.id.btn_mission_handler)
        ImageView handlerBtn;

        NewUserGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
