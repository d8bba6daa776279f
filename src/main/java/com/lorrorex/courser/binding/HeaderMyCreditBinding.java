/*
 * Holds typed references to the views of the header_my_credit layout, so callers reach the
 * background and level images, the CreditLevelView, the credit records row, the RankView and the
 * more text without their own lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand the root to bind, or calls bind directly on a view tree
 * inflated elsewhere. bind resolves the six children in a fixed order and constructs the binding
 * only when all of them are found. Otherwise it throws, so a returned instance never holds a null
 * field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.credit.view.CreditLevelView;
import com.lorrorex.courser.my.credit.view.RankView;

public final class HeaderMyCreditBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
     * cast to LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView backgroundImage;

    @androidx.annotation.NonNull
    public final AppCompatImageView levelImage;

    @androidx.annotation.NonNull
    public final CreditLevelView levelView;

    @androidx.annotation.NonNull
    public final LinearLayout creditRecordsLayout;

    @androidx.annotation.NonNull
    public final RankView rankView;

    @androidx.annotation.NonNull
    public final TextView moreText;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The arguments
     * are stored as given, with no further checks.
     */
    private HeaderMyCreditBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView backgroundImage,
            @androidx.annotation.NonNull AppCompatImageView levelImage,
            @androidx.annotation.NonNull CreditLevelView levelView,
            @androidx.annotation.NonNull LinearLayout creditRecordsLayout,
            @androidx.annotation.NonNull RankView rankView,
            @androidx.annotation.NonNull TextView moreText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.levelImage = levelImage;
        this.levelView = levelView;
        this.creditRecordsLayout = creditRecordsLayout;
        this.rankView = rankView;
        this.moreText = moreText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HeaderMyCreditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderMyCreditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // parameters for the root while leaving attachment to the next step. The view is then
        // added by hand only when the caller asks for it.
        View root = inflater.inflate(R.layout.header_my_credit, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly. The one-argument inflate passes null together with false, so it never reaches
        // this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HeaderMyCreditBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. After a break it therefore
        // names the first view that was not found, and the views after it are not checked.
        int id;
        missingId: {
            id = R.id.iv_background;
            AppCompatImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_level;
            AppCompatImageView levelImage = rootView.findViewById(id);
            if (levelImage == null) {
                break missingId;
            }

            id = R.id.levelView;
            CreditLevelView levelView = rootView.findViewById(id);
            if (levelView == null) {
                break missingId;
            }

            id = R.id.ll_credit_records;
            LinearLayout creditRecordsLayout = rootView.findViewById(id);
            if (creditRecordsLayout == null) {
                break missingId;
            }

            id = R.id.rankView;
            RankView rankView = rootView.findViewById(id);
            if (rankView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreText = rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the given tree is not a
            // LinearLayout, even when all six children were found.
            return new HeaderMyCreditBinding((LinearLayout) rootView, backgroundImage, levelImage,
                    levelView, creditRecordsLayout, rankView, moreText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view is absent, for example iv_level when that view is missing from the tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
