/*
 * Drives the error-note detail screen. loadNoteDetail fetches the note whose id was given to
 * setNoteId and caches it in detailData, which the other steps read. checkAuthorityAndSubmit
 * checks the user's community rights for the note's subject. It then either opens a new question
 * built from the note or the question already linked to it, and records which in quizMode. Two
 * EventBus handlers keep detailData in step: a posted question is saved back to the note, and a
 * key-point change held in SessionState is copied in. Registration happens in the constructor, so
 * onDestroy must run to unregister.
 */
package com.lorrorex.courser.errorbook.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.user.CommunityUserAuthorityResult;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.EditQuestionAndAnswerBean;
import com.lorrorex.courser.bean.community.ImageBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.community.UserAuthorityApi;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;
import com.lorrorex.courser.errorbook.data.ErrorNoteDetailModel;
import com.lorrorex.courser.eventbus.community.QuestionSuccessEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailUpdateEvent;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteDetailPresenter implements ErrorNoteContract.DetailView{

    private ErrorNoteContract.EditView view;
    private ErrorNoteContract.DetailModel repository;
    /**
     * True after the ask-question screen is opened, false after an existing question is opened,
     * and false until submitOrViewAnswer first runs.
     */
    private boolean quizMode;

    private ErrorNoteDetailData detailData;

    private String noteId;

    /**
     * Created lazily by the first checkAuthorityAndSubmit and dropped in onDestroy.
     */
    private UserAuthorityApi authorityRepository;

    public NoteDetailPresenter(ErrorNoteContract.EditView view) {
        this.view = view;
        this.repository = new ErrorNoteDetailModel();

        EventBus.getDefault().register(this);
    }

    /**
     * A note with no question id gets a new question prefilled from its subject, annotation and
     * screenshots. A note with a question id opens that question instead. Each branch logs its own
     * stat event.
     */
    private void submitOrViewAnswer() {
        if (TextUtils.isEmpty(detailData.getQuestionId())) {
            String subjectIdStr = detailData.getSubjectId();
            // The subject id must be non-empty and all digits before parseInt. Otherwise nothing
            // opens and quizMode keeps its previous value.
            if (!TextUtils.isEmpty(subjectIdStr) && TextUtils.isDigitsOnly(subjectIdStr)) {
                EditQuestionAndAnswerBean data = new EditQuestionAndAnswerBean();
                int subjectId = Integer.parseInt(subjectIdStr);
                data.subjectId = subjectId;
                data.questionTextContent = detailData.getAnnotation();

                List<ImageBean> beans = new ArrayList<>();
                // Each screenshot becomes an ImageBean with its full and thumbnail URLs. With no
                // screenshots the question gets an empty list, not null.
                if (detailData.getScreenshots() != null && detailData.getScreenshots().size() > 0) {
                    ImageBean bean;
                    for (ScreenShotInNoteDetail shot : detailData.getScreenshots()) {
                        bean = new ImageBean();
                        bean.url = shot.getImgUrl();
                        bean.thumbnailUrl = shot.getThumbnailUrl();
                        beans.add(bean);
                    }
                }
                data.questionImageContent = beans;

                quizMode = true;
                view.openAskQuestion(data);
                StatLogger.logInfo("recorddetails_default_quiz");
            }
        } else {
            quizMode = false;
            view.openQuestionDetail(detailData.getQuestionId());
            StatLogger.logInfo("recorddetails_default_seeanswer");
        }
    }

    @Override
    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    @Override
    public void checkAuthorityAndSubmit() {
        if (authorityRepository == null) {
            authorityRepository = new UserAuthorityApi();
        }

        // Nothing happens until a detail has been loaded or set, since the subject code and name
        // come from it.
        if (detailData == null) {
            return;
        }

        if (!Session.initInstance().isLogin()) {
            view.showLoading();
            return;
        }

        // A missing subject code becomes an empty string, so the equals call below is made on a
        // non-null value.
        final String subjectCode = (!TextUtils.isEmpty(detailData.getSubjectCode()))
                ? detailData.getSubjectCode() : "";

        view.showProgress();
        authorityRepository.loadUserAuthority(new ResultCallback2<CommunityUserAuthorityResult>() {
            @Override
            public void onFail(CommunityUserAuthorityResult data) {
                view.hideProgress();
                view.showNoAuthority(detailData.getSubjectName());
            }

            @Override
            public void onSuccess(CommunityUserAuthorityResult data) {
                boolean hasAuthority = false;
                if (data != null) {
                    List<CommunityUserAuthorityBean> beans = data.rpbd;
                    // A null or empty authority list falls through to onFail, which hides the
                    // progress and shows the no-authority message.
                    if (beans != null && beans.size() > 0) {
                        view.hideProgress();
                        for (CommunityUserAuthorityBean bean : data.rpbd) {
                            // Authority holds only when some entry has the note's subject code and
                            // subjectJurisdiction set. For example, entries for two other subjects
                            // leave hasAuthority false.
                            if (subjectCode.equals(bean.subjectCode)
                                    && bean.subjectJurisdiction) {
                                hasAuthority = true;
                                break;
                            }
                        }
                        if (hasAuthority) {
                            submitOrViewAnswer();
                        } else {
                            view.showNoAuthority(detailData.getSubjectName());
                        }
                        return;
                    }
                }
                onFail(data);
            }
        });
    }

    @Override
    public void setDetailData(ErrorNoteDetailData data) {
        this.detailData = data;
    }

    @Override
    public ErrorNoteDetailData getDetailData() {
        return detailData;
    }

    @Override
    public boolean isQuizMode() {
        return quizMode;
    }

    @Override
    public void onDestroy() {
        authorityRepository = null;
        repository.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadNoteDetail() {
        view.setContentVisible(false);
        // The content is hidden before the request. A reply with no body shows the empty state
        // instead of the detail.
        repository.loadDetail(noteId, new ResultCallback2<ErrorNoteDetailResponseData>() {
            @Override
            public void onFail(ErrorNoteDetailResponseData data) {
                view.showLoadError();
            }

            @Override
            public void onSuccess(ErrorNoteDetailResponseData data) {
                detailData = data.getRpbd();
                if (detailData != null) {
                    view.showDetail(detailData);
                } else {
                    view.showEmptyDetail();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuestionSuccessEvent event) {
        // Runs only with a cached detail and a non-empty key. The key is stored as the note's
        // question id once the server update succeeds, so a later submit opens that question
        // instead of asking a new one.
        if (event != null && detailData != null &&
                !TextUtils.isEmpty(event.getEventKey())) {
            final String eventKey = event.getEventKey();
            repository.updateDetail(detailData.getTopicId(), event.getEventKey(), new ResultCallback2<ErrorNoteDetailResponseData>() {
                @Override
                public void onFail(ErrorNoteDetailResponseData data) {
                }

                @Override
                public void onSuccess(ErrorNoteDetailResponseData data) {
                    detailData.setQuestionId(eventKey);
                    // The first argument is false here, because the question id was just set to
                    // the non-empty key.
                    view.updateQuestionState(
                            TextUtils.isEmpty(detailData.getQuestionId()),
                            0);

                    // When the update returns no body, the whole note is reloaded.
                    if (data.getRpbd() != null) {
                        view.showDetail(data.getRpbd());
                    } else {
                        loadNoteDetail();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteDetailUpdateEvent event) {
        if (event != null) {
            // Only key "0" is handled here. The key-point flag comes from the first screenshot
            // held in SessionState, and the view is still notified when that list is empty.
            if (String.valueOf(0).equals(event.getEventKey())) {
                List<ScreenShotInNoteDetail> shots = SessionState.getInstance().getScreenShots();
                if (this.detailData == null) {
                    return;
                }
                if (shots != null && !shots.isEmpty()) {
                    this.detailData.setKeyPoint(shots.get(0).isPoint());
                }
                view.notifyDetailChanged(this.detailData);
            }
        }
    }
}
