/*
 * Declares the roles for a paged community topic list. The model loads one page by type, page
 * index and key through a ResultCallback2, and the presenter follows or unfollows topics.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityTopicListResult;

public interface CommunityTopicContract {
    public interface CommunityTopicModel extends BaseModel {
        /**
         * All three inputs go into a single request. The result carries a CommunityTopicListRpbd,
         * which both view methods receive together with a hasMore flag.
         */
        void loadTopicList(int type, int pageIndex, String key, ResultCallback2<CommunityTopicListResult> resultCallback2);
    }

    public interface CommunityTopicPresenter extends BasePresenter {
        /**
         * Follow and unfollow are keyed by a String name, not a numeric id.
         */
        void onFollow(String name);

        void onUnfollow(String name);
    }

    public interface CommunityTopicView extends BaseView2 {
        void appendTopics(CommunityTopicListResult.CommunityTopicListRpbd communityTopicListRpbd, boolean hasMore);

        void hideLoading();

        void showEmpty();

        void showError(String message);

        void showTopicDetail(CommunityTopicListResult.CommunityTopicListRpbd communityTopicListRpbd, boolean hasMore);
    }
}
