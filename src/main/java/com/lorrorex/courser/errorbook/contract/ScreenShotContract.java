package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;

import java.io.File;

/**
 * 截图契约接口
 */
public interface ScreenShotContract {

    /**
     * 图片上传模型接口
     */
    interface ImageUploadModel extends BasePresenter {

        /**
         * 上传图片
         * @param file 图片文件
         */
        void uploadImage(File file);
    }

    /**
     * 图片上传视图接口
     */
    interface ImageUploadView extends BaseView2 {

        /**
         * 显示上传完成
         * @param uploadedData 上传完成的图片数据
         */
        void showUploaded(ImageUploadedData uploadedData);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示吐司
         * @param message 消息内容
         * @param type 类型
         */
        void showToast(String message, ToastManager.TOAST_TYPE type);

        /** The same as showLoading. */
        default void showProgress() {
            showLoading();
        }

        /** The same as hideLoading. */
        default void hideProgress() {
            hideLoading();
        }
    }
}
