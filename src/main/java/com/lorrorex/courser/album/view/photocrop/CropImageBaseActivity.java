/*
 * Base activity that gets a photo from the camera or the gallery, crops it to outputWidth by
 * outputHeight and hands the result to subclasses. A dialog for DIALOG_PICK_SOURCE starts the
 * camera or the picker, and onActivityResult routes each request code: a capture is rotated then
 * cropped, a picked Uri is cropped, a picked bitmap is first written to tempImageFile and then
 * cropped, and a crop result is processed. Below Android 11 startCrop launches a system crop
 * intent; from Android 11 on it skips cropping and processes the source file directly.
 * processCroppedFile decodes the file, calls onBitmapPrepared and onFileCropped, and clears
 * tempImageFile, the file shared by all these steps.
 */
package com.lorrorex.courser.album.view.photocrop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageBaseActivity extends BaseActivity {

	/**
	 * These are the codes onActivityResult dispatches on; capture and pick results lead into a
	 * crop that comes back under REQUEST_CROP.
	 */
	public static final int REQUEST_CAPTURE = 100;

	public static final int REQUEST_PICK = 101;

	protected static final int REQUEST_CROP = 102;

	protected static final int REQUEST_PICK_BITMAP = 103;

	private static final String TAG = "CropImageBaseActivity";

	/**
	 * Shared file that camera output, a re-saved picked bitmap and the crop output are written to;
	 * created lazily with imageExtension, set to null once a crop is processed, and deleted in
	 * onDestroy if still set.
	 */
	protected File tempImageFile = null;

	/**
	 * Crop output size in pixels, sent as outputX and outputY to the crop intent; protected so
	 * subclasses can set their own size before picking.
	 */
	protected int outputWidth = 300;

	protected int outputHeight = 300;

	private String imageExtension = "jpg";

	/**
	 * 裁剪图片（Android 11 及以上直接处理源文件，否则用intent去裁剪）
	 * @param from
	 * @param to
	 * @param outputWidth
	 * @param outputHeigth
	 * @param flag
	 */
	public void startCrop(Uri from, Uri to, int outputWidth, int outputHeigth, int flag) {


		// On Android 11 and above no crop activity is started: the from Uri is turned into a File
		// and processed as is, so to, the size and flag have no effect there.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			File file = FileUtils.getFileFromUri(from);
			processCroppedFile(file);
		}else{
			// The crop result comes back to onActivityResult under flag, with the image written to
			// the to Uri given as "output"; a 1:1 aspect is always requested.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(from, "image/*");
			intent.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", outputWidth);
			intent.putExtra("outputY", outputHeigth);
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded", true);

            intent.putExtra("output", to);

			intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// The extra used to choose the compression of the output File.
			// The value must be one of Bitmap.CompressFormat at the moment.
			if(imageExtension.endsWith("jpg")){
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			} else {
				intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
			}
			intent.putExtra("noFaceDetection", true);
			startActivityForResult(intent, flag);
		}
	}

	/**
	 * Returns quietly when the file is missing or can't be decoded; otherwise subclasses get the
	 * bitmap in onBitmapPrepared before it is saved back over the same file, and then the file in
	 * onFileCropped. Clearing the field afterwards makes the next request create a new file and
	 * keeps onDestroy from deleting the file just handed to the subclass.
	 */
	protected void processCroppedFile(File tempImageFile){
		if(tempImageFile == null || !tempImageFile.exists()){
			return;
		}
		String path = tempImageFile.getAbsolutePath();
		Bitmap in = ImageUtils.decodeBitmapSafely(path);
		if (in == null) {
			return;
		}
		onBitmapPrepared(in);
		ImageUtils.saveBitmap(in, tempImageFile);
		MyLogger.e("footfile", tempImageFile.getAbsolutePath());
		onFileCropped(tempImageFile);
		this.tempImageFile = null;
	}

	/* 后续操作交给子类完成 */
	public void onFileCropped(File file){};
	public void onBitmapPrepared(Bitmap bm){};


	/**
	 * Writes the bitmap as PNG, where quality 70 has no effect because PNG is lossless, then
	 * passes the same path as input and output to ImageUtils.compressImage with 600 and 600. On
	 * any exception the file is deleted, which the REQUEST_PICK_BITMAP branch detects through
	 * exists().
	 */
	public void saveBitmapToTempFile(Bitmap bitmap) {
		try {
			if(tempImageFile == null){
				tempImageFile = FileUtils.createImageFile(this, imageExtension);
			}else{
				// createNewFile recreates the file if it was deleted and leaves an existing one
				// unchanged.
				tempImageFile.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(tempImageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
			fos.close();

			ImageUtils.compressImage(tempImageFile.getAbsolutePath(), tempImageFile.getAbsolutePath(), 600, 600);
		} catch (Exception e) {
			if(AppConfig.DEBUG)
				e.printStackTrace();
			if(tempImageFile != null)
				tempImageFile.delete();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A temp file is made sure of before dispatch so every branch below can build a Uri for
		// it, even after an earlier processCroppedFile set the field to null.
		if(tempImageFile == null) {
			tempImageFile = FileUtils.createImageFile(this, imageExtension);
		}

		if (requestCode == REQUEST_CAPTURE) {
    		// 拍照完成
            if (resultCode == RESULT_OK) {
				// 对图片进行旋转
				ImageUtils.rotateImageAsync(this, tempImageFile, tempImageFile, new ImageUtils.RotateCallback() {
					@Override
					public void finishRotate(File rotateFile) {
						// The camera wrote into tempImageFile; it is rotated asynchronously into
						// that same file, and the callback then crops from the rotated file back
						// into tempImageFile.
						Uri tmpFileUri = Uri.fromFile(tempImageFile);
						startCrop(Uri.fromFile(rotateFile), tmpFileUri, outputWidth, outputHeight, REQUEST_CROP);
					}
				});
            }

		} else if (requestCode == REQUEST_PICK) {
			// 本地选择完成
	        if (resultCode == RESULT_OK) {
	        	// The picked image Uri is cropped into tempImageFile; an
	        	// ActivityNotFoundException, raised when no app handles the crop intent, shows a
	        	// toast instead.
	        	try {
	        		Uri uri = data.getData();
					if (uri != null) {
						startCrop(uri, Uri.fromFile(tempImageFile), outputWidth, outputHeight, REQUEST_CROP);
					}
	        	} catch (ActivityNotFoundException e) {
	        		ToastManager.getInstance().showToastCenter("没有发现图片剪切的应用");
	        	}
	        }
		} else if(requestCode == REQUEST_CROP) {
		    // The crop activity wrote to tempImageFile through the "output" extra, so that file is
		    // the one processed.
		    if (resultCode == RESULT_OK) {
		    	// 裁切完成
		    	processCroppedFile(tempImageFile);
		    }
        } else if (requestCode == REQUEST_PICK_BITMAP) {
            // 本地选择完成

            if (resultCode == RESULT_OK) {
                // The picked image is loaded as a Bitmap, re-saved into tempImageFile, and that
                // file is then cropped onto itself; a missing file after saving means
                // saveBitmapToTempFile failed.
                ContentResolver resolver = getContentResolver();
                Bitmap bitmap = null;

                if (data != null) {
                    Uri originalUri = data.getData();
                    try {
                        bitmap = android.provider.MediaStore.Images.Media.getBitmap(resolver, originalUri);
                    } catch (FileNotFoundException e) {
                        if (MyLogger.isDebug) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        if (MyLogger.isDebug) {
                            e.printStackTrace();
                        }
                    }
                    if (bitmap != null) {
                        saveBitmapToTempFile(bitmap);
                        if (tempImageFile == null || !tempImageFile.exists()) {
                            ToastManager.getInstance().showToastCenter("获取图片失败！", ToastManager.TOAST_TYPE.ERROR);
                            return;
                        }
                        try {
                            startCrop(Uri.fromFile(tempImageFile), Uri.fromFile(tempImageFile), outputWidth, outputHeight, REQUEST_CROP);
                        } catch (ActivityNotFoundException e) {
                            ToastManager.getInstance().showToastCenter("没有发现图片剪切的应用");
                        } catch (Exception e) {
                            if (MyLogger.isDebug) {
                                e.printStackTrace();
                            }
                        }
                    } else {
						ToastManager.getInstance().showToastCenter("获取图片失败！", ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Deletes only a temp file still pending; a file already passed to onFileCropped is no
		// longer held by the field.
		if(tempImageFile != null && tempImageFile.exists()){
			tempImageFile.delete();
		}
		super.onDestroy();
	}

	private final static int DIALOG_PICK_SOURCE = 1001;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		case DIALOG_PICK_SOURCE:
			// Item 0 (相机) launches the camera with EXTRA_OUTPUT pointing at tempImageFile under
			// REQUEST_CAPTURE; item 1 (相册) opens the gallery picker under REQUEST_PICK.
			dialog = new AlertDialog.Builder(this).setItems(new String[]{"相机", "相册"}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (which == 0) {
						// 启动相机
						if (tempImageFile == null) {
							tempImageFile = FileUtils.createImageFile(CropImageBaseActivity.this, imageExtension);
						}
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// 将拍摄的照片保存到指定的Uri中
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
						intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						startActivityForResult(intent, REQUEST_CAPTURE);
					} else {
						// 启动相册
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, REQUEST_PICK);
					}
				}
			}).create();
			break;

		default:
			// Any other id is left to the superclass.
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}
}
