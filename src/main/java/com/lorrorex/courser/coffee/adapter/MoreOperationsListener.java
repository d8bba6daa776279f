/*
 * Turns a choice from a row's more-operations menu into an action on the item held by the wrapped
 * ReplyItemListener. Report and delete go to the adapter's PostActions. Delete passes a
 * DeleteResponseCallback that keeps this listener so it can reach the item and adapter later.
 * Reply goes to the adapter's listener.
 */
package com.lorrorex.courser.coffee.adapter;

import com.lorrorex.courser.coffee.util.PostActions;

/**
 * 回复详情adapter的更多操作监听
 *
 * 实现具体的更多操作回调
 */
class MoreOperationsListener implements PostActions.PostMenuListener {

    final ReplyItemListener itemListener;

    MoreOperationsListener(final ReplyItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onMenuAction(final PostActions.PostMenuAction action) {
        switch (action) {
            //举报
            case report: {
                itemListener.adapter.postOperator.showReportDialog(itemListener.item);
                break;
            }
            //回复
            case reply:{
                if (itemListener.adapter.listener != null) {
                    // Position 0 is the main post, so a reply there targets its author. Any other
                    // row replies to that reply by its id.
                    if(itemListener.position == 0){
                        itemListener.adapter.listener.onUserClick(itemListener.item.getHeader().getUser());
                    }else{
                        itemListener.adapter.listener.onReplyClick(itemListener.item.getId(),itemListener.item.getHeader().getUser());
                    }
                }
                break;
            }
            //删除操作
            case delete: {
                itemListener.adapter.postOperator.confirmDelete(itemListener.item,new DeleteResponseCallback(this));
                break;
            }
            default:
                break;
        }
    }
}
