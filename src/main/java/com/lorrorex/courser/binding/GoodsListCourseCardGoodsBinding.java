/*
 * Gives typed access to the twenty-three child views of the view_goods_list_course_card_goods
 * layout, each held in a public final field. Callers either inflate the layout through one of the
 * two inflate overloads, which hand the new root to bind, or call bind on a view they already
 * have. bind looks up each required id in turn and calls the private constructor only when every
 * lookup succeeded, so a finished binding never holds a null view. The first absent id aborts the
 * call with a NullPointerException that names it, and the object keeps no state beyond the fields
 * set once in the constructor.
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
 * @see ViewBinding
 */
public final class GoodsListCourseCardGoodsBinding implements ViewBinding {
    /**
     * Top view of the card, reachable only through getRoot; bind casts whatever root it is given
     * to RelativeLayout before storing it here.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView activityPriceIcon;
    @androidx.annotation.NonNull
    public final ImageView courseCardJoinedCart;
    @androidx.annotation.NonNull
    public final ImageView shopPriceIcon;
    @androidx.annotation.NonNull
    public final LorrorexTitle title;
    @androidx.annotation.NonNull
    public final LinearLayout buyNumAndStock;
    @androidx.annotation.NonNull
    public final LinearLayout priceLayout;
    /**
     * Typed as plain View, so bind accepts any view class at id llView, and callers must cast to
     * reach methods beyond those of View.
     */
    @androidx.annotation.NonNull
    public final View cardView;
    @androidx.annotation.NonNull
    public final LinearLayout videoShopLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout priceDescLayout;
    @androidx.annotation.NonNull
    public final TeacherView teacherView;
    @androidx.annotation.NonNull
    public final TextView activityDes;
    @androidx.annotation.NonNull
    public final TextView activityPrice;
    @androidx.annotation.NonNull
    public final TextView activityPriceY;
    @androidx.annotation.NonNull
    public final TextView activityStartTime;
    @androidx.annotation.NonNull
    public final TextView buyPeople;
    @androidx.annotation.NonNull
    public final CommonItemListCountView countdownView;
    @androidx.annotation.NonNull
    public final TextView courseNum;
    @androidx.annotation.NonNull
    public final TextView courseTime;
    @androidx.annotation.NonNull
    public final GoodsDescribeLabelView describeLabel;
    @androidx.annotation.NonNull
    public final TextView goodsStock;
    @androidx.annotation.NonNull
    public final TextView goodsType;
    @androidx.annotation.NonNull
    public final TextView shopPrice;
    @androidx.annotation.NonNull
    public final TextView shopPriceY;

