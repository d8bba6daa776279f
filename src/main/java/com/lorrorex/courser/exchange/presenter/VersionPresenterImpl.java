/*
 * Checks for an app update. checkVersion shows a loading state and asks a VersionFetcher for the
 * latest version info, passing this presenter as the callback. Both callbacks hide the loading
 * state. onSuccess then chooses a dialog from upgradeMode, but only when the reply meets all the
 * conditions tested there. The private isNewerVersion helper compares dotted version strings
 * segment by segment as integers.
 */
package com.lorrorex.courser.exchange.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.contract6.VersionContract;
import com.lorrorex.courser.api.VersionFetcher;

import java.util.Arrays;
import java.util.List;

public class VersionPresenterImpl implements VersionContract.Presenter, ResultCallback2<VersionFetchBean> {
    VersionContract.View2 view;
    VersionContract.Model model;

    public VersionPresenterImpl(VersionContract.View2 view) {
        this.view = view;
        model = new VersionFetcher();
    }


    /**
     * 比较版本号的大小
     *
     * @param nowVersion 当前版本号
     * @param newVersion 新的版本号
     * @return nowVersion 大于 newVersion 时返回true, 否则false
     */
    private static boolean isNewerVersion(String nowVersion, String newVersion) {
        // A null or empty string on either side compares as not newer.
        if (TextUtils.isEmpty(nowVersion) || TextUtils.isEmpty(newVersion)) {
            return false;
        }
        try {
            List<String> localList = Arrays.asList(nowVersion.split("\\."));
            List<String> serverList = Arrays.asList(newVersion.split("\\."));

            // Only the segments of nowVersion drive the loop, missing server segments count as 0,
            // and the first differing segment decides. For example, "1.10" against "1.9" matches 1
            // with 1, then finds 10 greater than 9 and returns true. "1.2" against "1.2.1" runs
            // out of local segments while equal and returns false.
            for (int i = 0; i < localList.size(); i++) {
                int localVersionCode = Integer.parseInt(localList.get(i));
                int serverVersionCode = Integer.parseInt(i < serverList.size() ? serverList.get(i) : "0");
                if (localVersionCode > serverVersionCode) {
                    return true;
                } else if (serverVersionCode > localVersionCode) {
                    return false;
                }
            }
        } catch (Exception e) {
            if (MyLogger.isDebug) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onCacheSuccess(VersionFetchBean versionFetchBean) {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onSuccess(VersionFetchBean versionFetchBean) {
        if (view != null) {
            view.hideLoading();
        }
        // A reply is accepted when isSucceed() is true or its code is 800. It must also carry data
        // with isUpgrade true before upgradeMode is examined.
        if (versionFetchBean != null && (versionFetchBean.isSucceed() || versionFetchBean.getCode() == 800) &&
                versionFetchBean.getData() != null && versionFetchBean.getData().isUpgrade) {
            // A null upgradeMode shows nothing. "forced" calls showForceUpdate, "normal" calls
            // showUpdateDialog, and any other value calls showNoUpdate.
            if (versionFetchBean.getData().upgradeMode != null) {
                if ("forced".equals(versionFetchBean.getData().upgradeMode)) {
                    view.showForceUpdate(versionFetchBean);
                } else if ("normal".equals(versionFetchBean.getData().upgradeMode)) {
                    view.showUpdateDialog(versionFetchBean);
                } else {
                    view.showNoUpdate(versionFetchBean);
                }
            }
        }
    }


    @Override
    public void checkVersion() {
        if (view != null) {
            view.showLoading();
        }
        model.fetchVersion(this);
    }

}
