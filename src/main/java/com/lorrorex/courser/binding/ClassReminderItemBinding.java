/*
 * Binds the system_info_class_reminder_item layout to typed fields for its four TextViews and its
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all of them are found. The root is
 * stored twice: as the private root returned by getRoot and as the public container field. Callers
 * use these fields directly instead of calling findViewById themselves.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ClassReminderItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView classReminderContent;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView classReminderProductName;

  @androidx.annotation.NonNull
  public final TextView classReminderTime;

  @androidx.annotation.NonNull
  public final TextView classReminderTitle;

  private ClassReminderItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView classReminderContent,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull TextView classReminderProductName,
      @androidx.annotation.NonNull TextView classReminderTime,
      @androidx.annotation.NonNull TextView classReminderTitle) {
    this.root = root;
    this.classReminderContent = classReminderContent;
    this.container = container;
    this.classReminderProductName = classReminderProductName;
    this.classReminderTime = classReminderTime;
    this.classReminderTitle = classReminderTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ClassReminderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ClassReminderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes become
    // layout parameters for that parent. attachToParent true then adds the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.system_info_class_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ClassReminderItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
      // found. For example, if classReminder_time is absent, content and productName succeed and
      // the error names classReminder_time.
      id = R.id.classReminder_content;
      TextView classReminderContent = rootView.findViewById(id);
      if (classReminderContent == null) {
        break missingId;
      }

      // The cast runs after the first lookup. So a missing classReminder_content is reported
      // before a root of the wrong type would throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.classReminder_productName;
      TextView classReminderProductName = rootView.findViewById(id);
      if (classReminderProductName == null) {
        break missingId;
      }

      id = R.id.classReminder_time;
      TextView classReminderTime = rootView.findViewById(id);
      if (classReminderTime == null) {
        break missingId;
      }

      id = R.id.classReminder_title;
      TextView classReminderTitle = rootView.findViewById(id);
      if (classReminderTitle == null) {
        break missingId;
      }

      return new ClassReminderItemBinding((LinearLayout) rootView, classReminderContent, container,
          classReminderProductName, classReminderTime, classReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
