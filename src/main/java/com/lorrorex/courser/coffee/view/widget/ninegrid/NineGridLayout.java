package com.lorrorex.courser.coffee.view.widget.ninegrid;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionType;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostImage;
import com.lorrorex.courser.common.util.ImageUtils;

import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine post images: either one image alone, or one to three rows of three cells
 * depending on the count.
 */
public class NineGridLayout extends LinearLayout {

    @BindView(R.id.onlyOneImage)
    DynamicWidthImageView onlyOneImage;
    @BindView(R.id.imageOne)
    SimpleDraweeView imageOne;
    @BindView(R.id.imageTwo)
    SimpleDraweeView imageTwo;
    @BindView(R.id.imageThree)
    SimpleDraweeView imageThree;
    @BindView(R.id.firstLine)
    LinearLayout firstLine;
    @BindView(R.id.imageFour)
    SimpleDraweeView imageFour;
    @BindView(R.id.imageFive)
    SimpleDraweeView imageFive;
    @BindView(R.id.imageSex)
    SimpleDraweeView imageSex;
    @BindView(R.id.secondLine)
    LinearLayout secondLine;
    @BindView(R.id.imageSeven)
    SimpleDraweeView imageSeven;
    @BindView(R.id.imageEight)
    SimpleDraweeView imageEight;
    @BindView(R.id.imageNine)
    SimpleDraweeView imageNine;
    @BindView(R.id.thirdLine)
    LinearLayout thirdLine;
    /**
     * Width from the last measure pass, read by the posted row-height update.
     */
    int measuredWidth;
    /**
     * Order matters: cell i shows images.get(i), filling rows left to right, top to bottom.
     */
    List<SimpleDraweeView> imageViews = new ArrayList<>();
    private List<PostImage> images;
    private VoiceActionListener listener;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_nine_grid, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        collectImageViews();
    }

    private void collectImageViews() {
        imageViews.add(imageOne);
        imageViews.add(imageTwo);
        imageViews.add(imageThree);
        imageViews.add(imageFour);
        imageViews.add(imageFive);
        imageViews.add(imageSex);
        imageViews.add(imageSeven);
        imageViews.add(imageEight);
        imageViews.add(imageNine);
    }

    private void layoutByImageCount() {
        // Counts outside 1 to 9 change no visibility. setImagesData caps the list at nine and
        // never passes an empty one.
        switch (images.size()) {
            case 1:
                showSingleImageLayout();
                break;
            case 2:
            case 3:
                showSingleRowLayout();
                break;
            case 4:
            case 5:
            case 6:
                showTwoRowLayout();
                break;
            case 7:
            case 8:
            case 9:
                showThreeRowLayout();
                break;
        }
        // Posted so it runs after a measure pass has set measuredWidth. For example, width 900 and
        // padding 12 give rows (900 - 24) / 3 = 292 tall. Applies only above LOLLIPOP, and never
        // to the single-image layout.
        if (images.size() > 1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Each row is a third of the width left after the gaps between cells.
                    LinearLayout.LayoutParams params = (LayoutParams) firstLine.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (measuredWidth - getPadding() * 2) / 3;
                    firstLine.setLayoutParams(params);
                    // One params object is shared, so all three rows get the same height.
                    secondLine.setLayoutParams(params);
                    thirdLine.setLayoutParams(params);
                    invalidate();
                }
            });
        }
    }

    /**
     * Supplies the gap term in the row-height calculation.
     */
    private int getPadding() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.y6);
    }

    private void loadImages() {
        for (int index = 0; index < images.size(); index++) {
            String path = images.get(index).getThumbnailUrl();
            SimpleDraweeView gridImage = imageViews.get(index);
            // An empty URL or the literal string "null" shows the placeholder drawable instead of
            // loading anything.
            if (TextUtils.isEmpty(path) || TextUtils.equals(path, "null")) {
                gridImage.setImageResource(R.drawable.bg_post_image);
                gridImage.setTag(null);
            } else {
                // The tag holds the last URL loaded into this cell, so rebinding the same URL
                // skips a reload.
                if (gridImage.getTag() == null || !gridImage.getTag().toString().equals(path)) {
                    ImageLoader.with(getContext())
                            .roundCorners(5, getContext().getResources().getColor(R.color.transparent))
                            .placeholder(R.drawable.bg_post_image, false)
                            .failureImage(R.drawable.bg_post_image)
                            .load(path)
                            .into(gridImage);
                    gridImage.setTag(path);
                }
            }
        }
        for (int i = 0; i < imageViews.size(); i++) {
            if (i < images.size()) {
                imageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                // Uses INVISIBLE, not GONE, so the remaining cells keep their width within the
                // row.
                imageViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindClickListeners() {
        for (int i = 0; i < images.size(); i++) {
            // Copied to a final local so each listener opens the browser at its own position.
            final int index = i;
            imageViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPhotoBrowser(index, images);
                    // The listener callback and the analytics event fire only when a listener is
                    // set; the browser opens regardless.
                    if (listener != null) {
                        listener.onVoiceAction(PostActionType.PICTURE_CLICK);
                        MobclickStatistics.getInstance().onEvent("Questions_viewpicture");
                    }
                }
            });
        }
        // The single-image view always opens the browser at the first image.
        onlyOneImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoBrowser(0, images);
                if (listener != null) {
                    listener.onVoiceAction(PostActionType.PICTURE_CLICK);
                    MobclickStatistics.getInstance().onEvent("Questions_viewpicture");
                }
            }
        });
    }

    private void showSingleRowLayout() {
        firstLine.setVisibility(View.VISIBLE);
        secondLine.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
        onlyOneImage.setVisibility(View.GONE);
    }

    private void showSingleImageLayout() {
        firstLine.setVisibility(View.GONE);
        secondLine.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
        onlyOneImage.setVisibility(View.VISIBLE);

        PostImage image = images.get(0);
        String path = image.getThumbnailUrl();
        if (TextUtils.isEmpty(path) || TextUtils.equals("null", path)) {
            onlyOneImage.setImageResource(R.drawable.bg_post_image);
        } else {
            // Sized from the image's own width and height. This step is skipped when there is no
            // usable URL.
            ImageUtils.adjustImageViewSize(onlyOneImage, image.getWidth(), image.getHeight());
            ImageLoader.with(getContext())
                    .roundCorners(5, getContext().getResources().getColor(R.color.transparent))
                    .load(path)
                    .placeholder(R.drawable.bg_post_image, true)
                    .failureImage(R.drawable.bg_post_image)
                    .into(onlyOneImage);
        }
    }

    private void showThreeRowLayout() {
        firstLine.setVisibility(View.VISIBLE);
        secondLine.setVisibility(View.VISIBLE);
        thirdLine.setVisibility(View.VISIBLE);
        onlyOneImage.setVisibility(View.GONE);
    }

    private void showTwoRowLayout() {
        firstLine.setVisibility(View.VISIBLE);
        secondLine.setVisibility(View.VISIBLE);
        thirdLine.setVisibility(View.GONE);
        onlyOneImage.setVisibility(View.GONE);
    }

    private void openPhotoBrowser(int index, List<PostImage> images) {
        ArrayList<Photo> photoList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Photo photo = new Photo();
            // The browser receives the original URLs, not the thumbnails shown in the grid, and
            // every photo is marked selected.
            photo.path = images.get(i).getOriginalUrl();
            photo.selected = true;
            photoList.add(photo);
        }
        Intent intent = new Intent(getContext(), PhotoBrowserActivity.class);
        // Extra names are plain strings, so they must match the names the receiving activity
        // reads.
        intent.putExtra("photolist", photoList);
        intent.putExtra("browsermode", 0);
        intent.putExtra("photoindex", index);
        intent.putExtra("param_extra_photo_preview_type", 1);
        getContext().startActivity(intent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is stored whatever its mode, for use by the posted row-height update.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void setImagesData(List<PostImage> lists) {
        // A null or empty list hides the grid and leaves earlier state untouched. A longer list is
        // cut to the first nine; subList is backed by the caller's list, so later changes to that
        // list show through here.
        if (lists != null && lists.size() > 0) {
            if (lists.size() > 9) {
                images = lists.subList(0, 9);
            } else {
                images = lists;
            }
            layoutByImageCount();
            loadImages();
            bindClickListeners();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }
}
