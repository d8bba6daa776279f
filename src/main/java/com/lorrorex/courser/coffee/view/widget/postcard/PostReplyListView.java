/*
 * Holds the preview list of replies under a post together with a "view all N replies" label. The
 * constructor inflates the layout into this view and binds the container and label. setData stores
 * the list and rebuilds the rows: one PostReplyItemView is inflated per reply, filled, given the
 * voice listener and added in order. An empty or null list hides the whole view.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostReply;

import java.util.List;

/**
 * 装填评论的容器view
 */

public class PostReplyListView extends LinearLayout implements View.OnClickListener {

    public static final int MAX_PREVIEW_COUNT = 3;
    //回复的容器
    @BindView(R.id.coffeehouse_replays_container)
    LinearLayout replaysContainer;
    //查看更多
    @BindView(R.id.replays_look_more)
    TextView replaysLookMore;
    //得到回复的集合列表
    private List<PostReply> replies;
    /**
     * 加载页面
     */
    private LayoutInflater inflater;
    /**
     * Package-private, so it is handed to rows only as they are created; rows already shown keep
     * the listener they got.
     */
    VoiceActionListener listener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The row inflater exists only after inflation, so setData must not run on a view built in
        // code that never finishes inflation.
        inflater = LayoutInflater.from(getContext());

        // Starts hidden until data arrives.
        setVisibility(GONE);
    }

    public void setData(List<PostReply> postReplyList, int replyCount) {

        // A null or empty list hides the view and returns early, so earlier rows are not shown.
        if (postReplyList == null || postReplyList.size() == 0) {
            //不进行对加载页面进行初始化数据
            setVisibility(GONE);
            return;
        }
        this.replies = postReplyList;

        // replyCount is used only for the label; the rows come from the list itself.
        renderReplies(replyCount);
    }

    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }

    private void renderReplies(int replyCount) {

        if (replies == null || replies.size() == 0) {
            //不显示当前的view
            setVisibility(GONE);
            return;
        }
        // Old rows are removed first, so repeated calls replace the rows rather than add to them.
        replaysContainer.removeAllViews();

        for (int i = 0; i < replies.size(); i++) {
            PostReply postReply = replies.get(i);

            // With a null parent the row's root layout params are not applied, and addView gives
            // the row the container's defaults.
            PostReplyItemView postReplyItemView = (PostReplyItemView) inflater.inflate(R.layout.view_coffeehouse_post_replyitemview, null);

            //对一条评论设置对应的数据
            postReplyItemView.setData(postReply);
            //设置语音点击监听
            postReplyItemView.setListener(listener);
            //加载view
            replaysContainer.addView(postReplyItemView);

        }

        setVisibility(VISIBLE);
        // The label reads "view all" followed by replyCount; for 12 it shows the count 12 whatever
        // the list's size.
        replaysLookMore.setText("查看全部"+replyCount+"条回复");
        //控制底部的控件显示出来
        replaysLookMore.setVisibility(getVisibility());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public PostReplyListView(Context context) {
        this(context, null);
    }

    public PostReplyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostReplyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //加载页面
        LayoutInflater inflater = LayoutInflater.from(context);
        //这所对应的xml
        View root = inflater.inflate(R.layout.view_coffeehouse_post_replylistview, this, false);
        // The inflated root is added as the single child, and the fields are bound from it.
        addView(root);

        ButterKnife.bind(this, root);

    }
}
