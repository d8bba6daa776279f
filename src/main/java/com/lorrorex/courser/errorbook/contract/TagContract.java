package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.Tag;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;

import java.util.List;

/**
 * 标签相关协议接口
 */
public interface TagContract {

    /**
     * 标签Presenter接口
     */
    interface TagPresenter extends BasePresenter {

        /**
         * 选择标签
         * @param position 标签位置
         */
        void selectTag(int position);

        /**
         * 取消选择
         */
        void cancelSelection();

        /**
         * 标签变化回调
         */
        void onTagsChanged();

    }

    /**
     * 标签模型接口
     */
    interface TagModel extends BaseModel {

        /**
         * 加载标签
         * @param callback 回调函数
         */
        void loadTags(ResultCallback2<WrongTopicTagsBean> callback);

        /**
         * 创建错误笔记
         * @param requestBean 请求Bean
         * @param callback 回调函数
         */
        void createErrorNote(ErrorNoteCreateRequestBean requestBean, ResultCallback2<ErrorNoteDetailResponseData> callback);

        /**
         * 取消请求
         */
        void cancel();
    }

    /**
     * 标签状态常量
     */
    interface TagState {

        /**
         * 标签类型A
         */
        int TAG_TYPE_A = 1;
        /**
         * 标签类型B
         */
        int TAG_TYPE_B = 2;
    }

    /**
     * 标签视图接口
     */
    interface TagView extends BaseView2 {

        /**
         * 显示标签列表
         * @param tagList 标签列表
         * @param recommandList 推荐标签列表
         * @param otherList 其他标签列表
         */
        void showTags(List<Tag> tagList, List<Tag> recommandList, List<Tag> otherList);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示提交
         */
        void showSubmitting();

        /**
         * 隐藏提交
         */
        void hideSubmitting();

        /**
         * 显示空状态
         */
        void showEmpty();

        /**
         * 隐藏空状态
         */
        void hideEmpty();

        /**
         * 完成页面
         */
        void finishPage();

        /**
         * 显示吐司
         * @param message 消息内容
         * @param type 提示类型
         */
        void showToast(String message, ToastManager.TOAST_TYPE type);

        /**
         * 显示标签详情
         * @param title 标题
         * @param content 内容
         * @param hint 提示
         */
        void showTagDetail(String title, String content, String hint);

        /**
         * 获取最小标签数量
         * @return 最小标签数量
         */
        int getMinTags();

        /**
         * 获取最大标签数量
         * @return 最大标签数量
         */
        int getMaxTags();

        /**
         * 获取已选择标签数量
         * @return 已选择标签数量
         */
        int getSelectedCount();
    }
}
