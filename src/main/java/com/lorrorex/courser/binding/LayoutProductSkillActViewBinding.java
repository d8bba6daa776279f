/*
 * Binds the flash-sale activity panel, whose root is a RelativeLayout, to typed fields: an
 * activity-time container, two PriceView widgets, a remaining-purchase text, a description, hour,
 * minute and second texts, and two TextViews at view1 and view2. inflate loads
 * layout_product_skill_act_view and delegates to bind, which looks up the ten ids in a fixed order
 * and throws as soon as one is missing. After construction the fields never change, so a caller
 * can update the countdown texts repeatedly through the same binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class LayoutProductSkillActViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actTime;

    @NonNull
    public final PriceView seckillActCard;

    @NonNull
    public final TextView seckillBuyResidue;

    @NonNull
    public final PriceView seckillPrice;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView hour;

    @NonNull
    public final TextView minute;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView dividerOne;

    @NonNull
    public final TextView dividerTwo;

    private LayoutProductSkillActViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actTime,
                                             @NonNull PriceView seckillActCard, @NonNull TextView seckillBuyResidue,
                                             @NonNull PriceView seckillPrice, @NonNull TextView desc, @NonNull TextView hour,
                                             @NonNull TextView minute, @NonNull TextView second, @NonNull TextView dividerOne,
                                             @NonNull TextView dividerTwo) {
        this.rootView = rootView;
        this.actTime = actTime;
        this.seckillActCard = seckillActCard;
        this.seckillBuyResidue = seckillBuyResidue;
        this.seckillPrice = seckillPrice;
        this.desc = desc;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductSkillActViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductSkillActViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same result as
        // attaching directly, but a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_product_skill_act_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductSkillActViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The labelled block lets any failed lookup jump straight to the error path, with id
            // still holding the resource id that was not found.
            id = R.id.ll_act_time;
            LinearLayout actTime = rootView.findViewById(id);
            if (actTime == null) {
                break missingId;
            }

            id = R.id.seckill_act_card;
            PriceView seckillActCard = rootView.findViewById(id);
            if (seckillActCard == null) {
                break missingId;
            }

            id = R.id.seckill_buy_residue;
            TextView seckillBuyResidue = rootView.findViewById(id);
            if (seckillBuyResidue == null) {
                break missingId;
            }

            id = R.id.seckill_price;
            PriceView seckillPrice = rootView.findViewById(id);
            if (seckillPrice == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.tv_min;
            TextView minute = rootView.findViewById(id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.tv_second;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            // view1 and view2 are read as TextView, so the layout must declare a TextView or
            // subclass at those ids; any other type fails with ClassCastException at this
            // assignment.
            id = R.id.view1;
            TextView dividerOne = rootView.findViewById(id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.view2;
            TextView dividerTwo = rootView.findViewById(id);
            if (dividerTwo == null) {
                break missingId;
            }

            // Only reached after every lookup returned a view; the root must be a RelativeLayout
            // for the cast to succeed.
            return new LayoutProductSkillActViewBinding((RelativeLayout) rootView, actTime, seckillActCard,
                    seckillBuyResidue, seckillPrice, desc, hour, minute, second, dividerOne, dividerTwo);
        }
        // If tv_min is missing, for example, id still holds R.id.tv_min, and the message ends with
        // id/tv_min.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
