/*
 * Binds the image, name and number views of the view_fragment_mine_item layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, which looks up the three views by id in order
 * and builds the binding only when all are present; otherwise it throws with the first missing
 * id's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MineItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final SimpleDraweeView itemImage;

    @androidx.annotation.NonNull
    public final TextView itemName;

    @androidx.annotation.NonNull
    public final TextView itemNumber;

    private MineItemBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull SimpleDraweeView itemImage,
            @androidx.annotation.NonNull TextView itemName, @androidx.annotation.NonNull TextView itemNumber) {
        this.root = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemNumber = itemNumber;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static MineItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and has no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MineItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attachment is done by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_fragment_mine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MineItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the lookup in progress, e.g. if tv_item_name is absent the chain falls out with
        // id still set to tv_item_name and the message names it.
        int id;
        missingId: {
            id = R.id.img_item_img;
            SimpleDraweeView itemImage = rootView.findViewById(R.id.img_item_img);
            if (itemImage != null) {
                id = R.id.tv_item_name;
                TextView itemName = rootView.findViewById(R.id.tv_item_name);
                if (itemName != null) {
                    id = R.id.tv_item_number;
                    TextView itemNumber = rootView.findViewById(R.id.tv_item_number);
                    if (itemNumber != null) {
                        // Reached only after all three lookups succeed; the cast throws
                        // ClassCastException if the root is not a RelativeLayout.
                        return new MineItemBinding((RelativeLayout) rootView, itemImage, itemName, itemNumber);
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
