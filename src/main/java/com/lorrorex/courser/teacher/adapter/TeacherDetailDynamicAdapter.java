/*
 * Lists a teacher's posts in a RecyclerView backed by a caller-supplied PostItem list, which this
 * adapter changes in place. Each row gets the item's header, content and action data. One
 * VoiceActionListener, shared by the three card views, turns clicks into navigation or into
 * PostActions calls such as star, collect, report and delete. The update methods apply change
 * events to the matching items and redraw the list. A delete from the more-options menu removes
 * the item once the server reports success.
 */
package com.lorrorex.courser.teacher.adapter;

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
import com.lorrorex.courser.coffee.util.CoffeeHelper;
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

public class TeacherDetailDynamicAdapter extends RecyclerView.Adapter<TeacherDetailDynamicAdapter.ViewHolder> {

    private Context context;
    private List<PostItem> items;
    //核心业务类，一些操作依赖它
    private PostActions postActions;

    /**
     * The list is kept by reference, so addItems and deletes also change the caller's list, and
     * getItems returns that same object.
     */
    public TeacherDetailDynamicAdapter(Context mContext, List<PostItem> datas) {
        context = mContext;
        items = datas;
        postActions = new PostActions(mContext);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Expects the list passed to the constructor to be non-null, because it is used here
        // without a check.
        return items.size();
    }

