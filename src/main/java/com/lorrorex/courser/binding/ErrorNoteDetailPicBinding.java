/*
 * Keeps final references to the child views of the view_error_note_detail_pic layout, whose root
 * is a RelativeLayout: a picture view, three text controls and two plain views. inflate builds the
 * layout and hands it to bind. bind finds all six children by id and throws if any is absent, so a
 * returned instance never holds a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import androidx.viewbinding.ViewBinding;

public final class ErrorNoteDetailPicBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as SimpleDraweeView, so the element with id iv_note_pic must be that class or a
   * subclass; the assignment in bind casts it implicitly and throws ClassCastException otherwise.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView notePic;

  @androidx.annotation.NonNull
  public final TextView picDelete;

  @androidx.annotation.NonNull
  public final TextView picMoveDown;

  @androidx.annotation.NonNull
  public final TextView picMoveUp;

  @androidx.annotation.NonNull
  public final View placeHolder;

  @androidx.annotation.NonNull
  public final View shadowBg;

  private ErrorNoteDetailPicBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull SimpleDraweeView notePic, @androidx.annotation.NonNull TextView picDelete,
      @androidx.annotation.NonNull TextView picMoveDown, @androidx.annotation.NonNull TextView picMoveUp,
      @androidx.annotation.NonNull View placeHolder, @androidx.annotation.NonNull View shadowBg) {
    this.rootView = rootView;
    this.notePic = notePic;
    this.picDelete = picDelete;
    this.picMoveDown = picMoveDown;
    this.picMoveUp = picMoveUp;
    this.placeHolder = placeHolder;
    this.shadowBg = shadowBg;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ErrorNoteDetailPicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ErrorNoteDetailPicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and a true attachToParent
    // adds the view afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_error_note_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ErrorNoteDetailPicBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run in the order written; the first null breaks out of this labeled block with id
    // still set to that view's id and skips the remaining lookups.
    missingId: {
      id = R.id.iv_note_pic;
      SimpleDraweeView notePic = rootView.findViewById(id);
      if (notePic == null) {
        break missingId;
      }

      id = R.id.tv_pic_delete;
      TextView picDelete = rootView.findViewById(id);
      if (picDelete == null) {
        break missingId;
      }

      id = R.id.tv_pic_move_down;
      TextView picMoveDown = rootView.findViewById(id);
      if (picMoveDown == null) {
        break missingId;
      }

      id = R.id.tv_pic_move_up;
      TextView picMoveUp = rootView.findViewById(id);
      if (picMoveUp == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      View shadowBg = rootView.findViewById(id);
      if (shadowBg == null) {
        break missingId;
      }

      return new ErrorNoteDetailPicBinding((RelativeLayout) rootView, notePic, picDelete,
          picMoveDown, picMoveUp, placeHolder, shadowBg);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; it
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
