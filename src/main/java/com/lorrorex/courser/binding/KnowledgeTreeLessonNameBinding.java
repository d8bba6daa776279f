/*
 * Gives typed access to the item_knowledge_tree_lesson_name_adapter_view layout: its root
 * RelativeLayout, a lesson name text view and a KnowledgeGraspLevelView. inflate creates the tree
 * and hands the root to bind. bind needs both children to be present and otherwise throws a
 * NullPointerException naming the missing id. Instances come only from these static methods, and
 * all fields are fixed at construction.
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
import com.lorrorex.courser.knowledge.widget.KnowledgeGraspLevelView;

public final class KnowledgeTreeLessonNameBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout lessonNameLayout;

	@NonNull
	public final TextView lessonNameView;

	@NonNull
	public final KnowledgeGraspLevelView lessonNameTipsView;

	private KnowledgeTreeLessonNameBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout lessonNameLayout, @NonNull TextView lessonNameView,
			@NonNull KnowledgeGraspLevelView lessonNameTipsView) {
		this.rootView = rootView;
		this.lessonNameLayout = lessonNameLayout;
		this.lessonNameView = lessonNameView;
		this.lessonNameTipsView = lessonNameTipsView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static KnowledgeTreeLessonNameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static KnowledgeTreeLessonNameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here. Attaching, when asked, happens through
		// addView, so bind always receives the inflated root view.
		View root = inflater.inflate(R.layout.item_knowledge_tree_lesson_name_adapter_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KnowledgeTreeLessonNameBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId:
		{
			// lessonNameLayout is the root itself, so it and getRoot() return the same object.
			// Because it is cast before any lookup, a root of another type throws
			// ClassCastException before a missing id can be reported.
			RelativeLayout lessonNameLayout = (RelativeLayout) rootView;

			id = R.id.tvLessonName;
			TextView lessonNameView = rootView.findViewById(id);
			if (lessonNameView == null) {
				break missingId;
			}

			id = R.id.tvLessonNameTips;
			KnowledgeGraspLevelView lessonNameTipsView = rootView.findViewById(id);
			if (lessonNameTipsView == null) {
				break missingId;
			}

			return new KnowledgeTreeLessonNameBinding((RelativeLayout) rootView, lessonNameLayout,
					lessonNameView, lessonNameTipsView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
