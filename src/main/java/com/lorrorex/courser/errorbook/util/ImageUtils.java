/*
 * Prepares image files for error notes. compressImage decodes an image from a path, turns it
 * upright using its EXIF orientation through readExifRotation and rotateBitmap, and writes it as a
 * JPEG under the error-note compress directory. saveBitmap writes an in-memory bitmap as a
 * full-quality JPEG under the image directory. Both name the output after the current time in
 * milliseconds and return the File, or null when decoding, opening or encoding fails. deleteFile
 * removes a path and ignores whether that worked.
 */
package com.lorrorex.courser.errorbook.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.FilePathManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class ImageUtils {

    @Nullable
    public static File compressImage(final String imagePath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        File file = null;
        OutputStream os = null;
        try {
            // Orientation is read from the file separately because BitmapFactory does not apply
            // EXIF rotation when decoding.
            int rotateAngle = readExifRotation(imagePath);
            if (rotateAngle != 0x0) {
                bitmap = rotateBitmap(bitmap, rotateAngle);
            }

            // No separator is inserted between the directory and the name, e.g. "dir" and 1234
            // give "dir1234.jpg"; two calls in the same millisecond yield the same name and the
            // later write replaces the earlier file.
            String compressPath = String.format(Locale.getDefault(), "%s%d%s", FilePathManager.getErrorNoteCompressImagePath(), System.currentTimeMillis(), ".jpg");
            file = new File(compressPath);
            os = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream on every path, including the early null returns.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return file;
    }

    public static void deleteFile(String path) {
        // Null or empty paths are skipped; the boolean from delete is ignored, so a missing file
        // is not reported.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            file.delete();
        }
    }


    /**
     * Returns 90, 180 or 270 only for the three rotation tags; normal, mirrored or transposed
     * orientations and an unreadable file all give 0, so compressImage then leaves the bitmap as
     * decoded.
     */
    private static int readExifRotation(String filePath) {
        int rotateAngle = 0;
        try {
            ExifInterface e = new ExifInterface(filePath);
            // "Orientation" is the EXIF tag name, the same string as
            // ExifInterface.TAG_ORIENTATION; a missing tag reads as normal.
            int attribute = e.getAttributeInt("Orientation",
                    ExifInterface.ORIENTATION_NORMAL);
            switch (attribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotateAngle;
    }


    private static Bitmap rotateBitmap(Bitmap origin, int rotateAngle) {
        if (origin != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateAngle);
            // createBitmap sizes the result to the rotated bounds, so a 400x300 bitmap turned 90
            // degrees becomes 300x400; the filter flag smooths the resampling, and the original
            // bitmap is not recycled here.
            return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        }
        return null;
    }

    public static File saveBitmap(Bitmap bitmap) {
        File file = null;
        // The name follows the same millisecond rule as compressImage, and is built before the
        // null check, so a null bitmap returns null without touching the disk.
        String savedPath = FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg";
        if (bitmap == null) return null;
        file = new File(savedPath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // The stream is flushed only when compress succeeds; if it fails, null is returned.
            // The stream is always closed.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                outputStream.flush();
                outputStream.close();
            } else {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            // An IOException from writing, flushing or closing returns null even though the file
            // may already exist on disk.
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return file;
    }
}
