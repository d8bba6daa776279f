/*
 * Groups the three roles for loading a knowledge map. The presenter's requestMap and the model's
 * loadMap take the same class id, goods id and authorization flag. The model reports through a
 * ResultCallback2, and the view receives either the map data or an error message.
 */
package com.lorrorex.courser.knowledge.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;

public class KnowledgeMapContract {
    public interface View2 extends BaseView2 {
        void showMap(KnowledgeMapData data);

        void showError(String message);
    }

    public interface Model extends BaseModel {
        void loadMap(long classId, long goodsId, boolean enableAuthorized, ResultCallback2<KnowledgeMapData> callback);

        void cancel();
    }

    public interface Presenter extends BasePresenter {
        void requestMap(long classId, long goodsId, boolean enableAuthorized);
    }
}
