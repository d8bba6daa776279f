/*
 * Wraps the layout_gesture layout in a ViewBinding whose fields give typed access to the gesture
 * container, its type icon and its tip text. inflate builds the view tree and, when asked, adds it
 * to a parent. bind then resolves the three children by id in a fixed order and returns them with
 * the root. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class GestureLayoutBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout gestureLayout;

	@NonNull
	public final ImageView typeIconView;

	@NonNull
	public final TextView typeTipView;

	private GestureLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout gestureLayout, @NonNull ImageView typeIconView,
			@NonNull TextView typeTipView) {
		this.rootView = rootView;
		this.gestureLayout = gestureLayout;
		this.typeIconView = typeIconView;
		this.typeTipView = typeTipView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GestureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GestureLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false even when attaching, so the inflater uses the parent only for
		// layout params and the explicit addView below does the attaching.
		View root = inflater.inflate(R.layout.layout_gesture, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GestureLayoutBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId:
		{
			id = R.id.video_player_gesture_container;
			RelativeLayout gestureLayout = rootView.findViewById(id);
			if (gestureLayout == null) {
				break missingId;
			}

			id = R.id.video_player_gesture_type_icon;
			ImageView typeIconView = rootView.findViewById(id);
			if (typeIconView == null) {
				break missingId;
			}

			id = R.id.video_player_gesture_type_tip;
			TextView typeTipView = rootView.findViewById(id);
			if (typeTipView == null) {
				break missingId;
			}

			// The root is cast rather than looked up. It must be a RelativeLayout, or the cast
			// throws ClassCastException after all three lookups have succeeded.
			return new GestureLayoutBinding((RelativeLayout) rootView, gestureLayout, typeIconView,
					typeTipView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
