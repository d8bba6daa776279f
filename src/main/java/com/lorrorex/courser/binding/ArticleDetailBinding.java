/*
 * Gives typed, non-null references to the views of one inflated layout, so callers do not look
 * them up by id again. inflate builds the tree from R.layout.activity_article_detail, can attach
 * it to a parent, and hands the root to bind. bind can also be called on a root inflated
 * elsewhere. bind finds each required child by id and builds the holder, or throws
 * NullPointerException naming the first id it cannot find. getRoot returns the top-level
 * LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once by the private constructor. Because only bind calls that
 * constructor, every instance holds a view for each field.
 */
public final class ArticleDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, because bind passes the root view
   * for both.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout articleRefreshLayout;

  @androidx.annotation.NonNull
  public final FrameLayout emptyView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final LinearLayout highQualityTitle;

  @androidx.annotation.NonNull
  public final LinearLayout inputBoxLayout;

  @androidx.annotation.NonNull
  public final EditText inputEditView;

  @androidx.annotation.NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it always
   * equals getRoot().
   */
  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final LinearLayout praiseAndTitleLayout;

  @androidx.annotation.NonNull
  public final TextView praiseText;

  @androidx.annotation.NonNull
  public final TextView readNumberText;

  @androidx.annotation.NonNull
  public final RecyclerView rvArticleComment;

  @androidx.annotation.NonNull
  public final TextView sendTextView;

  @androidx.annotation.NonNull
  public final WebView wvArticleContent;

  private ArticleDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SmartRefreshLayout articleRefreshLayout,
      @androidx.annotation.NonNull FrameLayout emptyView, @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull LinearLayout highQualityTitle,
      @androidx.annotation.NonNull LinearLayout inputBoxLayout,
      @androidx.annotation.NonNull EditText inputEditView, @androidx.annotation.NonNull LinearLayout llContent,
      @androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull LinearLayout praiseAndTitleLayout,
      @androidx.annotation.NonNull TextView praiseText, @androidx.annotation.NonNull TextView readNumberText,
      @androidx.annotation.NonNull RecyclerView rvArticleComment,
      @androidx.annotation.NonNull TextView sendTextView, @androidx.annotation.NonNull WebView wvArticleContent) {
    this.rootView = rootView;
    this.articleRefreshLayout = articleRefreshLayout;
    this.emptyView = emptyView;
    this.headBar = headBar;
    this.highQualityTitle = highQualityTitle;
    this.inputBoxLayout = inputBoxLayout;
    this.inputEditView = inputEditView;
    this.llContent = llContent;
    this.rootLayout = rootLayout;
    this.praiseAndTitleLayout = praiseAndTitleLayout;
    this.praiseText = praiseText;
    this.readNumberText = readNumberText;
    this.rvArticleComment = rvArticleComment;
    this.sendTextView = sendTextView;
    this.wvArticleContent = wvArticleContent;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached from any view
   * tree.
   */
  @androidx.annotation.NonNull
  public static ArticleDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ArticleDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching with true would make inflate return the parent, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ArticleDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports it.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and falls through to the
    // throw below. Lookups run in order, so only the first missing id is reported: if both
    // empty_view and head_bar are absent, the message names empty_view.
    missingId: {
      id = R.id.article_refresh_layout;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id. A view with the right id but another class fails the assignment with
      // ClassCastException instead.
      SmartRefreshLayout articleRefreshLayout = rootView.findViewById(R.id.article_refresh_layout);
      if (articleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      CommonHeadBar headBar = rootView.findViewById(R.id.head_bar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.high_quality_title;
      LinearLayout highQualityTitle = rootView.findViewById(R.id.high_quality_title);
      if (highQualityTitle == null) {
        break missingId;
      }

      id = R.id.input_box_layout;
      LinearLayout inputBoxLayout = rootView.findViewById(R.id.input_box_layout);
      if (inputBoxLayout == null) {
        break missingId;
      }

      id = R.id.input_edit_view;
      EditText inputEditView = rootView.findViewById(R.id.input_edit_view);
      if (inputEditView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the top-level view is not a LinearLayout, this
      // throws ClassCastException, not the NullPointerException below.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.praise_and_title_layout;
      LinearLayout praiseAndTitleLayout = rootView.findViewById(R.id.praise_and_title_layout);
      if (praiseAndTitleLayout == null) {
        break missingId;
      }

      id = R.id.praise_text;
      TextView praiseText = rootView.findViewById(R.id.praise_text);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.read_number_text;
      TextView readNumberText = rootView.findViewById(R.id.read_number_text);
      if (readNumberText == null) {
        break missingId;
      }

      id = R.id.rv_article_comment;
      RecyclerView rvArticleComment = rootView.findViewById(R.id.rv_article_comment);
      if (rvArticleComment == null) {
        break missingId;
      }

      id = R.id.send_text_view;
      TextView sendTextView = rootView.findViewById(R.id.send_text_view);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.wv_article_content;
      WebView wvArticleContent = rootView.findViewById(R.id.wv_article_content);
      if (wvArticleContent == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new ArticleDetailBinding((LinearLayout) rootView, articleRefreshLayout, emptyView,
          headBar, highQualityTitle, inputBoxLayout, inputEditView, llContent, rootView1,
          praiseAndTitleLayout, praiseText, readNumberText, rvArticleComment, sendTextView,
          wvArticleContent);
    }
    // Turns the numeric id into its resource name for the message, in package:type/entry form,
    // e.g. "com.lorrorex.courser:id/empty_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what keeps the NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
