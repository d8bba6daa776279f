/*
 * Binds the item_today_selection_head layout: a LinearLayout root holding a BannerView, a single
 * SimpleDraweeView and two parallel sets of views suffixed 1 and 2. inflate builds the tree and
 * hands it to bind. bind looks up sixteen children by id in order and stops at the first absent
 * one, throwing with its resource name; otherwise the private constructor stores every reference.
 * Callers therefore receive either a holder with all sixteen fields non-null or an exception,
 * never a partly filled holder.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;

public final class TodaySelectionHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with id banner must be a BannerView or a subclass; any other type fails the cast at
     * its assignment in bind.
     */
    @NonNull
    public final BannerView banner;

    @NonNull
    public final RelativeLayout bannerRL;

    @NonNull
    public final LinearLayout goHighQualityRead;

    @NonNull
    public final LinearLayout highQualityLayout;

    /**
     * Fields ending in 1 and 2 come in matching pairs (title, topic, image, number, topic layout),
     * and bind checks each by its own id. A layout with only the first set fails on
     * high_quality_read_title_2, the first suffix-2 id in lookup order.
     */
    @NonNull
    public final TextView highQualityReadTitle1;

    @NonNull
    public final TextView highQualityReadTitle2;

    @NonNull
    public final TextView highQualityReadTopic1;

    @NonNull
    public final TextView highQualityReadTopic2;

    @NonNull
    public final LinearLayout highQualityTitle;

    @NonNull
    public final SimpleDraweeView imageHighQualityRead1;

    @NonNull
    public final SimpleDraweeView imageHighQualityRead2;

    /**
     * The field name drops the SDV suffix of its id onlyOneBannerSDV, so searching the layout for
     * the field name will not find the view.
     */
    @NonNull
    public final SimpleDraweeView onlyOneBanner;

    @NonNull
    public final TextView textHighQualityReadNumber1;

    @NonNull
    public final TextView textHighQualityReadNumber2;

    @NonNull
    public final LinearLayout topicLayout1;

    @NonNull
    public final LinearLayout topicLayout2;

    /**
     * Only stores references. bind is the only caller and has already null-checked every argument.
     */
    private TodaySelectionHeadBinding(@NonNull LinearLayout rootView,
        @NonNull BannerView banner, @NonNull RelativeLayout bannerRL,
        @NonNull LinearLayout goHighQualityRead,
        @NonNull LinearLayout highQualityLayout,
        @NonNull TextView highQualityReadTitle1,
        @NonNull TextView highQualityReadTitle2,
        @NonNull TextView highQualityReadTopic1,
        @NonNull TextView highQualityReadTopic2,
        @NonNull LinearLayout highQualityTitle,
        @NonNull SimpleDraweeView imageHighQualityRead1,
        @NonNull SimpleDraweeView imageHighQualityRead2,
        @NonNull SimpleDraweeView onlyOneBanner,
        @NonNull TextView textHighQualityReadNumber1,
        @NonNull TextView textHighQualityReadNumber2,
        @NonNull LinearLayout topicLayout1,
        @NonNull LinearLayout topicLayout2) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerRL = bannerRL;
        this.goHighQualityRead = goHighQualityRead;
        this.highQualityLayout = highQualityLayout;
        this.highQualityReadTitle1 = highQualityReadTitle1;
        this.highQualityReadTitle2 = highQualityReadTitle2;
        this.highQualityReadTopic1 = highQualityReadTopic1;
        this.highQualityReadTopic2 = highQualityReadTopic2;
        this.highQualityTitle = highQualityTitle;
        this.imageHighQualityRead1 = imageHighQualityRead1;
        this.imageHighQualityRead2 = imageHighQualityRead2;
        this.onlyOneBanner = onlyOneBanner;
        this.textHighQualityReadNumber1 = textHighQualityReadNumber1;
        this.textHighQualityReadNumber2 = textHighQualityReadNumber2;
        this.topicLayout1 = topicLayout1;
        this.topicLayout2 = topicLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodaySelectionHeadBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params and
        // the view is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodaySelectionHeadBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only to build the root's layout params. Attaching is left to the
        // addView below, so inflate's result is the item root, not the parent.
        View root = inflater.inflate(R.layout.item_today_selection_head, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodaySelectionHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so when a check breaks out, id names exactly the view
        // that failed and the code after the block can report it.
        missingId: {
            id = R.id.banner;
            // The generic findViewById result is cast to BannerView here. A view with this id of a
            // different class throws ClassCastException instead of taking the missing-view path.
            BannerView banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bannerRL;
            RelativeLayout bannerRL = rootView.findViewById(id);
            if (bannerRL == null) {
                break missingId;
            }

            id = R.id.go_high_quality_read;
            LinearLayout goHighQualityRead = rootView.findViewById(id);
            if (goHighQualityRead == null) {
                break missingId;
            }

            id = R.id.high_quality_layout;
            LinearLayout highQualityLayout = rootView.findViewById(id);
            if (highQualityLayout == null) {
                break missingId;
            }

            id = R.id.high_quality_read_title_1;
            TextView highQualityReadTitle1 = rootView.findViewById(id);
            if (highQualityReadTitle1 == null) {
                break missingId;
            }

            id = R.id.high_quality_read_title_2;
            TextView highQualityReadTitle2 = rootView.findViewById(id);
            if (highQualityReadTitle2 == null) {
                break missingId;
            }

            id = R.id.high_quality_read_topic_1;
            TextView highQualityReadTopic1 = rootView.findViewById(id);
            if (highQualityReadTopic1 == null) {
                break missingId;
            }

            id = R.id.high_quality_read_topic_2;
            TextView highQualityReadTopic2 = rootView.findViewById(id);
            if (highQualityReadTopic2 == null) {
                break missingId;
            }

            id = R.id.high_quality_title;
            LinearLayout highQualityTitle = rootView.findViewById(id);
            if (highQualityTitle == null) {
                break missingId;
            }

            id = R.id.image_high_quality_read_1;
            SimpleDraweeView imageHighQualityRead1 = rootView.findViewById(id);
            if (imageHighQualityRead1 == null) {
                break missingId;
            }

            id = R.id.image_high_quality_read_2;
            SimpleDraweeView imageHighQualityRead2 = rootView.findViewById(id);
            if (imageHighQualityRead2 == null) {
                break missingId;
            }

            id = R.id.onlyOneBannerSDV;
            SimpleDraweeView onlyOneBanner = rootView.findViewById(id);
            if (onlyOneBanner == null) {
                break missingId;
            }

            id = R.id.text_high_quality_read_number_1;
            TextView textHighQualityReadNumber1 = rootView.findViewById(id);
            if (textHighQualityReadNumber1 == null) {
                break missingId;
            }

            id = R.id.text_high_quality_read_number_2;
            TextView textHighQualityReadNumber2 = rootView.findViewById(id);
            if (textHighQualityReadNumber2 == null) {
                break missingId;
            }

            id = R.id.topic_layout_1;
            LinearLayout topicLayout1 = rootView.findViewById(id);
            if (topicLayout1 == null) {
                break missingId;
            }

            id = R.id.topic_layout_2;
            LinearLayout topicLayout2 = rootView.findViewById(id);
            if (topicLayout2 == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The root is cast to LinearLayout
            // only now, so a root of another type fails after the lookups rather than at the
            // start.
            return new TodaySelectionHeadBinding((LinearLayout) rootView, banner, bannerRL,
                goHighQualityRead, highQualityLayout, highQualityReadTitle1, highQualityReadTitle2,
                highQualityReadTopic1, highQualityReadTopic2, highQualityTitle, imageHighQualityRead1,
                imageHighQualityRead2, onlyOneBanner, textHighQualityReadNumber1,
                textHighQualityReadNumber2, topicLayout1, topicLayout2);
        }
        // getResourceName expands the int id into its package:type/entry form, so a missing
        // topic_layout_2 gives a message ending in id/topic_layout_2. An id unknown to the
        // resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
