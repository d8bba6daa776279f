/*
 * Paged result for the question-selection list, carried as the BaseDataV2 payload type DataBean,
 * which holds paging counters and the page's SelectQuestionListBean entries.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.ArrayList;
import java.util.List;

public class NewSelectQuestionResult extends BaseDataV2<NewSelectQuestionResult.DataBean> {


    public static class DataBean {

        private int currentNumber;
        private int pageSize;
        private int totalElements;
        private int totalPages;
        /**
         * Initialised to an empty list so getContent returns a non-null list when nothing replaces
         * it.
         */
        private List<SelectQuestionListBean> content = new ArrayList<>();


        public List<SelectQuestionListBean> getContent() {
            return content;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

    }
}
