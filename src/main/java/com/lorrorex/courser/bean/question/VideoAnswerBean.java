/*
 * Message with a type string and a DataBean of problem type, ids, correct answers and options. All
 * fields are private with getters only; the list getters return the stored lists themselves, so
 * changes made through them alter this bean.
 */
package com.lorrorex.courser.bean.question;

import java.util.List;

public class VideoAnswerBean {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String problemType;
        private String problemId;
        private List<String> correct;
        private List<String> options;
        private String id;

        public String getProblemType() {
            return problemType;
        }

        public String getProblemId() {
            return problemId;
        }

        public List<String> getCorrect() {
            return correct;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getId() {
            return id;
        }
    }
}
