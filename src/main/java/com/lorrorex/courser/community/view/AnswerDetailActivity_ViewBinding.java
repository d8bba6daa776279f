/*
 * Connects the answer detail screen's views to fields on AnswerDetailActivity. These include a
 * CommonHeadBar, a RecyclerView inside a SmartRefreshLayout, an error layout, and two sets of
 * input controls with input_* and expend_* ids. Nine of the views also get a click listener that
 * forwards to the activity's one onViewClicked method. The constructor binds fields and listeners
 * in a single pass under a root view, keeping a private reference to each clickable view. unbind
 * later nulls the activity's fields, then clears those listeners, and refuses to run a second
 * time.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a repeated call.
   */
  private AnswerDetailActivity target;

  /**
   * One field per clickable view, so unbind can still detach each listener after the activity's
   * matching fields have been nulled.
   */
  private View viewInputEdit;

  private View viewSendText;

  private View viewExpand;

  private View viewAddImage;

  private View viewCancelReply;

  private View viewExpendSend;

  private View viewExpendAddImage;

  private View viewExpendInput;

  private View viewHideDialog;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.headerBar, "field 'headerBar'", CommonHeadBar.class);
    // productDetailHeadbarLine and hideDialogView are taken as plain View with no cast, so any
    // view type with those ids is accepted. A missing id still throws.
    target.productDetailHeadbarLine = Utils.findRequiredView(source, R.id.productDetailHeadbarLine, "field 'productDetailHeadbarLine'");
    // recyclerView and pictureRecyclerView come from two different ids, recyclerView and
    // recycler_view. Both are RecyclerView, so swapping the ids in the layout would swap the two
    // fields without any error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    // A required lookup throws IllegalStateException naming the quoted field if the id is missing
    // or the view has another type. The same view object is then kept both on the activity and in
    // viewInputEdit.
    view = Utils.findRequiredView(source, R.id.input_edit_view, "field 'inputEditView' and method 'onViewClicked'");
    target.inputEditView = Utils.castView(view, R.id.input_edit_view, "field 'inputEditView'", EditText.class);
    viewInputEdit = view;
    // The debouncing listener ignores a click that arrives before the main thread has processed
    // the previous one, so a double tap runs onViewClicked once. Every listener here calls that
    // same method, which has to branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text_view, "field 'sendTextView' and method 'onViewClicked'");
    target.sendTextView = Utils.castView(view, R.id.send_text_view, "field 'sendTextView'", TextView.class);
    viewSendText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputBoxLayout = Utils.findRequiredViewAsType(source, R.id.input_box_layout, "field 'inputBoxLayout'", LinearLayout.class);
    target.goQuestionDetail = Utils.findRequiredViewAsType(source, R.id.go_question_detail, "field 'goQuestionDetail'", TextView.class);
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'pictureRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expand_view, "field 'expandView' and method 'onViewClicked'");
    target.expandView = Utils.castView(view, R.id.expand_view, "field 'expandView'", ImageView.class);
    viewExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_image_view, "field 'addImageView' and method 'onViewClicked'");
    target.addImageView = Utils.castView(view, R.id.add_image_view, "field 'addImageView'", ImageView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_reply, "field 'cancelReply' and method 'onViewClicked'");
    target.cancelReply = Utils.castView(view, R.id.cancel_reply, "field 'cancelReply'", TextView.class);
    viewCancelReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expend_send_view, "field 'expendSendView' and method 'onViewClicked'");
    target.expendSendView = Utils.castView(view, R.id.expend_send_view, "field 'expendSendView'", TextView.class);
    viewExpendSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expendEditText = Utils.findRequiredViewAsType(source, R.id.expend_edit_text, "field 'expendEditText'", EditText.class);
    target.expendRecyclerView = Utils.findRequiredViewAsType(source, R.id.expend_recycler_view, "field 'expendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expend_add_image_view, "field 'expendAddImageView' and method 'onViewClicked'");
    target.expendAddImageView = Utils.castView(view, R.id.expend_add_image_view, "field 'expendAddImageView'", ImageView.class);
    viewExpendAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expend_input_view, "field 'expendInputView' and method 'onViewClicked'");
    target.expendInputView = Utils.castView(view, R.id.expend_input_view, "field 'expendInputView'", LinearLayout.class);
    viewExpendInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so a failed lookup reports every
    // binding that depended on this id.
    view = Utils.findRequiredView(source, R.id.hide_dialog_view, "field 'hideDialogView' and method 'onViewClicked'");
    target.hideDialogView = view;
    viewHideDialog = view;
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
    AnswerDetailActivity target = this.target;
    // Throws on a second call, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-one fields releases the views from the activity. Any of its code that
    // runs after unbind must expect null.
    target.headerBar = null;
    target.productDetailHeadbarLine = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.normalView = null;
    target.errorLayout = null;
    target.inputEditView = null;
    target.sendTextView = null;
    target.inputBoxLayout = null;
    target.goQuestionDetail = null;
    target.pictureRecyclerView = null;
    target.expandView = null;
    target.inputLayout = null;
    target.addImageView = null;
    target.cancelReply = null;
    target.expendSendView = null;
    target.expendEditText = null;
    target.expendRecyclerView = null;
    target.expendAddImageView = null;
    target.expendInputView = null;
    target.hideDialogView = null;

    // The listeners captured the activity, so each one is removed to break the view-to-activity
    // link. These private references are used because the activity's own fields were cleared
    // above.
    viewInputEdit.setOnClickListener(null);
    viewInputEdit = null;
    viewSendText.setOnClickListener(null);
    viewSendText = null;
    viewExpand.setOnClickListener(null);
    viewExpand = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewCancelReply.setOnClickListener(null);
    viewCancelReply = null;
    viewExpendSend.setOnClickListener(null);
    viewExpendSend = null;
    viewExpendAddImage.setOnClickListener(null);
    viewExpendAddImage = null;
    viewExpendInput.setOnClickListener(null);
    viewExpendInput = null;
    viewHideDialog.setOnClickListener(null);
    viewHideDialog = null;
  }
}
