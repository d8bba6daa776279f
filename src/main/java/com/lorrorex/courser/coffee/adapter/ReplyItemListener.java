/*
 * Receives action-bar and content clicks for one reply detail row. ReplyDetailAdapter.bindActions
 * creates it anew with that row's item and position. Content and comment clicks go to the
 * adapter's ReplyActionListener. Star, unstar and the more menu go to the adapter's PostActions.
 * The more menu gets a MoreOperationsListener that keeps this object so it can reach the item
 * later.
 */
package com.lorrorex.courser.coffee.adapter;

import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionType;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;

class ReplyItemListener implements VoiceActionListener {

    final ReplyDetailAdapter adapter;

    final PostItem item;

    /**
     * This is the position at bind time; 0 means the main post.
     */
    final int position;

    ReplyItemListener(final ReplyDetailAdapter adapter, final PostItem item,int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onVoiceAction(final PostActionType action) {
        switch (action) {
            //点击内容或评论，回复对应的回复
            case CONTENT_CLICK:
            // Both click types share one path. Position 0 replies to the main post's author; other
            // rows pass the reply's id and author. Nothing happens with no listener set.
            case COMMENT_CLICK: {
                if (adapter.listener != null) {
                    if(position == 0){
                        adapter.listener.onUserClick(item.getHeader().getUser());
                    }else{
                        adapter.listener.onReplyClick(item.getId(),item.getHeader().getUser());
                    }
                }
                break;
            }
            //点赞
            case STAR_CLICK: {
                adapter.postOperator.star(item.getId(), item.getKind().getValue());
                break;
            }
            //取消点赞
            case DIS_STAR_CLICK: {
                adapter.postOperator.unstar(item.getId(), item.getKind().getValue());
                break;
            }
            //更多操作
            case MORE_OPERATIONS_CLICK: {
                // The menu choice is handled later by MoreOperationsListener, which reads adapter,
                // item and position from this object.
                adapter.postOperator.showMoreMenu(item, new MoreOperationsListener(this));
                break;
            }
            default:
                break;
        }
    }



}
