/*
 * Binds the @BindView fields of AddOrEditAddressActivity to views from a root view, and clears
 * them again in unbind. Each field is looked up by its id and checked against the expected type,
 * and a missing or mismatched view raises an error that names the field. After unbind the
 * activity's bound fields are null, and calling unbind a second time throws.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private AddOrEditAddressActivity target;

    @UiThread
    public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
        // When no root view is given, the activity window's decor view is used, so every id in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target, View source) {
        this.target = target;
        // Each lookup takes the description string naming the field, which appears in the error
        // raised when the view is missing or has the wrong type.
        target.headbarAddAddress = Utils.findRequiredViewAsType(source, R.id.headbarAddAddress, "field 'headbarAddAddress'", HeadBar.class);
        target.orderAddressConfirm = Utils.findRequiredViewAsType(source, R.id.order_address_confirm, "field 'orderAddressConfirm'", Button.class);
        target.orderAddressBtnContainer = Utils.findRequiredViewAsType(source, R.id.order_address_btn_container, "field 'orderAddressBtnContainer'", LinearLayout.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'addressName'", EditText.class);
        target.addressParentMobile = Utils.findRequiredViewAsType(source, R.id.order_address_parent_mobile, "field 'addressParentMobile'", EditText.class);
        target.orderAddressCityRightArrow = Utils.findRequiredViewAsType(source, R.id.order_address_city_right_arrow, "field 'orderAddressCityRightArrow'", ImageView.class);
        target.orderAddressSelectedCityTip = Utils.findRequiredViewAsType(source, R.id.order_address_selected_city_tip, "field 'orderAddressSelectedCityTip'", TextView.class);
        target.orderAddressProvinceName = Utils.findRequiredViewAsType(source, R.id.order_address_province_name, "field 'orderAddressProvinceName'", TextView.class);
        target.addressDetailCityItemParent = Utils.findRequiredViewAsType(source, R.id.address_detail_city_item_parent, "field 'addressDetailCityItemParent'", RelativeLayout.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.order_address_detail, "field 'addressDetail'", EditText.class);
        target.addressIsDefault = Utils.findRequiredViewAsType(source, R.id.order_address_is_default, "field 'addressIsDefault'", CheckBox.class);
        target.rlOrderAddressIsDefault = Utils.findRequiredViewAsType(source, R.id.rl_order_address_is_default, "field 'rlOrderAddressIsDefault'", RelativeLayout.class);
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddOrEditAddressActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields so that any later unbind is caught by the
        // check above.
        this.target = null;

        // Every field assigned in the constructor is set to null here, so the activity no longer
        // holds any of the bound views.
        target.headbarAddAddress = null;
        target.orderAddressConfirm = null;
        target.orderAddressBtnContainer = null;
        target.addressName = null;
        target.addressParentMobile = null;
        target.orderAddressCityRightArrow = null;
        target.orderAddressSelectedCityTip = null;
        target.orderAddressProvinceName = null;
        target.addressDetailCityItemParent = null;
        target.addressDetail = null;
        target.addressIsDefault = null;
        target.rlOrderAddressIsDefault = null;
        target.defaultErrorView = null;
    }
}
