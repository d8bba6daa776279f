/*
 * Binds the five views of the item_high_quality_read_article_list layout to final fields of one
 * binding object: a SimpleDraweeView, three TextViews and a plain View. inflate builds the tree
 * from the layout and passes its root to bind. bind finds each child by id and throws
 * NullPointerException naming the first one missing, so a returned binding never holds null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

/**
 * item 精品文章
 */
public final class ItemHighQualityReadArticleListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final SimpleDraweeView articlePicture;

  @androidx.annotation.NonNull
  public final TextView content;

  @androidx.annotation.NonNull
  public final TextView praiseText;

  @androidx.annotation.NonNull
  public final TextView readNumberText;

  /**
   * Typed as plain View, so any view class may carry top_split_line in the layout without the
   * binding needing a change.
   */
  @androidx.annotation.NonNull
  public final View topSplitLine;

  private ItemHighQualityReadArticleListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SimpleDraweeView articlePicture, @androidx.annotation.NonNull TextView content,
      @androidx.annotation.NonNull TextView praiseText, @androidx.annotation.NonNull TextView readNumberText,
      @androidx.annotation.NonNull View topSplitLine) {
    this.root = rootView;
    this.articlePicture = articlePicture;
    this.content = content;
    this.praiseText = praiseText;
    this.readNumberText = readNumberText;
    this.topSplitLine = topSplitLine;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemHighQualityReadArticleListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHighQualityReadArticleListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching, if asked for, happens below.
    // Calling with true and a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_high_quality_read_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHighQualityReadArticleListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups run in alphabetical order of id name. If both content and praise_text were missing,
    // only content would be reported, because the first failure breaks out here.
    missingId: {
      id = R.id.article_picture;
      SimpleDraweeView articlePicture = rootView.findViewById(id);
      if (articlePicture == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.praise_text;
      TextView praiseText = rootView.findViewById(id);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.read_number_text;
      TextView readNumberText = rootView.findViewById(id);
      if (readNumberText == null) {
        break missingId;
      }

      id = R.id.top_split_line;
      View topSplitLine = rootView.findViewById(id);
      if (topSplitLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemHighQualityReadArticleListBinding((LinearLayout) rootView, articlePicture,
          content, praiseText, readNumberText, topSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
