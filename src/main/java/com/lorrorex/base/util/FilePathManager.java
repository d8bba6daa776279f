/*
 * Builds absolute paths by appending fixed relative folder strings to the external storage root.
 * Most getters only concatenate, but getImagePath and getErrorNoteCompressImagePath also try to
 * create their folder. The two switch helpers map an integer resource type to a folder. The V1 and
 * V2 tables use different codes, so the same number can lead to different folders.
 */
package com.lorrorex.base.util;

import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;

public class FilePathManager {

    /**
     * 软件根目录
     */
    private static final String softMainPath = "/courser/";
    /**
     * 图片缓存目录
     */
    public static final String imageLoaderPath = "/courser/image/cache/";
    /**
     * 聊天图片缓存目录
     */
    public static final String chatImageLoaderPath = "/courser/image/download/";

    /**
     * 下载文件缓存目录
     */
    public static final String downloadPath = "/courser/.download/";

    public static final String PDFPathV2 = "/courser/.pdfv2/";

    public static final String VIDEOPathV2 = "/courser/.videov2/";
    /**
     * PDF的缓存目录
     */
    public static final String PDFPath = "/courser/.pdf/";
    /**
     * 压缩包的缓存目录， 音频文件
     */
    public static final String SOUNDPath = "/courser/.sound/";
    /**
     * 视频文件缓存目录
     */
    public static final String VIDEOPath = "/courser/.video/";
    /**
     * 视频弹幕文件缓存目录
     */
    public static final String VideoDanMuKuPath = "/courser/.danma/";
    /**
     * 升级包的缓存目录
     */
    public static final String updatePath = "/courser/update/";

    public static final String bbsVoicePath = "/courser/.bbs/";
    public static final String bbsCompressImagePath = "/courser/.bbsCompress/";

    public static final String errorNoteCompressImagePath = "/courser/.smallImg/";

    /**
     * Unlike the other folders, this path has no trailing slash, so callers must add a separator
     * before a file name.
     */
    public static final String headPicPath = "/courser/headimg";

    public static String getSoftMainPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + softMainPath;
    }

    public static String getImagePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + imageLoaderPath;
        File file = new File(path);
        // Creation is tried when nothing exists at the path or when a non-directory is there. The
        // mkdirs result is not checked, so the path is returned either way.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getChatImageLoaderPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + chatImageLoaderPath;
    }

    /**
     * Maps the V2 codes: 3 goes to the PDF v2 folder and 1 to the video v2 folder. Any other code
     * yields an empty string, so getDownloadPathV2 then returns the bare storage root with no
     * trailing slash.
     */
    public static String getTargetFolderV2(int downloadResourceType) {
        String targetFolder = "";
        switch (downloadResourceType) {
            case 3:
                targetFolder = PDFPathV2;
                break;
            case 1:
                targetFolder = VIDEOPathV2;
                break;
            default:
                break;
        }
        return targetFolder;
    }

    /**
     * subFolder is not read, so the result depends only on the type; for example, type 1 gives the
     * root plus "/courser/.videov2/".
     */
    public static String getDownloadPathV2(boolean subFolder, int downloadResourceType) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + getTargetFolderV2(downloadResourceType);
    }

    /**
     * Uses a different table from the V2 form: 1 is video, 3 is sound and 4 is PDF. A PDF is
     * therefore 3 in V2 but 4 here, and unknown codes give an empty string.
     */
    public static String getTargetFolder(int downloadResourceType) {
        String targetFolder = "";
        switch (downloadResourceType) {
            case 1:
                targetFolder = VIDEOPath;
                break;
            case 3:
                targetFolder = SOUNDPath;
                break;
            case 4:
                targetFolder = PDFPath;
                break;
            default:
                break;
        }
        return targetFolder;
    }

    /**
     * The download cache directory (downloadPath); subFolder is not read, as in the
     * two-argument form.
     */
    public static String getDownloadPath(boolean subFolder) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + downloadPath;
    }

    /**
     * @param downloadResourceType 下载类型
     */
    public static String getDownloadPath(boolean subFolder, int downloadResourceType) {
        // With an unmapped type such as 2, this returns only the storage root.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + getTargetFolder(downloadResourceType);
    }

    public static String getUpdatePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + updatePath;
    }

    public static String getVideoDanmakuPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + VideoDanMuKuPath;
    }

    /**
     * Returns null only when nothing exists at the path and mkdirs fails. An existing entry is
     * returned as is, even if it is a plain file rather than a directory.
     */
    @Nullable
    public static String getErrorNoteCompressImagePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + errorNoteCompressImagePath;
        File file = new File(path);
        if (!file.exists()) {
            if (file.mkdirs()) {
                return path;
            } else {
                return null;
            }
        } else {
            return path;
        }
    }

    public static String getHeadImgFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + headPicPath;
    }
}
