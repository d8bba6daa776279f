/*
 * Inflates or wraps the product_detail_bottom layout and holds its RelativeLayout root plus
 * eighteen child views in final fields, so callers can reach them without their own findViewById
 * calls. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order, then either builds the holder or throws on the first id it cannot find. Nothing is cached
 * between calls: each inflate produces a new view tree, and each bind produces a new holder over
 * the tree it was given.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;

/**
 * The constructor is private, so instances come only from bind, and each field is set once there,
 * tying a holder to one view tree.
 */
public final class ProductDetailBottomBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
     * it.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Field names differ in spelling from the ids they come from, for example renewalBtn from
     * R.id.RenewalBtn, askIv from R.id.askIV and left1 from R.id.left_1. Search bind for the id
     * string when tracing a field back to the layout.
     */
    @androidx.annotation.NonNull
    public final TextView renewalBtn;

    @androidx.annotation.NonNull
    public final ImageView askIv;

    @androidx.annotation.NonNull
    public final LinearLayout askLl;

    @androidx.annotation.NonNull
    public final TextView askTv;

    @androidx.annotation.NonNull
    public final LinearLayout buyInSchoolLl;

    @androidx.annotation.NonNull
    public final TextView buyInSchoolTv;

    @androidx.annotation.NonNull
    public final RelativeLayout left1;

    @androidx.annotation.NonNull
    public final LinearLayout llProductDetailShoppingCart;

    @androidx.annotation.NonNull
    public final TextView orderBtn;

    @androidx.annotation.NonNull
    public final TextView productDetailAddShoppingCart;

    @androidx.annotation.NonNull
    public final TextView productDetailBuy;

    @androidx.annotation.NonNull
    public final TextView productDetailFill;

    @androidx.annotation.NonNull
    public final LinearLayout productDetailLive;

    @androidx.annotation.NonNull
    public final TextView productDetailLiveText;

    @androidx.annotation.NonNull
    public final ImageView productDetailLiveTextIcon;

    /**
     * Because the field's type is BadgeLinearLayout, the view with id
     * productDetailShoppingCarTotal must be that class or a subclass; otherwise the assignment in
     * bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final BadgeLinearLayout productDetailShoppingCarTotal;

    @androidx.annotation.NonNull
    public final TextView productDetailShoppingCartTitle;

    @androidx.annotation.NonNull
    public final LinearLayout right1;

    /**
     * Parameters are positional and nine of them are TextView. Swapping two of them in the call
     * inside bind would still compile but would store views in the wrong fields, so that call must
     * keep this exact order.
     */
    private ProductDetailBottomBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView renewalBtn, @androidx.annotation.NonNull ImageView askIv,
            @androidx.annotation.NonNull LinearLayout askLl, @androidx.annotation.NonNull TextView askTv,
            @androidx.annotation.NonNull LinearLayout buyInSchoolLl,
            @androidx.annotation.NonNull TextView buyInSchoolTv,
            @androidx.annotation.NonNull RelativeLayout left1,
            @androidx.annotation.NonNull LinearLayout llProductDetailShoppingCart,
            @androidx.annotation.NonNull TextView orderBtn,
            @androidx.annotation.NonNull TextView productDetailAddShoppingCart,
            @androidx.annotation.NonNull TextView productDetailBuy,
            @androidx.annotation.NonNull TextView productDetailFill,
            @androidx.annotation.NonNull LinearLayout productDetailLive,
            @androidx.annotation.NonNull TextView productDetailLiveText,
            @androidx.annotation.NonNull ImageView productDetailLiveTextIcon,
            @androidx.annotation.NonNull BadgeLinearLayout productDetailShoppingCarTotal,
            @androidx.annotation.NonNull TextView productDetailShoppingCartTitle,
            @androidx.annotation.NonNull LinearLayout right1) {
        this.rootView = rootView;
        this.renewalBtn = renewalBtn;
        this.askIv = askIv;
        this.askLl = askLl;
        this.askTv = askTv;
        this.buyInSchoolLl = buyInSchoolLl;
        this.buyInSchoolTv = buyInSchoolTv;
        this.left1 = left1;
        this.llProductDetailShoppingCart = llProductDetailShoppingCart;
        this.orderBtn = orderBtn;
        this.productDetailAddShoppingCart = productDetailAddShoppingCart;
        this.productDetailBuy = productDetailBuy;
        this.productDetailFill = productDetailFill;
        this.productDetailLive = productDetailLive;
        this.productDetailLiveText = productDetailLiveText;
        this.productDetailLiveTextIcon = productDetailLiveTextIcon;
        this.productDetailShoppingCarTotal = productDetailShoppingCarTotal;
        this.productDetailShoppingCartTitle = productDetailShoppingCartTitle;
        this.right1 = right1;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the XML root are not turned into LayoutParams, so
     * the caller must add the returned root to a container itself.
     */
    @androidx.annotation.NonNull
    public static ProductDetailBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProductDetailBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams of the parent's type
        // for the root. attachToRoot stays false so the call returns the layout's own root, which
        // bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.product_detail_bottom, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProductDetailBottomBinding bind(@androidx.annotation.NonNull View rootView) {
        // At any break, id holds the id of the lookup that failed, which is what the throw after
        // the block reports.
        int id;
        // A null lookup breaks out of this labeled block and skips the constructor call, so
        // control falls to the throw below. Only a tree containing all eighteen ids reaches the
        // return.
        missingId: {
            // Lookups run in this order, so when several ids are absent only the first is
            // reported. For example, if RenewalBtn, askIV and askLL are found but askTV is not, id
            // holds R.id.askTV at the break.
            id = R.id.RenewalBtn;
            TextView renewalBtn = rootView.findViewById(id);
            if (renewalBtn == null) {
                break missingId;
            }

            id = R.id.askIV;
            ImageView askIv = rootView.findViewById(id);
            if (askIv == null) {
                break missingId;
            }

            id = R.id.askLL;
            LinearLayout askLl = rootView.findViewById(id);
            if (askLl == null) {
                break missingId;
            }

            id = R.id.askTV;
            TextView askTv = rootView.findViewById(id);
            if (askTv == null) {
                break missingId;
            }

            id = R.id.buyInSchoolLL;
            LinearLayout buyInSchoolLl = rootView.findViewById(id);
            if (buyInSchoolLl == null) {
                break missingId;
            }

            id = R.id.buyInSchoolTV;
            TextView buyInSchoolTv = rootView.findViewById(id);
            if (buyInSchoolTv == null) {
                break missingId;
            }

            id = R.id.left_1;
            RelativeLayout left1 = rootView.findViewById(id);
            if (left1 == null) {
                break missingId;
            }

            id = R.id.ll_productDetailShoppingCart;
            LinearLayout llProductDetailShoppingCart = rootView.findViewById(id);
            if (llProductDetailShoppingCart == null) {
                break missingId;
            }

            id = R.id.orderBtn;
            TextView orderBtn = rootView.findViewById(id);
            if (orderBtn == null) {
                break missingId;
            }

            id = R.id.productDetailAddShoppingCart;
            TextView productDetailAddShoppingCart = rootView.findViewById(id);
            if (productDetailAddShoppingCart == null) {
                break missingId;
            }

            id = R.id.productDetailBuy;
            TextView productDetailBuy = rootView.findViewById(id);
            if (productDetailBuy == null) {
                break missingId;
            }

            id = R.id.productDetailFill;
            TextView productDetailFill = rootView.findViewById(id);
            if (productDetailFill == null) {
                break missingId;
            }

            id = R.id.productDetailLive;
            LinearLayout productDetailLive = rootView.findViewById(id);
            if (productDetailLive == null) {
                break missingId;
            }

            id = R.id.productDetailLiveText;
            TextView productDetailLiveText = rootView.findViewById(id);
            if (productDetailLiveText == null) {
                break missingId;
            }

            id = R.id.productDetailLiveTextIcon;
            ImageView productDetailLiveTextIcon = rootView.findViewById(id);
            if (productDetailLiveTextIcon == null) {
                break missingId;
            }

            id = R.id.productDetailShoppingCarTotal;
            BadgeLinearLayout productDetailShoppingCarTotal = rootView.findViewById(id);
            if (productDetailShoppingCarTotal == null) {
                break missingId;
            }

            id = R.id.productDetailShoppingCartTitle;
            TextView productDetailShoppingCartTitle = rootView.findViewById(id);
            if (productDetailShoppingCartTitle == null) {
                break missingId;
            }

            id = R.id.right_1;
            LinearLayout right1 = rootView.findViewById(id);
            if (right1 == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout. A tree that has all
            // eighteen ids under some other root type fails here with ClassCastException instead
            // of the missing-id message.
            return new ProductDetailBottomBinding((RelativeLayout) rootView, renewalBtn, askIv,
                    askLl, askTv, buyInSchoolLl, buyInSchoolTv, left1, llProductDetailShoppingCart,
                    orderBtn, productDetailAddShoppingCart, productDetailBuy, productDetailFill,
                    productDetailLive, productDetailLiveText, productDetailLiveTextIcon,
                    productDetailShoppingCarTotal, productDetailShoppingCartTitle, right1);
        }
        // Converts the int id into its full resource name, of the form package:id/askTV in the
        // example above, so the message names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A view from the wrong layout therefore fails at bind time with this message, instead of
        // leaving a null field that would fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
