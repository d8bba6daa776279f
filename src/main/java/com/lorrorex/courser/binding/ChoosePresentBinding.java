/*
 * Binds the views of the activity_choose_present layout to typed fields so screen code reaches
 * them without its own lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and builds the binding only when all ten
 * lookups succeed; otherwise it throws, naming the first id that was not found. The root must be a
 * ConstraintLayout and is stored twice, as the root and as contentLayout. Every field is final and
 * set once in the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.mall.view.PreviewJoinedGiftProductView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * activity_choose_present布局的view_binding类
 */
public final class ChoosePresentBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button checkedPresentButton;

    @NonNull
    public final Button updateGiftButton;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final CommonHeadBar headBar;

    @NonNull
    public final LinearLayout checkedPresentContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout skipToCartContainer;

    /**
     * Not looked up by id: bind assigns the root view itself here, so changes made through
     * contentLayout act on the whole screen's root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView presentList;

    @NonNull
    public final TextView giftCountText;

    @NonNull
    public final PreviewJoinedGiftProductView selectedGiftProductView;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     * Arguments are positional and checkedPresentButton and updateGiftButton are both Button, so
     * the call in bind must keep this order or those fields get each other's views with no compile
     * error.
     */
    private ChoosePresentBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull Button checkedPresentButton,
                                 @NonNull Button updateGiftButton,
                                 @NonNull FrameLayout errorContainer,
                                 @NonNull CommonHeadBar headBar,
                                 @NonNull LinearLayout checkedPresentContainer,
                                 @NonNull SmartRefreshLayout refreshLayout,
                                 @NonNull RelativeLayout skipToCartContainer,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull RecyclerView presentList,
                                 @NonNull TextView giftCountText,
                                 @NonNull PreviewJoinedGiftProductView selectedGiftProductView) {
        this.rootLayout = rootLayout;
        this.checkedPresentButton = checkedPresentButton;
        this.updateGiftButton = updateGiftButton;
        this.errorContainer = errorContainer;
        this.headBar = headBar;
        this.checkedPresentContainer = checkedPresentContainer;
        this.refreshLayout = refreshLayout;
        this.skipToCartContainer = skipToCartContainer;
        this.contentLayout = contentLayout;
        this.presentList = presentList;
        this.giftCountText = giftCountText;
        this.selectedGiftProductView = selectedGiftProductView;
    }

    /**
     * Returns the inflated root with its concrete ConstraintLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching; the caller must place getRoot() in a window
     * or parent itself.
     */
    @NonNull
    public static ChoosePresentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since it is used
     * directly for addView.
     */
    @NonNull
    public static ChoosePresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root gets layout params built from it, but attach is
        // false so inflate returns the layout's own root rather than the parent; attachment is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_choose_present, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the required ids, such as a root inflated elsewhere;
     * children are searched beneath rootView, and rootView itself must be a ConstraintLayout.
     */
    @NonNull
    public static ChoosePresentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each findViewById so that,
        // after a break, it still names the view that was missing.
        int id;
        // Labeled block used as an early exit: any failed lookup breaks out to the throw below,
        // while success returns from inside, so the code after the block runs only on failure.
        missingId:
        {
            id = R.id.btn_checked_present;
            Button checkedPresentButton = rootView.findViewById(id);
            if (checkedPresentButton == null) {
                break missingId;
            }

            id = R.id.btn_update_selected_gift;
            Button updateGiftButton = rootView.findViewById(id);
            if (updateGiftButton == null) {
                break missingId;
            }

            id = R.id.fl_error_container;
            FrameLayout errorContainer = rootView.findViewById(id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.head_bar;
            CommonHeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.ll_checked_present_container;
            LinearLayout checkedPresentContainer = rootView.findViewById(id);
            if (checkedPresentContainer == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_skip_to_cart_container;
            RelativeLayout skipToCartContainer = rootView.findViewById(id);
            if (skipToCartContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so no null check is needed; if rootView is
            // not a ConstraintLayout this throws ClassCastException before the remaining lookups
            // run.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.rv_present;
            RecyclerView presentList = rootView.findViewById(id);
            if (presentList == null) {
                break missingId;
            }

            id = R.id.tv_gift_count;
            TextView giftCountText = rootView.findViewById(id);
            if (giftCountText == null) {
                break missingId;
            }

            id = R.id.view_selected_gift_product;
            PreviewJoinedGiftProductView selectedGiftProductView = rootView.findViewById(id);
            if (selectedGiftProductView == null) {
                break missingId;
            }

            // The root and contentLayout arguments are both this same rootView object.
            return new ChoosePresentBinding((ConstraintLayout) rootView, checkedPresentButton, updateGiftButton,
                    errorContainer, headBar, checkedPresentContainer, refreshLayout, skipToCartContainer,
                    constraintLayout, presentList, giftCountText, selectedGiftProductView);
        }
        // Turns the numeric id into its full resource name, so the message identifies the view by
        // its layout id. Only the first missing view in lookup order is reported; for example,
        // with both rv_present and tv_gift_count absent the message names rv_present.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so callers that
        // handle a missing-view failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
