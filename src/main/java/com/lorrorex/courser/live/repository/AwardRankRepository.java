/*
 * Fetches two gold-coin rankings for a sub-class, the single-course ranking and the ranking of all
 * attending classes, by formatting the sub-class ID into an endpoint template and sending a GET
 * request. Each fetch stores its request in its own field, replacing the previous reference, and
 * passes cached and network results unchanged to the caller's callback. release cancels whichever
 * requests the two fields last hold, so it reaches only the most recent request of each kind.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.courser.live.api.ClassAwardRankContract;

/**
 * 金币排行
 *
 */
public class AwardRankRepository implements ClassAwardRankContract.ClassAwardRankPresenter {
    /**
     * Latest single-course ranking request; null until fetchAwardRank runs.
     */
    private BaseRequest<AwardRank> awardRankRequest;
    /**
     * Latest all-classes ranking request; null until fetchClassAwardRank runs.
     */
    private BaseRequest<ClassAwardRank> classAwardRankRequest;

    /**
     * 获取single课程排行榜
     *
     * @param subClassId subClassId
     * @param callback   callback
     */
    @Override
    public void fetchAwardRank(long subClassId, final ResultCallback2<AwardRank> callback) {
        // String.format throws IllegalFormatConversionException if the template's specifier cannot
        // take a long.
        String path = String.format(ApiEndpoints.goldCoinTopUrl, subClassId);
        awardRankRequest = new GetRequest<>(path, AwardRank.class).setTag(this)
                .execute(new BaseDataV2Callback<AwardRank>() {
                    @Override
                    public void onCacheSuccess(AwardRank data) {
                        // The callback is optional; when it is null, results are dropped.
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(AwardRank data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });

    }

    /**
     * 获取所有上课班级排行榜
     *
     * @param subClassId subClassId
     * @param callback   callback
     */
    @Override
    public void fetchClassAwardRank(long subClassId, final ResultCallback2<ClassAwardRank> callback) {
        // Same flow as fetchAwardRank, against the class ranking endpoint.
        String path = String.format(ApiEndpoints.stuTopSubClassUrl, subClassId);
        classAwardRankRequest = new GetRequest<>(path, ClassAwardRank.class).setTag(this)
                .execute(new BaseDataV2Callback<ClassAwardRank>() {
                    @Override
                    public void onCacheSuccess(ClassAwardRank data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(ClassAwardRank data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Either field is still null if its fetch never ran.
        if (awardRankRequest != null) {
            awardRankRequest.cancel();
        }
        if (classAwardRankRequest != null) {
            classAwardRankRequest.cancel();
        }
    }
}
