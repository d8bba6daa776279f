/*
 * Declares plain interfaces for checking the app version. The Model fetches VersionFetchBean. The
 * view has separate hooks for a forced update, an optional update dialog, no update, loading and
 * an error message.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.VersionFetchBean;

public interface VersionContract {

    interface Model {
        void fetchVersion( ResultCallback2<VersionFetchBean> listener);
    }

    interface View2 {
        void showLoading();

        void hideLoading();

        void showForceUpdate(VersionFetchBean versionData);

        void showUpdateDialog(VersionFetchBean versionData);

        void showNoUpdate(VersionFetchBean versionData);

        void showError(String errorMessage);
    }

    interface Presenter {
        void checkVersion();
    }
}
