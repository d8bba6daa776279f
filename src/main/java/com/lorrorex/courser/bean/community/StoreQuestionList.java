/*
 * Holds one page of question records as a response that extends BaseData. The payload sits in
 * rpbd: its RpbdBean keeps the entry list cot and the paging numbers cur, siz and tot. Each
 * CotBean is one question with its answer count, record id and time, text, subject and user ids,
 * and a nested UserInfoResponseBean for its author. Every accessor passes its field through
 * unchanged except getCur, which maps 0 to 1.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class StoreQuestionList extends BaseData {


    /**
     * Public and never initialized, so it stays null when the payload is absent; nothing here
     * guards it.
     */
    public RpbdBean rpbd;

    public static class RpbdBean {
        /**
         * getCot returns this list as stored, so it can be null. TodaySelectionBean instead
         * substitutes an empty list.
         */
        private List<CotBean> cot;
        private int cur;
        private int siz;
        private int tot;

        public List<CotBean> getCot() {
            return cot;
        }

        public int getCur() {
            // A cur of 0, which is also the value when the field was never set, is reported as
            // page 1. For example, 0 gives 1 and 3 gives 3; negative values pass through
            // unchanged.
            return cur == 0 ? 1 : cur;
        }

        public int getSiz() {
            return siz;
        }

        public int getTot() {
            return tot;
        }

        public void setCot(List<CotBean> cot) {
            this.cot = cot;
        }

        public void setCur(int cur) {
            this.cur = cur;
        }

        public void setSiz(int siz) {
            this.siz = siz;
        }

        public void setTot(int tot) {
            this.tot = tot;
        }

        public static class CotBean {

            private int answerCount;
            private String collectRecordId;
            private long collectTime;
            private String questionId;
            private String questionTextContent;
            private int subjectId;
            private int userId;
            private UserInfoResponseBean userInfoResponse;


            public int getAnswerCount() {
                return answerCount;
            }


            public String getCollectRecordId() {
                return collectRecordId;
            }


            public long getCollectTime() {
                return collectTime;
            }


            public String getQuestionId() {
                return questionId;
            }


            public String getQuestionTextContent() {
                return questionTextContent;
            }


            public int getSubjectId() {
                return subjectId;
            }


            public int getUserId() {
                return userId;
            }


            public UserInfoResponseBean getUserInfoResponse() {
                return userInfoResponse;
            }


            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }


            public void setCollectRecordId(String collectRecordId) {
                this.collectRecordId = collectRecordId;
            }


            public void setCollectTime(long collectTime) {
                this.collectTime = collectTime;
            }


            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }


            public void setQuestionTextContent(String questionTextContent) {
                this.questionTextContent = questionTextContent;
            }


            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }


            public void setUserId(int userId) {
                this.userId = userId;
            }


            public void setUserInfoResponse(UserInfoResponseBean userInfoResponse) {
                this.userInfoResponse = userInfoResponse;
            }

            /**
             * This nested class shares its simple name with
             * com.lorrorex.courser.bean.community.UserInfoResponseBean. Inside CotBean the nested
             * one wins, so the author field uses this type and not the top-level one.
             */
            public static class UserInfoResponseBean {
                private int sex;
                /**
                 * No setter exists for tid, so it stays 0 unless something writes the field
                 * directly.
                 */
                private long tid;
                private long uid;
                private String userIcon;
                private String userName;
                private String userSpaceUrl;
                private boolean userTeacher;


                public int getSex() {
                    return sex;
                }


                /**
                 * The getter name does not match the field tid, so anything that maps properties
                 * by getter name sees teacherId.
                 */
                public long getTeacherId() {
                    return tid;
                }


                public long getUid() {
                    return uid;
                }


                public String getUserIcon() {
                    return userIcon;
                }


                public String getUserName() {
                    return userName;
                }


                public String getUserSpaceUrl() {
                    return userSpaceUrl;
                }


                public boolean isUserTeacher() {
                    return userTeacher;
                }


                public void setSex(int sex) {
                    this.sex = sex;
                }


                /**
                 * Takes an int although uid is a long, so ids beyond the int range cannot be set
                 * through this method.
                 */
                public void setUid(int uid) {
                    this.uid = uid;
                }


                public void setUserIcon(String userIcon) {
                    this.userIcon = userIcon;
                }


                public void setUserName(String userName) {
                    this.userName = userName;
                }


                public void setUserSpaceUrl(String userSpaceUrl) {
                    this.userSpaceUrl = userSpaceUrl;
                }


                public void setUserTeacher(boolean userTeacher) {
                    this.userTeacher = userTeacher;
                }
            }
        }
    }
}
