/*
 * Fills the title, content and divider fields of a ProductServiceDialogAdapter.ItemHolder from a
 * row view and clears them in unbind. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.lorrorex.courser.product.adapter.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ProductServiceDialogAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ProductServiceDialogAdapter.ItemHolder target;

    @UiThread
    public ProductServiceDialogAdapter$ItemHolder_ViewBinding(ProductServiceDialogAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source. For the two TextViews, it also
        // throws if the found view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
        // The field is a plain View, so this lookup has no type to check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductServiceDialogAdapter.ItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvServiceContent = null;
        target.viewLine = null;
    }
}
