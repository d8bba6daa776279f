/*
 * Binds the list activity's fields to views found in its layout and routes clicks on five views to
 * its onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * attaches a debouncing click listener where a click method is declared. It keeps a reference to
 * every clicked view so that unbind can detach the listeners. unbind then clears the activity's
 * fields and may be called only once.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.HorRecyclerView;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public class CommunityCenterSubjectQuestionListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private CommunityCenterSubjectQuestionListActivity target;

    /**
     * Views with click handlers are kept here only so unbind can remove their listeners; search
     * and post message have no matching field in the activity.
     */
    private View viewPostMessage;
    private View viewSearchImage;
    private View viewShowMoreTextView;
    private View viewMoreImage;
    private View viewShowMoreImageView;

    @UiThread
    public CommunityCenterSubjectQuestionListActivity_ViewBinding(CommunityCenterSubjectQuestionListActivity target) {
        // Binding against the window's decor view covers the whole layout set by setContentView,
        // so it must run after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityCenterSubjectQuestionListActivity_ViewBinding(final CommunityCenterSubjectQuestionListActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type, and the
        // description names the field in the error.
        target.communityCenterTitle = Utils.findRequiredViewAsType(source, R.id.community_center_title, "field 'communityCenterTitle'", HeadBar.class);
        target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.show_more_text_view, "field 'showMoreTextView' and method 'onViewClicked'");
        target.showMoreTextView = Utils.castView(view, R.id.show_more_text_view, "field 'showMoreTextView'", TextView.class);
        viewShowMoreTextView = view;
        // Every click target forwards to the same onViewClicked, which dispatches on the view id;
        // the debouncing listener drops a second click that arrives in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.show_more_image_view, "field 'showMoreImageView' and method 'onViewClicked'");
        target.showMoreImageView = Utils.castView(view, R.id.show_more_image_view, "field 'showMoreImageView'", ImageView.class);
        viewShowMoreImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.topicHeadLine = Utils.findRequiredViewAsType(source, R.id.topicHeadLine, "field 'topicHeadLine'", LinearLayout.class);
        target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_recycler_view, "field 'topicRecyclerView'", HorRecyclerView.class);
        target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topicLayout, "field 'topicLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.titleIndicate = Utils.findRequiredViewAsType(source, R.id.titleIndicate, "field 'titleIndicate'", CommonTabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.more_image, "field 'moreImage' and method 'onViewClicked'");
        target.moreImage = Utils.castView(view, R.id.more_image, "field 'moreImage'", ImageView.class);
        viewMoreImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound only for its click; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.search_image, "method 'onViewClicked'");
        viewSearchImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.postMessage, "method 'onViewClicked'");
        viewPostMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCenterSubjectQuestionListActivity target = this.target;
        // A second unbind fails fast instead of dereferencing already cleared views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.communityCenterTitle = null;
        target.topLine = null;
        target.showMoreTextView = null;
        target.showMoreImageView = null;
        target.topicHeadLine = null;
        target.topicRecyclerView = null;
        target.topicLayout = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.titleIndicate = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.moreImage = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the activity.
        viewShowMoreTextView.setOnClickListener(null);
        viewShowMoreTextView = null;

        viewShowMoreImageView.setOnClickListener(null);
        viewShowMoreImageView = null;

        viewMoreImage.setOnClickListener(null);
        viewMoreImage = null;

        viewSearchImage.setOnClickListener(null);
        viewSearchImage = null;

        viewPostMessage.setOnClickListener(null);
        viewPostMessage = null;
    }
}
