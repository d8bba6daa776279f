// Stand-in for piasy BigImageView (the app used a fork of BigImageViewer with filing, error and placeholder views; not on Maven Central).
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.hss01248.image.cache.DiskCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows one large picture, scaled to fit. Remote pictures are downloaded into {@link DiskCache}
 * first (with the progress indicator over the view), local ones are decoded directly. While
 * loading a placeholder view is shown, on failure the error view. A fast vertical fling is
 * reported to the filing listener: 1 for upwards, -1 for downwards.
 */
public class BigImageView extends FrameLayout {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static OkHttpClient client;

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private ProgressIndicator progressIndicator;
    private View progressView;
    private View errorView;
    private View placeHolder;
    private OnFilingListener filingListener;
    private Uri currentUri;

    /** Told of a fast vertical fling over the image. */
    public interface OnFilingListener {
        void onFiling(View view, int direction);
    }

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DiskCache.getInstance().init(context);
        // In this stub the picture goes into a plain ImageView scaled to fit, so it cannot be
        // zoomed or panned. BigImageView shows it in a SubsamplingScaleImageView, which supports
        // pinch zoom and panning.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (filingListener != null && Math.abs(velocityY) > Math.abs(velocityX) * 2) {
                    filingListener.onFiling(BigImageView.this, velocityY < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public void setOnFilingListener(OnFilingListener listener) {
        filingListener = listener;
    }

    /** The view shown when loading fails; null shows nothing. */
    public void setErrorView(View errorView) {
        if (this.errorView != null) {
            removeView(this.errorView);
        }
        this.errorView = errorView;
        if (errorView != null) {
            errorView.setVisibility(GONE);
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The view shown until the picture is there. */
    public void setPlaceHolder(View placeHolder) {
        if (this.placeHolder != null) {
            removeView(this.placeHolder);
        }
        this.placeHolder = placeHolder;
        if (placeHolder != null) {
            addView(placeHolder, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void showImage(final Uri uri) {
        currentUri = uri;
        imageView.setImageDrawable(null);
        setVisible(placeHolder, true);
        setVisible(errorView, false);
        final String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            startProgress();
        }
        EXECUTOR.execute(() -> {
            File file;
            try {
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    file = download(uri.toString());
                } else {
                    file = new File(uri.getPath());
                }
                final Bitmap bitmap = decode(file);
                mainHandler.post(() -> {
                    if (uri.equals(currentUri)) {
                        finishProgress();
                        if (bitmap == null) {
                            showError();
                        } else {
                            imageView.setImageBitmap(bitmap);
                            setVisible(placeHolder, false);
                        }
                    }
                });
            } catch (IOException e) {
                mainHandler.post(() -> {
                    if (uri.equals(currentUri)) {
                        finishProgress();
                        showError();
                    }
                });
            }
        });
    }

    /** Stops showing the current picture and frees its bitmap. */
    public void cancel() {
        currentUri = null;
        imageView.setImageDrawable(null);
        finishProgress();
    }

    private void showError() {
        setVisible(placeHolder, errorView == null);
        setVisible(errorView, true);
    }

    private void startProgress() {
        if (progressIndicator == null) {
            return;
        }
        if (progressView == null) {
            progressView = progressIndicator.getView(this);
            if (progressView != null) {
                addView(progressView);
            }
        }
        progressIndicator.onStart();
    }

    private void finishProgress() {
        if (progressIndicator != null && progressView != null) {
            progressIndicator.onFinish();
            removeView(progressView);
            progressView = null;
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private File download(String url) throws IOException {
        File cached = DiskCache.getInstance().getCachedFile(url);
        if (cached != null) {
            return cached;
        }
        File target = DiskCache.getInstance().fileFor(url);
        File part = new File(target.getPath() + ".part");
        synchronized (BigImageView.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        // This stub fetches the picture with its own OkHttpClient. BigImageView instead loads
        // through the image loader given to BigImageViewer.initialize.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                int lastPercent = -1;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(() -> {
                                if (progressIndicator != null) {
                                    progressIndicator.onProgress(percent);
                                }
                            });
                        }
                    }
                }
            }
        }
        if (!part.renameTo(target)) {
            throw new IOException("Cannot store " + target);
        }
        return target;
    }

    /** Decodes the file, sampled down so neither side exceeds 4096 pixels. */
    private static Bitmap decode(File file) {
        // This stub decodes the whole picture into one bitmap, sampled down until neither side
        // exceeds 4096 pixels; for example, 10000 by 3000 gets sample 4 and becomes 2500 by 750.
        // SubsamplingScaleImageView instead decodes tiles at the resolution the zoom needs.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / sample > 4096 || options.outHeight / sample > 4096) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
