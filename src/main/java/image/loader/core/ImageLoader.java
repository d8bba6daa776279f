package image.loader.core;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.github.piasy.biv.view.BigImageView;

import image.loader.core.cache.ImageFileCache;
import image.loader.core.config.ImageLoaderConfigBuilder;
import image.loader.core.request.ImageRequest;
import lib.common.image.ImageHelper;

/**
 * Entry point of the image loader: {@code ImageLoader.with(context).load(url)...into(view)}.
 * Drawee views are served by Fresco, other targets by {@link ImageHelper}.
 */
public class ImageLoader {

    private static Context appContext;
    private static ImageHelper helper;
    private static ImageLoaderConfigBuilder config;

    private ImageLoader() {
    }

    /**
     * Starts Fresco with a disk cache of cacheSizeMb megabytes and the builder's settings.
     */
    public static void init(Context context, int cacheSizeMb, ImageHelper imageHelper, ImageLoaderConfigBuilder builder) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        helper = imageHelper;
        config = builder;
        ImageFileCache.getInstance().init(appContext);
        if (builder != null && helper != null) {
            helper.setBitmapConfig(builder.getBitmapConfig());
        }
        if (!Fresco.hasBeenInitialized()) {
            DiskCacheConfig diskCache = DiskCacheConfig.newBuilder(appContext)
                    .setBaseDirectoryPath(appContext.getCacheDir())
                    .setBaseDirectoryName("fresco")
                    .setMaxCacheSize(cacheSizeMb * 1024L * 1024L)
                    .build();
            // Encoded bytes are pooled in Java buffers and decoded by the platform, so no native
            // library of the pipeline is needed.
            ImagePipelineConfig.Builder pipeline = ImagePipelineConfig.newBuilder(appContext)
                    .setMainDiskCacheConfig(diskCache)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            pipeline.experiment().setNativeCodeDisabled(true);
            if (builder != null) {
                pipeline.setBitmapsConfig(builder.getBitmapConfig())
                        .setDownsampleEnabled(builder.isFlag());
            }
            Fresco.initialize(appContext, pipeline.build());
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static ImageLoaderConfigBuilder getConfig() {
        return config;
    }

    /**
     * The bitmap helper given to {@link #init}, or a default one.
     */
    public static synchronized ImageHelper getHelper() {
        if (helper == null) {
            helper = new ImageHelper();
        }
        return helper;
    }

    public static ImageRequest.Builder with(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return new ImageRequest.Builder(context);
    }

    public static ImageRequest.Builder newInstance(Context context) {
        return with(context);
    }

    public static ImageRequest.Builder getInstance(Context context) {
        return with(context);
    }

    /**
     * Shows the image at path in the view.
     */
    public static void displayImage(View view, String path) {
        if (view != null) {
            with(view.getContext()).load(path).into(view);
        }
    }

    /**
     * Shows a full-size image in a big image view.
     */
    public static void loadImage(BigImageView view, String path) {
        if (view == null || TextUtils.isEmpty(path)) {
            return;
        }
        view.showImage(Uri.parse(path.startsWith("/") ? "file://" + path : path));
    }

    /**
     * Same as {@link #loadImage(BigImageView, String)}.
     */
    public static void load(BigImageView view, String path) {
        loadImage(view, path);
    }

    /**
     * Empties the memory and disk caches.
     */
    public static void clearCache() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
        ImageFileCache.getInstance().clear();
    }

    public static void clearMemory() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * Frees the memory cache when the system asks for memory in the background or worse.
     */
    public static void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            clearMemory();
        }
    }
}
