/*
 * Gives typed, direct access to the twenty-two child views of the video goods list item layout,
 * including price, activity, stock, play-count and countdown widgets and several custom views.
 * inflate builds the layout and passes its root to bind, and bind may also be called on a root
 * that already exists. bind looks up every child by id in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. Otherwise it passes all of them, with the
 * root, to the private constructor, which sets each final field once.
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

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.CommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

/**
 * A view Binding class for the layout : com.lorrorex.courser.R.layout.view_goods_list_video_goods.
 */
public final class GoodsListVideoGoodsBinding implements ViewBinding {

    /**
     * Exposed through getRoot. bind casts the given root to RelativeLayout, so a root of any other
     * class fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivActivityPriceIcon;

    @androidx.annotation.NonNull
    public final ImageView ivCourseCardJoinedCart;

    @androidx.annotation.NonNull
    public final ImageView ivShopPriceIcon;

    /**
     * Typed as a custom title view. findViewById's result is cast to the declared type on
     * assignment, so a view with this id but another class makes bind throw ClassCastException
     * instead of the missing-view error.
     */
    @androidx.annotation.NonNull
    public final LorrorexTitle lorroRexTitle;

    @androidx.annotation.NonNull
    public final LinearLayout llBuyPersonAndStock;

    @androidx.annotation.NonNull
    public final LinearLayout llPrice;

    /**
     * Declared as plain View, so the lookup accepts any view class carrying the llView id.
     */
    @androidx.annotation.NonNull
    public final View llView;

    @androidx.annotation.NonNull
    public final LinearLayout llViewVideoShop;

    @androidx.annotation.NonNull
    public final RelativeLayout relPriceDes;

    @androidx.annotation.NonNull
    public final TeacherView teacherView;

    @androidx.annotation.NonNull
    public final TextView tvActivityDes;

    @androidx.annotation.NonNull
    public final TextView tvActivityPrice;

    @androidx.annotation.NonNull
    public final TextView tvActivityPriceY;

    @androidx.annotation.NonNull
    public final TextView tvActivityStartTime;

    @androidx.annotation.NonNull
    public final TextView tvBuyPersonNum;

    /**
     * Custom view class. Like lorroRexTitle, teacherView and tvDescribeLabel, its type is enforced
     * only by the implicit cast at its lookup in bind.
     */
    @androidx.annotation.NonNull
    public final CommonItemListCountView tvCountdownView;

    @androidx.annotation.NonNull
    public final GoodsDescribeLabelView tvDescribeLabel;

    @androidx.annotation.NonNull
    public final TextView tvGoodsStock;

    @androidx.annotation.NonNull
    public final TextView tvPlayTimes;

    @androidx.annotation.NonNull
    public final TextView tvShopPrice;

    @androidx.annotation.NonNull
    public final TextView tvShopPriceY;

    @androidx.annotation.NonNull
    public final TextView tvVideoTime;

