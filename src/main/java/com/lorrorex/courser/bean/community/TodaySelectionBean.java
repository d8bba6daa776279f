/*
 * Holds a list of selected questions as a BaseData response. Each RpbdBean entry carries counts,
 * flags, images, a topic, an author and a recommended answer. Its getters turn raw fields into
 * values ready for display: an empty list in place of missing data, "" for a missing topic or one
 * given as the text "null", count labels prefixed with a formatted number, and PostImage objects
 * built from the image details.
 */
package com.lorrorex.courser.bean.community;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;

import java.util.ArrayList;
import java.util.List;

public class TodaySelectionBean extends BaseData {


    public String rped;
    public String rpds;
    public List<RpbdBean> rpbd;

    /**
     * Returns rpbd itself when it has items and otherwise a new empty list, so callers never
     * receive null. Adding to that new list does not change rpbd.
     */
    public List<RpbdBean> getTodaySelectionList() {
        if (rpbd != null && rpbd.size() > 0) {
            return rpbd;
        }
        return new ArrayList<>();
    }

    @Override
    public boolean isSuccess() {
        return super.isSuccess();
    }

    public static class RpbdBean {

        public String questionId;
        public String questionTextContent;
        public int answerQuestionCount;
        public int askCount;
        public int collectCount;
        public long createTime;
        public boolean hasCollection;
        public boolean hasOwnerQuestion;
        public boolean hasRecommend;
        public List<ImageBean> imageDetailList;
        public String shareUrl;
        public long subjectId;
        public String topicId;
        public String topicTitle;
        public boolean wantAsk;
        public UserInfoResponseBean userInfoResponse;
        /**
         * The only field in RpbdBean with an explicit initializer.
         */
        public boolean teacherAcceptedOrAnswered = false;
        public SelectQuestionAnswerBean recommendAnswer;

        public String getQuestionId() {
            return questionId;
        }

        public String getTopicId() {
            // Yields "" for null, empty, or "null" in any letter case; for example "NULL" becomes
            // "". getTopicTitle below applies the same rule.
            return topicId != null && !TextUtils.isEmpty(topicId) && !"null".equalsIgnoreCase(topicId) ? topicId : "";
        }

        public String getTopicTitle() {
            return topicTitle != null && !TextUtils.isEmpty(topicTitle) && !"null".equalsIgnoreCase(topicTitle) ? topicTitle : "";
        }

        public String getWantQuestionText() {
            // When askCount is above 0, the label is prefixed with the count as formatted by
            // StringUtils.getOnlyPersonNum. At 0 or below only the bare word is returned. The
            // answer and collection labels follow the same pattern.
            if (askCount > 0) {
                return StringUtils.getOnlyPersonNum(askCount) + "想问";
            }
            return "想问";
        }

        public String getAnswerText() {
            if (answerQuestionCount > 0) {
                return StringUtils.getOnlyPersonNum(answerQuestionCount) + "回答";
            }
            return "回答";
        }


        public String getCollectionText() {
            if (collectCount > 0) {
                return StringUtils.getOnlyPersonNum(collectCount) + "收藏";
            }
            return "收藏";
        }


        public List<PostImage> getImageList() {
            List<PostImage> postImages = new ArrayList<>();
            // A null or empty imageDetailList gives an empty list. Otherwise each ImageBean
            // becomes one PostImage built from width, height, url and thumUrl, in order.
            if (imageDetailList != null && imageDetailList.size() > 0) {
                for (ImageBean imageBean : imageDetailList) {
                    PostImage postImage = new PostImage(imageBean.width, imageBean.height, imageBean.url, imageBean.thumUrl);
                    postImages.add(postImage);
                }
            }
            return postImages;
        }


        public boolean isCollection() {
            return hasCollection;
        }

        public boolean isWantQuestion() {
            return wantAsk;
        }

        public boolean isTeacherAccept() {
            return teacherAcceptedOrAnswered;
        }

        public boolean hasOwnerQuestion() {
            return hasOwnerQuestion;
        }

    }
}
