/*
 * Collects the settings of one image load in a Builder and runs it on one of three paths.
 * into(View) sends drawee views to Fresco when it is initialized: it fills the view's hierarchy
 * (placeholder, failure, retry, background, fade, rounding) and then sets a controller for the
 * source. Other image views take the bitmap helper of ImageLoader, with a view tag that drops late
 * results. loadBitmap hands the decoded bitmap to a listener. Both paths pass the source through
 * normalize, and the SCALE_* codes are mapped by two switch methods, one for each view kind.
 */
package image.loader.core.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;

/**
 * One image load: where from, how it looks while loading and on failure, and its shape.
 */
public final class ImageRequest {

    /** Scale modes taken by {@code scaleType(int)} and its synonyms. */
    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_CENTER_INSIDE = 2;
    public static final int SCALE_FIT_XY = 3;
    public static final int SCALE_CENTER = 4;
    public static final int SCALE_FOCUS_CROP = 5;
    public static final int SCALE_FIT_CENTER = 6;

    /** Shape taken by {@code shape(int)}: drawn as a circle. */
    public static final int SHAPE_CIRCLE = 1;

    /**
     * The class holds only constants, the builder and static helpers, and the private constructor
     * keeps it from being instantiated from outside.
     */
    private ImageRequest() {
    }

    /**
     * Chained settings of a load, ended by {@code into(...)} or {@code loadBitmap(...)}.
     * Sizes, radii and border widths are in pixels; {@code size}/{@code resize} take dp.
     */
    public static class Builder {

        /**
         * May be null. loadBitmap and dp then use ImageLoader.getContext(), which with() fills on
         * first use.
         */
        private final Context context;
        /**
         * The last source set wins. Null or empty means there is nothing to load, which selects
         * the fallback image and clears the drawee controller.
         */
        private String uri;
        /**
         * For this and the other resource fields, 0 means not set, so resource id 0 can never be
         * shown.
         */
        private int placeholderRes;
        /**
         * One flag for all holder images: intoDrawee applies the same scale to the placeholder,
         * failure, fallback and retry images.
         */
        private boolean placeholderCrop;
        private ColorDrawable placeholderColor;
        private int failureRes;
        private ColorDrawable failureColor;
        private int fallbackRes;
        private int retryRes;
        /**
         * Boxed so that null (not set) differs from colour 0, which is transparent.
         */
        private Integer backgroundColor;
        /**
         * 0 matches no SCALE_* case, so both mappings return null and the view keeps its own scale
         * type.
         */
        private int scaleMode;
        /**
         * -1 leaves the hierarchy's fade as it is; any value of 0 or more is applied, and 0 turns
         * the fade off.
         */
        private int fadeDuration = -1;
        private boolean asCircle;
        /**
         * Four radii in the order setCornersRadii takes them: top left, top right, bottom right,
         * bottom left.
         */
        private float[] radii;
        /**
         * -1 means no width was given. roundingParams then keeps the current border width, with at
         * least 1 px.
         */
        private int borderWidth = -1;
        private Integer borderColor;
        /**
         * Null when unset or when the colour is fully transparent, so nothing is painted outside
         * the shape.
         */
        private Integer overlayColor;
        private int widthDp;
        private int heightDp;
        /**
         * 0 uses the caches. Only intoDrawee reads it, evicting the source before the request.
         */
        private int cacheMode;

        public Builder(Context context) {
            this.context = context;
        }

        // ---- source ----

        public Builder load(String url) {
            this.uri = url;
            return this;
        }

        public Builder url(String url) {
            return load(url);
        }

        public Builder loadUrl(String url) {
            return load(url);
        }

        public Builder loadImageUrl(String url) {
            return load(url);
        }

        public Builder loadSource(String url) {
            return load(url);
        }

        public Builder setUrl(String url) {
            return load(url);
        }

        /**
         * Loads a drawable resource of the app.
         */
        public Builder loadResource(int resId) {
            this.uri = "res:///" + resId;
            return this;
        }

        // ---- placeholder, failure, fallback, retry ----

