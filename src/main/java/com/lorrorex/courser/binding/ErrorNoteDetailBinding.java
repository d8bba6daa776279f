/*
 * Binds the error-note detail layout, whose root is a RelativeLayout, to typed final fields. These
 * cover its buttons, the description editor and its counter, the tag view, the picture list, the
 * scroll container and the title bar. Both inflate overloads funnel into bind, which also works on
 * a view inflated elsewhere. bind fetches sixteen children by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it. An instance is built only when
 * every lookup succeeds, and its fields are set once in the private constructor, so a binding
 * stays tied to the view tree it came from.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public final class ErrorNoteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addQuestionButton;

  @NonNull
  public final EditText descContent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView selectImageIcon;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final NewTagView tagView;

  /**
   * Same object as rootView, exposed under a second name. It is taken from the root itself rather
   * than looked up by ID.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final CommonHeadBar titleBar;

  @NonNull
  public final TextView descTip;

  @NonNull
  public final TextView imgTip;

  @NonNull
  public final TextView descCount;

  @NonNull
  public final TextView makeTime;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ErrorNoteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addQuestionButton, @NonNull EditText descContent, @NonNull Button nextButton,
      @NonNull ImageView selectImageIcon, @NonNull LinearLayout bottomButtons,
      @NonNull NewTagView tagView, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout descLayout, @NonNull RelativeLayout detailContainer,
      @NonNull RelativeLayout picLayout, @NonNull RecyclerView picList,
      @NonNull NestedScrollView scrollContent, @NonNull CommonHeadBar titleBar,
      @NonNull TextView descTip, @NonNull TextView imgTip, @NonNull TextView descCount,
      @NonNull TextView makeTime) {
    this.rootView = rootView;
    this.addQuestionButton = addQuestionButton;
    this.descContent = descContent;
    this.nextButton = nextButton;
    this.selectImageIcon = selectImageIcon;
    this.bottomButtons = bottomButtons;
    this.tagView = tagView;
    this.contentLayout = contentLayout;
    this.descLayout = descLayout;
    this.detailContainer = detailContainer;
    this.picLayout = picLayout;
    this.picList = picList;
    this.scrollContent = scrollContent;
    this.titleBar = titleBar;
    this.descTip = descTip;
    this.imgTip = imgTip;
    this.descCount = descCount;
    this.makeTime = makeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters, with attachToRoot false. Whether to
    // attach is decided separately below.
    View root = inflater.inflate(R.layout.activity_error_note_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoteDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btn_note_ask_question;
      // Assigning the result of findViewById casts it to the declared type. A view with this ID
      // but of another class raises ClassCastException before the null check is reached.
      Button addQuestionButton = rootView.findViewById(id);
      if (addQuestionButton == null) {
        break missingId;
      }

      id = R.id.et_note_desc_content;
      EditText descContent = rootView.findViewById(id);
      if (descContent == null) {
        break missingId;
      }

      id = R.id.iv_note_create_next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_note_select_image;
      ImageView selectImageIcon = rootView.findViewById(id);
      if (selectImageIcon == null) {
        break missingId;
      }

      id = R.id.ll_error_note_bottom_btn;
      LinearLayout bottomButtons = rootView.findViewById(id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.ntv_note_tag;
      NewTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      // The root needs no lookup or null check. The cast fails with ClassCastException if the
      // inflated root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rl_note_desc;
      RelativeLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.rl_note_detail_container;
      RelativeLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.rl_note_pic;
      RelativeLayout picLayout = rootView.findViewById(id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.rv_note_pic;
      RecyclerView picList = rootView.findViewById(id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.sv_note_content;
      NestedScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_tip;
      TextView descTip = rootView.findViewById(id);
      if (descTip == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.tv_note_desc_count;
      TextView descCount = rootView.findViewById(id);
      if (descCount == null) {
        break missingId;
      }

      id = R.id.tv_note_make_time;
      TextView makeTime = rootView.findViewById(id);
      if (makeTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null views.
      return new ErrorNoteDetailBinding((RelativeLayout) rootView, addQuestionButton, descContent,
          nextButton, selectImageIcon, bottomButtons, tagView, contentLayout, descLayout,
          detailContainer, picLayout, picList, scrollContent, titleBar, descTip, imgTip, descCount,
          makeTime);
    }
    // id keeps the value of the lookup that broke out, so the message names the first missing view
    // in lookup order. IDs after it are never checked. For example, if both rv_note_pic and
    // tv_desc_tip were absent, only rv_note_pic would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
