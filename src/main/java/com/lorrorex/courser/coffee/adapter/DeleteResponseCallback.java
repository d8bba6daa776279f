/*
 * Handles the server's reply to a delete request that was started from the reply detail menu. On a
 * successful result it either asks the adapter's listener to refresh the list or, for a deleted
 * comment, closes the hosting screen and posts a "delete_comment_success" event on the default
 * EventBus. Both paths then show a centered success toast.
 */
package com.lorrorex.courser.coffee.adapter;

import android.app.Activity;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.coffee.DeleteResponseBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除回调
 *
 */

class DeleteResponseCallback extends BaseDataCallback<DeleteResponseBean> {

    /**
     * Through itemListener it reaches the deleted item, the adapter, the adapter's listener and
     * its context.
     */
    final MoreOperationsListener moreListener;

    DeleteResponseCallback(MoreOperationsListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Cached results are ignored, so only a live response changes the UI.
     */
    @Override
    public void onCacheSuccess(final DeleteResponseBean deleteResponseBean) {

    }

    @Override
    public void onSuccess(final DeleteResponseBean deleteResponseBean) {
        // If the bean is null or not marked successful, nothing happens, not even a toast.
        if (deleteResponseBean != null && deleteResponseBean.isSuccess()) {
            // A comment closes the screen instead of refreshing. That branch casts the adapter's
            // context, so the context must be an Activity.
            if (moreListener.itemListener.item.getKind() != PostItem.PostKind.comment) {
                if (moreListener.itemListener.adapter.listener != null) {
                    moreListener.itemListener.adapter.listener.onRefreshRequested();
                }
            } else {
                ((Activity) (moreListener.itemListener.adapter.context)).finish();
                EventBus.getDefault().post("delete_comment_success");
            }
            ToastManager.getInstance().showToastCenter(moreListener.itemListener.adapter.context.getString(R.string.delete_success), ToastManager.TOAST_TYPE.DONE);
        }
    }
}
