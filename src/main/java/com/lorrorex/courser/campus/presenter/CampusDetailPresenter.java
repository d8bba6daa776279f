/*
 * Drives the campus detail screen by issuing two independent requests, one for the campus detail
 * through CampusDetailModel and one for the campus goods through CampusGoodsModel, and holding
 * each answer in a field. renderDetail acts as a join: whichever callback arrives second finds
 * both fields non-null and pushes them to the two views. A failure on either side clears its field
 * and tears down both requests. setSelectedTag must store a school id before clearDetailData,
 * which resets both fields and starts the requests, while refreshDetailData separately builds a
 * share URL from the held detail plus location and login data and hands it to the view.
 */
package com.lorrorex.courser.campus.presenter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.viewmodel.LoadMorePresenter;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.CampusDetail;
import com.lorrorex.courser.bean.product.CampusDetailResponse;
import com.lorrorex.courser.contract9.CampusDetailContract;
import com.lorrorex.courser.contract9.GoodsListContract;
import com.lorrorex.courser.contract9.GoodsListView;
import com.lorrorex.courser.mvp.impl.CampusDetailModel;
import com.lorrorex.courser.mvp.impl.CampusGoodsModel;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.LocationHelper;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     description: 校区详情
 * </pre>
 */
public class CampusDetailPresenter implements CampusDetailContract.CampusDetailData {
    /**
     * Source of the campus detail request; its request is disposed both on load errors and in
     * onDestroy.
     */
    private CampusDetailContract.CampusDetailPresenter detailModel;
    /**
     * Paged goods loader whose callback fills goodsList and whose page index is what
     * getStudentCount reports.
     */
    private GoodsListContract goodsModel;
    /**
     * Null means the goods have not arrived or have failed; an empty list means they arrived with
     * nothing, which still lets renderDetail proceed.
     */
    private List<GoodsInformation> goodsList;
    /**
     * Null until a detail response with a body arrives, and reset to null at the start of each
     * clearDetailData call.
     */
    private CampusDetail campusDetail;
    /**
     * Receives only the goods list; the detail content and the loading and error states go to
     * view.
     */
    private GoodsListView recommendView;
    private CampusDetailContract.CampusDetailView view;
    /**
     * Set only through setSelectedTag; used as the request key for both models and appended to the
     * share URL.
     */
    private String schoolId;

    /**
     * Both models are created here and the goods listener is registered once, so every later goods
     * load, including each one started by clearDetailData, reports through this same callback.
     */
    public CampusDetailPresenter(CampusDetailContract.CampusDetailView view, GoodsListView recommendView) {
        this.view = view;
        this.detailModel = new CampusDetailModel();
        this.goodsModel = new CampusGoodsModel();
        this.recommendView = recommendView;
        this.goodsModel.setListener(new LoadMorePresenter.LoadMoreCallback<List<GoodsInformation>>() {
            @Override
            public void onSuccess2(List<GoodsInformation> goodsList, int totalSize) {
                // A null page is stored as an empty list so renderDetail still sees the goods side
                // as done; with a detail already held, a null result renders the campus with no
                // goods.
                if (goodsList != null) {
                    CampusDetailPresenter.this.goodsList = goodsList;
                } else {
                    CampusDetailPresenter.this.goodsList = Collections.emptyList();
                }
                renderDetail();
            }

            @Override
            public void onError(int error, String msg, int totalSize) {
                // Resetting to null keeps renderDetail from drawing with goods left over from an
                // earlier load.
                CampusDetailPresenter.this.goodsList = null;
                onLoadError();
            }
        });
    }

    // Renders only once both the campus detail and the goods list have arrived.
    private void renderDetail() {
        // Whichever callback finishes first returns here and the second one renders; if either
        // side failed, its field stays null and nothing is drawn.
        if (campusDetail == null || goodsList == null) {
            return;
        }
        view.showCampusDetail(campusDetail);
        // The second argument is the goods model's current page index, taken through
        // getStudentCount.
        recommendView.showGoodsList(goodsList, getStudentCount());
        view.hideDetailLoading();
    }