        /**
         * Image shown while loading; crop scales it like the image (center crop), otherwise it
         * is fitted inside the view.
         */
        public Builder placeholder(int resId, boolean crop) {
            this.placeholderRes = resId;
            this.placeholderCrop = crop;
            return this;
        }

        public Builder placeholder(int resId) {
            return placeholder(resId, false);
        }

        public Builder defaultImage(int resId, boolean crop) {
            return placeholder(resId, crop);
        }

        public Builder placeholderImage(int resId, boolean crop) {
            return placeholder(resId, crop);
        }

        public Builder setPlaceHolder(int resId, boolean crop) {
            return placeholder(resId, crop);
        }

        public Builder setPlaceholder(int resId, boolean crop) {
            return placeholder(resId, crop);
        }

        public Builder setPlaceholderImage(int resId, boolean crop) {
            return placeholder(resId, crop);
        }

        public Builder placeholderColor(int color) {
            this.placeholderColor = new ColorDrawable(color);
            return this;
        }

        /**
         * Image shown when the load fails.
         */
        public Builder error(int resId) {
            this.failureRes = resId;
            return this;
        }

        public Builder error(int resId, boolean crop) {
            return error(resId);
        }

        public Builder errorImage(int resId) {
            return error(resId);
        }

        public Builder failureImage(int resId) {
            return error(resId);
        }

        public Builder failureImage(int resId, boolean crop) {
            return error(resId);
        }

        public Builder failure(int resId) {
            return error(resId);
        }

        public Builder setErrorImage(int resId) {
            return error(resId);
        }

        public Builder setFailureImage(int resId) {
            return error(resId);
        }

        public Builder setErrorResId(int resId) {
            return error(resId);
        }

        public Builder failureColor(int color) {
            this.failureColor = new ColorDrawable(color);
            return this;
        }

        /**
         * Image shown when there is nothing to load (empty URL).
         */
        public Builder fallback(int resId) {
            this.fallbackRes = resId;
            return this;
        }

        public Builder fallbackImage(int resId) {
            return fallback(resId);
        }

        public Builder fallback(int resId, boolean crop) {
            // Sets the shared holder scale as well, so it also changes how the placeholder,
            // failure and retry images are fitted.
            this.placeholderCrop = crop;
            return fallback(resId);
        }

        public Builder fallbackImage(int resId, boolean crop) {
            this.placeholderCrop = crop;
            return fallback(resId);
        }

        public Builder setFallback(int resId) {
            return fallback(resId);
        }

        public Builder setFallbackImage(int resId) {
            return fallback(resId);
        }

        /**
         * Image shown after a failure; tapping the view then loads again.
         */
        public Builder retryImage(int resId) {
            this.retryRes = resId;
            return this;
        }

        public Builder setRetryImage(int resId) {
            return retryImage(resId);
        }

        // ---- background ----

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            return backgroundColor(color);
        }

        public Builder ignoreCache(int color) {
            return backgroundColor(color);
        }

        // ---- border ----

        public Builder border(int width, int color) {
            this.borderWidth = width;
            this.borderColor = color;
            return this;
        }

        public Builder setBorder(int width, int color) {
            return border(width, color);
        }

        /**
         * Colour of the border, keeping its width (1 px when none was set).
         */
        public Builder borderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public Builder setBorder(int color) {
            return borderColor(color);
        }

        public Builder color(int color) {
            return borderColor(color);
        }

        // ---- shape ----

        /**
         * Rounds all corners; the colour (when not transparent) paints the area outside the
         * corners.
         */
        public Builder roundCorner(int radius, int overlayColor) {
            // Every corner gets the same radius, in pixels.
            this.radii = new float[]{radius, radius, radius, radius};
            return overlayColor(overlayColor);
        }

        public Builder roundCorner(int radius) {
            this.radii = new float[]{radius, radius, radius, radius};
            return this;
        }

        public Builder roundCorners(int radius) {
            return roundCorner(radius);
        }

        public Builder roundCorners(int radius, int overlayColor) {
            return roundCorner(radius, overlayColor);
        }

