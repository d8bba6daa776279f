/*
 * Declares the study center contract: the requester fetches last learning, new info,
 * recommendations, calendar, goods filter, header and study data through several callback types.
 * The presenter loads each section on its own or all at once, and can detach. The view renders
 * each section.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BaseView;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.bean.studycenter.GoodsFilterFactorBean;
import com.lorrorex.courser.bean.studycenter.LastLearningResultBean;
import com.lorrorex.courser.bean.studycenter.StudyInfo;
import com.lorrorex.courser.bean.studycenter.StydyCenterNewInfo;

import java.util.List;

/**
 * 学习中心页的 MVP 契约。
 */
public interface StudyCenterContract {

    /**
     * Takes showLoading from BaseView; there is no matching hideLoading. The sections a screen
     * does not show (last learning, new info, goods filter, ads, title) default to doing nothing.
     */
    interface StudyCenterView extends BaseView {
        /** 显示空态。 */
        void showEmpty();
        /** 登录状态显示。 */
        void showLoginState(boolean isLogin, int status, String version, int level, String head);
        /** 展示最近学习。 */
        default void showLastLearning(LastLearningResultBean.LastLearningResult result) {
        }
        /** 展示学习资讯。 */
        void showStudyInfo(StudyInfo.StudyInfoData info);
        /** 展示学习中心新资讯。 */
        default void showNewInfo(StydyCenterNewInfo info) {
        }
        /** 展示日历。 */
        void showCalendar(StudyCenterCalendarListBean.RpbdBean calendar);

        /** 展示商品筛选条件。 */
        default void showGoodsFilter(GoodsFilterFactorBean goodsFilterData) {
        }

        /** 展示广告。 */
        default void showAds(List<AdBean> bean) {
        }
        /** 展示标题。 */
        default void showTitle(String title) {
        }
        /** 消息提示。 */
        void showMessage(String message);
    }

    /**
     * Each load method fetches one section, so a single section can reload without refreshAll.
     */
    interface StudyCenterPresenter extends BasePresenter {
        void refreshAll();
        void loadNewInfo();
        void loadCalendar();
        void loadLastLearning();
        void loadStudyInfo();
        void loadGoods();
        /** 卸载请求与监听。 */
        void detach();
    }

    /**
     * Mixes three callback styles: V2 for last learning and new info, ResultCallback2 for
     * recommend and calendar, and BaseDataCallback for goods filter, header and study.
     */
    interface StudyCenterRequester extends BaseModel {
        /** 加载最近学习。 */
        void requestLastLearning(BaseDataV2Callback<LastLearningResultBean> callback);
        /** 加载学习中心新资讯。 */
        void requestNewInfo(BaseDataV2Callback<StydyCenterNewInfo> callback);
        /**
         * Raw ResultCallback2: the delivered type is not fixed, so the receiver must cast.
         */
        void requestRecommend(ResultCallback2 callback);
        /** 加载日历。 */
        void requestCalendar(ResultCallback2 callback);
        /**
         * Raw BaseDataCallback, with the same need to cast as the header and study requests.
         */
        void requestGoodsFilter(BaseDataCallback  callback);

        void requestHeader(BaseDataCallback callback);

        /**
         * Takes no callback, so it cannot report a result to the caller.
         */
        void loadDefaults();

        /**
         * Loads study data through a raw callback.
         */
        void loadStudy(BaseDataCallback callback);
    }
}
