/*
 * Collects twenty-one views from R.layout.activity_my_refunddetail under a RelativeLayout root: a
 * RelativeLayout, a CommonHeadBar, an ImageView, a View, five LinearLayouts and twelve TextViews.
 * inflate builds the tree and hands it to bind, which resolves the ids in the same order the
 * fields are declared and passes them positionally to the private constructor. Because every field
 * is final and non-null, code using this binding can touch any of them without null checks. bind
 * fails outright if even one id is absent from the layout.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class RefundDetailBinding implements ViewBinding {

    /**
     * Not found by id like the other fields; it is the view bind received, stored after the
     * RelativeLayout cast.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout defaultErrorView;

    @androidx.annotation.NonNull
    public final CommonHeadBar headBar;

    @androidx.annotation.NonNull
    public final ImageView imgStatus;

    /**
     * Declared as plain View, so the element with id line may be of any view class.
     */
    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout2;

    @androidx.annotation.NonNull
    public final LinearLayout llRefundInfo;

    @androidx.annotation.NonNull
    public final LinearLayout llRefundReject;

    @androidx.annotation.NonNull
    public final LinearLayout llRefundResult;

    @androidx.annotation.NonNull
    public final LinearLayout nameCountLL;

    @androidx.annotation.NonNull
    public final TextView tvOid;

    @androidx.annotation.NonNull
    public final TextView tvRba;

    @androidx.annotation.NonNull
    public final TextView tvRea;

    @androidx.annotation.NonNull
    public final TextView tvRec;

    @androidx.annotation.NonNull
    public final TextView tvRefundPath;

    @androidx.annotation.NonNull
    public final TextView tvRei;

    @androidx.annotation.NonNull
    public final TextView tvRer;

    @androidx.annotation.NonNull
    public final TextView tvRet;

    @androidx.annotation.NonNull
    public final TextView tvRfe;

    @androidx.annotation.NonNull
    public final TextView tvRid;

    @androidx.annotation.NonNull
    public final TextView tvRti;

    /**
     * Last in both declaration and lookup order, so a layout missing only this view still runs
     * every earlier lookup before failing.
     */
    @androidx.annotation.NonNull
    public final TextView tvStatus;

    /**
     * Twenty-two parameters: the root first, then the children in declaration order. Several share
     * a type, so swapping two TextView arguments would compile but bind the wrong views; keep this
     * signature and the call in bind in step.
     */
    private RefundDetailBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RelativeLayout defaultErrorView, @androidx.annotation.NonNull CommonHeadBar headBar, @androidx.annotation.NonNull ImageView imgStatus, @androidx.annotation.NonNull View line, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull LinearLayout llRefundInfo, @androidx.annotation.NonNull LinearLayout llRefundReject, @androidx.annotation.NonNull LinearLayout llRefundResult, @androidx.annotation.NonNull LinearLayout nameCountLL, @androidx.annotation.NonNull TextView tvOid, @androidx.annotation.NonNull TextView tvRba, @androidx.annotation.NonNull TextView tvRea, @androidx.annotation.NonNull TextView tvRec, @androidx.annotation.NonNull TextView tvRefundPath, @androidx.annotation.NonNull TextView tvRei, @androidx.annotation.NonNull TextView tvRer, @androidx.annotation.NonNull TextView tvRet, @androidx.annotation.NonNull TextView tvRfe, @androidx.annotation.NonNull TextView tvRid, @androidx.annotation.NonNull TextView tvRti, @androidx.annotation.NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.defaultErrorView = defaultErrorView;
        this.headBar = headBar;
        this.imgStatus = imgStatus;
        this.line = line;
        this.linearLayout2 = linearLayout2;
        this.llRefundInfo = llRefundInfo;
        this.llRefundReject = llRefundReject;
        this.llRefundResult = llRefundResult;
        this.nameCountLL = nameCountLL;
        this.tvOid = tvOid;
        this.tvRba = tvRba;
        this.tvRea = tvRea;
        this.tvRec = tvRec;
        this.tvRefundPath = tvRefundPath;
        this.tvRei = tvRei;
        this.tvRer = tvRer;
        this.tvRet = tvRet;
        this.tvRfe = tvRfe;
        this.tvRid = tvRid;
        this.tvRti = tvRti;
        this.tvStatus = tvStatus;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Covariant return: the ViewBinding contract asks for a View, and returning RelativeLayout
        // spares callers a cast.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RefundDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's own layout_* attributes are dropped; it gets its
        // parent's default params only when later added somewhere without explicit params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RefundDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. If attachToParent is true, addView appends the root after parent's
        // existing children, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_my_refunddetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RefundDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        // All twenty-one lookups run against rootView in sequence; the first null exits the block,
        // so later ids are not checked and the exception reports only that first gap.
        missingId: {
            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(id);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.headBar;
            CommonHeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            // The assignment only casts to ImageView, so an ImageButton or other ImageView
            // subclass under id imgStatus also passes.
            id = R.id.imgStatus;
            ImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // llRefundInfo, llRefundReject and llRefundResult are three separate LinearLayouts;
            // each needs its own id in the layout, and none is optional.
            id = R.id.llRefundInfo;
            LinearLayout llRefundInfo = rootView.findViewById(id);
            if (llRefundInfo == null) {
                break missingId;
            }

            id = R.id.llRefundReject;
            LinearLayout llRefundReject = rootView.findViewById(id);
            if (llRefundReject == null) {
                break missingId;
            }

            id = R.id.llRefundResult;
            LinearLayout llRefundResult = rootView.findViewById(id);
            if (llRefundResult == null) {
                break missingId;
            }

            id = R.id.nameCountLL;
            LinearLayout nameCountLL = rootView.findViewById(id);
            if (nameCountLL == null) {
                break missingId;
            }

            // The remaining twelve lookups are all TextViews; a view under one of these ids that
            // is not a TextView throws ClassCastException at its assignment instead of reaching
            // the null check.
            id = R.id.tvOid;
            TextView tvOid = rootView.findViewById(id);
            if (tvOid == null) {
                break missingId;
            }

            id = R.id.tvRba;
            TextView tvRba = rootView.findViewById(id);
            if (tvRba == null) {
                break missingId;
            }

            id = R.id.tvRea;
            TextView tvRea = rootView.findViewById(id);
            if (tvRea == null) {
                break missingId;
            }

            id = R.id.tvRec;
            TextView tvRec = rootView.findViewById(id);
            if (tvRec == null) {
                break missingId;
            }

            id = R.id.tvRefundPath;
            TextView tvRefundPath = rootView.findViewById(id);
            if (tvRefundPath == null) {
                break missingId;
            }

            id = R.id.tvRei;
            TextView tvRei = rootView.findViewById(id);
            if (tvRei == null) {
                break missingId;
            }

            id = R.id.tvRer;
            TextView tvRer = rootView.findViewById(id);
            if (tvRer == null) {
                break missingId;
            }

            id = R.id.tvRet;
            TextView tvRet = rootView.findViewById(id);
            if (tvRet == null) {
                break missingId;
            }

            id = R.id.tvRfe;
            TextView tvRfe = rootView.findViewById(id);
            if (tvRfe == null) {
                break missingId;
            }

            id = R.id.tvRid;
            TextView tvRid = rootView.findViewById(id);
            if (tvRid == null) {
                break missingId;
            }

            id = R.id.tvRti;
            TextView tvRti = rootView.findViewById(id);
            if (tvRti == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null; the root cast requires
            // the inflated layout's top element to be a RelativeLayout.
            return new RefundDetailBinding((RelativeLayout) rootView, defaultErrorView, headBar,
                    imgStatus, line, linearLayout2, llRefundInfo, llRefundReject, llRefundResult,
                    nameCountLL, tvOid, tvRba, tvRea, tvRec, tvRefundPath, tvRei, tvRer, tvRet,
                    tvRfe, tvRid, tvRti, tvStatus);
        }
        // id still holds the value set just before the failing lookup. For example, if tvRer is
        // missing, id equals R.id.tvRer and the message ends with id/tvRer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
