/*
 * Publishes a new post. submitTopicDraft substitutes an empty topic when none is given, validates
 * the text, then converts the cover image path and the image list to files and submits them with
 * the topic id. Content checks run before showLoading, so rejected text never triggers a request.
 * Each image is compressed with an argument chosen from shouldCompress and the number of dots in
 * its path. Both outcomes end the edit screen.
 */
package com.lorrorex.courser.coffee.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.coffee.contract.TopicEditContract.TopicEditModel;
import com.lorrorex.courser.coffee.contract.TopicEditContract.TopicEditPresenter;
import com.lorrorex.courser.coffee.contract.TopicEditContract.TopicEditView;
import com.lorrorex.courser.coffee.model.PostPublishDataSource;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布新帖数据逻辑处理类
 */
public class TopicPublishPresenter implements TopicEditPresenter {
    private TopicEditView view;
    private TopicEditModel model;

    public TopicPublishPresenter(TopicEditView view) {
        this.view = view;
        this.model = new PostPublishDataSource();
    }

    @Override
    public void detach() {

    }

    /**
     * 上传的图片转file
     *
     * @param uri 路径
     * @return file 上传的文件
     */
    private File toFile(String uri) {
        // A null or empty path gives null; otherwise a File is built without checking that it
        // exists.
        if (TextUtils.isEmpty(uri)) return null;
        return new File(uri);
    }

    /**
     * 图片集合转file
     *
     * @param images 图片集合
     * @param shouldCompress 是否进行动态压缩
     * @return 文件集合
     */
    private List<File> toImageFiles(List<String> images, boolean shouldCompress) {
        List<File> imageFiles = new ArrayList<>();
        // Null or empty input yields a new empty list, never null.
        if (images == null || images.size() == 0) return imageFiles;
        for (String image : images) {
            File compressFile;
            // shouldCompress picks 30. Otherwise a path with three or more dot-separated parts
            // picks 100 and any other path picks 50, e.g. "a.b.jpg" gives 100 and "a.jpg" gives
            // 50.
            if (shouldCompress) {
                compressFile = CoffeeHelper.compressImage(image, 30);
            } else if (isLargeImage(image)) {
                compressFile = CoffeeHelper.compressImage(image, 100);
            } else {
                compressFile = CoffeeHelper.compressImage(image, 50);
            }
            imageFiles.add(compressFile);
        }
        return imageFiles;
    }

    /**
     * 判断路径中是否含有两个以上的点
     * @param uri 路径
     * @return 判断
     */
    private boolean isLargeImage(String uri) {
        // Splitting "a.b.jpg" on dots gives three parts, so it returns true; "a.jpg" gives two
        // parts and returns false.
        return uri.split("\\.").length > 2;
    }

    @Override
    public void submitTopicDraft(TopicViewModel topic, String content, int communityShow, String coverImage, List<String> images, boolean shouldCompress) {
        if (topic == null) {
            // An empty placeholder, so that topic.getId() below can still be called when no topic
            // was chosen.
            topic = new TopicViewModel("", "", "", "");
        }
        if (!checkContent(content)) return;
        view.showLoading();
        model.submitTopic(topic.getId(), content, communityShow, toFile(coverImage), toImageFiles(images, shouldCompress), shouldCompress ,new ResultCallback2<LikeBaseDataBean>() {
            @Override
            public void onError(LikeBaseDataBean data) {
                if (data instanceof LikeBaseDataBean && !TextUtils.isEmpty(data.msg)) {
                    view.showToast(data.msg, ToastManager.TOAST_TYPE.ERROR);
                    view.finishEdit();
                } else {
                    view.showToast("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    view.finishEdit();
                }
                view.hideLoading();
            }

            @Override
            public void onSuccess(LikeBaseDataBean data) {
                view.finishEdit();
                view.showUploadProgress(data.rpbd);
            }
        });
    }

    /**
     * 判断发帖内容
     * @param content 内容
     * @return 是否符合要求
     */
    private boolean checkContent(String content) {
        // content.trim() requires content to be non-null.
        if (TextUtils.isEmpty(content.trim())) {
            view.showToast("发帖内容不能为空", null);
            return false;
        } else if (content.trim().length() > CoffeeHelper.maxContentLength(view.getContext())) {
            view.showToast("最多可输入" + CoffeeHelper.maxContentLength(view.getContext()) + "个汉字", ToastManager.TOAST_TYPE.ATTENTION);
            return false;
        }
        return true;
    }
}
