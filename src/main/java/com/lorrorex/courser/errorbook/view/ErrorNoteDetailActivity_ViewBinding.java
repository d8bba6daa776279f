/*
 * Binds the views of ErrorNoteDetailActivity's layout into the activity's fields and wires three
 * clickable views to its onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id under a root view, casts it to the field's type, and keeps the three clickable views
 * in its own fields so unbind can later detach their listeners. unbind may run only once after
 * construction, because it clears the target reference first.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public class ErrorNoteDetailActivity_ViewBinding implements Unbinder {
  private ErrorNoteDetailActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the two view fields below serve the same
   * purpose.
   */
  private View askQuestionView;

  private View selectImageView;

  private View createNoteNextView;

  @UiThread
  public ErrorNoteDetailActivity_ViewBinding(ErrorNoteDetailActivity target) {
    // With only the activity given, its window's decor view is the search root, so every id may
    // sit anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorNoteDetailActivity_ViewBinding(final ErrorNoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, so a layout that drops one of these ids fails at bind time rather
    // than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonHeadBar.class);
    target.mPictureRv = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'mPictureRv'", RecyclerView.class);
    target.mNoteDescEt = Utils.findRequiredViewAsType(source, R.id.et_note_desc_content, "field 'mNoteDescEt'", EditText.class);
    target.mNoteDescCountTv = Utils.findRequiredViewAsType(source, R.id.tv_note_desc_count, "field 'mNoteDescCountTv'", TextView.class);
    target.mNoteTagView = Utils.findRequiredViewAsType(source, R.id.ntv_note_tag, "field 'mNoteTagView'", NewTagView.class);
    target.mNoteCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_note_make_time, "field 'mNoteCreateTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_note_ask_question, "field 'mAskQuestionBtn' and method 'onClick'");
    target.mAskQuestionBtn = Utils.castView(view, R.id.btn_note_ask_question, "field 'mAskQuestionBtn'", Button.class);
    askQuestionView = view;
    // The debouncing listener filters rapid repeat taps; all three clickable views forward to the
    // same target.onClick, which must tell them apart by the view's id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note_select_image, "field 'mSelectImageIv' and method 'onClick'");
    target.mSelectImageIv = Utils.castView(view, R.id.iv_note_select_image, "field 'mSelectImageIv'", ImageView.class);
    selectImageView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note_create_next, "field 'mCreateNoteNextBtn' and method 'onClick'");
    target.mCreateNoteNextBtn = Utils.castView(view, R.id.iv_note_create_next, "field 'mCreateNoteNextBtn'", Button.class);
    createNoteNextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentSv = Utils.findRequiredViewAsType(source, R.id.sv_note_content, "field 'mContentSv'", NestedScrollView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.mDescContainerView = Utils.findRequiredView(source, R.id.rl_note_desc, "field 'mDescContainerView'");
    target.mNoteDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_note_detail_container, "field 'mNoteDetailContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNoteDetailActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPictureRv = null;
    target.mNoteDescEt = null;
    target.mNoteDescCountTv = null;
    target.mNoteTagView = null;
    target.mNoteCreateTimeTv = null;
    target.mAskQuestionBtn = null;
    target.mSelectImageIv = null;
    target.mCreateNoteNextBtn = null;
    target.mContentSv = null;
    target.mDescContainerView = null;
    target.mNoteDetailContainer = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, so
    // these views no longer keep it reachable.
    askQuestionView.setOnClickListener(null);
    askQuestionView = null;
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    createNoteNextView.setOnClickListener(null);
    createNoteNextView = null;
  }
}
