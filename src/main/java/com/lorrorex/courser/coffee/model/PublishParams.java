/*
 * Holds everything one publish request needs and answers two questions for PublishTask. The post
 * kind picks which add endpoint to call. Whether a voice file and images are present picks the
 * upload mode, and that mode decides which uploads must finish before the text is submitted.
 */
package com.lorrorex.courser.coffee.model;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishParams {
    /**
     * The values work out to 1, 2, 3 and 4; they are compared as whole values and never combined
     * as bit flags.
     */
    public static final int MODE_TEXT = 1;
    public static final int MODE_VOICE = 1 << 1;
    public static final int MODE_IMAGE = 3;
    public static final int MODE_VOICE_IMAGE = MODE_VOICE << 1;
    private String content;
    private String sessionId;
    private String postId;
    private String commentId;
    private String replyId;
    private PostItem.PostKind type;
    private File file;
    /**
     * Starts empty so getUploadMode can call size() without a null check; setImageFiles replaces
     * the list object itself.
     */
    private List<File> imageFiles = new ArrayList<File>();
    private int sortOrder;
    private boolean anonymous;

    public PublishParams(PostItem.PostKind type, String content) {
        this.type = type;
        this.content = content;
    }

    public File getFile() {
        return file;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public List<File> getImageFiles() {
        return imageFiles;
    }

    public String getPostId() {
        return postId;
    }

    public String getReplyId() {
        return replyId;
    }

    public PostItem.PostKind getType() {
        return type;
    }

    /**
     * Picks the mode from two facts: whether file is set and whether imageFiles is empty. One
     * image and no voice gives MODE_IMAGE (3); a voice file with no images falls through to
     * MODE_VOICE (2).
     */
    public int getUploadMode() {
        //no voice and no images
        if (file == null && imageFiles.size() == 0) {
            return MODE_TEXT;
        }

        //voice and images
        if (file != null && imageFiles.size() != 0) {
            return MODE_VOICE_IMAGE;
        }

        if (file == null && imageFiles.size() != 0) {
            return MODE_IMAGE;
        }

        return MODE_VOICE;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Maps each post kind to its add endpoint; any other kind gets an empty string.
     */
    public String getRequestUrl() {
        switch (type) {
            case post:
                return ApiEndpoints.postAddUrl;
            case comment:
                return ApiEndpoints.cmtAddUrl;
            case reply:
                return ApiEndpoints.replyAddUrl;
        }

        return "";
    }

    /**
     * Holds whatever int the caller supplied; the data sources pass the voice length here, and
     * PublishTask formats it into the audio upload URL.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null is skipped so callers can pass an optional image straight in.
     */
    public void addImageFile(File imageFile) {
        if (imageFile != null) {
            this.imageFiles.add(imageFile);
        }
    }

    public void setImageFiles(List<File> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(PostItem.PostKind type) {
        this.type = type;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