    public void addItems(List<PostItem> itemList) {
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public List<PostItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PostItem item = items.get(position);
        // The separator above the header is hidden on every row of this list.
        holder.headSplit.setVisibility(View.GONE);
        bindPostCard(holder, item);
        bindActions(holder, item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_normal_post, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The action view receives the whole PostItem, while the content and header views each get
     * only their own part of it.
     */
    private void bindPostCard(ViewHolder holder, PostItem item) {
        holder.postActionView.setData(item);
        holder.postContentView.setData(item.getContent());
        holder.postHeaderView.setData(item.getHeader());
    }

    /**
     * 把用户点击事件(postcard 的说一说内容)绑定到对应的业务方法(核心业务类)
     */
    private void bindActions(ViewHolder holder, final PostItem item) {
        VoiceActionListener clickListener = new VoiceActionListener() {
            @Override
            public void onVoiceAction(PostActionType action) {
                // Content and show-more taps share one case: logged-in users open the post detail
                // without jumping to comments, and everyone else goes to login.
                switch (action) {
                    case CONTENT_CLICK://说说内容区
                    case SHOW_MORE_CLICK://查看全文
                        if (CoffeeHelper.isLoggedIn(context)) {
                            ActivityNavigator.openPostDetail(context, item.getId(), false);
                        } else {
                            ActivityNavigator.openLogin(context);
                        }
                        break;
                    case TOPIC_CLICK://话题
                        ActivityNavigator.openTopicDetail(context, item.getContent().getTopic());
                        break;
                    // Star and collect also send a tracking event, with "1" for a star and "0" for
                    // a collect; their undo actions send none.
                    case STAR_CLICK://点赞
                        postActions.star(item.getId(), item.getKind().getValue());
                        CafeTracker.trackInteraction(item.getId(), item.getTagCode(), item.getContent().getTopicName(), "1");
                        break;
                    case DIS_STAR_CLICK://取消点赞
                        postActions.unstar(item.getId(), item.getKind().getValue());
                        break;
                    case COLLECT_CLICK://收藏
                        postActions.collect(item.getId());
                        CafeTracker.trackInteraction(item.getId(), item.getTagCode(), item.getContent().getTopicName(), "0");
                        break;
                    case DIS_COLLECT_CLICK://取消收藏
                        postActions.uncollect(item.getId());
                        break;
                    // Comment taps open the same detail screen with the flag set to true and skip
                    // the login check.
                    case COMMENT_CLICK://评论
                        ActivityNavigator.openPostDetail(context, item.getId(), true);
                        break;
                    case MORE_OPERATIONS_CLICK://更多
                        // The more-options menu hands back one of three actions: report opens a
                        // dialog, delete asks for confirmation and then calls the server, and
                        // share calls openReply on the item.
                        postActions.showMoreMenu(item, new PostActions.PostMenuListener() {
                            @Override
                            public void onMenuAction(PostActions.PostMenuAction action) {
                                switch (action) {
                                    case report:
                                        postActions.showReportDialog(item);
                                        break;
                                    case delete:
                                        postActions.confirmDelete(item, new BaseDataCallback<DeleteResponseBean>() {
                                            @Override
                                            public void onFailure(DeleteResponseBean responseBean) {
                                                // Any failure callback shows the same centred error
                                                // toast.
                                                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                                            }

                                            @Override
                                            public void onSuccess(DeleteResponseBean deleteResponseBean) {
                                                // The item leaves the list only when the response is
                                                // non-null and reports success; a false result
                                                // changes nothing.
                                                if (null != deleteResponseBean && deleteResponseBean.isSuccess()) {
                                                    items.remove(item);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                    case share:
                                        postActions.openReply(item);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        };
        // Tapping anywhere on the row also opens the post detail, with the same login check as a
        // content tap.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CoffeeHelper.isLoggedIn(context)) {
                    ActivityNavigator.openPostDetail(context, item.getId(), false);
                } else {
                    ActivityNavigator.openLogin(context);
                }
            }
        });
        holder.postActionView.setListener(clickListener);
        holder.postContentView.setListener(clickListener);
        holder.postHeaderView.setListener(clickListener);
    }

    /**
     * Every item whose id matches the event is changed: its collection count goes up or down by
     * one, the collected flag is set and collectionChanged is marked. For example, a count of 4
     * becomes 5 on a collect. The list redraws once for each matching item.
     */
    public void updateCollection(CollectionTypeChangeEvent event) {
        for (PostItem postItem : items) {
            if (TextUtils.equals(event.id, postItem.getId())) {
                if (event.isCollection) {
                    postItem.getAction().setCollectionCount(postItem.getAction().getCollectionCount() + 1);
                } else {
                    postItem.getAction().setCollectionCount(postItem.getAction().getCollectionCount() - 1);
                }
                postItem.getAction().setCollected(event.isCollection);
                postItem.getAction().setCollectionChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Matches on the author's user id rather than the post id, so every post by that user gets the
     * new follow state; one redraw follows the loop.
     */
    public void updateFocus(FocusOnChangeEvent event) {
        for(PostItem postItem : items){
            if (postItem.getHeader().getUser().getUserId().equals(event.userId)){
                postItem.getHeader().setFocusOn(event.isFocusOn);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Follows the same pattern as updateCollection but for stars. For example, a count of 7
     * becomes 6 when isStar is false, and then starred and starChanged are set.
     */
    public void updateStar(StarTypeChangeEvent event) {
        for (PostItem postItem : items) {
            if (TextUtils.equals(event.id, postItem.getId())) {
                if (event.isStar) {
                    postItem.getAction().setStarCount(postItem.getAction().getStarCount() + 1);
                } else {
                    postItem.getAction().setStarCount(postItem.getAction().getStarCount() - 1);
                }
                postItem.getAction().setStarred(event.isStar);

                postItem.getAction().setStarChanged(true);
                notifyDataSetChanged();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //rootView: 整条说说内容
        View rootView;

        @BindView(R.id.post_header_view)
        PostHeaderView postHeaderView;
        @BindView(R.id.post_content_view)
        PostContentView postContentView;
        @BindView(R.id.post_action_view)
        PostActionView postActionView;
        @BindView(R.id.head_split)
        View headSplit;



        /**
         * rootView is assigned directly because it is the row itself, while ButterKnife.bind fills
         * the four annotated fields through the matching binding class.
         */
        public ViewHolder(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }
}
