/*
 * Binds the views of a MultiProductDialog's layout into the dialog's fields, and later clears
 * them. The one-argument constructor searches the dialog window's decor view and passes it to the
 * two-argument constructor. That constructor fills each field with Utils.findRequiredViewAsType,
 * which throws if an id is missing or has the wrong view type. unbind drops the stored target and
 * nulls every bound field, so it may run only once per binding.
 */
package com.lorrorex.courser.product.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class MultiProductDialog_ViewBinding implements Unbinder {
    private MultiProductDialog target;

    @UiThread
    public MultiProductDialog_ViewBinding(MultiProductDialog target) {
        // Searching from the decor view reaches every id in the dialog's content, so callers need
        // not supply a root view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiProductDialog_ViewBinding(MultiProductDialog target, View source) {
        this.target = target;
        
        target.tvMultiDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_multi_dialog_title, "field 'tvMultiDialogTitle'", TextView.class);
        target.rlMultiDialogTitle = Utils.findRequiredViewAsType(source, R.id.rl_multi_dialog_title, "field 'rlMultiDialogTitle'", RelativeLayout.class);
        target.tvMultiDialogCourseName = Utils.findRequiredViewAsType(source, R.id.tv_multi_dialog_course_name, "field 'tvMultiDialogCourseName'", TextView.class);
        target.tvMultiDialogCourseoutline = Utils.findRequiredViewAsType(source, R.id.tv_multi_dialog_courseoutline, "field 'tvMultiDialogCourseoutline'", TextView.class);
        target.rlvMultiDialogCoursetime = Utils.findRequiredViewAsType(source, R.id.rlv_multi_dialog_coursetime, "field 'rlvMultiDialogCoursetime'", RecyclerView.class);
        target.ivMultiDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_multi_dialog_close, "field 'ivMultiDialogClose'", ImageView.class);
        target.btnMultiDialogBuy = Utils.findRequiredViewAsType(source, R.id.btn_multi_dialog_buy, "field 'btnMultiDialogBuy'", Button.class);
        target.llClassTimeRoot = Utils.findRequiredViewAsType(source, R.id.ll_class_time_root, "field 'llClassTimeRoot'", LinearLayout.class);
        // The field name differs from the layout id it is bound to, so search for the id
        // saleview_multi_dialog when changing the layout.
        target.rlSaleviewMulti = Utils.findRequiredViewAsType(source, R.id.saleview_multi_dialog, "field 'rlSaleviewMulti'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiProductDialog target = this.target;
        // A second unbind finds the target already null and fails here instead of silently nulling
        // fields of a dialog that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so this binding keeps no reference
        // to the dialog after unbinding.
        this.target = null;
        
        target.tvMultiDialogTitle = null;
        target.rlMultiDialogTitle = null;
        target.tvMultiDialogCourseName = null;
        target.tvMultiDialogCourseoutline = null;
        target.rlvMultiDialogCoursetime = null;
        target.ivMultiDialogClose = null;
        target.btnMultiDialogBuy = null;
        target.llClassTimeRoot = null;
        target.rlSaleviewMulti = null;
    }
}
