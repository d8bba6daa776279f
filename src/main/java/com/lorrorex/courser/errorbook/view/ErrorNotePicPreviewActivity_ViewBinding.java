/*
 * Connects ErrorNotePicPreviewActivity's annotated fields to views found under a source root and
 * routes clicks from six views to its onClick. The constructor looks up each view by id and fails
 * at once if one is missing or of the wrong type. It keeps the clickable views so unbind can
 * remove their listeners. unbind clears all fields and may run only once; a second call throws.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ErrorNotePicPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ErrorNotePicPreviewActivity target;

  /**
   * The clickable views are held only so unbind can clear their listeners.
   */
  private View viewNoteUserGuide;

  private View viewMarkInTitle;

  private View viewNoteEdit;

  private View viewNotePreviewDetail;

  private View viewTitleBarBack;

  private View viewErrorNoteEditText;

  @UiThread
  public ErrorNotePicPreviewActivity_ViewBinding(ErrorNotePicPreviewActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorNotePicPreviewActivity_ViewBinding(final ErrorNotePicPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, with the field name in the message, instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredView(source, R.id.ll_title_bar, "field 'mTitleBar'");
    target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_note_detail, "field 'mDetailVp'", ViewPager.class);
    target.mErrorNoteTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'mErrorNoteTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_error_note_mark, "field 'mMarkInTitleIv' and method 'onClick'");
    target.mMarkInTitleIv = Utils.castView(view, R.id.iv_error_note_mark, "field 'mMarkInTitleIv'", ImageView.class);
    viewMarkInTitle = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_error_note_edit, "field 'mNoteEditIv' and method 'onClick'");
    target.mNoteEditIv = Utils.castView(view, R.id.iv_error_note_edit, "field 'mNoteEditIv'", ImageView.class);
    viewNoteEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_error_note_preview_detail, "field 'mNotePreviewDetailIv' and method 'onClick'");
    target.mNotePreviewDetailIv = Utils.castView(view, R.id.iv_error_note_preview_detail, "field 'mNotePreviewDetailIv'", ImageView.class);
    viewNotePreviewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoteRightBtnView = Utils.findRequiredViewAsType(source, R.id.ll_error_note_btns, "field 'mNoteRightBtnView'", LinearLayout.class);
    target.mNoteDescContainerView = Utils.findRequiredView(source, R.id.sv_note_desc_container, "field 'mNoteDescContainerView'");
    target.mNoteDescTv = Utils.findRequiredViewAsType(source, R.id.tv_error_note_desc, "field 'mNoteDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_note_user_guide, "field 'mNoteUserGuideView' and method 'onClick'");
    target.mNoteUserGuideView = Utils.castView(view, R.id.rl_note_user_guide, "field 'mNoteUserGuideView'", RelativeLayout.class);
    viewNoteUserGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_note_edit, "field 'mErrorNoteEditTv' and method 'onClick'");
    target.mErrorNoteEditTv = Utils.castView(view, R.id.tv_error_note_edit, "field 'mErrorNoteEditTv'", TextView.class);
    viewErrorNoteEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_title_bar_back, "method 'onClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNotePicPreviewActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views after onDestroy calls
    // unbind.
    target.mTitleBar = null;
    target.mDetailVp = null;
    target.mErrorNoteTitleTv = null;
    target.mMarkInTitleIv = null;
    target.mNoteEditIv = null;
    target.mNotePreviewDetailIv = null;
    target.mNoteRightBtnView = null;
    target.mNoteDescContainerView = null;
    target.mNoteDescTv = null;
    target.mNoteUserGuideView = null;
    target.mErrorNoteEditTv = null;

    // Removing the listeners drops the views' references back to the target held by the anonymous
    // listeners.
    viewMarkInTitle.setOnClickListener(null);
    viewMarkInTitle = null;
    viewNoteEdit.setOnClickListener(null);
    viewNoteEdit = null;
    viewNotePreviewDetail.setOnClickListener(null);
    viewNotePreviewDetail = null;
    viewNoteUserGuide.setOnClickListener(null);
    viewNoteUserGuide = null;
    viewErrorNoteEditText.setOnClickListener(null);
    viewErrorNoteEditText = null;
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
