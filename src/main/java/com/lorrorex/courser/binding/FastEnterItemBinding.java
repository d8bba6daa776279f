/*
 * Binds fragment_main_fastenter_item, a LinearLayout row with an icon and a name text. bind finds
 * fastIV and fastNameTV by id and reuses the root itself as fastContainer, so only those two
 * lookups can report a missing id. A returned binding holds three non-null children, one of which
 * is the root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class FastEnterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView fastIcon;

  @NonNull
  public final LinearLayout fastContainer;

  @NonNull
  public final TextView fastName;

  private FastEnterItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView fastIcon,
      @NonNull LinearLayout fastContainer, @NonNull TextView fastName) {
    this.rootView = rootView;
    this.fastIcon = fastIcon;
    this.fastContainer = fastContainer;
    this.fastName = fastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params; attaching is done separately by addView.
    View view = inflater.inflate(R.layout.fragment_main_fastenter_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FastEnterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // fastIV is checked before fastNameTV, so if both are missing the message names fastIV.
      id = R.id.fastIV;
      SimpleDraweeView fastIcon = rootView.findViewById(id);
      if (fastIcon == null) {
        break missingId;
      }

      // fastContainer needs no lookup because it is the root, so id is not updated here; this step
      // can fail only with ClassCastException if the root is not a LinearLayout.
      LinearLayout fastContainer = (LinearLayout) rootView;

      id = R.id.fastNameTV;
      TextView fastName = rootView.findViewById(id);
      if (fastName == null) {
        break missingId;
      }

      // The first and third arguments are the same object, so getRoot and fastContainer refer to
      // one view.
      return new FastEnterItemBinding((LinearLayout) rootView, fastIcon, fastContainer, fastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
