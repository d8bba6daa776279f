/*
 * Renders rows of a knowledge tree in a RecyclerView. Each row is either a lesson-name card or a
 * knowledge point with up to two child points: the left-named child goes in the top views and the
 * right-named child in the bottom views. bindItem uses the row bean to decide which views are
 * visible and how wide they are and how their text is aligned. It then calls bindNodeIcon for the
 * root and for each child that is present, and bindNodeIcon draws the status icon and wires the
 * clicks. Clicks go to the listener given to setListener, which is read when the click happens, so
 * the listener can be set after rows are bound.
 */
package com.lorrorex.courser.knowledge.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeAdapterBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnInfo;
import com.lorrorex.courser.knowledge.widget.CircleDrawable;

/**
 * Rows come from HeaderFooterAdapter's item list. The position given to bindItem is compared with
 * getItems().size() - 1, so it must be an index into that list, not an adapter position that
 * counts headers.
 */
public class KnowledgeTreeAdapter extends HeaderFooterAdapter<KnowledgeTreeNodeAdapterBean> {

    /**
     * Read inside the click lambdas at click time rather than captured at bind time, so replacing
     * it with setListener affects rows that are already on screen.
     */
    public NodeClickListener listener;
    public static final String TAG = "g";

    /**
     * Holders are recycled between lesson cards and knowledge rows. For that reason each branch
     * sets the visibility of every view it relies on, and the knowledge branch hides the lesson
     * card and both spacers at its end, so no state from the holder's previous row shows through.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, KnowledgeTreeNodeAdapterBean data) {
        if (viewHolder instanceof PlaceholderViewHolder) {
            KnowledgeTreeViewHolder holder = (KnowledgeTreeViewHolder) viewHolder;
            // Lesson card branch: every knowledge-point view is hidden, and only the spacers, the
            // container and the lesson name are set up.
            if (data.hasLessonNode) {
                //展示课程名称的情况
                holder.emptyLeftView.setVisibility(View.VISIBLE);
                holder.bottomImage.setVisibility(View.INVISIBLE);
                holder.topImage.setVisibility(View.INVISIBLE);
                holder.rootImage.setVisibility(View.GONE);
                holder.rootLeftText.setVisibility(View.GONE);
                holder.rootCenterText.setVisibility(View.GONE);
                holder.rootCenterTopText.setVisibility(View.GONE);
                holder.bottomTreeNameText.setVisibility(View.INVISIBLE);
                holder.topTreeNameText.setVisibility(View.INVISIBLE);
                //判断左边空白的view和右侧的空白view位置和宽度变化
                ViewGroup.LayoutParams emptyParams = holder.emptyCenterView.getLayoutParams();
                ViewGroup.LayoutParams leftParams = holder.emptyLeftView.getLayoutParams();
                // The first row (position 0) gets a narrow white left spacer (x104) and a x180
                // centre spacer. Every later lesson card gets a x180 transparent left spacer and a
                // wider x540 centre spacer.
                if (position == 0) {
                    emptyParams.width = (int) AppRes.getDimension(R.dimen.x180);
                    leftParams.width = (int) AppRes.getDimension(R.dimen.x104);
                    holder.emptyLeftView.setBackgroundColor(AppRes.getColor(R.color.cl_ffffff));
                } else {
                    emptyParams.width = (int) AppRes.getDimension(R.dimen.x540);
                    leftParams.width = (int) AppRes.getDimension(R.dimen.x180);
                    holder.emptyLeftView.setBackgroundColor(AppRes.getColor(R.color.transparent));
                }
                // The LayoutParams objects were changed in place. Assigning them back with
                // setLayoutParams asks for a new layout pass so the new widths take effect.
                holder.emptyLeftView.setLayoutParams(leftParams);
                holder.emptyCenterView.setLayoutParams(emptyParams);
                holder.emptyCenterView.setVisibility(View.VISIBLE);

                //设置矩形布局根据子节点多次变化的
                ViewGroup.LayoutParams params = holder.rootLayout.getLayoutParams();
                // A lesson that has child nodes lets the container wrap its content. Without
                // children the container is fixed at x720 wide, and the height always fills the
                // parent.
                if (data.hasChildNode) {
                    params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    params.width = (int) AppRes.getDimension(R.dimen.x720);
                }
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                holder.rootLayout.setLayoutParams(params);
                //展示课程名称的矩形
                holder.lessonNameText.setVisibility(View.VISIBLE);
                // The current lesson gets white text on the blue rounded background. Any other
                // lesson gets dark text on the light rounded background.
                if (data.hasCurrentLessonNode) {
                    //展示的课程为当前课程---用蓝色背景
                    holder.lessonNameText.setTextColor(AppRes.getColor(R.color.cl_ffffff));
                    holder.lessonNameText.setBackground(AppRes.getDrawable(R.drawable.bg_0082fe_8_corner));
                } else {
                    holder.lessonNameText.setTextColor(AppRes.getColor(R.color.cl_333333));
                    holder.lessonNameText.setBackground(AppRes.getDrawable(R.drawable.bg_dbe6fd_8_corner));
                }
                //隐藏上下连线
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                //绑定知识点的
                //根节点判断是显示在那个地方
                if (!TextUtils.isEmpty(data.leftNodeName) && !TextUtils.isEmpty(data.rightNodeName)) {
                    //左右都有的情况
                    bindNodeIcon(data.rootNodeName, holder.rootLeftText, holder.rootImage, data.learnLevel, data.knowledgeMapValid, data.knowledgeLearnId,
                            data.rootKnowledgePointId, data.rootNodeRecommendLearn && data.hasCurrentLessonNode,data.rootNodeLevelInfo,
                            data.lessonId, data.finishLesson, data.lessonAuth,data.lessonLiveEnd);
                } else if ((TextUtils.isEmpty(data.leftNodeName) && TextUtils.isEmpty(data.rightNodeName)) ||
                        !TextUtils.isEmpty(data.leftNodeName)) {
                    //中间节点的情况(1.左右都为空或者2左边有右边没有)
                    bindNodeIcon(data.rootNodeName, holder.rootCenterText, holder.rootImage, data.learnLevel, data.knowledgeMapValid, data.knowledgeLearnId,
                            data.rootKnowledgePointId, data.rootNodeRecommendLearn && data.hasCurrentLessonNode,data.rootNodeLevelInfo,
                            data.lessonId, data.finishLesson, data.lessonAuth,data.lessonLiveEnd);
                } else {
                    //右边有左边没有的节点情况
                    bindNodeIcon(data.rootNodeName, holder.rootCenterTopText, holder.rootImage, data.learnLevel, data.knowledgeMapValid, data.knowledgeLearnId,
                            data.rootKnowledgePointId, data.rootNodeRecommendLearn && data.hasCurrentLessonNode,data.rootNodeLevelInfo,
                            data.lessonId, data.finishLesson, data.lessonAuth,data.lessonLiveEnd);
                }
                // The root's click target was chosen just above from the child names. With both
                // names present it is rootLeftText, with both empty or only the left name it is
                // rootCenterText, and with only the right name it is rootCenterTopText. For
                // example, left "A" with an empty right name takes the middle case. Every case
                // uses rootImage for the icon. Each recommend flag is ANDed with
                // hasCurrentLessonNode, so status images appear only in rows of the current
                // lesson.
                holder.rootImage.setVisibility(View.VISIBLE);
                //绑定右边自节点的
                if (TextUtils.isEmpty(data.rightNodeName)) {
                    //如果没有右边的子节点
                    holder.bottomImage.setVisibility(View.INVISIBLE);
                    // INVISIBLE rather than GONE keeps the bottom child's space in the layout, so
                    // the root and top child stay in the same place whether or not a right child
                    // exists.
                    holder.bottomLine.setVisibility(View.INVISIBLE);
                    holder.bottomTreeNameText.setVisibility(View.INVISIBLE);
                } else {
                    //如果有右边的子节点
                    holder.bottomImage.setVisibility(View.VISIBLE);
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.bottomTreeNameText.setVisibility(View.VISIBLE);
                    holder.bottomTreeNameText.setText(data.rightNodeName);
                    // Names longer than 7 characters are start-aligned so they wrap from the left,
                    // and shorter ones are centred. An 8-character name takes START, while a
                    // 7-character name stays CENTER.
                    if (!TextUtils.isEmpty(data.rightNodeName) && data.rightNodeName.length() > 7) {
                        holder.bottomTreeNameText.setGravity(Gravity.START);
                    } else {
                        holder.bottomTreeNameText.setGravity(Gravity.CENTER);
                    }
                    //右边知识点推荐则展示状态图，不推荐则展示小圆点
                    bindNodeIcon(data.rightNodeName, holder.bottomTreeNameText, holder.bottomImage, data.learnLevel, data.knowledgeMapValid, data.knowledgeLearnId,
                            data.rightNodeKnowledgePointId, data.rightNodeRecommendLearn && data.hasCurrentLessonNode,data.rightNodeLevelInfo,
                            data.lessonId, data.finishLesson, data.lessonAuth,data.lessonLiveEnd);
                }
                //绑定左边自节点的
                if (TextUtils.isEmpty(data.leftNodeName)) {
                    //如果没有左边的子元素
                    holder.topImage.setVisibility(View.INVISIBLE);
                    holder.topLine.setVisibility(View.INVISIBLE);
                    holder.topTreeNameText.setVisibility(View.INVISIBLE);
                } else {
                    // Same 7-character rule as the bottom name: longer left names start-aligned,
                    // shorter ones centred.
                    if (!TextUtils.isEmpty(data.leftNodeName) && data.leftNodeName.length() > 7) {
                        holder.topTreeNameText.setGravity(Gravity.START);
                    } else {
                        holder.topTreeNameText.setGravity(Gravity.CENTER);
                    }
                    //如果存在左边的子元素
                    holder.topImage.setVisibility(View.VISIBLE);
                    holder.topLine.setVisibility(View.VISIBLE);
                    holder.topTreeNameText.setVisibility(View.VISIBLE);
                    holder.topTreeNameText.setText(data.leftNodeName);
                    //左边知识点推荐则展示状态图，不推荐则展示小圆点
                    bindNodeIcon(data.leftNodeName, holder.topTreeNameText, holder.topImage, data.learnLevel, data.knowledgeMapValid,
                            data.knowledgeLearnId, data.leftNodeKnowledgePointId, data.leftNodeRecommendLearn && data.hasCurrentLessonNode,data.leftNodeLevelInfo,
                            data.lessonId, data.finishLesson, data.lessonAuth,data.lessonLiveEnd);
                }

                //绑定根节点的
                if (!TextUtils.isEmpty(data.leftNodeName) && !TextUtils.isEmpty(data.rightNodeName)) {
                    //左右都有的时候根节点在左边
                    holder.rootCenterText.setVisibility(View.GONE);
                    // The three-way test below repeats the one used for the root icon, so the text
                    // view made visible is always the one that got the root's click handler.
                    holder.rootCenterTopText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.rootNodeName) && data.rootNodeName.length() > 7) {
                        // In the both-children layout the root label uses LEFT above 7 characters
                        // and RIGHT otherwise, unlike the START/CENTER pair used for the other
                        // labels.
                        holder.rootLeftText.setGravity(Gravity.LEFT);
                    } else {
                        holder.rootLeftText.setGravity(Gravity.RIGHT);
                    }
                    holder.rootLeftText.setVisibility(View.VISIBLE);
                    holder.rootLeftText.setText(data.rootNodeName);
                } else if ((TextUtils.isEmpty(data.leftNodeName)) && TextUtils.isEmpty(data.rightNodeName) ||
                        !TextUtils.isEmpty(data.leftNodeName)) {
                    holder.rootCenterText.setVisibility(View.VISIBLE);
                    holder.rootLeftText.setVisibility(View.GONE);
                    holder.rootCenterTopText.setVisibility(View.GONE);
                    //根节点在中间
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.rootCenterText.getLayoutParams();
                    // Only the last row with at most one child component widens the centre label
                    // to 600dp, converted to pixels for the device. For example, with 10 items,
                    // position 9 and childNodeComponentNum 1 gives 600dp, while position 8 gets
                    // the x400 dimension.
                    if (position == getItems().size() - 1 && data.childNodeComponentNum <= 1) {
                        layoutParams.width = DeviceUtils.dip2px(holder.rootCenterText.getContext(), 600.0F);
                    } else {
                        layoutParams.width = (int) AppRes.getDimension(R.dimen.x400);
                    }
                    holder.rootCenterText.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(data.rootNodeName) && data.rootNodeName.length() > 7) {
                        holder.rootCenterText.setGravity(Gravity.START);
                    } else {
                        holder.rootCenterText.setGravity(Gravity.CENTER);
                    }
                    holder.rootCenterText.setText(data.rootNodeName);
                } else {
                    //只有右边子节点时的根节点
                    holder.rootCenterText.setVisibility(View.GONE);
                    holder.rootLeftText.setVisibility(View.GONE);
                    // The only-right-child case uses a separate root label, rootCenterTopText,
                    // with the same last-row width rule and the same 7-character alignment rule as
                    // the centre label.
                    holder.rootCenterTopText.setVisibility(View.VISIBLE);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.rootCenterTopText.getLayoutParams();
                    if (position == getItems().size() - 1 && data.childNodeComponentNum <= 1) {
                        layoutParams.width = DeviceUtils.dip2px(holder.rootCenterText.getContext(), 600.0F);
                    } else {
                        layoutParams.width = (int) AppRes.getDimension(R.dimen.x400);
                    }
                    holder.rootCenterTopText.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(data.rootNodeName) && data.rootNodeName.length() > 7) {
                        holder.rootCenterTopText.setGravity(Gravity.START);
                    } else {
                        holder.rootCenterTopText.setGravity(Gravity.CENTER);
                    }
                    holder.rootCenterTopText.setText(data.rootNodeName);
                }

                //把展示课程名称的矩形恢复到原来状态的

                holder.lessonNameText.setVisibility(View.GONE);
                // These three views belong to the lesson card layout. Hiding them here keeps a
                // recycled lesson holder from showing its card behind the knowledge nodes.
                holder.emptyCenterView.setVisibility(View.GONE);
                holder.emptyLeftView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param nodeName  节点名称
     * @param enabled   知识点状态
     * @param levelName 知识点学习状态
     */
    private void bindNodeIcon(String nodeName, TextView nodeTextView, ImageView levelImageView, String levelName,
                              boolean enabled, String knowledgeLearnId, String knowledgePointId, boolean recommendLearn,
                              KnowledgeTreeNodeLearnInfo bean,String lessonId, boolean finishLesson, boolean lessonAuth,boolean liveEnd) {
        // enabled carries the row's knowledgeMapValid. When it is false the node gets a grey
        // circle and both click listeners are cleared, so a recycled view cannot keep firing the
        // previous row's callback.
        if (enabled) {
            ViewGroup.LayoutParams params = levelImageView.getLayoutParams();
            //知识点展示需要展示状态图的
            if (recommendLearn) {
                //知识点是被推荐，需要展示状态图,高度需要求
                switch (bean.learnLevel) {
                    // Each of the four recognised learning levels sets the icon to 50x50 and loads
                    // its own drawable through Glide. Any other learnLevel string matches no case
                    // and leaves the icon's image and size as they were.
                    case "basic_mastery"://基本掌握
                        params.width = (int) AppRes.getDimension(R.dimen.x50);
                        params.height = (int) AppRes.getDimension(R.dimen.x50);
                        levelImageView.setLayoutParams(params);
                        Glide.with(levelImageView).load(R.drawable.knowledge_basic_mastery_point).into(levelImageView);
                        break;
                    case "complete_mastery"://完全掌握
                        params.width = (int) AppRes.getDimension(R.dimen.x50);
                        params.height = (int) AppRes.getDimension(R.dimen.x50);
                        levelImageView.setLayoutParams(params);
                        Glide.with(levelImageView).load(R.drawable.knowledge_complete_mastery_point).into(levelImageView);
                        break;
                    case "unfinished"://未完成
                        params.width = (int) AppRes.getDimension(R.dimen.x50);
                        params.height = (int) AppRes.getDimension(R.dimen.x50);
                        levelImageView.setLayoutParams(params);
                        Glide.with(levelImageView).load(R.drawable.knowledge_unfinished_point).into(levelImageView);
                        break;
                    case "weak"://薄弱
                        params.width = (int) AppRes.getDimension(R.dimen.x50);
                        params.height = (int) AppRes.getDimension(R.dimen.x50);
                        levelImageView.setLayoutParams(params);
                        Glide.with(levelImageView).load(R.drawable.knowledge_weak_point).into(levelImageView);
                        break;
                }
            } else {
                //知识点不需要展示状态图
                params.width = (int) AppRes.getDimension(R.dimen.x22);
                // A node that is not recommended shows a small x22 dot. The radius passed to
                // CircleDrawable is x11, half the view size, so the circle fills the view.
                // Color.parseColor throws IllegalArgumentException if learnLevelLightColor is not
                // a parsable color string.
                params.height = (int) AppRes.getDimension(R.dimen.x22);
                levelImageView.setLayoutParams(params);
                //把view背景颜色更换
                levelImageView.setImageDrawable(new CircleDrawable(Color.parseColor(bean.learnLevelLightColor),((int) AppRes.getDimension(R.dimen.x11))));
            }
            // The label and the icon both call the same callback. The lambdas capture this bind's
            // arguments, so a click reports the node data that was bound, while the listener
            // itself is looked up at click time.
            nodeTextView.setOnClickListener(v -> {
                if (listener != null) {
                    // levelName here is the row's learnLevel, while the icon above was chosen from
                    // bean.learnLevel of this particular node.
                    listener.onNodeClick(nodeName, levelName, knowledgeLearnId, knowledgePointId, bean,lessonId, finishLesson, lessonAuth,liveEnd);
                }
            });
            levelImageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNodeClick(nodeName, levelName, knowledgeLearnId, knowledgePointId, bean,lessonId, finishLesson, lessonAuth,liveEnd);
                }
            });
        } else {
            levelImageView.setImageDrawable(AppRes.getDrawable(R.drawable.bg_shape_circle_grey));
            levelImageView.setOnClickListener(null);
            nodeTextView.setOnClickListener(null);
        }
    }

    /**
     * Can be called before or after rows are bound. Passing null makes clicks do nothing, because
     * each handler checks the field first.
     */
    public void setListener(NodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KnowledgeTreeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself. parent
        // supplies the context and the layout params type.
        return new KnowledgeTreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_tree_adapter_view, parent, false));
    }

    /**
     * Receives the node's name, the row's learning level, ids, the node's learn info, and the
     * lesson's id and status flags. These are the same values the adapter passed to bindNodeIcon
     * for that node.
     */
    public interface NodeClickListener {
        void onNodeClick(String name, String levelName, String knowledgeLearnId, String knowledgePointId,
                         KnowledgeTreeNodeLearnInfo knowledgeTreeNodeLearnInfo,String lessonId, boolean finishLesson, boolean lessonAuth, boolean liveEnd);
    }

    /**
     * Looks up every child view once, when the holder is created, so bindItem only changes
     * visibility, params and content and never searches the tree again.
     */
    static class KnowledgeTreeViewHolder extends PlaceholderViewHolder {
        TextView rootCenterText;
        TextView rootCenterTopText;
        TextView rootLeftText;
        ImageView topImage;
        ImageView bottomImage;
        ImageView rootImage;
        TextView lessonNameText;
        ConstraintLayout rootLayout;
        TextView bottomTreeNameText;
        TextView topTreeNameText;
        View topLine;
        View bottomLine;
        View horizontalLine;
        View emptyCenterView;
        View emptyLeftView;
        View whiteHorizontalLine;

        /**
         * Each id must exist in item_knowledge_tree_adapter_view. An id the layout lacks leaves
         * the field null, and bindItem would then fail when it touches that view.
         */
        public KnowledgeTreeViewHolder(View view) {
            super(view);
            rootCenterText = view.findViewById(R.id.tvRootCenter);
            rootCenterTopText = view.findViewById(R.id.tvRootCenterTop);
            rootLeftText = view.findViewById(R.id.tvRootLeft);
            topImage = view.findViewById(R.id.imgTop);
            bottomImage = view.findViewById(R.id.imgBottom);
            rootImage = view.findViewById(R.id.imgRoot);
            lessonNameText = view.findViewById(R.id.tvLessonName);
            rootLayout = view.findViewById(R.id.conRoot);
            bottomTreeNameText = view.findViewById(R.id.tvBottomTreeName);
            topTreeNameText = view.findViewById(R.id.tvTopTreeName);
            bottomLine = view.findViewById(R.id.viewLineBottom);
            topLine = view.findViewById(R.id.viewLineTop);
            horizontalLine = view.findViewById(R.id.viewHorizontal);
            emptyCenterView = view.findViewById(R.id.emptyLessonViewCenter);
            emptyLeftView = view.findViewById(R.id.emptyLessonViewLeft);
            whiteHorizontalLine = view.findViewById(R.id.viewHorizontalWhite);
        }
    }
}
