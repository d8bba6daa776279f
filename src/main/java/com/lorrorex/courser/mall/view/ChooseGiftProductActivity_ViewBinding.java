/*
 * Connects ChooseGiftProductActivity's annotated fields to views looked up by id, and sends clicks
 * from three views to its onClick method. The constructor fills the fields and installs debouncing
 * click listeners, keeping each clicked view so that unbind can detach its listener. unbind clears
 * the fields and listeners and may run only once per instance.
 */
package com.lorrorex.courser.mall.view;

import android.view.View;
import android.widget.Button;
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

public class ChooseGiftProductActivity_ViewBinding implements Unbinder {
  private ChooseGiftProductActivity target;

  /**
   * These three fields keep the views that received click listeners, so unbind can detach them;
   * one of them, the checked-present container, has no matching field in the activity.
   */
  private View view2131297996;

  private View view2131296578;

  private View view2131296545;

  @UiThread
  public ChooseGiftProductActivity_ViewBinding(ChooseGiftProductActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGiftProductActivity_ViewBinding(final ChooseGiftProductActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method and is used in the error raised when a
    // required view is missing or has the wrong type.
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'mHeadBar'", CommonHeadBar.class);
    target.mPresentRv = Utils.findRequiredViewAsType(source, R.id.rv_present, "field 'mPresentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_checked_present, "field 'mCheckedPresentBtn' and method 'onClick'");
    target.mCheckedPresentBtn = Utils.castView(view, R.id.btn_checked_present, "field 'mCheckedPresentBtn'", Button.class);
    view2131296545 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onClick, so a
    // double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mPreviewJoinedGiftProductView = Utils.findRequiredViewAsType(source, R.id.view_selected_gift_product, "field 'mPreviewJoinedGiftProductView'", PreviewJoinedGiftProductView.class);
    target.mGiftCountTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'mGiftCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_selected_gift, "field 'mUpdateSelectGiftBtn' and method 'onClick'");
    target.mUpdateSelectGiftBtn = Utils.castView(view, R.id.btn_update_selected_gift, "field 'mUpdateSelectGiftBtn'", Button.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container view is found only so that its clicks reach onClick; nothing is stored in the
    // activity for it.
    view = Utils.findRequiredView(source, R.id.ll_checked_present_container, "method 'onClick'");
    view2131296578 = view;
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
    ChooseGiftProductActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadBar = null;
    target.mPresentRv = null;
    target.mCheckedPresentBtn = null;
    target.mRefreshLayout = null;
    target.mPreviewJoinedGiftProductView = null;
    target.mGiftCountTv = null;
    target.mUpdateSelectGiftBtn = null;

    // Listeners are cleared so the views no longer hold references to the activity.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
