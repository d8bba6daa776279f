/*
 * Wraps the item_left_danmaku layout, whose LinearLayout root holds a praise image, a
 * RatingLabelView, a text view and a topic LinearLayout, in typed final fields. Both inflate
 * overloads end in bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

public final class DanmakuItemBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout root;

	@androidx.annotation.NonNull
	public final ImageView praiseImage;

	@androidx.annotation.NonNull
	public final RatingLabelView ratingLabel;

	@androidx.annotation.NonNull
	public final TextView text;

	@androidx.annotation.NonNull
	public final LinearLayout topicView;

	private DanmakuItemBinding(@androidx.annotation.NonNull LinearLayout rootIn, @androidx.annotation.NonNull ImageView
			praiseImageIn, @androidx.annotation.NonNull RatingLabelView ratingLabelIn, @androidx.annotation.NonNull
			                           TextView textIn, @androidx.annotation.NonNull LinearLayout topicViewIn) {
		this.root = rootIn;
		this.praiseImage = praiseImageIn;
		this.ratingLabel = ratingLabelIn;
		this.text = textIn;
		this.topicView = topicViewIn;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static DanmakuItemBinding inflate(@androidx.annotation.NonNull LayoutInflater
			                                         inflater) {
		// With a null parent the inflated root gets no layout params from a container and is
		// returned unattached.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static DanmakuItemBinding inflate(@androidx.annotation.NonNull
			                                                  LayoutInflater inflater, @androidx.annotation.Nullable
			                                                  ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false lets a non-null parent supply layout params, while the
		// addView below does the attaching. When attachToParent is true, parent must be non-null,
		// otherwise addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.item_left_danmaku, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static DanmakuItemBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// Each lookup sets id first and runs in a fixed order, so when a null check fails and
			// control drops out of the labelled block, id still holds the missing view's id. For
			// example, if praise_image is found but rating_label_view is null, the error names
			// rating_label_view.
			id = R.id.praise_image;
			ImageView praiseImage = rootView.findViewById(id);
			if (praiseImage != null) {
				id = R.id.rating_label_view;
				RatingLabelView ratingLabel = rootView.findViewById(id);
				if (ratingLabel != null) {
					id = R.id.text;
					TextView text = rootView.findViewById(id);
					if (text != null) {
						id = R.id.topic_view;
						LinearLayout topicView = rootView.findViewById(id);
						if (topicView != null) {
							// The root view must itself be a LinearLayout; any other root type
							// fails this cast with a ClassCastException after all four children
							// were found.
							return new DanmakuItemBinding((LinearLayout) rootView, praiseImage, ratingLabel, text, topicView);
						}
					}
				}
			}
		}
		// getResourceName yields the full package:id/name form, so the message ends with something
		// like package:id/topic_view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
