/*
 * Presenter for the question square tabs. It loads paged question lists, today's selection and
 * knowledge list pages, and sends report, filter and want-ask requests, routing each result to the
 * screen view or the list view. attachListView must run before onRefresh or onDelete, because it
 * creates the models those two methods use. onSortChange resets pageIndex to 1 and onPageChange
 * advances it, so a sort change should come before paging. Pages hold 15 items, and a full page
 * sets hasMore to true.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.KnowledgeSquareListBean;
import com.lorrorex.courser.bean.community.NewSelectQuestionResult;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.SelectQuestionResult;
import com.lorrorex.courser.bean.community.TodaySelectionBean;
import com.lorrorex.courser.bean.community.WantAskResult;
import com.lorrorex.courser.community.contract.HandPickContract;
import com.lorrorex.courser.community.contract.KnowledgeSquareContract;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import com.lorrorex.courser.community.CommunityQuestionApi;
import com.lorrorex.courser.community.HandPickModel;
import com.lorrorex.courser.community.KnowledgeSquareApi;
import com.lorrorex.courser.community.SelectQuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: QuestionSquarePresenter
 * @Description: 问答广场Tab内容Presenter
 */

public class QuestionSquarePresenter implements SelectQuestionContract.SelectQuestionPresenter {


    private SelectQuestionContract.SelectQuestionView view;
    private SelectQuestionContract.SelectQuestionListView listView;//获取列表
    private SelectQuestionContract.SelectQuestionListModel questionModel;//精选问答
    private KnowledgeSquareContract.KnowledgeSquareModel knowledgeCall;//知识广场
    /**
     * todayModel loads today's selection and is released in detach; it and knowledgeCall stay null
     * until attachListView runs.
     */
    private HandPickContract.HandPickPresenter todayModel;
    private SelectQuestionContract.NewSelectQuestionModel selectionModel;
    /**
     * Page last requested: onSortChange sets it to 1 and onPageChange adds one before each
     * request, so a sort followed by two page changes requests pages 1, 2 and 3.
     */
    private int pageIndex = 1;
    //是否有更多
    private boolean hasMore = false;

    /**
     * Only the question and new-selection models are created here; the list view and its two
     * models come from attachListView.
     */
    public QuestionSquarePresenter(SelectQuestionContract.SelectQuestionView view) {
        this.view = view;
        questionModel = new SelectQuestionModel();
        selectionModel = new CommunityQuestionApi();
    }

    /**
     * Each call replaces the list view and builds fresh knowledge and today-selection models.
     */
    public void attachListView(SelectQuestionContract.SelectQuestionListView view) {
        listView = view;
        knowledgeCall = new KnowledgeSquareApi();
        todayModel = new HandPickModel();
    }

    /**
     * todayModel and knowledgeCall are null-checked because they exist only after attachListView;
     * the view references are kept.
     */
    @Override
    public void detach() {
        if (questionModel != null) {
            questionModel.clearCache();
        }
        if (todayModel != null) {
            todayModel.releaseRequests();
        }
        if (knowledgeCall != null) {
            knowledgeCall.cancel();
        }
    }

