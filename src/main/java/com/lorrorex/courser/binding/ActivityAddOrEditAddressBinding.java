/*
 * Gives typed access to the views of the activity_add_or_edit_address layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child in a fixed order and stops at the
 * first one that is absent. Only when all are found does it call the private constructor. getRoot
 * returns the top RelativeLayout. Every field is final and set once, so an instance stays tied to
 * the one tree it was bound to.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

/**
 * <pre>
 *     desc  : 新增/编辑收货地址
 * </pre>
 */
public final class ActivityAddOrEditAddressBinding implements ViewBinding {
    /**
     * Top-level view of the layout, kept private and reached only through getRoot, the single
     * accessor the ViewBinding interface defines.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addressDetailCityItemParent;

    @NonNull
    public final RelativeLayout defaultErrorView;

    @NonNull
    public final HeadBar headbarAddAddress;

    @NonNull
    public final LinearLayout orderAddressBtnContainer;

    @NonNull
    public final ImageView orderAddressCityRightArrow;

    @NonNull
    public final Button orderAddressConfirm;

    @NonNull
    public final EditText orderAddressDetail;

    @NonNull
    public final CheckBox orderAddressIsDefault;

    @NonNull
    public final EditText orderAddressName;

    @NonNull
    public final EditText orderAddressParentMobile;

    @NonNull
    public final EditText orderAddressPostCode;

    @NonNull
    public final TextView orderAddressProvinceName;

    @NonNull
    public final TextView orderAddressSelectedCityTip;

    @NonNull
    public final RelativeLayout rlOrderAddressIsDefault;

    @NonNull
    public final View viewTopLine;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument is a non-null view found under rootView.
     */
    private ActivityAddOrEditAddressBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addressDetailCityItemParent,
            @NonNull RelativeLayout defaultErrorView, @NonNull HeadBar headbarAddAddress,
            @NonNull LinearLayout orderAddressBtnContainer,
            @NonNull ImageView orderAddressCityRightArrow, @NonNull Button orderAddressConfirm,
            @NonNull EditText orderAddressDetail, @NonNull CheckBox orderAddressIsDefault,
            @NonNull EditText orderAddressName, @NonNull EditText orderAddressParentMobile,
            @NonNull EditText orderAddressPostCode, @NonNull TextView orderAddressProvinceName,
            @NonNull TextView orderAddressSelectedCityTip,
            @NonNull RelativeLayout rlOrderAddressIsDefault, @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.addressDetailCityItemParent = addressDetailCityItemParent;
        this.defaultErrorView = defaultErrorView;
        this.headbarAddAddress = headbarAddAddress;
        this.orderAddressBtnContainer = orderAddressBtnContainer;
        this.orderAddressCityRightArrow = orderAddressCityRightArrow;
        this.orderAddressConfirm = orderAddressConfirm;
        this.orderAddressDetail = orderAddressDetail;
        this.orderAddressIsDefault = orderAddressIsDefault;
        this.orderAddressName = orderAddressName;
        this.orderAddressParentMobile = orderAddressParentMobile;
        this.orderAddressPostCode = orderAddressPostCode;
        this.orderAddressProvinceName = orderAddressProvinceName;
        this.orderAddressSelectedCityTip = orderAddressSelectedCityTip;
        this.rlOrderAddressIsDefault = rlOrderAddressIsDefault;
        this.viewTopLine = viewTopLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that was passed to bind, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere; the caller must place it in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies layout parameters for the root, and attaching is done once by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.activity_add_or_edit_address, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddOrEditAddressBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the
        // resource id of the lookup that failed, which the message below reports.
        int id;
        // Any null lookup breaks out of the block, skipping the constructor and every later
        // lookup, so only the first absent view in this order is named. Example: if both
        // order_address_detail and order_address_name are absent, the break happens at
        // order_address_detail and only that id is reported.
        missingId: {
            id = R.id.address_detail_city_item_parent;
            // findViewById searches rootView and all its descendants, so nested views are found at
            // any depth; if an id repeats, the first match is taken.
            RelativeLayout addressDetailCityItemParent = rootView.findViewById(id);
            if (addressDetailCityItemParent == null) {
                break missingId;
            }

            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(id);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.headbarAddAddress;
            // The result of findViewById is cast to the declared type on assignment, so a view of
            // another class under this id fails here with a ClassCastException rather than with
            // the missing-view message.
            HeadBar headbarAddAddress = rootView.findViewById(id);
            if (headbarAddAddress == null) {
                break missingId;
            }

            id = R.id.order_address_btn_container;
            LinearLayout orderAddressBtnContainer = rootView.findViewById(id);
            if (orderAddressBtnContainer == null) {
                break missingId;
            }

            id = R.id.order_address_city_right_arrow;
            ImageView orderAddressCityRightArrow = rootView.findViewById(id);
            if (orderAddressCityRightArrow == null) {
                break missingId;
            }

            id = R.id.order_address_confirm;
            Button orderAddressConfirm = rootView.findViewById(id);
            if (orderAddressConfirm == null) {
                break missingId;
            }

            id = R.id.order_address_detail;
            EditText orderAddressDetail = rootView.findViewById(id);
            if (orderAddressDetail == null) {
                break missingId;
            }

            id = R.id.order_address_is_default;
            CheckBox orderAddressIsDefault = rootView.findViewById(id);
            if (orderAddressIsDefault == null) {
                break missingId;
            }

            id = R.id.order_address_name;
            EditText orderAddressName = rootView.findViewById(id);
            if (orderAddressName == null) {
                break missingId;
            }

            id = R.id.order_address_parent_mobile;
            EditText orderAddressParentMobile = rootView.findViewById(id);
            if (orderAddressParentMobile == null) {
                break missingId;
            }

            id = R.id.order_address_post_code;
            EditText orderAddressPostCode = rootView.findViewById(id);
            if (orderAddressPostCode == null) {
                break missingId;
            }

            id = R.id.order_address_province_name;
            TextView orderAddressProvinceName = rootView.findViewById(id);
            if (orderAddressProvinceName == null) {
                break missingId;
            }

            id = R.id.order_address_selected_city_tip;
            TextView orderAddressSelectedCityTip = rootView.findViewById(id);
            if (orderAddressSelectedCityTip == null) {
                break missingId;
            }

            id = R.id.rl_order_address_is_default;
            RelativeLayout rlOrderAddressIsDefault = rootView.findViewById(id);
            if (rlOrderAddressIsDefault == null) {
                break missingId;
            }

            id = R.id.viewTopLine;
            // Typed as plain View, so any view class carrying this id is accepted.
            View viewTopLine = rootView.findViewById(id);
            if (viewTopLine == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast requires the layout's top
            // element to be a RelativeLayout; binding any other root type throws a
            // ClassCastException here.
            return new ActivityAddOrEditAddressBinding((RelativeLayout) rootView,
                    addressDetailCityItemParent, defaultErrorView, headbarAddAddress,
                    orderAddressBtnContainer, orderAddressCityRightArrow, orderAddressConfirm,
                    orderAddressDetail, orderAddressIsDefault, orderAddressName,
                    orderAddressParentMobile, orderAddressPostCode, orderAddressProvinceName,
                    orderAddressSelectedCityTip, rlOrderAddressIsDefault, viewTopLine);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message says which view is absent rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a layout and binding that are out of step fail at
        // bind time, not later at the first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
