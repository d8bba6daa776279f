/*
 * Gives typed access to the children of the item_right_danmaku layout. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up eight children by id and hands them, with
 * the root cast to LinearLayout, to the private constructor. The fields are final and set once, so
 * a binding stays tied to the one tree it was built from; another tree needs another bind call.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

public final class ItemRightDanmakuBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout normalLayout;

    @androidx.annotation.NonNull
    public final TextView normalTextView;

    @androidx.annotation.NonNull
    public final ImageView praiseImage;

    @androidx.annotation.NonNull
    public final LinearLayout praiseMineLayout;

    @androidx.annotation.NonNull
    public final TextView praiseMineTextView;

    @androidx.annotation.NonNull
    public final RelativeLayout praiseOtherLayout;

    @androidx.annotation.NonNull
    public final TextView praiseOtherTextView;

    @androidx.annotation.NonNull
    public final RatingLabelView ratingLabelView;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field of a constructed
     * binding is null.
     */
    private ItemRightDanmakuBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout normalLayout, @androidx.annotation.NonNull TextView normalTextView,
            @androidx.annotation.NonNull ImageView praiseImage, @androidx.annotation.NonNull LinearLayout praiseMineLayout,
            @androidx.annotation.NonNull TextView praiseMineTextView, @androidx.annotation.NonNull RelativeLayout praiseOtherLayout,
            @androidx.annotation.NonNull TextView praiseOtherTextView,
            @androidx.annotation.NonNull RatingLabelView ratingLabelView) {
        this.rootView = rootView;
        this.normalLayout = normalLayout;
        this.normalTextView = normalTextView;
        this.praiseImage = praiseImage;
        this.praiseMineLayout = praiseMineLayout;
        this.praiseMineTextView = praiseMineTextView;
        this.praiseOtherLayout = praiseOtherLayout;
        this.praiseOtherTextView = praiseOtherTextView;
        this.ratingLabelView = ratingLabelView;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemRightDanmakuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the inflater creates no layout params for the root from
        // its layout_ attributes; the caller supplies them when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemRightDanmakuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false here. The parent is still passed so the inflater can
        // create layout params for the root from it. Attaching is done by hand below because with
        // attachToRoot true inflate would return the parent, and bind would then cast the wrong
        // view.
        View root = inflater.inflate(R.layout.item_right_danmaku, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call below has no
        // target.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemRightDanmakuBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // Every break leaves this block with id still set to the lookup that failed, and the two
        // lines after the block turn it into the message. For example, if only praise_image is
        // absent, normal_layout and normal_text_view succeed, id is R.id.praise_image at the
        // break, and the message names praise_image.
        missingId: {
            id = R.id.normal_layout;
            LinearLayout normalLayout = rootView.findViewById(id);
            if (normalLayout == null) {
                break missingId;
            }
            id = R.id.normal_text_view;
            TextView normalTextView = rootView.findViewById(id);
            if (normalTextView == null) {
                break missingId;
            }
            id = R.id.praise_image;
            ImageView praiseImage = rootView.findViewById(id);
            if (praiseImage == null) {
                break missingId;
            }
            id = R.id.praise_mine_layout;
            LinearLayout praiseMineLayout = rootView.findViewById(id);
            if (praiseMineLayout == null) {
                break missingId;
            }
            id = R.id.praise_mine_text_view;
            TextView praiseMineTextView = rootView.findViewById(id);
            if (praiseMineTextView == null) {
                break missingId;
            }
            id = R.id.praise_other_layout;
            RelativeLayout praiseOtherLayout = rootView.findViewById(id);
            if (praiseOtherLayout == null) {
                break missingId;
            }
            id = R.id.praise_other_text_view;
            TextView praiseOtherTextView = rootView.findViewById(id);
            if (praiseOtherTextView == null) {
                break missingId;
            }
            id = R.id.rating_label_view;
            RatingLabelView ratingLabelView = rootView.findViewById(id);
            if (ratingLabelView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout. A root of another
            // type throws ClassCastException here, even after all eight children were found.
            return new ItemRightDanmakuBinding((LinearLayout) rootView, normalLayout, normalTextView,
                    praiseImage, praiseMineLayout, praiseMineTextView, praiseOtherLayout, praiseOtherTextView,
                    ratingLabelView);
        }
        // getResourceName converts the numeric id into its full resource name, so the message
        // names the view by its XML id rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
