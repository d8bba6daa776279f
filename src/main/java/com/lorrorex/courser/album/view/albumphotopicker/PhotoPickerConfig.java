/*
 * Holds the shared settings for the photo picker: the Intent extra keys, the browse, select and
 * delete modes (0, 1 and 2), the preview types, and a default limit of 9. Its static mutable
 * fields hold picker state that lives across screens. The browser subtracts totalCount from each
 * launch's max to get the remaining capacity and tags its selection event with EVENT_KEY.
 * getInstance creates one instance lazily, but all the state is static.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数类，用于配置相关参数
 */

public class PhotoPickerConfig {
    public static final int MAX_SELECT_NUM = 9;
    public static final int MODE_BROWSE = 0;
    public static final int MODE_SELECT = MODE_BROWSE + 1;
    public static final int MODE_DELETE = MODE_BROWSE + 2;
    public static final String KEY_PHOTO_LIST = "photolist";
    public static final String KEY_BROWSER_MODE = "browsermode";
    public static final String KEY_PHOTO_INDEX = "photoindex";
    public static final String KEY_PHOTO_SELECT_LIST = "photoselectlist";
    public static final String KEY_MAX_SELECT_PHOTO_NUM = "maxselectphotonum";
    public static final String KEY_EVENT = "eventkey";
    public static final String KEY_JUMP_FROM_INTERNAL = "jumpfrominternal";
    public static final String KEY_PHOTO_UPLOAD_TYPE = "photo_upload_type";
    public static final String KEY_PHOTO_SHOW_TYPE = "photo_show_type";
    /**
     * 预览模式
     */
    public static final String KEY_PREVIEW_TYPE = "param_extra_photo_preview_type";
    public static final int PREVIEW_TYPE_DEFAULT = 0;
    public static final int PREVIEW_TYPE_HEADER = 1;
    private static PhotoPickerConfig instance;
    public static List<Photo> selectedPhotos = new ArrayList<>();
    public static int maxSelectNum = MAX_SELECT_NUM;
    public static int selectedCount = 0;
    /**
     * PhotoPickerConfig.totalCount is subtracted from the per-launch max in PhotoBrowserActivity.
     * For example, with 3 here and a max of 9, six more photos can be selected.
     */
    public static int totalCount = 0;
    public static String EVENT_KEY = "";

    private PhotoPickerConfig() {
    }

    public static PhotoPickerConfig getInstance() {
        if (instance == null) {
            instance = new PhotoPickerConfig();
        }

        return instance;
    }
}
