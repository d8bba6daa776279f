package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.main.ShowNoticeDialogData;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.bean.player.LocalVideoProgressRequest;
import com.lorrorex.courser.bean.player.UploadCacheProgressResponse;

/**
 * 版本升级、公告与缓存进度上传相关契约定义。
 */
public interface VersionContract {

    /** 视图层接口：展示版本更新状态与公告。 */
    interface VersionView extends BaseView2 {
        /** 展示版本信息。 */
        void showVersion(VersionFetchBean bean);
        /** 展示公告信息。 */
        void showNotice(String message);
        /** 展示加载中。 */
        void showLoading();

        /** 展示强制升级。 */
        void showForceUpdate(VersionFetchBean bean);
        /** 展示更新中。 */
        void showUpdateProgress();
    }

    /** Presenter 层接口：处理版本检查、更新与忽略。 */
    interface VersionPresenter extends BasePresenter {
        /** 触发版本检查。 */
        void onCheckVersion();
        /** 开始更新。 */
        void startUpdate();
        /** 忽略版本提示。 */
        void onDismiss();
    }

    /** Loader 层接口：封装版本、公告与进度上传的数据源。 */
    interface VersionLoader extends BaseModel {
        /** 加载版本信息。 */
        void loadVersion(ResultCallback2<VersionFetchBean> callback);

        /** 加载公告信息。 */
        void loadNotice(ResultCallback2<ShowNoticeDialogData> callback);
        /** 上传缓存进度。 */
        void uploadProgress(LocalVideoProgressRequest bean, BaseDataV2Callback<UploadCacheProgressResponse> callback);
        /** 释放资源。 */
        void release();
    }
}
