/*
 * Shows a list of posts in a RecyclerView, one card per row built from a header, a content and an
 * action widget. Binding fills each widget from the PostItem at that position. It then gives all
 * three widgets one shared listener that turns taps into navigation, into star and collect
 * requests through PostActions, or into a menu for delete, share and report. A successful delete
 * removes the item from the list and tells the removal listener. Event methods called from outside
 * update star, collect and follow state in place on the matching items and then redraw the list.
 */
package com.lorrorex.courser.coffee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.coffee.DeleteResponseBean;
import com.lorrorex.courser.coffee.util.CafeTracker;
import com.lorrorex.courser.coffee.util.PostActions;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionType;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;

import java.util.List;

/**
 * 帖子列表Adapter
 */
public class NormalPostListAdapter extends RecyclerView.Adapter<NormalPostListAdapter.ViewHolder> {

    /**
     * The constructor keeps the caller's list reference rather than copying it, so appendItems,
     * the delete callback and the event handlers all change the caller's list too.
     */
    private List<PostItem> items;

    private Context context;
    /**
     * Sends star, collect, delete and menu actions for a post, and is created once per adapter
     * from the same context.
     */
    private PostActions actionManager;

    /**
     * This listener is optional and stays null until setRemoveListener is called; the delete
     * callback checks for null before calling it.
     */
    private OnPostRemovedListener removeListener;

    /**
     * Stable ids are turned on here, while getItemId returns the row position as the id.
     */
    public NormalPostListAdapter(Context context, List<PostItem> items) {
        this.context = context;
        this.items = items;
        this.actionManager = new PostActions(context);
        setHasStableIds(true);
    }

    /**
     * The action bar gets the whole item, while the content and header widgets get only their own
     * parts of it.
     */
    private void bindPostData(ViewHolder holder,
                              final PostItem item) {
        holder.postActionView.setData(item);
        holder.postContentView.setData(item.getContent());
        holder.postHeaderView.setData(item.getHeader());
    }

    /**
     * Passes needOpenReply on to the detail page and picks the tracking label from it: 评论 when
     * true (only from the comment button), 关注 otherwise.
     */
    private void handlePostClick(PostItem post,
                                 boolean needOpenReply) {
        ActivityNavigator.openPostDetail(context, post.getId(), needOpenReply);
        if (needOpenReply) {
            CafeTracker.trackPostView("咖啡厅首页",
                    "评论",
                    post.getId() + "",
                    post.getTagCode(),
                    post.getContent().getTopicName());
        } else {
            CafeTracker.trackPostView("咖啡厅首页",
                    "关注",
                    post.getId() + "",
                    post.getTagCode(),
                    post.getContent().getTopicName());
        }
    }

