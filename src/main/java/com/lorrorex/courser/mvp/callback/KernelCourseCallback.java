/*
 * Receives kernel course loading events: onLoadStart marks the start of a load, and
 * onKernelCourses then delivers the loaded DataBean items.
 */
package com.lorrorex.courser.mvp.callback;

import com.lorrorex.courser.bean.product.KernelCourseBean;

import java.util.List;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> KernelCourseCallback
 */
public interface KernelCourseCallback {
    void onLoadStart();

    void onKernelCourses(List<KernelCourseBean.DataBean> courses);
}
