/*
 * Drives the video zone home screen. Each load method starts a presenter request and returns a
 * SingleLiveEvent that the callback later fills with a success, empty or fail DataResource.
 * buildGradeItems flattens grade groups into one list of header and grade rows. loadMainList and
 * loadSubList share the loadedVideos buffer, the reported flag and the loadGeneration counter with
 * reportWatchedVideos. Each list load clears the buffer and bumps the generation, and a report
 * submits the buffered video ids, marking itself done only if no newer load started meanwhile.
 */
package com.lorrorex.courser.videozone2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.BooleanBean;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.bean.videozone.VideoZoneMainBannerData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainNavigationData;
import com.lorrorex.courser.videozone.VideoZoneMainApi;

import java.util.ArrayList;
import java.util.List;

public class VideoZoneMainViewModel extends BaseViewModel<VideoZoneMainApi> {
    /**
     * These public events are observed by the screen and are also returned by their load methods;
     * each one is written only from the callback of its matching load method.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainNavigationData>> navigationResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMainBannerData>> bannerResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> mainListResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> subListResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<List<GradeSelectInfo>>> gradesResult = new SingleLiveEvent<>();
    //用于上报loadedVideos
    private List<VideoZoneMainListBean> loadedVideos = new ArrayList<>();
    //已经上报后置为true
    private boolean reported = false;
    //每次加载列表时递增，用于识别上报所属的加载
    private int loadGeneration = 0;
    /**
     * Unlike the public events, these two are private, so they can only be observed through the
     * event returned by loadEmptyResult or loadBooleanResult.
     */
    private SingleLiveEvent<DataResource<EmptyBean>> emptyResult = new SingleLiveEvent<>();
    private SingleLiveEvent<DataResource<BooleanBean>> booleanResult = new SingleLiveEvent<>();


    public VideoZoneMainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Flattens grade groups into display rows: a header row (dataType 1) for each group, added
     * only while push is disabled (the setting is read again for every group), then one row
     * (dataType 2) per grade with its selection copied. Example: groups holding 3 and 0 grades
     * give 5 rows with push disabled (header, 3 grades, header) but 3 rows with push enabled. Null
     * or empty input returns null, not an empty list.
     */
    public List<GradeSelectInfo> buildGradeItems(List<RegisterGuideNewGrades.RegisterGuideGradeList> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<GradeSelectInfo> newdata = new ArrayList<>();
        for (RegisterGuideNewGrades.RegisterGuideGradeList info : list) {
            if (!AppConfig.isPushEnabled()) {
                GradeSelectInfo _info = new GradeSelectInfo();
                _info.dataType = 1;            //标题分隔
                _info.labelId = info.labelId;
                _info.labelName = info.labelName;
                _info.labelOrder = info.order;
                newdata.add(_info);
            }

            if (info.gradeShowList == null || info.gradeShowList.isEmpty()) {
                continue;
            }

            for (GradeShowListBean _info : info.gradeShowList) {
                GradeSelectInfo __info = new GradeSelectInfo();
                __info.dataType = 2;        //年级数据
                __info.gradeId = _info.gradeId;
                __info.gradeCode = _info.gradeCode;
                __info.gradeName = _info.gradeName;
                __info.gradeOrder = _info.order;
                __info.isSelected = _info.isSelect;
                newdata.add(__info);
            }
        }

        return newdata;
    }

    /**
     * A failed banner request is published as empty rather than fail, so the screen handles it
     * like a banner response with no entries.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainBannerData>> loadBanner() {
        presenter.loadBanner(new ResultCallback2<VideoZoneMainBannerData>() {
            @Override
            public void onFail(VideoZoneMainBannerData body) {
                bannerResult.setValue(DataResource.empty(body));
            }

            @Override
            public void onSuccess(VideoZoneMainBannerData data) {
                if (data.getData().size() > 0) {
                    bannerResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    bannerResult.setValue(DataResource.empty(data));
                }
            }
        });
        return bannerResult;
    }
    public SingleLiveEvent<DataResource<List<GradeSelectInfo>>> loadGrades() {
        presenter.loadGrades(new ResultCallback2<RegisterGuideNewGrades>() {
            @Override
            public void onFail(RegisterGuideNewGrades body) {
                // Failure publishes fail with null data, dropping the body the presenter passed
                // in.
                gradesResult.setValue(DataResource.fail(null));
            }

            @Override
            public void onSuccess(RegisterGuideNewGrades data) {
                if (data.getData().size() > 0) {
                    // A non-empty group list can still produce an empty row list if push is
                    // enabled and every group has no grades.
                    gradesResult.setValue(DataResource.success(buildGradeItems(data.getData())));
                } else {//没有数据的情况
                    // Empty carries a fresh empty list instead of null, so observers can iterate
                    // it directly.
                    gradesResult.setValue(DataResource.empty(new ArrayList<>()));
                }
            }
        });
        return gradesResult;
    }

    /**
     * True only after a report has succeeded for the current list load; every new list load resets
     * it.
     */
    public boolean isReported() {
        return reported;
    }

