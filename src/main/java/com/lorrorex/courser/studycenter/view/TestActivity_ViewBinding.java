/*
 * Binds TestActivity's recycler view and its toPage click handler, and undoes both on unbind.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class TestActivity_ViewBinding implements Unbinder {
	private TestActivity target;

	private View toPageView;

	@UiThread
	public TestActivity_ViewBinding(TestActivity target) {
		// The activity's decor view is the root searched for both ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TestActivity_ViewBinding(final TestActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.toPage, "method 'onViewClicked'");
		toPageView = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before an earlier one has
		// finished, so a quick double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		TestActivity target = this.target;
		// target is cleared first, so a second unbind call throws instead of clearing the views
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		toPageView.setOnClickListener(null);
		toPageView = null;
	}
}
