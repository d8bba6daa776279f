/*
 * Looks up each view of a question row by resource id, stores it into the matching field of a
 * TodaySelectionAdapter.NormalViewHolder, and on unbind sets the same 21 fields back to null.
 * Construction must come before the adapter's bind code reads those fields, and unbind works only
 * once, since a second call throws IllegalStateException. The constructor and unbind list the
 * fields in the same order, so a field added to one must also be added to the other.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class TodaySelectionAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TodaySelectionAdapter.NormalViewHolder target;

  /**
   * Must run on the main thread, with source as the row's root view. Each required lookup throws
   * if the id is missing from that view tree, and the quoted field name only serves that error
   * message.
   */
  @UiThread
  public TodaySelectionAdapter$NormalViewHolder_ViewBinding(TodaySelectionAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.oneImageText = Utils.findRequiredViewAsType(source, R.id.one_image_text, "field 'oneImageText'", TextView.class);
    target.oneImageLabelTextView = Utils.findRequiredViewAsType(source, R.id.one_image_label_text_view, "field 'oneImageLabelTextView'", TextView.class);
    target.oneImageLabelLayout = Utils.findRequiredViewAsType(source, R.id.one_image_label_layout, "field 'oneImageLabelLayout'", LinearLayout.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.one_image, "field 'oneImage'", SimpleDraweeView.class);
    target.oneImageLayout = Utils.findRequiredViewAsType(source, R.id.one_image_layout, "field 'oneImageLayout'", LinearLayout.class);
    target.threeImageText = Utils.findRequiredViewAsType(source, R.id.three_image_text, "field 'threeImageText'", TextView.class);
    // The nine_grid_layout view must be a NineGridLayout, the custom grid that the adapter fills
    // with up to three images.
    target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.nine_grid_layout, "field 'nineGridLayout'", NineGridLayout.class);
    target.threeImageLabelTextView = Utils.findRequiredViewAsType(source, R.id.three_image_label_text_view, "field 'threeImageLabelTextView'", TextView.class);
    target.threeImageLabelLayout = Utils.findRequiredViewAsType(source, R.id.three_image_label_layout, "field 'threeImageLabelLayout'", LinearLayout.class);
    target.threeImageLayout = Utils.findRequiredViewAsType(source, R.id.three_image_layout, "field 'threeImageLayout'", LinearLayout.class);
    target.wantQuestionImageView = Utils.findRequiredViewAsType(source, R.id.want_question_image_view, "field 'wantQuestionImageView'", ImageView.class);
    target.wantQuestionTextView = Utils.findRequiredViewAsType(source, R.id.want_question_text_view, "field 'wantQuestionTextView'", TextView.class);
    target.wantQuestionLayout = Utils.findRequiredViewAsType(source, R.id.want_question_layout, "field 'wantQuestionLayout'", LinearLayout.class);
    target.answerImageView = Utils.findRequiredViewAsType(source, R.id.answer_image_view, "field 'answerImageView'", ImageView.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answer_text_view, "field 'answerTextView'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.collectionImageView = Utils.findRequiredViewAsType(source, R.id.collection_image_view, "field 'collectionImageView'", ImageView.class);
    target.collectionTextView = Utils.findRequiredViewAsType(source, R.id.collection_text_view, "field 'collectionTextView'", TextView.class);
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    // splitView is fetched with findRequiredView and no class check, because the field is a plain
    // View; the adapter only changes its visibility.
    target.splitView = Utils.findRequiredView(source, R.id.split_view, "field 'splitView'");
    target.teacherAcceptLabel = Utils.findRequiredViewAsType(source, R.id.teacher_accept_label, "field 'teacherAcceptLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySelectionAdapter.NormalViewHolder target = this.target;
    // Guards against a second unbind: target is null once this method has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the holder reachable, even
    // while the fields below are being cleared.
    this.target = null;

    target.oneImageText = null;
    target.oneImageLabelTextView = null;
    target.oneImageLabelLayout = null;
    target.oneImage = null;
    target.oneImageLayout = null;
    target.threeImageText = null;
    target.nineGridLayout = null;
    target.threeImageLabelTextView = null;
    target.threeImageLabelLayout = null;
    target.threeImageLayout = null;
    target.wantQuestionImageView = null;
    target.wantQuestionTextView = null;
    target.wantQuestionLayout = null;
    target.answerImageView = null;
    target.answerTextView = null;
    target.answerLayout = null;
    target.collectionImageView = null;
    target.collectionTextView = null;
    target.collectionLayout = null;
    target.splitView = null;
    target.teacherAcceptLabel = null;
  }
}
