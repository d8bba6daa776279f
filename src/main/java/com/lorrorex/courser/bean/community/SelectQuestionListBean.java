/*
 * Serializable model of one question in the selection list, with fields mapped from JSON and
 * SerializedName fixing keys where given, plus view-ready getters. Text getters pass values
 * through getString, which maps null, empty and the literal text null to an empty string.
 * User-related getters return neutral defaults when userInfoResponse is absent.
 * getQuestionTextContent prefers a highlighted question_content entry over the stored text, while
 * getContent always uses the stored text.
 */
package com.lorrorex.courser.bean.community;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unchecked", "unused"})
public class SelectQuestionListBean implements Serializable {

    public long createTime;
    public String updatedBy;
    public String topicId;
    public boolean hasOwnerQuestion;
    public UserInfoResponseBean userInfoResponse;
    public int answerQuestionCount;
    public String topicTitle;
    public String questionId;
    public int studentComplaintCount;//学生举报老师
    public int teacherComplaintCount;//老师举报学生
    public boolean wantAsk;//我是否已经点击了我想问按钮
    public String createdBy;//创建人
    public boolean hasCollection;//收藏
    public String questionTextContent;//题目描述
    @SerializedName("imageDetailList")
    public List<ImageBean> imageDetailList;
    @SerializedName("recommendAnswer")
    public  SelectQuestionAnswerBean recommendAnswer;//推荐的回答
    public boolean hasRecommend;//是否有推荐回答
    public int subjectId=0;//学科id
    public String subjectName="";//学科名称
    public List<Long> collectionUserIdList;//话题收藏id列表
    public String shareUrl="";//分享链接
    // The JSON key askCount is mapped onto wannaAskCount, so renaming the field does not change
    // the key read.
    @SerializedName("askCount")
    public int wannaAskCount;//想问数
    private boolean teacherAcceptedOrAnswered=false;//老师已接方式回答
    private List<HighLightTextBean> highlights=new ArrayList<>();
    private long updatedTime;
    private long editTime;

    public int getAnswerNum() {
        return answerQuestionCount;
    }
    /**
     * 写回答按钮文字
     */
    public String getAnswerNumText() {
        return "写回答";
    }

    private String getString(String info) {
        // The comparison ignores case, so "NULL" or "Null" also collapse to an empty string.
        if (TextUtils.isEmpty(info) || info.equalsIgnoreCase("null")) {
            return "";
        } else {
            return info;
        }
    }

    public String getContent() {
        return getString(questionTextContent);
    }

    public List<PostImage> getImageList() {
        List<PostImage> postImages = new ArrayList<>();
        // Each ImageBean becomes a PostImage in width, height, url, thumbnail order. A null or
        // empty list gives a new empty list, never null.
        if (null != imageDetailList && imageDetailList.size() > 0) {
            for (ImageBean image : imageDetailList) {
                postImages.add(new PostImage(image.width, image.height, image.url, image.thumUrl));
            }
        }
        return postImages;
    }

    public String getLabelText() {
        return getString(topicTitle);
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTextContent() {
        // The first highlight with field question_content wins. Without one the raw text is
        // returned; unlike getContent, it is not passed through getString.
        if (highlights.size() > 0) {
            for (HighLightTextBean bean : highlights) {
                if ("question_content".equals(bean.field)) {
                    return bean.text;
                }
            }
        }

        return questionTextContent;
    }

    public long getTeacherId() {
        if (null != this.userInfoResponse) {
            // Returns 0 when no user is attached, so that case cannot be told apart from a user
            // whose tid is 0.
            return this.userInfoResponse.tid;
        } else {
            return 0;
        }
    }

    /**
     * 获取回复时间 使用规则参考DateTimeUtils.formatPostTime(fromTime)方法
     */
    public String getTime() {
        return DateTimeUtils.formatPostTime(createTime);
    }

    public String getTopicId() {
        return getString(topicId);
    }

    public String getUserIcon() {
        if (null == this.userInfoResponse) {
            return "";
        } else {
            return getString(this.userInfoResponse.getUserIcon());
        }
    }

    public String getUserId() {
        if (null != this.userInfoResponse) {
            // Appending an empty string renders the id as text, so 42 becomes "42"; with no user
            // the result is empty.
            return this.userInfoResponse.getUserId() + "";
        } else {
            return "";
        }
    }

    public String getUserName() {
        if (null == this.userInfoResponse) {
            return "";
        } else {
            // Unlike getUserIcon, the name is returned without passing through getString.
            return this.userInfoResponse.getUserName();
        }
    }

    public String getWantQuestionNum() {
        // Counts below 1 show only the label; otherwise the formatter's text for the count is
        // placed before it, so 5 gives that text followed by 想问.
        if (wannaAskCount < 1) {
            return "想问";
        } else {
            return StringUtils.getOnlyPersonNum(this.wannaAskCount) + "想问";
        }
    }

    public boolean isCollection() {
        return hasCollection;
    }

    public boolean isFemale() {
        if (null == this.userInfoResponse) {
            return false;
        } else {
            return this.userInfoResponse.isFemale();
        }
    }

    public boolean isTeacherAccept() {
        return teacherAcceptedOrAnswered;
    }

    public boolean isTeacherQuestion() {
        if (null != this.userInfoResponse) {
            return this.userInfoResponse.isTeacher();
        } else {
            return false;
        }
    }

    public boolean isWantQuestion() {
        // True if the user tapped the want-ask button or owns the question, so an owner's question
        // always shows as already asked.
        return wantAsk || hasOwnerQuestion;
    }

    public void setCollection(boolean collection) {
        hasCollection = collection;
    }

    public void setWantAsk(boolean wantAsk) {
        this.wantAsk = wantAsk;
    }

    public class ImageDetailListBean implements Serializable {

        public int height;
        public int width;
        public String url;
        public String thumUrl;
    }



}
