package com.lorrorex.courser.contract4;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.ArticleListData;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.bean.main.PublicClassModule;
import com.lorrorex.courser.bean.main.RecommendData;
import com.lorrorex.courser.bean.main.TestListData;
import com.lorrorex.courser.bean.main.VideoListData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;

import java.util.List;

/**
 * 首页（Home）页面的 MVP 契约定义，在广告契约基础上扩展。
 */
public interface HomeContract {

    /** 首页视图：负责页面展示、错误提示与刷新反馈。 */
    interface HomeView extends AdContract.AdView {
        /** 隐藏加载状态。 */
        void hideLoading();
        /** 隐藏限时抢购模块。 */
        void hideEmpty();
        /** 展示空态。 */
        void showEmpty();
        /** 展示加载失败。 */
        void showRetry();
        /** 展示公开课模块。 */
        void showPublicClass(PublicClassModule module);
        /** 展示推荐数据。 */
        void showRecommend(RecommendData.RpbdBean bean);
        /**
         * Each ad slot (mid, bottom, float, banner) gets its own list, separate from the showAds
         * inherited from AdView.
         */
        void showMidAds(List<AdBean> beans);
        void showBottomAds(List<AdBean> ads);
        /**
         * Takes a nested part of the HomeData type rather than a separately loaded list.
         */
        void showFreeZone(HomeData.RpbdBean.InfmBean bean);
        /** 展示视频专区列表。 */
        void showVideos(List<VideoZoneMainListBean> data);
        /**
         * Also a nested HomeData part.
         */
        void showIncimModule(HomeData.RpbdBean.IncimBean module);
        /** 展示新老师信息模块。 */
        void showTeacherModule(HomeData.RpbdBean.IndexNewTeacherInfoModuleBean module);
        /**
         * Another dedicated ad slot, kept separate from the others.
         */
        void showFloatAds(List<AdBean> ads);
        void showTopAds(List<AdBean> ads);
        /** 展示测评列表。 */
        void showTests(List<TestListData.Data> tests);
        /** 展示文章列表。 */
        void showArticles(List<ArticleListData.Data> tests);
        /** 首页聚合数据展示。 */
        void showHome(HomeData data);

    }

    /** 首页 Presenter：管理加载与刷新流程。 */
    interface HomePresenter extends AdContract.AdPresenter {
        /** 刷新页面数据。 */
        void refreshPage();

        /**
         * Loads a single section, so one section can reload without refreshPage: the banner
         * ads.
         */
        void stopLoad();

        /** Loads the home aggregate (HomeData). */
        void showEmpty();

        /** Loads the recommended list. */
        void loadMore();

        /** Loads the articles. */
        void loadArticleList();

        /** Loads the tests. */
        void retryLoad();

        /** Releases the loader. */
        void onDestroy();
    }

    /** 首页 Requester：封装首页数据源。 */
    interface HomeLoader extends AdContract.AdLoader {
        /** 加载首页聚合数据。 */
        void loadHome(BaseDataV2Callback<HomeData> callback);
        /**
         * Raw BaseDataCallback, so the result type is unchecked, unlike the typed callback of
         * loadHome.
         */
        void loadAdBanner(BaseDataCallback callback);
        /** 加载推荐数据。 */
        void loadRecommend(BaseDataCallback<RecommendData> callback);
        /** 加载视频列表。 */
        void loadVideos(BaseDataV2Callback<VideoListData> callback);
        /** 加载文章列表。 */
        void loadArticles(BaseDataV2Callback<ArticleListData> callback);
        /** 加载测评列表。 */
        void loadTests(BaseDataV2Callback<TestListData> callback);
        /** 刷新首页数据。 */
        void refresh();
    }
}
