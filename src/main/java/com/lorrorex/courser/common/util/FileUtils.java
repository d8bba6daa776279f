package com.lorrorex.courser.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.lorrorex.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers: app image/temp/log folders, new capture files, bitmap saving, folder sizes and
 * clean-up, asset reading and storage-space figures.
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static File appDir(Context context, String name) {
        Context ctx = context != null ? context.getApplicationContext() : BaseApplication.getContext();
        File base = ctx.getExternalFilesDir(null);
        if (base == null) {
            base = ctx.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File cacheDir(Context context, String name) {
        Context ctx = context != null ? context.getApplicationContext() : BaseApplication.getContext();
        File base = ctx.getExternalCacheDir();
        if (base == null) {
            base = ctx.getCacheDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String timeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    private static File newFile(File dir, String prefix, String suffix) {
        String ext = suffix == null || suffix.isEmpty() ? "jpg" : suffix;
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        return new File(dir, prefix + timeStamp() + "." + ext);
    }

    /** Folder for SDK log files. */
    public static String getLogDir(Context context) {
        return appDir(context, "log").getAbsolutePath();
    }

    /** A log file path inside {@link #getLogDir(Context)}. */
    public static String getLogFilePath(Context context) {
        return new File(getLogDir(context), "rtm.log").getAbsolutePath();
    }

    /** Folder holding the downloaded emotion icons. */
    public static String getEmotionDir(Context context) {
        return appDir(context, "emotion").getAbsolutePath();
    }

    /** New image file (not yet created on disk) in the app picture folder. */
    public static File createImageFile(Context context, String suffix) {
        return newFile(appDir(context, Environment.DIRECTORY_PICTURES), "IMG_", suffix);
    }

    public static File createImageFile(Context context) {
        return createImageFile(context, "jpg");
    }

    public static File createImageFile() {
        return createImageFile(null, "jpg");
    }

    public static File createImageFileWithSuffix(Context context, String suffix) {
        return createImageFile(context, suffix);
    }

    /** New camera capture file in the app picture folder. */
    public static File createPhotoFile() {
        return newFile(appDir(null, Environment.DIRECTORY_PICTURES), "PHOTO_", "jpg");
    }

    /** New temporary file in the cache folder. */
    public static File createTempFile(Context context, String suffix) {
        return newFile(cacheDir(context, "temp"), "TMP_", suffix);
    }

    public static File createTempImageFile(Context context, String suffix) {
        return newFile(cacheDir(context, "image"), "IMG_", suffix);
    }

    public static File createTempImageFile(Context context) {
        return createTempImageFile(context, "jpg");
    }

    /** Output file for a processed (rotated/compressed) image. */
    public static File getOutputImagePath(Context context) {
        return newFile(cacheDir(context, "output"), "OUT_", "jpg");
    }

    public static File getOutputFilePath(Context context, String suffix) {
        return newFile(cacheDir(context, "output"), "OUT_", suffix);
    }

    /** Capture file for a new head image. */
    public static File getImageFile(Context context, String suffix) {
        return newFile(appDir(context, "headimg"), "HEAD_", suffix);
    }

    public static File getTempImageDir(Context context, String suffix) {
        return newFile(cacheDir(context, "headimg"), "HEAD_", suffix);
    }

    /** Copies the content behind uri into a cache file; null when it can't be read. */
    public static File getFileFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Context ctx = BaseApplication.getContext();
        File out = createTempImageFile(ctx);
        try (InputStream in = ctx.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes bitmap as JPEG into file; false on failure. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves bitmap to a new picture file; null on failure. */
    public static File saveBitmap(Bitmap bitmap) {
        File file = createImageFile();
        return saveBitmap(bitmap, file) ? file : null;
    }

    public static File saveBitmapToFile(Bitmap bitmap) {
        return saveBitmap(bitmap);
    }

    public static File createFileFromBitmap(Bitmap bitmap) {
        return saveBitmap(bitmap);
    }

    /** Saves bitmap to a new cache file; null on failure. */
    public static File saveBitmapToCache(Bitmap bitmap) {
        File file = createTempImageFile(null);
        return saveBitmap(bitmap, file) ? file : null;
    }

    /**
     * Tells the media store about a new or changed file; scan also runs the media scanner.
     *
     * @throws IOException when the path cannot be resolved
     */
    public static void refreshMedia(String path, boolean scan) throws IOException {
        Context ctx = BaseApplication.getContext();
        File file = new File(path).getCanonicalFile();
        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        if (scan) {
            MediaScannerConnection.scanFile(ctx, new String[]{path}, null, null);
        }
    }

    /** Deletes one file; refresh tells the media store about it afterwards. */
    public static boolean deleteFile(String path, boolean refresh) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        boolean deleted = file.isFile() && file.delete();
        if (deleted && refresh) {
            try {
                refreshMedia(path, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return deleted;
    }

    /**
     * Deletes everything under path; deleteRoot also removes the folder itself.
     *
     * @throws IOException when a file or folder cannot be deleted
     */
    public static void deleteDirectory(String path, boolean deleteRoot) throws IOException {
        if (path == null) {
            return;
        }
        deleteRecursive(new File(path), deleteRoot);
    }

    private static void deleteRecursive(File file, boolean deleteSelf) throws IOException {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child, true);
            }
        }
        if ((deleteSelf || file.isFile()) && !file.delete() && file.exists()) {
            throw new IOException("cannot delete " + file.getAbsolutePath());
        }
    }

    /** Empties a folder, keeping the folder. */
    public static void clearDirectory(Context context, String path) throws IOException {
        deleteDirectory(path, false);
    }

    /** Total size in bytes of all files under path (0 when missing). */
    public static long getDirectorySize(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Size of one file in bytes (0 when missing). */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** Human readable size: "0B", "512B", "1.5KB", "2.25MB", "1.02GB". */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** Reads a text asset as one string; empty on failure. */
    public static String readAssetText(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }

    public static String readFile(Context context, String name) {
        return readAssetText(context, name);
    }

    private static StatFs storageStat() {
        File dir = BaseApplication.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = Environment.getDataDirectory();
        }
        return new StatFs(dir.getAbsolutePath());
    }

    private static long totalBytes() {
        return storageStat().getTotalBytes();
    }

    private static long freeBytes() {
        return storageStat().getAvailableBytes();
    }

    private static int usedPercent() {
        long total = totalBytes();
        return total <= 0 ? 0 : (int) ((total - freeBytes()) * 100 / total);
    }

    private static String format(long bytes) {
        return Formatter.formatFileSize(BaseApplication.getContext(), bytes);
    }

    /** Free space of the storage holding the app files, formatted. */
    public static String getAvailableSpace() {
        return format(freeBytes());
    }

    public static String getFreeSpaceText() {
        return format(freeBytes());
    }

    public static String getTotalSpace() {
        return format(totalBytes());
    }

    public static String getUsedSpace() {
        return format(totalBytes() - freeBytes());
    }

    public static String getUsedSpaceText() {
        return format(totalBytes() - freeBytes());
    }

    /** Used part of the storage in percent, 0..100. */
    public static int getStoragePercent() {
        return usedPercent();
    }

    public static int getUsedSpacePercent() {
        return usedPercent();
    }

    public static int getUsedPercent() {
        return usedPercent();
    }
}
