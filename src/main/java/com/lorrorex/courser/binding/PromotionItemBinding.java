/*
 * Binds the item_promotion layout, a LinearLayout row with a content text, a label text, a "next"
 * icon and a "selected" icon. inflate builds the view and passes it to bind. bind checks the four
 * child ids in order and returns the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first id that was absent.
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

public final class PromotionItemBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final LinearLayout root;

	@androidx.annotation.NonNull
	public final TextView contentText;

	@androidx.annotation.NonNull
	public final TextView labelText;

	@androidx.annotation.NonNull
	public final ImageView nextIcon;

	@androidx.annotation.NonNull
	public final ImageView selectedIcon;

	private PromotionItemBinding(@androidx.annotation.NonNull LinearLayout rootIn, @androidx.annotation.NonNull TextView
			contentTextIn, @androidx.annotation.NonNull TextView labelTextIn, @androidx.annotation.NonNull
			                             ImageView nextIconIn, @androidx.annotation.NonNull ImageView selectedIconIn) {
		this.root = rootIn;
		this.contentText = contentTextIn;
		this.labelText = labelTextIn;
		this.nextIcon = nextIconIn;
		this.selectedIcon = selectedIconIn;
	}

	@Override
	@androidx.annotation.NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static PromotionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater
			                                           inflater) {
		// With no parent and no attachment, the caller gets a detached root and must add getRoot()
		// to a container itself.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static PromotionItemBinding inflate(@androidx.annotation.NonNull
			                                                    LayoutInflater inflater, @androidx.annotation.Nullable
			                                                    ViewGroup parent, boolean attachToParent) {
		// Passing false to inflate lets a non-null parent supply layout params, while attaching is
		// left to the addView below, which requires parent to be non-null when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.item_promotion, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static PromotionItemBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// Because id is reassigned before each lookup, the failure message names the missing
			// view; if content_tv and label_tv are found but next_iv is not, it reports next_iv
			// even though selected_iv was never checked.
			id = R.id.content_tv;
			TextView contentText = rootView.findViewById(id);
			if (contentText != null) {
				id = R.id.label_tv;
				TextView labelText = rootView.findViewById(id);
				if (labelText != null) {
					id = R.id.next_iv;
					ImageView nextIcon = rootView.findViewById(id);
					if (nextIcon != null) {
						id = R.id.selected_iv;
						ImageView selectedIcon = rootView.findViewById(id);
						if (selectedIcon != null) {
							// The root must be a LinearLayout; otherwise this cast throws a
							// ClassCastException after all four children were found.
							return new PromotionItemBinding((LinearLayout) rootView, contentText, labelText, nextIcon,
									selectedIcon);
						}
					}
				}
			}
		}
		// getResourceName gives the full package:id/name, which ends the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
