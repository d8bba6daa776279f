/*
 * Shows a post detail page as a RecyclerView list of PostDetailViewModel rows, where the row at
 * position 0 is handled differently from the rest. Binding fills the card widgets and the reply
 * preview, and toggles the hot, all and empty sections from the model. It also wires one listener
 * whose behaviour depends on position. At position 0, a comment tap asks the host for input and
 * show-more expands the text; on other rows, these taps open the reply detail page. Actions that
 * need the host screen (comment input, changing the reply order, a deleted reply) go through
 * OnDetailActionListener. The star and collection event handlers update matching posts in place
 * and redraw.
 */
package com.lorrorex.courser.coffee.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.coffee.DeleteResponseBean;
import com.lorrorex.courser.coffee.util.CafeTracker;
import com.lorrorex.courser.coffee.util.PostActions;
import com.lorrorex.courser.coffee.view.viewmodel.PostDetailViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionType;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostReplyListView;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostReply;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情列表适配器
 */
public class PostDetailAdapter extends RecyclerView.Adapter<PostDetailAdapter.ViewHolder> {

    /**
     * A private copy of the list given to the constructor; appendItems grows it, and nothing in
     * this adapter removes from it.
     */
    private List<PostDetailViewModel> items;

    private Context context;

    private PostActions actionManager;

    /**
     * Null until setDetailListener is called; the order-change and reply-deleted paths skip the
     * call when it is null.
     */
    private OnDetailActionListener detailListener;

    // 回复的排序规则，1=最早，其他为最新
    private int orderRule;

    public PostDetailAdapter(Context context,
                             List<PostDetailViewModel> items,
                             int orderRule
                             ) {
        this.actionManager = new PostActions(context);
        this.context = context;
        this.orderRule = orderRule;
        // Copies the caller's list, so later changes to either list do not reach the other.
        this.items = new ArrayList<>(items);
    }

