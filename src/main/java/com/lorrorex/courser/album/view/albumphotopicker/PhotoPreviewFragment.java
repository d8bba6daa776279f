/*
 * Shows one album photo full-size in a BigImageView and, when the arguments allow it, lets a long
 * press save that photo to external storage. onCreateView reads the Photo and the download flag
 * from the arguments, then setupImageView wires the listeners and starts loading by path. Saving
 * goes through requestStoragePermission, which either saves at once or asks for storage
 * permission; onRequestPermissionsResult then saves, asks again, or calls showPermissionDialog.
 * saveCurrentImage decodes the image from the file the cache holds for the photo path, and
 * saveBitmapToGallery writes it as a JPEG and notifies the media scanner.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.piasy.biv.view.BigImageView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import image.loader.core.ImageLoader;
import image.loader.core.cache.ImageFileCache;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览相册图片的fragment
 */

public class PhotoPreviewFragment extends BaseFragment {
    private BigImageView bigImageView;  //使用该view加载大图（原图）

    private AlbumImageLoader imageLoader;  //管理图片加载

    /**
     * Read from the "isdownload" argument in initData; only the value 1 enables the long-press
     * save menu and the tap-to-close listener, and any other value leaves the image without
     * either.
     */
    private int isDownload = 0; //是否可以进行下载相关的操作，0表示不可以进行下载操作，1表示可以进行下载操作

    private View rootView;

    private Photo imageInfo;  //图片信息

    private static final int PERMISSION_REQUEST_CODE = 10000;

    private String[] storagePermissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    final String TAG = PhotoPreviewFragment.class.getSimpleName();

