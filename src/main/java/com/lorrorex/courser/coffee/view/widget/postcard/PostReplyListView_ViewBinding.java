/*
 * Links PostReplyListView's reply container and look-more label to their views by resource id, and
 * clears them again on unbind.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class PostReplyListView_ViewBinding implements Unbinder {
    private PostReplyListView target;

    @UiThread
    public PostReplyListView_ViewBinding(PostReplyListView target) {
        // Searches the list view itself for the two ids.
        this(target, target);
    }

    @UiThread
    public PostReplyListView_ViewBinding(PostReplyListView target, View source) {
        this.target = target;

        // Missing ids or wrong types throw at once, naming the field.
        target.replaysContainer = Utils.findRequiredViewAsType(source, R.id.coffeehouse_replays_container, "field 'replaysContainer'", LinearLayout.class);
        target.replaysLookMore = Utils.findRequiredViewAsType(source, R.id.replays_look_more, "field 'replaysLookMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostReplyListView target = this.target;
        // Clearing is one-shot: a second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.replaysContainer = null;
        target.replaysLookMore = null;
    }
}
