/*
 * Keeps direct references to the views of the article comment list item: user icon, name, reply
 * text, reply time, praise count, teacher tag and bottom divider. Callers get a holder from one of
 * the inflate methods, which create the layout and pass its root to bind, or call bind directly on
 * a view that was inflated elsewhere. bind looks up each required child by id and then builds the
 * holder through the private constructor. Each field is final and set once, so a holder always
 * points at the same view tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * This is the layout's top element. bind casts the view it is given to ConstraintLayout, so
   * binding any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSplit;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final ImageView teacherTag;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final TextView userName;

  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSplit, @NonNull TextView praiseNum, @NonNull TextView replyContent,
      @NonNull TextView replyTime, @NonNull ImageView teacherTag,
      @NonNull SimpleDraweeView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bottomSplit = bottomSplit;
    this.praiseNum = praiseNum;
    this.replyContent = replyContent;
    this.replyTime = replyTime;
    this.teacherTag = teacherTag;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root's layout params are built for that parent
    // without attaching it. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view just searched.
      // With the checks in this order, a layout missing both praise_num and user_name reports
      // praise_num, because only the first gap is reported.
      id = R.id.bottom_split;
      View bottomSplit = rootView.findViewById(R.id.bottom_split);
      if (bottomSplit == null) {
        break missingId;
      }

      id = R.id.praise_num;
      TextView praiseNum = rootView.findViewById(R.id.praise_num);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = rootView.findViewById(R.id.reply_content);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = rootView.findViewById(R.id.reply_time);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.teacher_tag;
      ImageView teacherTag = rootView.findViewById(R.id.teacher_tag);
      if (teacherTag == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(R.id.user_icon);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no field of the holder is ever null.
      return new ItemArticleCommentBinding((ConstraintLayout) rootView, bottomSplit, praiseNum,
          replyContent, replyTime, teacherTag, userIcon, userName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
