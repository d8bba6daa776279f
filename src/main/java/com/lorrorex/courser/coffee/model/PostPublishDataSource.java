/*
 * Packs a new post's text, voice file, images and options into PublishParams of kind post, then
 * starts a PublishTask that reports to the callback.
 */
package com.lorrorex.courser.coffee.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.coffee.contract.TopicEditContract;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.io.File;
import java.util.List;

public class PostPublishDataSource implements TopicEditContract.TopicEditModel {

    @Override
    public void submitTopic(String id,String content,int sortOrder,File voiceFile,List<File> imageFiles,boolean anonymous,ResultCallback2 callback) {
        PublishParams params = new PublishParams(PostItem.PostKind.post,content);
        params.setSessionId(id);
        params.setSortOrder(sortOrder);
        params.setFile(voiceFile);
        // The list is used as given and must not be null, since getUploadMode calls size() on it.
        params.setImageFiles(imageFiles);
        params.setAnonymous(anonymous);

        new PublishTask(params,callback).publish();
    }
}
