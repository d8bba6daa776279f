/*
 * Binds the layout_gold_count layout, whose LinearLayout root shows two counts, the user's and the
 * class average, each inside its own LinearLayout container. inflate builds the view and hands it
 * to bind. bind checks four child ids in order and throws a NullPointerException naming the first
 * one absent. The root view is kept twice, once as root and once as the public container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class GoldCountBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout root;

	@androidx.annotation.NonNull
	public final TextView classAverageGoldCount;

	@androidx.annotation.NonNull
	public final LinearLayout classAverageGoldCountContainer;

	@androidx.annotation.NonNull
	public final LinearLayout container;

	@androidx.annotation.NonNull
	public final TextView myGoldCount;

	@androidx.annotation.NonNull
	public final LinearLayout myGoldCountContainer;

	private GoldCountBinding(@androidx.annotation.NonNull LinearLayout rootIn, @androidx.annotation.NonNull TextView
			classAverageGoldCountIn, @androidx.annotation.NonNull LinearLayout classAverageGoldCountContainerIn,
			                         @androidx.annotation.NonNull LinearLayout containerIn, @androidx.annotation.NonNull TextView
					                         myGoldCountIn, @androidx.annotation.NonNull LinearLayout myGoldCountContainerIn) {
		this.root = rootIn;
		this.classAverageGoldCount = classAverageGoldCountIn;
		this.classAverageGoldCountContainer = classAverageGoldCountContainerIn;
		// container receives the same object as root when built by bind, so changes made through
		// either field reach the same view.
		this.container = containerIn;
		this.myGoldCount = myGoldCountIn;
		this.myGoldCountContainer = myGoldCountContainerIn;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static GoldCountBinding inflate(@androidx.annotation.NonNull LayoutInflater
			                                       inflater) {
		// Delegates with no parent and no attachment, so the caller must add getRoot() to a
		// hierarchy itself.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static GoldCountBinding inflate(@androidx.annotation.NonNull
			                                                LayoutInflater inflater, @androidx.annotation.Nullable
			                                                ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that parent, if given, only supplies layout params; attaching
		// is done by the explicit addView, which requires a non-null parent when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.layout_gold_count, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static GoldCountBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// id is reassigned before every lookup, so on a failed check it names the missing
			// view. For example, with class_average_gold_count present but
			// class_average_gold_count_contain absent, the exception reports
			// class_average_gold_count_contain.
			id = R.id.class_average_gold_count;
			TextView classAverageGoldCount = rootView.findViewById(id);
			if (classAverageGoldCount != null) {
				id = R.id.class_average_gold_count_contain;
				LinearLayout classAverageGoldCountContainer = rootView.findViewById(id);
				if (classAverageGoldCountContainer != null) {
					// container is the root cast directly rather than found by id, so it can never
					// be reported missing and id is not updated for it. A root that is not a
					// LinearLayout throws a ClassCastException here before my_gold_count is
					// searched.
					LinearLayout container = (LinearLayout) rootView;
					id = R.id.my_gold_count;
					TextView myGoldCount = rootView.findViewById(id);
					if (myGoldCount != null) {
						id = R.id.my_gold_count_contain;
						LinearLayout myGoldCountContainer = rootView.findViewById(id);
						if (myGoldCountContainer != null) {
							return new GoldCountBinding((LinearLayout) rootView, classAverageGoldCount, classAverageGoldCountContainer,
									container, myGoldCount, myGoldCountContainer);
						}
					}
				}
			}
		}
		// The message carries the full resource name from getResourceName, in package:id/name
		// form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
