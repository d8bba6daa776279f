/*
 * Publishes a question or an answer, together with optional images and voice clips. publishAnswer
 * resets the per-publish state and keeps any already-uploaded images and voices that are still
 * listed. It collects the local (non-http) paths and then either saves at once or uploads first.
 * Voices are uploaded with one request each. Images are compressed on a background thread, and the
 * result comes back to uploadImageFiles through the main handler. The upload callbacks read the
 * shared flags imagesUploaded, voicesUploaded and answerSubmitted to decide whether to save yet.
 * The save body is a SaveContent built from imageDetails and uploadedVoices, serialized with
 * GsonUtil, and every outcome is reported to the view.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.bean.community.ImageBean;
import com.lorrorex.courser.bean.community.SaveAnswerResult;
import com.lorrorex.courser.bean.community.SaveContent;
import com.lorrorex.courser.bean.community.SaveQuestionResult;
import com.lorrorex.courser.bean.community.UploadImagesResult;
import com.lorrorex.courser.bean.community.UploadVoiceResult;
import com.lorrorex.courser.bean.community.VoiceBean;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.community.contract.AnswerQuestionContract;
import com.lorrorex.courser.community.AnswerPublishModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostSubmitter implements AnswerQuestionContract.AnswerPublishPresenter {

    /**
     * Publish type values; selectIdByType maps TYPE_QUESTION to the question id for the image
     * upload target.
     */
    public static final int TYPE_QUESTION = 1;
    /**
     * TYPE_ANSWER maps to the answer id in selectIdByType; any value other than TYPE_QUESTION
     * takes the answer path in publishAnswer's direct save.
     */
    public static final int TYPE_ANSWER = 2;
    /**
     * Receives every upload and save result, both success and failure.
     */
    private AnswerQuestionContract.AnswerQuestionView view;
    private AnswerQuestionContract.AnswerQuestionPresenter service;
    /**
     * Assigned by ImageLoadTask on its worker thread, then read by uploadImageFiles once the
     * main-handler post runs; package-private so that task can write it.
     */
    List<File> imageFiles;
    /**
     * Set true only on a successful image upload with non-null rpbd; reset by publishAnswer and
     * uploadImageFiles. The voice callback waits on it when local images exist.
     */
    private boolean imagesUploaded;
    /**
     * Becomes true once uploadedVoices reaches the size of the originalVoices list; the image
     * callback waits on it for answers with local voices.
     */
    private boolean voicesUploaded;
    /**
     * Keeps submitAnswer to one request per publishAnswer, because both the image and the voice
     * callback can reach it.
     */
    private boolean answerSubmitted;
    /**
     * Type passed to the latest publishAnswer, read by the voice callback.
     */
    private int publishType;
    private List<String> localImagePaths = new ArrayList<>();
    private List<VoiceBean> localVoices = new ArrayList<>();
    /**
     * Images sent in the save body: the kept remote entries plus the rpbd list of each successful
     * image upload.
     */
    private List<ImageBean> imageDetails = new ArrayList<>();
    /**
     * Voices sent in the answer body: the kept remote entries plus each successful upload's rpbd,
     * stamped with the local clip length.
     */
    private List<VoiceBean> uploadedVoices = new ArrayList<>();

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static final long MAX_FILE_SIZE = 5 * 1024 * 1024;

    /**
     * The service is always a fresh AnswerPublishModel created here.
     */
    public PostSubmitter(AnswerQuestionContract.AnswerQuestionView view) {
        this.view = view;
        this.service = new AnswerPublishModel();
    }


    /**
     * 压缩上传的图片
     *
     * @param originalImages 原始图片列表
     * @param compress       是否强制压缩图片
     */
    final List<File> compressImages(List<String> originalImages, boolean compress) {
        // Quality is 30 when compression is forced, 100 for file names with more than one dot, and 50
        // otherwise. There is one entry per input, in input order. Null or empty input gives an
        // empty list.
        List<File> files = new ArrayList<>();
        if (originalImages != null && originalImages.size() > 0) {
            for (String imageString : originalImages) {
                File file;
                if (compress) {
                    file = CoffeeHelper.compressImage(imageString, 30);
                } else {
                    // Example: "/x/IMG.jpg.png" splits into three parts, so it is compressed at
                    // quality 100 rather than 50.
                    if (hasDoubleExtension(imageString)) {
                        file = CoffeeHelper.compressImage(imageString, 100);
                    } else {
                        file = CoffeeHelper.compressImage(imageString, 50);
                    }
                }
                files.add(file);
            }
        }
        return files;
    }

    /**
     * 将本地文件地址转换成File
     */
    private File toFile(String localUrl) {
        // A null or empty path yields null, and uploadVoice receives that null as its file.
        if (!TextUtils.isEmpty(localUrl)) {
            return new File(localUrl);
        }
        return null;
    }

    /**
     * 将本地语音数据转化成File
     */
    private List<File> toFiles(List<VoiceBean> list) {
        List<File> files = new ArrayList<>();
        // One File per voice, in list order; a null or empty list gives an empty list.
        if (list != null && list.size() > 0) {
            for (VoiceBean voiceBean : list) {
                files.add(new File(voiceBean.getAudioUrl()));
            }
        }
        return files;
    }

    /**
     * 是否有双拓展名
     */
    private boolean hasDoubleExtension(String filePath) {
        // Only the file name is split, so dots in directory names do not count: "/a/b.c.jpg"
        // splits into 3 parts and returns true.
        String[] spiltName = new File(filePath).getName().split("\\.");
        // Two parts means a single extension such as "a.jpg"; three or more means the name has at
        // least two dots.
        if (spiltName.length > 2) {
            return true;
        }
        return false;
    }


    /**
     * 问题发布
     */
    private void submitQuestion(long subjectId, String questionId, String topicId, String questionTextContent) {
        // The question body carries only imageDetails; uploadedVoices is not included.
        SaveContent saveContent = new SaveContent();
        saveContent.setSubjectId(subjectId);
        saveContent.setQuestionId(questionId);
        saveContent.setTopicId(topicId);
        saveContent.setQuestionTextContent(questionTextContent);
        saveContent.setImageDetailList(imageDetails);
        service.saveQuestion(GsonUtil.GsonString(saveContent), new ResultCallback2<SaveQuestionResult>() {
            @Override
            public void onError(SaveQuestionResult saveQuestionResult) {
                view.showQuestionPublished(saveQuestionResult);
            }

            @Override
            public void onSuccess(SaveQuestionResult saveQuestionResult) {
                // Only a success result with non-empty rpbd reaches showQuestionSaved; a failed or
                // empty-rpbd result and onError both go to showQuestionPublished.
                if (saveQuestionResult != null && saveQuestionResult.isSuccess()
                        && !TextUtils.isEmpty(saveQuestionResult.rpbd)) {
                    view.showQuestionSaved(saveQuestionResult);
                } else {
                    view.showQuestionPublished(saveQuestionResult);
                }
            }
        });

    }

    /**
     * 回答发布
     */
    private void submitAnswer(long subjectId, String topicId, String questionId, String answerId, String answerTextContent) {
        // A second call from the other upload callback returns here; publishAnswer clears the
        // flag.
        if (answerSubmitted) {
            return;
        }
        // The flag is set before the request, so a failed save is not sent again until
        // publishAnswer runs again.
        answerSubmitted = true;
        SaveContent saveContent = new SaveContent();
        saveContent.setSubjectId(subjectId);
        saveContent.setTopicId(topicId);
        saveContent.setQuestionId(questionId);
        saveContent.setAnswerId(answerId);
        saveContent.setAnswerTextContent(answerTextContent);
        saveContent.setImageDetailList(imageDetails);
        saveContent.setAudioDetailRequestList(uploadedVoices);
        service.saveAnswer(GsonUtil.GsonString(saveContent), new ResultCallback2<SaveAnswerResult>() {
            @Override
            public void onError(SaveAnswerResult saveAnswerResult) {
                view.showAnswerPublished(saveAnswerResult);
            }

            @Override
            public void onSuccess(SaveAnswerResult saveAnswerResult) {
                // Here rpbd is a boolean flag, unlike the String rpbd checked for questions.
                if (saveAnswerResult != null && saveAnswerResult.isSuccess()
                        && saveAnswerResult.rpbd) {
                    view.showAnswerSaved(saveAnswerResult);
                } else {
                    view.showAnswerPublished(saveAnswerResult);
                }
            }
        });
    }


    /**
     * 上传图片接口
     */
    final void uploadImageFiles(final int type, long subjectId, final String topicId, String questionId, final String answerId,
                                final String answerTextContent, boolean compress) {
        // Cleared so that a voice callback arriving while this upload runs does not submit too
        // early.
        imagesUploaded = false;
        // Target id comes from selectIdByType; the files are those ImageLoadTask stored before
        // posting this call.
        service.uploadImages(selectIdByType(type, questionId, answerId), "answer", "IMAGE",
                imageFiles,
                new ResultCallback2<UploadImagesResult>() {
                    @Override
                    public void onError(UploadImagesResult uploadImagesResult) {
                        view.showImagesUploaded(uploadImagesResult);
                    }

                    @Override
                    public void onSuccess(UploadImagesResult uploadImagesResult) {
                        if (uploadImagesResult != null && uploadImagesResult.isSuccess()) {
                            if (uploadImagesResult.rpbd != null) {
                                imageDetails.addAll(uploadImagesResult.rpbd);
                                imagesUploaded = true;
                                // An answer with local voices waits for voicesUploaded, and the
                                // voice callback submits it once the images are done; without
                                // local voices it is sent now.
                                if (type == TYPE_ANSWER) {
                                    if (localVoices != null && localVoices.size() > 0) {
                                        if (voicesUploaded) {
                                            submitAnswer(subjectId, topicId, questionId, answerId, answerTextContent);
                                        }
                                    } else {
                                        submitAnswer(subjectId, topicId, questionId, answerId, answerTextContent);
                                    }
                                } else if (type == TYPE_QUESTION) {
                                    submitQuestion(subjectId, questionId, topicId, answerTextContent);
                                }
                                return;
                            }
                        }
                        // Reached on a failed result or a success with null rpbd; no save is sent.
                        view.showImagesUploaded(uploadImagesResult);
                    }
                });
    }

    /**
     * Each call starts a new Thread; the upload then continues on the main handler through
     * ImageLoadTask and SubmitRunnable.
     */
    private void startCompressThread(final int type, final long subjectId, final String topicId,
                                     final String questionId, final String answerId,
                                     final String answerTextContent, final List<String> originalImages, final boolean compress) {
        new Thread(new ImageLoadTask(this, originalImages, compress, type, subjectId, topicId,
                questionId, answerId, answerTextContent)).start();
    }

    /**
     * 上传语音
     */
    private void uploadVoices(final long subjectId, final String topicId, String questionId, String answerId,
                              final String answerTextContent, final List<VoiceBean> voices) {
        // Reset before the loop; all the voice requests are issued at once, one for each local
        // voice.
        voicesUploaded = false;
        if (localVoices != null && localVoices.size() > 0) {
            for (final VoiceBean voice : localVoices) {
                service.uploadVoice(voice.getAudioLength(), toFile(voice
                        .getAudioUrl()), new ResultCallback2<UploadVoiceResult>() {
                    @Override
                    public void onError(UploadVoiceResult uploadVoiceResult) {
                        view.showVoiceUploaded(uploadVoiceResult);
                    }

                    @Override
                    public void onSuccess(UploadVoiceResult uploadVoiceResult) {
                        if (uploadVoiceResult != null && uploadVoiceResult.isSuccess()) {
                            if (uploadVoiceResult.rpbd != null) {
                                // The server's VoiceBean takes the local clip's length before it
                                // is stored.
                                uploadVoiceResult.rpbd.setAudioLength(voice.getAudioLength());
                                uploadedVoices.add(uploadVoiceResult.rpbd);

                                // Counts kept remote voices too. Example: three original voices,
                                // one kept remote and two local, reach 3 after both uploads
                                // succeed.
                                if (uploadedVoices != null && uploadedVoices.size() == voices
                                        .size()) {
                                    voicesUploaded = true;

                                    // 有图片时需等图片也上传完成，否则直接发送请求
                                    if (localImagePaths != null && localImagePaths.size() > 0) {
                                        if (imagesUploaded && publishType == TYPE_ANSWER) {
                                            submitAnswer(subjectId, topicId, questionId, answerId, answerTextContent);
                                        }
                                    } else if (publishType == TYPE_QUESTION) {
                                        submitQuestion(subjectId, questionId, topicId, answerTextContent);
                                    } else {
                                        submitAnswer(subjectId, topicId, questionId, answerId, answerTextContent);
                                    }
                                }
                                // On success the error report is skipped, even while other voices
                                // are still pending.
                                return;
                            }
                        }
                        // On a failure the count can no longer reach the total, so voicesUploaded
                        // stays false for this publish.
                        view.showVoiceUploaded(uploadVoiceResult);
                    }
                });
            }
        }
    }

    /**
     * 问题回答提交
     *
     * @param type              回答的类型，
     * @param subjectId         科目id
     * @param topicId           专题id
     * @param questionId        问题id
     * @param answerId          回答的id
     * @param answerTextContent 回答的文本内容
     * @param originalImages    原始图片列表
     * @param uriUploadedImages 已经上传的图片数组
     * @param originalVoices    待上传的语音
     * @param uriUploadedVoices 已经上传的语音
     * @param imageCompressed   是否需要压缩图片
     */
    @Override
    public void publishAnswer(final int type, final long subjectId, final String topicId, String questionId,
                              String answerId, final String answerTextContent, final List<String>
                                      originalImages, final List<ImageBean> uriUploadedImages, final
                              List<VoiceBean> originalVoices, List<VoiceBean> uriUploadedVoices,
                              boolean imageCompressed) {
        // Per-publish state is reset first; each list below is cleared before it is refilled.
        answerSubmitted = false;
        imagesUploaded = false;
        publishType = type;
        imageDetails.clear();
        // Keeps a previously uploaded image only when its url is still in originalImages, so
        // removed images are dropped.
        if (uriUploadedImages != null && uriUploadedImages.size() > 0) {
            for (ImageBean uriImages : uriUploadedImages) {
                if (originalImages.contains(uriImages.url)) {
                    imageDetails.add(uriImages);
                }
            }
        }

        localImagePaths.clear();
        if (originalImages != null && originalImages.size() > 0) {
            for (String imagePaths : originalImages) {
                if (!imagePaths.startsWith("http://") && !imagePaths.startsWith("https://")) {
                    localImagePaths.add(imagePaths);
                }
            }
        }

        uploadedVoices.clear();
        if (uriUploadedVoices != null && uriUploadedVoices.size() > 0) {
            // Keeps an uploaded voice whose audio URL matches an entry in originalVoices; each
            // matching entry adds it once more.
            for (VoiceBean voiceBean : uriUploadedVoices) {
                for (VoiceBean audioPaths : originalVoices) {
                    if (TextUtils.equals(voiceBean.getAudioUrl(), audioPaths.getAudioUrl())) {
                        uploadedVoices.add(voiceBean);
                    }
                }
            }
        }

        localVoices.clear();
        if (originalVoices != null && originalVoices.size() > 0) {
            for (VoiceBean voiceBean : originalVoices) {
                if (!voiceBean.getAudioUrl().startsWith("http://") && !voiceBean.getAudioUrl()
                        .startsWith("https://")) {
                    localVoices.add(voiceBean);
                }
            }
        }

        // Nothing local to upload, so the save goes out at once with only the kept remote items.
        if ((localImagePaths == null || localImagePaths.size() == 0) && (localVoices == null ||
                localVoices.size() == 0)) {
            if (type == TYPE_QUESTION) {
                submitQuestion(subjectId, questionId, topicId, answerTextContent);
            } else {
                submitAnswer(subjectId, topicId, questionId, answerId, answerTextContent);
            }
            return;
        }

        // Voice uploads start before the compression thread. For an answer, the callback that
        // finds the other flag already set sends the save.
        if (localVoices != null && localVoices.size() > 0) {
            uploadVoices(subjectId, topicId, questionId, answerId, answerTextContent,
                    originalVoices);
        }
        if (localImagePaths != null && localImagePaths.size() > 0) {
            // Only local paths are compressed; kept remote images are already in imageDetails.
            startCompressThread(type, subjectId, topicId, questionId, answerId, answerTextContent,
                    localImagePaths, imageCompressed);
        }
    }

    @Override
    public void onDestroy() {
    }

    private String selectIdByType(int type, String questionId, String answerId) {
        String targetId = null;
        switch (type) {
            case TYPE_ANSWER:
                targetId = answerId;
                break;
            case TYPE_QUESTION:
                targetId = questionId;
                break;
            // Any unknown type gives null as the upload target id.
            default:
                break;
        }
        return targetId;
    }
}