    /**
     * A new listener is built on each bind and captures the item passed in, so taps act on the
     * post most recently bound to this holder.
     */
    private void bindListeners(final ViewHolder holder,
                               final PostItem item) {
        VoiceActionListener clickListener = new VoiceActionListener() {

            @Override
            public void onVoiceAction(PostActionType type) {
                switch (type) {
                    case COMMENT_CLICK:
                        // 跳转到二级页面
                        handlePostClick(item, true);
                        break;
                    case CONTENT_CLICK:
                    case SHOW_MORE_CLICK:
                        // 跳转到二级页面
                        handlePostClick(item, false);
                        break;
                    // Star and collect both send the request and log an interaction, with type "1"
                    // for star and "0" for collect. The two undo cases only send the request and
                    // log nothing.
                    case STAR_CLICK:
                        // 点赞
                        actionManager.star(item.getId(), item.getKind().getValue());
                        CafeTracker.trackInteraction(item.getId(),
                                item.getTagCode(),
                                item.getContent().getTopicName(),
                                "1");
                        break;
                    case DIS_STAR_CLICK:
                        // 取消点赞
                        actionManager.unstar(item.getId(), item.getKind().getValue());
                        break;
                    case COLLECT_CLICK:
                        // 收藏
                        actionManager.collect(item.getId());
                        CafeTracker.trackInteraction(item.getId(),
                                item.getTagCode(),
                                item.getContent().getTopicName(),
                                "0");
                        break;
                    case DIS_COLLECT_CLICK:
                        // 取消收藏
                        actionManager.uncollect(item.getId());
                        break;
                    case MORE_OPERATIONS_CLICK:
                        // 更多操作
                        actionManager.showMoreMenu(item, new PostActions.PostMenuListener() {
                            @Override
                            public void onMenuAction(PostActions.PostMenuAction menuAction) {
                                switch (menuAction) {
                                    case delete:
                                        actionManager.confirmDelete(item, new BaseDataCallback<DeleteResponseBean>() {
                                            @Override
                                            public void onFailure(DeleteResponseBean deleteResponseBean) {
                                                // A failure only shows a centered error toast and
                                                // leaves the list untouched.
                                                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                                            }

                                            @Override
                                            public void onSuccess(DeleteResponseBean deleteResponseBean) {
                                                // Only a non-null response whose isSuccess is true
                                                // removes the post; a null or unsuccessful body is
                                                // dropped without any message.
                                                if (deleteResponseBean != null && deleteResponseBean.isSuccess()) {
                                                    // The item is removed by object, not by position, so
                                                    // it is found even if rows have shifted since
                                                    // binding; the whole list is then redrawn and the
                                                    // listener is told afterwards.
                                                    items.remove(item);
                                                    notifyDataSetChanged();
                                                    if (null != removeListener) {
                                                        removeListener.onPostRemoved(item);
                                                    }
                                                }
                                            }
                                        });
                                        break;
                                    case share:
                                        actionManager.openReply(item);
                                        break;
                                    case report:
                                        actionManager.showReportDialog(item);
                                        break;
                                }
                            }
                        });
                        break;
                    case TOPIC_CLICK:
                        // 跳转到话题详情页
                        ActivityNavigator.openTopicDetail(context, item.getContent().getTopic());
                        break;
                }
            }
        };
        // All three widgets share one listener, so an action type is handled the same way
        // whichever widget raised it.
        holder.postActionView.setListener(clickListener);
        holder.postContentView.setListener(clickListener);
        holder.postHeaderView.setListener(clickListener);

        // 全局点击监听
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere else on the row behaves like CONTENT_CLICK and opens the detail
                // page without the reply flag.
                handlePostClick(item, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 在下面添加帖子
     */
    public void appendItems(List<PostItem> items) {
        // Appends to the list shared with the caller, then redraws every row rather than only the
        // new ones.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<PostItem> getItems() {
        // Returns the live backing list, not a copy, so changes made through it show up on the
        // next notify call.
        return items;
    }

    public interface OnPostRemovedListener {

        /**
         * Called after a confirmed, successful delete, when the item has already left the list.
         */
        void onPostRemoved(PostItem item);
    }

    public void setRemoveListener(OnPostRemovedListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        // Each bind first fills the widgets, then rewires the listeners to the item at this
        // position.
        PostItem item = items.get(position);
        bindPostData(holder, item);
        bindListeners(holder, item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Inflates against the parent without attaching, so RecyclerView adds the row itself while
        // the parent's layout params still apply.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_normal_post, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the stable id, so after a delete every later row's id shifts
        // down by one.
        return position;
    }

    /**
     * Holds the three card widgets that ButterKnife fills from item_normal_post, plus the row root
     * used for the whole-row tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.post_header_view)
        PostHeaderView postHeaderView;
        @BindView(R.id.post_content_view)
        PostContentView postContentView;
        @BindView(R.id.post_action_view)
        PostActionView postActionView;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Looks up the three annotated fields in itemView; if any of their ids is missing from
            // the layout, binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 全局点击收藏切换事件
     */
    public void onCollectionTypeChanged(CollectionTypeChangeEvent event) {
        // Each item whose id matches the event has its collect count moved by one. For example, a
        // count of 4 becomes 5 when isCollection is true and 3 when false. TextUtils.equals also
        // treats two null ids as a match.
        for (PostItem item : items) {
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
                // The whole list is redrawn once per matching item, from inside the loop.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 关注状态切换的接收
     */
    public void onFocusOnChanged(FocusOnChangeEvent event) {
        for (PostItem postItem : items) {
            // Matches on the post author's user id, so every post by that user gets the new follow
            // state; unlike the other handlers, this one redraws once after the loop.
            if (postItem.getHeader().getUser().getUserId().equals(event.userId)) {
                // 设置成最新数据
                postItem.getHeader().setFocusOn(event.isFocusOn);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全局点击点赞切换事件
     */
    public void onStarTypeChanged(StarTypeChangeEvent event) {
        // Follows the same pattern as collections: a star count of 10 becomes 11 when isStar is
        // true or 9 when false, and the starred flag takes the event's value.
        for (PostItem item : items) {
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
