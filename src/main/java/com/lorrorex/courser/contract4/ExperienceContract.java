package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.bean.main.CheckShowExperienceResponse;
import com.lorrorex.courser.common.util.LocationHelper;

/**
 * 体验课弹窗（入口）契约定义。
 */
public interface ExperienceContract {

    /** 视图层接口：展示体验课状态与内容。 */
    interface ExperienceView extends BaseView2 {
        /** 展示体验课内容。 */
        void showExperience(CheckShowExperience bean);
        /** 展示体验课弹窗。 */
        void showExperienceDialog(CheckShowExperience bean);
        /** 展示无体验课内容。 */
        void showNoExperience();
        /** 关闭体验课弹窗。 */
        void dismissExperience();
    }

    /** Presenter 层接口：触发检查与关闭。 */
    interface ExperiencePresenter extends BasePresenter {
        /** 发起体验课检查。 */
        void checkExperience();
        /** 取消体验课弹窗的关联状态。 */
        void cancelExperience();
    }

    /** Requester 层接口：封装数据来源。 */
    interface ExperienceRequester extends BaseModel {
        /**
         * 请求体验课内容。
         */
        void requestExperience(LocationHelper.LocationInfo info, ResultCallback2<CheckShowExperienceResponse> callback);
        /** 释放请求资源。 */
        void release();
    }
}