    /**
     * Does nothing while no campus detail is held, so before the detail request succeeds the view
     * receives no title.
     */
    private void loadShareUrl(LocationHelper.LocationInfo locationInfo) {
        if (campusDetail != null) {
            // The detail's share URL is the base; its existing query parameters are kept and the
            // new ones are appended after them.
            Uri.Builder builder = Uri.parse(campusDetail.getSchoolShareUrl()).buildUpon();
            builder.appendQueryParameter("version", AppUtils.getAppVersionName(BaseApplication.getContext()));
            builder.appendQueryParameter("client", "gk");
            String adCode = null;
            String cityCode = null;
            String longitude = null;
            String latitude = null;

            String region = null;
            // Longitude and latitude come from numbers through String.valueOf, so once a location
            // exists both GPS coordinates are always added, while the two codes may still be
            // empty.
            if (locationInfo != null) {
                adCode = locationInfo.adCode;
                cityCode = locationInfo.cityCode;
                longitude = String.valueOf(locationInfo.longitude);
                latitude = String.valueOf(locationInfo.latitude);
            }
            // The region comes only from a logged-in user: region when it is positive, otherwise
            // reg, so region 0 with reg 5 gives reg=5.
            if (Session.initInstance().isLogin()) {
                UserInfoDetail detail = Session.initInstance().getUserInfo();
                if (detail != null) {
                    if (detail.region > 0) {
                        region = String.valueOf(detail.region);
                    } else {
                        region = String.valueOf(detail.reg);
                    }
                }
            }
            // Each optional parameter is added only when non-empty, so a failed location lookup
            // leaves out all four gps parameters.
            if (!TextUtils.isEmpty(adCode)) {
                builder.appendQueryParameter("gpsAdCode", adCode);
            }
            if (!TextUtils.isEmpty(cityCode)) {
                builder.appendQueryParameter("gpsCityCode", cityCode);
            }
            if (!TextUtils.isEmpty(longitude)) {
                builder.appendQueryParameter("gpsLongitude", longitude);
            }
            if (!TextUtils.isEmpty(latitude)) {
                builder.appendQueryParameter("gpsLatitude", latitude);
            }
            if (!TextUtils.isEmpty(region)) {
                builder.appendQueryParameter("reg", region);
            }
            // schoolId is appended in every case, after the optional parameters.
            builder.appendQueryParameter("schoolId", schoolId);
            view.showCampusTitle(builder.build().toString());
        }
    }

    /**
     * Shared failure path for either request: it returns the view to its loading state and cancels
     * both requests, so a failure on one side also stops the other.
     */
    private void onLoadError() {
        view.showDetailLoading();
        detailModel.disposeDetailRequest();
        goodsModel.release();
    }

    @Override
    public double getCampusPrice() {
        // Returns 0 until a campus detail is held.
        return campusDetail != null ? campusDetail.getLatitude() : 0;
    }

    @Override
    public int getStudentCount() {
        // Reports the goods model's page index rather than a value from the campus detail.
        return goodsModel.getPageIndex();
    }

    @Override
    public double getCampusScore() {
        // Returns 0 until a campus detail is held.
        return campusDetail != null ? campusDetail.getLongitude() : 0;
    }

    @Override
    public void onDestroy() {
        // Same teardown as onLoadError but without touching the view, for when the screen goes
        // away.
        detailModel.disposeDetailRequest();
        goodsModel.release();
    }

    @Override
    public void refreshDetailData() {
        // The refresh indicator is completed before the location lookup starts, so it does not
        // wait on location.
        view.onRefreshComplete();
        // Both the success and the error path build the share URL, the error path with no
        // location, and both then call showRetry, so the title is produced whenever a detail is
        // held, whatever the location result.
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(LocationHelper.LocationInfo locationInfo) {
                CampusDetailPresenter.this.loadShareUrl(locationInfo);
                view.showRetry();
            }

            @Override
            public void onError(int code, String errorMsg) {
                CampusDetailPresenter.this.loadShareUrl(null);
                view.showRetry();
            }
        });
    }

    @Override
    public String getCampusName() {
        // Empty string rather than null while no detail is held.
        return campusDetail != null ? campusDetail.getName() : "";
    }

    @Override
    public String getCampusAddress() {
        return schoolId;
    }

    @Nullable
    @Override
    public String getCampusPhone() {
        // Null while no detail is held, matching the @Nullable contract.
        return campusDetail != null ? campusDetail.getAppPublicityVideoUrl() : null;
    }

    @Override
    public void setSelectedTag(String schoolId) {
        // Only stores the id; nothing is loaded until clearDetailData runs.
        this.schoolId = schoolId;
    }

    @Override
    public List<String> getCampusImages() {
        // Null while no detail is held, unlike the string getters, which fall back to an empty
        // string.
        return campusDetail != null ? campusDetail.getPhoneList() : null;
    }

    @Override
    public void clearDetailData() {
        // Without a school id no request is made and the view is left in its loading state.
        if (TextUtils.isEmpty(schoolId)) {
            view.showDetailLoading();
            return;
        }
        view.showDetailError();
        // Both fields are cleared before the requests start, so results from an earlier load
        // cannot satisfy renderDetail's check.
        campusDetail = null;
        goodsList = null;
        // A response whose body is null is routed to onError and handled like a failed request.
        detailModel.requestCampusDetail(schoolId, new ResultCallback2<CampusDetailResponse>() {
            @Override
            public void onError(CampusDetailResponse successResponse) {
                campusDetail = null;
                onLoadError();
            }

            @Override
            public void onSuccess(CampusDetailResponse successResponse) {
                campusDetail = successResponse.getRpbd();
                if (campusDetail != null) {
                    renderDetail();
                } else {
                    onError(successResponse);
                }
            }
        });
        // The goods load runs alongside the detail request rather than after it, so their
        // callbacks may arrive in either order.
        goodsModel.loadGoodsByCategory(schoolId, 4);
        goodsModel.resetGoodsList();
    }

    @Override
    public String getCampusDescription() {
        // Empty string while no detail is held.
        return campusDetail != null ? campusDetail.getSchoolDesc() : "";
    }

}
