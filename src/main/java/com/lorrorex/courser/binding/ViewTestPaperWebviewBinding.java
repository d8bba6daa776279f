/*
 * Binds the test paper web view layout: a web view, an error view and two root containers. inflate
 * builds R.layout.view_test_paper_webview and passes the tree to bind. bind can also be used on a
 * tree the caller already has. bind returns a binding only when all four children are found.
 * Otherwise it throws and names the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.web.VideoEnabledWebView;

public final class ViewTestPaperWebviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final VideoEnabledWebView customWebview;

    /**
     * Typed as DefaultErrorView, so the element with this id must be that class or a subclass of
     * it. A plainer view type makes the assignment in bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final DefaultErrorView customWebviewErrorView;

    @androidx.annotation.NonNull
    public final FrameLayout flWebRoot;

    @androidx.annotation.NonNull
    public final LinearLayout llWebRoot;

    private ViewTestPaperWebviewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull VideoEnabledWebView customWebview,
            @androidx.annotation.NonNull DefaultErrorView customWebviewErrorView,
            @androidx.annotation.NonNull FrameLayout flWebRoot, @androidx.annotation.NonNull LinearLayout llWebRoot) {
        this.rootView = rootView;
        this.customWebview = customWebview;
        this.customWebviewErrorView = customWebviewErrorView;
        this.flWebRoot = flWebRoot;
        this.llWebRoot = llWebRoot;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewTestPaperWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewTestPaperWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root. Attaching is left to the flag
        // below.
        View root = inflater.inflate(R.layout.view_test_paper_webview, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewTestPaperWebviewBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // id is updated before each lookup so that the final throw reports the view that actually
        // failed.
        id = R.id.custom_webview;
        VideoEnabledWebView customWebview = rootView.findViewById(id);
        if (customWebview != null) {
            id = R.id.custom_webview_error_view;
            DefaultErrorView customWebviewErrorView = rootView.findViewById(id);
            if (customWebviewErrorView != null) {
                id = R.id.fl_web_root;
                FrameLayout flWebRoot = rootView.findViewById(id);
                if (flWebRoot != null) {
                    id = R.id.ll_web_root;
                    LinearLayout llWebRoot = rootView.findViewById(id);
                    if (llWebRoot != null) {
                        // This line is reached only when all four lookups return views. The cast
                        // requires the layout root to be a RelativeLayout.
                        return new ViewTestPaperWebviewBinding((RelativeLayout) rootView, customWebview,
                                customWebviewErrorView, flWebRoot, llWebRoot);
                    }
                }
            }
        }
        // For example, if custom_webview and custom_webview_error_view are found but fl_web_root
        // is absent, id equals R.id.fl_web_root, ll_web_root is never looked up, and the message
        // names fl_web_root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
