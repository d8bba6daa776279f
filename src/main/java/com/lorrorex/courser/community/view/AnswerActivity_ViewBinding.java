/*
 * Connects the answer-writing screen's views to fields on AnswerActivity and sends clicks on eight
 * of them to its single onViewClicked handler. The constructor looks up each view by id under a
 * root view, casts it and stores it on the activity. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind reverses all of this once: it nulls
 * every activity field and detaches each listener. A second call throws.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.voiceview.VoiceContainView;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AnswerActivity target;

  /**
   * Each view* field holds a clickable view so unbind can clear its listener after the activity's
   * own field has been nulled. viewBack has no matching activity field at all.
   */
  private View viewSubmit;

  private View viewOpenAlbum;

  private View viewRecord;

  private View viewArrowClose;

  private View viewArrowOpen;

  private View viewQuestionContain;

  private View viewAnswerContent;

  private View viewBack;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // from the layout or the view is of another type. A layout change therefore fails here at bind
    // time rather than as a later null.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap on submit reaches onViewClicked once. All eight
    // listeners call the same method, which must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSurplusText = Utils.findRequiredViewAsType(source, R.id.surplus_text, "field 'mSurplusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_album, "field 'mOpenAlbum' and method 'onViewClicked'");
    target.mOpenAlbum = Utils.castView(view, R.id.open_album, "field 'mOpenAlbum'", ImageView.class);
    viewOpenAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", ImageView.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomContain = Utils.findRequiredViewAsType(source, R.id.bottom_contain, "field 'mBottomContain'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrow_close, "field 'mArrowClose' and method 'onViewClicked'");
    target.mArrowClose = Utils.castView(view, R.id.arrow_close, "field 'mArrowClose'", ImageView.class);
    viewArrowClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNineGridLayout = Utils.findRequiredViewAsType(source, R.id.nineGridLayout, "field 'mNineGridLayout'", NineGridLayout.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrow_open, "field 'mArrowOpen' and method 'onViewClicked'");
    target.mArrowOpen = Utils.castView(view, R.id.arrow_open, "field 'mArrowOpen'", ImageView.class);
    viewArrowOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQuestionSupplement = Utils.findRequiredViewAsType(source, R.id.question_supplement, "field 'mQuestionSupplement'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.question_contain, "field 'mQuestionContain' and method 'onViewClicked'");
    target.mQuestionContain = Utils.castView(view, R.id.question_contain, "field 'mQuestionContain'", RelativeLayout.class);
    viewQuestionContain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_content, "field 'mAnswerContent' and method 'onViewClicked'");
    // answer_content is an EditText but still gets a click listener, so taps on the text field
    // also go through onViewClicked.
    target.mAnswerContent = Utils.castView(view, R.id.answer_content, "field 'mAnswerContent'", EditText.class);
    viewAnswerContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVoiceContainView = Utils.findRequiredViewAsType(source, R.id.voiceContainView, "field 'mVoiceContainView'", VoiceContainView.class);
    target.photoAlbumView = Utils.findRequiredViewAsType(source, R.id.photoAlbumView, "field 'photoAlbumView'", AddPhotoAlbumView.class);
    // back is bound only for its click. The activity gets no field for it, so viewBack is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // Calling unbind twice throws here, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after its layout is gone. Any
    // AnswerActivity code that touches them after unbind sees null.
    target.rootView = null;
    target.mSubmit = null;
    target.mSurplusText = null;
    target.mOpenAlbum = null;
    target.mRecord = null;
    target.mBottomContain = null;
    target.mScrollView = null;
    target.mQuestionText = null;
    target.mArrowClose = null;
    target.mNineGridLayout = null;
    target.mTopicTitle = null;
    target.mArrowOpen = null;
    target.mQuestionSupplement = null;
    target.mQuestionContain = null;
    target.mAnswerContent = null;
    target.mVoiceContainView = null;
    target.photoAlbumView = null;

    // Each anonymous listener captured target, so removing the listeners drops the views'
    // references back to the activity. The private view* fields are used because the activity's
    // matching fields were already nulled above.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewOpenAlbum.setOnClickListener(null);
    viewOpenAlbum = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewArrowClose.setOnClickListener(null);
    viewArrowClose = null;
    viewArrowOpen.setOnClickListener(null);
    viewArrowOpen = null;
    viewQuestionContain.setOnClickListener(null);
    viewQuestionContain = null;
    viewAnswerContent.setOnClickListener(null);
    viewAnswerContent = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
