package com.lorrorex.base;

/**
 * Loading, content, padding and refresh controls that a screen view must support.
 */
public interface BaseView<T> extends BaseView2<T> {

	/**
	 * 显示加载
	 */
	void showLoading();

	/**
	 * 显示内容
	 */
	void showContent();

	/**
	 * 设置Padding
	 */
	void setPadding(int left,int top,int right,int bottom);

	void setRefreshEnabled(boolean enabled);
}
