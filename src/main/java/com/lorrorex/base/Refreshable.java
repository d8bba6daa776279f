package com.lorrorex.base;

/**
 * Layout id, data setup, listener binding and release for a refreshable component.
 */
public interface Refreshable extends BaseComponent{
	public int getLayoutId();
	public void initData();
	public void bindListeners();
	public void release();
}
