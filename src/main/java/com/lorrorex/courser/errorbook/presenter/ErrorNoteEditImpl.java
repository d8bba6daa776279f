/*
 * Presenter for the tag step of creating or editing an error note. The note arrives through sticky
 * EventBus events, delivered when the constructor registers. loadTags fetches subjects, sources
 * and question types, shows them and, in edit mode, preselects the note's current tags. submit
 * reads the chosen indices back from the view, writes them onto the note and saves it through the
 * create or edit model, then posts update events and closes the page. detach cancels both models
 * and unregisters.
 */
package com.lorrorex.courser.errorbook.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.Tag;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;
import com.lorrorex.courser.errorbook.contract.ErrorNoteEditContract;
import com.lorrorex.courser.errorbook.contract.TagContract;
import com.lorrorex.courser.errorbook.data.ErrorNoteCreateModel;
import com.lorrorex.courser.errorbook.data.ErrorNoteEditModel;
import com.lorrorex.courser.errorbook.data.ErrorNoteFileUploader;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteCreateSucceedEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailCreateEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteDetailEditEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteEditSucceedEvent;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteNeedUpdateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题科目、来源与题型标签的选择与提交
 */
public class ErrorNoteEditImpl implements ErrorNoteEditContract.Presenter {

    private ErrorNoteEditContract.TagView view;
    private TagContract.TagModel detailRepository;
    private ErrorNoteContract.EditModel2 editRepository;

    /**
     * Kept from the last loadTags reply in the same order as the Tag lists shown, so the view's
     * selected indices map back through get().
     */
    private List<WrongTopicTagsBean.Subject> subjects;
    private List<WrongTopicTagsBean.Source> sources;
    private List<WrongTopicTagsBean.Types> types;

    /**
     * In submit 1 means create and any other value means edit, while loadTags preselects tags only
     * when the value is 2.
     */
    private int mode;
    private ErrorNoteDetailData editData;
    private ErrorNoteCreateRequestBean createRequest;
    /**
     * Subject of the note before the first save attempt; it must survive retries because editData
     * is changed in place.
     */
    private String originalSubjectId = null;


    public ErrorNoteEditImpl(ErrorNoteEditContract.TagView view) {
        this.view = view;
        detailRepository = new ErrorNoteCreateModel();
        editRepository = new ErrorNoteEditModel();
        EventBus.getDefault().register(this);
    }

