/*
 * Binds the fragment_secondkill_productdetail_listteacher_item layout, a RelativeLayout with
 * lines, a name, a "more" text and icon, and two nested included layouts. inflate builds the view
 * and passes it to bind. bind checks eight child ids in order and wraps the two included views in
 * their own binding classes. The first missing id ends the walk with a NullPointerException naming
 * it, and the root is kept as both root and container.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class ProductDetailItemBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final RelativeLayout root;

	@androidx.annotation.NonNull
	public final View blueLine;

	@androidx.annotation.NonNull
	public final RelativeLayout container;

	@androidx.annotation.NonNull
	public final View bottomLine;

	@androidx.annotation.NonNull
	public final TextView moreText;

	@androidx.annotation.NonNull
	public final ImageView moreIcon;

	@androidx.annotation.NonNull
	public final TextView itemName;

	@androidx.annotation.NonNull
	public final LinearLayout itemView;

	@androidx.annotation.NonNull
	public final View viewLine;

	/**
	 * Holds a nested binding created by ProductEvaluateItemBinding.bind on the view found under
	 * fragmentProductdetailEvaluateItem, not the raw view.
	 */
	@androidx.annotation.NonNull
	public final ProductEvaluateItemBinding evaluateItem;

	/**
	 * Holds a nested binding created by FragmentProductdetailTeacherItemBinding.bind on the view
	 * found under fragmentProductdetailTeacherItem.
	 */
	@androidx.annotation.NonNull
	public final FragmentProductdetailTeacherItemBinding teacherItem;

	private ProductDetailItemBinding(@androidx.annotation.NonNull RelativeLayout rootIn, @androidx.annotation.NonNull View blueLineIn,
			@androidx.annotation.NonNull RelativeLayout containerIn, @androidx.annotation.NonNull View bottomLineIn, @androidx.annotation.NonNull TextView
			moreTextIn, @androidx.annotation.NonNull ImageView moreIconIn, @androidx.annotation.NonNull TextView
			itemNameIn, @androidx.annotation.NonNull LinearLayout itemViewIn, @androidx.annotation.NonNull View viewLineIn, @androidx.annotation.NonNull
			ProductEvaluateItemBinding evaluateItemIn, @androidx.annotation.NonNull FragmentProductdetailTeacherItemBinding teacherItemIn) {
		this.root = rootIn;
		this.blueLine = blueLineIn;
		this.container = containerIn;
		this.bottomLine = bottomLineIn;
		this.moreText = moreTextIn;
		this.moreIcon = moreIconIn;
		this.itemName = itemNameIn;
		this.itemView = itemViewIn;
		this.viewLine = viewLineIn;
		this.evaluateItem = evaluateItemIn;
		this.teacherItem = teacherItemIn;
	}

	@Override
	@androidx.annotation.NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static ProductDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater
	                                                       inflater) {
		// Passes a null parent and false, so the root comes back detached and without container
		// layout params.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static ProductDetailItemBinding inflate(@androidx.annotation.NonNull
			                                                        LayoutInflater inflater, @androidx.annotation.Nullable
			                                                        ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so a given parent only contributes layout params; the explicit
		// addView attaches, and a null parent with attachToParent true throws a
		// NullPointerException there.
		View root = inflater.inflate(R.layout.fragment_secondkill_productdetail_listteacher_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static ProductDetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// id is updated before every lookup, so when a null check fails the thrown message
			// names that view. For example, with classListBlueLine and the bottom line present but
			// fragmentProductDetailItemMore absent, the error reports
			// fragmentProductDetailItemMore.
			id = R.id.classListBlueLine;
			View blueLine = rootView.findViewById(id);
			if (blueLine != null) {
				// container is the root cast to RelativeLayout, not a lookup, so it never sets id;
				// a different root class throws a ClassCastException here, before the bottom line
				// is searched.
				RelativeLayout container = (RelativeLayout) rootView;
				id = R.id.fragmentProductDetailItemBottomLine;
				View bottomLine = rootView.findViewById(id);
				if (bottomLine != null) {
					id = R.id.fragmentProductDetailItemMore;
					TextView moreText = rootView.findViewById(id);
					if (moreText != null) {
						id = R.id.fragmentProductDetailItemMoreIcon;
						ImageView moreIcon = rootView.findViewById(id);
						if (moreIcon != null) {
							id = R.id.fragmentProductDetailItemName;
							TextView itemName = rootView.findViewById(id);
							if (itemName != null) {
								id = R.id.fragmentProductDetailItemView;
								LinearLayout itemView = rootView.findViewById(id);
								if (itemView != null) {
									id = R.id.fragmentProductDetailItemViewLine;
									View viewLine = rootView.findViewById(id);
									if (viewLine != null) {
										id = R.id.fragmentProductdetailEvaluateItem;
										View evaluateItem = rootView.findViewById(id);
										if (evaluateItem != null) {
											// The nested bind runs before the teacher item is
											// checked. Any exception it throws propagates out of
											// this method, and if the teacher item then proves
											// missing, this nested binding is discarded.
											ProductEvaluateItemBinding evaluateItemBinding = ProductEvaluateItemBinding.bind(evaluateItem);
											id = R.id.fragmentProductdetailTeacherItem;
											View teacherItem = rootView.findViewById(id);
											if (teacherItem != null) {
												// Like the evaluate item, any failure inside this
												// nested bind escapes this method directly instead
												// of going through the missing-id message below.
												FragmentProductdetailTeacherItemBinding teacherItemBinding = FragmentProductdetailTeacherItemBinding.bind
														(teacherItem);
												return new ProductDetailItemBinding((RelativeLayout) rootView, blueLine, container, bottomLine, moreText,
														moreIcon, itemName, itemView, viewLine, evaluateItemBinding, teacherItemBinding);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The message reports the full package:id/name of the outer id whose check failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
