/*
 * Binds the views of PostMessageActivity and routes their clicks to it. The constructor looks up
 * each view by id under a root view, checks its type and stores it in the activity's fields. For
 * views with a click handler, it also keeps the view here and attaches a debouncing listener that
 * forwards every click to the activity's single onViewClicked(View) method. unbind reverses this
 * in a fixed order: it detaches the activity, nulls the activity's view fields, then removes and
 * drops each click listener. A second unbind call throws.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

/**
 * Holds the activity and, for every view given a click handler, the view itself, so that unbind
 * can still remove listeners after the activity's own fields have been cleared.
 */
public class PostMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as proof that it has already
   * run.
   */
  private PostMessageActivity target;

  /**
   * These are kept apart from the activity's fields because choosePostTopic has no field on the
   * activity, and because unbind nulls those fields before it removes the listeners.
   */
  private View messageEditViewRef;
  private View showExpressionViewRef;
  private View showVoiceIconRef;
  private View voiceExistIndicatorRef;
  private View showVoiceRecorderContainerRef;
  private View stopVoiceRef;
  private View voicePlayStatusTextRef;
  private View playVoiceContainerRef;
  private View inputTextNumRef;
  private View clearInputContentRef;
  private View titleRightBtnRef;
  private View choosePostTopicRef;

  @UiThread
  public PostMessageActivity_ViewBinding(PostMessageActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content. It has to run after the content view is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMessageActivity_ViewBinding(final PostMessageActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view has another type. The quoted text
    // names the field in that error message.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
    View view;
    // The lookup and the cast are split because the raw view is also needed below, both as the
    // listener's host and as the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.messageEditView, "field 'messageEditView' and method 'onViewClicked'");
    target.messageEditView = Utils.castView(view, R.id.messageEditView, "field 'messageEditView'", EditText.class);
    messageEditViewRef = view;
    // Every clickable view gets its own debouncing listener, but all of them call the same
    // target.onViewClicked(View), which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are assigned directly and leave no reference behind in this
    // class.
    target.addPhotoContainer = Utils.findRequiredViewAsType(source, R.id.add_photo_container, "field 'addPhotoContainer'", RelativeLayout.class);
    target.photoAlbumView = Utils.findRequiredViewAsType(source, R.id.photoAlbumView, "field 'photoAlbumView'", AddPhotoAlbumView.class);
    view = Utils.findRequiredView(source, R.id.showExpressionView, "field 'showExpressionView' and method 'onViewClicked'");
    target.showExpressionView = Utils.castView(view, R.id.showExpressionView, "field 'showExpressionView'", LinearLayout.class);
    showExpressionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showVoiceIcon, "field 'showVoiceIcon' and method 'onViewClicked'");
    target.showVoiceIcon = Utils.castView(view, R.id.showVoiceIcon, "field 'showVoiceIcon'", ImageView.class);
    showVoiceIconRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceExistIndicator, "field 'voiceExistIndicator' and method 'onViewClicked'");
    target.voiceExistIndicator = Utils.castView(view, R.id.voiceExistIndicator, "field 'voiceExistIndicator'", TextView.class);
    voiceExistIndicatorRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showVoiceRecorderContainer, "field 'showVoiceRecorderContainer' and method 'onViewClicked'");
    target.showVoiceRecorderContainer = Utils.castView(view, R.id.showVoiceRecorderContainer, "field 'showVoiceRecorderContainer'", LinearLayout.class);
    showVoiceRecorderContainerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stopVoice, "field 'stopVoice' and method 'onViewClicked'");
    target.stopVoice = Utils.castView(view, R.id.stopVoice, "field 'stopVoice'", ImageView.class);
    stopVoiceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voicePlayStatusText, "field 'voicePlayStatusText' and method 'onViewClicked'");
    target.voicePlayStatusText = Utils.castView(view, R.id.voicePlayStatusText, "field 'voicePlayStatusText'", TextView.class);
    voicePlayStatusTextRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playVoiceContainer, "field 'playVoiceContainer' and method 'onViewClicked'");
    target.playVoiceContainer = Utils.castView(view, R.id.playVoiceContainer, "field 'playVoiceContainer'", LinearLayout.class);
    playVoiceContainerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputTextNum, "field 'inputTextNum' and method 'onViewClicked'");
    target.inputTextNum = Utils.castView(view, R.id.inputTextNum, "field 'inputTextNum'", TextView.class);
    inputTextNumRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cleanInputIcon = Utils.findRequiredViewAsType(source, R.id.cleanInputIcon, "field 'cleanInputIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clearInputContent, "field 'clearInputContent' and method 'onViewClicked'");
    target.clearInputContent = Utils.castView(view, R.id.clearInputContent, "field 'clearInputContent'", LinearLayout.class);
    clearInputContentRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topicName, "field 'topicName'", TextView.class);
    target.playVoice = Utils.findRequiredViewAsType(source, R.id.playVoice, "field 'playVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleRightBtn, "field 'titleRightBtn' and method 'onViewClicked'");
    target.titleRightBtn = Utils.castView(view, R.id.titleRightBtn, "field 'titleRightBtn'", TextView.class);
    titleRightBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no type check, because only findRequiredView is used here and it
    // does no cast.
    target.rightArrow = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow'");
    // Bound for its click only: the description names a method but no field, so after this the
    // view is reachable only through choosePostTopicRef.
    view = Utils.findRequiredView(source, R.id.choosePostTopic, "method 'onViewClicked'");
    choosePostTopicRef = view;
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
    PostMessageActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding stops referring to the activity at the very
    // start of unbinding.
    this.target = null;

    // Dropping the activity's view references lets the views be collected even while the activity
    // object itself stays reachable.
    target.headBar = null;
    target.messageEditView = null;
    target.addPhotoContainer = null;
    target.photoAlbumView = null;
    target.showExpressionView = null;
    target.showVoiceIcon = null;
    target.voiceExistIndicator = null;
    target.showVoiceRecorderContainer = null;
    target.stopVoice = null;
    target.voicePlayStatusText = null;
    target.playVoiceContainer = null;
    target.inputTextNum = null;
    target.cleanInputIcon = null;
    target.clearInputContent = null;
    target.topicName = null;
    target.playVoice = null;
    target.titleRightBtn = null;
    target.rightArrow = null;

    // Each anonymous listener captures target, so removing it stops the view tree from keeping the
    // activity reachable through its click handlers.
    messageEditViewRef.setOnClickListener(null);
    messageEditViewRef = null;
    showExpressionViewRef.setOnClickListener(null);
    showExpressionViewRef = null;
    showVoiceIconRef.setOnClickListener(null);
    showVoiceIconRef = null;
    voiceExistIndicatorRef.setOnClickListener(null);
    voiceExistIndicatorRef = null;
    showVoiceRecorderContainerRef.setOnClickListener(null);
    showVoiceRecorderContainerRef = null;
    stopVoiceRef.setOnClickListener(null);
    stopVoiceRef = null;
    voicePlayStatusTextRef.setOnClickListener(null);
    voicePlayStatusTextRef = null;
    playVoiceContainerRef.setOnClickListener(null);
    playVoiceContainerRef = null;
    inputTextNumRef.setOnClickListener(null);
    inputTextNumRef = null;
    clearInputContentRef.setOnClickListener(null);
    clearInputContentRef = null;
    titleRightBtnRef.setOnClickListener(null);
    titleRightBtnRef = null;
    choosePostTopicRef.setOnClickListener(null);
    choosePostTopicRef = null;
  }
}
