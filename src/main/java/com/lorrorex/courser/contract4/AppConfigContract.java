/*
 * Declares config loading by type: a requester delivers AppConfigData to a typed callback, a view
 * shows the content list with loading and error states, and a listener reports which config type
 * changed.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.AppConfigData;

import java.util.List;

/**
 * 应用配置相关契约。
 */
public interface AppConfigContract {

    /**
     * The result arrives later through the callback, not as a return value.
     */
    interface ConfigRequester {
        /**
         * 请求配置。
         */
        void requestConfig(int type, ResultCallback2<AppConfigData> callback);
    }

    interface ConfigView {
        /**
         * 显示配置列表。
         */
        void showConfigs(List<AppConfigData.AppConfigContent> configs);

        /**
         * 控制加载状态。
         */
        void showLoading();

        void hideLoading();

        /**
         * 错误提示。
         */
        void showError(BaseErrorView.ErrorState errorState, Object message);
    }

    interface ConfigChangeListener {
        /**
         * 配置变更回调。
         */
        void onConfigChanged(int configType);
    }
}