    @Override
    public void onRefresh() {//刷新精选列表
        // Requires attachListView to have run, since todayModel is created there.
        todayModel.loadTodaySelection(new BaseDataCallback<TodaySelectionBean>() {
            @Override
            public void onFailure(TodaySelectionBean result) {
                // Failure shows a message only when the view exists and the result carries a
                // non-empty msg.
                if (null == view) {
                    return;
                }

                if (result != null && !TextUtils.isEmpty(result.msg)) {
                    view.showReportMessage(result.msg);
                }
            }

            @Override
            public void onSuccess(TodaySelectionBean result) {
                // getTodaySelectionList() must not be null; a non-empty list goes to the list
                // view, and an empty one shows the screen view's loading state.
                if (result.getTodaySelectionList().size() > 0) {
                    if (listView != null) {
                        // Each item is copied into a SelectQuestionListBean, the type
                        // showSelectQuestions takes: askCount becomes wannaAskCount and subjectId
                        // is cast to int.
                        List<SelectQuestionListBean> todaySelectionBeen = new ArrayList<>();
                        for (int i = 0; i < result.getTodaySelectionList().size(); i++) {
                            SelectQuestionListBean resultBean = new SelectQuestionListBean();
                            resultBean.wannaAskCount = result.getTodaySelectionList().get(i).askCount;
                            resultBean.answerQuestionCount = result.getTodaySelectionList().get(i).answerQuestionCount;
                            resultBean.hasOwnerQuestion = result.getTodaySelectionList().get(i).hasOwnerQuestion;
                            resultBean.questionId = result.getTodaySelectionList().get(i).questionId;
                            resultBean.questionTextContent = result.getTodaySelectionList().get(i).questionTextContent;
                            resultBean.subjectId = (int) result.getTodaySelectionList().get(i).subjectId;
                            resultBean.topicId = result.getTodaySelectionList().get(i).topicId;
                            resultBean.topicTitle = result.getTodaySelectionList().get(i).topicTitle;
                            resultBean.userInfoResponse = result.getTodaySelectionList().get(i).userInfoResponse;
                            resultBean.shareUrl = result.getTodaySelectionList().get(i).shareUrl;
                            resultBean.imageDetailList = result.getTodaySelectionList().get(i).imageDetailList;
                            // recommendAnswer is copied only when present, otherwise the new bean
                            // keeps its default.
                            if (result.getTodaySelectionList().get(i).recommendAnswer != null)
                                resultBean.recommendAnswer = result.getTodaySelectionList().get(i).recommendAnswer;
                            todaySelectionBeen.add(resultBean);
                        }
                        listView.showSelectQuestions(todaySelectionBeen);
                    }
                } else {
                    if (view != null) {
                        view.showLoading();
                    }
                }
            }
        });
    }

    @Override
    public void onSelect(final String questionId) {

        // Loads the report state for questionId; questionId is final because the success callback
        // passes it to showNotice.
        questionModel.loadReport(questionId, new ResultCallback2<CommunityReportResult>() {
            @Override
            public void onSuccess(CommunityReportResult communityReportResult) {
                // Success needs rpco 200 and rpbd true; a non-200 code shows its msg or an empty
                // hint, while a null result or rpco 200 with rpbd false shows an empty hint.
                if (communityReportResult != null && communityReportResult.rpco == 200 && communityReportResult.rpbd) {
                    view.showNotice(questionId);
                } else if (communityReportResult != null && communityReportResult.rpco != 200) {
                    if (!TextUtils.isEmpty(communityReportResult.msg)) {
                        view.showHint(communityReportResult.msg);
                    } else {
                        view.showHint("");
                    }
                } else {
                    view.showHint("");
                }

            }

            @Override
            public void onFailure(CommunityReportResult communityReportResult) {
                // A failed request reports through showReportMessage with empty text, not through
                // showHint.
                view.showReportMessage("");
            }
        });
    }

    @Override
    public void onFilter(String id, int type) {
        // Submits a report of the given type for id; after a confirmed success the view only hides
        // its refresh state.
        questionModel.submitReport(id, type, new ResultCallback2<CommunityReportResult>() {
            @Override
            public void onSuccess(CommunityReportResult communityReportResult) {
                if (communityReportResult != null && communityReportResult.rpco == 200 && communityReportResult.rpbd) {
                    view.hideRefresh();
                } else if (communityReportResult != null && communityReportResult.rpco != 200) {
                    if (!TextUtils.isEmpty(communityReportResult.msg)) {
                        view.showReportMessage(communityReportResult.msg);
                    } else {
                        view.showReportMessage("");
                    }

                } else {
                    // Reached for a null result or for rpco 200 with rpbd false.
                    view.showReportMessage("");
                }
            }

            @Override
            public void onFailure(CommunityReportResult communityReportResult) {
                view.showReportMessage("");
            }
        });

    }


