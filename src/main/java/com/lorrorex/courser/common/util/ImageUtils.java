/*
 * Bitmap helpers for decoding images at reduced size, saving them as JPEG or PNG, correcting EXIF
 * rotation, exporting to shared storage and sizing an ImageView to an image's aspect ratio.
 * compressImage chains the pieces: getBitmapBounds reads only the dimensions,
 * calculateInSampleSize turns them into a sample factor, and saveBitmap writes the decoded result
 * in the format named by the destination suffix. rotateImageAsync runs rotateBitmapFile, which
 * relies on getExifRotation, off the main thread and reports the resulting file through
 * RotateCallback. No state is kept between calls apart from constants.
 */
package com.lorrorex.courser.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * 旋转完毕需要实现的接口
     */
    public interface RotateCallback {
        /**
         * Receives the rotated file, or the unchanged input when no rotation was needed or the
         * output file could not be opened.
         */
        void finishRotate(File file);
    }

    /**
     * Bounds in dp used by adjustImageViewSize; they are converted to pixels on every call.
     */
    public static final int MIN_WIDTH_DP = 80;
    public static final int MAX_WIDTH_DP = 225;
    public static final int MIN_HEIGHT_DP = 80;
    public static final int MAX_HEIGHT_DP = 173;
    private final static String TAG = "ImageUtils";

    /**
     * 计算采样大小
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Images already within both limits keep a factor of 1 and decode at full size.
        if (height > reqHeight || width > reqWidth) {
            final int heightInSample = (int) Math.ceil((float) height / (float) reqHeight);
            final int widthInSample = (int) Math.ceil((float) width / (float) reqWidth);
            // The larger ratio wins so that both sides fit. For example, 4000x3000 into 1000x1000
            // gives ceil(3)=3 and ceil(4)=4, so the factor is 4, decoding about 1000x750.
            inSampleSize = heightInSample > widthInSample ? heightInSample : widthInSample;
            final float totalPix = width * height;
            final float maxTotalPix = reqWidth * reqHeight * 2;
            // Raises the factor further while the sampled pixel count would exceed twice the
            // requested area. BitmapFactory rounds a factor that is not a power of two down to
            // one.
            while (totalPix / (inSampleSize * inSampleSize) > maxTotalPix) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * 采样解码，压缩图片
     *
     * @param filePath
     * @return 压缩后的图片
     */
    public static Bitmap decodeSampledBitmap(String filePath) {
        // The factor comes from file size alone, not pixel dimensions: a 3 MB file is over 2 MB,
        // so each side is decoded at a quarter.
        long length = FileUtils.getFileSize(filePath);
        int size = 1;
        if (length > 32 * 1024 * 1024) {
            size = 32;
        } else if (length > 16 * 1024 * 1024) {
            size = 16;
        } else if (length > 8 * 1024 * 1024) {
            size = 8;
        } else if (length > 2 * 1024 * 1024) {
            size = 4;
        } else if (length > 256 * 1024) {
            size = 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 but has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = size;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * <pre>
     *    把指定路径的原图压缩并保存到指定路径
     *    对图片进行压缩文件操作
     * </pre>
     *
     * @param srcPath   要压缩的原文件的绝对路径
     * @param desPath   压缩后输出文件的路径，必须的文件名
     * @param maxWidth  最大输出图片宽度
     * @param maxHeight 最大输出图片高度
     * @return null 如果参数无效、读取图片失败或目标文件写入错误
     */
    public static String compressImage(String srcPath, String desPath, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(desPath) || maxWidth <= 0 || maxHeight <= 0) {
            return null;
        }
        //读取图片边界
        BitmapFactory.Options options = getBitmapBounds(srcPath);
        // A bounds-only decode reports -1 sizes when the file cannot be decoded, so non-positive
        // sizes mean an unreadable image.
        if (options == null || options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        //如果图片大小小于设定值，直接返回原图
        if (options.outHeight <= maxHeight && options.outWidth <= maxWidth) {
            // The source path itself is returned and nothing is written to desPath, so callers
            // must not assume the destination file exists.
            return srcPath;
        }

        //压缩文件
        options.inJustDecodeBounds = false;
        //设置压缩大小
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // The options reused from getBitmapBounds had inJustDecodeBounds cleared above; if it were
        // still set, decodeFile would return no bitmap and the method would report failure.
        Bitmap bmpObj = null;
        //读取图片
        try {
            // Decoding errors, including OutOfMemoryError, are printed and leave bmpObj null,
            // which becomes a null return below.
            bmpObj = BitmapFactory.decodeFile(srcPath, options);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (bmpObj == null) {
            return null;
        } else {
            //把压缩后的数据outputBitmap存放到指定的路径去
            File desFile = new File(desPath);
            // saveBitmap picks JPEG or PNG from the suffix of desPath; any other suffix makes it
            // return false, so this returns null.
            boolean saveFlag = saveBitmap(bmpObj, desFile);
            return saveFlag ? desPath : null;
        }
    }

    /**
     * <pre>
     *    读取图片边界
     * </pre>
     *
     * @param imageFile 图片file
     * @return 图片边界
     */
    public static BitmapFactory.Options getBitmapBounds(String imageFile) {
        if (TextUtils.isEmpty(imageFile)) {
            return null;
        }

        BitmapFactory.Options BO = new BitmapFactory.Options();

        // Decode just the boundaries
        BO.inJustDecodeBounds = true;
        try {
            // With inJustDecodeBounds set, this call only fills outWidth, outHeight and
            // outMimeType and allocates no pixel memory.
            BitmapFactory.decodeFile(imageFile, BO);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return BO;
    }

    /**
     * 根据源image文件, 获取 EXIF 旋转角度, 进行旋转后输出到目标 file 保存
     *
     * @param inputFile
     * @param outFile
     * @return
     * @throws FileNotFoundException
     */
    public static File rotateBitmapFile(File inputFile, File outFile) throws FileNotFoundException {
        Matrix matrix = new Matrix();
        matrix.reset();
        // Clockwise degrees from the EXIF tag; 0 also covers unreadable EXIF data and the mirrored
        // orientations.
        int rotation = getExifRotation(inputFile.getPath());
        if (rotation == 0) { //不需要旋转, 则放回原 file, 减少图片的多次生成
            return inputFile;
        }

        matrix.setRotate(rotation);
        Bitmap bmp = BitmapFactory.decodeFile(inputFile.getPath());
        // Decodes at full resolution and builds a filtered, rotated copy; for 90 or 270 the width
        // and height swap.
        Bitmap bm = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // outFile updated
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            // Always written as JPEG at quality 100 whatever the name of outFile, and the stream
            // is closed even if compress throws.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return outFile;
    }

    /**
     * 根据源image文件, 获取 EXIF 旋转角度, 进行旋转后输出到目标 file 保存, 必须在UI线程中执行
     *
     * @param appContext
     * @param inputFile
     * @param outFile
     * @param cb
     */
    public static void rotateImageAsync(final Context appContext, final File inputFile, final File outFile, final RotateCallback cb) {
        //必须在UI线程创建 AsyncTask
        AsyncTask<File, Void, File> RotateImageTask = new AsyncTask<File, Void, File>() {
            // Created in onPreExecute on the UI thread and dismissed in onPostExecute after the
            // callback returns.
            private Dialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = CustomDialogs.showProgressDialog(appContext,
                        appContext.getString(R.string.loading_image_text), true, true);
            }

            @Override
            protected File doInBackground(File... params) {
                File sourceFile = params[0];
                try {
                    // If outFile cannot be opened, the exception is only logged and sourceFile
                    // stays the original input, which is then delivered to the callback.
                    sourceFile = rotateBitmapFile(sourceFile, outFile);
                } catch (FileNotFoundException e) {
                    MyLogger.e(TAG, e.toString());
                }
                return sourceFile;
            }

            @Override
            protected void onPostExecute(File outFile) {
                // This parameter shadows the outer outFile and holds whatever doInBackground
                // returned.
                cb.finishRotate(outFile);
                dialog.dismiss();
            }
        };
        //开始执行后台任务
        RotateImageTask.execute(inputFile);
    }

    /**
     * 安全读取Bitmap
     *
     * @param imagePath
     * @return
     */
    public static Bitmap decodeBitmapSafely(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) return null;
        Bitmap bitmap;
        try {
            // Decodes at full resolution with default options, so memory use grows with the
            // image's pixel count.
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (Exception e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取图片的 EXIF 定向角度
     *
     * @param imagePath
     * @return 图片的旋转角度
     */
    public static int getExifRotation(String imagePath) {
        int rotate = 0;
        ExifInterface exif = null;
        try {
            // The constructor throws IOException for unreadable files; that case is treated as no
            // rotation.
            exif = new android.media.ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
            exif = null;
        }
        if (exif != null) {
            int ori = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90; //顺时针旋转90度可以纠正, 下同
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                // Normal, undefined and flip or transpose orientations all map to 0, since only
                // pure rotations are corrected.
                default:
                    rotate = 0;
                    break;
            }
        }
        return rotate;
    }

    /**
     * 保存图片到本地相册
     *
     * @param cxt
     * @param bitmap
     */
    public static void saveImageToGallery(final Activity cxt, Bitmap bitmap) throws IOException {
        if (cxt == null) {
            return;
        }
        if (bitmap == null) {
            return;
        }

        // The timestamp-based name gives successive saves distinct files.
        final String fileName = System.currentTimeMillis() + ".jpg";
        File root = new File(Environment.getExternalStorageDirectory(), cxt.getPackageName());
        File storeDir = new File(root, "images");
        File storeFile = null;
        // mkdirs returns false when the folder already exists, so isDirectory covers that case;
        // saving is abandoned only if neither holds.
        if (storeDir.mkdirs() || storeDir.isDirectory()) {
            storeFile = new File(storeDir, fileName);
        }
        if (storeFile == null) {
            ToastManager.getInstance().showToastCenter("保存失败", ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        //save to sdcard
        try {
            final FileOutputStream fos = new FileOutputStream(storeFile);
            // Saved as JPEG at full quality. Any exception from opening, writing or closing shows
            // the failure toast and returns before any media scan.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            ToastManager.getInstance().showToastCenter("保存失败", ToastManager.TOAST_TYPE.ERROR);
            e.printStackTrace();
            return;
        } catch (IOException e) {
            ToastManager.getInstance().showToastCenter("保存失败", ToastManager.TOAST_TYPE.ERROR);
            e.printStackTrace();
            return;
        }

        // From KitKat on, the single file is scanned through MediaScannerConnection; older
        // versions broadcast ACTION_MEDIA_MOUNTED for the folder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final File savedFile = storeFile;
            MediaScannerConnection.scanFile(cxt, new String[]{storeFile.getAbsolutePath()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            cxt.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            // The scan callback is not guaranteed to arrive on the main thread, so
                            // the toast and refresh are posted to the activity's UI thread.
                            cxt.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastManager.getInstance().showToastCenter("保存成功", ToastManager.TOAST_TYPE.ATTENTION);
                                    try {
                                        FileUtils.refreshMedia(savedFile.getAbsolutePath(), true);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
        } else {
            String relationDir = storeFile.getParent();
            File file = new File(relationDir);
            cxt.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
            ToastManager.getInstance().showToastCenter("保存成功", ToastManager.TOAST_TYPE.ATTENTION);
            // This call is the only source of the IOException the method declares, since the
            // exceptions from the write are caught above.
            FileUtils.refreshMedia(file.getAbsolutePath(), true);
        }
    }

    /**
     * 保存图片，只支持 jpg 和 png 后缀
     *
     * @param bitmap 位图
     * @param file   目标文件
     * @return true if successfully writing data to the target file
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (file == null) {
            return false;
        }

        FileOutputStream fos = null;
        boolean saveFlag = false;
        try {
            fos = new FileOutputStream(file);
            MyLogger.i(TAG, "image = " + bitmap.getWidth() + " * " + bitmap.getHeight());

            String fileFullPath = file.getAbsolutePath();
            // The suffix is taken from the last dot. A path with no dot makes substring throw,
            // which the catch turns into false. A suffix other than jpg or png writes nothing to
            // the file the stream already created and also returns false.
            String fileSuffix = fileFullPath.substring(fileFullPath.lastIndexOf(".")).toLowerCase();
            if (fileSuffix.endsWith("jpg")) {
                // JPEG is written at quality 70; PNG is lossless, so the quality value has no
                // effect there.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                saveFlag = true;
            } else if (fileSuffix.endsWith("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
                saveFlag = true;
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return saveFlag;
    }

    /**
     * 图片大小适配处理，默认在一个最小值和最大值之间
     *
     * @param imageView
     * @param width
     * @param height
     */
    public static void adjustImageViewSize(ImageView imageView, float width, float height) {
        // Converts the fixed dp limits to pixels for this view's context and delegates; width and
        // height are the image's original size.
        if (imageView == null) return;
        //原图 & ImageView 的位置大小尺寸信息
        int minWidth = DisplayUtils.dpToPx(imageView.getContext(), MIN_WIDTH_DP);
        int maxWidth = DisplayUtils.dpToPx(imageView.getContext(), MAX_WIDTH_DP);
        int minHeight = DisplayUtils.dpToPx(imageView.getContext(), MIN_HEIGHT_DP);
        int maxHeight = DisplayUtils.dpToPx(imageView.getContext(), MAX_HEIGHT_DP);
        setImageViewLayoutSize(imageView, width, height, minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * 图片大小适配处理，根据传入的最小和最大值做适配处理
     *
     * @param imageView 需要适配的view
     * @param width     原始宽度
     * @param height    原始高度
     * @param minWidth  最小宽度
     * @param maxWidth  最大宽度
     * @param minHeight 最小高度
     * @param maxHeight 最大高度
     */
    public static void setImageViewLayoutSize(ImageView imageView, float width, float height, int minWidth, int maxWidth,
                                              int minHeight, int maxHeight) {
        if (imageView == null) {
            return;
        }
        int imgPicWidth = 0,
                imgPicHeight = 0;
        // Ratio of the original size, used to derive the width from the clamped height.
        float imgPicWidthHeightRatio = width / height;

        //处理高度
        if (height <= minHeight) {
            imgPicHeight = minHeight;
        } else if (height >= maxHeight) {
            imgPicHeight = maxHeight;
        } else {
            imgPicHeight = (int) height;
        }

        //处理宽度，按原图宽高比计算，不足最小宽度时取最小宽度
        int scaledWidth = (int) (imgPicWidthHeightRatio * imgPicHeight);
        // With the same bounds, a 100x300 image keeps height 300, derives width 100 and is raised
        // to the minimum 160.
        if (scaledWidth > minWidth) {
            if (scaledWidth >= maxWidth) {
                imgPicWidth = maxWidth;
            } else {
                imgPicWidth = scaledWidth;
            }
        } else {
            imgPicWidth = minWidth;
        }

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // A view without layout params gets plain ViewGroup params; otherwise the existing object
        // is edited, which keeps its subclass and margins.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(imgPicWidth, imgPicHeight);
        } else {
            lp.width = imgPicWidth;
            lp.height = imgPicHeight;
        }

        imageView.setLayoutParams(lp);
    }
}
