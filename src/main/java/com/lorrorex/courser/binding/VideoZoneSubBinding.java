/*
 * Binds the fragment_video_zone_sub layout: an error RelativeLayout, a RecyclerView, a
 * SmartRefreshLayout, and the root RelativeLayout, which is exposed both as rootView and as
 * rootContainer. inflate creates the tree, optionally attaches it, and hands it to bind. bind
 * looks up the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VideoZoneSubBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout errorView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SmartRefreshLayout refreshView;

	@NonNull
	public final RelativeLayout rootContainer;

	private VideoZoneSubBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout errorView, @NonNull RecyclerView recyclerView,
			@NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rootContainer) {
		this.rootView = rootView;
		this.errorView = errorView;
		this.recyclerView = recyclerView;
		this.refreshView = refreshView;
		this.rootContainer = rootContainer;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static VideoZoneSubBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VideoZoneSubBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the parent only supplies layout params. Attaching is left to
		// the addView call that follows.
		View root = inflater.inflate(R.layout.fragment_video_zone_sub, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VideoZoneSubBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId:
		{
			// Order matters for the message: error_view is checked first, then
			// recyclerViewContent, then refreshView.
			id = R.id.error_view;
			RelativeLayout errorView = rootView.findViewById(id);
			if (errorView == null) {
				break missingId;
			}

			id = R.id.recyclerViewContent;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.refreshView;
			SmartRefreshLayout refreshView = rootView.findViewById(id);
			if (refreshView == null) {
				break missingId;
			}

			// rootContainer is the root itself, so getRoot() and rootContainer return the same
			// object. The cast comes after all lookups, so a missing id is reported before a wrong
			// root type throws ClassCastException.
			RelativeLayout rootContainer = (RelativeLayout) rootView;

			return new VideoZoneSubBinding((RelativeLayout) rootView, errorView, recyclerView,
					refreshView, rootContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
