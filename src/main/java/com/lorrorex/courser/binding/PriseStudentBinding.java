/*
 * Maps the item_prise_student layout onto typed fields: two SimpleDraweeView images, two
 * LinearLayout groups, a description TextView and two AutoSplitTextView names. inflate builds the
 * tree and passes its root to bind, which resolves the seven children by id in a fixed order. The
 * root LinearLayout fills both rootView and contentLayout, so getRoot() and contentLayout refer to
 * the same view. Any missing child stops binding with a NullPointerException that carries the
 * resource name of that id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.AutoSplitTextView;

/**
 * 优秀学员
 */
public final class PriseStudentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SimpleDraweeView headImage;    /*头像*/
    @NonNull
    public final SimpleDraweeView headMoreImage;    /*更多头像*/
    @NonNull
    public final LinearLayout moreLayout;   /*更多视图*/
    @NonNull
    public final LinearLayout oneLayout;    /*单个视图*/
    /**
     * This is the same object as the root returned by getRoot(), and it is never looked up by id.
     */
    @NonNull
    public final LinearLayout contentLayout;    /*根视图*/
    @NonNull
    public final TextView descView; /*描述*/
    @NonNull
    public final AutoSplitTextView nameView;    /*姓名*/
    @NonNull
    public final AutoSplitTextView nameMoreView;    /*更多文本*/

    private PriseStudentBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView headImage,
            @NonNull SimpleDraweeView headMoreImage, @NonNull LinearLayout moreLayout,
            @NonNull LinearLayout oneLayout,
            @NonNull LinearLayout contentLayout, @NonNull TextView descView,
            @NonNull AutoSplitTextView nameView,
            @NonNull AutoSplitTextView nameMoreView) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.headMoreImage = headMoreImage;
        this.moreLayout = moreLayout;
        this.oneLayout = oneLayout;
        this.contentLayout = contentLayout;
        this.descView = descView;
        this.nameView = nameView;
        this.nameMoreView = nameMoreView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriseStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriseStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. attachToRoot stays false, so bind always
        // receives the inflated root, which is added to the parent afterwards if asked.
        View root = inflater.inflate(R.layout.item_prise_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriseStudentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            // Seven ids are checked one after another, and the id variable holds the latest one
            // tried. After a break it therefore names exactly the view that was missing. For
            // example, a layout lacking tvName throws with the tvName resource name even if
            // tvNameMore is missing too.
            id = R.id.ivHead;
            SimpleDraweeView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.ivHeadMore;
            SimpleDraweeView headMoreImage = rootView.findViewById(id);
            if (headMoreImage == null) {
                break missingId;
            }

            id = R.id.llMore;
            LinearLayout moreLayout = rootView.findViewById(id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.llOne;
            LinearLayout oneLayout = rootView.findViewById(id);
            if (oneLayout == null) {
                break missingId;
            }

            // The cast happens only after four lookups succeed. A root that is not a LinearLayout
            // and lacks ivHead reports that id, but one with all four views present throws
            // ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tvDesc;
            TextView descView = rootView.findViewById(id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.tvName;
            AutoSplitTextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tvNameMore;
            AutoSplitTextView nameMoreView = rootView.findViewById(id);
            if (nameMoreView == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as the root and once as the contentLayout field.
            return new PriseStudentBinding(contentLayout, headImage, headMoreImage,
                    moreLayout, oneLayout, contentLayout, descView, nameView, nameMoreView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
