/*
 * Binds the fragmnet_layout layout, a RelativeLayout root with one text view under tv_id. inflate
 * builds the view and hands it to bind. bind requires that text view and throws a
 * NullPointerException naming tv_id when it is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class TextOnlyBinding implements ViewBinding {
	@androidx.annotation.NonNull
	private final RelativeLayout root;

	@androidx.annotation.NonNull
	public final TextView text;

	private TextOnlyBinding(@androidx.annotation.NonNull RelativeLayout rootIn, @androidx.annotation.NonNull TextView textIn) {
		this.root = rootIn;
		this.text = textIn;
	}

	@Override
	@androidx.annotation.NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@androidx.annotation.NonNull
	public static TextOnlyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater
	) {
		// With no parent and no attachment, the root returns detached and without container layout
		// params.
		return inflate(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static TextOnlyBinding inflate(@androidx.annotation.NonNull
			                                               LayoutInflater inflater, @androidx.annotation.Nullable
			                                               ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so a given parent only provides layout params; attaching is done
		// by addView, which requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.fragmnet_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static TextOnlyBinding bind(@androidx.annotation.NonNull View rootView) {
		int id;
		missingId:
		{
			// tv_id is the only lookup, so a failure here is the only way the missing-view error
			// below is reached.
			id = R.id.tv_id;
			TextView text = rootView.findViewById(id);
			if (text != null) {
				// A root that is not a RelativeLayout throws a ClassCastException at this cast,
				// even though tv_id was found.
				return new TextOnlyBinding((RelativeLayout) rootView, text);
			}
		}
		// The message ends with the full package:id/name of tv_id as returned by getResourceName.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
