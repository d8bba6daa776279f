/*
 * Binds the activity_select_address layout. Its RelativeLayout root holds a head bar, a refresh
 * layout, an address list, an add-address button, a default error view and a top line. inflate
 * creates the layout and passes it to bind. bind finds all six children by id in order and returns
 * a holder, or throws, naming the first missing id. Unlike several sibling bindings, no field here
 * aliases the root; getRoot is the only way to reach it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SelectAddressBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView addressRecyclerView;

    @androidx.annotation.NonNull
    public final Button addAddressButton;

    @androidx.annotation.NonNull
    public final RelativeLayout defaultErrorView;

    @androidx.annotation.NonNull
    public final HeadBar headBar;

    /**
     * A SmartRefreshLayout from the SmartRefreshLayout library, found under
     * subFragmentRefreshLayout. The view under that id must be of that class for the typed
     * assignment to succeed.
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final View topLine;

    /**
     * Private, so every field's non-null guarantee depends on the checks in bind.
     */
    private SelectAddressBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RecyclerView addressRecyclerView,
            @androidx.annotation.NonNull Button addAddressButton,
            @androidx.annotation.NonNull RelativeLayout defaultErrorView,
            @androidx.annotation.NonNull HeadBar headBar,
            @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
            @androidx.annotation.NonNull View topLine) {
        this.rootView = rootView;
        this.addressRecyclerView = addressRecyclerView;
        this.addAddressButton = addAddressButton;
        this.defaultErrorView = defaultErrorView;
        this.headBar = headBar;
        this.refreshLayout = refreshLayout;
        this.topLine = topLine;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SelectAddressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SelectAddressBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater returns the layout root; attaching happens only on
        // request, below.
        View root = inflater.inflate(R.layout.activity_select_address, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SelectAddressBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The order of lookups fixes which id is reported: if both the list and the button are
            // missing, only the list's id appears in the message.
            id = R.id.addressManageRecyclerView;
            RecyclerView addressRecyclerView = rootView.findViewById(id);
            if (addressRecyclerView == null) {
                break missingId;
            }

            id = R.id.btAddAdress;
            Button addAddressButton = rootView.findViewById(id);
            if (addAddressButton == null) {
                break missingId;
            }

            id = R.id.defaultErrorView;
            RelativeLayout defaultErrorView = rootView.findViewById(id);
            if (defaultErrorView == null) {
                break missingId;
            }

            id = R.id.headbar;
            HeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.subFragmentRefreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.viewTopLine;
            View topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups pass, so a wrong root type fails
            // with ClassCastException rather than a missing-view error.
            return new SelectAddressBinding((RelativeLayout) rootView, addressRecyclerView,
                    addAddressButton, defaultErrorView, headBar, refreshLayout, topLine);
        }
        // id still holds the id of the failed lookup; getResourceName converts it to a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
