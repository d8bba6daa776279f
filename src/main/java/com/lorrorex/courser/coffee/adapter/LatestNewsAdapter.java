/*
 * Drives the latest-posts feed. Position 0 is a single header holding pinned or rule posts and a
 * horizontal topic strip, and every later position p shows posts[p - 1]. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on that one-slot offset. Taps and menu actions
 * go to PostActions, ActivityNavigator, StatLogger and CafeTracker. Deletions and outside change
 * events edit the shared posts list or its items, then call notifyDataSetChanged so every row is
 * rebound.
 */
package com.lorrorex.courser.coffee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.coffee.DeleteResponseBean;
import com.lorrorex.courser.coffee.util.CafeTracker;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.PostActions;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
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
 * 最新列表Adapter
 */

public class LatestNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are decided by position only: 0 is the header and every other position is a post.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    private Context context;
    /**
     * Created once per adapter and shared by every row's star, collect, menu and delete actions.
     */
    private PostActions postInteractor;
    /**
     * topics and topPosts may be null, since every read checks for that. posts must not be null,
     * because getItemCount calls size on it.
     */
    private List<TopicViewModel> topics;
    private List<PostItem> topPosts;
    private List<PostItem> posts;


    public LatestNewsAdapter(Context context, List<TopicViewModel> topics, List<PostItem> topPosts, List<PostItem> posts) {
        this.postInteractor = new PostActions(context);
        this.context = context;
        this.topPosts = topPosts;
        this.topics = topics;
        this.posts = posts;
    }

    /**
     * Called on every header rebind, so both helpers must reset whatever an earlier bind left in
     * the views.
     */
    private void bindHeader(HeaderViewHolder holder) {
        bindTopPosts(holder);
        bindTopics(holder);
    }

    /**
     * Guard for position 0, which belongs to the header. For example, position 3 binds
     * posts.get(2).
     */
    private void bindNormal(NormalViewHolder holder, final int position) {
        if (position < 1) {
            return;
        }
        final PostItem data = posts.get(position - 1);
        // Listeners are attached on every bind because a recycled holder would otherwise still
        // point at its previous post.
        bindPostListeners(holder, data);

        // The divider shows only on the first post, and only when the topic strip above it is
        // visible.
        if(topics != null && topics.size() > 0 && position == 1){
            holder.latestSplintLine.setVisibility(View.VISIBLE);
        } else {
            holder.latestSplintLine.setVisibility(View.GONE);
        }

        holder.postActionView.setData(data);
        holder.postContentView.setData(data.getContent());
        holder.postHeaderView.setData(data.getHeader());
    }

    /**
     * When there are no pinned posts, the whole container is hidden and the loop is skipped.
     */
    private void bindTopPosts(HeaderViewHolder holder) {
        if (topPosts == null || topPosts.size() <= 0) {
            holder.postLayout.setVisibility(View.GONE);
            return;
        }
        holder.postLayout.setVisibility(View.VISIBLE);
        // The header can be rebound many times, for example after each notifyDataSetChanged.
        // Without clearing first, the pinned rows would pile up.
        holder.postLayout.removeAllViews();
        for (int i = 0; i < topPosts.size(); i++) {
            PostItem data = topPosts.get(i);
            // The RULE tag picks the rules icon, and any other tag picks the pinned icon. The last
            // flag is true only for the final index, so with 3 posts i == 2 hides its divider.
            if (topPosts.get(i).getTag() == PostItem.PostLabel.RULE) {
                holder.postLayout.addView(createTopPostView(R.drawable.coffee_rules_icon, data, holder.postLayout, i == topPosts.size() - 1));
            } else {
                holder.postLayout.addView(createTopPostView(R.drawable.coffee_topposts_icon, data, holder.postLayout, i == topPosts.size() - 1));
            }
        }
    }

    /**
     * An empty or null topic list hides the heading and the strip, and no adapter or listeners are
     * set.
     */
    private void bindTopics(HeaderViewHolder holder) {
        if (topics == null || topics.size() <= 0) {
            hideTopics(holder);
            return;
        }
        showTopics(holder);

        setupTopicList(holder);

        setupTopicHeadClick(holder);

    }



    private HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_latest_news_head, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * Inflated with attachToRoot false; bindTopPosts adds the view. The text prefix follows the
     * same RULE check as the icon choice.
     */
    private LinearLayout createTopPostView(int resId, final PostItem data, ViewGroup parent, boolean lastOne) {
        LinearLayout childView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_top_or_rules_post, parent, false);

        TextView textView = (TextView) childView.findViewById(R.id.postText);
        ImageView imageView = (ImageView) childView.findViewById(R.id.postIcon);
        childView.findViewById(R.id.spline).setVisibility(lastOne ? View.GONE : View.VISIBLE);

        String content = data.getContent().getText();
        if(data.getTag() == PostItem.PostLabel.RULE){
            textView.setText("吧规：" + content);
        } else {
            textView.setText("置顶：" + content);
        }
        imageView.setImageResource(resId);

        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login, and the detail page is not opened.
                if (!CoffeeHelper.isLoggedIn(context)) {
                    ActivityNavigator.openLogin(context);
                    return;
                }
                ActivityNavigator.openPostDetail(context, data.getId(), false);
                if(data.getTag() == PostItem.PostLabel.RULE){
                    StatLogger.logInfo("CoffeeHouse_Rule");
                    CafeTracker.trackPostView("咖啡厅首页", "最新", data.getId()+"", data.getTagCode(), "");
                } else {
                    StatLogger.logInfo("CoffeeHouse_Rule");
                    CafeTracker.trackPostView("咖啡厅首页", "最新", data.getId()+"", data.getTagCode(), "");
                }
            }
        });

        return childView;
    }

    private NormalViewHolder createNormalViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_normal_post, parent, false);
        return new NormalViewHolder(view);
    }

    private void hideTopics(HeaderViewHolder holder) {
        holder.topicHeadLine.setVisibility(View.GONE);
        holder.topicRecycleView.setVisibility(View.GONE);
    }

    /**
     * One VoiceActionListener serves the header, content and action widgets, so a PostActionType
     * is handled the same way whichever widget raised it.
     */
    private void bindPostListeners(final NormalViewHolder holder, final PostItem post) {
        VoiceActionListener voiceActionListener = new VoiceActionListener() {
            @Override
            public void onVoiceAction(PostActionType type) {
                switch (type) {
                    // There is no break here, so after logging, SHOW_MORE_CLICK runs the
                    // CONTENT_CLICK code and opens the detail page, with the same login check.
                    case SHOW_MORE_CLICK:
                        StatLogger.logInfo("CoffeeHouse_PostMore");
                    case CONTENT_CLICK:
                        if (!CoffeeHelper.isLoggedIn(context)) {
                            ActivityNavigator.openLogin(context);
                            return;
                        }
                        ActivityNavigator.openPostDetail(context, post.getId(), false);
                        CafeTracker.trackPostView("咖啡厅首页", "最新", post.getId()+"", post.getTagCode(), post.getContent().getTopicName());
                        break;

                    case PICTURE_CLICK:
                        StatLogger.logInfo("CoffeeHouse_ViewPic");
                        break;

                    // Starring is tracked with "1" and collecting with "0". Unstar and uncollect
                    // are not tracked.
                    case STAR_CLICK:
                        postInteractor.star(post.getId(), post.getKind().getValue());
                        CafeTracker.trackInteraction(post.getId(), post.getTagCode(), post.getContent().getTopicName(), "1");
                        break;

                    case DIS_STAR_CLICK:
                        postInteractor.unstar(post.getId(), post.getKind().getValue());
                        break;

                    case COLLECT_CLICK:
                        postInteractor.collect(post.getId());
                        CafeTracker.trackInteraction(post.getId(), post.getTagCode(), post.getContent().getTopicName(), "0");
                        break;

                    case DIS_COLLECT_CLICK:
                        postInteractor.uncollect(post.getId());
                        break;

                    // Opens the detail page with true as the last argument, unlike content clicks.
                    // There is no login check.
                    case COMMENT_CLICK:
                        ActivityNavigator.openPostDetail(context, post.getId(), true);
                        CafeTracker.trackPostView("咖啡厅首页", "最新", post.getId()+"", post.getTagCode(), post.getContent().getTopicName());
                        break;

                    case MORE_OPERATIONS_CLICK:
                        postInteractor.showMoreMenu(post, new PostActions.PostMenuListener() {
                            @Override
                            public void onMenuAction(PostActions.PostMenuAction action) {
                                switch (action) {
                                    case share:
                                        postInteractor.openReply(post);
                                        break;

                                    case report:
                                        postInteractor.showReportDialog(post);
                                        break;

                                    case delete:
                                        // Nothing happens on failure. On success, the post is
                                        // removed only if the response exists and reports success.
                                        // Because getItemCount depends on posts.size(), removing
                                        // one post shortens the list by one row.
                                        postInteractor.confirmDelete(post, new BaseDataCallback<DeleteResponseBean>() {
                                            @Override
                                            public void onFailure(DeleteResponseBean deleteResponseBean) {

                                            }

                                            @Override
                                            public void onSuccess(DeleteResponseBean deleteResponseBean) {
                                                if (deleteResponseBean == null || !deleteResponseBean.isSuccess())
                                                    return;
                                                posts.remove(post);
                                                notifyDataSetChanged();
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                        break;

                    case TOPIC_CLICK:
                        ActivityNavigator.openTopicDetail(context, post.getContent().getTopic());
                        break;

                    case VOICE_CLICK:
                        StatLogger.logInfo("CoffeeHouse_Voice");
                        break;
                }
            }
        };

        holder.postActionView.setListener(voiceActionListener);
        holder.postContentView.setListener(voiceActionListener);
        holder.postHeaderView.setListener(voiceActionListener);

        // A tap on the row background opens the detail page in the same way as a content click.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CoffeeHelper.isLoggedIn(context)) {
                    ActivityNavigator.openPostDetail(context, post.getId(), false);
                    CafeTracker.trackPostView("咖啡厅首页", "最新", post.getId()+"", post.getTagCode(), post.getContent().getTopicName());
                } else {
                    ActivityNavigator.openLogin(context);
                }
            }
        });
    }


    /**
     * Runs on each header bind, so a new TopicAdapter over the current topics list replaces the
     * old one.
     */
    private void setupTopicList(HeaderViewHolder holder) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.topicRecycleView.setLayoutManager(layoutManager);
        holder.topicRecycleView.setAdapter(new TopicAdapter(context, topics));
        // Without clearing, each rebind would add one more scroll listener, and reaching the end
        // would open the topic list several times.
        holder.topicRecycleView.clearOnScrollListeners();
        holder.topicRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the last onScrolled delta. Any dx of zero or less counts as
            // not rightward.
            boolean scrolledRight = false;
            //防止初次加载更多
            boolean firstScroll = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager scrollLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // All three must hold: scrolling has stopped, the last item is fully visible, and
                // the last movement was to the right.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && scrollLayoutManager.findLastCompletelyVisibleItemPosition() == scrollLayoutManager.getItemCount() - 1
                        && scrolledRight) {
                    if (firstScroll) {
                        firstScroll = false;
                    } else {
                        ActivityNavigator.openTopicList(context);
                        StatLogger.logInfo("CoffeeHouse_TopicMoreSlip");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    scrolledRight = true;
                } else {
                    scrolledRight = false;
                }
            }
        });
    }

    private void setupTopicHeadClick(HeaderViewHolder holder) {
        holder.topicHeadLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openTopicList(context);
            }
        });
    }


    private void showTopics(HeaderViewHolder holder) {
        holder.topicRecycleView.setVisibility(View.VISIBLE);
        holder.topicHeadLine.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty posts list still yields 1 row.
        return posts.size() + 1;
    }

    /**
     * Appends into the list given to the constructor, then rebinds all rows, including the header.
     */
    public void addPosts(List<PostItem> posts) {
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold only while this position test matches getItemViewType, which puts the
        // header at 0 as well.
        if (position == 0) {
            bindHeader((HeaderViewHolder) holder);
        } else {
            bindNormal((NormalViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createHeaderViewHolder(parent);
        } else {
            return createNormalViewHolder(parent);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_header_view)
        PostHeaderView postHeaderView;
        @BindView(R.id.post_content_view)
        PostContentView postContentView;
        @BindView(R.id.post_action_view)
        PostActionView postActionView;

        @BindView(R.id.latest_splint_line)
        View latestSplintLine;

        View rootView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.postLayout)
        LinearLayout postLayout;

        @BindView(R.id.topicHeadLine)
        LinearLayout topicHeadLine;
        @BindView(R.id.topicRecycleView)
        RecyclerView topicRecycleView;
        @BindView(R.id.topicLayout)
        LinearLayout topicLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only posts is searched, not topPosts. Ids are compared with TextUtils.equals, so a null id
     * matches only another null. For example, a collect count of 4 becomes 5 when isCollection is
     * true and 3 when it is false. The changed flag is then set and all rows are rebound.
     */
    public void onCollectionTypeChanged(CollectionTypeChangeEvent event) {
        for (PostItem item : posts) {
            if (TextUtils.equals(event.id, item.getId())) {
                if (event.isCollection == true) {
                    item.getAction().setCollectCount(item.getAction().getCollectCount() + 1);
                } else {
                    item.getAction().setCollectCount(item.getAction().getCollectCount() - 1);
                }
                //当前收藏状态
                item.getAction().setCollected(event.isCollection);
                item.getAction().setCollectStateChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    public void onFocusChanged(FocusOnChangeEvent event) {
        for (PostItem item : posts) {
            // Every post by that user is updated, with one notifyDataSetChanged per match. equals
            // is called on the item's user id, so that id must not be null.
            if (item.getHeader().getUser().getUserId().equals(event.userId)) {
                item.getHeader().setFocusOn(event.isFocusOn);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Works like onCollectionTypeChanged, but on the star count, starred state and star-changed
     * flag.
     */
    public void onStarTypeChanged(StarTypeChangeEvent event) {
        for (PostItem item : posts) {
            if (TextUtils.equals(event.id, item.getId())) {
                if (event.isStar) {
                    item.getAction().setStarCount(item.getAction().getStarCount() + 1);
                } else {
                    item.getAction().setStarCount(item.getAction().getStarCount() - 1);
                }
                item.getAction().setStarred(event.isStar);
                item.getAction().setStarStateChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Ids equal positions, so an id follows the slot and not the post. After a delete, the ids of
     * the later posts shift down by one.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }
}
