/*
 * Holds one page of replies to an answer as parsed from a response, and turns each reply into
 * values ready for display. isSuccess adds a non-null rpbd to the base check, so callers that pass
 * it can read rpbd.cot directly. When userInfoResponse is missing, each CotBean user getter falls
 * back to an empty string, false or zero. getContent builds styled text that marks a reply aimed
 * at another reply.
 */
package com.lorrorex.courser.bean.community;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;

import java.util.ArrayList;
import java.util.List;

public class AnswerReplyListBean extends BaseData {

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;
    }

    public RpbdBean rpbd = null;
    public String rpds = "";
    public String rped = "";

    public static class RpbdBean {
        public int cur = 0;
        public int siz = 0;
        public int tot = 0;
        /**
         * Starts as an empty list, so a page object built without this field reads as zero
         * replies.
         */
        public List<CotBean> cot = new ArrayList<>();

        public static class CotBean {

            public String answerId = "";
            public long createBy = 0;
            public long createTime = 0;
            public String replyContent = "";
            public String replyId = "";
            public String targetReplyId = "";
            public long targetUserId = 0;
            public UserInfoResponseBean userInfoResponse = null;
            public String targetUserName = "小明";

            /**
             * Cleans text for display: null, empty and the literal "null" in any letter case all
             * become "", so a view never shows the word null. Example: "NULL" returns "", and
             * "abc" returns "abc".
             */
            private String getString(String content) {
                if (TextUtils.isEmpty(content) || content.equalsIgnoreCase("null")) {
                    return "";
                }
                return content;
            }

            public String getUserId() {
                if (null != userInfoResponse) {
                    // Appending "" turns the numeric id into text; without user info the result is
                    // "" rather than a number.
                    return userInfoResponse.getUserId() + "";
                } else {
                    return "";
                }
            }

            public String getUserName() {
                if (null != userInfoResponse) {
                    // User name and icon both pass through getString, so a "null" value from the
                    // user record also becomes "".
                    return getString(userInfoResponse.getUserName());
                } else {
                    return "";
                }
            }

            public String getUserIcon() {
                if (null != userInfoResponse) {
                    return getString(userInfoResponse.getUserIcon());
                } else {
                    return "";
                }
            }

            public boolean isFemale() {
                if (null == userInfoResponse) {
                    return false;
                }
                return userInfoResponse.isFemale();
            }

            public boolean isTeacher() {
                if (null == userInfoResponse) {
                    return false;
                }
                return userInfoResponse.isTeacher();
            }

            public long getTeacherId() {
                if (null == userInfoResponse) {
                    return 0;
                }
                return userInfoResponse.tid;
            }

            public String getReplyId() {
                return getString(replyId);
            }

            private List<PostImage> replyImageEntity;

            /**
             * A missing image list gives a fresh empty list on each call, so callers can loop
             * without a null check; items added to that fresh list are not kept on the bean.
             */
            public List<PostImage> getImageList() {
                if (replyImageEntity != null) {
                    return replyImageEntity;
                }
                return new ArrayList<>();
            }

            private boolean enableReport;

            public boolean isEnableReport() {
                return enableReport;
            }

            public void setEnableReport(boolean enableReport) {
                this.enableReport = enableReport;
            }

            public String getTime() {
                return "" + DateTimeUtils.formatPostTime(createTime);
            }

            public SpannableStringBuilder getContent(Context context) {
                // The color is looked up from the context's resources on every call, and a new
                // span is made for each new builder.
                ForegroundColorSpan lightBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.cl_ff0082fe));
                SpannableStringBuilder content = new SpannableStringBuilder();
                String reply = getString(replyContent);
                // An empty targetReplyId or the value "-1" both count as no target reply, so only
                // the cleaned reply text is added, with no prefix and no color.
                if (TextUtils.isEmpty(targetReplyId) || targetReplyId.equals("-1")) {
                    content.append(reply);
                } else {
                    // A reply to another reply: highlight the target user's name after the two-character prefix
                    content.append(getString("回复" + getString(targetUserName) + "：" + reply));
                    // The span starts at index 2, right after the two-character prefix, and covers
                    // the cleaned name. Example: targetUserName "Tom" and reply "hi" give
                    // "回复Tom：hi", with indexes 2 up to 5 colored.
                    content.setSpan(lightBlue, 2, 2 + getString(targetUserName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return content;
            }
        }
    }
}