    /**
     * Takes the root followed by the 22 children in field order. Most parameters share the
     * TextView type, so the call in bind must keep the same order: swapping two same-typed
     * arguments still compiles but binds the wrong views to those fields.
     */
    private GoodsListVideoGoodsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView ivActivityPriceIcon,
            @androidx.annotation.NonNull ImageView ivCourseCardJoinedCart,
            @androidx.annotation.NonNull ImageView ivShopPriceIcon, @androidx.annotation.NonNull LorrorexTitle lorroRexTitle,
            @androidx.annotation.NonNull LinearLayout llBuyPersonAndStock, @androidx.annotation.NonNull LinearLayout llPrice,
            @androidx.annotation.NonNull View llView, @androidx.annotation.NonNull LinearLayout llViewVideoShop,
            @androidx.annotation.NonNull RelativeLayout relPriceDes, @androidx.annotation.NonNull TeacherView teacherView,
            @androidx.annotation.NonNull TextView tvActivityDes, @androidx.annotation.NonNull TextView tvActivityPrice,
            @androidx.annotation.NonNull TextView tvActivityPriceY, @androidx.annotation.NonNull TextView tvActivityStartTime,
            @androidx.annotation.NonNull TextView tvBuyPersonNum,
            @androidx.annotation.NonNull CommonItemListCountView tvCountdownView,
            @androidx.annotation.NonNull GoodsDescribeLabelView tvDescribeLabel,
            @androidx.annotation.NonNull TextView tvGoodsStock, @androidx.annotation.NonNull TextView tvPlayTimes,
            @androidx.annotation.NonNull TextView tvShopPrice, @androidx.annotation.NonNull TextView tvShopPriceY,
            @androidx.annotation.NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.ivActivityPriceIcon = ivActivityPriceIcon;
        this.ivCourseCardJoinedCart = ivCourseCardJoinedCart;
        this.ivShopPriceIcon = ivShopPriceIcon;
        this.lorroRexTitle = lorroRexTitle;
        this.llBuyPersonAndStock = llBuyPersonAndStock;
        this.llPrice = llPrice;
        this.llView = llView;
        this.llViewVideoShop = llViewVideoShop;
        this.relPriceDes = relPriceDes;
        this.teacherView = teacherView;
        this.tvActivityDes = tvActivityDes;
        this.tvActivityPrice = tvActivityPrice;
        this.tvActivityPriceY = tvActivityPriceY;
        this.tvActivityStartTime = tvActivityStartTime;
        this.tvBuyPersonNum = tvBuyPersonNum;
        this.tvCountdownView = tvCountdownView;
        this.tvDescribeLabel = tvDescribeLabel;
        this.tvGoodsStock = tvGoodsStock;
        this.tvPlayTimes = tvPlayTimes;
        this.tvShopPrice = tvShopPrice;
        this.tvShopPriceY = tvShopPriceY;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GoodsListVideoGoodsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent: nothing is attached, and the root's layout_ attributes have no parent to
        // build layout params from.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GoodsListVideoGoodsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent, which
        // bind needs for its cast. parent still supplies layout params, and it must be non-null
        // whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.view_goods_list_video_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GoodsListVideoGoodsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the first view not
        // found. A later missing view is not reported while an earlier one is also missing.
        missingId: {
            id = R.id.ivActivityPriceIcon;
            ImageView ivActivityPriceIcon = rootView.findViewById(id);
            if (ivActivityPriceIcon == null) {
                break missingId;
            }
            // This id is snake_case while the rest of this layout's ids are camelCase; the field
            // name ivCourseCardJoinedCart is still camelCase.
            id = R.id.iv_course_card_joined_cart;
            ImageView ivCourseCardJoinedCart = rootView.findViewById(id);
            if (ivCourseCardJoinedCart == null) {
                break missingId;
            }
            id = R.id.ivShopPriceIcon;
            ImageView ivShopPriceIcon = rootView.findViewById(id);
            if (ivShopPriceIcon == null) {
                break missingId;
            }
            id = R.id.lorroRexTitle;
            LorrorexTitle lorroRexTitle = rootView.findViewById(id);
            if (lorroRexTitle == null) {
                break missingId;
            }
            // llBuyPersonAndStock and llPrice are typed LinearLayout, so their layout elements
            // must be LinearLayout or a subclass of it.
            id = R.id.llBuyPersonAndStock;
            LinearLayout llBuyPersonAndStock = rootView.findViewById(id);
            if (llBuyPersonAndStock == null) {
                break missingId;
            }
            id = R.id.llPrice;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                break missingId;
            }
            id = R.id.llView;
            View llView = rootView.findViewById(id);
            if (llView == null) {
                break missingId;
            }
            id = R.id.llViewVideoShop;
            LinearLayout llViewVideoShop = rootView.findViewById(id);
            if (llViewVideoShop == null) {
                break missingId;
            }
            id = R.id.relPriceDes;
            RelativeLayout relPriceDes = rootView.findViewById(id);
            if (relPriceDes == null) {
                break missingId;
            }
            id = R.id.teacherView;
            TeacherView teacherView = rootView.findViewById(id);
            if (teacherView == null) {
                break missingId;
            }
            id = R.id.tvActivityDes;
            TextView tvActivityDes = rootView.findViewById(id);
            if (tvActivityDes == null) {
                break missingId;
            }
            id = R.id.tvActivityPrice;
            TextView tvActivityPrice = rootView.findViewById(id);
            if (tvActivityPrice == null) {
                break missingId;
            }
            id = R.id.tvActivityPriceY;
            TextView tvActivityPriceY = rootView.findViewById(id);
            if (tvActivityPriceY == null) {
                break missingId;
            }
            id = R.id.tvActivityStartTime;
            TextView tvActivityStartTime = rootView.findViewById(id);
            if (tvActivityStartTime == null) {
                break missingId;
            }
            id = R.id.tvBuyPersonNum;
            TextView tvBuyPersonNum = rootView.findViewById(id);
            if (tvBuyPersonNum == null) {
                break missingId;
            }
            id = R.id.tvCountdownView;
            CommonItemListCountView tvCountdownView = rootView.findViewById(id);
            if (tvCountdownView == null) {
                break missingId;
            }
            id = R.id.tvDescribeLabel;
            GoodsDescribeLabelView tvDescribeLabel = rootView.findViewById(id);
            if (tvDescribeLabel == null) {
                break missingId;
            }
            id = R.id.tvGoodsStock;
            TextView tvGoodsStock = rootView.findViewById(id);
            if (tvGoodsStock == null) {
                break missingId;
            }
            id = R.id.tvPlayTimes;
            TextView tvPlayTimes = rootView.findViewById(id);
            if (tvPlayTimes == null) {
                break missingId;
            }
            id = R.id.tvShopPrice;
            TextView tvShopPrice = rootView.findViewById(id);
            if (tvShopPrice == null) {
                break missingId;
            }
            id = R.id.tvShopPriceY;
            TextView tvShopPriceY = rootView.findViewById(id);
            if (tvShopPriceY == null) {
                break missingId;
            }
            // Last of the 22 checks. Reaching the return below means every required child exists
            // under the root.
            id = R.id.tvVideoTime;
            TextView tvVideoTime = rootView.findViewById(id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // Only reached when all 22 lookups returned non-null views, so every field of the new
            // holder is non-null, as the annotations state.
            return new GoodsListVideoGoodsBinding((RelativeLayout) rootView, ivActivityPriceIcon,
                    ivCourseCardJoinedCart, ivShopPriceIcon, lorroRexTitle, llBuyPersonAndStock, llPrice,
                    llView, llViewVideoShop, relPriceDes, teacherView, tvActivityDes, tvActivityPrice,
                    tvActivityPriceY, tvActivityStartTime, tvBuyPersonNum, tvCountdownView,
                    tvDescribeLabel, tvGoodsStock, tvPlayTimes, tvShopPrice, tvShopPriceY, tvVideoTime);
        }
        // Example: if ivActivityPriceIcon and tvVideoTime are both absent, the first check breaks
        // out with id set to R.id.ivActivityPriceIcon, so the message names only that view, as
        // package:id/ivActivityPriceIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
