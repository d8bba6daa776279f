package com.lorrorex.courser.common.view.textview;

import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import java.util.List;

public class ContainTopicTextView {
    private int maxLine;
    private ContextBean context;
    private ContentClickListener listener;

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public ContextBean getContext() {
        return context;
    }

    public void setListener(ContentClickListener listener) {
        this.listener = listener;
    }

    // TODO-GEN method release static=False args=[] ret=None

    // TODO-GEN method expand static=False args=[] ret=None

    public interface ContentClickListener {
    }

    public static class ContextBean {
        private List<WrongTopicTagsBean.Source> resources;

        public List<WrongTopicTagsBean.Source> getResources() {
            return resources;
        }

        public static class List<T> {
        }
    }

    public interface OnExpandListener {
    }
}
