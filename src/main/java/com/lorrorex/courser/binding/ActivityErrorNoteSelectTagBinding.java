/*
 * Binds the error-note tag selection layout, which has a title bar, three list sections with a
 * container, a label and a RecyclerView each, a bottom line and a submit area. inflate builds the
 * tree from R.layout.activity_error_note_select_tag and hands it to bind. bind looks up each
 * required child in a fixed order and throws on the first missing one. Otherwise it builds the
 * binding, keeping the root twice, as root and as rootAlias.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class ActivityErrorNoteSelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Refers to the same object as root: bind casts rootView a second time and passes it here, so
   * either field can be used for the outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final RecyclerView sourceList;

  @NonNull
  public final RelativeLayout sourceContainer;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final RelativeLayout subjectContainer;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final CommonHeadBar titleBar;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final TextView typeText;

  /**
   * Parameter order differs from field order, and the arguments are positional with five
   * RelativeLayouts, three RecyclerViews and three TextViews, so swapping two of the same type
   * still compiles but silently binds the wrong widget.
   */
  private ActivityErrorNoteSelectTagBinding(@NonNull RelativeLayout root,
      @NonNull Button submitButton, @NonNull LinearLayout bottomButtonLayout,
      @NonNull CommonHeadBar titleBar, @NonNull RelativeLayout sourceContainer,
      @NonNull RelativeLayout subjectContainer, @NonNull RelativeLayout typeContainer,
      @NonNull RelativeLayout rootAlias, @NonNull RecyclerView sourceList,
      @NonNull RecyclerView subjectList, @NonNull RecyclerView typeList,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView sourceText,
      @NonNull TextView subjectText, @NonNull TextView typeText, @NonNull View bottomLine) {
    this.root = root;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomLine = bottomLine;
    this.contentScrollView = contentScrollView;
    this.rootAlias = rootAlias;
    this.sourceList = sourceList;
    this.sourceContainer = sourceContainer;
    this.sourceText = sourceText;
    this.submitButton = submitButton;
    this.subjectList = subjectList;
    this.subjectContainer = subjectContainer;
    this.subjectText = subjectText;
    this.titleBar = titleBar;
    this.typeList = typeList;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityErrorNoteSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorNoteSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches inside the inflater; parent only supplies layout params, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_error_note_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorNoteSelectTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when several views are missing,
      // because only the first failing lookup sets id before the break.
      id = R.id.btn_note_tag_submit;
      Button submitButton = rootView.findViewById(R.id.btn_note_tag_submit);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ll_note_tag_bottom_btn;
      LinearLayout bottomButtonLayout = rootView.findViewById(R.id.ll_note_tag_bottom_btn);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.note_tag_title_view;
      CommonHeadBar titleBar = rootView.findViewById(R.id.note_tag_title_view);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rl_note_tag_source_container;
      RelativeLayout sourceContainer = rootView.findViewById(R.id.rl_note_tag_source_container);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.rl_note_tag_subject_container;
      RelativeLayout subjectContainer = rootView.findViewById(R.id.rl_note_tag_subject_container);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.rl_note_tag_type_container;
      RelativeLayout typeContainer = rootView.findViewById(R.id.rl_note_tag_type_container);
      if (typeContainer == null) {
        break missingId;
      }

      // No lookup is needed here, so there is no null check, but the cast runs before the list
      // lookups: a root that is not a RelativeLayout throws ClassCastException even if a later
      // view is also missing.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.rv_note_tag_source;
      RecyclerView sourceList = rootView.findViewById(R.id.rv_note_tag_source);
      if (sourceList == null) {
        break missingId;
      }

      id = R.id.rv_note_tag_subject;
      RecyclerView subjectList = rootView.findViewById(R.id.rv_note_tag_subject);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.rv_note_tag_type;
      RecyclerView typeList = rootView.findViewById(R.id.rv_note_tag_type);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.sv_note_tag_content;
      NestedScrollView contentScrollView = rootView.findViewById(R.id.sv_note_tag_content);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tv_note_tag_source;
      TextView sourceText = rootView.findViewById(R.id.tv_note_tag_source);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_note_tag_subject;
      TextView subjectText = rootView.findViewById(R.id.tv_note_tag_subject);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_note_tag_type;
      TextView typeText = rootView.findViewById(R.id.tv_note_tag_type);
      if (typeText == null) {
        break missingId;
      }

      // Last lookup: if only view_line_bottom_title_bar is absent, the thirteen earlier lookups
      // all succeed and the exception names this id.
      id = R.id.view_line_bottom_title_bar;
      View bottomLine = rootView.findViewById(R.id.view_line_bottom_title_bar);
      if (bottomLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order (submit button, bottom layout, title
      // bar, containers, alias, lists, scroll view, labels, line), which differs from the field
      // order.
      return new ActivityErrorNoteSelectTagBinding((RelativeLayout) rootView, submitButton,
          bottomButtonLayout, titleBar, sourceContainer, subjectContainer, typeContainer,
          rootAlias, sourceList, subjectList, typeList, contentScrollView, sourceText,
          subjectText, typeText, bottomLine);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null; the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
