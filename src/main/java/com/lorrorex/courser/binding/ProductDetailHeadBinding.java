/*
 * Binds the fragment_secondkill_productdetail_heard layout to a text view bound as
 * productDetailContent, a LinearLayout bound as productDetailImage, and the LinearLayout root.
 * inflate creates the tree and forwards the root to bind. bind finds both children by id and
 * throws a NullPointerException with the resource name of whichever is missing first.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductDetailHeadBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView productDetailContent;

	@NonNull
	public final LinearLayout productDetailImage;

	private ProductDetailHeadBinding(@NonNull LinearLayout rootView,
			@NonNull TextView productDetailContent, @NonNull LinearLayout productDetailImage) {
		this.rootView = rootView;
		this.productDetailContent = productDetailContent;
		this.productDetailImage = productDetailImage;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProductDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProductDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used for layout params only. Adding to the parent is a separate step, so
		// both branches share one bind call.
		View root = inflater.inflate(R.layout.fragment_secondkill_productdetail_heard, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProductDetailHeadBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId:
		{
			id = R.id.productDetailFragmentContent;
			TextView productDetailContent = rootView.findViewById(id);
			if (productDetailContent == null) {
				break missingId;
			}

			id = R.id.productDetailFragmentImage;
			LinearLayout productDetailImage = rootView.findViewById(id);
			if (productDetailImage == null) {
				break missingId;
			}

			// This is reached only when both lookups succeed. The root itself must be a
			// LinearLayout, or this cast throws ClassCastException.
			return new ProductDetailHeadBinding((LinearLayout) rootView, productDetailContent,
					productDetailImage);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
