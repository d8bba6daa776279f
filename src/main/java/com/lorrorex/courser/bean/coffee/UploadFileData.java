/*
 * Tracks one file being uploaded and routes a returned URL or thumbnail into either its image or
 * its audio info. The kind is decided by case-insensitive extension checks on fileType: "amr" is
 * audio, "png" or "jpg" is image.
 */
package com.lorrorex.courser.bean.coffee;

public class UploadFileData {
    public boolean isAudioData() {
        if (fileType.equalsIgnoreCase("amr")) {
            return true;
        }

        return false;
    }

    public boolean isImageData() {
        if (fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("jpg")) {
            return true;
        }

        return false;
    }


    /**
     * Only takes effect for image types with non-null imageData.
     */
    public void setThumbnail(ImageInfo image) {
        if (isImageData()) {
            if (imageData != null) {
                imageData.thumbnail = image;
            }
        }
    }

    /**
     * Other file types leave both infos untouched.
     */
    public void setUrl(String url) {
        if (isImageData()) {
            if (imageData != null) {
                imageData.url = url;
            }
        } else if (isAudioData()) {
            if (audioData != null) {
                audioData.url = url;
            }
        }
    }

    public boolean isSuccess = false;
    public String fileType = "";
    public String filePath = "";
    public ImageInfo imageData;
    public PostAudioInfo audioData;
}
