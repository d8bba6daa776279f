/*
 * Collects static helpers for the cafe screens: image compression and EXIF rotation for uploads,
 * file creation, error toasts, user checks read from Session, top-activity lookup, and a share
 * dialog that also logs a share event. compressImage is the main image path. It decodes the
 * source, rotates it through readExifRotation and rotateBitmap, writes it to a new file made by
 * createFile, and compresses again until the file is under maxFileSize. maxContentLength combines
 * isLoggedIn and isSpecialUser. Apart from the constants, maxFileSize is the only shared state.
 */
package com.lorrorex.courser.coffee.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.coffee.contract.BaseListView;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CoffeeHelper {
    public final static String EMPTY_TEXT = "";//空话
    public final static String NETWORK_ERROR_MSG = "网络不给力";
    public final static String DEFAULT_TEXT = "";//默认话

    public final static int START_TIME_SECONDS = 1;
    /**
     * Seconds since the epoch, fixed once when the class is initialised rather than when the field
     * is read.
     */
    public final static int START_TIME = (int) (System.currentTimeMillis() / 1000);
    public final static int PAGE_SIZE = 10;

    /**
     * Byte limit for compressImage, reset to 5 MB on every call before the size check.
     */
    private static int maxFileSize = 5 * 1024 * 1024;//5M


    // 压缩图片，返回一个压缩后的bitmap
    public static Bitmap compressBitmap(Bitmap bitmap) {

        // Compresses at quality 100 first, then retries at 90, 80 and so on down to 0 while the
        // output is over 512 KB. For example, 2 MB at 100, 700 KB at 90 and 400 KB at 80 stops
        // after the pass at 80. The result is a new bitmap decoded from the JPEG bytes, not the
        // input bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
// 先把bitmap压缩到流里
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int per = 90;// 第一次压缩的百分比
        // Because of the integer division, an output of 524,800 bytes counts as 512 KB and ends
        // the loop.
        while (baos.toByteArray().length / 1024 > 512 && per >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, per, baos);
            per -= 10;
        }
//  把压缩后的流转化成bitmap对象
        ByteArrayInputStream isBitmap = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBitmap, null, null);
    }

    /**
     * 压缩图片并返回压缩后的File
     *
     * @param imageFilePath 原图路径
     * @param quality       压缩质量，100时按90处理
     * @return 压缩后的文件
     */
    public static File compressImage(String imageFilePath, int quality) {
        // An empty or null path returns null. Every other failure below falls back to the original
        // file.
        if (TextUtils.isEmpty(imageFilePath)) {
            return null;
        }
        // Quality 100 is treated as 90, so even the first pass compresses.
        if (quality == 100) {
            quality = 90;
        }

        // A random UUID name means each call, including each recursive pass, writes to a new file.
        String newImageName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/courser/.bbsCompress/" + UUID.randomUUID() + ".jpg";
        MyLogger.d("image_name:", newImageName);


        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
        // Bitmap.compress writes no EXIF orientation, so the rotation is applied to the pixels
        // here. For example, ROTATE_90 turns the image 90 degrees before it is written.
        int degree = readExifRotation(imageFilePath);
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        if (createFile(newImageName)) {

            File myCaptureFile = new File(newImageName);
            // The extension is the text after the last dot, lower-cased. A path with no dot gives
            // the whole path.
            String ext = imageFilePath.substring(imageFilePath.lastIndexOf(".") + 1).toLowerCase();
            FileOutputStream out = null;
            try {

                out = new FileOutputStream(myCaptureFile);
                // Only a png extension keeps PNG output, for which Android ignores the quality
                // value. Every other extension is written as JPEG.
                if (!ext.endsWith("png")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                } else if (ext.endsWith("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                }
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                // Any failure while writing returns the untouched original file.
                return new File(imageFilePath);
            }
            maxFileSize = 5 * 1024 * 1024;
            if (myCaptureFile.length() > maxFileSize && quality > 0) {
                // An output over 5 MB is compressed again from the new file at a quality 10 lower.
                // This repeats until it fits or the quality reaches 0.
                return compressImage(myCaptureFile.getPath(), Math.max(quality - 10, 0));
            } else {
                return myCaptureFile;
            }

        }
        // Reached when the output file cannot be created, in which case the original is returned.
        return new File(imageFilePath);
    }

    /**
     * 创建文件，已存在时直接使用
     *
     * @param filePath 文件路径
     * @return 是否可用
     */
    public static boolean createFile(String filePath) {

        // A path that already exists counts as usable and is reused as it is.
        File file = new File(filePath);
        if (file.exists()) {
            MyLogger.d("fire_create", "创建单个文件" + filePath + "目标文件已存在,直接使用");
            return true;
        }
        // A path ending in the separator names a directory and is refused.
        if (filePath.endsWith(File.separator)) {
            MyLogger.d("fire_create", "创建单个文件" + filePath + "失败，目标文件不能为目录！");
            return false;
        }
        //判断目标文件所在的目录是否存在
        if (!file.getParentFile().exists()) {
            //如果目标文件所在的目录不存在，则创建父目录
            MyLogger.d("fire_create", "目标文件所在目录不存在，准备创建它！");
            // Missing parent directories are created first, for example the .bbsCompress folder on
            // first use.
            if (!file.getParentFile().mkdirs()) {
                MyLogger.d("fire_create", "创建目标文件所在目录失败！");
                return false;
            }
        }
        //创建目标文件
        try {
            // createNewFile returns false if the file appeared in the meantime, and that is
            // reported as failure here.
            if (file.createNewFile()) {
                MyLogger.d("fire_create", "创建单个文件" + filePath + "成功！");
                return true;
            } else {
                MyLogger.d("fire_create", "创建单个文件" + filePath + "失败！");
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyLogger.d("fire_create", "创建单个文件" + filePath + "失败！" + e.getMessage());
            return false;
        }
    }

    /**
     * 展示错误信息
     *
     * @param data
     * @param view
     */
    public static void showError(BaseData data, BaseListView view) {
        // Uses the server message when there is one, otherwise the fixed network error text.
        if (data != null && data.msg != null) {
            view.showToast(data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast(NETWORK_ERROR_MSG, ToastManager.TOAST_TYPE.ERROR);//网络不给力
        }
    }


    /**
     * 发帖子最大字数
     *
     * @param context
     * @return
     */
    public static int maxContentLength(Context context) {
        // The limit is 140 characters by default and 1000 only for a logged-in user whose utp is
        // 1. Neither check uses the context argument.
        int length = 140;
        if (isLoggedIn(context) && isSpecialUser(context)) {
            length = 1000;
        }
        return length;
    }

    /**
     * 得到top的activity的名字
     *
     * @param context
     * @return
     */
    public static String getTopActivityName(Context context) {

        String topActivityClassName = null;

        ActivityManager activityManager = (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));

        // Only the first running task is requested, and its top activity's class name is returned.
        // A null list gives null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

        if (runningTaskInfos != null) {

            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topActivityClassName = topActivity.getClassName();
        }

        return topActivityClassName;
    }

    /**
     * 获取当前用户的leid，没有时返回空串
     *
     * @return
     */
    public static String getLeid() {

        // Returns an empty string, not null, when there is no user or the leid is empty.
        String leid = "";

        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && !TextUtils.isEmpty(userInfoDetail.leid)) {
            leid = userInfoDetail.leid;
        }

        return leid;
    }

    /**
     * Reads the Session user, and a missing user counts as logged out.
     */
    public static boolean isLoggedIn(Context context) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        return userInfoDetail != null && userInfoDetail.getLoginState();
    }

    /**
     * True only when a user exists and its utp equals 1.
     */
    public static boolean isSpecialUser(Context context) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        return userInfoDetail != null && userInfoDetail.utp == 1;
    }

    public static boolean isTopActivity(Activity activity) {

        // Compares full class names, so if another activity of the app is on top, the result is
        // false.
        String cmdName = getTopActivityName(activity);
        if (cmdName.equals(activity.getClass().getName())) {
            return true;
        }
        return false;
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readExifRotation(String path) {
        // Starts at 0, which is also the result when the file cannot be read or the tag is normal,
        // flipped or missing.
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }

    /**
     * 旋转图片，使图片保持正确的方向。
     *
     * @param bitmap  原始图片
     * @param degrees 原始图片的角度
     * @return Bitmap 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (null == bitmap) {
            return bitmap;
        }
        // createBitmap fits the output to the rotated bounds, so at 90 or 270 degrees the width
        // and height swap; for example, 4000x3000 becomes 3000x4000. The final true turns on
        // filtering.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap retVal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return retVal;
    }

    public static void showShareDialog(Context context, String shareUrl, String shareTitle, String shareContent, String imageUrl) {

        // The bundled share icon is the thumbnail, and imageUrl is passed separately.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
        CustomDialogs.showShareDialog(context, shareContent, "精彩内容尽在乐学咖啡厅", imageUrl,
                new UMImage(context, bm), 1, shareUrl, CustomSharedView.ShareType.wap).show();
        // After the dialog is shown, a Share event with page_name Coffee is logged. A
        // JSONException only drops that event.
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put("page_name", "Coffee");
            StatLogger.logJson("Share", eventInfo);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

}
