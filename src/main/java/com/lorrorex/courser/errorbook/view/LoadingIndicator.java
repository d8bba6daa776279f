/*
 * Shows a spinning header view while a BigImageView loads and hides it once loading finishes. The
 * image view calls getView first to get the indicator view, then reports progress until onFinish
 * stops the animation and hides the container.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;
import android.widget.FrameLayout;

import com.github.piasy.biv.view.BigImageView;
import com.lorrorex.base.view.refreshheader.DefaultHeaderView;
import com.lorrorex.courser.R;

public class LoadingIndicator implements com.github.piasy.biv.indicator.ProgressIndicator {

    private DefaultHeaderView headerView;
    private FrameLayout container;

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {
        // A progress of 100 or more counts as done and triggers the same path as an explicit
        // finish.
        if (progress >= 100) {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        // headerView and container are set only in getView, so getView must run before this.
        headerView.onFinish(null, true);
        container.setVisibility(View.GONE);
    }

    @Override
    public View getView(BigImageView bigImageView) {
        container = (FrameLayout) View.inflate(bigImageView.getContext(),
                R.layout.view_error_note_loading_indicator, null);
        headerView = (DefaultHeaderView) container.findViewById(R.id.loading_view);
        container.setVisibility(View.VISIBLE);
        headerView.setRun(true);
        return container;
    }

}