    /**
     * Applies a loaded bitmap only when the URL passed as the first extra parameter still equals
     * the view's tag, so a view reused for another path does not show the wrong image.
     */
    private AlbumImageLoader.ImageCallback imageLoadListener = new AlbumImageLoader.ImageCallback() {
        @Override
        public void onLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
            if (imageView != null && bitmap != null) {
                final String url = (String) params[0];
                if (url != null && url.equals((String) imageView.getTag())) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    };



    /**
     * With both read and write storage permission already held, the image is saved immediately;
     * otherwise the system answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestStoragePermission() {
        if (EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
            saveCurrentImage();
        } else {
            requestPermissions(storagePermissions,PERMISSION_REQUEST_CODE);//有权限没有通过，需要申请
        }
    }


    //保存当前的图片到本地
    private void saveCurrentImage() {
        // The image is decoded from the file the cache keeps for imageInfo.path, not taken from
        // the view, so when that file can't be decoded the result is null and a failure toast ends
        // the save.
        Bitmap bitmap = BitmapFactory.decodeFile(ImageFileCache.getInstance().getCacheFile(imageInfo.path).getPath());
        if (bitmap == null) {
            ToastManager.getInstance().showToastCenter("保存失败", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        saveBitmapToGallery(getActivity(), bitmap);
    }


    /**
     * Writes the bitmap to <external storage>/<package name>/images/<millis>.jpg at JPEG quality
     * 100, then tells the gallery about it; failing to create the folder or to open or write the
     * file shows the "保存失败" toast and returns before any scan.
     */
    public void saveBitmapToGallery(final Activity c, Bitmap bitmap) {
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";

        File appDir = new File(Environment.getExternalStorageDirectory(), c.getPackageName());
        File file = null;
        File imagesDir = new File(appDir, "images");
        // mkdirs returns false when the folder already exists, so isDirectory is what accepts an
        // existing folder; file stays null only when the folder could neither be made nor found.
        if (imagesDir.mkdirs() || imagesDir.isDirectory()) {
            file  = new File(imagesDir, fileName);
        }
        if (file == null) {
            ToastManager.getInstance().showToastCenter("保存失败", ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // Declared outside the try so the finally block can still close the stream when compress
        // or flush throws.
        FileOutputStream fos = null;
        try {  //写入文件
            fos = new FileOutputStream(file);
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
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        // 最后通知图库更新，让图库可以显示该图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(c, new String[] { file.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    c.sendBroadcast(mediaScanIntent);
                    c.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastManager.getInstance().showToastCenter("保存成功", ToastManager.TOAST_TYPE.ATTENTION);
                        }
                    });
                }
            });
        } else {
            // Below API 19 the broadcast names the parent images folder rather than the file, and
            // the success toast is shown at once without waiting for any scan.
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            c.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
            ToastManager.getInstance().showToastCenter("保存成功", ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    /**
     * 给图片设置其他控制（比如长按弹窗，缩放移动等）
     */
    private void setupImageView() {

        // Both listeners below are registered only when isDownload is 1, so with downloads off a
        // tap does not close the activity either.
        if (isDownload == 1) {
            bigImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    List<String> itemList = new ArrayList<>();
                    itemList.add("保存图片");
                    // The dialog lists a single entry, so FIRST_ITEM is the only choice that leads
                    // to saving; any other value is ignored.
                    CustomDialogs.showFeedbackDialog(getContext(), itemList, new CustomDialogs.FeedbackItemListener() {
                        @Override
                        public void onItemSelected(CustomDialogs.FeedbackItem feedbackItemIndex) {
                            switch (feedbackItemIndex) {
                                case FIRST_ITEM:
                                    requestStoragePermission();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire and close the activity.
                    return true;
                }
            });

            bigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }
            });
        }

        // Loading is skipped when the view, the photo or its path is missing, leaving the view
        // empty.
        if (bigImageView != null && imageInfo != null && !TextUtils.isEmpty(imageInfo.path)) {
            //给ImageView设置一个tag，然后再安排图片加载，加载完以后再设置上这个tag。这里设置tag的原因是可能会出现重用view的情况，这种情况下可以在绑定数据的时候判断，防止绑定错乱，确保能够正常设置图片
            bigImageView.setTag(imageInfo.path);
            imageLoader.recordRequest(imageInfo.path);  //记录本次图片加载，防止重用view引起的绑定错误
            ImageLoader.loadImage(bigImageView, imageInfo.path);
        }


    }


    /**
     * 初始化fragment的数据
     */
    private void initData() {
        // Arguments carry the Photo under "imapath" and the download flag under "isdownload",
        // which falls back to 0 when absent.
        Bundle bundle = getArguments();
        imageInfo = (Photo) bundle.get("imapath");
        isDownload = bundle.getInt("isdownload", 0);

    }

    /**
     * 绑定控件
     */
    private void bindViews(View view) {
        bigImageView = (BigImageView) view.findViewById(R.id.imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = AlbumImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before initData fills imageInfo and isDownload, and
        // setupImageView reads all three.
        rootView = inflater.inflate(R.layout.fragment_photo_browser_child, null);
        bindViews(rootView);
        initData();
        setupImageView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {  //权限
            // A result of 0 is PackageManager.PERMISSION_GRANTED; only the first entry, read
            // storage, is checked, and success goes straight to saving.
            if (!(grantResults.length > 0 && grantResults[0] == 0)) { //权限未通过


                List<String> allDanders = new ArrayList<>();
                for (int i = 0; i < storagePermissions.length; i++) {
                    allDanders.add(storagePermissions[i]);
                }
                // If either storage permission was permanently denied, a new request would not
                // show the prompt, so a dialog with the first_open_storage_permission text is
                // shown instead; otherwise the same request is made again under the same code.
                if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), allDanders)) { //有权限被永久禁止
                    showPermissionDialog(false, getActivity() , getResources().getString(R.string.first_open_storage_permission) );
                } else { //权限被拒绝了
                    requestPermissions(storagePermissions,PERMISSION_REQUEST_CODE );//有权限没有通过，需要申请
                }
            } else { //权限通过
                saveCurrentImage();
            }
        }
    }
}
