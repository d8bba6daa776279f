/*
 * Binds the item_teacher_course layout by holding only its LinearLayout root; no child ids are
 * looked up, so binding cannot fail for a missing view. inflate creates the view and passes it to
 * bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class TeacherCourseItemBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout root;

	private TeacherCourseItemBinding(@androidx.annotation.NonNull LinearLayout rootIn) {
		this.root = rootIn;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static TeacherCourseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater
			                                               inflater) {
		// Delegates with a null parent and false, so the caller attaches the returned root itself.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static TeacherCourseItemBinding inflate(@androidx.annotation.NonNull
			                                                        LayoutInflater inflater, @androidx.annotation.Nullable
			                                                        ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so a given parent only supplies layout params; the addView below
		// needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_teacher_course, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static TeacherCourseItemBinding bind(@androidx.annotation.NonNull View rootView) {
		// A null rootView is rejected here with a NullPointerException whose message is
		// "rootView".
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Casting is the only check on the root: anything other than a LinearLayout throws a
		// ClassCastException.
		return new TeacherCourseItemBinding((LinearLayout) rootView);
	}
}
