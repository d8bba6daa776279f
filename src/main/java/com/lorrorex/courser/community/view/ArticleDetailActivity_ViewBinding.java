/*
 * Butter Knife binding for ArticleDetailActivity: the constructor finds each annotated view by id
 * in the source view, casts it to the field's type and assigns it to the activity. The input box
 * and send button also get debounced click listeners that forward to onViewClicked. unbind() is
 * the reverse, nulling every field and removing both listeners, and it can run only once.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View inputEditClickView;
  private View sendClickView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // With only an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // field's type, using the quoted description in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.article_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_article_content, "field 'mWebView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_article_comment, "field 'recyclerView'", RecyclerView.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", CommonHeadBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llRootContainer = Utils.findRequiredViewAsType(source, R.id.ll_root_container, "field 'llRootContainer'", LinearLayout.class);
    View view;
    // The view is found untyped first because the same reference is needed for the cast field, the
    // stored click view and the listener.
    view = Utils.findRequiredView(source, R.id.input_edit_view, "field 'inputEditView' and method 'onViewClicked'");
    target.inputEditView = Utils.castView(view, R.id.input_edit_view, "field 'inputEditView'", EditText.class);
    inputEditClickView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one has been
    // handled, so a double tap sends one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text_view, "field 'sendTextView' and method 'onViewClicked'");
    target.sendTextView = Utils.castView(view, R.id.send_text_view, "field 'sendTextView'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.inputBoxLayout = Utils.findRequiredViewAsType(source, R.id.input_box_layout, "field 'inputBoxLayout'", LinearLayout.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    target.readNumberText = Utils.findRequiredViewAsType(source, R.id.read_number_text, "field 'readNumberText'", TextView.class);
    target.highQualityTitle = Utils.findRequiredViewAsType(source, R.id.high_quality_title, "field 'highQualityTitle'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
    target.praiseAndTitleLayout = Utils.findRequiredViewAsType(source, R.id.praise_and_title_layout, "field 'praiseAndTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mWebView = null;
    target.recyclerView = null;
    target.headBar = null;
    target.llContent = null;
    target.llRootContainer = null;
    target.inputEditView = null;
    target.sendTextView = null;
    target.inputBoxLayout = null;
    target.praiseText = null;
    target.readNumberText = null;
    target.highQualityTitle = null;
    target.emptyView = null;
    target.praiseAndTitleLayout = null;

    // Removing the listeners drops their references to the activity held by views that may outlive
    // it.
    inputEditClickView.setOnClickListener(null);
    inputEditClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
