package com.lorrorex.base;

/**
 * A paged list source: refresh reloads the first page, loadMore the next one, getTotal is the
 * total item count, release cancels pending work. Layout id, data setup and listener binding are
 * optional hooks for a component that also draws the list.
 */
public interface Refreshable extends BaseComponent{
	public default int getLayoutId() {
		return 0;
	}
	public default void initData() {
	}
	public default void bindListeners() {
	}
	public void release();

	int getTotal();

	void loadMore();

	void refresh();
}
