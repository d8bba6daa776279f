/*
 * Runs on the main handler after compression. It passes the fields stored in an ImageLoadTask to
 * that task's submitter's uploadImageFiles, which uploads the compressed files.
 */
package com.lorrorex.courser.community.presenter;

class SubmitRunnable implements Runnable {

    private final ImageLoadTask imageTask;

    SubmitRunnable(ImageLoadTask task) {
        imageTask = task;
    }
    @Override
    public void run() {
        imageTask.outer.uploadImageFiles(imageTask.type, imageTask.subjectId, imageTask.topicId,
                imageTask.questionId, imageTask.answerId, imageTask.answerText,
                imageTask.compress);
    }
}
