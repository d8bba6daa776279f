/*
 * Shows a topic's detail page in a RecyclerView. Adapter position 0 is a header with the topic's
 * icon, title, intro, pinned rule and top posts, and an empty-state view; positions from 1 on are
 * the featured posts, shifted by one into the posts list. The three post widgets report taps
 * through PostActionListener, which opens the post detail, sends the user to login, or passes
 * star, collect and menu actions to a shared PostActions helper, and menu choices return through
 * MoreMenuListener. The list returned by getFeaturedPosts at construction is kept and changed in
 * place by appendPosts, deletePost and the on...Changed methods, each of which then refreshes the
 * whole list.
 */
package com.lorrorex.courser.coffee.adapter;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.coffee.DeleteResponseBean;
import com.lorrorex.courser.coffee.util.CafeTracker;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.PostActions;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicDetailViewModel;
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

public class TopicDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 有两种类型的Item，一种是header，一种是普通的post
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    Context context;
    private TopicDetailViewModel viewModel;
    /**
     * Must be non-null, since getItemCount and the event methods use it directly; it holds only
     * the normal posts, not the header.
     */
    private List<PostItem> posts;

    /**
     * One helper is shared by all rows; listeners reach it through the adapter reference they
     * hold.
     */
    PostActions actionHelper;

    public TopicDetailAdapter(Context context, TopicDetailViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        this.posts = viewModel.getFeaturedPosts();

        actionHelper = new PostActions(context);
        // The ids come from getItemId, which returns the adapter position.
        setHasStableIds(true);
    }

    /**
     * Topic fields come from viewModel.getTopic() on each bind, while the empty view depends on
     * this adapter's posts list, not on the recent posts.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        // 主题信息
        ImageLoader.with(context)
                .load(viewModel.getTopic().getIconUrl())
                .into(holder.topicIcon);
        holder.topicIntro.setText(viewModel.getTopic().getIntro());
        holder.topicTitle.setText(viewModel.getTopic().getTitle());

        // 置顶信息
        if (viewModel.getRecentPosts() != null && viewModel.getRecentPosts().size() > 0) {
            holder.postListLayout.setVisibility(View.VISIBLE);
            // Rows are added again on every bind, so the old ones are cleared first; without this
            // a rebound header would show each pinned post several times.
            holder.postListLayout.removeAllViews();
            for (int i = 0; i < viewModel.getRecentPosts().size(); i++) {
                PostItem postItem = viewModel.getRecentPosts().get(i);
                // RULE posts get the rules icon and all other tags the top-posts icon. Only the
                // last row gets isLast true: with 3 recent posts, i = 2 hides its divider and rows
                // 0 and 1 keep theirs.
                if (postItem.getTag() == PostItem.PostLabel.RULE) {
                    holder.postListLayout.addView(createPinnedRow(R.drawable.coffee_rules_icon, postItem, holder.postListLayout, i == viewModel.getRecentPosts().size() - 1));
                } else {
                    holder.postListLayout.addView(createPinnedRow(R.drawable.coffee_topposts_icon, postItem, holder.postListLayout, i == viewModel.getRecentPosts().size() - 1));
                }
            }
        } else {
            holder.postListLayout.setVisibility(View.GONE);
        }

        // 当前话题下的普通问题
        // 如果空，展示空界面
        if (posts == null || posts.size() == 0) {
            holder.emptyView.setVisibility(View.VISIBLE);
        } else {
            holder.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * position here is already an index into posts, since onBindViewHolder subtracts 1. Each bind
     * makes a new PostActionListener holding this item, and all three widgets share it, which
     * replaces any listener left from a recycled holder.
     */
    private void bindNormalPost(NormalViewHolder holder, int position) {
        PostItem item = posts.get(position);
        holder.postActionView.setData(item);
        holder.postHeaderView.setData(item.getHeader());
        holder.postContentView.setData(item.getContent());

        final PostActionListener actionListener = new PostActionListener(this, item);
        holder.postActionView.setListener(actionListener);
        holder.postHeaderView.setListener(actionListener);
        holder.postContentView.setListener(actionListener);

        // A tap on the card body opens the detail without jumping to comments when logged in;
        // otherwise it opens login.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CoffeeHelper.isLoggedIn(context)) {
                    openPost(item, false);
                } else {
                    ActivityNavigator.openLogin(context);
                }
            }
        });
    }

    /**
     * Inflates a row without attaching it, because bindHeader adds it itself. The text prefix
     * follows the same RULE check as the icon choice in bindHeader, and a tap opens the post or
     * login in the same way as a normal card.
     */
    private LinearLayout createPinnedRow(int resId, PostItem postItem, ViewGroup parent, boolean isLast) {
        LinearLayout pinnedLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_top_or_rules_post, parent, false);
        TextView pinnedText = pinnedLayout.findViewById(R.id.postText);
        ImageView pinnedIcon = pinnedLayout.findViewById(R.id.postIcon);
        View spline = pinnedLayout.findViewById(R.id.spline);
        spline.setVisibility(isLast ? View.GONE : View.VISIBLE);
        pinnedIcon.setImageResource(resId);
        String postContent = postItem.getContent().getText();
        if (postItem.getTag() == PostItem.PostLabel.RULE) {
            pinnedText.setText("吧规：" + postContent);
        } else {
            pinnedText.setText("置顶：" + postContent);
        }
        pinnedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CoffeeHelper.isLoggedIn(context)) {
                    openPost(postItem, false);
                } else {
                    ActivityNavigator.openLogin(context);
                }
            }
        });
        return pinnedLayout;
    }

    /**
     * showComments is true only for COMMENT_CLICK; every other path opens the post at its top.
     */
    final void openPost(PostItem item, boolean showComments) {
        ActivityNavigator.openPostDetailFromTopic(context, item.getId(), showComments);
    }

    // 删除帖子
    final void deletePost(PostItem item) {
        // The item is removed only after the helper's confirmation leads to a non-null response
        // whose isSuccess is true; a failed or unsuccessful response leaves the list and screen
        // unchanged.
        actionHelper.confirmDelete(item, new BaseDataCallback<DeleteResponseBean>() {
            @Override
            public void onSuccess(DeleteResponseBean responseBean) {
                if (responseBean != null && responseBean.isSuccess()) {
                    posts.remove(item);
                    notifyDataSetChanged();
                    ToastManager.getInstance().showToastCenter(context.getString(R.string.delete_success), ToastManager.TOAST_TYPE.DONE);
                }
            }

            @Override
            public void onFail(DeleteResponseBean responseBean) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // With 0 posts this still returns 1, so the header and its empty view are shown.
        return posts.size() + 1; // 加上一个 Header
    }

    @Override
    public long getItemId(int position) {
        return position; // 每个Item的id设置为position
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; position 5, for example, is a normal post bound from
        // posts.get(4).
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type; it gives the same split because
        // onCreateViewHolder makes a HeaderViewHolder only for TYPE_HEADER.
        if (holder instanceof NormalViewHolder) {
            bindNormalPost((NormalViewHolder) holder, position - 1); // 之所以传递 position - 1 是因为要除去最顶上的Header
        } else {
            bindHeader((HeaderViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is the view type from getItemViewType, so it is compared with
        // TYPE_HEADER; any other value inflates a normal post.
        if (position == TYPE_HEADER) {
            View header = LayoutInflater.from(context).inflate(R.layout.view_topic_detail_header, parent,false);
            return new HeaderViewHolder(header);
        }
        View root = LayoutInflater.from(context).inflate(R.layout.item_normal_post, parent, false);
        return new NormalViewHolder(root);
    }

    /**
     * items must be non-null; they are added to the same list the adapter reads, then the whole
     * list is redrawn.
     */
    public void appendPosts(List<PostItem> items) {
        posts.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * TopicDetailAdapter$HeaderViewHolder_ViewBinding, so they are set before any bind call.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_icon)
        SimpleDraweeView topicIcon;

        @BindView(R.id.topic_title)
        TextView topicTitle;

        @BindView(R.id.topic_intro)
        TextView topicIntro;

        @BindView(R.id.post_list_layout)
        LinearLayout postListLayout;

        @BindView(R.id.topic_layout)
        FrameLayout topicLayout;

        @BindView(R.id.empty_view)
        LinearLayout emptyView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.post_header_view)
        PostHeaderView postHeaderView; // 帖子的头部

        @BindView(R.id.post_content_view)
        PostContentView postContentView; // 帖子的主体

        @BindView(R.id.post_action_view)
        PostActionView postActionView; // 帖子的底部

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Matches posts by id with TextUtils.equals, which also accepts nulls. A match moves the star
     * count by one in the event's direction, so 5 becomes 6 on a star and 4 on an unstar, then
     * sets the starred and changed flags and redraws the list once for each match.
     */
    public void onStarChanged(StarTypeChangeEvent starTypeChangeEvent) {
        for(PostItem item:posts) {
            if (TextUtils.equals(starTypeChangeEvent.id, item.getId())) {
                if (starTypeChangeEvent.isStar) {
                    item.getAction().setStarCount(item.getAction().getStarCount()+1);
                } else {
                    item.getAction().setStarCount(item.getAction().getStarCount()-1);
                }
                item.getAction().setStarred(starTypeChangeEvent.isStar);
                item.getAction().setStarChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Works like onStarChanged, but on the collect count and the collected and changed flags of
     * each post whose id matches the event.
     */
    public void onCollectionChanged(CollectionTypeChangeEvent collectionTypeChangeEvent) {
        for (PostItem item:posts){
            if (TextUtils.equals(collectionTypeChangeEvent.id,item.getId())){
                if (collectionTypeChangeEvent.isCollection){
                    item.getAction().setCollectCount(item.getAction().getCollectCount()+1);
                }else{
                    item.getAction().setCollectCount(item.getAction().getCollectCount()-1);
                }
                item.getAction().setCollected(collectionTypeChangeEvent.isCollection);
                item.getAction().setCollectChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Every post by the matching author is updated, since one user can have several posts in the
     * list; one refresh after the loop covers them all. Each post must have a header, a user and a
     * user id, because these are read without checks.
     */
    public void onFocusChanged(FocusOnChangeEvent focusOnChangeEvent) {
        for (PostItem item:posts){
            if (item.getHeader().getUser().getUserId().equals(focusOnChangeEvent.userId)){
                item.getHeader().setFocusOn(focusOnChangeEvent.isFocusOn);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Bound to a single post at bind time; the adapter reference gives it openPost, deletePost,
     * the context and the shared action helper.
     */
    class PostActionListener implements VoiceActionListener {
        final TopicDetailAdapter adapter;
        final PostItem item;

        PostActionListener(TopicDetailAdapter adapter, PostItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onVoiceAction(PostActionType actionType) {
            switch (actionType) {
                // Opening comments does not check login first, unlike content and show-more taps.
                case COMMENT_CLICK:
                    adapter.openPost(item, true);
                    break;
                case CONTENT_CLICK:
                case SHOW_MORE_CLICK:
                    if (CoffeeHelper.isLoggedIn(adapter.context)) {
                        adapter.openPost(item, false);
                    } else {
                        ActivityNavigator.openLogin(adapter.context);
                    }
                    break;
                // Star and collect are also reported to CafeTracker, each with its own final
                // argument; unstar and uncollect only call the helper.
                case STAR_CLICK:
                    adapter.actionHelper.star(item.getId(), item.getKind().getValue());
                    CafeTracker.trackInteraction(item.getId(), item.getTagCode(), item.getContent().getTrackInfo(), "1");
                    break;
                case DIS_STAR_CLICK:
                    adapter.actionHelper.unstar(item.getId(), item.getKind().getValue());
                    break;
                case COLLECT_CLICK:
                    adapter.actionHelper.collect(item.getId());
                    CafeTracker.trackInteraction(item.getId(), item.getTagCode(), item.getContent().getTrackInfo(), "0");
                    break;
                case DIS_COLLECT_CLICK:
                    adapter.actionHelper.uncollect(item.getId());
                    break;
                case MORE_OPERATIONS_CLICK:
                    adapter.actionHelper.showMoreMenu(item, new MoreMenuListener(this));
                    break;
                default:
                    break;
            }
        }

        /**
         * Receives the choice from the helper's more menu and acts on the post held by the
         * enclosing listener.
         */
        class MoreMenuListener implements PostActions.PostMenuListener {
            final PostActionListener listener;

            MoreMenuListener(PostActionListener listener) {
                this.listener = listener;
            }

            @Override
            public void onMenuAction(PostActions.PostMenuAction action) {
                switch (action) {
                    // Share is handled by opening the reply screen through the helper's openReply.
                    case share: // 分享
                        listener.adapter.actionHelper.openReply(listener.item);
                        break;
                    case delete:
                        listener.adapter.deletePost(listener.item);
                        break;
                    case report:
                        listener.adapter.actionHelper.showReportDialog(listener.item);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