        /**
         * Rounds each corner: top left, top right, bottom right, bottom left.
         */
        public Builder roundCorners(int topLeft, int topRight, int bottomRight, int bottomLeft, int overlayColor) {
            this.radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
            return overlayColor(overlayColor);
        }

        public Builder roundedCorners(int radius) {
            return roundCorner(radius);
        }

        public Builder roundedCorners(int radius, int overlayColor) {
            return roundCorner(radius, overlayColor);
        }

        public Builder roundedCorner(int radius, int overlayColor) {
            return roundCorner(radius, overlayColor);
        }

        public Builder corners(int radius, int overlayColor) {
            return roundCorner(radius, overlayColor);
        }

        public Builder setCorners(int radius, int overlayColor) {
            return roundCorner(radius, overlayColor);
        }

        public Builder setRoundCorner(int radius, int overlayColor) {
            return roundCorner(radius, overlayColor);
        }

        public Builder cornerRadius(int radius) {
            return roundCorner(radius);
        }

        public Builder radius(int radius) {
            return roundCorner(radius);
        }

        /**
         * Draws the image as a circle; the colour (when not transparent) paints the outside.
         */
        public Builder circleCrop(int overlayColor) {
            this.asCircle = true;
            return overlayColor(overlayColor);
        }

        public Builder shape(int shape) {
            // Any value other than SHAPE_CIRCLE clears the circle, so shape(0) undoes an earlier
            // circleCrop. The overlay colour is kept.
            this.asCircle = shape == SHAPE_CIRCLE;
            return this;
        }

        public Builder shapeType(int shape) {
            return shape(shape);
        }

        /**
         * Colour painted outside rounded corners or the circle; a transparent colour paints
         * nothing.
         */
        public Builder overlayColor(int color) {
            // Only alpha is checked: 0x00FFFFFF becomes null (no overlay), while 0xFFFFFFFF is
            // kept.
            this.overlayColor = Color.alpha(color) == 0 ? null : color;
            return this;
        }

        // ---- scaling and size ----

        /**
         * One of the SCALE_* modes.
         */
        public Builder scaleType(int mode) {
            this.scaleMode = mode;
            return this;
        }

        public Builder displayType(int mode) {
            return scaleType(mode);
        }

        public Builder mode(int mode) {
            return scaleType(mode);
        }

        public Builder setType(int mode) {
            return scaleType(mode);
        }

        public Builder imageType(int mode) {
            return scaleType(mode);
        }

        public Builder setTargetWidth(int mode) {
            return scaleType(mode);
        }

        /**
         * Decodes the image at about this size (dp); a size not above 0 keeps that side.
         */
        public Builder resize(int widthDp, int heightDp) {
            // Only stored here. intoDrawee turns the values into decode sizes in pixels, and the
            // ImageView path does not use them.
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }

        public Builder size(int widthDp, int heightDp) {
            return resize(widthDp, heightDp);
        }

        public Builder fadeDuration(int millis) {
            this.fadeDuration = millis;
            return this;
        }

        /**
         * 0 uses the caches; any other value evicts the image first, so it is fetched again.
         */
        public Builder cacheMode(int mode) {
            this.cacheMode = mode;
            return this;
        }

        // ---- targets ----

        /**
         * Shows the image in the view: drawee views through Fresco, other image views through
         * the loader's bitmap helper.
         */
        public void into(View view) {
            // A null view is ignored, and so is a view that is not an ImageView. A drawee view
            // before Fresco is initialized still takes the ImageView branch, since
            // SimpleDraweeView is an ImageView.
            if (view == null) {
                return;
            }
            if (view instanceof SimpleDraweeView && Fresco.hasBeenInitialized()) {
                intoDrawee((SimpleDraweeView) view);
            } else if (view instanceof ImageView) {
                intoImageView((ImageView) view);
            }
        }

        /**
         * Loads the image as a bitmap and hands it to the listener on the main thread.
         */
        public void into(ImageLoadCallbacks.BitmapLoadListener listener) {
            loadBitmap(listener);
        }

