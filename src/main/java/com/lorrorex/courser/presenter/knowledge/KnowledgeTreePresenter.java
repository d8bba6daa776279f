/*
 * Drives the knowledge tree screen through KnowledgeTreeModel, with WeChatFeedbackRepository used
 * for the feedback request. requestLessonList loads the lessons, shows their names, then chains
 * into requestTree with their ids. requestTree flattens each lesson and its nodes into one ordered
 * list of adapter beans for showTree. The grasp and promote requests each fetch one result and
 * pass its data to the view, showing the server message as a centred error toast on failure.
 * destroy cancels both sources and clears treeView, which the model callbacks check before use.
 */
package com.lorrorex.courser.presenter.knowledge;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.api.WeChatFeedbackRepository;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeData;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeLessonData;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeAdapterBean;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgeLessonPromoteData;
import com.lorrorex.courser.bean.knowledge.RequestKnowledgePointPromoteData;
import com.lorrorex.courser.bean.knowledge.knowledgeTreeLessonGraspData;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.knowledge.contract.KnowledgeTreeContract;
import com.lorrorex.courser.knowledge.model.KnowledgeTreeModel;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTreePresenter implements KnowledgeTreeContract.Presenter {
    private KnowledgeTreeContract.View2 treeView;
    private KnowledgeTreeContract.Model treeModel;
    /**
     * Used only by release, and cancelled in destroy.
     */
    private WeChatFeedbackRepository feedbackRepository;//微信反馈

    public KnowledgeTreePresenter(KnowledgeTreeContract.View2 treeView) {
        this.treeView = treeView;
        treeModel = new KnowledgeTreeModel();
        feedbackRepository = new WeChatFeedbackRepository();
    }

    /**
     * 请求知识树接口
     */
    @Override
    public void requestLessonList(final String subject, final String stage, final String grade, String platform) {
        // onComplete is called on the view before the request starts, so treeView must still be
        // set when this method runs.
        treeView.onComplete();
        treeModel.loadLessonList(subject, stage, grade, platform, new ResultCallback2<KnowledgeTreeLessonData>() {
            @Override
            public void onError(KnowledgeTreeLessonData data) {
                if (treeView != null) {
                    // A failure whose response still reports success shows the tree-empty state.
                    // Any other failure shows the general empty state, plus a toast when a message
                    // exists.
                    if (data != null && data.isSucceed()) {
                        treeView.showTreeEmpty();
                    } else {
                        treeView.showEmpty();
                        if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                            ToastManager.getInstance().showToastCenter(data.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(KnowledgeTreeLessonData data) {
                if (treeView != null) {
                    // Uses data.getData() directly, so this relies on the model passing a response
                    // with a non-null list on success.
                    treeView.showLessonNames(data.getData());
                    // Lesson ids are collected in list order and passed, with grade as the second
                    // argument, to requestTree. The tree load therefore starts right after the
                    // names are shown.
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        ids.add(data.getData().get(i).lessonId);
                    }
                    requestTree(ids, grade);
                }
            }
        });
    }

    @Override
    public void destroy() {
        if (treeModel != null) {
            treeModel.cancel();
        }
        if (treeView != null) {
            treeView = null;
        }
        if (feedbackRepository != null) {
            feedbackRepository.cancel();
        }
    }

    /**
     * 请求散点
     */
    @Override
    public void requestLessonNames(String lessonId, String knowledgePointId, String lessonName) {
        // The view gets showPromoteError(true, lessonName) before the request; requestPointPromote
        // makes the same call with false.
        treeView.showPromoteError(true, lessonName);
        treeModel.loadPointPromote(lessonId, knowledgePointId, new ResultCallback2<RequestKnowledgePointPromoteData>() {
            @Override
            public void onError(RequestKnowledgePointPromoteData data) {
                if (treeView != null) {
                    // On failure the view's showLoading is called. The toast sits outside the null
                    // check, so it shows even after the view is detached.
                    treeView.showLoading();
                }
                if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                    ToastManager.getInstance().showToastCenter(data.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(RequestKnowledgePointPromoteData data) {
                if (treeView != null) {
                    // The payload goes to showPointPromote without further checks.
                    treeView.showPointPromote(data.getData());
                }
            }
        });
    }

    /**
     * 请求课程掌握程度
     */
    @Override
    public void requestLessonGrasp(String lessonId, final String mapId) {
        // Unlike the promote requests, no view call is made before this request starts.
        treeModel.loadLessonGrasp(lessonId, mapId, new ResultCallback2<knowledgeTreeLessonGraspData>() {
            @Override
            public void onError(knowledgeTreeLessonGraspData data) {
                if (treeView != null) {
                    // Failure calls hideLoading, and here the toast only shows while the view is
                    // attached.
                    treeView.hideLoading();
                    if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                        ToastManager.getInstance().showToastCenter(data.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }

            @Override
            public void onSuccess(knowledgeTreeLessonGraspData data) {
                if (treeView != null) {
                    treeView.showLessonGrasp(data.getData());
                }
            }
        });
    }

    /**
     * 请求页面上的推广
     */
    @Override
    public void requestPointPromote(String lessonId, String lessonName) {
        // Loads the lesson promotion through loadLessonPromote. The false flag is the only
        // difference from the opening call in requestLessonNames.
        treeView.showPromoteError(false, lessonName);
        treeModel.loadLessonPromote(lessonId, new ResultCallback2<RequestKnowledgeLessonPromoteData>() {
            @Override
            public void onError(RequestKnowledgeLessonPromoteData data) {
                if (treeView != null) {
                    // Failure handling matches requestLessonNames: showLoading if the view is
                    // attached, and a toast either way when a message exists.
                    treeView.showLoading();
                }
                if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                    ToastManager.getInstance().showToastCenter(data.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(RequestKnowledgeLessonPromoteData data) {
                if (treeView != null) {
                    treeView.showLessonPromote(data.getData());
                }
            }

        });
    }

    /**
     * 请求知识树
     */
    @Override
    public void requestTree(List<String> ids, String platform) {
        // Both arguments go unchanged to loadTree.
        treeModel.loadTree(ids, platform, new ResultCallback2<KnowledgeTreeData>() {
            @Override
            public void onError(KnowledgeTreeData data) {
                if (treeView != null) {
                    treeView.showEmpty();
                    if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                        ToastManager.getInstance().showToastCenter(data.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }

            @Override
            public void onSuccess(KnowledgeTreeData data) {
                if (treeView != null) {
                    List<KnowledgeTreeNodeAdapterBean> beans = new ArrayList<>();
                    // position is each bean's index in the flat list. It rises by one for every
                    // bean added, whether a lesson row or a node row.
                    int position = 0;
                    for (int i = 0; i < data.getData().size(); i++) {
                        KnowledgeTreeData.KnowledgeTreeLessonBean lesson = data.getData().get(i);
                        //如果课程id为空，不绘制该节点
                        if (TextUtils.isEmpty(lesson.lessonId)) {
                            continue;
                        }
                        // The lesson row copies the lesson-level fields and records in
                        // childNodeComponentNum how many node rows follow it.
                        KnowledgeTreeNodeAdapterBean lessonBeanLesson = new KnowledgeTreeNodeAdapterBean();
                        lessonBeanLesson.position = position;
                        lessonBeanLesson.hasLessonNode = true;
                        lessonBeanLesson.lessonId = lesson.lessonId;
                        lessonBeanLesson.knowledgeMapValid = lesson.knowledgeMapValid;
                        lessonBeanLesson.knowledgeLearnId = lesson.knowledgeLearnId;
                        lessonBeanLesson.haveRecommendLearnPoint = lesson.haveRecommendLearnPoint;
                        lessonBeanLesson.recommendLearnPointId = lesson.recommendLearnPointId;
                        lessonBeanLesson.learnLevel = lesson.learnLevel;
                        lessonBeanLesson.finishLesson = lesson.finishLesson;
                        // A null or empty node list marks the lesson as having no children, with a
                        // count of 0.
                        if (lesson.nodes != null && lesson.nodes.size() > 0) {
                            lessonBeanLesson.hasChildNode = true;
                            lessonBeanLesson.childNodeComponentNum = lesson.nodes.size();
                        } else {
                            lessonBeanLesson.hasChildNode = false;
                            lessonBeanLesson.childNodeComponentNum = 0;
                        }
                        beans.add(lessonBeanLesson);
                        // These are set after the bean is added. The list holds the same object,
                        // so the values still reach the view.
                        lessonBeanLesson.lessonAuth = lesson.lessonAuth;
                        lessonBeanLesson.lessonLiveEnd = lesson.lessonLiveEnd;
                        // Worked example: lesson A with two nodes and lesson B with none give
                        // position 0 for A, 1 and 2 for A's nodes, and 3 for B.
                        position++;
                        if (lesson.nodes != null && lesson.nodes.size() > 0) {
                            for (int j = 0; j < lesson.nodes.size(); j++) {
                                KnowledgeTreeData.KnowledgeTreeNodeBean bean = lesson.nodes.get(j);
                                // A node bean is added for every node, even when its component is
                                // missing or has an empty showName. In that case only the child
                                // fields below can be filled, and the lesson-level fields stay
                                // unset.
                                KnowledgeTreeNodeAdapterBean beanPoint = new KnowledgeTreeNodeAdapterBean();
                                if (bean.component != null && !TextUtils.isEmpty(bean.component.showName)) {
                                    //自身
                                    beanPoint.position = position;
                                    beanPoint.hasLessonNode = false;
                                    beanPoint.lessonId = lesson.lessonId;
                                    beanPoint.knowledgeMapValid = lesson.knowledgeMapValid;
                                    beanPoint.knowledgeLearnId = lesson.knowledgeLearnId;
                                    beanPoint.linkId = lesson.linkId;
                                    beanPoint.rootNodeName = bean.component.showName;
                                    beanPoint.rootNodeRecommendLearn = bean.component.recommendLearn;
                                    beanPoint.rootKnowledgePointId = bean.component.knowledgePointId;
                                    beanPoint.rootLearnLevel = bean.component.learnLevel;
                                    beanPoint.rootNodeLevelInfo = bean.component.learnLevelDetail;
                                    beanPoint.haveRecommendLearnPoint = lesson.haveRecommendLearnPoint;
                                    beanPoint.recommendLearnPointId = lesson.recommendLearnPointId;
                                    // Every node row of a lesson carries the lesson's total node
                                    // count.
                                    beanPoint.childNodeComponentNum = lesson.nodes.size();//加个节点数
                                    beanPoint.learnLevel = lesson.learnLevel;
                                    beanPoint.finishLesson = lesson.finishLesson;
                                    beanPoint.lessonAuth = lesson.lessonAuth;
                                    beanPoint.lessonLiveEnd = lesson.lessonLiveEnd;
                                }
                                KnowledgeTreeData.KnowledgeTreeChildNode node = bean.knowledgePointNext;
                                //左子
                                if (node != null) {
                                    if (node.leftNextNode != null && !TextUtils.isEmpty(node.leftNextNode.showName)) {
                                        beanPoint.leftNodeName = node.leftNextNode.showName;
                                        beanPoint.leftNodeId = node.leftNextNodeId;
                                        beanPoint.leftNodeKnowledgePointId = node.leftNextNode.knowledgePointId;
                                        beanPoint.leftNodeRecommendLearn = node.leftNextNode.recommendLearn;
                                        beanPoint.leftLearnLevel = node.leftNextNode.learnLevel;
                                        beanPoint.leftNodeLevelInfo = node.leftNextNode.learnLevelDetail;
                                        beanPoint.lessonAuth = lesson.lessonAuth;
                                        beanPoint.lessonLiveEnd = lesson.lessonLiveEnd;

                                    }
                                }

                                //右子
                                if (node != null) {
                                    if (node.rightNextNode != null && !TextUtils.isEmpty(node.rightNextNode.showName)) {
                                        beanPoint.rightNodeName = node.rightNextNode.showName;
                                        beanPoint.rightNodeId = node.rightNextNodeId;
                                        beanPoint.rightNodeKnowledgePointId = node.rightNextNode.knowledgePointId;
                                        beanPoint.rightNodeRecommendLearn = node.rightNextNode.recommendLearn;
                                        beanPoint.rightLearnLevel = node.rightNextNode.learnLevel;
                                        beanPoint.rightNodeLevelInfo = node.rightNextNode.learnLevelDetail;
                                        beanPoint.lessonAuth = lesson.lessonAuth;
                                        beanPoint.lessonLiveEnd = lesson.lessonLiveEnd;
                                    }
                                }
                                beans.add(beanPoint);
                                position++;
                            }
                        }
                    }
                    // The view gets the list only after every lesson has been processed, and gets
                    // it even when it is empty.
                    treeView.showTree(beans);
                }
            }
        });
    }

    /**
     * 请求微信反馈
     */
    @Override
    public void release() {
        // Submits a feedback draft for the logged-in user's leid and shows the result. Without a
        // login, the view gets a message asking the user to log in and contact support.
        if (feedbackRepository != null) {
            if (Session.initInstance().isLogin()) {
                feedbackRepository.submitFeedbackDraft(Session.initInstance().getUserInfo().leid, new ResultCallback2<WeChatFeedBackData>() {
                    @Override
                    public void onError(WeChatFeedBackData data) {
                        // Any failure shows a fixed network-error text.
                        treeView.showLessonError("网络异常");
                    }

                    @Override
                    public void onSuccess(WeChatFeedBackData data) {
                        // An unusable response shows its own message when it has one; otherwise
                        // onError(null) shows the fixed network-error text.
                        if (data == null || !data.isSucceed() || data.getData() == null) {
                            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                treeView.showLessonError(data.getMessage());
                            } else {
                                onError(null);
                            }
                            return;
                        }
                        // Only a successful response with data reaches showFeedback.
                        treeView.showFeedback(data);
                    }
                });
            } else {
                treeView.showLessonError("请登录账号联系客服");
            }
        }

    }

}