    @Override
    public void onSortChange(int subjectId, final int type) {
        // A sort change always restarts paging, so the next onPageChange requests page 2.
        pageIndex = 1;
        // Type 3 uses the new-selection model with its isSucceed/getData/getContent response;
        // every other type uses questionModel and its rpco/rpbd.cot response.
        if (type == 3) {
            selectionModel.loadNewSelectQuestions(subjectId, 1, 15, new ResultCallback2<NewSelectQuestionResult>() {
                @Override
                public void onSuccess(NewSelectQuestionResult questionResult) {
                    if (questionResult != null && questionResult.isSucceed() && questionResult.getData() != null) {
                        if (questionResult.getData().getContent() != null &&
                                questionResult.getData().getContent().size() > 0) {
                            // hasMore is true only for a full page, e.g. 15 items gives true and 9
                            // gives false.
                            if (questionResult.getData().getContent().size() < 15) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                        } else {
                            // For empty or null content, the view gets a one-item list holding a
                            // blank SelectQuestionListBean, with hasMore left at its previous
                            // value; the null case returns early and skips the showQuestions call
                            // below.
                            SelectQuestionListBean selectionList = new SelectQuestionListBean();
                            if (questionResult.getData().getContent() == null) {
                                List<SelectQuestionListBean> emptyContent = new ArrayList<>();
                                emptyContent.add(selectionList);
                                view.showQuestions(emptyContent, hasMore);
                                return;
                            }
                            // The blank bean is added to the response's own list, so it reaches
                            // the view through the shared showQuestions call below.
                            questionResult.getData().getContent().add(selectionList);
                        }
                        view.showQuestions(questionResult.getData().getContent(), hasMore);
                    } else if (questionResult != null && questionResult.isSucceed()) {
                        SelectQuestionListBean selectionList = new SelectQuestionListBean();
                        //此处data为空，用新列表承载空数据项
                        List<SelectQuestionListBean> emptyContent = new ArrayList<>();
                        emptyContent.add(selectionList);
                        view.showQuestions(emptyContent, hasMore);
                    } else if (questionResult != null && questionResult.getMessage() != null) {
                        view.showWantAsk(questionResult.getMessage());
                    } else {
                        view.showWantAsk("");
                    }

                }

                @Override
                public void onFailure(NewSelectQuestionResult questionResult) {
                    if (questionResult != null && questionResult.getMessage() != null) {
                        view.showWantAsk(questionResult.getMessage());
                    } else {
                        view.showWantAsk("");
                    }
                }
            });
        } else {
            questionModel.loadSelectQuestions(subjectId, type, 1, 15, new ResultCallback2<SelectQuestionResult>() {

                @Override
                public void onSuccess(SelectQuestionResult data) {
                    // An empty page is not padded on this path: rpco 200 with no items shows
                    // loading instead, unlike the type 3 branch.
                    if (data != null && data.rpco == 200 && data.rpbd != null && data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
                        if (data.rpbd.cot.size() < 15) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        view.showQuestions(data.rpbd.cot, hasMore);
                    } else if (data != null && data.rpco == 200) {
                        view.showLoading();
                    } else if (data != null && data.msg != null) {
                        view.showWantAsk(data.msg);
                    } else {
                        view.showWantAsk("");
                    }
                }

                @Override
                public void onFailure(SelectQuestionResult selectQuestionResult) {
                    if (selectQuestionResult != null && selectQuestionResult.msg != null) {
                        view.showWantAsk(selectQuestionResult.msg);
                    } else {
                        view.showWantAsk("");
                    }
                }
            });
        }
    }

