/*
 * Shows the home tab as a list whose HomeContentAdapter holds banners, entries, study info,
 * sign-in state and a content list, all for the fixed key subject_id=100. The content list comes
 * back through HomeContentModel(100) callbacks into applyContentList. Banners, entries, study info
 * and course data are loaded by the shared HomeCoursesModel singleton and come back as EventBus
 * events, which the onEvent methods apply to the adapter. setupAdapter creates the adapter lazily,
 * so most handlers check it for null first; onStart and onStop start and stop it, and onStart also
 * fetches the user's collected post ids.
 */
package com.lorrorex.courser.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.api.RequestHelper;
import com.lorrorex.courser.adapter.home.HomeContentAdapter;
import com.lorrorex.courser.adapter.shared.BaseListAdapter;
import com.lorrorex.courser.bean.AccountForbiddenEvent;
import com.lorrorex.courser.bean.CollectionStateEvent;
import com.lorrorex.courser.bean.LoadBannerCompletedEvent;
import com.lorrorex.courser.bean.LoadEntryCompletedEvent;
import com.lorrorex.courser.bean.LoadHomeCoursesEvent;
import com.lorrorex.courser.bean.LoadStudyInfoCompletedEvent;
import com.lorrorex.courser.bean.RefreshDataEvent;
import com.lorrorex.courser.bean.RefreshMyStudyInfoEvent;
import com.lorrorex.courser.bean.RegisterSuccessEvent;
import com.lorrorex.courser.bean.SessionTimeOutEvent;
import com.lorrorex.courser.bean.SignInEvent;
import com.lorrorex.courser.bean.SignInOtherDeviceEvent;
import com.lorrorex.courser.bean.SignOutEvent;
import com.lorrorex.courser.bean.VideoWatchCountChangedEvent;
import com.lorrorex.courser.fragment.shared.RefreshLoadMoreListFragment;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.HomeContentModel;
import com.lorrorex.courser.model.HomeCoursesModel;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.model.base.LoadDataErrorEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.Banner;
import com.lorrorex.courser.model.contact.CollectPostStateListData;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.EntryData;
import com.lorrorex.courser.model.contact.EntryItem;
import com.lorrorex.courser.model.contact.MainContentList;
import com.lorrorex.courser.model.contact.VideoListData;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;
import com.lorrorex.courser.util.AppUtils;
import com.lorrorex.courser.util.EntryCheckHelper;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.base.error.BaseErrorView.ErrorState;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

