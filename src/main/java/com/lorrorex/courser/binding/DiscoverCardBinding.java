/*
 * Binds the discover card layout: a RelativeLayout root holding a container, a title, content
 * text, an icon and an ImageView with ID imgNew. bind looks up the five children by ID, throws a
 * NullPointerException named after the first absent one, and otherwise builds the binding. The
 * inflate overloads load R.layout.view_discover_carddataview first and then delegate to bind.
 * rootView and selfLayout refer to the same root object, so getRoot and selfLayout are
 * interchangeable.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class DiscoverCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout carddataviewDiscoverContainer;

  @NonNull
  public final TextView carddataviewDiscoverContent;

  @NonNull
  public final SimpleDraweeView carddataviewDiscoverIcon;

  @NonNull
  public final TextView carddataviewDiscoverTitle;

  @NonNull
  public final ImageView imgNew;

  /**
   * Same object as the private rootView, made public so the root can be read as a field as well as
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout selfLayout;

  private DiscoverCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout carddataviewDiscoverContainer,
      @NonNull TextView carddataviewDiscoverContent,
      @NonNull SimpleDraweeView carddataviewDiscoverIcon,
      @NonNull TextView carddataviewDiscoverTitle, @NonNull ImageView imgNew,
      @NonNull RelativeLayout selfLayout) {
    this.rootView = rootView;
    this.carddataviewDiscoverContainer = carddataviewDiscoverContainer;
    this.carddataviewDiscoverContent = carddataviewDiscoverContent;
    this.carddataviewDiscoverIcon = carddataviewDiscoverIcon;
    this.carddataviewDiscoverTitle = carddataviewDiscoverTitle;
    this.imgNew = imgNew;
    this.selfLayout = selfLayout;
  }

  /**
   * The five lookups run in this order: container, content, icon, title, imgNew. For example, if
   * only the title is absent, the first three succeed and the exception names
   * carddataview_discover_title.
   */
  @NonNull
  public static DiscoverCardBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.carddataview_discover_container;
      LinearLayout carddataviewDiscoverContainer = rootView.findViewById(id);
      if (carddataviewDiscoverContainer == null) {
        break missingId;
      }

      id = R.id.carddataview_discover_content;
      TextView carddataviewDiscoverContent = rootView.findViewById(id);
      if (carddataviewDiscoverContent == null) {
        break missingId;
      }

      id = R.id.carddataview_discover_icon;
      SimpleDraweeView carddataviewDiscoverIcon = rootView.findViewById(id);
      if (carddataviewDiscoverIcon == null) {
        break missingId;
      }

      id = R.id.carddataview_discover_title;
      TextView carddataviewDiscoverTitle = rootView.findViewById(id);
      if (carddataviewDiscoverTitle == null) {
        break missingId;
      }

      id = R.id.imgNew;
      ImageView imgNew = rootView.findViewById(id);
      if (imgNew == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      RelativeLayout selfLayout = (RelativeLayout) rootView;

      // rootView is cast twice, here and for selfLayout just above. Both casts run only after all
      // five lookups succeed, so a wrong root type raises ClassCastException only when every child
      // is present.
      return new DiscoverCardBinding((RelativeLayout) rootView, carddataviewDiscoverContainer,
          carddataviewDiscoverContent, carddataviewDiscoverIcon, carddataviewDiscoverTitle, imgNew,
          selfLayout);
    }
    // Reached only through a break, with id holding the resource ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiscoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters, and attaching happens in the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_discover_carddataview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