    /**
     * pageIndex is advanced before the request is sent, and a failed request leaves it advanced.
     */
    @Override
    public void onPageChange(int subjectId, final int order) {//翻页
        pageIndex = pageIndex + 1;
        // An order of 3 selects the same new-selection request as type 3 in onSortChange.
        if (order == 3) {
            selectionModel.loadNewSelectQuestions(subjectId, pageIndex, 15, new ResultCallback2<NewSelectQuestionResult>() {
                @Override
                public void onSuccess(NewSelectQuestionResult questionResult) {
                    if (questionResult != null && questionResult.isSucceed() && questionResult.getData() != null) {
                        if (questionResult.getData().getContent() != null &&
                                questionResult.getData().getContent().size() > 0) {
                            if (questionResult.getData().getContent().size() < 15) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            // Non-empty pages are appended; an empty page or missing data only
                            // hides loading and leaves hasMore unchanged.
                            view.appendQuestions(questionResult.getData().getContent(), hasMore);
                        } else {
                            view.hideLoading();
                        }
                    } else if (questionResult != null && questionResult.isSucceed()) {
                        view.hideLoading();
                    } else if (questionResult != null && questionResult.getMessage() != null) {
                        view.showWantAsk(questionResult.getMessage());
                    } else {
                        view.showWantAsk("");
                    }

                }

                @Override
                public void onFailure(NewSelectQuestionResult questionResult) {
                    if (questionResult != null && questionResult.getMessage() != null) {
                        view.showWantAsk(questionResult.getMessage());
                    } else {
                        view.showWantAsk("");
                    }
                }
            });
        } else {
            questionModel.loadSelectQuestions(subjectId, order, pageIndex, 15, new ResultCallback2<SelectQuestionResult>() {
                @Override
                public void onSuccess(SelectQuestionResult data) {
                    if (data != null && data.rpco == 200 && data.rpbd != null && data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
                        if (data.rpbd.cot.size() < 15) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        // The same page rules hold on the rpco path: a full page of 15 sets
                        // hasMore true, fewer sets it false, and an empty rpco 200 page only hides
                        // loading.
                        view.appendQuestions(data.rpbd.cot, hasMore);
                    } else if (data != null && data.rpco == 200) {
                        view.hideLoading();
                    } else if (data != null && data.msg != null) {
                        view.showWantAsk(data.msg);
                    } else {
                        view.showWantAsk("");
                    }
                }

                @Override
                public void onFailure(SelectQuestionResult selectQuestionResult) {
                    if (selectQuestionResult != null && selectQuestionResult.msg != null) {
                        view.showWantAsk(selectQuestionResult.msg);
                    } else {
                        view.showWantAsk("");
                    }
                }
            });
        }
    }

    @Override
    public void onOpen(String questionId, int type) {//想问同问
        // Success needs both rpco 200 and isSuccess(); the view then gets showWantAskSuccess with
        // null, and other outcomes show the msg or an empty tip.
        questionModel.loadWantAsk(questionId, type, new ResultCallback2<WantAskResult>() {
            @Override
            public void onSuccess(WantAskResult data) {
                if (data != null && data.rpco == 200 && data.isSuccess()) {
                    view.showWantAskSuccess(null);
                } else if (data != null && data.msg != null) {
                    view.showTip(data.msg);
                } else {
                    view.showTip("");
                }
            }

            @Override
            public void onFailure(WantAskResult wantAskResult) {
                if (wantAskResult != null && wantAskResult.msg != null) {
                    view.showTip(wantAskResult.msg);
                } else {
                    view.showTip("");
                }
            }
        });
    }

    @Override
    public void onDelete(final long cursor) {
        // Requires attachListView first, because knowledgeCall is created there; a failed load
        // changes nothing on screen.
        knowledgeCall.loadMoreKnowledge(cursor, new ResultCallback2<KnowledgeSquareListBean>() {
            @Override
            public void onFailure(KnowledgeSquareListBean haluResult) {
            }

            @Override
            public void onSuccess(KnowledgeSquareListBean result) {
                // Cursor 0 reads getData(), while any other cursor checks rpbd and reads
                // getDataList(); either list is appended only when it is non-empty and a list view
                // is attached.
                if (cursor == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        if (listView != null) {
                            listView.appendKnowledgeList(result.getData());
                        }
                    }
                } else {
                    if (result.rpbd != null && result.getDataList().size() > 0) {
                        if (listView != null) {
                            listView.appendKnowledgeList(result.getDataList());
                        }
                    }
                }
            }
        });
    }

}
