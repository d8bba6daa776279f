package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteMarkPointResponse;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 标记错误笔记接口
 */
public interface ErrorNoteMarkContract {

    /**
     * 标记Presenter接口
     */
    interface MarkPresenter extends BasePresenter {

        /**
         * 保存标记
         * @param key 键
         * @param value 值
         */
        void loadShots(String key, int value);

        /**
         * 选择标记
         * @param position 位置
         */
        void onPageSelected(int position);

        /**
         * 显示标记状态
         * @param state 状态
         */
        void setListType(int state);

        /**
         * 加载标记
         * @param tag 标记
         */
        void setRole(String tag);

        /**
         * 上传标记
         * @param tag 标记
         * @param position 位置
         * @param entityId 实体ID
         * @param entityTag 实体标记
         * @param source 来源
         */
        void setQueryParams(String tag, String position, long entityId, long entityTag, int source);

        /**
         * 获取标记状态
         * @return 状态
         */
        int getPage();

        /**
         * 切换标记
         * @param position 位置
         */
        void onKeyPointClick(int position);

        /**
         * 标记范围
         * @param begin 起始
         * @param end 结束
         */
        void initShots(int begin, int end);
    }

    /**
     * 标记视图接口
     */
    interface MarkView extends BaseView2 {

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 标记结果
         * @param key 键
         * @param success 是否成功
         * @param extra 额外数据
         */
        void showNoteInfo(long key, boolean success, String extra);

        /**
         * 设置标记是否可用
         * @param enabled 是否可用
         */
        void setMarkState(boolean enabled);

        /**
         * 获取当前位置
         * @return 位置
         */
        int getCurrentPosition();

        /**
         * 显示吐司
         * @param message 消息内容
         * @param type 提示类型
         */
        void showToast(String message, ToastManager.TOAST_TYPE type);

        /**
         * 显示空状态: no shot is left, the page closes.
         */
        default void showEmpty() {
            exitPage();
        }

        /**
         * 移除屏幕截图
         * @param screenShotInNoteDetail 截图详情
         */
        void showDetailInCurrentPage(ScreenShotInNoteDetail screenShotInNoteDetail);

        /**
         * 显示屏幕截图列表
         * @param data 数据列表
         * @param type 类型
         */
        void showNoteList(List<ScreenShotInNoteDetail> data, int type);

        /**
         * 关闭对话框
         */
        void exitPage();

        /**
         * 标记已清除
         */
        void refreshPages();

        /**
         * Slides the title bar, buttons and description off the screen.
         */
        void hideControls();

        /** The same as showNoteList. */
        default void showShots(List<ScreenShotInNoteDetail> data, int index) {
            showNoteList(data, index);
        }

        /** The same as showNoteInfo. */
        default void showShotInfo(long createDate, boolean isKeyPoint, String description) {
            showNoteInfo(createDate, isKeyPoint, description);
        }

        /** The same as showDetailInCurrentPage. */
        default void showShotDetail(ScreenShotInNoteDetail shot) {
            showDetailInCurrentPage(shot);
        }

        /** The same as setMarkState. */
        default void setMarkButtonState(boolean canMark) {
            setMarkState(canMark);
        }

        /** The same as refreshPages. */
        default void refreshShots() {
            refreshPages();
        }

        /** A key-point mark changed: the pages are drawn again. */
        default void onMarkPointChanged() {
            refreshPages();
        }
    }

    /**
     * 标记类型常量
     */
    interface MarkType {

        /**
         *  类型1
         */
        int TYPE_ONE = 1;

        /**
         *  类型2
         */
        int TYPE_TWO = 2;

        /**
         *  类型3
         */
        int TYPE_THREE = 3;
    }

    /**
     * 标记状态常量
     */
    interface MarkState {

        /**
         * 无标记
         */
        int MARK_NONE = 0;

        /**
         * 部分标记
         */
        int MARK_PARTIAL = 1;

        /**
         * 完全标记
         */
        int MARK_FULL = 2;
    }

    /**
     * With SOURCE retention the annotation is discarded at compile time. It does not appear in
     * class files and cannot be read by reflection. It declares no elements, so applying it
     * constrains no value by itself. The MarkType values (1 to 3) and the MarkState values (0 to
     * 2) are plain ints, and nothing here rejects numbers outside those ranges. MARK_TAG and
     * CANCEL_TAG are interface fields, so they are implicitly public static final strings shared
     * by every implementer.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MarkAnnotation {
    }

    /** 标记 */
    String MARK_TAG = "mark";
    /** 取消 */
    String CANCEL_TAG = "cancel";

    /**
     * 标记模型接口
     */
    interface MarkModel extends BaseModel {

        /**
         * 标记点
         * @param topicId 话题ID
         * @param pointList 点列表
         * @param callback 回调
         */
        void submitMarkPoints(String topicId, List<String> pointList,
                        BaseDataCallback<ErrorNoteMarkPointResponse> callback);

        /**
         * 释放资源
         */
        void release();
    }
}