    /**
     * Relays the presenter's status request as plain success or fail, with no emptiness check.
     */
    public SingleLiveEvent<DataResource<EmptyBean>> loadEmptyResult() {
        presenter.loadStatus(new ResultCallback2<EmptyBean>() {
            @Override
            public void onFail(EmptyBean body) {
                emptyResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(EmptyBean data) {
                emptyResult.setValue(DataResource.success(data));
            }
        });
        return emptyResult;
    }

    public SingleLiveEvent<DataResource<BooleanBean>> loadBooleanResult() {
        presenter.loadBoolean(new ResultCallback2<BooleanBean>() {
            @Override
            public void onFail(BooleanBean body) {
                booleanResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(BooleanBean data) {
                booleanResult.setValue(DataResource.success(data));
            }
        });
        return booleanResult;
    }

    /**
     * Clearing the buffer, resetting reported and bumping loadGeneration before the request goes
     * out means a report still in flight for the previous batch cannot mark this one as reported.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> loadMainList(String fromType, boolean needSubject, String gradeId, String labelName) {
        loadedVideos.clear();
        reported = false;
        loadGeneration++;
        presenter.loadList(fromType, needSubject, gradeId, labelName, new ResultCallback2<VideoZoneMainListData>() {
            @Override
            public void onFail(VideoZoneMainListData body) {
                mainListResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMainListData data) {
                if (data.getData().content.size() > 0) {
                    // Only a non-empty page adds to loadedVideos, which is what
                    // reportWatchedVideos later submits.
                    loadedVideos.addAll(data.getData().content);
                    mainListResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    mainListResult.setValue(DataResource.empty(data));
                }
            }
        });
        return mainListResult;
    }

    /**
     * Uses the same reset and buffering as loadMainList, but goes through loadNextPage and
     * publishes on subListResult; because it also clears loadedVideos, only the latest page's
     * videos are held for reporting.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> loadSubList(String fromType, boolean needSubject, String gradeId, String labelName) {
        loadedVideos.clear();
        reported = false;
        loadGeneration++;
        presenter.loadNextPage(fromType, needSubject, gradeId, labelName, new ResultCallback2<VideoZoneMainListData>() {
            @Override
            public void onFail(VideoZoneMainListData body) {
                subListResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMainListData data) {
                if (data.getData().content.size() > 0) {
                    loadedVideos.addAll(data.getData().content);
                    subListResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    subListResult.setValue(DataResource.empty(data));
                }
            }
        });
        return subListResult;
    }

    public SingleLiveEvent<DataResource<VideoZoneMainNavigationData>> loadNavigation() {
        presenter.loadNavigation(new ResultCallback2<VideoZoneMainNavigationData>() {
            @Override
            public void onFail(VideoZoneMainNavigationData body) {
                navigationResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMainNavigationData data) {
                // The test is written the other way round from the other loaders, but the outcome
                // matches: zero items is empty, anything else is success.
                if (data.getData().size() <= 0) {//没有数据的情况
                    navigationResult.setValue(DataResource.empty(data));
                } else {
                    navigationResult.setValue(DataResource.success(data));
                }
            }
        });
        return navigationResult;
    }

    /**
     * Submits the ids of the videos from the most recent list load. Nothing is sent when that
     * batch is empty or has already been reported.
     */
    public void reportWatchedVideos() {
        if (reported) {
            return;
        }
        if (loadedVideos.size() > 0) {
            List<String> unFinishedVideoIdList = new ArrayList<>();
            for (int i = 0; i < loadedVideos.size(); i++) {
                unFinishedVideoIdList.add(loadedVideos.get(i).id);
            }
            // Captures the generation at submit time. Example: ids are sent at generation 3, then
            // loadMainList raises it to 4 before success arrives; 3 != 4, so reported stays false
            // and the new batch can still be reported.
            final int submitGeneration = loadGeneration;
            presenter.submitIds(unFinishedVideoIdList, new ResultCallback2<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean body) {
                    if (submitGeneration == loadGeneration) {
                        reported = true;
                    }
                }

                // A failure leaves reported false, so a later call submits the same ids again.
                @Override
                public void onFail(EmptyBean body) {
                }
            });
        }
    }
}
