/*
 * Drives a detail pager of note screenshots. It flattens cached course-screen notes (list type 1)
 * or error notes (list type 2) from SessionState into one ScreenShotInNoteDetail per image, lets
 * the view page through them, and fetches further pages of 20 notes as the user nears the end.
 * Key-point toggles go to the mark repository and, on success, are written into both the pager
 * list and the session cache. EventBus events for edited notes and edited pictures patch those
 * same two places; picture work runs on a thread pool and posts its view calls back through
 * mainHandler. The host sets list type, role and query parameters before initShots or loadShots,
 * and onDestroy posts a merge event telling the list screen which page and position to return to.
 */
package com.lorrorex.courser.errorbook.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDeleteScreenPicBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteMarkPointResponse;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;
import com.lorrorex.courser.errorbook.contract.ErrorNoteListContract;
import com.lorrorex.courser.errorbook.contract.ErrorNoteMarkContract;
import com.lorrorex.courser.errorbook.data.ErrorNoteEditModel;
import com.lorrorex.courser.errorbook.data.ErrorNoteListModel;
import com.lorrorex.courser.errorbook.data.ErrorNoteMarkRepository;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailUpdateEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditPicEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteNeedUpdateEvent;
import com.lorrorex.courser.eventbus.errorbook.MergeCourseErrorListEvent;
import com.lorrorex.courser.eventbus.errorbook.MergeSubjectErrorListEvent;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.contract2.ScreenContract;
import com.lorrorex.courser.studycenter.data.ScreenRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorNoteDetailPresenter implements ErrorNoteMarkContract.MarkPresenter {

    private ErrorNoteMarkContract.MarkView view;
    private static final String TEACHER_ROLE = "teacher";
    private static final String STUDENT_ROLE = "student";
    /**
     * Pager data with one entry per image, so a note with three images fills three consecutive
     * slots that share a topic id. The SessionState lists hold whole notes, so an index into this
     * list differs from an index into the cached list.
     */
    private List<ScreenShotInNoteDetail> screenShots;
    /**
     * Position last reported by onPageSelected; the update handlers clamp it back into range after
     * images are removed.
     */
    private int currentIndex;
    /**
     * Count of 20-note pages held in the session cache. Load-more asks for page + 1 and advances
     * this only after a non-empty successful reply.
     */
    private int page;
    /**
     * Cleared when a load-more reply has no notes. Nothing sets it back, so paging stops for the
     * rest of this presenter's life.
     */
    private boolean hasMore = true;
    /**
     * True while a mark or cancel request is pending, so repeated taps on the key-point button are
     * ignored until a callback clears it.
     */
    private boolean requesting;
    /**
     * Blocks a second load-more request while one is pending; both the success and error callbacks
     * reset it.
     */
    private boolean loadingMore;

    private ErrorNoteMarkContract.MarkModel markService;
    private ScreenContract.ScreenModel noteService;
    private ErrorNoteListContract.ErrorNoteListModel listService;
    private String subjectId;
    private String paperKey;
    /**
     * Holds the courseId argument of setQueryParams and is passed back as the fourth argument of
     * loadErrorNoteList.
     */
    private long startTime;
    private long courseIdValue;
    private int errorType;

    /**
     * Selects the data source: 1 reads the cached course screen list and 2 the cached error notes.
     * Any other value builds nothing in loadShots and skips load-more; 3 also picks the local-only
     * picture edit and its own merge event.
     */
    private int listType;
    /**
     * Compared with STUDENT_ROLE to choose the course shot description, and sent with course
     * load-more requests and the course merge event.
     */
    private String role;
    /**
     * sendTime of the last applied ErrorNoteNeedUpdateEvent. Events with an earlier sendTime are
     * dropped, so an older update cannot overwrite a newer one.
     */
    private long lastSendTime;
    /**
     * Set by initShots and read only when list type 3 posts its update event on destroy.
     */
    private int statusFilter;
    private Handler mainHandler;

    /**
     * Builds its own mark and screen repositories; the error-note list model and the picture
     * deleter are created later, on first use.
     */
    public ErrorNoteDetailPresenter(ErrorNoteMarkContract.MarkView view) {
        markService = new ErrorNoteMarkRepository();
        noteService = new ScreenRepository();
        this.view = view;
        // The handler posts to the looper of the thread that builds the presenter, and the
        // event handlers and thread-pool tasks rely on it to reach the view, so the
        // presenter has to be built on the UI thread.
        this.mainHandler = new Handler(Looper.myLooper());
        // Lets the @Subscribe handlers below receive edit events. The unregister in onDestroy must
        // match it, or the bus keeps a reference to this presenter and its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        markService.release();
        // Runs before unregistering and reads screenShots and currentIndex, so it reports the
        // image the user last viewed.
        postMergeEvent();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the shot list already held in SessionState, falling back to an empty list when none is
     * cached.
     */
    @Override
    public void initShots(int currentIndex, int statusFilter) {
        this.statusFilter = statusFilter;
        screenShots = new ArrayList<>();
        List<ScreenShotInNoteDetail> cachedShots = SessionState.getInstance().getScreenShots();
        if (cachedShots != null && cachedShots.size() > 0) {
            screenShots = cachedShots;
        }
        // An index at or past the end selects the first shot: index 7 with 5 cached shots shows
        // index 0.
        int selectedIndex = currentIndex >= screenShots.size() ? 0 : currentIndex;
        this.view.showShots(screenShots, selectedIndex);
    }

    /**
     * Records the position and shows its date, key-point flag and description, then prefetches
     * near the end of the list.
     */
    @Override
    public void onPageSelected(int index) {
        currentIndex = index;
        if (screenShots != null) {
            ScreenShotInNoteDetail shot = screenShots.get(index);
            if (shot != null) {
                this.view.showShotInfo(shot.getCreateDate(), shot.isPoint(), shot.getDescription());
            }
        }

        if (screenShots != null) {
            // Only the exact second-to-last position triggers load-more: with 10 shots, selecting
            // index 8 gives size == index + 2. Type 1 then loads course notes and type 2 loads
            // error notes.
            if (screenShots.size() == index + 2) {
                if (listType == 1) {
                    loadMoreScreenList();
                } else if (listType == 2) {
                    loadMoreErrorNotes();
                }
            }
        }
    }

    @Override
    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Rebuilds the pager from the session cache for the current list type. It selects the first
     * shot whose topic id equals topicId, or index 0 when none matches or topicId is null.
     */
    @Override
    public void loadShots(String topicId, int page) {
        this.page = page;
        screenShots = new ArrayList<>();
        if (listType == 1) {
            List<ScreenListBean.DataBean.ContentBean> list = SessionState.getInstance().getScreenContents();
            if (list != null && list.size() > 0) {
                // Derives the page count from the number of cached notes at 20 per page,
                // overriding the page argument. For example, 45 cached notes give ceil(2.25) = 3,
                // so the next load-more asks for page 4. With an empty cache the argument is kept.
                this.page = (int) Math.ceil(list.size() / 20f);
            }
            // The course builder picks descriptions by role, so setRole has to come before this
            // call for students to see tag names.
            List<ScreenShotInNoteDetail> tempList = buildShotsFromCourse(list);
            if (tempList != null && tempList.size() > 0) {
                screenShots.addAll(tempList);
            }
        } else if (listType == 2) {
            List<ErrorNoteListBean.DataBean.ContentBean> list = SessionState.getInstance().getErrorNotes();
            if (list != null && list.size() > 0) {
                this.page = (int) Math.ceil(list.size() / 20f);
            }
            List<ScreenShotInNoteDetail> tempList = buildShotsFromErrorNote(list);
            if (tempList != null && tempList.size() > 0) {
                screenShots.addAll(tempList);
            }
        }

        int selectedIndex = 0;
        for (int i = 0; i < screenShots.size(); i++) {
            ScreenShotInNoteDetail shot = screenShots.get(i);
            if (shot == null) {
                continue;
            }
            if (shot.getTopicId() == null) {
                continue;
            }
            // The break keeps the first image of the note, since every image of a note carries the
            // note's topic id.
            if (shot.getTopicId().equals(topicId)) {
                selectedIndex = i;
                break;
            }
        }
        this.view.showShots(screenShots, selectedIndex);
    }

    /**
     * Handles only events keyed with this class's name, so edit events meant for other screens
     * pass by. List type 3 just swaps URLs locally; other types also send the note's pictures
     * through the deleter model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteEditPicEvent event) {
        if (event == null) {
            return;
        }
        if (event.data == null) {
            return;
        }
        if (event.getEventKey() == null) {
            return;
        }
        if (!ErrorNoteDetailPresenter.class.getName().equals(event.getEventKey())) {
            return;
        }
        MyLogger.d("NoteEditPic", event.getEventKey());
        if (listType == 3) {
            handleEditPicAsync(event);
        } else {
            deleteScreenPic(event);
        }
    }

    /**
     * Stores the filters that loadMoreErrorNotes reuses. Until it is called those fields stay null
     * or 0, and the requests are sent with those values.
     */
    @Override
    public void setQueryParams(String subject, String paperKey, long courseId, long courseIdValue, int errorType) {
        this.subjectId = subject;
        this.paperKey = paperKey;
        this.startTime = courseId;
        this.courseIdValue = courseIdValue;
        this.errorType = errorType;
    }

    /**
     * Toggles the key point of the shot at index: a marked shot is cancelled and an unmarked one
     * is marked.
     */
    @Override
    public void onKeyPointClick(int index) {
        if (screenShots == null) {
            return;
        }
        if (screenShots.size() <= 0) {
            return;
        }
        if (screenShots.get(index) == null) {
            return;
        }
        ScreenShotInNoteDetail shot = screenShots.get(index);
        if (!TextUtils.isEmpty(shot.getTopicId())) {
            if (requesting) {
                return;
            }
            // requesting is set only once a request is about to be sent, so a shot with an empty
            // topic id shows a toast without blocking later taps.
            requesting = true;
            if (shot.isPoint()) {
                cancelKeyPoint(shot.getTopicId());
            } else {
                markKeyPoint(shot.getTopicId());
            }
        } else {
            view.showToast("wrong topic id", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Sends a one-element id list with the "cancel" action. On success the flag is cleared in both
     * the pager and the session cache through updatePointState.
     */
    private void cancelKeyPoint(String topicId) {
        List<String> correspondingTopicIds = new ArrayList<>();
        correspondingTopicIds.add(topicId);
        markService.submitMarkPoints("cancel", correspondingTopicIds, new BaseDataCallback<ErrorNoteMarkPointResponse>() {
            @Override
            public void onError(ErrorNoteMarkPointResponse data) {
                requesting = false;
                // A null error response yields an empty toast message instead of dereferencing
                // null.
                view.showToast(data != null ? data.msg : "", ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(ErrorNoteMarkPointResponse data) {
                // requesting is cleared before the state update, so the next tap is accepted even
                // if the view update below fails.
                requesting = false;
                updatePointState(topicId, false);
                view.onMarkPointChanged();
            }
        });
    }

    /**
     * Runs on the UI thread, like the pager and load-more callbacks that also change screenShots;
     * every view call from here goes through mainHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteNeedUpdateEvent event) {
        // Drops events without a topic id. An event whose sendTime equals the last applied one
        // still passes, because the comparison is strict.
        if (event ==  null || event.data == null || event.data.getTopicId() == null) {
            return;
        }
        if (screenShots == null) {
            return;
        }
        if (lastSendTime > event.sendTime) {
            return;
        }
        // Patches the session cache first, then the pager list, so the list screen shows the same
        // edit once this screen closes.
        applyNeedUpdate(event);
        handleNeedUpdateEvent(event);
    }

    /**
     * Mode 0 replaces a note's images in the pager with the event's images and mode 1 removes
     * them; other modes only record sendTime. The event's note-level fields are first copied onto
     * every incoming image, since each pager entry carries its note's key point, course id,
     * annotation and date.
     */
    private void handleNeedUpdateEvent(ErrorNoteNeedUpdateEvent event) {

        for (ScreenShotInNoteDetail each : event.data.getScreenshots()) {
            each.setPoint(event.data.isKeyPoint());
            each.setCsid(event.data.getCourseId());
            each.setDescription(event.data.getAnnotation());
            each.setCreateDate(event.data.getCreateTime());
        }
        // Recorded before the switch, so even an event with an unknown mode makes older events
        // stale.
        lastSendTime = event.sendTime;
        switch (event.mode) {
            case 0:
                int insertIndex = -1;
                //删除老的数据
                Iterator<ScreenShotInNoteDetail> shotIterator = screenShots.iterator();
                boolean contains = false;
                // insertIndex is incremented until the first match is found, so it ends at the
                // index of the first removed image. For [A, B, T1, T2, C] and topic T it stops at
                // 2, the list becomes [A, B, C], and the new images go in at 2. With no match it
                // ends at size - 1, and with an empty list at -1, which the clamp below turns into
                // 0.
                while (shotIterator.hasNext()) {
                    if (!contains) {
                        insertIndex++;
                    }
                    ScreenShotInNoteDetail shot = shotIterator.next();
                    if (event.data.getTopicId().equals(shot.getTopicId())) {
                        shotIterator.remove();
                        contains = true;
                    }
                }
                //插入新的数据
                if (insertIndex > screenShots.size()) {
                    insertIndex = screenShots.size();
                }
                if (insertIndex < 0) {
                    insertIndex = 0;
                }
                screenShots.addAll(insertIndex, event.data.getScreenshots());
                // The replacement may hold fewer images than before, so the posted update
                // re-checks currentIndex against the new size. With 6 shots, currentIndex 5, and a
                // note shrinking from 3 images to 1, the size drops to 4 and the pager is re-shown
                // at index 3.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (screenShots.size() > currentIndex) {
                            view.refreshShots();
                            view.showShotDetail(screenShots.get(currentIndex));
                        } else {
                            currentIndex = screenShots.size() - 1;
                            if (currentIndex < 0) {
                                currentIndex = 0;
                            }
                            if (screenShots.size() > 0) {
                                view.showShots(screenShots, currentIndex);
                                view.showShotDetail(screenShots.get(currentIndex));
                            } else {
                                view.refreshShots();
                            }
                        }
                        if (screenShots.size() > 0) {
                            long createDate = screenShots.get(currentIndex).getCreateDate();
                            boolean isPoint = screenShots.get(currentIndex).isPoint();
                            String description = screenShots.get(currentIndex).getDescription();
                            view.showShotInfo(createDate, isPoint, description);
                        }
                    }
                });
                break;
            case 1:
                // In the course list, mode 1 leaves the images in the pager, and applyScreenUpdate
                // ignores mode 1 too. So only other list types lose the note's images here.
                if (listType != 1) {
                    Iterator<ScreenShotInNoteDetail> deleteIterator = screenShots.iterator();
                    while (deleteIterator.hasNext()) {
                        ScreenShotInNoteDetail screenShotBean = deleteIterator.next();
                        if (event.data.getTopicId().equals(screenShotBean.getTopicId())) {
                            deleteIterator.remove();
                        }
                    }
                }

                // If the last images are gone, the pager shows the empty state with blank info.
                // Otherwise currentIndex is clamped to the last shot: 3 shots left with index 4
                // becomes index 2.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (screenShots.size() > 0) {
                            if (screenShots.size() > currentIndex) {
                                view.refreshShots();
                                view.showShotDetail(screenShots.get(currentIndex));
                            } else {
                                currentIndex = screenShots.size() - 1;
                                view.showShots(screenShots, currentIndex);
                                view.showShotDetail(screenShots.get(currentIndex));
                            }
                            long createDate = screenShots.get(currentIndex).getCreateDate();
                            boolean isPoint = screenShots.get(currentIndex).isPoint();
                            String description = screenShots.get(currentIndex).getDescription();
                            view.showShotInfo(createDate, isPoint, description);
                        } else {
                            currentIndex = 0;
                            view.refreshShots();
                            view.showShotInfo(0, false, "");
                            view.showEmpty();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Routes the event to the session cache that matches the list type; types other than 1 and 2
     * have no cache to patch.
     */
    private void applyNeedUpdate(ErrorNoteNeedUpdateEvent event) {
        switch (listType) {
            case 1:
                applyScreenUpdate(event);
                break;
            case 2:
                applyErrorNoteUpdate(event);
            default:
                break;
        }
    }

    /**
     * Only edits (mode 0) reach the course cache. Every cached note with the event's topic id
     * takes the event's key point, source, subject and annotation, plus rebuilt screenshot and
     * type lists converted to the course list's bean classes. A null list in the event becomes an
     * empty list, and currentPage is set to the presenter's page count.
     */
    private void applyScreenUpdate(ErrorNoteNeedUpdateEvent event) {
        List<ScreenListBean.DataBean.ContentBean> screenList = SessionState.getInstance().getScreenContents();
        switch (event.mode) {
            case 0:
                for (ScreenListBean.DataBean.ContentBean each : screenList) {
                    if (each.getTopicId() != null && each.getTopicId().equals(event.data.getTopicId())) {
                        each.setCurrentPage(page);
                        each.setPoint(event.data.isKeyPoint());
                        if (event.data.getSource() != null) {
                            ScreenListBean.DataBean.ContentBean.SourceBean sourceBean = new ScreenListBean.DataBean.ContentBean.SourceBean();
                            sourceBean.setKeyPoint(event.data.getSource().keyPoint);
                            sourceBean.setTagId(event.data.getSource().tagId);
                            sourceBean.setTagName(event.data.getSource().tagName);
                            each.setSource(sourceBean);
                        } else {
                            each.setSource(null);
                        }
                        each.setSubjectId(event.data.getSubjectId());
                        each.setSubjectName(event.data.getSubjectName());
                        if (event.data.getScreenshots() != null) {
                            List<ScreenListBean.DataBean.ContentBean.ScreenshotsBean> screenshotsBeanList = new ArrayList<>();
                            for (ScreenShotInNoteDetail subEach : event.data.getScreenshots()) {
                                ScreenListBean.DataBean.ContentBean.ScreenshotsBean screenshotsBean = new ScreenListBean.DataBean.ContentBean.ScreenshotsBean();
                                screenshotsBean.setTopicId(subEach.getTopicId());
                                screenshotsBean.setShotId(subEach.getShotId());
                                screenshotsBean.setImageUrl(subEach.getImgUrl());
                                screenshotsBean.setThumbnailUrl(subEach.getThumbnailUrl());
                                screenshotsBean.setImageIndex(subEach.getImgIndex());
                                screenshotsBeanList.add(screenshotsBean);
                            }
                            each.setScreenshots(screenshotsBeanList);
                        } else {
                            each.setScreenshots(new ArrayList<ScreenListBean.DataBean.ContentBean.ScreenshotsBean>());
                        }

                        if (event.data.getTypes() != null) {
                            List<ScreenListBean.DataBean.ContentBean.TypesBean> typesBeanList = new ArrayList<>();
                            for (WrongTopicTagsBean.Types subEach : event.data.getTypes()) {
                                ScreenListBean.DataBean.ContentBean.TypesBean typesBean = new ScreenListBean.DataBean.ContentBean.TypesBean();
                                typesBean.setKeyPoint(subEach.keyPoint);
                                typesBean.setTagId(subEach.tagId);
                                typesBean.setTagName(subEach.tagName);
                                typesBeanList.add(typesBean);
                            }
                            each.setTypes(typesBeanList);
                        } else {
                            each.setTypes(new ArrayList<ScreenListBean.DataBean.ContentBean.TypesBean>());
                        }

                        each.setKeyPoint(event.data.isKeyPoint());
                        each.setAnnotation(event.data.getAnnotation());
                    }
                }
                break;
        }

    }

    /**
     * Mode 1 removes every cached error note with the topic id, going through the iterator so the
     * list can shrink while it is walked. Mode 0 copies the event's fields onto matching notes, as
     * applyScreenUpdate does for course notes.
     */
    private void applyErrorNoteUpdate(ErrorNoteNeedUpdateEvent event) {
        List<ErrorNoteListBean.DataBean.ContentBean> errorNoteList = SessionState.getInstance().getErrorNotes();
        switch (event.mode) {
            case 1:
                Iterator<ErrorNoteListBean.DataBean.ContentBean> iterator = errorNoteList.iterator();
                while (iterator.hasNext()) {
                    ErrorNoteListBean.DataBean.ContentBean each = iterator.next();
                    if (each.getTopicId() != null && each.getTopicId().equals(event.data.getTopicId())) {
                        iterator.remove();
                    }
                }
                break;
            case 0:
                for (ErrorNoteListBean.DataBean.ContentBean each : errorNoteList) {
                    if (each.getTopicId() == null) {
                        continue;
                    }
                    if (each.getTopicId().equals(event.data.getTopicId())) {
                        if (event.data.getSource() != null) {
                            ErrorNoteListBean.DataBean.ContentBean.SourceBean sourceBean = new ErrorNoteListBean.DataBean.ContentBean.SourceBean();
                            sourceBean.setKeyPoint(event.data.getSource().keyPoint);
                            sourceBean.setTagId(event.data.getSource().tagId);
                            sourceBean.setTagName(event.data.getSource().tagName);
                            each.setSource(sourceBean);
                        } else {
                            each.setSource(null);
                        }
                        each.setSubjectId(event.data.getSubjectId());
                        each.setSubjectName(event.data.getSubjectName());
                        if (event.data.getScreenshots() != null) {
                            List<ErrorNoteListBean.DataBean.ContentBean.ScreenshotsBean> screenshotsBeanList = new ArrayList<>();
                            for (int i = 0; i < event.data.getScreenshots().size(); i++) {
                                ScreenShotInNoteDetail shotInNoteDetail = event.data.getScreenshots().get(i);
                                ErrorNoteListBean.DataBean.ContentBean.ScreenshotsBean subEach = new ErrorNoteListBean.DataBean.ContentBean.ScreenshotsBean();
                                subEach.setTopicId(shotInNoteDetail.getTopicId());
                                subEach.setShotId(shotInNoteDetail.getShotId());
                                subEach.setImageUrl(shotInNoteDetail.getImgUrl());
                                // shotIndex comes from imgIndex when imgIndex is all digits, and
                                // otherwise from the image's position in the event. For example,
                                // imgIndex "3" gives 3, while an empty or non-numeric imgIndex at
                                // position 1 gives 1.
                                subEach.setShotIndex(
                                        !TextUtils.isEmpty(shotInNoteDetail.getImgIndex()) && TextUtils.isDigitsOnly(shotInNoteDetail.getImgIndex()) ?
                                                Integer.parseInt(shotInNoteDetail.getImgIndex()) : i
                                );
                                subEach.setThumbnailUrl(shotInNoteDetail.getThumbnailUrl());
                                screenshotsBeanList.add(subEach);
                            }
                            each.setScreenshots(screenshotsBeanList);
                        } else {
                            each.setScreenshots(new ArrayList<ErrorNoteListBean.DataBean.ContentBean.ScreenshotsBean>());
                        }
                        if (event.data.getTypes() != null) {
                            List<ErrorNoteListBean.DataBean.ContentBean.TypesBean> typesBeanList = new ArrayList<>();
                            for (WrongTopicTagsBean.Types subEach : event.data.getTypes()) {
                                ErrorNoteListBean.DataBean.ContentBean.TypesBean typesBean = new ErrorNoteListBean.DataBean.ContentBean.TypesBean();
                                typesBean.setKeyPoint(subEach.keyPoint);
                                typesBean.setTagId(subEach.tagId);
                                typesBean.setTagName(subEach.tagName);
                                typesBeanList.add(typesBean);
                            }
                            each.setTypes(typesBeanList);
                        } else {
                            each.setTypes(new ArrayList<ErrorNoteListBean.DataBean.ContentBean.TypesBean>());
                        }
                        each.setKeyPoint(event.data.isKeyPoint());
                        each.setAnnotation(event.data.getAnnotation());
                    }
                }
                break;
        }

    }

    /**
     * Counterpart of cancelKeyPoint: it sends the "mark" action and, on success, writes true as
     * the new state.
     */
    private void markKeyPoint(String topicId) {
        List<String> correspondingTopicIds = new ArrayList<>();
        correspondingTopicIds.add(topicId);
        markService.submitMarkPoints("mark", correspondingTopicIds, new BaseDataCallback<ErrorNoteMarkPointResponse>() {
            @Override
            public void onError(ErrorNoteMarkPointResponse data) {
                requesting = false;
                view.showToast(data != null ? data.msg : "", ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(ErrorNoteMarkPointResponse data) {
                requesting = false;
                updatePointState(topicId, true);
                view.onMarkPointChanged();
            }
        });
    }

    /**
     * Sets the flag on every pager image of the topic, because one note spans several images. The
     * mark button and detail are refreshed only for the image the view is showing, and the button
     * gets the inverse of the flag. The session cache is then updated for list types 1 and 2 so
     * the list screen shows the change.
     */
    private void updatePointState(String topicId, boolean state) {
        for (int i = 0; i < screenShots.size(); i++) {
            ScreenShotInNoteDetail each = screenShots.get(i);
            if (topicId != null && topicId.equals(each.getTopicId())) {
                each.setPoint(state);
                if (view.getCurrentPosition() == i) {
                    view.setMarkButtonState(!state);
                    view.showShotDetail(each);
                }
            }
        }
        if (listType == 1) {
            List<ScreenListBean.DataBean.ContentBean> list = SessionState.getInstance().getScreenContents();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        if (list.get(i).getTopicId().equals(topicId)) {
                            list.get(i).setKeyPoint(state);
                        }
                    }
                }
            }
        } else if (listType == 2) {
            List<ErrorNoteListBean.DataBean.ContentBean> list = SessionState.getInstance().getErrorNotes();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        if (list.get(i).getTopicId().equals(topicId)) {
                            list.get(i).setKeyPoint(state);
                        }
                    }
                }
            }
        }

    }

    /**
     * Flattens notes into one entry per image, and each entry repeats its note's course id,
     * key-point flag and creation time. A null or empty list returns an empty list, and null notes
     * are skipped.
     */
    private List<ScreenShotInNoteDetail> buildShotsFromCourse(List<ScreenListBean.DataBean.ContentBean> list) {
        List<ScreenShotInNoteDetail> shots = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return shots;
        }
        shots = new ArrayList<>();
        for (ScreenListBean.DataBean.ContentBean temp : list) {
            if (temp == null) {
                continue;
            }
            for (ScreenListBean.DataBean.ContentBean.ScreenshotsBean shotsBean : temp.getScreenshots()) {
                shots.add(
                        new ScreenShotInNoteDetail.Builder()
                                .setTopicId(shotsBean.getTopicId())
                                .setCsid(temp.getCourseId())
                                .setShotId(String.valueOf(shotsBean.getShotId()))
                                .setImgUrl(shotsBean.getImageUrl())
                                .setThumbnailUrl(shotsBean.getThumbnailUrl())
                                .setImgIndex(shotsBean.getImageIndex())
                                .setIsPoint(temp.isKeyPoint())
                                .setCreateDate(temp.getCreateTime())
                                .setDescription(
                                        !TextUtils.equals(role, STUDENT_ROLE) ?
                                                temp.getAnnotation() :
                                                temp.getTypes() != null && temp.getTypes().size() > 0 ?
                                                        temp.getTypes().get(0).getTagName() :
                                                        ""
                                )
                                .build()
                );
            }
        }
        return shots;
    }

    /**
     * Same flattening for error notes, which also skips notes with no screenshot list. The
     * description is always the annotation, and shotIndex becomes the string imgIndex that
     * applyErrorNoteUpdate parses back.
     */
    private List<ScreenShotInNoteDetail> buildShotsFromErrorNote(List<ErrorNoteListBean.DataBean.ContentBean> list) {
        List<ScreenShotInNoteDetail> shots = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return shots;
        }
        shots = new ArrayList<>();
        for (ErrorNoteListBean.DataBean.ContentBean temp : list) {
            if (temp == null || temp.getScreenshots() == null) {
                continue;
            }
            for (ErrorNoteListBean.DataBean.ContentBean.ScreenshotsBean shotsBean : temp.getScreenshots()) {
                shots.add(
                        new ScreenShotInNoteDetail.Builder()
                                .setTopicId(shotsBean.getTopicId())
                                .setCsid(temp.getCourseId())
                                .setShotId(String.valueOf(shotsBean.getShotId()))
                                .setImgUrl(shotsBean.getImageUrl())
                                .setThumbnailUrl(shotsBean.getThumbnailUrl())
                                .setImgIndex(String.valueOf(shotsBean.getShotIndex()))
                                .setIsPoint(temp.isKeyPoint())
                                .setCreateDate(temp.getCreateTime())
                                .setDescription(temp.getAnnotation())
                                .build()
                );
            }
        }
        return shots;
    }

    /**
     * Asks for page + 1 of 20 course notes. The course id is taken from the first pager entry's
     * csid when that csid is all digits; otherwise 0 is sent.
     */
    private void loadMoreScreenList() {
        if (!hasMore || loadingMore) {
            return;
        }
        loadingMore = true;
        long courseId = 0;

        if (screenShots != null && screenShots.size() > 0 && screenShots.get(0) != null) {
            ScreenShotInNoteDetail firstShot = screenShots.get(0);
            if (!TextUtils.isEmpty(firstShot.getCsid()) && TextUtils.isDigitsOnly(firstShot.getCsid())) {
                String csid = screenShots.get(0).getCsid();
                courseId = Long.parseLong(csid);
            }
        }
        noteService.loadScreenList(page + 1, courseId, role, 20, new ResultCallback2<ScreenListBean>() {
            @Override
            public void onSuccess(ScreenListBean data) {
                loadingMore = false;
                // A failed reply leaves hasMore set, so reaching the second-to-last shot again
                // retries. Only an empty successful reply ends paging.
                if (data == null || !data.isSucceed()) {
                    return;
                }
                if (data.getData() == null ||
                        data.getData().getCot() == null
                        || data.getData().getCot().size() <= 0) {
                    hasMore = false;
                    return;
                }

                // The page advances only here. New notes are appended to both the session cache
                // and the pager, so the pager stays the cached notes flattened in the same order,
                // which postMergeEvent relies on when it searches the cache.
                page = page + 1;
                List<ScreenShotInNoteDetail> list = buildShotsFromCourse(data.getData().getCot());
                SessionState.getInstance().appendScreenContents(data.getData().getCot());
                screenShots.addAll(list);
                view.refreshShots();
            }

            @Override
            public void onError(ScreenListBean data) {
                loadingMore = false;

            }
        });
    }

    /**
     * Same paging for error notes, using the filters from setQueryParams. The list model is built
     * on the first call even if the guard below then skips the request.
     */
    private void loadMoreErrorNotes() {
        if (listService == null) {
            listService = new ErrorNoteListModel();
        }
        if (!hasMore || loadingMore) {
            return;
        }
        loadingMore = true;
        listService.loadErrorNoteList(courseIdValue, page + 1, 20, startTime, paperKey, errorType, new ResultCallback2<ErrorNoteListBean>() {
            @Override
            public void onSuccess(ErrorNoteListBean data) {
                loadingMore = false;
                if (data == null || !data.isSucceed()) {
                    return;
                }
                if (data.getData() == null || data.getData().getCot() == null
                        || data.getData().getCot().size() <= 0) {
                    hasMore = false;
                    return;
                }

                page = page + 1;
                List<ScreenShotInNoteDetail> list = buildShotsFromErrorNote(data.getData().getCot());
                SessionState.getInstance().appendErrorNotes(data.getData().getCot());
                screenShots.addAll(list);
                view.refreshShots();
            }

            @Override
            public void onError(ErrorNoteListBean data) {
                loadingMore = false;
            }
        });
    }

    /**
     * Created lazily on the worker thread in deleteScreenPic and reused afterwards.
     */
    private ErrorNoteContract.EditModel2 picDeleter;

    /**
     * On a pool thread, finds the first pager image whose remote URL or local path equals the
     * event's original URL, or whose shot id equals the target id, and gives it the uploaded URL
     * and thumbnail. Each image is tested for the URL match before the id match. A view refresh is
     * posted only when an image changed; no request is sent and the session cache is left as it
     * is.
     */
    private void handleEditPicAsync(final ErrorNoteEditPicEvent event) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                final String originUrl = event.originUrl;
                final String shotId = event.targetId;
                final ImageUploadedData data = event.data;
                ScreenShotInNoteDetail temp = null;

                boolean hasReplaced = false;
                for (ScreenShotInNoteDetail shot : screenShots) {
                    temp = shot;
                    if (!TextUtils.isEmpty(originUrl) && (originUrl.equals(temp.getImgUrl()) || originUrl.equals(temp.getLocalPath()))) {
                        temp.setImgUrl(data.getUrl());
                        temp.setThumbnailUrl(data.getThumbnailUrl());
                        hasReplaced = true;
                        break;
                    }
                    if (TextUtils.isEmpty(shotId) || !shotId.equals(temp.getShotId())) {
                        continue;
                    }
                    temp.setImgUrl(data.getUrl());
                    temp.setThumbnailUrl(data.getThumbnailUrl());
                    hasReplaced = true;
                    break;
                }
                if (hasReplaced) {
                    final ScreenShotInNoteDetail chosen = temp;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            view.showShotDetail(chosen);
                            view.refreshShots();
                        }
                    };
                    mainHandler.post(runnable);
                }
            }
        };
        ThreadPoolManager.getInstance().addAsyncTask(task);
    }

    /**
     * On a pool thread, swaps the uploaded URLs into the first image that matches the target id or
     * the original URL. It then gathers every pager image of that note, the swapped one included,
     * and sends them with the topic id through picDeleter. Nothing is sent when no image matches
     * or the matched image has no topic id.
     */
    private void deleteScreenPic(final ErrorNoteEditPicEvent event) {

        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (picDeleter == null) {
                    picDeleter = new ErrorNoteEditModel();
                }


                final String originUrl = event.originUrl;
                final String targetId = event.targetId;
                ImageUploadedData data = event.data;
                String chosenTopicId = null;
                boolean hasReplace = false;
                final ScreenShotInNoteDetail chosen;
                ScreenShotInNoteDetail temp = null;
                for (ScreenShotInNoteDetail shot : screenShots) {
                    temp = shot;
                    if ((!TextUtils.isEmpty(targetId) && targetId.equals(temp.getShotId())) ||
                            (!TextUtils.isEmpty(originUrl) && originUrl.equals(temp.getImgUrl()))) {
                        hasReplace = true;
                        temp.setImgUrl(data.getUrl());
                        temp.setThumbnailUrl(data.getThumbnailUrl());
                        chosenTopicId = temp.getTopicId();
                        break;
                    }
                }
                // chosen is read only when hasReplace is true, and in that case it is the matched
                // image.
                chosen = temp;

                if (hasReplace && chosenTopicId != null) {
                    final List<ScreenShotInNoteDetail> pics = new ArrayList<>();

                    for (ScreenShotInNoteDetail shot : screenShots) {
                        if (chosenTopicId.equals(shot.getTopicId())) {
                            pics.add(shot);
                        }
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            view.showLoading();
                        }
                    };
                    // Loading is posted to the UI thread before the request; each callback below
                    // posts hideLoading, so the spinner is cleared on both success and failure.
                    mainHandler.post(runnable);
                    picDeleter.deleteScreenPics(chosenTopicId, pics, new ResultCallback2<ErrorNoteDeleteScreenPicBean>() {
                        @Override
                        public void onSuccess(ErrorNoteDeleteScreenPicBean data) {
                            // Copies the new URLs into the session cache on whichever thread
                            // delivers the callback; only the view work is posted to mainHandler.
                            updateImagesInList(pics);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    view.showShotDetail(chosen);
                                    view.refreshShots();
                                    view.hideLoading();
                                }
                            };
                            mainHandler.post(runnable);
                        }

                        @Override
                        public void onError(final ErrorNoteDeleteScreenPicBean data) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    view.showToast(data != null ? data.msg : "", ToastManager.TOAST_TYPE.ATTENTION);
                                    view.hideLoading();
                                }
                            };
                            mainHandler.post(runnable);
                        }
                    });
                }
            }
        };

        ThreadPoolManager.getInstance().addAsyncTask(task);
    }

    /**
     * Types other than 1 and 2 have no session list, so nothing is copied.
     */
    private void updateImagesInList(List<ScreenShotInNoteDetail> pics) {

        switch (listType) {
            case 1:
                applyScreenImageUpdate(pics);
                break;
            case 2:
                applyErrorNoteImageUpdate(pics);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the URL and thumbnail of each edited image onto the cached error-note screenshot with
     * the same topic and shot id. Null notes, null topic ids and null screenshot lists are
     * skipped.
     */
    private void applyErrorNoteImageUpdate(List<ScreenShotInNoteDetail> pics) {
        List<ErrorNoteListBean.DataBean.ContentBean> errorNoteList = SessionState.getInstance().getErrorNotes();
        if (errorNoteList == null || pics == null) {
            return;
        }
        for (ErrorNoteListBean.DataBean.ContentBean errorNote : errorNoteList) {
            for (ScreenShotInNoteDetail pic : pics) {
                if (errorNote == null || errorNote.getTopicId() == null) {
                    continue;
                }
                if (errorNote.getTopicId().equals(pic.getTopicId())) {
                    if (errorNote.getScreenshots() == null) {
                        continue;
                    }
                    for (ErrorNoteListBean.DataBean.ContentBean.ScreenshotsBean each : errorNote.getScreenshots()) {
                        if (each.getShotId() != null && each.getShotId().equals(pic.getShotId())) {
                            each.setImageUrl(pic.getImgUrl());
                            each.setThumbnailUrl(pic.getThumbnailUrl());
                        }
                    }
                }
            }
        }

    }

    /**
     * Course-list counterpart of applyErrorNoteImageUpdate, matching on the same topic and shot
     * ids.
     */
    private void applyScreenImageUpdate(List<ScreenShotInNoteDetail> pics) {
        List<ScreenListBean.DataBean.ContentBean> list = SessionState.getInstance().getScreenContents();
        if (list == null || pics == null) {
            return;
        }

        for (ScreenListBean.DataBean.ContentBean each : list) {
            for (ScreenShotInNoteDetail pic : pics) {
                if (each == null || each.getTopicId() == null) {
                    continue;
                }
                if (each.getTopicId().equals(pic.getTopicId())) {
                    if (each.getScreenshots() == null) {
                        continue;
                    }
                    for (ScreenListBean.DataBean.ContentBean.ScreenshotsBean eachShot : each.getScreenshots()) {
                        if (eachShot.getShotId() != null && eachShot.getShotId().equals(pic.getShotId())) {
                            eachShot.setImageUrl(pic.getImgUrl());
                            eachShot.setThumbnailUrl(pic.getThumbnailUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells the list screen where to resume. For types 1 and 2 it finds the viewed image's note in
     * the session cache and posts that note's index with the page count: if the image belongs to
     * the fourth cached note, index 3 is sent. With no shots it posts index 0, and if the note is
     * not in the cache no event is posted.
     */
    private void postMergeEvent() {
        if (listType == 1) {//课程笔记
            if (screenShots != null && screenShots.size() > 0) {
                if (currentIndex < screenShots.size()) {
                    String topicId = screenShots.get(currentIndex).getTopicId();
                    List<ScreenListBean.DataBean.ContentBean> screenList = SessionState.getInstance().getScreenContents();
                    if (screenList != null && screenList.size() > 0) {
                        for (int i = 0; i < screenList.size(); i++) {
                            ScreenListBean.DataBean.ContentBean screen = screenList.get(i);
                            if (screen == null) {
                                continue;
                            }
                            if (TextUtils.equals(topicId, screen.getTopicId())) {
                                EventBus.getDefault().post(MergeCourseErrorListEvent.build(page, i, role));
                                break;
                            }
                        }
                    }
                }
            } else {
                EventBus.getDefault().post(MergeCourseErrorListEvent.build(page, 0, role));
            }
        } else if (listType == 3){
            // A statusFilter of 1 or 2 is passed through as a string; any other value becomes "0".
            String errorMode = statusFilter == 1 ?
                    String.valueOf(1)
                    :
                    statusFilter == 2 ? String.valueOf(2)
                    :
                    String.valueOf(0);
            EventBus.getDefault().post(ErrorNoteDetailUpdateEvent.build(errorMode));
        } else if (listType == 2) {//错题本
            if (screenShots != null && screenShots.size() > 0) {
                if (currentIndex < screenShots.size()) {
                    String topicId = screenShots.get(currentIndex).getTopicId();
                    List<ErrorNoteListBean.DataBean.ContentBean> errorList = SessionState.getInstance().getErrorNotes();
                    if (errorList != null && errorList.size() > 0) {
                        for (int i = 0; i < errorList.size(); i++) {
                            ErrorNoteListBean.DataBean.ContentBean error = errorList.get(i);
                            if (error == null) {
                                continue;
                            }
                            if (topicId.equals(error.getTopicId())) {
                                // Unlike the course event, this one carries errorType in place of
                                // role, along with the page count and the note's index.
                                EventBus.getDefault().post(MergeSubjectErrorListEvent.build(errorType, page, i));
                                break;
                            }
                        }
                    }
                }
            } else {
                EventBus.getDefault().post(MergeSubjectErrorListEvent.build(errorType, page, 0));
            }
        }
    }
}
