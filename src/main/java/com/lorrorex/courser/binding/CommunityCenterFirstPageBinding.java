/*
 * Binds the views of the item_community_center_first_page layout to typed fields, either by
 * inflating the layout or by taking a root that is already inflated. Both inflate overloads lead
 * into bind. bind looks up the image and two text views by id and reuses the root RelativeLayout
 * as contentLayout. It throws a NullPointerException naming the first id it cannot find. The
 * private constructor means an instance can only come from these static calls, after which callers
 * read the public fields.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class CommunityCenterFirstPageBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final SimpleDraweeView image;

	@NonNull
	public final RelativeLayout contentLayout;

	@NonNull
	public final TextView discussCountView;

	@NonNull
	public final TextView subjectNameView;

	private CommunityCenterFirstPageBinding(@NonNull RelativeLayout rootView,
			@NonNull SimpleDraweeView image, @NonNull RelativeLayout contentLayout,
			@NonNull TextView discussCountView, @NonNull TextView subjectNameView) {
		this.rootView = rootView;
		this.image = image;
		this.contentLayout = contentLayout;
		this.discussCountView = discussCountView;
		this.subjectNameView = subjectNameView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CommunityCenterFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CommunityCenterFirstPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params from it. attachToRoot
		// stays false and the view is added by hand below, so the same bind path runs whether or
		// not the view is attached.
		View root = inflater.inflate(R.layout.item_community_center_first_page, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CommunityCenterFirstPageBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId:
		{
			id = R.id.img;
			SimpleDraweeView image = rootView.findViewById(id);
			if (image == null) {
				break missingId;
			}

			// contentLayout is the root itself, not a child, so it is never reported as missing. A
			// root that is not a RelativeLayout fails here with ClassCastException.
			RelativeLayout contentLayout = (RelativeLayout) rootView;

			id = R.id.tv_discuss_count;
			TextView discussCountView = rootView.findViewById(id);
			if (discussCountView == null) {
				break missingId;
			}

			id = R.id.tv_subject_name;
			TextView subjectNameView = rootView.findViewById(id);
			if (subjectNameView == null) {
				break missingId;
			}

			return new CommunityCenterFirstPageBinding((RelativeLayout) rootView, image,
					contentLayout, discussCountView, subjectNameView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
