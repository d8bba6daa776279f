/*
 * Fetches a subject's learning path for a playback through a repository and turns its nested
 * links-and-components data into one flat list for the view. updateProgress passes a callback to
 * the repository. On success the response's link list is flattened and given to showLearningPath;
 * on error a non-empty message goes to showError. Both callbacks skip the view when it is null,
 * and onDestroy tells the repository the request is finished.
 */
package com.lorrorex.courser.playback.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseLearningPathBean;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseLearningPathComponentBean;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnPathInfoResponse;
import com.lorrorex.courser.contract8.LearnPathContract;
import com.lorrorex.courser.remote.AiLearnPathRepository;

import java.util.ArrayList;
import java.util.List;

public class LearnPathPresenter implements LearnPathContract.LearnPathProgressView {

    /**
     * Receives the flattened list or the error text; both callbacks null-check it.
     */
    LearnPathContract.LearnPathView view;
    /**
     * Repository that performs the fetch; it is created in the constructor, so each presenter owns
     * its own instance.
     */
    LearnPathContract.LearnPathPresenter model;


    @Override
    public void onDestroy() {
        if (model != null) {
            model.onRequestFinished();
        }
    }

    public LearnPathPresenter(LearnPathContract.LearnPathView view) {
        this.view = view;
        model = new AiLearnPathRepository();
    }

    /**
     * 拉平足迹数据，只使用一级列表
     */

    private List<AICourseLearningPathComponentBean> flattenComponents(List<AICourseLearningPathBean> pathBeans) {
        // Each link with components yields one row per component, and a link with a null or empty
        // list yields one row. Example: link A with 3 components and link B with none give 4 rows.
        // A's first row has hasNode true and the next two false, B's row has hasNode true, and
        // only B's row has hasLastLink true.
        List<AICourseLearningPathComponentBean> list = new ArrayList<>();
        for (int i = 0; i < pathBeans.size(); i++) {
            AICourseLearningPathBean pathBean = pathBeans.get(i);
            List<AICourseLearningPathComponentBean> pathComponentBeans = pathBean.componentLearnBaseInfos;
            if (pathComponentBeans != null && pathComponentBeans.size() > 0) {
                for (int j = 0; j < pathBean.componentLearnBaseInfos.size(); j++) {
                    // A new bean is built for every row so the link-level fields can be copied
                    // onto it; each row carries its link's name, status, id, progress and total
                    // time.
                    AICourseLearningPathComponentBean component = new AICourseLearningPathComponentBean();
                    // hasNode marks the first row of each link.
                    if (j == 0) {
                        component.hasNode = true;
                    } else {
                        component.hasNode = false;
                    }
                    component.linkName = pathBean.linkName;
                    // Every row of a link holds the link's component count, so all three rows of a
                    // 3-component link hold 3.
                    component.linkComponentSize = pathBean.componentLearnBaseInfos.size();
                    component.linkStatus = pathBean.linkStatus;
                    component.linkId = pathBean.linkId;
                    component.learnProgress = pathBean.learnProgress;
                    component.learnTotalTime = pathBean.learnTotalTime;

                    // Component-level fields come from the j-th source component.
                    component.linkComponentId = pathBean.componentLearnBaseInfos.get(j).linkComponentId;
                    component.choiceQuestionAnswerResult = pathBean.componentLearnBaseInfos.get(j).choiceQuestionAnswerResult;
                    component.choiceThumb = pathBean.componentLearnBaseInfos.get(j).choiceThumb;
                    component.componentLearnUseTime = pathBean.componentLearnBaseInfos.get(j).componentLearnUseTime;
                    component.linkComponentShowName = pathBean.componentLearnBaseInfos.get(j).linkComponentShowName;
                    component.optimizationSaveTime = pathBean.componentLearnBaseInfos.get(j).optimizationSaveTime;
                    component.pathNodeType = pathBean.componentLearnBaseInfos.get(j).pathNodeType;
                    component.strengthenNum = pathBean.componentLearnBaseInfos.get(j).strengthenNum;

                    component.videoSourceFirstPicture = pathBean.componentLearnBaseInfos.get(j).videoSourceFirstPicture;
                    component.componentType = pathBean.componentLearnBaseInfos.get(j).componentType;
                    component.haveRightOption = pathBean.componentLearnBaseInfos.get(j).haveRightOption;
                    component.userChoiceRight = pathBean.componentLearnBaseInfos.get(j).userChoiceRight;
                    component.pathChoiceThumb = pathBean.componentLearnBaseInfos.get(j).pathChoiceThumb;
                    component.subjectiveThumb = pathBean.componentLearnBaseInfos.get(j).subjectiveThumb;
                    component.hasShowComponent = true;
                    // hasLastLink is true for every row of the final link in pathBeans, not only
                    // for its last row; a final link with 2 components gives 2 flagged rows.
                    if (i == pathBeans.size() - 1) {
                        component.hasLastLink = true;
                    } else {
                        component.hasLastLink = false;
                    }
                    list.add(component);
                }
            } else {
                // Single row for a link without components; the component-level fields keep the
                // bean's defaults.
                AICourseLearningPathComponentBean component = new AICourseLearningPathComponentBean();
                component.linkName = pathBean.linkName;
                // 无组件时列表可能为空
                component.linkComponentSize = pathComponentBeans != null ? pathComponentBeans.size() : 0;
                component.linkStatus = pathBean.linkStatus;
                component.linkId = pathBean.linkId;
                component.learnProgress = pathBean.learnProgress;
                component.learnTotalTime = pathBean.learnTotalTime;
                // This row is the link's only row, so it is also its first node.
                component.hasNode = true;
                component.hasShowComponent = true;
                if (i == pathBeans.size() - 1) {
                    component.hasLastLink = true;
                } else {
                    component.hasLastLink = false;
                }

                list.add(component);
            }

        }
        return list;
    }

    /**
     * 获取学习路径
     */
    @Override
    public void updateProgress(String subjectId, long playbackId) {

        // The flattening runs inside the success callback, so the view gets the list only after
        // the repository answers.
        model.fetchLearnPath(subjectId, playbackId, new BaseDataV2Callback<AIUserLearnPathInfoResponse>() {

            @Override
            public void onSuccess(AIUserLearnPathInfoResponse response) {
                if (view != null) {
                    view.showLearningPath(flattenComponents(response.getData().linkLearnBaseInfos));
                }
            }

            @Override
            public void onError(AIUserLearnPathInfoResponse response) {
                // A null response or an empty message produces no view call.
                if (view != null && response != null && !TextUtils.isEmpty(response.getErrorMessage())) {
                    view.showError(response.getErrorMessage());
                }
            }
        });
    }
}
