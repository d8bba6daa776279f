/*
 * Shows one album photo in a zoomable view and, when the arguments allow it, lets a long press
 * save the photo to shared storage. onCreateView reads the Photo and a download flag from the
 * arguments, then wires listeners and starts loading the photo's path. Saving first checks storage
 * permissions and asks for them if needed. Once they are granted, the disk-cached file for the
 * path is decoded to a bitmap, written as a JPEG under a folder named after the app's package on
 * external storage, and passed to the media scanner before a success toast.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.piasy.biv.view.BigImageView;
import com.hss01248.image.BigImageLoader;
import com.hss01248.image.cache.DiskCache;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PhotoBrowserChildFragment extends BaseFragment {

    private BigImageView imageView;
    private AlbumImageLoader imageLoader;
    /**
     * A value of 1 turns on the long-press save menu and tap-to-close; any other value, including
     * the default 0 when the argument is absent, leaves the view with neither listener.
     */
    private int downloadFlag;

    private View rootView;
    //存储权限
    private static final int REQUEST_CODE_STORAGE = 10000;
    /**
     * Both permissions are requested together under REQUEST_CODE_STORAGE, but the result handler
     * inspects only the first grant result.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Photo imageInfo;
    final String TAG = this.getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = AlbumImageLoader.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the layout root are not
        // resolved against the container.
        rootView = inflater.inflate(R.layout.fragment_photo_browser_child, null);
        initViews(rootView);
        // Must run before setupListeners, which reads the downloadFlag and imageInfo values set
        // here.
        loadArguments();
        setupListeners();
        return rootView;
    }


    private void initViews(View view) {
        imageView = (BigImageView) view.findViewById(R.id.imageView);
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        // The Photo is kept under the key "imapath" and the flag under "isdownload"; this step
        // expects the fragment to have been given arguments.
        imageInfo = (Photo) arguments.get("imapath");
        downloadFlag = arguments.getInt("isdownload", 0);
    }

    private void setupListeners() {
        if (downloadFlag == 1) {
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog offers a single entry, so FIRST_ITEM is the save action.
                    List<String> list = new ArrayList<>();
                    list.add("保存图片");

                    CustomDialogs.show(getContext(), list, new CustomDialogs.ConsultItemListener() {
                        @Override
                        public void onItemSelected(CustomDialogs.ConsultItem selectItem) {
                            switch (selectItem) {
                                case FIRST_ITEM:
                                    checkPermissionAndSave();
                                    break;
                            }
                        }
                    });
                    // Returning true consumes the long press, so the click listener below does not
                    // also fire and close the screen.
                    return true;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A single tap closes the host activity, unless the fragment is detached or
                    // the activity is already finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (imageView != null && imageInfo != null && !TextUtils.isEmpty(imageInfo.path)) {
            // The path doubles as the view tag, which loadCallback compares against to drop
            // bitmaps that arrive for a different path.
            imageView.setTag(imageInfo.path);
            imageLoader.getBitmap(imageInfo.path);
            BigImageLoader.load(imageView, imageInfo.path);
        }
    }

    private AlbumImageLoader.ImageCallback loadCallback = new AlbumImageLoader.ImageCallback() {
        @Override
        public void onLoaded(ImageView iv, Bitmap bitmap, Object... extra) {
            // Ignores empty results and any bitmap whose path (first extra) no longer matches the
            // view's tag, so a late load cannot overwrite a newer image.
            if (iv == null || bitmap == null) {
                return;
            }
            String path = (String) extra[0];
            if (path == null || !path.equals((String) iv.getTag())) {
                return;
            }
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageBitmap(bitmap);
        }
    };


    public void saveBitmap(final Activity activity, Bitmap bitmap) {
        String fileName;
        // 声明文件对象
        File f;
        // 声明输出流
        FileOutputStream outStream = null;
        Long timeStamp = System.currentTimeMillis();
        // The file is named after the current time in milliseconds; for example, 123456 ms gives
        // "123456.jpg".
        fileName = String.valueOf(timeStamp) + ".jpg";
        // 根据文件夹和文件名称，创建图片文件
        File file = new File(Environment.getExternalStorageDirectory(), activity.getPackageName());
        File path = new File(file, "images");
        // mkdirs returns false when the directory already exists, so isDirectory covers that case;
        // f stays null only when the directory can neither be created nor found.
        if (path.mkdirs() || path.isDirectory()) {
            f = new File(path, fileName);
        } else {
            f = null;
        }
        if (f == null || bitmap == null) {
            ToastManager.getInstance().showToastCenter(activity, "保存失败", ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        try {
            outStream = new FileOutputStream(f);
            // 把位图输出到指定的文件中
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            if (!saved) {
                throw new IOException("compress returned false");
            }

        } catch (FileNotFoundException e) {
            ToastManager.getInstance().showToastCenter(activity, "保存失败", ToastManager.TOAST_TYPE.ERROR);
            e.printStackTrace();
            return;
        } catch (IOException e) {
            ToastManager.getInstance().showToastCenter(activity, "保存失败", ToastManager.TOAST_TYPE.ERROR);
            e.printStackTrace();
            return;
        }

        // From KitKat on, the new file is scanned by path. The scan callback may run off the main
        // thread, so the toast is posted through runOnUiThread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(activity, new String[]{f.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    activity.sendBroadcast(intent);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastManager.getInstance().showToastCenter(getActivity(), "保存成功", ToastManager.TOAST_TYPE.ATTENTION);
                        }
                    });
                }
            });
        } else {
            // Before KitKat, the app broadcasts ACTION_MEDIA_MOUNTED for the parent folder, which
            // asks for that folder to be rescanned.
            String relationDir = f.getParent();
            File file1 = new File(relationDir);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
            //Android低版本
            ToastManager.getInstance().showToastCenter(getActivity(), "保存成功", ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查权限并保存图片
     */
    private void checkPermissionAndSave() {
        // If both permissions are already held, the save runs at once; otherwise the outcome
        // arrives in onRequestPermissionsResult under REQUEST_CODE_STORAGE.
        if (EasyPermissions.hasPermissions(getActivity(), storagePermissions)) {
            saveCurrentImage();

        } else {
            //申请权限
            requestPermissions(storagePermissions, REQUEST_CODE_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Only grantResults[0], the READ_EXTERNAL_STORAGE result, decides whether the save
            // proceeds.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted
                /*保存图片到本地*/
                saveCurrentImage();
            } else {
                // Permission request was denied.
                List<String> permissionList = new ArrayList<>();
                for (int i = 0; i < storagePermissions.length; i++) {
                    permissionList.add(storagePermissions[i]);
                }
                // If any storage permission was denied permanently, the system prompt would not
                // appear again, so an explanatory dialog is shown instead; otherwise the same
                // request is issued again.
                boolean isOpen = EasyPermissions.somePermissionPermanentlyDenied(getActivity(), permissionList);
                if (isOpen) {
                    showPermissionDialog(false, getActivity(), getResources().getString(R.string.first_open_storage_permission));
                } else {
                    requestPermissions(storagePermissions, REQUEST_CODE_STORAGE);
                }
            }
        }


    }

    private void saveCurrentImage() {
        // Saves the copy held in the disk cache for this path, not the bitmap drawn in the view.
        // The image must already be in the cache, because the returned File is used directly.
        File file = DiskCache.getInstance().getCachedFile(imageInfo.path);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        saveBitmap(getActivity(), bitmap);
    }
}
