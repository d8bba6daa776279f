/*
 * Binds the recharge screen's layout to typed fields: a submit button, an amount entry field, two
 * lists, several labels, a head bar, a line and an error container. inflate builds
 * R.layout.activity_my_recharge and passes the tree to bind. bind also works on a tree the caller
 * already has. bind walks ten lookups in a fixed order and builds the binding only when all of
 * them succeed. Otherwise it throws with the name of the first missing id. Fields are final and
 * public, so callers read views directly without going through findViewById again.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.MainListView;

/**
 * Only bind can create an instance, because the constructor is private. That way every instance
 * has passed the full set of checks.
 */
public final class ActivityMyRechargeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button btSubmit;

    @androidx.annotation.NonNull
    public final RelativeLayout defaultErrorView;

    @androidx.annotation.NonNull
    public final EditText etRecharge;

    @androidx.annotation.NonNull
    public final CommonHeadBar headBar;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final MainListView payChannelList;

    @androidx.annotation.NonNull
    public final MainListView rechargetypeList;

    @androidx.annotation.NonNull
    public final TextView textView16;

    @androidx.annotation.NonNull
    public final TextView tvNote;

    @androidx.annotation.NonNull
    public final TextView tvTotle;

    private ActivityMyRechargeBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull Button btSubmit, @androidx.annotation.NonNull RelativeLayout defaultErrorView,
            @androidx.annotation.NonNull EditText etRecharge, @androidx.annotation.NonNull CommonHeadBar headBar,
            @androidx.annotation.NonNull View line, @androidx.annotation.NonNull MainListView payChannelList,
            @androidx.annotation.NonNull MainListView rechargetypeList, @androidx.annotation.NonNull TextView textView16,
            @androidx.annotation.NonNull TextView tvNote, @androidx.annotation.NonNull TextView tvTotle) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.defaultErrorView = defaultErrorView;
        this.etRecharge = etRecharge;
        this.headBar = headBar;
        this.line = line;
        this.payChannelList = payChannelList;
        this.rechargetypeList = rechargetypeList;
        this.textView16 = textView16;
        this.tvNote = tvNote;
        this.tvTotle = tvTotle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityMyRechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMyRechargeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Whether the root is attached is decided by
        // the flag that follows.
        View root = inflater.inflate(R.layout.activity_my_recharge, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMyRechargeBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // Lookups run in field order, and a later one only runs once every earlier one has
        // returned a non-null view.
        id = R.id.btSubmit;
        Button btSubmit = rootView.findViewById(id);
        if (btSubmit != null) {
            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(id);
            if (defaultErrorView != null) {
                id = R.id.etRecharge;
                EditText etRecharge = rootView.findViewById(id);
                if (etRecharge != null) {
                    id = R.id.headBar;
                    CommonHeadBar headBar = rootView.findViewById(id);
                    if (headBar != null) {
                        id = R.id.line;
                        View line = rootView.findViewById(id);
                        if (line != null) {
                            id = R.id.payChannelList;
                            MainListView payChannelList = rootView.findViewById(id);
                            if (payChannelList != null) {
                                id = R.id.rechargetypeList;
                                MainListView rechargetypeList = rootView.findViewById(id);
                                if (rechargetypeList != null) {
                                    id = R.id.textView16;
                                    TextView textView16 = rootView.findViewById(id);
                                    if (textView16 != null) {
                                        id = R.id.tvNote;
                                        TextView tvNote = rootView.findViewById(id);
                                        if (tvNote != null) {
                                            id = R.id.tvTotle;
                                            TextView tvTotle = rootView.findViewById(id);
                                            if (tvTotle != null) {
                                                // This line is reached only after all ten lookups
                                                // succeed. The cast throws ClassCastException if the
                                                // layout root is not a RelativeLayout.
                                                return new ActivityMyRechargeBinding((RelativeLayout) rootView,
                                                        btSubmit, defaultErrorView, etRecharge, headBar, line,
                                                        payChannelList, rechargetypeList, textView16, tvNote, tvTotle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first eight views are found but tvNote is absent, id equals
        // R.id.tvNote, tvTotle is never looked up, and the message names tvNote's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
