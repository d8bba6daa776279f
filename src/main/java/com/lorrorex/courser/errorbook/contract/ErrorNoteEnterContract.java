package com.lorrorex.courser.errorbook.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.errorbook.ErrorNoteEnterBean;

/**
 * 错题笔记入口契约接口
 */
public interface ErrorNoteEnterContract {

    /**
     * 入口模型接口
     */
    interface EnterModel extends BaseModel {

        /**
         * 加载入口信息
         * @param callback 回调
         */
        void loadEnterInfo(ResultCallback2<ErrorNoteEnterBean> callback);
    }

    /**
     * 入口视图接口
     */
    interface EnterView extends BaseView2 {

        /**
         * 显示入口信息
         * @param errorNoteEnterBean 入口数据
         */
        void showEnterInfo(ErrorNoteEnterBean errorNoteEnterBean);
    }

    /**
     * 入口Presenter接口
     */
    interface EnterPresenter extends BasePresenter {

        /**
         * 加载入口信息
         */
        void loadEntrance();
    }
}
