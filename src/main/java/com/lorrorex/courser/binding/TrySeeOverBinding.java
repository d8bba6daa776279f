/*
 * Binds the three children of layout view_try_see_over, two Buttons and a TextView, with the
 * LinearLayout root. Both inflate overloads inflate the layout and end in bind, which checks the
 * three IDs in order and throws if one is absent. A built instance therefore never holds a null
 * view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 试看结束的浮层布局
 */
public final class TrySeeOverBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button buyOneBtn;

    @androidx.annotation.NonNull
    public final Button buyYearCardBtn;

    @androidx.annotation.NonNull
    public final TextView buyTipsText;

    /**
     * Private, so instances come only from bind after the null checks.
     */
    private TrySeeOverBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                @androidx.annotation.NonNull Button buyOneBtn,
                                @androidx.annotation.NonNull Button buyYearCardBtn,
                                @androidx.annotation.NonNull TextView buyTipsText) {
        this.rootView = rootView;
        this.buyOneBtn = buyOneBtn;
        this.buyYearCardBtn = buyYearCardBtn;
        this.buyTipsText = buyTipsText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TrySeeOverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TrySeeOverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.view_try_see_over, parent, false);
        if (attachToParent) {
            // Used only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TrySeeOverBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the first missing ID; if
        // R.id.btn_video_buy_one is absent, neither later ID is tried.
        missingId: {
            id = R.id.btn_video_buy_one;
            Button buyOneBtn = rootView.findViewById(id);
            if (buyOneBtn == null) {
                break missingId;
            }

            id = R.id.btn_video_buy_year_card;
            Button buyYearCardBtn = rootView.findViewById(id);
            if (buyYearCardBtn == null) {
                break missingId;
            }

            id = R.id.tv_buy_tips;
            TextView buyTipsText = rootView.findViewById(id);
            if (buyTipsText == null) {
                break missingId;
            }

            return new TrySeeOverBinding((LinearLayout) rootView,
                    buyOneBtn, buyYearCardBtn, buyTipsText);
        }
        // Resolves the missing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
