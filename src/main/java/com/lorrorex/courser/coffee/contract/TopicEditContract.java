package com.lorrorex.courser.coffee.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.io.File;
import java.util.List;

/**
 * 话题编辑模块Contract定义
 * 包含View接口、Presenter接口和Model回调定义
 */
public interface TopicEditContract {

    /**
     * Model接口 - 数据层
     */
    interface TopicEditModel extends BaseModel {
        /**
         * 提交话题到服务器
         *
         * @param title 话题标题
         * @param content 话题内容
         * @param isAnonymous 是否匿名
         * @param coverImage 封面图
         * @param contentImages 内容图片
         * @param isDraft 是否为草稿
         * @param callback 回调
         */
        void submitTopic(String title, String content, int isAnonymous,
                         File coverImage, List<File> contentImages, boolean isDraft,
                         ResultCallback2 callback);
    }

    /**
     * Presenter接口 - 业务层
     */
    interface TopicEditPresenter extends BasePresenter {

        /**
         * Takes image paths as strings, but the model's submitTopic takes Files. Paths have to
         * become Files before the model call.
         */
        void submitTopicDraft(TopicViewModel topic, String content, int communityShow, String coverImage, List<String> images, boolean shouldCompress);
    }

    /**
     * View接口 - UI层
     */
    interface TopicEditView extends BaseView2 {
        void showLoading();

        void hideLoading();

        Context getContext();

        void finishEdit();

        void showToast(String msg, ToastManager.TOAST_TYPE errorType);

        /**
         * msg is text shown while an upload is running.
         */
        void showUploadProgress(String msg);
    }
}
