package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDeleteScreenPicBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;

import java.io.File;
import java.util.List;

/**
 * 错题详情契约接口
 */
public interface ErrorNoteContract {

    /**
     * 详情视图接口
     */
    interface DetailView extends BasePresenter {

        /**
         * 显示详情标题
         * @param subTitle 副标题
         */
        void setNoteId(String subTitle);

        /**
         * 显示详情数据
         * @param errorNoteDetailData 详情数据
         */
        void setDetailData(ErrorNoteDetailData errorNoteDetailData);

        /**
         * 是否可编辑
         * @return 是否可编辑
         */
        boolean isQuizMode();

        /**
         * 显示错误重试
         */
        void loadNoteDetail();

        /**
         * 获取详情数据
         * @return 详情数据
         */
        ErrorNoteDetailData getDetailData();

        /**
         * 显示空状态
         */
        void checkAuthorityAndSubmit();
    }

    /**
     * 详情模型接口
     */
    interface DetailModel extends BaseModel {

        /**
         * 加载详情
         * @param topicId 话题ID
         * @param callback 回调
         */
        void loadDetail(String topicId, ResultCallback2<ErrorNoteDetailResponseData> callback);

        /**
         * 上传图片
         * @param imagePaths 图片路径列表
         * @param callback 回调
         */
        void uploadImages(List<File> imagePaths, ResultCallback2<ErrorNoteUploadedFile> callback);

        /**
         * 取消操作
         */
        void cancel();

        /**
         * 更新详情
         * @param title 标题
         * @param content 内容
         * @param callback 回调
         */
        void updateDetail(String title, String content, ResultCallback2<ErrorNoteDetailResponseData> callback);
    }

    /**
     * 图片选择视图接口
     */
    interface EditPresenter extends BasePresenter {

        /**
         * 显示详情图片
         * @param detail 详情数据
         */
        void setDetailData(ErrorNoteDetailData detail);

        /**
         * 打开相机
         */
        void onSubmitClick();

        /**
         * 打开相册
         */
        void onSaveClick();

        /**
         * 显示权限拒绝
         */
        void onExitRequested();

        /**
         * 获取图片路径列表
         * @return 图片路径列表
         */
        List<String> getImageSources();

        /**
         * 移除屏幕截图
         * @param screenShot 屏幕截图
         */
        void deleteScreenshot(ScreenShotInNoteDetail screenShot);
    }

    /**
     * 屏幕截图视图接口2
     */
    interface ScreenShotView extends BasePresenter {

        /**
         * 显示空状态
         */
        void refreshEmptyState();

        /**
         * 显示选择器
         */
        void onResume();

        /**
         * 移除屏幕截图
         * @param screenShot 屏幕截图
         */
        void removeScreenshot(ScreenShotInNoteDetail screenShot);

        /**
         * 获取已选路径列表
         * @return 已选路径列表
         */
        List<String> getImageSources();

        /**
         * 清除选择
         */
        void submit();
    }

    /**
     * 编辑模式常量
     */
    interface EditMode {
        /**
         * These three values are identical to ErrorNoteConstants.EDIT_MODE_NEW, EDIT_MODE_UPDATE
         * and EDIT_MODE_VIEW (0, 1, 2), so an int taken from either set compares equal to its
         * counterpart. They are separate declarations, so changing a number here does not change
         * the other class. After such a change, code that mixes the two sets would quietly stop
         * matching. Nothing restricts a mode argument to these values; any other int passes the
         * compiler.
         */
        int MODE_NEW = 0;
        /**
         * Update mode is 1, the same as ErrorNoteConstants.EDIT_MODE_UPDATE.
         */
        int MODE_UPDATE = 1;
        /**
         * View mode is 2, the same as ErrorNoteConstants.EDIT_MODE_VIEW.
         */
        int MODE_VIEW = 2;
    }

    /**
     * 编辑视图接口
     */
    interface EditView extends BaseView2 {

        /**
         * 显示问题和答案
         * @param bean 编辑问题答案实体
         */
        void openQuestionEditor(EditQuestionAndAnswerBean bean);

        /**
         * 获取话题ID
         * @return 话题ID
         */
        String getTopicId();

        /**
         * 刷新详情
         */
        void showLoadingState();

        /**
         * 显示详情
         * @param detail 详情数据
         */
        void showDetail(ErrorNoteDetailData detail);

        /**
         * 设置可编辑状态
         * @param editable 是否可编辑
         */
        void setRightButtonVisible(boolean editable);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void onContentShown();

        /**
         * 显示删除中
         */
        void showProgress();

        /**
         * 显示已删除
         */
        void hideProgress();

        /**
         * 关闭对话框
         */
        void showDiscardDialog();

        /**
         * 完成页面
         */
        void closePage();

        /**
         * 显示创建请求
         * @param requestBean 创建请求实体
         */
        void onNoteCreated(ErrorNoteCreateRequestBean requestBean);

        /**
         * 显示详情已保存
         * @param detailData 详情数据
         */
        void saveDetailData(ErrorNoteDetailData detailData);

        /**
         * 显示更新的详情
         * @param oldDetail 旧详情数据
         */
        void onNoteEdited(ErrorNoteDetailData oldDetail);

