// Stand-in for jidcoo CommentView (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jidcoo.android.widget.commentview.callback.CustomCommentItemCallback;
import com.jidcoo.android.widget.commentview.callback.CustomReplyItemCallback;
import com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnItemClickCallback;
import com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback;
import com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback;
import com.jidcoo.android.widget.commentview.model.AbstractCommentModel;
import com.jidcoo.android.widget.commentview.view.ViewStyleConfigurator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment list: each comment with its replies under it, a "more replies" row per comment,
 * pull down to reload and scroll to the end to load the next page. Rows are built by the
 * callbacks given through {@link #callbackBuilder()}; the caller hands in each page with the
 * *Complete methods.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CommentView extends FrameLayout {

    private final SmartRefreshLayout refreshLayout;
    private final ExpandableListView listView;
    private final CommentAdapter adapter = new CommentAdapter();
    private final List<AbstractCommentModel.AbsComment> comments = new ArrayList<>();
    private final List<Boolean> moreReplies = new ArrayList<>();
    private final List<Integer> replyPages = new ArrayList<>();
    private ViewStyleConfigurator style = new ViewStyleConfigurator();
    private CustomCommentItemCallback commentItemCallback;
    private CustomReplyItemCallback replyItemCallback;
    private OnPullRefreshCallback refreshCallback;
    private OnItemClickCallback itemClickCallback;
    private OnReplyLoadMoreCallback replyLoadMoreCallback;
    private OnCommentLoadMoreCallback commentLoadMoreCallback;
    private int currentPage;
    private int loadingReplyGroup = -1;

    public CommentView(Context context, ViewGroup container) {
        super(context);
        refreshLayout = new SmartRefreshLayout(context);
        listView = new ExpandableListView(context);
        listView.setGroupIndicator(null);
        refreshLayout.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(layout -> {
            if (refreshCallback != null) {
                refreshCallback.refreshing();
            } else {
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (commentLoadMoreCallback != null) {
                commentLoadMoreCallback.loading(comments.size(), currentPage + 1, currentPage == 0);
            } else {
                layout.finishLoadMore();
            }
        });
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (itemClickCallback != null) {
                itemClickCallback.commentItemOnClick(groupPosition, comments.get(groupPosition), v);
            }
            return true;
        });
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            List replies = replies(groupPosition);
            if (childPosition < replies.size()) {
                if (itemClickCallback != null) {
                    itemClickCallback.replyItemOnClick(groupPosition, childPosition, replies.get(childPosition), v);
                }
            } else if (replyLoadMoreCallback != null && loadingReplyGroup < 0 && !replies.isEmpty()) {
                loadingReplyGroup = groupPosition;
                adapter.notifyDataSetChanged();
                replyLoadMoreCallback.loading(replies.get(replies.size() - 1), replyPages.get(groupPosition) + 1);
            }
            return true;
        });
        listView.setAdapter(adapter);
    }

    /** Adds a view above the comments; canClickable decides whether it takes list clicks. */
    public void addHeaderView(View view, boolean canClickable) {
        listView.addHeaderView(view, null, canClickable);
    }

    public void setViewStyleConfigurator(ViewStyleConfigurator configurator) {
        style = configurator;
        int dividerColor = parseColor(style.dividerColor, Color.TRANSPARENT);
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setChildDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(style.dividerHeight);
        adapter.notifyDataSetChanged();
    }

    public CallbackBuilder callbackBuilder() {
        return new CallbackBuilder();
    }

    /** Shows the first page. */
    public void loadComplete(AbstractCommentModel model) {
        replaceComments(model);
        refreshLayout.finishRefresh();
    }

    /** Shows a reloaded first page. */
    public void refreshComplete(AbstractCommentModel model) {
        replaceComments(model);
        refreshLayout.finishRefresh();
        if (refreshCallback != null) {
            refreshCallback.complete();
        }
    }

    /** Appends the next page; an empty page ends paging. */
    public void loadMoreComplete(AbstractCommentModel model) {
        List page = model == null || model.getComments() == null ? new ArrayList() : model.getComments();
        if (page.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            currentPage++;
            addComments(page);
            refreshLayout.finishLoadMore();
        }
        if (commentLoadMoreCallback != null) {
            commentLoadMoreCallback.complete();
        }
    }

    /** Appends the replies of the page to the comment whose "more replies" row was tapped. */
    public void loadMoreReplyComplete(AbstractCommentModel model) {
        int group = loadingReplyGroup;
        loadingReplyGroup = -1;
        if (group >= 0 && group < comments.size()) {
            List added = new ArrayList();
            if (model != null && model.getComments() != null) {
                for (Object comment : model.getComments()) {
                    List replies = ((AbstractCommentModel.AbsComment) comment).getReplies();
                    if (replies != null) {
                        added.addAll(replies);
                    }
                }
            }
            List replies = comments.get(group).getReplies();
            if (replies != null) {
                replies.addAll(added);
            }
            replyPages.set(group, replyPages.get(group) + 1);
            moreReplies.set(group, !added.isEmpty());
        }
        adapter.notifyDataSetChanged();
        expandAll();
        if (replyLoadMoreCallback != null) {
            replyLoadMoreCallback.complete();
        }
    }

    private void replaceComments(AbstractCommentModel model) {
        comments.clear();
        moreReplies.clear();
        replyPages.clear();
        loadingReplyGroup = -1;
        currentPage = 1;
        refreshLayout.resetNoMoreData();
        if (model != null && model.getComments() != null) {
            addComments(model.getComments());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void addComments(List page) {
        for (Object comment : page) {
            comments.add((AbstractCommentModel.AbsComment) comment);
            moreReplies.add(!replies(comments.size() - 1).isEmpty());
            replyPages.add(1);
        }
        adapter.notifyDataSetChanged();
        expandAll();
    }

    private void expandAll() {
        for (int i = 0; i < comments.size(); i++) {
            listView.expandGroup(i);
        }
    }

    private List replies(int group) {
        List replies = comments.get(group).getReplies();
        return replies == null ? new ArrayList() : replies;
    }

    private static int parseColor(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** Collects the row builders and listeners of the view. */
    public class CallbackBuilder {

        public CallbackBuilder customCommentItem(CustomCommentItemCallback callback) {
            commentItemCallback = callback;
            return this;
        }

        public CallbackBuilder customReplyItem(CustomReplyItemCallback callback) {
            replyItemCallback = callback;
            return this;
        }

        public CallbackBuilder setOnPullRefreshCallback(OnPullRefreshCallback callback) {
            refreshCallback = callback;
            return this;
        }

        public CallbackBuilder setOnItemClickCallback(OnItemClickCallback callback) {
            itemClickCallback = callback;
            return this;
        }

        public CallbackBuilder setOnReplyLoadMoreCallback(OnReplyLoadMoreCallback callback) {
            replyLoadMoreCallback = callback;
            return this;
        }

        public CallbackBuilder setOnCommentLoadMoreCallback(OnCommentLoadMoreCallback callback) {
            commentLoadMoreCallback = callback;
            return this;
        }

        /** Applies the callbacks to the view. */
        public CommentView buildCallback() {
            adapter.notifyDataSetChanged();
            return CommentView.this;
        }
    }

    private class CommentAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return comments.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return replies(groupPosition).size() + (moreReplies.get(groupPosition) ? 1 : 0);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return comments.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            List replies = replies(groupPosition);
            return childPosition < replies.size() ? replies.get(childPosition) : null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return childPosition < replies(groupPosition).size() ? 0 : 1;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (commentItemCallback == null) {
                return convertView != null ? convertView : new View(parent.getContext());
            }
            return commentItemCallback.buildCommentItem(groupPosition, comments.get(groupPosition),
                    LayoutInflater.from(parent.getContext()), convertView, parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent) {
            List replies = replies(groupPosition);
            if (childPosition < replies.size()) {
                if (replyItemCallback == null) {
                    return convertView != null ? convertView : new View(parent.getContext());
                }
                boolean lastReply = childPosition == replies.size() - 1;
                return replyItemCallback.buildReplyItem(groupPosition, childPosition, lastReply,
                        replies.get(childPosition), LayoutInflater.from(parent.getContext()), convertView, parent);
            }
            TextView more = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            boolean loading = loadingReplyGroup == groupPosition;
            more.setText(loading ? style.loadingReplyText : style.moreReplyText);
            more.setTextSize(TypedValue.COMPLEX_UNIT_SP, loading ? style.loadingReplyTextSize : style.moreReplyTextSize);
            more.setTextColor(parseColor(loading ? style.loadingReplyTextColor : style.moreReplyTextColor, Color.GRAY));
            more.setTypeface(loading ? style.loadingReplyTypeface : style.moreReplyTypeface);
            more.setPadding(style.replyMarginLeft, style.replyMarginTop, style.replyMarginRight, style.replyMarginBottom);
            return more;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
