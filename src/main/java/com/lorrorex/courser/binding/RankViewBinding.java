/*
 * Binds the rank_view layout, a LinearLayout root holding a title text and an inner LinearLayout
 * container. inflate creates the view and hands it to bind. bind finds ll_container and then
 * tv_title, and throws a NullPointerException naming the first of them that is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class RankViewBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout root;

	@androidx.annotation.NonNull
	public final LinearLayout containerLayout;

	@androidx.annotation.NonNull
	public final TextView title;

	private RankViewBinding(@androidx.annotation.NonNull LinearLayout rootIn, @androidx.annotation.NonNull
			LinearLayout containerLayoutIn, @androidx.annotation.NonNull TextView titleIn) {
		this.root = rootIn;
		this.containerLayout = containerLayoutIn;
		this.title = titleIn;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static RankViewBinding inflate(@androidx.annotation.NonNull LayoutInflater
			                                      inflater) {
		// Delegates with a null parent and false, so the root is returned detached with no
		// container layout params.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static RankViewBinding inflate(@androidx.annotation.NonNull
			                                               LayoutInflater inflater, @androidx.annotation.Nullable
			                                               ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so a given parent only lends layout params; the addView below
		// attaches and needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.rank_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static RankViewBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// id always holds the id of the most recent lookup; if ll_container is missing,
			// tv_title is never searched and the error names ll_container.
			id = R.id.ll_container;
			LinearLayout containerLayout = rootView.findViewById(id);
			if (containerLayout != null) {
				id = R.id.tv_title;
				TextView title = rootView.findViewById(id);
				if (title != null) {
					// The root view itself must be a LinearLayout, or this cast throws a
					// ClassCastException.
					return new RankViewBinding((LinearLayout) rootView, containerLayout, title);
				}
			}
		}
		// The message ends with the full package:id/name of the id that failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
