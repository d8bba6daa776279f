/*
 * Pages through a topic list 15 items at a time and tracks the current page in pageIndex.
 * shareTopic restarts at page 1 and deleteTopic advances one page; both then call loadTopics,
 * which adopts the page number the server returns. Page 1 gets a placeholder item prepended before
 * it is shown. Later pages show either their items or the no-topics view. A failed response or
 * error steps pageIndex back through restorePage.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.Topic;
import com.lorrorex.courser.community.contract.TopicContract;
import com.lorrorex.courser.community.TopicRepository;

/**
 * Presenter for the paged topic list.
 */
public class TopicPagePresenter implements TopicContract.TopicActionPresenter{

    private TopicContract.TopicView view;
    private TopicRepository model;
    /**
     * The 1-based page number of the latest request, replaced by the server's cur on success.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 15;

    public TopicPagePresenter(TopicContract.TopicView view) {
        this.view = view;
        model = new TopicRepository();
    }

    private void loadTopics(int topicId) {
        // The requested page is captured so restorePage can tell whether pageIndex has changed
        // since this request was sent.
        final int requestedPage = pageIndex;
        model.loadTopicList(topicId, pageIndex, PAGE_SIZE,
                new ResultCallback2<Topic>() {
                    @Override
                    public void onSuccess(Topic data) {
                        if (data == null || !data.isSuccess() || data.rpbd == null) {
                            restorePage(requestedPage);
                            view.showTopicUpdated(data);
                        } else {
                            // The server's cur overrides the local counter.
                            pageIndex = data.rpbd.cur;
                            if (pageIndex == 1) {
                                if (data.rpbd.cot != null) {
                                    // On page 1, a new CotBean with only topicTitle set is
                                    // inserted at index 0, ahead of the server's items. When cot
                                    // is null, nothing is shown at all.
                                    Topic.RpbdBean.CotBean cotBean = new Topic.RpbdBean.CotBean();
                                    cotBean.topicTitle = "不选择话题";
                                    data.rpbd.cot.add(0, cotBean);
                                    view.showTopicCollected(data);
                                }
                            } else {
                                if (data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
                                    view.showTopicDetail(data);
                                } else {
                                    // A later page with no items shows the no-topics view, and
                                    // pageIndex keeps the server's cur.
                                    view.showNoTopics();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Topic data) {
                        restorePage(requestedPage);
                        view.showTopicUpdated(data);
                    }
                });
    }

    /**
     * After a failed later-page load, steps pageIndex back so the same page is requested again.
     */
    private void restorePage(int requestedPage) {
        // Example: a request for page 3 fails while pageIndex is still 3, so it becomes 2 and the
        // next deleteTopic asks for page 3 again. Page 1 is never stepped back, and a pageIndex
        // that has changed in the meantime is left alone.
        if (requestedPage > 1 && pageIndex == requestedPage) {
            pageIndex = requestedPage - 1;
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void deleteTopic(int topicId) {
        // Increments before loading, so this call requests the page after the current one.
        pageIndex ++;
        loadTopics(topicId);
    }

    @Override
    public void shareTopic(int topicId) {
        pageIndex = 1;
        loadTopics(topicId);
    }
}
