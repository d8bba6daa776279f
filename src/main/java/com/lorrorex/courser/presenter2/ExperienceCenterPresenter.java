/*
 * Decides whether to offer the experience center and tells the view, in two methods that share the
 * same logic. checkExperience shows a dialog or nothing, while cancelExperience shows or dismisses
 * an entry and logs a click statistic first. Each reads the stored vip_switch flag, which defaults
 * to true. When the flag is on, it requests the experience config for the last known location,
 * stores the returned data in the shared SessionState, and shows the experience only if its switch
 * equals "on". A false flag or a failed request stores null and takes the no-experience path.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.bean.main.CheckShowExperienceResponse;
import com.lorrorex.courser.common.util.LocationHelper;
import com.lorrorex.courser.contract4.ExperienceContract;
import com.lorrorex.courser.data.remote.ShowExperienceRepository;

public class ExperienceCenterPresenter implements ExperienceContract.ExperiencePresenter {
    private ExperienceContract.ExperienceView view;
    private ExperienceContract.ExperienceRequester repository;

    public ExperienceCenterPresenter( ExperienceContract.ExperienceView view) {
        this.view = view;
        repository = new ShowExperienceRepository();
    }

    /**
     * Delegates to the repository's release; the view reference is kept.
     */
    @Override
    public void release() {
        repository.release();
    }

    @Override
    public void checkExperience() {
        boolean vipSwitch = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", true);
        if (vipSwitch) {
            LocationHelper.LocationInfo locationInfo = LocationHelper.getInstance().getLastLocation();
            repository.requestExperience(locationInfo, new ResultCallback2<CheckShowExperienceResponse>() {
                @Override
                public void onFailure(CheckShowExperienceResponse checkShowExperienceResponse) {
                    SessionState.getInstance().setShowExperience(null);
                    view.showNoExperience();
                }

                @Override
                public void onSuccess(CheckShowExperienceResponse response) {
                    // Both the response and its data are dereferenced directly, so they must be
                    // non-null. The data is stored in SessionState before the switch test, so it
                    // is saved even when the switch is off.
                    CheckShowExperience data = response.getData();
                    SessionState.getInstance().setShowExperience(data);
                    // Comparing against the literal first means a null switch value counts as off
                    // instead of throwing.
                    if("on".equals(data.getExperienceCenterSwitch())) {
                        view.showExperienceDialog(data);
                    } else {
                        view.showNoExperience();
                    }
                }
            });
        } else {
            SessionState.getInstance().setShowExperience(null);
            view.showNoExperience();
        }
    }

    @Override
    public void cancelExperience() {
        // Logged before the vip check, so the click is counted whichever branch follows.
        StatLogger.logInfo("quickEntry_vip_click");
        boolean vipSwitch = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", true);
        if (vipSwitch) {
            LocationHelper.LocationInfo locationInfo = LocationHelper.getInstance().getLastLocation();
            repository.requestExperience(locationInfo, new ResultCallback2<CheckShowExperienceResponse>() {
                @Override
                public void onFailure(CheckShowExperienceResponse checkShowExperienceResponse) {
                    SessionState.getInstance().setShowExperience(null);
                    view.dismissExperience();
                }

                @Override
                public void onSuccess(CheckShowExperienceResponse response) {
                    // Same handling as in checkExperience, but with showExperience and
                    // dismissExperience as the two outcomes.
                    CheckShowExperience data = response.getData();
                    SessionState.getInstance().setShowExperience(data);
                    if ("on".equals(data.getExperienceCenterSwitch())) {
                        view.showExperience(data);
                    } else {
                        view.dismissExperience();
                    }
                }
            });
        } else {
            SessionState.getInstance().setShowExperience(null);
            view.dismissExperience();
        }
    }
}
