/*
 * Wraps red_packet_record_view so callers reach three images, four containers, four description
 * texts, a PriceView, a RecyclerView and a nested binding for the loading layout as typed fields.
 * inflate builds the layout and passes it to bind, which looks up fourteen ids in a fixed order
 * and throws NullPointerException naming the first one missing. The loading view is found like the
 * others and then handed to RedPacketDialogLoadingBinding.bind, so the nested binding is built
 * before the remaining lookups run. The root is cast to RelativeLayout only after every lookup
 * succeeds.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class RedPacketRecordBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. containerLayout and landscapeLayout are also
     * RelativeLayouts, but they come from their own id lookups and not from this field.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView closeLandscape;

    @androidx.annotation.NonNull
    public final LinearLayout containerLinear;

    @androidx.annotation.NonNull
    public final RelativeLayout containerLayout;

    @androidx.annotation.NonNull
    public final TextView desc1;

    @androidx.annotation.NonNull
    public final TextView desc2;

    @androidx.annotation.NonNull
    public final TextView desc3;

    @androidx.annotation.NonNull
    public final TextView descTop;

    @androidx.annotation.NonNull
    public final ImageView headLandscape;

    /**
     * Not a view but a second binding, built by RedPacketDialogLoadingBinding.bind from the view
     * found under layout_loading_landscape. The loading layout's own fields are reached through
     * this object.
     */
    @androidx.annotation.NonNull
    public final RedPacketDialogLoadingBinding loadingLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout landscapeLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recordList;

    @androidx.annotation.NonNull
    public final LinearLayout recordLayout;

    @androidx.annotation.NonNull
    public final PriceView priceView;

    @androidx.annotation.NonNull
    public final ImageView topLandscape;

    private RedPacketRecordBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                   @androidx.annotation.NonNull ImageView closeLandscape,
                                   @androidx.annotation.NonNull LinearLayout containerLinear,
                                   @androidx.annotation.NonNull RelativeLayout containerLayout,
                                   @androidx.annotation.NonNull TextView desc1, @androidx.annotation.NonNull TextView desc2,
                                   @androidx.annotation.NonNull TextView desc3, @androidx.annotation.NonNull TextView descTop,
                                   @androidx.annotation.NonNull ImageView headLandscape,
                                   @androidx.annotation.NonNull RedPacketDialogLoadingBinding loadingLayout,
                                   @androidx.annotation.NonNull RelativeLayout landscapeLayout,
                                   @androidx.annotation.NonNull RecyclerView recordList,
                                   @androidx.annotation.NonNull LinearLayout recordLayout,
                                   @androidx.annotation.NonNull PriceView priceView,
                                   @androidx.annotation.NonNull ImageView topLandscape) {
        this.rootView = rootView;
        this.closeLandscape = closeLandscape;
        this.containerLinear = containerLinear;
        this.containerLayout = containerLayout;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.descTop = descTop;
        this.headLandscape = headLandscape;
        this.loadingLayout = loadingLayout;
        this.landscapeLayout = landscapeLayout;
        this.recordList = recordList;
        this.recordLayout = recordLayout;
        this.priceView = priceView;
        this.topLandscape = topLandscape;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RedPacketRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RedPacketRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater gets parent for layout params only, and attaching is left to the addView
        // below. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.red_packet_record_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RedPacketRecordBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The lookups run in id name order rather than field order, from iv_close_landscape to
        // tv_des_top_landscape. A layout missing both iv_head_landscape and tv_des1_landscape
        // therefore reports iv_head_landscape.
        missingId:
        {
            id = R.id.iv_close_landscape;
            ImageView closeLandscape = rootView.findViewById(id);
            if (closeLandscape == null) {
                break missingId;
            }

            id = R.id.iv_head_landscape;
            ImageView headLandscape = rootView.findViewById(id);
            if (headLandscape == null) {
                break missingId;
            }

            id = R.id.iv_top_landscape;
            ImageView topLandscape = rootView.findViewById(id);
            if (topLandscape == null) {
                break missingId;
            }

            id = R.id.layout_loading_landscape;
            // Held as a plain View because only the nested bind call below needs it.
            View viewLoadingLayout = rootView.findViewById(id);
            if (viewLoadingLayout == null) {
                break missingId;
            }
            // Any exception from the nested bind surfaces here, before the lookups that follow
            // have run, so it takes precedence over later missing ids in this layout.
            RedPacketDialogLoadingBinding loadingLayout = RedPacketDialogLoadingBinding.bind(viewLoadingLayout);

            id = R.id.ll_container_landscape;
            LinearLayout containerLinear = rootView.findViewById(id);
            if (containerLinear == null) {
                break missingId;
            }

            id = R.id.ll_record_landscape;
            LinearLayout recordLayout = rootView.findViewById(id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.price_view_landscape;
            // PriceView is a custom type; a view of another class under this id fails with
            // ClassCastException at this assignment.
            PriceView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.rl_container_landscape;
            RelativeLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.rl_landscape;
            RelativeLayout landscapeLayout = rootView.findViewById(id);
            if (landscapeLayout == null) {
                break missingId;
            }

            id = R.id.rv_record_landscape;
            RecyclerView recordList = rootView.findViewById(id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.tv_des1_landscape;
            TextView desc1 = rootView.findViewById(id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.tv_des2_landscape;
            TextView desc2 = rootView.findViewById(id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.tv_des3_landscape;
            TextView desc3 = rootView.findViewById(id);
            if (desc3 == null) {
                break missingId;
            }

            id = R.id.tv_des_top_landscape;
            TextView descTop = rootView.findViewById(id);
            if (descTop == null) {
                break missingId;
            }

            // All fourteen lookups succeeded. The arguments follow the constructor's parameter
            // order, not the lookup order, so editing either list means matching by name. A root
            // that is not a RelativeLayout fails at the cast with ClassCastException.
            return new RedPacketRecordBinding((RelativeLayout) rootView, closeLandscape, containerLinear,
                    containerLayout, desc1, desc2, desc3, descTop, headLandscape, loadingLayout,
                    landscapeLayout, recordList, recordLayout, priceView, topLandscape);
        }
        // The message names the id in package:id/entry form, for example
        // com.lorrorex.courser:id/rv_record_landscape.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
