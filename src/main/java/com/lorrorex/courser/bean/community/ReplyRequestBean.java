/*
 * Collects the fields of a reply to an answer and turns them into a JSON request body through
 * getJsonData. String fields default to empty strings, and the TextUtils.isEmpty checks there
 * decide which optional keys are sent; answerId is always written. getReplyName builds the label
 * shown for the reply, with or without the target user's name.
 */
package com.lorrorex.courser.bean.community;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplyRequestBean {
    private String answerId = "";
    private String replyContent = "";
    private String targetReplyId = "";
    private List<ImageBean> replyImageEntity;
    private String replyName = "";
    private boolean isUploadSrcImage = false;
    private List<String> photoUrlList=new ArrayList<>();

    public String getReplyName() {
        // With no name the plain label is returned; otherwise the name follows an at sign, so
        // replyName "u1" gives "回复@u1".
        if (TextUtils.isEmpty(replyName)) {
            return "回复";
        } else {
            return "回复@" + replyName;
        }

    }

    public String getAnswerId() {
        return answerId;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getTargetReplyId() {
        return targetReplyId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyImageEntity(List<ImageBean> replyImageEntity) {
        this.replyImageEntity = replyImageEntity;
    }

    public void setTargetReplyId(String targetReplyId) {
        this.targetReplyId = targetReplyId;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public boolean isUploadSrcImage() {
        return isUploadSrcImage;
    }

    public void setUploadSrcImage(boolean uploadSrcImage) {
        isUploadSrcImage = uploadSrcImage;
    }

    public JSONObject getJsonData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("answerId", this.getAnswerId());
            if (!TextUtils.isEmpty(this.getReplyContent())) {
                jsonObject.put("replyContent", this.getReplyContent());
            }

            if (!TextUtils.isEmpty(this.getTargetReplyId())) {
                jsonObject.put("targetReplyId", this.getTargetReplyId());
            }


            // An empty image list still adds an empty replyImageEntity array; only a null list
            // leaves the key out.
            if (null != this.replyImageEntity) {
                JSONArray jsonArray = new JSONArray();
                for (ImageBean entity : this.replyImageEntity) {
                    JSONObject entityJsonObject = new JSONObject();
                    entityJsonObject.put("height", entity.height);
                    // Appending an empty string turns a null URL into the text null instead of
                    // dropping the key, which JSONObject.put does for a null value.
                    entityJsonObject.put("thumbnailUrl", entity.thumbnailUrl + "");
                    entityJsonObject.put("url", entity.url + "");
                    entityJsonObject.put("width", entity.width);
                    jsonArray.put(entityJsonObject);
                }
                jsonObject.put("replyImageEntity", jsonArray);
            }

        } catch (Exception e) {
            // Any exception while building is printed and swallowed, so the caller receives
            // whatever keys were added before the failure.
            e.printStackTrace();
        }

        return jsonObject;
    }


}
