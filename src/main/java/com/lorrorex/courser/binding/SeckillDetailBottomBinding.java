/*
 * Holds typed references to the fourteen views of the seckill_detail_bottom layout, under a
 * LinearLayout root. inflate builds that layout and hands its root to bind. bind checks each id in
 * a fixed order and assembles the holder only once all fourteen views are found. A missing view
 * ends the process immediately with a NullPointerException naming its resource. Field names are
 * camelCase forms of the layout ids, for example askIV becomes askIv and left_1 becomes left1,
 * which matters when searching the layout for a field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;

public final class SeckillDetailBottomBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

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
    public final LinearLayout left1;

    @androidx.annotation.NonNull
    public final LinearLayout llProductDetailShoppingCart;

    @androidx.annotation.NonNull
    public final TextView productDetailFill;

    @androidx.annotation.NonNull
    public final LinearLayout productDetailLive;

    @androidx.annotation.NonNull
    public final TextView productDetailLiveText;

    @androidx.annotation.NonNull
    public final ImageView productDetailLiveTextIcon;

    /**
     * Typed as BadgeLinearLayout, so the element with the id productDetailShoppingCarTotal must be
     * that class or a subclass. Assigning the lookup result to this type otherwise throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final BadgeLinearLayout productDetailShoppingCarTotal;

    @androidx.annotation.NonNull
    public final TextView productDetailShoppingCartTitle;

    @androidx.annotation.NonNull
    public final LinearLayout right1;

    /**
     * Reachable only through bind, which passes exactly the fourteen references it has verified as
     * non-null, in field order.
     */
    private SeckillDetailBottomBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageView askIv, @androidx.annotation.NonNull LinearLayout askLl,
            @androidx.annotation.NonNull TextView askTv, @androidx.annotation.NonNull LinearLayout buyInSchoolLl,
            @androidx.annotation.NonNull TextView buyInSchoolTv, @androidx.annotation.NonNull LinearLayout left1,
            @androidx.annotation.NonNull LinearLayout llProductDetailShoppingCart,
            @androidx.annotation.NonNull TextView productDetailFill,
            @androidx.annotation.NonNull LinearLayout productDetailLive,
            @androidx.annotation.NonNull TextView productDetailLiveText,
            @androidx.annotation.NonNull ImageView productDetailLiveTextIcon,
            @androidx.annotation.NonNull BadgeLinearLayout productDetailShoppingCarTotal,
            @androidx.annotation.NonNull TextView productDetailShoppingCartTitle,
            @androidx.annotation.NonNull LinearLayout right1) {
        this.rootView = rootView;
        this.askIv = askIv;
        this.askLl = askLl;
        this.askTv = askTv;
        this.buyInSchoolLl = buyInSchoolLl;
        this.buyInSchoolTv = buyInSchoolTv;
        this.left1 = left1;
        this.llProductDetailShoppingCart = llProductDetailShoppingCart;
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
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must attach the root itself.
     */
    @androidx.annotation.NonNull
    public static SeckillDetailBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added to it directly.
     */
    @androidx.annotation.NonNull
    public static SeckillDetailBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's root is what bind receives; otherwise the parent
        // would be returned and the cast to LinearLayout would apply to it.
        View root = inflater.inflate(R.layout.seckill_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The fourteen lookups run from askIV to right_1. The first that returns null breaks out with
     * its id kept. For example, if productDetailLive were absent, the nine lookups before it would
     * succeed and the exception would name productDetailLive.
     */
    @androidx.annotation.NonNull
    public static SeckillDetailBottomBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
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
            LinearLayout left1 = rootView.findViewById(id);
            if (left1 == null) {
                break missingId;
            }

            id = R.id.ll_productDetailShoppingCart;
            LinearLayout llProductDetailShoppingCart = rootView.findViewById(id);
            if (llProductDetailShoppingCart == null) {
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

            // Cast and construction happen only after all fourteen lookups succeed; a root that is
            // not a LinearLayout throws ClassCastException here.
            return new SeckillDetailBottomBinding((LinearLayout) rootView, askIv, askLl, askTv,
                    buyInSchoolLl, buyInSchoolTv, left1, llProductDetailShoppingCart, productDetailFill,
                    productDetailLive, productDetailLiveText, productDetailLiveTextIcon,
                    productDetailShoppingCarTotal, productDetailShoppingCartTitle, right1);
        }
        // Every path here comes from a break, so id is the lookup that failed and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