    /**
     * 提交新增的错题详情
     */
    private void submitCreate() {
        // getSelectedCount serves as the subject index, and getMinTags and getMaxTags as the
        // source and type indices; a negative value means nothing was chosen, and only the subject
        // is required.
        int subjectIndex = view.getSelectedCount();
        if (subjectIndex < 0) {
            view.showToast("请选择科目", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        WrongTopicTagsBean.Subject subject = subjects.get(subjectIndex);
        WrongTopicTagsBean.Source source = null;
        if (sources != null && view.getMinTags() >= 0) {
            source = sources.get(view.getMinTags());
        }

        WrongTopicTagsBean.Types type = null;
        if (types != null && view.getMaxTags() >= 0) {
            type = types.get(view.getMaxTags());
        }

        // Without a create request from the sticky event, nothing is sent and no message is shown.
        if (createRequest != null) {
            view.showLoadingDialog();
            createRequest.setSubjectId(subject.subjectId);
            createRequest.setSubjectName(subject.subjectName);
            createRequest.setLorrorexId(Session.initInstance().getUserInfo().leid);
            // Type and source are set only when chosen, so otherwise any value already on the
            // request stays.
            if (type != null) createRequest.setTypes(Collections.singletonList(type));
            if (source != null) createRequest.setSource(source);
            // Every note created through this path is marked MEDIA_IMAGE.
            createRequest.setPlayType(ErrorNoteFileUploader.MEDIA_IMAGE);

            detailRepository.createErrorNote(createRequest, new ResultCallback2<ErrorNoteDetailResponseData>() {
                @Override
                public void onFailure(ErrorNoteDetailResponseData data) {
                    view.hideLoadingDialog();
                    String msg = null;
                    if (data != null) {
                        msg = data.msg;
                    }
                    view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
                }

                @Override
                public void onSuccess(ErrorNoteDetailResponseData data) {
                    view.hideLoadingDialog();
                    view.showToast("保存成功", ToastManager.TOAST_TYPE.DONE);
                    // Code 2 marks a newly created note for listeners; ErrorNoteCreateSucceedEvent
                    // goes out after finishPage and lets ErrorNoteCreateImpl switch to its empty
                    // view.
                    EventBus.getDefault().post(ErrorNoteNeedUpdateEvent.build(2, data.getRpbd()));
                    view.finishPage();

                    EventBus.getDefault().post(ErrorNoteCreateSucceedEvent.build());
                }
            });

        }

    }

    /**
     * 提交修改错题详情
     */
    private void submitEdit() {
        int subjectIndex = view.getSelectedCount();
        if (subjectIndex < 0) {
            view.showToast("请选择科目", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        WrongTopicTagsBean.Subject subject = subjects.get(subjectIndex);
        WrongTopicTagsBean.Source source = null;
        if (sources != null && view.getMinTags() >= 0) {
            source = sources.get(view.getMinTags());
        }

        WrongTopicTagsBean.Types type = null;
        if (types != null && view.getMaxTags() >= 0) {
            type = types.get(view.getMaxTags());
        }

        if (editData != null) {
            view.showLoadingDialog();

            // The subject is captured only once: after a failed save editData already holds the
            // new subject, so capturing again would lose the original.
            if (originalSubjectId == null) {
                originalSubjectId = editData.getSubjectId();
            }
            editData.setSubjectId(subject.subjectId);
            editData.setSubjectName(subject.subjectName);
            // Unlike create, an edit with no chosen type or source clears them on the note.
            if (type != null) {
                editData.setTypes(Collections.singletonList(type));
            } else {
                editData.setTypes(null);
            }
            editData.setSource(source);

            editRepository.saveDetail(editData, new ResultCallback2<ErrorNoteDetailResponseData>() {
                @Override
                public void onFailure(ErrorNoteDetailResponseData data) {
                    view.hideLoadingDialog();
                    String msg = null;
                    if (data != null) {
                        msg = data.msg;
                    }
                    view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
                }

                @Override
                public void onSuccess(ErrorNoteDetailResponseData data) {
                    view.hideLoadingDialog();
                    view.showToast("保存成功", ToastManager.TOAST_TYPE.DONE);
                    //科目未变化时用0，变化时用1
                    if (originalSubjectId != null && originalSubjectId.equals(data.getRpbd().getSubjectId())) {
                        EventBus.getDefault().post(ErrorNoteNeedUpdateEvent.build(0, data.getRpbd()));
                    } else {
                        EventBus.getDefault().post(ErrorNoteNeedUpdateEvent.build(1, data.getRpbd()));
                    }

                    EventBus.getDefault().post(ErrorNoteEditSucceedEvent.build());
                    view.finishPage();
                }
            });

        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void submit() {
        if (mode == 1) {
            //新增创建
            submitCreate();
        } else {
            //修改
            submitEdit();
        }
    }

    @Override
    public void detach() {
        // Both models are cancelled before unregistering, and removing the two sticky events keeps
        // the next instance from picking up this note.
        detailRepository.cancel();

        editRepository.cancel();

        EventBus.getDefault().removeStickyEvent(ErrorNoteDetailEditEvent.class);

        EventBus.getDefault().removeStickyEvent(ErrorNoteDetailCreateEvent.class);

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteDetailCreateEvent event) {
        // A null payload is ignored, leaving any earlier request in place.
        if (event != null) {
            if (event.data != null) {
                this.createRequest = event.data;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorNoteDetailEditEvent event) {
        if (event != null) {
            if (event.data != null) {
                // A null payload is ignored, leaving any earlier edit data in place.
                this.editData = event.data;
            }
        }
    }

    @Override
    public void loadTags() {
        //拉取tags
        view.showLoadingPage();
        // The loading page stays until the reply: a failure shows the error page, and a reply
        // without rpbd shows the empty page.
        detailRepository.loadTags(new ResultCallback2<WrongTopicTagsBean>() {
            @Override
            public void onFailure(WrongTopicTagsBean rp) {
                view.showErrorPage();
            }

            @Override
            public void onSuccess(WrongTopicTagsBean rp) {
                WrongTopicTagsBean.Rpbd rpbd = rp.rpbd;
                if (rpbd != null) {
                    ErrorNoteEditImpl.this.subjects = rpbd.subjects;
                    // Sources come from the reply's resources field.
                    ErrorNoteEditImpl.this.sources = rp.rpbd.resources;
                    ErrorNoteEditImpl.this.types = rp.rpbd.types;

                    List<Tag> subjectList = null;
                    // A missing category gives a null Tag list rather than an empty one.
                    if (subjects != null) {
                        subjectList = new ArrayList<>();
                        for (WrongTopicTagsBean.Subject subject : subjects) {
                            subjectList.add(new Tag(subject.subjectId, subject.subjectName));
                        }
                    }

                    List<Tag> sourceList = null;
                    if (sources != null) {
                        sourceList = new ArrayList<>();
                        for (WrongTopicTagsBean.Source source : sources) {
                            sourceList.add(new Tag(source.tagId, source.tagName));
                        }
                    }

                    List<Tag> typeList = null;
                    if (types != null) {
                        typeList = new ArrayList<>();
                        for (WrongTopicTagsBean.Types type : types) {
                            typeList.add(new Tag(type.tagId, type.tagName));
                        }
                    }

                    view.showTags(subjectList, sourceList, typeList);

                    // Preselection matches by id, not index, and uses only the first of the note's
                    // types.
                    if (mode == 2 && editData != null) {
                        String selectedSubject = editData.getSubjectId();
                        WrongTopicTagsBean.Source source = editData.getSource();
                        String selectedSource = null;
                        if (source != null) {
                            selectedSource = source.tagId;
                        }
                        List<WrongTopicTagsBean.Types> type = editData.getTypes();
                        String selectedType = null;
                        if (type != null && type.size() > 0) {
                            selectedType = type.get(0).tagId;
                        }
                        view.setSelectedTags(selectedSubject, selectedSource, selectedType);
                    }

                    view.showContentPage();
                } else {
                    view.showEmptyPage();
                }
            }
        });

    }


}