    /**
     * The position passed at bind time is captured by every listener below, so each branch uses
     * that index until the row is bound again.
     */
    private void bindListeners(final ViewHolder holder,
                               final int position) {
        final PostDetailViewModel model = items.get(position);
        VoiceActionListener clickListener = new VoiceActionListener() {
            @Override
            public void onVoiceAction(PostActionType type) {
                switch (type) {
                    case STAR_CLICK:
                        // Star and unstar send the post id together with its kind's value; in this
                        // adapter, only collect also logs an interaction.
                        actionManager.star(model.getPost().getId(), model.getPost().getKind().getValue());
                        break;
                    case DIS_STAR_CLICK:
                        actionManager.unstar(model.getPost().getId(), model.getPost().getKind().getValue());
                        break;
                    case COLLECT_CLICK:
                        actionManager.collect(model.getPost().getId());
                        CafeTracker.trackInteraction(model.getPost().getId(),
                                model.getPost().getTagCode(),
                                model.getPost().getContent().getTopicName(),
                                "0");
                        break;
                    case DIS_COLLECT_CLICK:
                        actionManager.uncollect(model.getPost().getId());
                        break;
                    case COMMENT_CLICK:
                        // Position 0 hands off to the host through detailListener. Other rows open
                        // the reply detail with true as the last argument, whereas content,
                        // show-more and whole-row taps pass false.
                        if (position == 0) {
                            // 打开输入框输入回复
                            detailListener.onCommentRequested();
                        } else {
                            // 跳转到三级页面
                            ActivityNavigator.openReplyDetailNoKeyboard(context, model.getPost().getId(), true);
                        }
                        break;
                    case CONTENT_CLICK:
                        if (position == 0) {
                            // 什么都不做
                        } else {
                            // 跳转到三级页面
                            ActivityNavigator.openReplyDetailNoKeyboard(context, model.getPost().getId(), false);
                        }
                        break;
                    case MORE_OPERATIONS_CLICK:
                        actionManager.showMoreMenu(model.getPost(), new PostActions.PostMenuListener() {
                            @Override
                            public void onMenuAction(PostActions.PostMenuAction menuAction) {
                                switch (menuAction) {
                                    case delete:
                                        // Delete asks for confirmation first; a failure is ignored
                                        // here, with no toast and no change to the list.
                                        actionManager.confirmDelete(model.getPost(), new BaseDataCallback<DeleteResponseBean>() {
                                            @Override
                                            public void onFailure(DeleteResponseBean deleteResponseBean) {

                                            }

                                            @Override
                                            public void onSuccess(DeleteResponseBean deleteResponseBean) {
                                                // A null or unsuccessful response ends here without
                                                // any feedback.
                                                if (deleteResponseBean == null || !deleteResponseBean.isSuccess()) {
                                                    return;
                                                }
                                                // Any kind other than post counts as a reply and is
                                                // left to the host to refresh. Deleting a post
                                                // closes the screen, which requires context to be an
                                                // Activity, or the cast throws ClassCastException.
                                                if (model.getPost().getKind() != PostItem.PostKind.post) {
                                                    // 删除回复
                                                    if (null != detailListener) {
                                                        detailListener.onReplyDeleted();
                                                    }
                                                } else {
                                                    // 删除帖子，结束当前Activity
                                                    ((Activity) context).finish();
                                                }
                                            }
                                        });
                                        break;
                                    case share:
                                        actionManager.openReply(model.getPost());
                                        break;
                                    case report:
                                        actionManager.showReportDialog(model.getPost());
                                        break;
                                    // reply is a menu action only this adapter handles, and it
                                    // opens the reply detail the same way a content tap does.
                                    case reply:
                                        ActivityNavigator.openReplyDetailNoKeyboard(context, model.getPost().getId(), false);
                                        break;
                                }
                            }
                        });
                        break;
                    case TOPIC_CLICK:
                        // 跳转到话题详情页
                        ActivityNavigator.openTopicDetail(context, model.getPost().getContent().getTopic());
                        break;

                    case SHOW_MORE_CLICK:
                        // 如果是第一个，则展开文字，否则打开回复详情
                        if (position == 0) {
                            // 展开
                            holder.postContentView.release();
                        } else {
                            ActivityNavigator.openReplyDetailNoKeyboard(context,
                                    model.getPost().getId(), false);
                        }
                        break;
                }
            }
        };
        // On every row, including position 0, tapping the reply preview opens the reply detail.
        holder.postReplyListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openReplyDetailNoKeyboard(context, model.getPost().getId(), false);
            }
        });
        // 内容、发送者，全局监听
        holder.postContentView.setListener(clickListener);
        holder.postHeaderView.setListener(clickListener);
        holder.postActionView.setListener(clickListener);

        // The order text only forwards the request; since setOrderRule does not notify, the new
        // label appears only once rows are bound again.
        holder.changeOrderRuleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != detailListener) {
                    detailListener.onOrderRuleChangeRequested();
                }
            }
        });
        // 整体布局继续二级点击页面
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A whole-row tap is ignored at position 0, so only later rows open the reply
                // detail.
                if (position != 0) {
                    ActivityNavigator.openReplyDetailNoKeyboard(context, model.getPost().getId(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds to the adapter's own copy and redraws all rows, which also re-evaluates emptyView,
     * shown only while the list holds exactly one row.
     */
    public void appendItems(List<PostDetailViewModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Stores the rule without notifying; for example, setting 1 makes rows show 最早 only when they
     * are next bound.
     */
    public void setOrderRule(int orderRule) {
        this.orderRule = orderRule;
    }

    /**
     * Host callbacks for actions that reach beyond a single row.
     */
    public interface OnDetailActionListener {

        /**
         * 触发打开评论
         */
        void onCommentRequested();

        /**
         * 请求改变帖子排序规则
         */
        void onOrderRuleChangeRequested();

        /**
         * 评论被删除
         */
        void onReplyDeleted();
    }

    public void setDetailListener(OnDetailActionListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        PostDetailViewModel model = items.get(position);
        // emptyView depends on the list size, not the row: with exactly one model it is shown, and
        // with two or more it is hidden on every row.
        holder.emptyView.setVisibility(items.size() == 1 ? View.VISIBLE : View.GONE);
        // The hot and all headers follow the model's isLiked and isFollowed flags, so the model
        // decides on which rows each section label appears.
        holder.hotLayout.setVisibility(model.isLiked() ? View.VISIBLE : View.GONE);
        holder.allLayout.setVisibility(model.isFollowed() ? View.VISIBLE : View.GONE);
        holder.postActionView.setData(model.getPost());
        holder.postContentView.setData(model.getPost().getContent());
        holder.postHeaderView.setData(model.getPost().getHeader());
        List<PostReply> replies = model.getPost().getReplies();
        // The preview gets the reply list and the reply count from the post's action data; a null
        // or empty list hides it.
        if (replies != null && replies.size() > 0) {
            holder.postReplyListView.setVisibility(View.VISIBLE);
            holder.postReplyListView.setData(replies,
                    model.getPost().getAction().getReplyCount());
        } else {
            holder.postReplyListView.setVisibility(View.GONE);
        }
        // Row 0 gets release on every bind, the same call show-more uses at that position; other
        // rows rely on setData alone.
        if (position == 0) {
            holder.postContentView.release();
        }
        String orderRuleText;
        // Only 1 maps to 最早; any other value, such as 0 or 2, shows 最新.
        if (orderRule == 1) {
            orderRuleText = "最早";
        } else {
            // 默认是最新
            orderRuleText = "最新";
        }
        holder.changeOrderRuleText.setText(orderRuleText);
        // Listeners are rewired last, on every bind, for this position.
        bindListeners(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_post_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; the constructor never calls setHasStableIds, so stable
        // ids stay off here.
        return position;
    }

    /**
     * Holds the nine views that ButterKnife binds from item_post_detail, plus the row root used
     * for the whole-row tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.post_header_view)
        PostHeaderView postHeaderView;
        @BindView(R.id.post_content_view)
        PostContentView postContentView;
        @BindView(R.id.post_action_view)
        PostActionView postActionView;

        @BindView(R.id.post_reply_list_view)
        PostReplyListView postReplyListView;

        @BindView(R.id.hot_layout)
        LinearLayout hotLayout;
        @BindView(R.id.changeOrderRuleText)
        TextView changeOrderRuleText;
        @BindView(R.id.all_layout)
        LinearLayout allLayout;

        @BindView(R.id.empty_view)
        View emptyView;

        @BindView(R.id.spline_line)
        View spline;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 全局点击收藏切换事件
     */
    public void onCollectionTypeChanged(CollectionTypeChangeEvent event) {
        // Matches on the wrapped post's id; a collect count of 2 becomes 3 when isCollection is
        // true or 1 when false, and the list is redrawn after each match.
        for (PostDetailViewModel model : items) {
            PostItem item = model.getPost();
            if (TextUtils.equals(event.id, item.getId())) {
                if (event.isCollection) {
                    // 收藏的数据变化，所以数据+1
                    item.getAction().setCollectCount(item.getAction().getCollectCount() + 1);
                } else {
                    // 未收藏数据变化，所以数据-1
                    item.getAction().setCollectCount(item.getAction().getCollectCount() - 1);
                }
                item.getAction().setCollected(event.isCollection);
                // 本次收藏操作的标识，
                item.getAction().setCollectChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 全局点击点赞切换事件
     */
    public void onStarTypeChanged(StarTypeChangeEvent event) {
        // Works like the collection handler but for stars: a count of 7 goes to 8 or 6, starred
        // takes the event's value, and the changed flag is set.
        for (PostDetailViewModel model : items) {
            PostItem item = model.getPost();
            if (TextUtils.equals(event.id, item.getId())) {
                if (event.isStar) {
                    // 点赞的数据变化，所以数据+1
                    item.getAction().setStarCount(item.getAction().getStarCount() + 1);
                } else {
                    // 取消点赞数据变化，所以数据-1
                    item.getAction().setStarCount(item.getAction().getStarCount() - 1);
                }
                item.getAction().setStarred(event.isStar);
                // 本次点赞操作的标识，
                item.getAction().setStarChanged(true);
                notifyDataSetChanged();
            }
        }
    }
}
