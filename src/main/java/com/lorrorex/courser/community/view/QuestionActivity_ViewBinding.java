/*
 * Binds QuestionActivity's views and click handlers from a root view, and releases them on unbind.
 * The constructor looks up each required view by id and stores five of them in the activity's
 * fields. Clicks on five views (submit, topic_title, back, open_album, bottom_contain) are sent to
 * onViewClicked through debouncing listeners. unbind reverses this once.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

public class QuestionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private QuestionActivity target;

  /**
   * These references are kept only so unbind can detach their click listeners.
   */
  private View viewSubmit;

  private View viewBack;

  private View viewTopicTitle;

  private View viewBottomContain;

  private View viewOpenAlbum;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener lets one click through and ignores others until a posted reset runs,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_title, "field 'mTopicTitle' and method 'onViewClicked'");
    target.mTopicTitle = Utils.castView(view, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    viewTopicTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast to their field type.
    target.mQuestionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'mQuestionContent'", EditText.class);
    target.mSurplusText = Utils.findRequiredViewAsType(source, R.id.surplus_text, "field 'mSurplusText'", TextView.class);
    target.photoAlbumView = Utils.findRequiredViewAsType(source, R.id.photoAlbumView, "field 'photoAlbumView'", AddPhotoAlbumView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_album, "method 'onViewClicked'");
    viewOpenAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_contain, "method 'onViewClicked'");
    viewBottomContain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Calling unbind a second time is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mTopicTitle = null;
    target.mQuestionContent = null;
    target.mSurplusText = null;
    target.photoAlbumView = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopicTitle.setOnClickListener(null);
    viewTopicTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOpenAlbum.setOnClickListener(null);
    viewOpenAlbum = null;
    viewBottomContain.setOnClickListener(null);
    viewBottomContain = null;
  }
}
