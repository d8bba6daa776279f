/*
 * Shows a course introduction in a layout inflated into this LinearLayout: a heading set in a font
 * from assets, an optional title and a series of images. The constructor inflates
 * course_information_layout, binds its views and sets the heading font. setData shows or hides the
 * title and rebuilds the image container, adding one DynamicHeightDraweeView per entry that has a
 * url, sized through setImageRatio. After unbindViews the bound fields are null and setData cannot
 * be used.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.product.widget.headerview.DynamicHeightDraweeView;
import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 课程简介
 *
 */

public class CourseInformationView extends LinearLayout {
    @BindView(R.id.course_information_title)
    AutoSplitTextView courseInformationTitle;
    @BindView(R.id.ll_course_information_imags)
    LinearLayout llCourseInformationImags;
    @BindView(R.id.tv_lecture_title)
    TextView tvLectureTitle;
    private Context context;
    private Unbinder unbinder;

    public CourseInformationView(Context context) {
        this(context, null);
    }

    public CourseInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.course_information_layout, this, true);
        unbinder = ButterKnife.bind(this);
        // The font is loaded from assets again on every construction; Typeface.createFromAsset
        // throws if the file is not in assets.
        Typeface titleFont = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
        tvLectureTitle.setTypeface(titleFont);
    }


    /**
     * Appending keeps images in list order; the cl_e8e8e8 color shows while loading, on failure
     * and when the url is null.
     */
    private void addImage(GoodsInfo.DiustBean imageInfo) {
        DynamicHeightDraweeView imageView = new DynamicHeightDraweeView(context);
        setImageRatio(imageView, imageInfo, 1.0f);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.with(getContext())
                .border(0, getResources().getColor(R.color.transparent))
                .load(imageInfo.url)
                .placeholder(R.color.cl_e8e8e8, true)
                .error(R.color.cl_e8e8e8)
                .fallback(R.color.cl_e8e8e8)
                .into(imageView);
        llCourseInformationImags.addView(imageView);
    }

    /**
     * The ratio is height over width, with the weight field read as the width: weight 600 and
     * height 300 give 0.5. A null info object or a non-positive size falls back to defaultRatio.
     */
    public static void setImageRatio(DynamicHeightDraweeView imageView, GoodsInfo.DiustBean notesImageInfo, double defaultRatio) {

        if (imageView == null || notesImageInfo == null) {
            imageView.setHeightRatio(defaultRatio);
        } else {
            if (notesImageInfo.weight > 0 && notesImageInfo.height > 0) {
                int imageWidth = notesImageInfo.weight;
                int imageHeight = notesImageInfo.height;
                float ratio = (float) imageHeight / imageWidth;
                imageView.setHeightRatio(ratio);
            } else {
                imageView.setHeightRatio(defaultRatio);
            }
        }
    }

    public void unbindViews() {
        unbinder.unbind();
    }

    public void setData(String title, List<GoodsInfo.DiustBean> noteImageList) {
        if (!TextUtils.isEmpty(title)) {
            courseInformationTitle.setVisibility(VISIBLE);
            courseInformationTitle.setText(title);
        } else {
            courseInformationTitle.setVisibility(GONE);
        }

        // A null or empty list returns before removeAllViews, so images from an earlier call stay.
        if (noteImageList == null || noteImageList.size() <= 0) {
            return;
        }
        llCourseInformationImags.removeAllViews();
        llCourseInformationImags.setVisibility(VISIBLE);
        for (GoodsInfo.DiustBean imageInfo : noteImageList) {
            // Null entries and null or empty urls are skipped.
            if (imageInfo != null && imageInfo.url != null && !imageInfo.url.equals("")) {
                addImage(imageInfo);
            }
        }
    }

}
