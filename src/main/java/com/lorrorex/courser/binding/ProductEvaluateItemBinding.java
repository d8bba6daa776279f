/*
 * Collects the views of one product evaluation item from fragment_productdetail_evaluate_item: the
 * header, content, reply and bottom views, a header "more" text, a bottom "more" container and a
 * bottom divider. inflate builds the tree and passes its root to bind. bind checks seven ids in
 * sequence and either builds the holder or throws with the name of the first missing id. The
 * holder keeps only these references, fixed at construction.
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
import com.lorrorex.courser.product.widget.assessment.EvaluateBottomView;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;

public final class ProductEvaluateItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields are declared in a different order from the constructor's parameters, where
     * bottomMoreView comes before bottomView.
     */
    @NonNull
    public final EvaluateBottomView bottomView;

    /**
     * Typed as View, so the constructor slot accepts any view. Only the argument order at the call
     * in bind keeps the right view in this slot.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final RelativeLayout bottomMoreView;

    @NonNull
    public final EvaluateContentView contentView;

    @NonNull
    public final EvaluateHeaderView headerView;

    @NonNull
    public final TextView headerMoreView;

    @NonNull
    public final EvaluateReplyView replyView;

    /**
     * The parameters follow the lookup order in bind rather than the field order, and all seven
     * views are passed by position.
     */
    private ProductEvaluateItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottomMoreView,
            @NonNull EvaluateBottomView bottomView, @NonNull View bottomLine,
            @NonNull EvaluateContentView contentView,
            @NonNull EvaluateHeaderView headerView, @NonNull TextView headerMoreView,
            @NonNull EvaluateReplyView replyView) {
        this.rootView = rootView;
        this.bottomMoreView = bottomMoreView;
        this.bottomView = bottomView;
        this.bottomLine = bottomLine;
        this.contentView = contentView;
        this.headerView = headerView;
        this.headerMoreView = headerMoreView;
        this.replyView = replyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the item root take that container's layout parameters without being
        // added to it. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_productdetail_evaluate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductEvaluateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a null result id identifies the
            // missing view. For example, with evaluateContentView absent, the message carries its
            // resource name and the header, header-more and reply lookups never run.
            id = R.id.evaluateBottomMoreView;
            RelativeLayout bottomMoreView = rootView.findViewById(id);
            if (bottomMoreView != null) {
                id = R.id.evaluateBottomView;
                EvaluateBottomView bottomView = rootView.findViewById(id);
                if (bottomView != null) {
                    id = R.id.evaluateBottomViewLine;
                    View bottomLine = rootView.findViewById(id);
                    if (bottomLine != null) {
                        id = R.id.evaluateContentView;
                        EvaluateContentView contentView = rootView.findViewById(id);
                        if (contentView != null) {
                            id = R.id.evaluateHeaderView;
                            EvaluateHeaderView headerView = rootView.findViewById(id);
                            if (headerView != null) {
                                id = R.id.evaluateHeaderViewMore;
                                TextView headerMoreView = rootView.findViewById(id);
                                if (headerMoreView != null) {
                                    id = R.id.evaluateReplyView;
                                    EvaluateReplyView replyView = rootView.findViewById(id);
                                    if (replyView != null) {
                                        // The root is cast to LinearLayout only after all seven
                                        // lookups succeed, so a wrong root type shows up as a
                                        // ClassCastException only when every child is present.
                                        return new ProductEvaluateItemBinding((LinearLayout) rootView, bottomMoreView,
                                                bottomView, bottomLine, contentView, headerView, headerMoreView,
                                                replyView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only a null lookup falls through to here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
