/*
 * Wraps the Banner carousel so each page can show a play mark and rounded corners. setImages keeps
 * a copy of the list, so a displayed path can be traced back to its position. setBannerImageLoader
 * installs a loader that builds every page as a FrameLayout holding the picture and a hidden play
 * mark, and on display shows the mark when that position is in showPlay. The radius is read only
 * when a page is created, so changing it later affects only pages created afterwards.
 * startAutoPlay and stopAutoPlay keep a playing flag in step.
 */
package com.lorrorex.courser.common.view.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import image.banner.loader.BannerImageLoader;

/**
 * The app's picture carousel: a {@link Banner} whose pages are drawn by a
 * {@link BannerImageLoader}, with optional rounded corners and a play mark on chosen pages
 * (pages that stand for a video).
 */
public class BannerView extends Banner {

    /**
     * Own copy of the paths, used by hasImages and to find a page's position with indexOf.
     */
    private final List<Object> images = new ArrayList<>();
    private List<Integer> showPlay;
    private int radius;
    private boolean playing;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Banner setImages(List<?> imageUrls) {
        // Cleared even when null is passed, so hasImages is false afterwards.
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return super.setImages(imageUrls);
    }

    /** True once images have been set and the list is not empty. */
    public boolean hasImages() {
        return !images.isEmpty();
    }

    /** True while the carousel is visible and has images. */
    public boolean isShowing() {
        // Does not check whether the view is attached or on screen, only its own visibility and
        // the list.
        return getVisibility() == VISIBLE && hasImages();
    }

    public boolean isBannerShown() {
        return isShowing();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void startAutoPlay() {
        super.startAutoPlay();
        // Set after the super call; it reflects only calls made through these two methods.
        playing = true;
    }

    @Override
    public void stopAutoPlay() {
        super.stopAutoPlay();
        playing = false;
    }

    /** Corner radius of the pictures in pixels; 0 for square corners. */
    public void setImageRoundCorner(int radius) {
        this.radius = radius;
    }

    public void setBannerRadius(int radius) {
        setImageRoundCorner(radius);
    }

    /** Positions of the pages that get a play mark; null for none. */
    public void setShowPlay(List<Integer> showPlay) {
        this.showPlay = showPlay;
    }

    /** Draws the pages with loader. */
    public void setBannerImageLoader(final BannerImageLoader loader) {
        setImageLoader(new ImageLoaderInterface<View>() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                // Relies on the page layout built in createImageView: child 0 is the picture and
                // child 1 the play mark, so that add order must not change.
                FrameLayout page = (FrameLayout) view;
                ImageView image = (ImageView) page.getChildAt(0);
                loader.displayImage(context, path, image);
                // indexOf matches with equals and returns the first hit, so repeated paths share
                // the first one's position; with images [a, b, a] and showPlay [2], the third page
                // finds index 0 and shows no mark.
                int index = images.indexOf(path);
                boolean play = showPlay != null && index >= 0 && showPlay.contains(index);
                // Set in both directions, so the mark follows the current showPlay list each time
                // a page is displayed.
                page.getChildAt(1).setVisibility(play ? VISIBLE : GONE);
            }

            @Override
            public View createImageView(Context context) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = loader.createImageView(context);
                // Overrides whatever scale type the loader gave its ImageView.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.addView(image, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView playMark = new ImageView(context);
                playMark.setImageResource(android.R.drawable.ic_media_play);
                playMark.setVisibility(GONE);
                page.addView(playMark, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
                if (radius > 0) {
                    // The radius is copied now, so a later setImageRoundCorner does not change
                    // this page's outline.
                    final int r = radius;
                    page.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // The rectangle is taken from the view's size each time the outline is
                            // queried, so it follows resizes.
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
                        }
                    });
                    // Without clipping to the outline, the rounded outline would shape only
                    // shadows, not the picture.
                    page.setClipToOutline(true);
                }
                return page;
            }
        });
    }

    /**
     * Overloads Banner's setImageLoader(ImageLoaderInterface); the call in setBannerImageLoader
     * passes an ImageLoaderInterface, so it reaches Banner's version and does not loop back here.
     */
    public void setImageLoader(BannerImageLoader loader) {
        setBannerImageLoader(loader);
    }

    public void setLoader(BannerImageLoader loader) {
        setBannerImageLoader(loader);
    }

    public void setupImageLoader(BannerImageLoader loader) {
        setBannerImageLoader(loader);
    }
}
