/*
 * Binds each learning-path bean to a row made of a node marker (title plus status icon or progress
 * ring) above a component card, with a track line whose width follows the node title. bindItem
 * picks the node look from linkStatus: finished and learning rows and rows without a node draw
 * their card through bindComponentView, while unlock rows draw a locked placeholder through
 * showLockState. The adapter keeps one selected link/component id pair, and bindComponentView
 * compares each item against it to decide which card plays the learning animation. setSelectedIds
 * changes that pair and redraws every row, and card clicks are forwarded with their bean to the
 * registered ComponentClickListener.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseLearningPathComponentBean;
import com.lorrorex.courser.studycenter.widget.aicourse.CircularProgressView;

import image.loader.core.ImageLoader;

/**
 * 课程学习路径适配器
 */
public class AICourseLearningPathAdapter extends HeaderFooterAdapter<AICourseLearningPathComponentBean> {

    /**
     * Optional receiver of card clicks; while it is null, clicks on component cards do nothing.
     */
    private ComponentClickListener clickListener ;

    //选中组件id
    private String selectedLinkId = "" ;
    /**
     * Starts empty and changes only through setSelectedIds; together with selectedLinkId it names
     * the one card drawn as the current one in bindComponentView.
     */
    private String selectedComponentId = "" ;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item row inflates the same layout and gets the same holder
        // type.
        return new AICourseNodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_learn_path_view,parent,false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final AICourseLearningPathComponentBean item) {
        // Holders of any other type are left untouched.
        if (holder instanceof  AICourseNodeViewHolder){
            final AICourseNodeViewHolder mHolder = (AICourseNodeViewHolder) holder;

            //底部轨道
            if (position == getItems().size() -1){
                //最后一个component
                mHolder.componentLine.setVisibility(View.GONE);
            }else {
                // The component track is hidden only on the row whose position equals the last
                // item index, so the line stops at the final component.
                mHolder.componentLine.setVisibility(View.VISIBLE);
            }

            // Reset on every bind because showLockState can make nodeLine INVISIBLE, and a
            // recycled holder would otherwise carry that over.
            mHolder.nodeLine.setVisibility(View.VISIBLE);

            if (item.hasNode){
                //展示节点数据
                if (TextUtils.isEmpty(item.linkName)){
                    mHolder.nodeTitle.setVisibility(View.GONE);
                }else {
                    mHolder.nodeTitle.setVisibility(View.VISIBLE);
                    mHolder.nodeTitle.setText(item.linkName);
                }

                // Only these three status strings set the node views; any other value sets none of
                // them and draws no card in this branch, so those views keep whatever a previous
                // bind left.
                switch (item.linkStatus){
                    case "finished": // 完成
                        mHolder.nodeProgress.setVisibility(View.GONE);
                            mHolder.nodeIcon.setVisibility(View.VISIBLE);
                            mHolder.nodeIcon.setImageDrawable(AppRes.getDrawable(R.drawable.course_complete_icon));
                            // A finished node swaps the progress ring for the completed icon and
                            // then draws its card normally.
                            bindComponentView(mHolder,item);

                        break;
                    case "learning": // 学习中
                        mHolder.nodeIcon.setVisibility(View.GONE);
                        mHolder.nodeProgress.setVisibility(View.VISIBLE);
                        // A node still being learned shows the ring filled to learnProgress
                        // instead of an icon.
                        mHolder.nodeProgress.setProgress(item.learnProgress) ;
                        bindComponentView(mHolder,item);
                        break;
                    case "unlock": // 未解锁
                        mHolder.nodeProgress.setVisibility(View.GONE);
                            mHolder.nodeIcon.setVisibility(View.VISIBLE);
                            mHolder.nodeIcon.setImageDrawable(AppRes.getDrawable(R.drawable.course_unlock_icon));

                        // A locked node draws its card through showLockState instead of
                        // bindComponentView, so no cover, selection or answer state is shown for
                        // it.
                        showLockState(mHolder,item);

                        break;
                }
            }else {
                //空节点
                mHolder.emptyNodeView.setVisibility(View.GONE);
                // A row without a node hides the title, icon and ring and draws only its component
                // card and tracks.
                mHolder.nodeIcon.setVisibility(View.GONE);
                mHolder.nodeTitle.setVisibility(View.GONE);
                mHolder.nodeProgress.setVisibility(View.GONE);
                bindComponentView(mHolder,item);
            }

            //component
            //修改长度
            ViewGroup.LayoutParams layoutParams = mHolder.componentLine.getLayoutParams() ;
            //根据字数和component个数修改轨道的长度
            if (!TextUtils.isEmpty(item.linkName)&& item.hasNode){
                // Track width starts at the x50 dimension and grows by x24 per extra title
                // character: with one component and a title longer than 7 characters it grows for
                // each character beyond 8, otherwise only titles longer than 10 grow, for each
                // character beyond 10. For example, a 12-character title gives x50 + 4·x24 with
                // one component and x50 + 2·x24 with several, and an 8-character title gives x50
                // either way.
                if (item.linkComponentSize ==1 && item.linkName.length() >7){
                    layoutParams.width = (int) ((int) AppRes.getDimension(R.dimen.x50) +  (AppRes.getDimension(R.dimen.x24) * (item.linkName.length() - 8))) ;
                }else if (item.linkName.length() >10){
                    layoutParams.width = (int) ((int) AppRes.getDimension(R.dimen.x50) +  (AppRes.getDimension(R.dimen.x24) * (item.linkName.length() - 10))) ;
                }else {
                    layoutParams.width = (int) AppRes.getDimension(R.dimen.x50) ;
                }
            }else {
                // Rows without a node or with an empty title always use the base width.
                layoutParams.width = (int) AppRes.getDimension(R.dimen.x50) ;
            }

            //component 统一处理点击
            mHolder.componentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener){
                        clickListener.onComponentClick(mHolder.componentLayout,item);
                    }
                }
            });
        }

    }

    /**
     * 设置component 选中的状态
     */
    public void setSelectedIds(String linkId, String componentId) {
        // The call is ignored unless both ids are non-empty, so the previous selection stays in
        // place.
        if (!TextUtils.isEmpty(linkId)&&!TextUtils.isEmpty(componentId)){
            // Setting the pair already selected returns early and skips a full redraw.
            if (linkId.equals(this.selectedLinkId)&&componentId.equals(this.selectedComponentId)){
                return;
            }
            this.selectedLinkId = linkId;
            this.selectedComponentId = componentId;
            // The whole list is redrawn because the old and new selected rows both need rebinding
            // and their positions are not tracked.
            notifyDataSetChanged();
        }
    }

    /**
     * 未解锁节点的组件展示
     */
    private void showLockState(AICourseNodeViewHolder holder, AICourseLearningPathComponentBean item) {
        // hasShowComponent decides between a grey-bordered locked placeholder card with a lock
        // badge and a blank slot.
        if (item.hasShowComponent){
            //显示
            holder.centerSmallIcon.setVisibility(View.VISIBLE);
            holder.centerSmallIcon.setImageDrawable(AppRes.getDrawable(R.drawable.ai_path_lock));
            holder.borderView.setVisibility(View.VISIBLE);
            holder.borderView.setBackground(AppRes.getDrawable(R.drawable.bg_grey_border_3_corner_10));
            holder.componentTopBg.setVisibility(View.VISIBLE);
            holder.componentImage.setVisibility(View.VISIBLE);
            //使用默认的背景色
            ImageLoader.with(BaseApplication.getInstance()).border(5, BaseApplication.getInstance().getResources().getColor(R.color.cl_ff919191)).placeholder(R.drawable.bg_shape_black_corner_10,false).load("").into(holder.componentImage) ;

            holder.componentText.setVisibility(View.VISIBLE);
            // The locked card shows a fixed string from resources instead of the component's own
            // name.
            holder.componentText.setText(AppRes.getString(R.string.ai_course_single_unlock));
            //不需要显示线了
            if (item.hasLastLink){
                // When hasLastLink is set the node line is made INVISIBLE, which keeps its space
                // but hides the link to the next node.
                holder.nodeLine.setVisibility(View.INVISIBLE);
            }
        }else {
            //不显示
            holder.centerSmallIcon.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE keeps the card's space, so a locked row stays the same
            // size as the other rows.
            holder.borderView.setVisibility(View.INVISIBLE);
            holder.componentTopBg.setVisibility(View.INVISIBLE);
            holder.componentImage.setVisibility(View.INVISIBLE);
            holder.componentText.setVisibility(View.INVISIBLE);
        }

        //做完的动画都消失
        holder.testGif.setVisibility(View.GONE);
        // Locked rows never show the animation, answer mark or time-saved badge that a recycled
        // holder might still hold.
        holder.answerIcon.setVisibility(View.GONE);
        holder.saveTimeIcon.setVisibility(View.GONE);
        holder.saveTimeText.setVisibility(View.GONE);

    }


    /**
     * 根据组件类型展示组件
     */
    private void bindComponentView(final AICourseNodeViewHolder holder, final AICourseLearningPathComponentBean item) {
        //做完的动画都消失
        holder.testGif.setVisibility(View.GONE);
        // Cleared first because only some branches below turn the animation and answer mark back
        // on.
        holder.answerIcon.setVisibility(View.GONE);

            //根据组件展示
            switch (item.pathNodeType){
            // path_choice and component entries share the card look; optimization and strengthen
            // entries replace the card with a time-saved badge, and any other type changes nothing
            // here.
            case "path_choice": //路径选择组件
            case "component": //有效节点组件
                holder.componentTopBg.setVisibility(View.VISIBLE);
                holder.borderView.setVisibility(View.VISIBLE);
                holder.borderView.setBackground(AppRes.getDrawable(R.drawable.bg_light_blue_border_3_corner_10));
                holder.componentImage.setVisibility(View.VISIBLE);

                // Hides the badge that an optimization or strengthen row may have left on this
                // recycled holder.
                holder.saveTimeIcon.setVisibility(View.GONE);
                holder.saveTimeText.setVisibility(View.GONE);
                //component text
                if (!TextUtils.isEmpty(item.linkComponentShowName)){
                    holder.componentText.setVisibility(View.VISIBLE);
                    holder.componentText.setText(item.linkComponentShowName);
                }else {
                    holder.componentText.setVisibility(View.GONE);
                }

                //当前选中状态
                if (item.linkId.equals(selectedLinkId)&&item.linkComponentId.equals(selectedComponentId)){
                    //是当前选中
                    ImageLoader.with(BaseApplication.getInstance()).load("res:/"+ R.drawable.gif_ai_learn_path_play_component).resize(15,15).into(holder.testGif) ;
                    // The animation is loaded from a drawable resource URI at 15×15 for every
                    // selected card, but it is shown only for a selected component entry, where it
                    // replaces the centre icon; a selected path_choice entry keeps its icon
                    // instead.
                    if (item.pathNodeType.equals("path_choice")){
                        //path_choice 只展示标识
                        holder.centerSmallIcon.setVisibility(View.VISIBLE);
                    }else {
                        //其他的展示正在学习的动画
                        holder.centerSmallIcon.setVisibility(View.INVISIBLE);
                        holder.testGif.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Cards that are not selected always show the centre icon.
                    holder.centerSmallIcon.setVisibility(View.VISIBLE);
                }

                //组件类型
                switch (item.componentType){
                    // componentType picks the cover and centre icon, and each cover gets the same
                    // blue border and dark placeholder. Question types share one branch and choose
                    // choiceThumb for choice_question and subjectiveThumb otherwise.
                    case "subjective_question": //主观题
                    case "choice_question"://选择题
                        //题目封面
                        ImageLoader.with(BaseApplication.getInstance()).border(5, BaseApplication.getInstance().getResources().getColor(R.color.cl_ff4dc1fb)).placeholder(R.drawable.bg_shape_black_corner_10,false).load(item.componentType.equals("choice_question") ? item.choiceThumb : item.subjectiveThumb).into(holder.componentImage) ;
                        //小图标
                        holder.centerSmallIcon.setImageDrawable(AppRes.getDrawable(R.drawable.ai_path_test));

                        // Only the values "right" and "wrong" set the mark's image; an empty
                        // result hides the mark.
                        if (!TextUtils.isEmpty(item.choiceQuestionAnswerResult)){
                            //对号和叉号
                            holder.answerIcon.setVisibility(View.VISIBLE);
                            switch (item.choiceQuestionAnswerResult){
                                case "right":
                                    holder.answerIcon.setImageResource(R.drawable.ai_course_answer_correct);
                                    break;
                                case "wrong":
                                    holder.answerIcon.setImageResource(R.drawable.ai_course_answer_error);
                                    break;
                            }
                        }else {
                            holder.answerIcon.setVisibility(View.GONE);
                        }


                        break;
                    // Videos use the first frame as their cover and show the play icon.
                    case "video"://课程视频
                        //展示课程封面
                        ImageLoader.with(BaseApplication.getInstance()).border(5, BaseApplication.getInstance().getResources().getColor(R.color.cl_ff4dc1fb)).placeholder(R.drawable.bg_shape_black_corner_10,false).load(item.videoSourceFirstPicture).into(holder.componentImage) ;
                        //小图标
                        holder.centerSmallIcon.setImageDrawable(AppRes.getDrawable(R.drawable.ai_path_play));
                        break;
                    // For a path-choice component the mark appears only when haveRightOption is
                    // set, and userChoiceRight then chooses the correct or wrong image.
                    case "path_choice" :
                        //路径选择组件
                        ImageLoader.with(BaseApplication.getInstance()).border(5, BaseApplication.getInstance().getResources().getColor(R.color.cl_ff4dc1fb)).placeholder(R.drawable.bg_shape_black_corner_10,false).load(item.pathChoiceThumb).into(holder.componentImage) ;
                        //小图标
                        holder.centerSmallIcon.setImageDrawable(AppRes.getDrawable(R.drawable.ai_path_test));


                        if (item.haveRightOption){
                            holder.answerIcon.setVisibility(View.VISIBLE);
                            if (item.userChoiceRight){
                                holder.answerIcon.setImageResource(R.drawable.ai_course_answer_correct);
                            }else {
                                holder.answerIcon.setImageResource(R.drawable.ai_course_answer_error);
                            }
                        }else {
                            //不展示任何的正确错误结果
                            holder.answerIcon.setVisibility(View.GONE);
                        }

                        break;
                }

                break;
            // An optimization entry shows its saved time filled into a string template from
            // resources, then hides every card view so only the badge remains.
            case "optimization": //学习路径优化组件
                holder.saveTimeIcon.setVisibility(View.VISIBLE);
                holder.saveTimeIcon.setImageResource(R.drawable.ai_learn_path_save);
                holder.saveTimeText.setVisibility(View.VISIBLE);
                holder.saveTimeText.setText(String.format(AppRes.getString(R.string.ai_course_single_custom_learning_path_optimize),item.optimizationSaveTime +""));
                //隐藏掉一些其他view
                holder.componentText.setVisibility(View.GONE) ;
                holder.centerSmallIcon.setVisibility(View.GONE);
                holder.componentImage.setVisibility(View.GONE);
                holder.borderView.setVisibility(View.GONE);
                holder.componentTopBg.setVisibility(View.GONE);

                break;
            // A strengthen entry shows strengthenNum in the same badge, using a different
            // template.
            case "strengthen" ://强化知识点节点
                holder.saveTimeIcon.setVisibility(View.VISIBLE);
                holder.saveTimeIcon.setImageResource(R.drawable.ai_learn_path_save);
                holder.saveTimeText.setVisibility(View.VISIBLE);
                holder.saveTimeText.setText(String.format(AppRes.getString(R.string.ai_course_single_custom_learning_knowledge_time),item.strengthenNum +""));
                //隐藏掉一些其他view
                holder.componentText.setVisibility(View.GONE) ;
                holder.centerSmallIcon.setVisibility(View.GONE);
                holder.componentImage.setVisibility(View.GONE);
                holder.borderView.setVisibility(View.GONE);
                holder.componentTopBg.setVisibility(View.GONE);

                break;
        }

    }

    /**
     * Receives the tapped card layout and the bean bound to that row at the time of the click.
     */
    public interface ComponentClickListener {
        void onComponentClick(View view , AICourseLearningPathComponentBean item) ;
    }

    /**
     * Replaces any earlier listener; passing null turns card clicks off.
     */
    public void setComponentClickListener(ComponentClickListener clickListener){
        this.clickListener = clickListener ;
    }

    /**
     * Looks up every row view once when the row is inflated, so binding does not search the layout
     * again.
     */
    static class AICourseNodeViewHolder extends HeaderFooterAdapter.PlaceholderViewHolder{

        TextView nodeTitle ;
        ImageView nodeIcon  ;
        CircularProgressView nodeProgress ;
        RelativeLayout nodeLayout ;
        View nodeLine ;
        View componentLine ;
        SimpleDraweeView componentImage ;
        TextView componentText ;
        View emptyNodeView ;
        ImageView answerIcon ;
        RelativeLayout componentLayout ;
        SimpleDraweeView testGif ;
        ImageView centerSmallIcon ;
        View borderView ;
        ImageView saveTimeIcon ;
        TextView saveTimeText ;
        View componentTopBg ;

        public AICourseNodeViewHolder(View itemView) {
            super(itemView);
            nodeTitle = itemView.findViewById(R.id.tv_node);
            nodeIcon = itemView.findViewById(R.id.img_node);
            nodeProgress = itemView.findViewById(R.id.cir_pro_node) ;
            nodeLayout = itemView.findViewById(R.id.rel_node);
            nodeLine = itemView.findViewById(R.id.view_line_node);
            componentLine = itemView.findViewById(R.id.view_line_component) ;
            componentImage = itemView.findViewById(R.id.img_component) ;
            componentText = itemView.findViewById(R.id.tv_component) ;
            emptyNodeView = itemView.findViewById(R.id.view_empty_node) ;
            answerIcon = itemView.findViewById(R.id.img_answer) ;
            componentLayout = itemView.findViewById(R.id.rel_component) ;
            testGif = itemView.findViewById(R.id.img_test_gif) ;
            centerSmallIcon = itemView.findViewById(R.id.img_center_small) ;
            borderView = itemView.findViewById(R.id.view_border) ;
            saveTimeIcon = itemView.findViewById(R.id.img_time_save) ;
            saveTimeText = itemView.findViewById(R.id.tvSaveTime) ;
            componentTopBg = itemView.findViewById(R.id.view_component_top_bg) ;
        }
    }


}
