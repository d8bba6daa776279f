/*
 * Runnable that a PostSubmitter starts on a new Thread. It compresses the given image paths and
 * stores the files in the submitter's imageFiles field. It then posts a SubmitRunnable to the
 * handler from BaseApplication.getMainHandler; that runnable reads this task's fields to start the
 * image upload.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.BaseApplication;

import java.util.List;

class ImageLoadTask implements Runnable {
    /**
     * Submitter that receives the compressed files and whose uploadImageFiles runs after the post.
     */
    final PostSubmitter outer;
    final List<String> imagePaths;
    final boolean compress;
    final int type;
    final long subjectId;
    final String topicId;
    final String questionId;
    final String answerId;
    final String answerText;

    ImageLoadTask(PostSubmitter submitter, List<String> originalImages, boolean imageCompressed,
                  int answerType, long subject, String specialId, String question, String answerId, String answerContent) {
        outer = submitter;
        this.imagePaths = originalImages;
        compress = imageCompressed;
        this.type = answerType;
        this.subjectId = subject;
        this.topicId = specialId;
        this.questionId = question;
        this.answerId = answerId;
        this.answerText = answerContent;
    }

    /**
     * imageFiles is assigned before the post, so the upload that the post triggers sees the
     * finished list.
     */
    @Override
    public void run() {
        // 压缩图片
        outer.imageFiles = outer.compressImages(imagePaths, compress);
        // 压缩完成后，上传图片
        BaseApplication.getMainHandler().post(new SubmitRunnable(this));
    }
}
