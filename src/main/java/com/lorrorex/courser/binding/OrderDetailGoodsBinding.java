/*
 * Binds the views of the view_cart_orderdetail_goods layout, whose root is a LinearLayout, to nine
 * typed fields. Both inflate methods inflate the layout and pass the root to bind, which looks up
 * each child by id in a fixed order. The first null lookup ends the chain and bind throws with
 * that id's resource name, so a returned binding never has a null field.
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

public final class OrderDetailGoodsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView imgArrow;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final LinearLayout llActivity;

    @androidx.annotation.NonNull
    public final LinearLayout llCoupon;

    @androidx.annotation.NonNull
    public final LinearLayout llGoods;

    @androidx.annotation.NonNull
    public final TextView tvActivityName;

    @androidx.annotation.NonNull
    public final TextView tvActivityPrice;

    @androidx.annotation.NonNull
    public final TextView tvCouponName;

    @androidx.annotation.NonNull
    public final TextView tvCouponPrice;

    /**
     * Called only from bind once all nine views are found; its argument order matches the call
     * there.
     */
    private OrderDetailGoodsBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView imgArrow,
            @androidx.annotation.NonNull View line, @androidx.annotation.NonNull LinearLayout llActivity,
            @androidx.annotation.NonNull LinearLayout llCoupon, @androidx.annotation.NonNull LinearLayout llGoods,
            @androidx.annotation.NonNull TextView tvActivityName, @androidx.annotation.NonNull TextView tvActivityPrice,
            @androidx.annotation.NonNull TextView tvCouponName, @androidx.annotation.NonNull TextView tvCouponPrice) {
        this.root = rootView;
        this.imgArrow = imgArrow;
        this.line = line;
        this.llActivity = llActivity;
        this.llCoupon = llCoupon;
        this.llGoods = llGoods;
        this.tvActivityName = tvActivityName;
        this.tvActivityPrice = tvActivityPrice;
        this.tvCouponName = tvCouponName;
        this.tvCouponPrice = tvCouponPrice;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static OrderDetailGoodsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; adding the root to a hierarchy is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static OrderDetailGoodsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; because attach is false here, root is the
        // inflated LinearLayout, which is then bound.
        View root = inflater.inflate(R.layout.view_cart_orderdetail_goods, parent, false);
        // Attachment is done by hand, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static OrderDetailGoodsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up; each step sets it first, so a failed lookup leaves it
        // naming that view, e.g. a missing tvCouponName leaves id set to R.id.tvCouponName.
        int id;
        // No break inside this block; a failed null check skips the remaining nested lookups and
        // control falls through to the throw.
        missingId: {
            id = R.id.imgArrow;
            ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
            if (imgArrow != null) {
                id = R.id.line;
                View line = rootView.findViewById(R.id.line);
                if (line != null) {
                    id = R.id.llActivity;
                    LinearLayout llActivity = rootView.findViewById(R.id.llActivity);
                    if (llActivity != null) {
                        id = R.id.llCoupon;
                        LinearLayout llCoupon = rootView.findViewById(R.id.llCoupon);
                        if (llCoupon != null) {
                            id = R.id.llGoods;
                            LinearLayout llGoods = rootView.findViewById(R.id.llGoods);
                            if (llGoods != null) {
                                id = R.id.tvActivityName;
                                TextView tvActivityName = rootView.findViewById(R.id.tvActivityName);
                                if (tvActivityName != null) {
                                    id = R.id.tvActivityPrice;
                                    TextView tvActivityPrice = rootView.findViewById(R.id.tvActivityPrice);
                                    if (tvActivityPrice != null) {
                                        id = R.id.tvCouponName;
                                        TextView tvCouponName = rootView.findViewById(R.id.tvCouponName);
                                        if (tvCouponName != null) {
                                            id = R.id.tvCouponPrice;
                                            TextView tvCouponPrice = rootView.findViewById(R.id.tvCouponPrice);
                                            if (tvCouponPrice != null) {
                                                // Reached only after all nine lookups return
                                                // non-null; the cast throws ClassCastException if
                                                // the root is not a LinearLayout.
                                                return new OrderDetailGoodsBinding((LinearLayout) rootView, imgArrow, line, llActivity, llCoupon, llGoods, tvActivityName, tvActivityPrice, tvCouponName, tvCouponPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the last id tried into its package:id/entry name so the message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
