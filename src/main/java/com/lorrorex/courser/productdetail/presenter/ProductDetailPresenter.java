/*
 * Loads the data of a product's detail screen. loadProductDetail and collectProduct send requests
 * tagged with this presenter, and both cached and network results go to the CourseListener.
 * downloadVideo reuses the course tree's startPlay to queue the product's own video.
 */
package com.lorrorex.courser.productdetail.presenter;

import android.content.Context;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.productdetail.ProductDetailCollectGoodData;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCardCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the detail of a product and sets whether the user collects it.
 */
public class ProductDetailPresenter {

    private final Context context;
    private final ProductDetailCourseCardCallback.CourseListener view;

    public ProductDetailPresenter(Context context, ProductDetailCourseCardCallback.CourseListener view) {
        this.context = context;
        this.view = view;
    }

    public void loadProductDetail(long productId) {
        new GetRequest<>(String.format(ApiEndpoints.goodsDetailUrl, productId), ProductDetailData.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductDetailData>() {
                    @Override
                    public void onCacheSuccess(ProductDetailData data) {
                        view.onProductDetailLoaded(data);
                    }

                    @Override
                    public void onSuccess(ProductDetailData data) {
                        view.onProductDetailLoaded(data);
                    }
                });
    }

    /**
     * Queues the download of the product's own lesson video (a single lesson product) as the course
     * tree does for its lessons; authUserData is the play authority (JSON) the offline player needs.
     */
    public void downloadVideo(String videoUrl, String leid, String authUserData, ProductDetailData data) {
        // A throwaway presenter with a null view is enough because startPlay never calls the view.
        // The product title serves as both title and lesson name, and the empty cardId is stored
        // as a null trid.
        new ProductDetailCoursePresenter(null).startPlay(data.rpbd.prid, data.rpbd.rsturd, videoUrl, leid, authUserData,
                data.rpbd.title, data.rpbd.title, data.rpbd.csid, data.rpbd.cateid, "", data.rpbd.tstcut, data.rpbd.pens);
    }

    /** type "1" collects the product, "2" takes it out of the collection. */
    public void collectProduct(long productId, String type) {
        // The body wraps the product id and type in rqbd, beside envelope fields that are fixed
        // except for the timestamp.
        JSONObject body = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("prid", productId);
            params.put("atyp", type);
            // Whole seconds of the current time, for example 12345 ms gives 12.
            body.put("tsrp", System.currentTimeMillis() / 1000);
            body.put("rqbd", params);
            body.put("rqds", "");
            body.put("rqed", "");
            body.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the trace is printed and no request is sent, so the view gets no
            // callback at all.
            return;
        }
        new PostJsonRequest<>(ApiEndpoints.collectGoodUrl, ProductDetailCollectGoodData.class)
                .setTag(this)
                .setJsonParams(body)
                .execute(new BaseDataCallback<ProductDetailCollectGoodData>() {
                    @Override
                    public void onCacheSuccess(ProductDetailCollectGoodData data) {
                        // The cached answer is passed on like the network one, so the view may get
                        // onCollectGoodLoaded twice for one call.
                        view.onCollectGoodLoaded(data);
                    }

                    @Override
                    public void onSuccess(ProductDetailCollectGoodData data) {
                        view.onCollectGoodLoaded(data);
                    }
                });
    }
}
