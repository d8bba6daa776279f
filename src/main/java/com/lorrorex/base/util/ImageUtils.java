/*
 * Decodes, downsamples, rotates and saves bitmaps from files, and sizes ImageViews within clamped
 * bounds. compressImage reads only the bounds with decodeImage, picks a sample size with
 * calculateInSampleSize, then decodes and writes the result through storeImage. fixImageRotate
 * reads the EXIF angle through readPicDegree and rewrites the image as a rotated JPEG. Its
 * four-argument form does this off the main thread behind a progress dialog and reports the file
 * through RotateImage.
 */
package com.lorrorex.base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.dialog.DialogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * image utils class
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * Default display bounds; the three-argument updateImageSize passes each through
     * DisplayUtils.dpToPx with the view's context before clamping.
     */
    public static final int DEFAULT_IMAGE_MIN_WIDTH = 80;
    public static final int DEFAULT_IMAGE_MIN_HEIGHT = 80;
    public static final int DEFAULT_IMAGE_MAX_WIDTH = 225;
    public static final int DEFAULT_IMAGE_MAX_HEIGHT = 173;

    /**
     * 计算压缩比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算实际的宽高比例
            final int heightRatio = (int) Math.ceil((float) height / (float) reqHeight);
            final int widthRatio = (int) Math.ceil((float) width / (float) reqWidth);

            // Takes the larger ratio so that both sides fit. For example, 4000x3000 into 800x600
            // gives ceil(5) and ceil(5), so the size is 5.
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;

            //  达到压缩目标大小
            float totalPixels = width * height;

            // 压缩目标
            float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Then raises the size until the decoded pixel count is at most twice the requested
            // area. For 4000x3000 into 800x600, 12,000,000 / 25 = 480,000, which is under the cap
            // of 960,000, so 5 stands.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * 把图片压缩到 width * height 以内
     *
     * @param width      压缩后的最大宽度
     * @param height     压缩后的最大高度
     */
    public static String compressImage(String srcPath, String targetPath, int width, int height) {
        // Returns null for an empty path, a non-positive bound, a failed bounds read, a failed
        // decode or a failed write. Returns srcPath untouched when the image already fits.
        if (TextUtils.isEmpty(srcPath)
                || TextUtils.isEmpty(targetPath)
                || width <= 0
                || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = ImageUtils.decodeImage(srcPath);
        if (options == null) {
            return null;
        }
        if (options.outHeight > height || options.outWidth > width) {
            // The bounds-only options are reused for the real decode, so inJustDecodeBounds must
            // be cleared or decodeFile would again return no bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, width, height);
            Bitmap compressBitmap = null;
            try {
                compressBitmap = BitmapFactory.decodeFile(srcPath, options);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (compressBitmap == null) {
                return null;
            }
            // storeImage picks the format from the target's extension, so a path not ending in jpg
            // or png makes this return null.
            if (ImageUtils.storeImage(compressBitmap, new File(targetPath))) {
                return targetPath;
            } else {
                return null;
            }
        } else {
            //图片未超过目标尺寸,无需压缩,返回原地址
            return srcPath;
        }
    }

    /**
     * Fills only the width, height and type into the options, without allocating pixels. Returns
     * null only for an empty path or a thrown exception.
     */
    public static BitmapFactory.Options decodeImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;    //不会占用内存
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
            options = null;
        }

        return options;
    }

    /**
     * @param srcFile    待旋转的图片
     * @param targetFile 生成的图片
     * @return 处理过之后的图片
     */
    public static File fixImageRotate(File srcFile, File targetFile) throws FileNotFoundException {
        Matrix matrix = new Matrix();
        matrix.reset();
        // An unreadable EXIF block also yields 0, so the source is returned unchanged.
        int degree = readPicDegree(srcFile.getPath());
        if (degree == 0) {
            //如果没有旋转过，直接返回原图片
            return srcFile;
        }
        //图片旋转的角度
        matrix.setRotate(degree);
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getPath());
        // The filter flag smooths the rotated pixels; for 90 and 270 degrees the new bitmap has
        // width and height swapped.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // A target that cannot be opened throws FileNotFoundException out of this method before
        // anything is written. The output is always a quality-100 JPEG, whatever the extension.
        FileOutputStream out = new FileOutputStream(targetFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);  //压缩生成一个新图片
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return targetFile;
    }

    /**
     * 将本地图片文件转换成可解码的bitmap
     */
    public static Bitmap readBitMap(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 读取图片的旋转的角度
     *
     * @param path 图片绝对路径
     * @return 图片的旋转角度
     */
    public static int readPicDegree(String path) {
        ExifInterface exifInterface = null;

        try {
            // android.media.ExifInterface throws IOException for unreadable files; that case is
            // printed and treated as 0 degrees.
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exifInterface != null) {
            int oriention = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (oriention) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flip and transpose orientations also map to 0, so mirrored images are left as
                // they are.
                default:
                    return 0;
            }
        } else {
            return 0;
        }
    }

    public static boolean storeImage(Bitmap bitmap, File f) {

        if (f == null) {
            return false;
        }
        boolean flag = false;

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(f);
            //log bitmap 的大小
            MyLogger.i(TAG, "image = " + bitmap.getWidth() + " * " + bitmap.getHeight());
            String tmpPath = f.getAbsolutePath();
            // Takes the text from the last dot onward, lower-cased, so "a.JPG" matches jpg. With
            // no dot, lastIndexOf gives -1, substring throws, and the catch leaves flag false.
            String ext = tmpPath.substring(tmpPath.lastIndexOf(".")).toLowerCase();

            // Only jpg and png are written. For any other extension, such as jpeg, the stream has
            // already created an empty file and the method returns false. PNG output ignores the
            // quality value.
            if (ext.endsWith("jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                flag = true;
            } else if (ext.endsWith("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream);
                flag = true;
            }
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * 动态更新图片的大小,如果imageWidth 和 imageHeight 都小于80 * 80
     * 默认显示80 * 80的图片
     * 当imageWidth和imageHeight都大于225和173 默认显示225 * 173的图片
     * 否则,按照等比例缩放
     */
    public static void updateImageSize(ImageView view, float imageWidth, float imageHeight) {
        if (null == view) {
            return;
        }
        updateImageSize(view, imageWidth, imageHeight, DisplayUtils.dpToPx(view.getContext(), DEFAULT_IMAGE_MIN_WIDTH)
                , DisplayUtils.dpToPx(view.getContext(), DEFAULT_IMAGE_MAX_WIDTH)
                , DisplayUtils.dpToPx(view.getContext(), DEFAULT_IMAGE_MIN_HEIGHT)
                , DisplayUtils.dpToPx(view.getContext(), DEFAULT_IMAGE_MAX_HEIGHT));
    }

    public static void updateImageSize(ImageView view, float imageWidth, float imageHeight, int minImageWidth,
                                       int maxImageWidth, int minImageHeight, int maxImageHeight) {

        if (null == view) {
            return;
        }

        int tmpHeight;
        int tmpWidth;

        // Height is clamped first and width is derived from it. With bounds of 80 to 225 wide and
        // 80 to 173 high, a 400x200 image gets height 173 and width 400/200*173 = 346, clamped to
        // 225, so the aspect ratio is lost once width is clamped.
        if (imageHeight <= minImageHeight) {
            tmpHeight = minImageHeight;
        } else if (imageHeight >= maxImageHeight) {
            tmpHeight = maxImageHeight;
        } else {
            tmpHeight = (int) imageHeight;
        }
        // 计算宽度,按照原图片的比例进行缩放
        tmpWidth = (int) (imageWidth / imageHeight * tmpHeight);

        // A 50x100 image keeps height 100 and gets width 50, which is raised to the 80 minimum.
        if (tmpWidth <= minImageWidth) {
            tmpWidth = minImageWidth;
        } else if (tmpWidth >= maxImageWidth) {
            tmpWidth = maxImageWidth;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // A view not yet in a layout has no params, so plain ViewGroup.LayoutParams are created
        // with the computed size.
        if (null == layoutParams) {
            layoutParams = new ViewGroup.LayoutParams(tmpWidth, tmpHeight);
        } else {
            layoutParams.width = tmpWidth;
            layoutParams.height = tmpHeight;
        }

        view.setLayoutParams(layoutParams);
    }

    public static void fixImageRotate(final Context context, final File srcFile,
                                      final File targetFile, final RotateImage loadedListener) {

        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker.
        // The dialog therefore appears before the rotation starts and closes after the listener
        // returns.
        new AsyncTask<File, Void, File>() {
            private Dialog dialog;
            @Override
            protected void onPreExecute() {
                dialog = DialogHelper.createProgressDialog(context, context.getString(AppResources.String.loading_image_text), true, true);
            }

            @Override
            protected File doInBackground(File... params) {
                try {
                    // If the target cannot be opened, the listener receives the unrotated source
                    // file instead.
                    return ImageUtils.fixImageRotate(params[0], targetFile);
                } catch (FileNotFoundException e) {
                    MyLogger.e(TAG, e.toString());
                }
                return params[0];
            }

            @Override
            protected void onPostExecute(File file) {
                loadedListener.finishRotate(file);
                dialog.dismiss();
            }
        }.execute(srcFile);

    }



    /**
     * Called on the main thread with either the rotated target file or the unchanged source.
     */
    public interface RotateImage {
        void finishRotate(File file);
    }
}
