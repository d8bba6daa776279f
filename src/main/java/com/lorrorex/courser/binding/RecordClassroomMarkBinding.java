/*
 * Binds a record list layout with a RelativeLayout root to four views: an error view, an
 * empty-state text, a RecyclerView and a SmartRefreshLayout. inflate optionally attaches the new
 * root to a parent before bind checks each id in turn. The binding is built only after every
 * lookup succeeds; otherwise bind throws, naming the first view it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@code fragment_record_classroom_mark_layout}.
 */
public final class RecordClassroomMarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under the id defaultErrorView and expected to be a RelativeLayout. A view of
     * another type with that id makes bind throw a ClassCastException.
     */
    @NonNull
    public final RelativeLayout defaultErrorView;

    /**
     * A plain TextView bound from the emptyView id.
     */
    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private RecordClassroomMarkBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout defaultErrorView, @NonNull TextView emptyView,
            @NonNull RecyclerView listRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.defaultErrorView = defaultErrorView;
        this.emptyView = emptyView;
        this.listRecyclerView = listRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordClassroomMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordClassroomMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds the root without attaching it, even when a parent is given, so that attaching
        // stays under the flag's control below.
        View root = inflater.inflate(R.layout.fragment_record_classroom_mark_layout, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so parent must be non-null whenever this branch runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordClassroomMarkBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The ids are checked in the order defaultErrorView, emptyView, listRV, refreshView. If
        // only refreshView is missing, the first three lookups pass and the message names
        // refreshView's resource.
        missingId: {
            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = rootView.findViewById(R.id.emptyView);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listRV;
            RecyclerView listRecyclerView = rootView.findViewById(R.id.listRV);
            if (listRecyclerView == null) {
                break missingId;
            }

            id = R.id.refreshView;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshView);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws a ClassCastException.
            return new RecordClassroomMarkBinding((RelativeLayout) rootView, defaultErrorView,
                    emptyView, listRecyclerView, refreshLayout);
        }
        // Converts the stored id to its full resource name for the exception text. An id the
        // resources do not know makes this call throw Resources.NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