        public void loadBitmap(ImageLoadCallbacks.BitmapLoadListener listener) {
            // An empty source fails at once, without reaching the helper. A null listener is
            // allowed here.
            if (TextUtils.isEmpty(uri)) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
                return;
            }
            ImageLoader.getHelper().loadBitmap(context != null ? context : ImageLoader.getContext(), normalize(uri), listener);
        }

        private void intoDrawee(SimpleDraweeView view) {
            GenericDraweeHierarchy hierarchy = view.getHierarchy();
            ScalingUtils.ScaleType scaleType = toScaleType(scaleMode);
            if (scaleType != null) {
                hierarchy.setActualImageScaleType(scaleType);
            }
            // One scale for every holder image: CENTER_CROP when crop was asked for, otherwise
            // FIT_CENTER.
            ScalingUtils.ScaleType holderScale = placeholderCrop ? ScalingUtils.ScaleType.CENTER_CROP : ScalingUtils.ScaleType.FIT_CENTER;
            boolean empty = TextUtils.isEmpty(uri);
            // The fallback replaces the placeholder only when there is no source. With a URL set,
            // fallbackRes 7 and placeholderRes 5, the placeholder 5 is shown.
            int holderRes = empty && fallbackRes != 0 ? fallbackRes : placeholderRes;
            if (holderRes != 0) {
                hierarchy.setPlaceholderImage(holderRes, holderScale);
            } else if (placeholderColor != null) {
                hierarchy.setPlaceholderImage(placeholderColor);
            }
            // Order of preference for the failure image: the failure resource, then the failure
            // colour, then the fallback resource.
            if (failureRes != 0) {
                hierarchy.setFailureImage(failureRes, holderScale);
            } else if (failureColor != null) {
                hierarchy.setFailureImage(failureColor);
            } else if (fallbackRes != 0) {
                hierarchy.setFailureImage(fallbackRes, holderScale);
            }
            if (retryRes != 0) {
                hierarchy.setRetryImage(retryRes, holderScale);
            }
            if (backgroundColor != null) {
                hierarchy.setBackgroundImage(new ColorDrawable(backgroundColor));
            }
            if (fadeDuration >= 0) {
                hierarchy.setFadeDuration(fadeDuration);
            }
            // Starts from the view's current rounding params, so rounding set in the layout
            // survives unless overridden here.
            RoundingParams rounding = roundingParams(hierarchy.getRoundingParams());
            if (rounding != null) {
                hierarchy.setRoundingParams(rounding);
            }
            // With no source the controller is cleared, so any earlier request is dropped and the
            // view shows only its placeholder (the fallback, if set).
            if (empty) {
                view.setController(null);
                return;
            }
            Uri source = Uri.parse(normalize(uri));
            // Evicting before the request is built makes the pipeline fetch the image again
            // instead of answering from cache.
            if (cacheMode != 0) {
                Fresco.getImagePipeline().evictFromCache(source);
            }
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(source);
            // A missing side copies the other one: resize(100, 0) at density 2 gives
            // ResizeOptions(200, 200).
            if (widthDp > 0 || heightDp > 0) {
                int width = widthDp > 0 ? dp(widthDp) : dp(heightDp);
                int height = heightDp > 0 ? dp(heightDp) : dp(widthDp);
                requestBuilder.setResizeOptions(new ResizeOptions(width, height));
            }
            // Reusing the old controller lets Fresco update the view in place. Tap to retry is
            // enabled only when a retry image was set, and animated images play on their own.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requestBuilder.build())
                    .setOldController(view.getController())
                    .setTapToRetryEnabled(retryRes != 0)
                    .setAutoPlayAnimations(true)
                    .build();
            view.setController(controller);
        }

        private RoundingParams roundingParams(RoundingParams current) {
            // With no shape, border or overlay asked for, null is returned and the hierarchy's
            // rounding is left untouched.
            if (!asCircle && radii == null && borderColor == null && overlayColor == null) {
                return null;
            }
            RoundingParams params = current != null ? current : new RoundingParams();
            // A circle wins over corner radii when both were set. Radii turn any earlier circle
            // off.
            if (asCircle) {
                params.setRoundAsCircle(true);
            } else if (radii != null) {
                params.setRoundAsCircle(false);
                params.setCornersRadii(radii[0], radii[1], radii[2], radii[3]);
            }
            if (borderColor != null) {
                // A given width is used as is. Otherwise the current width is kept with a floor of
                // 1: on fresh params (width 0), borderColor alone gives a 1 px border.
                float width = borderWidth >= 0 ? borderWidth : Math.max(params.getBorderWidth(), 1f);
                params.setBorder(borderColor, width);
            }
            if (overlayColor != null) {
                params.setOverlayColor(overlayColor);
            }
            return params;
        }

        private void intoImageView(final ImageView view) {
            if (backgroundColor != null) {
                view.setBackgroundColor(backgroundColor);
            }
            ImageView.ScaleType scaleType = toImageScaleType(scaleMode);
            if (scaleType != null) {
                view.setScaleType(scaleType);
            }
            // Clearing the tag makes callbacks of any earlier load on this view fail the source
            // check, so they cannot overwrite the fallback shown here.
            if (TextUtils.isEmpty(uri)) {
                view.setTag(null);
                int res = fallbackRes != 0 ? fallbackRes : placeholderRes;
                if (res != 0) {
                    view.setImageResource(res);
                }
                return;
            }
            // Shown until the bitmap arrives. A placeholder resource wins over a placeholder
            // colour.
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            } else if (placeholderColor != null) {
                view.setImageDrawable(placeholderColor);
            }
            final String source = uri;
            // The tag records which source the view now waits for. Both callbacks compare it
            // before touching the view.
            view.setTag(source);
            ImageLoader.getHelper().loadBitmap(view.getContext(), normalize(uri), new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // A recycled view may have been given another image meanwhile.
                    if (source.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadFailed() {
                    // When the load fails, the failure resource is shown if set, otherwise the
                    // failure colour. Without either, the placeholder stays.
                    if (!source.equals(view.getTag())) {
                        return;
                    }
                    if (failureRes != 0) {
                        view.setImageResource(failureRes);
                    } else if (failureColor != null) {
                        view.setImageDrawable(failureColor);
                    }
                }
            });
        }

        /**
         * Uses the same context fallback as loadBitmap, and rounds to the nearest pixel: 48 dp at
         * density 2.75 gives 132 px.
         */
        private int dp(int value) {
            Context ctx = context != null ? context : ImageLoader.getContext();
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ctx.getResources().getDisplayMetrics()));
        }
    }

    /**
     * Turns a bare file path into a file:// URI; other strings are kept.
     */
    static String normalize(String uri) {
        if (uri.startsWith("/")) {
            return "file://" + uri;
        }
        return uri;
    }

    /**
     * Returns null for 0 or any unknown code, which intoDrawee reads as leaving the hierarchy's
     * scale type alone.
     */
    static ScalingUtils.ScaleType toScaleType(int mode) {
        switch (mode) {
            case SCALE_CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case SCALE_CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case SCALE_FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case SCALE_CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case SCALE_FOCUS_CROP:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            case SCALE_FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            default:
                return null;
        }
    }

    /**
     * ImageView has no focus crop, so SCALE_FOCUS_CROP falls back to CENTER_CROP here. Unknown
     * codes give null and leave the view's scale type unchanged.
     */
    static ImageView.ScaleType toImageScaleType(int mode) {
        switch (mode) {
            case SCALE_CENTER_CROP:
            case SCALE_FOCUS_CROP:
                return ImageView.ScaleType.CENTER_CROP;
            case SCALE_CENTER_INSIDE:
                return ImageView.ScaleType.CENTER_INSIDE;
            case SCALE_FIT_XY:
                return ImageView.ScaleType.FIT_XY;
            case SCALE_CENTER:
                return ImageView.ScaleType.CENTER;
            case SCALE_FIT_CENTER:
                return ImageView.ScaleType.FIT_CENTER;
            default:
                return null;
        }
    }
}
