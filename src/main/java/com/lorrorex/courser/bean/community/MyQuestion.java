/*
 * Response model for a user's own questions. rpbd is a list of page objects; each page holds
 * paging counters and a cot list of question entries, and each entry nests the asking user's
 * profile. All three nested types are plain field holders with a getter and setter per field and
 * no logic. Several fields are typed Object, so readers must cast or inspect them before use.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class MyQuestion extends BaseData {

    /**
     * Holds a list of pages rather than a single page, so callers must pick an element before
     * reaching the question entries; it is null until assigned.
     */
    public List<MyQuestionBean> rpbd;

    public static class MyQuestionBean {

        /**
         * The paging counters cur, siz and tot are kept as given; nothing here derives one from
         * another or checks them against the size of cot.
         */
        private int cur;
        private int siz;
        private int tot;
        private List<CotBean> cot;

        public List<CotBean> getCot() {
            return cot;
        }

        public int getCur() {
            return cur;
        }

        public int getSiz() {
            return siz;
        }

        public int getTot() {
            return tot;
        }

        /**
         * Stores the given reference directly, so later changes to that list are visible through
         * getCot.
         */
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

        /**
         * One question entry: identifiers, text, counts, flags and the nested user profile, each
         * exposed through a plain getter and setter.
         */
        public static class CotBean {

            private int answerQuestionCount;
            /**
             * A long holding the creation time as given; this class applies no unit or format to
             * it.
             */
            private long createTime;
            private boolean hasOwnerQuestion;
            private boolean hasWantAsk;
            /**
             * Typed Object, so whatever shape was assigned is kept as is, and getImageDetailList
             * returns it uncast.
             */
            private Object imageDetailList;
            private String questionId;
            private String questionTextContent;
            private int subjectId;
            private String topicId;
            /**
             * topicTitle is Object rather than String, so callers expecting text must check its
             * runtime type first.
             */
            private Object topicTitle;
            private UserInfoResponseBean userInfoResponse;
            /**
             * wannaAskCount is also Object, unlike the int answerQuestionCount, so it cannot be
             * used in arithmetic without conversion.
             */
            private Object wannaAskCount;

            public int getAnswerQuestionCount() {
                return answerQuestionCount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getImageDetailList() {
                return imageDetailList;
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

            public String getTopicId() {
                return topicId;
            }

            public Object getTopicTitle() {
                return topicTitle;
            }

            public UserInfoResponseBean getUserInfoResponse() {
                return userInfoResponse;
            }

            public Object getWannaAskCount() {
                return wannaAskCount;
            }

            /**
             * The boolean getters put the is prefix before the whole field name, giving
             * isHasOwnerQuestion and isHasWantAsk.
             */
            public boolean isHasOwnerQuestion() {
                return hasOwnerQuestion;
            }

            public boolean isHasWantAsk() {
                return hasWantAsk;
            }

            public void setAnswerQuestionCount(int answerQuestionCount) {
                this.answerQuestionCount = answerQuestionCount;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setHasOwnerQuestion(boolean hasOwnerQuestion) {
                this.hasOwnerQuestion = hasOwnerQuestion;
            }

            public void setHasWantAsk(boolean hasWantAsk) {
                this.hasWantAsk = hasWantAsk;
            }

            public void setImageDetailList(Object imageDetailList) {
                this.imageDetailList = imageDetailList;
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

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public void setTopicTitle(Object topicTitle) {
                this.topicTitle = topicTitle;
            }

            public void setUserInfoResponse(UserInfoResponseBean userInfoResponse) {
                this.userInfoResponse = userInfoResponse;
            }

            public void setWannaAskCount(Object wannaAskCount) {
                this.wannaAskCount = wannaAskCount;
            }



            /**
             * Profile of the user who asked. Only uid, userIcon and userName have concrete types,
             * while sex, userSpaceUrl and userTeacher are Object.
             */
            public static class UserInfoResponseBean {

                private Object sex;
                private int uid;
                private String userIcon;
                private String userName;
                private Object userSpaceUrl;
                private Object userTeacher;

                public Object getSex() {
                    return sex;
                }

                public int getUid() {
                    return uid;
                }

                public String getUserIcon() {
                    return userIcon;
                }

                public String getUserName() {
                    return userName;
                }

                public Object getUserSpaceUrl() {
                    return userSpaceUrl;
                }

                public Object getUserTeacher() {
                    return userTeacher;
                }

                public void setSex(Object sex) {
                    this.sex = sex;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUserIcon(String userIcon) {
                    this.userIcon = userIcon;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserSpaceUrl(Object userSpaceUrl) {
                    this.userSpaceUrl = userSpaceUrl;
                }

                public void setUserTeacher(Object userTeacher) {
                    this.userTeacher = userTeacher;
                }
            }
        }
    }

}