        /**
         * 显示保存按钮
         */
        void showSaveDialog();

        /**
         * 显示屏幕截图列表
         * @param data 屏幕截图数据
         */
        void showPictures(List<ScreenShotInNoteDetail> data);

        /**
         * 获取屏幕截图列表
         * @return 屏幕截图列表
         */
        List<ScreenShotInNoteDetail> getPictures();

        /**
         * 清空屏幕截图
         */
        void showNoData();

        /**
         * 显示上传的图片
         * @param imagePaths 图片路径列表
         * @param originSize 原始大小
         */
        void showCreateInfo(List<String> imagePaths, long originSize);

        /**
         * 隐藏上传中
         */
        void switchToView();

        /**
         * 显示错误消息
         * @param message 错误消息
         */
        void showMessage(String message);

        /**
         * 显示话题标题
         * @param topicTitle 话题标题
         */
        void showDescription(String topicTitle);

        /**
         * 显示提示
         * @param message 提示消息
         */
        void showAuthorityDialog(String message);

        /**
         * 设置提交是否可用
         * @param enabled 是否可用
         * @param status 状态
         */
        void updateAskButton(boolean enabled, int status);

        /**
         * 显示吐司
         * @param message 消息内容
         * @param type 类型
         */
        void showToast(String message, ToastManager.TOAST_TYPE type);

        /**
         * 开始保存
         */
        void showNetworkError();

        /** The same as getTopicId: the note text being edited. */
        default String getAnnotationText() {
            return getTopicId();
        }

        /** The same as onNoteCreated: goes on to pick the note's tags. */
        default void goToTagSelection(ErrorNoteCreateRequestBean requestBean) {
            onNoteCreated(requestBean);
        }

        /** The same as onNoteEdited. */
        default void onNoteSaved(ErrorNoteDetailData detailData) {
            onNoteEdited(detailData);
        }

        /** The same as saveDetailData: the shown detail changed. */
        default void notifyDetailChanged(ErrorNoteDetailData detailData) {
            saveDetailData(detailData);
        }

        /** The same as switchToView: editing ended. */
        default void onEditFinished() {
            switchToView();
        }

        /** The same as switchToView. */
        default void exitEdit() {
            switchToView();
        }

        /** The same as openQuestionEditor. */
        default void openAskQuestion(EditQuestionAndAnswerBean bean) {
            openQuestionEditor(bean);
        }

        /** The same as showMessage: opens the question's page. */
        default void openQuestionDetail(String questionUrl) {
            showMessage(questionUrl);
        }

        /** Content shown, or the loading state while it is hidden. */
        default void setContentVisible(boolean visible) {
            if (visible) {
                onContentShown();
            } else {
                showLoadingState();
            }
        }

        /** The same as onContentShown. */
        default void hideEmptyView() {
            onContentShown();
        }

        /** The same as showNoData. */
        default void showEmptyView() {
            showNoData();
        }

        /** The same as showNoData. */
        default void showEmptyDetail() {
            showNoData();
        }

        /** The same as showNetworkError. */
        default void showLoadError() {
            showNetworkError();
        }

        /** The same as showProgress. */
        default void showLoadingDialog() {
            showProgress();
        }

        /** The same as hideProgress. */
        default void hideLoadingDialog() {
            hideProgress();
        }

        /** The same as showAuthorityDialog. */
        default void showNoAuthority(String subjectName) {
            showAuthorityDialog(subjectName);
        }

        /** The same as showPictures. */
        default void showScreenshots(List<ScreenShotInNoteDetail> screenshots) {
            showPictures(screenshots);
        }

        /** The same as showDiscardDialog. */
        default void showUnsavedChangesDialog() {
            showDiscardDialog();
        }

        /** The same as updateAskButton. */
        default void updateQuestionState(boolean oneClickQuestion, int answerCount) {
            updateAskButton(oneClickQuestion, answerCount);
        }
    }

    /**
     * 编辑模型接口2
     */
    interface EditModel2 extends BaseModel {

        /**
         * 删除屏幕截图
         * @param selectId 选择ID
         * @param screenShotList 屏幕截图列表
         * @param callback 回调
         */
        void deleteScreenPics(String selectId, List<ScreenShotInNoteDetail> screenShotList, ResultCallback2<ErrorNoteDeleteScreenPicBean> callback);

        /**
         * 删除屏幕截图
         * @param selectId 选择ID
         * @param screenId 屏幕ID
         * @param callback 回调
         */
        void deleteScreenPic(String selectId, String screenId, ResultCallback2<ErrorNoteDeleteScreenPicBean> callback);

        /**
         * 上传图片
         * @param imagePaths 图片路径列表
         * @param callback 回调
         */
        void uploadImages(List<File> imagePaths, ResultCallback2<ErrorNoteUploadedFile> callback);

        /**
         * 取消操作
         */
        void cancel();

        /**
         * 保存详情
         * @param detailData 详情数据
         * @param callback 回调
         */
        void saveDetail(ErrorNoteDetailData detailData, ResultCallback2<ErrorNoteDetailResponseData> callback);
    }
}