    /**
     * Called only from bind, after every lookup has returned non-null, which is what keeps the
     * NonNull annotations on the fields true.
     */
    private GoodsListCourseCardGoodsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                            @androidx.annotation.NonNull ImageView activityPriceIcon, @androidx.annotation.NonNull ImageView courseCardJoinedCart,
                                            @androidx.annotation.NonNull ImageView shopPriceIcon, @androidx.annotation.NonNull LorrorexTitle title,
                                            @androidx.annotation.NonNull LinearLayout buyNumAndStock, @androidx.annotation.NonNull LinearLayout priceLayout,
                                            @androidx.annotation.NonNull View cardView, @androidx.annotation.NonNull LinearLayout videoShopLayout,
                                            @androidx.annotation.NonNull RelativeLayout priceDescLayout, @androidx.annotation.NonNull TeacherView teacherView,
                                            @androidx.annotation.NonNull TextView activityDes, @androidx.annotation.NonNull TextView activityPrice,
                                            @androidx.annotation.NonNull TextView activityPriceY, @androidx.annotation.NonNull TextView activityStartTime,
                                            @androidx.annotation.NonNull TextView buyPeople, @androidx.annotation.NonNull CommonItemListCountView countdownView,
                                            @androidx.annotation.NonNull TextView courseNum, @androidx.annotation.NonNull TextView courseTime,
                                            @androidx.annotation.NonNull GoodsDescribeLabelView describeLabel, @androidx.annotation.NonNull TextView goodsStock,
                                            @androidx.annotation.NonNull TextView goodsType, @androidx.annotation.NonNull TextView shopPrice,
                                            @androidx.annotation.NonNull TextView shopPriceY) {
        this.rootView = rootView;
        this.activityPriceIcon = activityPriceIcon;
        this.courseCardJoinedCart = courseCardJoinedCart;
        this.shopPriceIcon = shopPriceIcon;
        this.title = title;
        this.buyNumAndStock = buyNumAndStock;
        this.priceLayout = priceLayout;
        this.cardView = cardView;
        this.videoShopLayout = videoShopLayout;
        this.priceDescLayout = priceDescLayout;
        this.teacherView = teacherView;
        this.activityDes = activityDes;
        this.activityPrice = activityPrice;
        this.activityPriceY = activityPriceY;
        this.activityStartTime = activityStartTime;
        this.buyPeople = buyPeople;
        this.countdownView = countdownView;
        this.courseNum = courseNum;
        this.courseTime = courseTime;
        this.describeLabel = describeLabel;
        this.goodsStock = goodsStock;
        this.goodsType = goodsType;
        this.shopPrice = shopPrice;
        this.shopPriceY = shopPriceY;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout and returns the same object bind was
     * given, so callers need no cast.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToParent false; the card comes back detached, and the
     * caller must add getRoot to a hierarchy itself.
     */
    @androidx.annotation.NonNull
    public static GoodsListCourseCardGoodsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the card, optionally adds it to parent, then binds it. When attachToParent is true,
     * parent must not be null, because addView is called on it directly.
     */
    @androidx.annotation.NonNull
    public static GoodsListCourseCardGoodsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                          @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for parent without
        // adding the view. With true the inflater would return parent instead of the card, so the
        // add is done separately to keep root pointing at the card.
        View root = inflater.inflate(R.layout.view_goods_list_course_card_goods, parent, false);
        // The add happens before bind, so if bind throws for an absent id, the card is already in
        // parent when the exception propagates.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView in a fixed order, from ivActivityPriceIcon to
     * tvShopPriceY, and stops at the first id that findViewById cannot resolve. findViewById
     * searches rootView and all its descendants, so the children may sit at any depth of the
     * layout.
     */
    @androidx.annotation.NonNull
    public static GoodsListCourseCardGoodsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the one that
        // failed, which the message built after the block depends on.
        int id;
        // Any break leaves this labelled block early, skipping the constructor call and falling
        // through to the throw below; the only other exit is the return at its end.
        missingId:
        {
            id = R.id.ivActivityPriceIcon;
            // findViewById is generic, so the declared type of the local decides the expected
            // class; a view of another class at this id throws ClassCastException here instead of
            // the missing-id exception.
            ImageView activityPriceIcon = rootView.findViewById(id);
            if (activityPriceIcon == null) {
                break missingId;
            }

            id = R.id.iv_course_card_joined_cart;
            ImageView courseCardJoinedCart = rootView.findViewById(id);
            if (courseCardJoinedCart == null) {
                break missingId;
            }

            id = R.id.ivShopPriceIcon;
            ImageView shopPriceIcon = rootView.findViewById(id);
            // Example: if ivActivityPriceIcon and iv_course_card_joined_cart are found but this id
            // is absent, id still equals R.id.ivShopPriceIcon at the break, the exception names
            // it, and the remaining twenty lookups never run.
            if (shopPriceIcon == null) {
                break missingId;
            }

            id = R.id.lorroRexTitle;
            LorrorexTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The field buyNumAndStock is filled from the id llBuyNumAnfStock, so the layout must
            // keep that exact id spelling for this lookup to succeed.
            id = R.id.llBuyNumAnfStock;
            LinearLayout buyNumAndStock = rootView.findViewById(id);
            if (buyNumAndStock == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.llView;
            View cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.llViewVideoShop;
            LinearLayout videoShopLayout = rootView.findViewById(id);
            if (videoShopLayout == null) {
                break missingId;
            }

            id = R.id.relPriceDes;
            RelativeLayout priceDescLayout = rootView.findViewById(id);
            if (priceDescLayout == null) {
                break missingId;
            }

            id = R.id.teacherView;
            TeacherView teacherView = rootView.findViewById(id);
            if (teacherView == null) {
                break missingId;
            }

            id = R.id.tvActivityDes;
            TextView activityDes = rootView.findViewById(id);
            if (activityDes == null) {
                break missingId;
            }

            id = R.id.tvActivityPrice;
            TextView activityPrice = rootView.findViewById(id);
            if (activityPrice == null) {
                break missingId;
            }

            id = R.id.tvActivityPriceY;
            TextView activityPriceY = rootView.findViewById(id);
            if (activityPriceY == null) {
                break missingId;
            }

            id = R.id.tvActivityStartTime;
            TextView activityStartTime = rootView.findViewById(id);
            if (activityStartTime == null) {
                break missingId;
            }

            id = R.id.tvBuyPeople;
            TextView buyPeople = rootView.findViewById(id);
            if (buyPeople == null) {
                break missingId;
            }

            // The id tvCountdownView must resolve to a CommonItemListCountView, not a TextView,
            // for this assignment to succeed.
            id = R.id.tvCountdownView;
            CommonItemListCountView countdownView = rootView.findViewById(id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.tvCourseNum;
            TextView courseNum = rootView.findViewById(id);
            if (courseNum == null) {
                break missingId;
            }

            id = R.id.tvCourseTime;
            TextView courseTime = rootView.findViewById(id);
            if (courseTime == null) {
                break missingId;
            }

            id = R.id.tvDescribeLabel;
            GoodsDescribeLabelView describeLabel = rootView.findViewById(id);
            if (describeLabel == null) {
                break missingId;
            }

            id = R.id.tvGoodsStock;
            TextView goodsStock = rootView.findViewById(id);
            if (goodsStock == null) {
                break missingId;
            }

            id = R.id.tvGoodsType;
            TextView goodsType = rootView.findViewById(id);
            if (goodsType == null) {
                break missingId;
            }

            id = R.id.tvShopPrice;
            TextView shopPrice = rootView.findViewById(id);
            if (shopPrice == null) {
                break missingId;
            }

            id = R.id.tvShopPriceY;
            TextView shopPriceY = rootView.findViewById(id);
            if (shopPriceY == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded; the RelativeLayout cast is the
            // last check and throws ClassCastException for a root of any other class.
            return new GoodsListCourseCardGoodsBinding((RelativeLayout) rootView, activityPriceIcon,
                    courseCardJoinedCart, shopPriceIcon, title, buyNumAndStock, priceLayout, cardView,
                    videoShopLayout, priceDescLayout, teacherView, activityDes, activityPrice,
                    activityPriceY, activityStartTime, buyPeople, countdownView, courseNum, courseTime,
                    describeLabel, goodsStock, goodsType, shopPrice, shopPriceY);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name, so the
        // message points at the layout child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every caller of bind or inflate gets either a
        // complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
