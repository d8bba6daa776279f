/*
 * Shows a main post at position 0 followed by its replies, all using one row layout.
 * onBindViewHolder fills the header, content and action widgets from each PostItem. bindActions
 * then attaches a fresh ReplyItemListener and a row click handler. Both route clicks to the
 * ReplyActionListener: the main post's author for position 0, and the reply's id and author
 * otherwise. Star and collection events update the matching items' counts in place and redraw the
 * list.
 */
package com.lorrorex.courser.coffee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.util.PostActions;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.ReplyContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostHeader;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;

import java.util.List;

/**
 * 回复详情的adapter
 *
 */
public class ReplyDetailAdapter extends RecyclerView.Adapter<ReplyDetailAdapter.ViewHolder> {

    /**
     * The caller's list is used directly, and appendItems adds to this same list.
     */
    private List<PostItem> items;


    Context context;

    ReplyActionListener listener;

    /**
     * Created from the context in the constructor. Listeners in this package reach it through this
     * field for star, more-menu, report and delete requests.
     */
    PostActions postOperator;

    public ReplyDetailAdapter(Context context, List<PostItem> items) {
        this.context = context;
        this.items = items;
        postOperator = new PostActions(context);
        // Ids equal positions (see getItemId). appendItems only adds at the end, so existing rows
        // keep their ids.
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void appendItems(final List<PostItem> items) {
        // A full redraw is needed because the empty view and the position-based markers depend on
        // the total count.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public interface ReplyActionListener {
        /**
         * 点击标题区域，回复对应的帖子
         */
        void onUserClick(PostUser user);

        /**
         * 点击回复条目，回复对应的回复
         * @param commentId
         */
        void onReplyClick(String commentId, PostUser user);

        /**
         * 请求刷新数据
         */
        void onRefreshRequested();
    }

    private void bindActions(final int position, final ViewHolder holder, final PostItem item) {
        //其它区域
        final ReplyItemListener itemListener = new ReplyItemListener(this, item, position);
        holder.postActionView.setListener(itemListener);
        holder.postContentView.setListener(itemListener);
        holder.postHeaderView.setListener(itemListener);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Position 0 is the main post, so a tap there targets its author. Other rows
                    // pass the reply's id and author. Nothing happens if no listener is set.
                    if(position == 0){
                        listener.onUserClick(item.getHeader().getUser());
                    }else{
                        listener.onReplyClick(item.getId(),item.getHeader().getUser());
                    }
                }
            }
        });
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final PostItem item = items.get(position);
        //设置提示信息
        holder.normalView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Both markers appear only on position 1, the first reply under the main post.
        holder.newView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        //头部信息不需要选中状态
        final PostHeader header = item.getHeader();
        // This unselects the shared PostHeader object itself, not just the view.
        if (position == 0) {
            header.setSelected(false);
        }
        holder.postHeaderView.setData(header);
        holder.postContentView.setData(item.getContent());

        holder.postActionView.setData(item);

        //设置空视图是否可见
        holder.emptyView.setVisibility(items.size() == 1 ? View.VISIBLE : View.GONE);

        // The empty view set just above appears only when the list holds the main post alone, that
        // is, when there are no replies.
        holder.postContentView.expand();
        //绑定事件
        bindActions(position, holder, item);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_reply_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(ReplyActionListener listener) {
        this.listener = listener;
    }

    /**
     * rootView is assigned by hand, while ButterKnife.bind fills the annotated fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 整个条目的布局
         */
        View rootView;

        @BindView(R.id.normalView)
        View normalView;

        @BindView(R.id.newView)
        LinearLayout newView;
        /**
         * 用户头像
         */
        @BindView(R.id.post_header_view)
        PostHeaderView postHeaderView;
        /**
         * 帖子内容
         */
        @BindView(R.id.post_content_view)
        ReplyContentView postContentView;
        /**
         * 点赞量，回帖量
         */
        @BindView(R.id.post_action_view)
        PostActionView postActionView;
        /**
         * 分割线
         */
        @BindView(R.id.splitLine)
        View splitLine;

        /**
         * 空视图的布局
         */
        @BindView(R.id.empty_view)
        View emptyView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 收藏状态改变时更新对应条目
     */
    public void onCollectionChanged(CollectionTypeChangeEvent collectionEvent) {
        // Every item whose id matches is updated. Its count moves by one in the event's direction,
        // its collected flag follows the event, and its changed flag is set. Each match triggers a
        // full redraw.
        for (PostItem item : items) {
            if (TextUtils.equals(collectionEvent.id, item.getId())) {
                if (collectionEvent.isCollection) {
                    item.getAction().setCollectionCount(item.getAction().getCollectionCount() + 1);
                } else {
                    item.getAction().setCollectionCount(item.getAction().getCollectionCount() - 1);
                }
                item.getAction().setCollected(collectionEvent.isCollection);
                item.getAction().setCollectionChanged(true);
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点赞状态改变时更新对应条目
     */
    public void onStarChanged(StarTypeChangeEvent starEvent) {
        // Works the same way as onCollectionChanged, but for the star count, the starred flag and
        // the star-changed flag.
        for (PostItem item : items) {
            if (TextUtils.equals(starEvent.id, item.getId())) {
                if (starEvent.isStar) {
                    item.getAction().setStarCount(item.getAction().getStarCount() + 1);
                } else {
                    item.getAction().setStarCount(item.getAction().getStarCount() - 1);
                }
                item.getAction().setStarred(starEvent.isStar);
                item.getAction().setStarChanged(true);
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // For example, row 2 reports id 2.
        return position;
    }
}