public class HomeFragment
        extends RefreshLoadMoreListFragment<VideoListData> {

    private static final String TAG = "HomeFragment";
    /**
     * Passed to CourseNavigator.openCourseDetail when a Course row is clicked.
     */
    public final static int TAB_INDEX = 1;

    /**
     * Created once in setupAdapter and reused afterwards; it is null until then, which is why most
     * handlers check it first.
     */
    HomeContentAdapter adapter;

    private ViewGroup rootView;

    /**
     * Cleared after the first Refresh that brings data; from then on each Refresh with data also
     * sends the subject courses request. Sign-in and sign-out clear it as well.
     */
    boolean isFirstLoad = true;

    /**
     * Lets restoreList scroll to the top and refetch content only on its first call; nothing in
     * this class sets it back to true.
     */
    boolean needsReload = true;
    /**
     * Set in loadData and cleared in stopLoading.
     */
    private boolean isLoading = false;

    /**
     * Completed and error events carrying any other key are ignored here; bindEventKey hands this
     * key to the shared model, and AppUtils.getSubjectId parses a subject id from it.
     */
    String eventKey = "subject_id=100";

    @Override
    protected BaseAdapter createAdapter() {
        // Returns the field as it stands, which is null if setupAdapter has not run yet.
        return getCurrentAdapter();
    }

    @Override
    protected ViewGroup createContentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is handed back to the caller to attach.
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_main_homefragment, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);

        // Cached banners and entries are requested first; their completion events with type
        // LoadFromCache are what push them into the adapter.
        HomeCoursesModel.getInstance().loadBannerFromCache();
        HomeCoursesModel.getInstance().loadEntryDataFromCache();
        // Study info is requested only for a signed-in user, and the content list ends in
        // contentListener or errorListener.
        loadStudyInfo();
        new HomeContentModel(100)
                .getContentData(contentListener, errorListener);

        // The analytics event name carries the same subject number 100 used for the content model.
        CourserApplication.getAnalytics().onEvent("HomeNav_100");

        return ret;
    }

    @Override
    protected int getListViewId() {
        return R.id.homefragment_listview;
    }

    @Override
    protected void setupListLayout(ViewGroup rootView, ViewGroup.LayoutParams params) {

    }

    @Override
    public void showError(ErrorState errorState) {
        // Without an adapter the error state is dropped silently.
        if (adapter != null) {
            adapter.showError(errorState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so collected marks changed on other screens are picked up again
        // when this tab becomes visible.
        startAdapter();
        requestCollectionState();
    }

    @Override
    public void onStop() {
        // The adapter is stopped before the base class handles onStop.
        stopAdapter();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Study info is reloaded on every resume as well as at view creation.
        loadStudyInfo();
    }

    private void requestCollectionState() {
        // Offline only shows an error toast, and a signed-out user sends nothing; otherwise a GET
        // with the session id formatted into the URL goes to the queue, with listeners that hold
        // this fragment.
        if (!NetworkUtils.isConnected(CourserApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
        } else if (SignInUser.getInstance().isSignIn()) {
            String url = String.format(ApiUrls.COLLECT_POST_STATE_URL,
                    SignInUser.getInstance().getSessionId());
            NetworkQueue.add(
                    new ApiRequest<CollectPostStateListData>(Request.Method.GET, url,
                            CollectPostStateListData.class, null,
                            new CollectionStateSuccessListener(this),
                            new CollectionStateErrorListener(this)), this);
        }
    }

    void applyCollectionState(CollectPostStateListData data) {
        // A null or empty id list returns without touching the global map or posting an event, so
        // the previous collection state stays in place.
        if (data != null && data.getPost_ids() != null
                && 0 != data.getPost_ids().size()) {
            // Each post id maps to true, and duplicates collapse; for example, ids ["7","9","7"]
            // give {"7":true,"9":true}.
            Map<String, Boolean> map = new HashMap<String, Boolean>();
            for (int i = 0; i < data.getPost_ids().size(); i++) {
                map.put(data.getPost_ids().get(i), true);
            }

            GlobalData.getInstance().setCollectionStateMap(map);

            // The event tells other listeners that the global collection map has been replaced.
            EventBus.getDefault().post(new CollectionStateEvent());
        }
    }

    @Override
    public boolean canLoadMore() {
        // We don't support load more by just ignoring it.
        return false;
    }

    @Override
    protected void reloadData() {
        // Content is requested even when offline, while banners, entries and study info are
        // reloaded only with a connection, and subjects only if the model has none yet.
        new HomeContentModel(100)
                .getContentData(contentListener, errorListener);
        if (NetworkUtils.isConnected(CourserApplication.getAppContext())) {
            HomeCoursesModel.getInstance().loadBannerData();
            HomeCoursesModel.getInstance().loadEntryData();
            loadStudyInfo();
            if (HomeCoursesModel.getInstance().getSubjects() == null) {
                HomeCoursesModel.getInstance().loadSubjectData();
            }
        }
    }

    @Override
    protected boolean isPullEnabled() {
        return false; // Don't support pull refreshing
    }

    @Override
    protected void loadContent() {
        new HomeContentModel(100)
                .getContentData(contentListener, errorListener);
    }

    /**
     * Reached through a RefreshDataEvent keyed with this fragment's simple class name; unlike
     * reloadData, it skips the connectivity check.
     */
    protected void refreshAll() {
        HomeCoursesModel.getInstance().loadBannerData();
        HomeCoursesModel.getInstance().loadEntryData();
        new HomeContentModel(100)
                .getContentData(contentListener, errorListener);
        loadStudyInfo();
    }

    protected void restoreList() {
        // On the first call only, the list scrolls to the top when it already has rows, and the
        // content is fetched again.
        if (needsReload) {
            if (list.getChildCount() > 0) {
                if (adapter != null) {
                    list.setSelection(0);
                    adapter.notifyDataSetChanged();
                }
            }
            needsReload = false;
            new HomeContentModel(100)
                    .getContentData(contentListener, errorListener);
        }
        // Runs on every call, whatever needsReload is.
        loadHomeModules();
    }

    private void loadHomeModules() {
        // Banners are reloaded only when the adapter already shows some.
        if (null != adapter && adapter.hasBanners()) {
            HomeCoursesModel.getInstance().loadBannerData();
        }
        // Entries are reloaded when the model has none: null data, a null list or a size of 0.
        if (null == HomeCoursesModel.getInstance().getEntryData()
                || null == HomeCoursesModel.getInstance().getEntryData()
                .getEntries()
                || 0
                        >= HomeCoursesModel.getInstance().getEntryData()
                                .getEntries().size()) {
            HomeCoursesModel.getInstance().loadEntryData();
        }
        // Study info follows the adapter's signed-in flag rather than SignInUser.
        if (null != adapter && adapter.isLoggedIn()) {
            loadStudyInfo();
        }
    }

    @Override
    public void onEvent(LoadDataCompletedEvent event) {
        // LoadMore events and events for other keys are ignored, which fits canLoadMore returning
        // false.
        if (event != null && event.getType() != LoadDataType.LoadMore) {
            if (eventKey != null && eventKey.equals(event.getEventKey())) {
                VideoListData newData = HomeCoursesModel.getInstance()
                        .getVideoListData(eventKey);
                // A null newData skips the error check and then counts as empty below, so it ends
                // in the NoData state.
                if (newData != null
                        && ApiErrorHandler.handleError(list.getContext(),
                                newData.getStatus(), newData.getErrorInfo())) {
                    // Clearing first keeps stale rows from staying under the error state.
                    adapter.clearContent(); // Clear data if error occurs
                    showErrorAndReset(ErrorState.NetworkNotAvailable);
                    return;
                }
                switch (event.getType()) {
                    case Refresh:
                        // Only a Refresh stops the list's refresh indicator; cached loads leave it
                        // alone.
                        list.stopRefresh();
                        break;
                }
                if (!isEmptyData(newData)) {
                    // Cached data shown while offline is kept on screen, and a toast tells the
                    // user it could not be updated.
                    if (event.getType() == LoadDataType.LoadFromCache
                            && !NetworkUtils.isConnected(CourserApplication.getAppContext())) {
                        showErrorToast(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    }
                    if (event.getType() == LoadDataType.Refresh) {
                        if (!isFirstLoad) {
                            int subjectId = AppUtils.getSubjectId(eventKey);
                            // A negative subject id from AppUtils.getSubjectId skips the follow-up
                            // request.
                            if (subjectId >= 0) {
                                RequestHelper.sendRequest(String.format(
                                        ApiUrls.SUBJECT_COURSES_URL, subjectId),
                                        getHostContext());
                            }

                        }
                        isFirstLoad = false;
                    }
                } else {
                    showErrorAndReset(ErrorState.NoData);
                    adapter.clearContent();
                    return;

                }
            }
        }
    }

    private boolean isEmptyData(VideoListData data) {
        // Returns false as soon as any of the hot, new, suggested or live lists has an item. For
        // example, empty hot and new lists with two live courses give false, while null data or
        // four null or empty lists give true.
        if (data != null) {
            if (data.getHotCourses() != null
                    && data.getHotCourses().size() > 0) {
                return false;
            } else if (data.getNewCourses() != null
                    && data.getNewCourses().size() > 0) {
                return false;
            } else if (data.getSuggestCourses() != null
                    && data.getSuggestCourses().size() > 0) {
                return false;
            } else if (data.getLiveCourses() != null
                    && data.getLiveCourses().size() > 0) {

                return false;
            }
        }
        return true;
    }

    @Override
    public void onEvent(LoadDataErrorEvent event) {
        // Unlike the completed handler, this one needs list to be set, and it does not check
        // eventKey for null.
        if (event != null && event.getType() != LoadDataType.LoadMore) {
            if (eventKey.equals(event.getEventKey()) && list != null) {
                switch (event.getType()) {
                    case LoadFromCache:
                        // A failed cache load only clears the base class's refreshing flag and
                        // shows nothing.
                        refreshing = false;
                        break;
                    case Refresh:
                        list.stopRefresh();
                        // With no data held, a full error state replaces the list:
                        // NetworkNotAvailable when offline, otherwise Error. With data held, that
                        // data stays and only an offline toast is shown.
                        if (isEmptyData(HomeCoursesModel.getInstance()
                                .getVideoListData(eventKey))) {
                            showErrorAndReset(!NetworkUtils.isConnected(CourserApplication.getAppContext())
                                    ? ErrorState.NetworkNotAvailable
                                    : ErrorState.Error);
                        } else {
                            if (!NetworkUtils.isConnected(CourserApplication.getAppContext())) {
                                showErrorToast(R.string.no_internet_available,
                                        ToastManager.TOAST_TYPE.ERROR);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void onEvent(RefreshMyStudyInfoEvent event) {
        loadStudyInfo();
    }

    public void onEvent(LoadBannerCompletedEvent event) {
        // Banners are applied when the load succeeded and either there is no payload or
        // ApiErrorHandler reports no error; the list itself is read from the model, not from the
        // event.
        if (event != null && event.isSuccess
                && (event.bannerData == null
                        || !ApiErrorHandler.handleError(list.getContext(),
                                event.bannerData.getStatus(),
                                event.bannerData.getErrorInfo()))) {
            List<Banner> banners = HomeCoursesModel.getInstance().getBanners();
            if (banners != null) {
                if (adapter != null) {
                    adapter.setBanners(banners);
                }
            }
        }
    }

    public void onEvent(LoadEntryCompletedEvent event) {
        if (event != null && event.isSuccess) {
            // A cache load passes the model's entries straight to the adapter.
            if (event.type == LoadDataType.LoadFromCache) {
                EntryData entryData = HomeCoursesModel.getInstance()
                        .getEntryData();
                if (entryData != null) {
                    adapter.setEntries(entryData.getEntries());
                }
            }
            if (event.type == LoadDataType.Refresh) {
                EntryData curentEntryData = event.entryData;
                if (curentEntryData.getEntries() != null) {
                    EntryData preEntryData = HomeCoursesModel.getInstance()
                            .getEntryData();
                    if (preEntryData != null && preEntryData.getEntries() != null) {
                        // Each fresh item copies its hasNew flag to the first earlier item with
                        // the same non-empty name. For example, earlier [A(false), B] and fresh
                        // [A(true)] give [A(true), B].
                        for (EntryItem cItem : curentEntryData.getEntries()) {
                            for (EntryItem pItem : preEntryData.getEntries()) {
                                if (!TextUtils.isEmpty(pItem.getEntryName())
                                        && pItem.getEntryName()
                                                .equals(cItem.getEntryName())) {
                                    pItem.setHasNew(cItem.isHasNew());
                                    break;
                                }
                            }
                        }
                        // If the earlier list is empty, the adapter gets the fresh list, provided
                        // it has items; otherwise it keeps the earlier set of entries with the
                        // updated flags. Without earlier data the adapter is not updated here.
                        if (preEntryData.getEntries() != null
                                && 0 >= preEntryData.getEntries().size()) {
                            if (curentEntryData.getEntries() != null
                                    && 0 < curentEntryData.getEntries().size()) {
                                adapter.setEntries(curentEntryData.getEntries());
                            }
                        } else {
                            adapter.setEntries(preEntryData.getEntries());
                        }
                    }
                }
                // Every successful Refresh passes the fresh entry data to EntryCheckHelper,
                // whether or not the adapter was updated.
                EntryCheckHelper.getInstence()
                        .checkEntryIsChange(event.entryData);

            }
        }
    }

    public void onEvent(VideoWatchCountChangedEvent event) {
        // The event's key only has to be non-empty; the model update uses this fragment's
        // eventKey, and the list is redrawn only when the model reports a change.
        if (event != null && !TextUtils.isEmpty(event.getEventKey())) {
            if (HomeCoursesModel.getInstance().updatedCourseWatchCount(true,
                    event.videoId, event.watchCount, eventKey))
                adapter.notifyDataSetChanged();
        }
    }

    public void onEvent(RefreshDataEvent event) {
        if (event != null
                && HomeFragment.class.getSimpleName().equals(event.getEventKey())) {
            refreshAll();
        }
    }

    public void onEvent(LoadHomeCoursesEvent event) {
        reloadHomeCourses();
    }

    public void reloadHomeCourses() {
        // The Loading state is shown before the content request so the old list is not visible
        // while it runs.
        showErrorAndReset(ErrorState.Loading);
        new HomeContentModel(100)
                .getContentData(contentListener, errorListener);
    }

    public void onEvent(LoadStudyInfoCompletedEvent event) {
        // Applied when there is no payload or ApiErrorHandler reports no error, and only if the
        // load succeeded; a null payload is still handed to the adapter.
        if (event != null
                && (event.studyInfoData == null
                        || !ApiErrorHandler.handleError(list.getContext(),
                                event.studyInfoData.getStatus(),
                                event.studyInfoData.getErrorInfo()))) {
            if (event.isSuccess) {
                if (adapter != null) {
                    adapter.setStudyInfo(event.studyInfoData);
                }
            }
        }
    }

    public void onEvent(SignInEvent event) {
        if (event != null) {
            onSignedIn();
        }
    }

    public void onEvent(SignOutEvent event) {
        if (event != null) {
            onSignedOut();
        }
    }

    public void onEvent(RegisterSuccessEvent event) {
        if (event != null) {
            // A successful registration is handled the same way as a sign-in.
            onSignedIn();
        }
    }

    public void onEvent(SignInOtherDeviceEvent event) {
        if (event != null) {
            if (adapter != null) {
                // Losing the session on another device only changes the adapter's signed-in flag;
                // unlike sign-out, the cached video list is not cleared.
                adapter.setSignedIn(false);
            }
        }
    }

    public void onEvent(SessionTimeOutEvent event) {
        if (event != null) {
            if (adapter != null) {
                adapter.setSignedIn(false);
            }
        }
    }

    /**
     * 账号冻结
     */
    public void onEvent(AccountForbiddenEvent event) {
        if (event != null) {
            if (adapter != null) {
                adapter.setSignedIn(false);
            }
        }
    }

    protected BaseListAdapter<Course> getCurrentAdapter() {
        return adapter;
    }

    @Override
    protected void setupAdapter() {
        // The adapter survives view recreation: it is built once and then attached to each new
        // list, and its signed-in flag is synced from SignInUser every time.
        if (adapter == null) {
            adapter = new HomeContentAdapter(getHostContext());
            adapter.setListener(new HomeAdapterListener(this));
        }
        list.setAdapter(adapter);
        if (SignInUser.getInstance().isSignIn()) {
            adapter.setSignedIn(true);
        } else {
            adapter.setSignedIn(false);
        }

    }

    @Override
    protected ModelBase<VideoListData> getModel() {
        return HomeCoursesModel.getInstance();
    }

    @Override
    protected void bindEventKey() {
        // Hands the key to the shared model, which the completed and error handlers above compare
        // against.
        HomeCoursesModel.getInstance().setEventKey(eventKey);
    }

    @Override
    protected boolean shouldShowHeader() {
        return false;
    }

    @Override
    protected boolean shouldAutoRefresh() {
        return true;
    }

    @Override
    protected String getFragmentTag() {
        return HomeFragment.class.getSimpleName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item is taken from the parent's adapter, so the position matches whatever adapter
        // the list reports, including any header wrapper; rows that are not Course do nothing.
        Object item = parent.getAdapter().getItem(position);
        if (item != null && item instanceof Course) {
            CourseNavigator.openCourseDetail(getHostContext(), (Course) item,
                    TAB_INDEX);
        } else if (adapter.hasHeader() && position == 2) {

        }
    }

    void applyContentList(MainContentList navList) {
        // Restarts the adapter before the new content goes in, then scrolls to the top; without an
        // adapter the content is dropped.
        clearAdapterState();
        if (adapter != null) {
            adapter.setContent(navList);
            list.setSelection(0);
        }
    }

    /**
     * Both listeners hold a reference to this fragment and are built once at field initialisation,
     * so every HomeContentModel request reuses the same pair.
     */
    Response.ErrorListener errorListener = new ContentErrorListener(this);

    Response.Listener<MainContentList> contentListener = new ContentResponseListener(
            this);

    public void stopLoading() {
        stopAdapter();
        isLoading = false;
    }

    public void refreshFromPull() {
        // Goes through restoreList, which refetches content only the first time it is called.
        loadData(false);
        list.setRefresh(0);
    }

    public void loadData(boolean forceRefresh) {
        startAdapter();
        isLoading = true;
        // A forced refresh always refetches content and the home modules; otherwise restoreList
        // decides what to do.
        if (forceRefresh) {
            new HomeContentModel(100)
                    .getContentData(contentListener, errorListener);
            loadHomeModules();
        } else {
            restoreList();
        }
    }

    private void startAdapter() {
        if (adapter != null) {
            adapter.start();
        }
    }

    private void stopAdapter() {
        if (adapter != null) {
            adapter.stop();
        }
    }

    private void resetAdapter() {
        if (adapter != null) {
            adapter.reset();
        }
    }

    private void showErrorAndReset(ErrorState error) {
        if (adapter != null) {
            // The adapter gets the error twice, here and through showError, and the list is
            // scrolled to the top; list must already be set.
            adapter.showError(error);
        }
        list.setSelection(0);
        showError(error);
    }

    private void clearAdapterState() {
        if (adapter != null) {
            adapter.start();
        }
    }

    private void onSignedIn() {
        // The cached video list is cleared so the next load belongs to the new account, and study
        // info is requested without the sign-in check used by loadStudyInfo.
        HomeCoursesModel.getInstance().clearCachedVideoList();
        isFirstLoad = false;
        HomeCoursesModel.getInstance().loadStudyInfoData();
        if (adapter != null) {
            adapter.setSignedIn(true);
        }
    }

    private void onSignedOut() {
        HomeCoursesModel.getInstance().clearCachedVideoList();
        isFirstLoad = false;
        if (adapter != null) {
            adapter.setSignedIn(false);
        }
    }

    private void loadStudyInfo() {
        // Results arrive as a LoadStudyInfoCompletedEvent, handled above.
        if (SignInUser.getInstance().isSignIn()) {

            HomeCoursesModel.getInstance().loadStudyInfoData();
        }
    }

    void openStudyCenter() {
        // Signed-in users get an analytics event and the study center; everyone else goes to the
        // sign-in screen.
        if (SignInUser.getInstance().isSignIn()) {
            CourserApplication
                    .getAnalytics()
                    .onEvent("StudyCenter");
            CourseNavigator.navigateToStudyCenter(getActivity());
        } else {
            CourseNavigator.navigateToSignIn(getActivity());
        }
    }



}
