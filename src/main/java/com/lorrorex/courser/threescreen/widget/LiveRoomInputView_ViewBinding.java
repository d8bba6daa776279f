/*
 * Binds LiveRoomInputView's annotated fields and click handler. The constructor finds each
 * required view in source, casts it and stores it on target, and wires the send button, sticker
 * container and quote close icon to target.onClick through debouncing listeners.
 * Utils.findRequiredView throws if an id is missing and uses the description string in its
 * message. unbind reverses all of this by nulling the fields and detaching the three listeners.
 */
package com.lorrorex.courser.threescreen.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.widget.emoji.EmotionView;
import com.lorrorex.courser.threescreen.widget.emoji.FontSelectView;

public class LiveRoomInputView_ViewBinding implements Unbinder {
  private LiveRoomInputView target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View sendBtnView;

  private View stickerContainerView;

  private View quotedCloseView;

  @UiThread
  public LiveRoomInputView_ViewBinding(LiveRoomInputView target) {
    // The one-argument form searches the target view itself for its children.
    this(target, target);
  }

  @UiThread
  public LiveRoomInputView_ViewBinding(LiveRoomInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_multi_msg_send, "field 'mSendMsgBtn' and method 'onClick'");
    target.mSendMsgBtn = Utils.castView(view, R.id.btn_multi_msg_send, "field 'mSendMsgBtn'", Button.class);
    sendBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMsgInputEt = Utils.findRequiredViewAsType(source, R.id.et_multi_msg_input, "field 'mMsgInputEt'", EditText.class);
    target.mMsgWordCountTv = Utils.findRequiredViewAsType(source, R.id.tv_multi_msg_word_count, "field 'mMsgWordCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_multi_msg_sticker_container, "field 'mStickerContainer' and method 'onClick'");
    target.mStickerContainer = Utils.castView(view, R.id.fl_multi_msg_sticker_container, "field 'mStickerContainer'", FrameLayout.class);
    stickerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_font = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'iv_font'", ImageView.class);
    target.iv_emotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'iv_emotion'", ImageView.class);
    target.mTextInputContainer = Utils.findRequiredView(source, R.id.rl_multi_msg_text_container, "field 'mTextInputContainer'");
    target.emotionView = Utils.findRequiredViewAsType(source, R.id.view_multi_msg_emoji, "field 'emotionView'", EmotionView.class);
    target.mQuotedMsgContainer = Utils.findRequiredView(source, R.id.ll_multi_quoted_msg_container, "field 'mQuotedMsgContainer'");
    target.mQuotedMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_multi_quoted_msg_content, "field 'mQuotedMsgTV'", TextView.class);
    target.fontSelectView = Utils.findRequiredViewAsType(source, R.id.fontSelectView, "field 'fontSelectView'", FontSelectView.class);
    // The close icon has only a method binding and no field, so it is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_multi_quoted_msg_close, "method 'onClick'");
    quotedCloseView = view;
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
    LiveRoomInputView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendMsgBtn = null;
    target.mMsgInputEt = null;
    target.mMsgWordCountTv = null;
    target.mStickerContainer = null;
    target.iv_font = null;
    target.iv_emotion = null;
    target.mTextInputContainer = null;
    target.emotionView = null;
    target.mQuotedMsgContainer = null;
    target.mQuotedMsgTV = null;
    target.fontSelectView = null;

    // Removing the listeners stops the views from calling into the unbound target.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    stickerContainerView.setOnClickListener(null);
    stickerContainerView = null;
    quotedCloseView.setOnClickListener(null);
    quotedCloseView = null;
  }
}
