/*
 * Binds the one-row debug_net_log_item layout: inflate builds the tree and hands its root to bind.
 * bind requires a single TextView, tv_net_log, and wraps it together with the ConstraintLayout
 * root. If that view is missing, bind throws a NullPointerException naming its resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * <pre>
 *     desc  : 测试环境，网络日志Item
 * </pre>
 */
public final class DebugNetLogItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNetLog;

    private DebugNetLogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNetLog) {
        this.rootView = rootView;
        this.tvNetLog = tvNetLog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebugNetLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached, and its layout parameters come from the
        // layout file alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugNetLogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens in addView below,
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.debug_net_log_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugNetLogItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_net_log;
            TextView tvNetLog = rootView.findViewById(id);
            if (tvNetLog == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws a ClassCastException.
            return new DebugNetLogItemBinding((ConstraintLayout) rootView, tvNetLog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
