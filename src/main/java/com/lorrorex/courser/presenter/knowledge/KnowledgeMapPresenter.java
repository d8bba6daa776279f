/*
 * Requests one knowledge map through KnowledgeMapModel and sends the result to the view. A
 * response with at least one classInfos entry goes to showMap; anything else goes to showError.
 * Every callback checks the view reference first. destroy cancels the model request and clears
 * that reference, so results that arrive later are dropped.
 */
package com.lorrorex.courser.presenter.knowledge;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.knowledge.contract.KnowledgeMapContract;
import com.lorrorex.courser.knowledge.model.KnowledgeMapModel;

/**
 * 类描述：知识图谱界面的Presenter
 */
public class KnowledgeMapPresenter implements KnowledgeMapContract.Presenter {
    KnowledgeMapContract.View2 mapView;
    KnowledgeMapContract.Model mapModel;

    public KnowledgeMapPresenter(KnowledgeMapContract.View2 mapView) {
        this.mapView = mapView;
        mapModel = new KnowledgeMapModel();
    }

    /**
     * 请求知识树
     */
    @Override
    public void requestMap(long map, long knowledgePointId, boolean isKnowledgeMap) {
        // The three arguments go straight to the model, and this anonymous callback is the only
        // path by which the result reaches the view.
        mapModel.loadMap(map, knowledgePointId, isKnowledgeMap, new ResultCallback2<KnowledgeMapData>() {
            @Override
            public void onError(KnowledgeMapData data) {
                if (mapView == null) {
                    return;
                }
                if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                    mapView.showError(data.getMessage());
                } else {
                    // When there is no usable server message the view receives null, so showError
                    // decides the wording.
                    mapView.showError(null);
                }
            }

            @Override
            public void onSuccess(KnowledgeMapData data) {
                if (mapView == null) {
                    return;
                }
                // A success with no payload, no classInfos or an empty classInfos list is treated
                // as a failure and rerouted through onError, so the view still shows the server
                // message if one exists.
                if (data == null || !data.isSucceed() || data.getData() == null || data.getData().classInfos == null||data.getData().classInfos.size()<=0) {
                    onError(data);
                    return;
                }

                mapView.showMap(data);
            }
        });
    }

    @Override
    public void destroy() {
        if (mapModel != null) {
            mapModel.cancel();
        }
        if (mapView != null) {
            mapView = null;
        }
    }
}
