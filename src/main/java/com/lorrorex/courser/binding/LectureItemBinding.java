/*
 * Binds the lecture_item layout, a RelativeLayout root with a lecture icon, a SimpleDraweeView for
 * the teacher header, a LinearLayout around the teacher name, two text views and a LorrorexTitle
 * for the name itself. inflate creates the view and passes it to bind. bind walks six child ids in
 * a fixed order and stops at the first missing one with a NullPointerException naming it. The root
 * is stored both as root and as container.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class LectureItemBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final RelativeLayout root;

	@androidx.annotation.NonNull
	public final ImageView lectureIcon;

	@androidx.annotation.NonNull
	public final SimpleDraweeView teacherHeader;

	@androidx.annotation.NonNull
	public final RelativeLayout container;

	@androidx.annotation.NonNull
	public final LinearLayout teacherNameLayout;

	@androidx.annotation.NonNull
	public final TextView teacherTip;

	@androidx.annotation.NonNull
	public final TextView introduction;

	@androidx.annotation.NonNull
	public final LorrorexTitle teacherName;

	private LectureItemBinding(@androidx.annotation.NonNull RelativeLayout rootIn, @androidx.annotation.NonNull
			ImageView lectureIconIn, @androidx.annotation.NonNull SimpleDraweeView teacherHeaderIn,
			                           @androidx.annotation.NonNull RelativeLayout containerIn, @androidx.annotation.NonNull
					                           LinearLayout teacherNameLayoutIn, @androidx.annotation.NonNull TextView
					                           teacherTipIn, @androidx.annotation.NonNull TextView introductionIn,
			                           @androidx.annotation.NonNull LorrorexTitle teacherNameIn) {
		this.root = rootIn;
		this.lectureIcon = lectureIconIn;
		this.teacherHeader = teacherHeaderIn;
		// container receives the same RelativeLayout as root from bind; both fields point at one
		// view.
		this.container = containerIn;
		this.teacherNameLayout = teacherNameLayoutIn;
		this.teacherTip = teacherTipIn;
		this.introduction = introductionIn;
		this.teacherName = teacherNameIn;
	}

	@Override
	@androidx.annotation.NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static LectureItemBinding inflate(@androidx.annotation.NonNull LayoutInflater
			                                         inflater) {
		// No parent and no attachment: the returned root has no container layout params until the
		// caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static LectureItemBinding inflate(@androidx.annotation.NonNull
			                                                  LayoutInflater inflater, @androidx.annotation.Nullable
			                                                  ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the parent only provides layout params; the addView below
		// performs the attach and needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.lecture_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static LectureItemBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// The resource id is spelled iv_leacture_icon and must match the layout as written.
			// Because id is set before each lookup, a failure names the view that was absent; for
			// example, a present icon with no iv_teacher_header reports iv_teacher_header.
			id = R.id.iv_leacture_icon;
			ImageView lectureIcon = rootView.findViewById(id);
			if (lectureIcon != null) {
				id = R.id.iv_teacher_header;
				SimpleDraweeView teacherHeader = rootView.findViewById(id);
				if (teacherHeader != null) {
					// The root is cast rather than looked up, so container is never reported
					// missing. A root of any class other than RelativeLayout throws a
					// ClassCastException before teacher_name_layout is checked.
					RelativeLayout container = (RelativeLayout) rootView;
					id = R.id.teacher_name_layout;
					LinearLayout teacherNameLayout = rootView.findViewById(id);
					if (teacherNameLayout != null) {
						id = R.id.teacher_tip;
						TextView teacherTip = rootView.findViewById(id);
						if (teacherTip != null) {
							id = R.id.tv_teacher_introduction;
							TextView introduction = rootView.findViewById(id);
							if (introduction != null) {
								id = R.id.tv_teacher_name;
								// teacherName is a LorrorexTitle, not a TextView. Any other class
								// under tv_teacher_name throws ClassCastException instead of the
								// missing-view error.
								LorrorexTitle teacherName = rootView.findViewById(id);
								if (teacherName != null) {
									// This is reached only after all six child lookups return
									// non-null; the binding then holds the root twice, as root and
									// as container.
									return new LectureItemBinding((RelativeLayout) rootView, lectureIcon, teacherHeader, container,
											teacherNameLayout, teacherTip, introduction, teacherName);
								}
							}
						}
					}
				}
			}
		}
		// The exception text ends with the full package:id/name of whichever id was being looked
		// up when its check failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
