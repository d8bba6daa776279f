package com.lorrorex.courser.my.adapter;

import com.lorrorex.courser.bean.my.CourseContinueBean;
import com.lorrorex.courser.my.view.CourseContinueActivity;
import java.util.List;

public class CourseContinueAdapter {
    private OnRefreshRequestListener onRefreshRequestListener;
    private OnContinueClickListener onContinueClickListener;
    private List<CourseContinueBean.DataBean.CotBean> data;

    public CourseContinueAdapter(CourseContinueActivity arg0) {
    }

    public CourseContinueAdapter() {
    }

    public void setOnRefreshRequestListener(OnRefreshRequestListener onRefreshRequestListener) {
        this.onRefreshRequestListener = onRefreshRequestListener;
    }

    public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
    }

    public void setData(List<CourseContinueBean.DataBean.CotBean> data) {
        this.data = data;
    }

    // TODO-GEN method updateCountdown static=False args=['long'] ret=None

    // TODO-GEN method notifyItemChanged static=False args=['int', 'java.lang.String'] ret=None

    // TODO-GEN method release static=False args=[] ret=None

    // TODO-GEN method addData static=False args=['java.util.List<com.lorrorex.courser.bean.my.CourseContinueBean.DataBean.CotBean>'] ret=None

    public interface OnRefreshRequestListener {
    }

    public interface OnContinueClickListener {
    }

    public static class List<T> {
    }
}
