/*
 * One shared instance keeps the home list's data in memory. Course lists load through ModelBase's
 * refresh path: the URL comes from the current eventKey and each finished refresh is stored under
 * that key. Banners, entries and study info are fetched directly and each ends in its own event
 * class. Subjects are read from the local database on the calling thread. The "from cache" methods
 * post only what an earlier load left, and post nothing for banners or entries when no load has
 * succeeded.
 */
package com.lorrorex.courser.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.bean.LoadBannerCompletedEvent;
import com.lorrorex.courser.bean.LoadEntryCompletedEvent;
import com.lorrorex.courser.bean.LoadStudyInfoCompletedEvent;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.Banner;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.EntryData;
import com.lorrorex.courser.model.contact.VideoListData;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;
import com.lorrorex.courser.util.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The data of the older home list: the courses of each subject (kept by event key, e.g.
 * "subject_id=100"), the banners, the entries, the study info and the subjects. Every load ends
 * in an event; "from cache" loads post what an earlier load left here.
 */
public class HomeCoursesModel extends ModelBase<VideoListData> {

    /**
     * A single instance, so every screen shares the same stored lists.
     */
    private static final HomeCoursesModel INSTANCE = new HomeCoursesModel();

    /**
     * Filled only by finished refreshes and emptied only by clearCachedVideoList; clear leaves it
     * as it is.
     */
    private final Map<String, VideoListData> videoLists = new HashMap<>();
    private List<Banner> banners;
    private EntryData entryData;
    private List<Subject> subjects;

    private HomeCoursesModel() {
    }

    public static HomeCoursesModel getInstance() {
        return INSTANCE;
    }

    @Override
    protected ApiRequest<VideoListData> getRefreshRequest(Map<String, String> param, Response.Listener<VideoListData> listener,
                                                          Response.ErrorListener errorListener) {
        // The subject id is taken from the current eventKey, for example "subject_id=100", and
        // param is passed on as the request parameters.
        return new ApiRequest<>(Request.Method.GET, String.format(ApiUrls.SUBJECT_COURSES_URL, AppUtils.getSubjectId(eventKey)),
                VideoListData.class, param, listener, errorListener);
    }

    @Override
    protected void onLoadDataRefreshCompleted(VideoListData data) {
        // The list is stored before the base class's completion handling runs, so code reacting to
        // it can already read it through getVideoListData.
        videoLists.put(eventKey, data);
        super.onLoadDataRefreshCompleted(data);
    }

    /** Posts the courses an earlier load of the current key left, or a cache error when none. */
    @Override
    protected void loadDataFromDB() {
        VideoListData cached = videoLists.get(eventKey);
        if (cached == null) {
            onLoadDataError(LoadDataType.LoadFromCache);
            return;
        }
        // result is set as well, so isEmpty reports false after a cache hit, just as after a
        // refresh.
        result = cached;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.LoadFromCache, cached));
    }

    public VideoListData getVideoListData(String eventKey) {
        return videoLists.get(eventKey);
    }

    public void clearCachedVideoList() {
        videoLists.clear();
    }

    /**
     * Sets the watcher count of the video in the courses of eventKey; with onlyIncrease a lower
     * count is ignored. True when a course changed.
     */
    public boolean updatedCourseWatchCount(boolean onlyIncrease, int videoId, int watchCount, String eventKey) {
        VideoListData data = videoLists.get(eventKey);
        // An unknown key changes nothing and returns false.
        if (data == null) {
            return false;
        }
        boolean changed = false;
        // All four lists are checked, so a video listed under more than one of them is updated in
        // each. A null list is skipped.
        for (List<Course> courses : Arrays.asList(data.getHotCourses(), data.getNewCourses(),
                data.getSuggestCourses(), data.getLiveCourses())) {
            if (courses == null) {
                continue;
            }
            for (Course course : courses) {
                // With a stored count of 50: a new count of 40 is ignored when onlyIncrease is set
                // and written otherwise. A count of 50 is never treated as a change.
                if (course.video_id == videoId && course.watcher_count != watchCount
                        && !(onlyIncrease && watchCount < course.watcher_count)) {
                    course.watcher_count = watchCount;
                    changed = true;
                }
            }
        }
        return changed;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void loadBannerFromCache() {
        if (banners != null) {
            // The cache path posts a null bannerData with success true, so receivers must read the
            // banners through getBanners.
            postBanners(true, null);
        }
    }

    public void loadBannerData() {
        NetworkQueue.add(new ApiRequest<>(ApiUrls.HOME_BANNERS_URL, LoadBannerCompletedEvent.BannerDataBean.class,
                data -> {
                    // A response without banners keeps the old ones, yet it still counts as a
                    // success whenever data is not null.
                    if (data != null && data.getBanners() != null) {
                        banners = data.getBanners();
                    }
                    postBanners(data != null, data);
                }, error -> postBanners(false, null)), this);
    }

    private void postBanners(boolean success, LoadBannerCompletedEvent.BannerDataBean data) {
        LoadBannerCompletedEvent event = new LoadBannerCompletedEvent();
        event.isSuccess = success;
        event.bannerData = data;
        EventBus.getDefault().post(event);
    }

    public EntryData getEntryData() {
        return entryData;
    }

    public void loadEntryDataFromCache() {
        if (entryData != null) {
            // LoadFromCache tells receivers this is stored data and not a fresh Refresh.
            postEntries(true, LoadDataType.LoadFromCache, entryData);
        }
    }

    public void loadEntryData() {
        NetworkQueue.add(new ApiRequest<>(ApiUrls.HOME_ENTRIES_URL, EntryData.class, data -> {
            // A null response keeps the previous entries and is posted as a failure.
            if (data != null) {
                entryData = data;
            }
            postEntries(data != null, LoadDataType.Refresh, data);
        }, error -> postEntries(false, LoadDataType.Refresh, null)), this);
    }

    private void postEntries(boolean success, LoadDataType type, EntryData data) {
        LoadEntryCompletedEvent event = new LoadEntryCompletedEvent();
        event.isSuccess = success;
        event.type = type;
        event.entryData = data;
        EventBus.getDefault().post(event);
    }

    public void loadStudyInfoData() {
        // Study info is not kept here, so there is no cache method for it.
        NetworkQueue.add(new ApiRequest<>(ApiEndpoints.studyInfoUrl, LoadStudyInfoCompletedEvent.StudyInfoDataBean.class,
                data -> postStudyInfo(data != null, data), error -> postStudyInfo(false, null)), this);
    }

    private void postStudyInfo(boolean success, LoadStudyInfoCompletedEvent.StudyInfoDataBean data) {
        LoadStudyInfoCompletedEvent event = new LoadStudyInfoCompletedEvent();
        event.isSuccess = success;
        event.studyInfoData = data;
        EventBus.getDefault().post(event);
    }

    /** The subjects stored on the device, as of the last loadSubjectData. */
    public List<Subject> getSubjects() {
        return subjects;
    }

    public void loadSubjectData() {
        // The query runs synchronously on the caller's thread, and its result replaces what
        // getSubjects returns.
        subjects = DaoUtil.getDbSubjectInstance().getListBySort();
    }

    @Override
    public boolean isEmpty() {
        // Only the current result counts; lists stored by key do not make the model non-empty.
        return result == null;
    }

    /** Drops the current courses; those kept by key stay until clearCachedVideoList. */
    @Override
    public void clear() {
        result = null;
    }
}
