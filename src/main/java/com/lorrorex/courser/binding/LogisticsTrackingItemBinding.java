/*
 * Wraps one logistics tracking list row so callers reach its status icon, date, progress, address
 * and status texts and the circle and top line views as typed fields, without their own lookups.
 * Either inflate overload builds the row from item_logistics_tracking_list and passes it to bind,
 * and bind can also wrap a view inflated elsewhere. bind looks up each required id under the given
 * root in a fixed order and throws NullPointerException naming the first id it cannot find. The
 * root itself must be a LogisticsTrackingRootView.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.view.LogisticsTrackingRootView;

public final class LogisticsTrackingItemBinding implements ViewBinding {
    /**
     * The same object as the public root field below; it stays private and is handed out through
     * getRoot.
     */
    @androidx.annotation.NonNull
    private final LogisticsTrackingRootView rootView;

    @androidx.annotation.NonNull
    public final TextView date;

    /**
     * Holds the very view passed to bind, cast to LogisticsTrackingRootView, so it always equals
     * what getRoot returns.
     */
    @androidx.annotation.NonNull
    public final LogisticsTrackingRootView root;

    @androidx.annotation.NonNull
    public final TextView progressDesc;

    @androidx.annotation.NonNull
    public final TextView receiveAddress;

    @androidx.annotation.NonNull
    public final ImageView statusIcon;

    @androidx.annotation.NonNull
    public final TextView statusDesc;

    @androidx.annotation.NonNull
    public final View circle;

    @androidx.annotation.NonNull
    public final View lineTopHalf;

    private LogisticsTrackingItemBinding(@androidx.annotation.NonNull LogisticsTrackingRootView rootView,
                                         @androidx.annotation.NonNull TextView date, @androidx.annotation.NonNull LogisticsTrackingRootView root,
                                         @androidx.annotation.NonNull TextView progressDesc, @androidx.annotation.NonNull TextView receiveAddress,
                                         @androidx.annotation.NonNull ImageView statusIcon, @androidx.annotation.NonNull TextView statusDesc,
                                         @androidx.annotation.NonNull View circle, @androidx.annotation.NonNull View lineTopHalf) {
        this.rootView = rootView;
        this.date = date;
        this.root = root;
        this.progressDesc = progressDesc;
        this.receiveAddress = receiveAddress;
        this.statusIcon = statusIcon;
        this.statusDesc = statusDesc;
        this.circle = circle;
        this.lineTopHalf = lineTopHalf;
    }

    @Override
    @androidx.annotation.NonNull
    public LogisticsTrackingRootView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied and the row stays
     * detached until the caller adds it.
     */
    @androidx.annotation.NonNull
    public static LogisticsTrackingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LogisticsTrackingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so parent only supplies layout params and the
        // addView below does any attaching. With attachToParent true, parent must therefore be
        // non-null, or addView throws.
        android.view.View root = inflater.inflate(R.layout.item_logistics_tracking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any addView, so a missing id still throws while the row is already in
        // parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LogisticsTrackingItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.iv_common_status_icon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            // This cast comes after the first lookup, so a root of another type fails with
            // ClassCastException only once iv_common_status_icon has been found. The check order
            // decides which error a broken layout reports.
            LogisticsTrackingRootView root = (LogisticsTrackingRootView) rootView;

            id = R.id.tv_date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_progress_desc;
            TextView progressDesc = rootView.findViewById(id);
            if (progressDesc == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            TextView receiveAddress = rootView.findViewById(id);
            if (receiveAddress == null) {
                break missingId;
            }

            id = R.id.tv_status_desc;
            TextView statusDesc = rootView.findViewById(id);
            if (statusDesc == null) {
                break missingId;
            }

            id = R.id.v_circle;
            View circle = rootView.findViewById(id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.v_line_top_half;
            View lineTopHalf = rootView.findViewById(id);
            if (lineTopHalf == null) {
                break missingId;
            }

            // Reaching here means all seven lookups returned views; rootView is cast again for the
            // first argument and is the same object as root.
            return new LogisticsTrackingItemBinding((LogisticsTrackingRootView) rootView, date, root, progressDesc,
                    receiveAddress, statusIcon, statusDesc, circle, lineTopHalf);
        }
        // id holds the failed lookup. The resource name has the package:id/entry form, for example
        // com.lorrorex.courser:id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
