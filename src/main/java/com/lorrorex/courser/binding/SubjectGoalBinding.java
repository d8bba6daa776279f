/*
 * Binds the item_community_main_goal_view layout, a RelativeLayout root with a single subject-name
 * text view. inflate builds the view and passes it to bind. bind requires tvSubjectName and throws
 * a NullPointerException naming it when it is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class SubjectGoalBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final TextView subjectName;

	private SubjectGoalBinding(@NonNull RelativeLayout rootIn, @NonNull TextView subjectNameIn) {
		this.root = rootIn;
		this.subjectName = subjectNameIn;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static SubjectGoalBinding inflate(@NonNull LayoutInflater
	                                                 inflater) {
		// Delegates with no parent and no attachment, leaving the root detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SubjectGoalBinding inflate(@NonNull
			                                                  LayoutInflater inflater, @Nullable
			                                                  ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false, a non-null parent only supplies layout params; attaching
		// happens through addView, which needs parent to be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.item_community_main_goal_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SubjectGoalBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.tvSubjectName;
			// tvSubjectName is the only required child, so it is the only id the error message can
			// name.
			TextView subjectName = rootView.findViewById(id);
			if (subjectName != null) {
				// A root that is not a RelativeLayout throws a ClassCastException here instead of
				// the missing-view error.
				return new SubjectGoalBinding((RelativeLayout) rootView, subjectName);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
