package com.lorrorex.courser.common.view;

public interface OnItemClickListener<T> {

    // TODO-GEN method onItemClick static=False args=['com.lorrorex.courser.bean.studycenter.PlayBackListBean.DataBean.ContentBean'] ret=None
}
