/*
 * Presents the campus list screen. The constructor immediately requests the campus list with this
 * object as the callback, and province selection loads the province list, picks a province and
 * narrows the campus query to it. Both the campus list callbacks and the province callbacks map
 * success, empty and failure results onto the view's list states. searchCampus sets the province
 * filter on the campus model and then refreshes it.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.CampusListResponse;
import com.lorrorex.courser.bean.product.CampusProvinceData;
import com.lorrorex.courser.bean.product.CampusProvinceResponse;
import com.lorrorex.courser.contract9.CampusContract;
import com.lorrorex.courser.mvp.impl.CampusListModel;
import com.lorrorex.courser.mvp.impl.CampusProvinceModel;

import java.util.List;

/**
 * <pre>
 *     description: 校区列表实现
 * </pre>
 */
public class CampusListPresenter implements CampusContract.CampusSelectView, ResultCallback2<CampusListResponse> {
    private CampusContract.CampusListView view;
    private CampusContract.CampusListPresenter campusModel;
    private CampusContract.ProvinceListPresenter provinceModel;

    /**
     * This object is registered as the campus list callback during construction, so the view must
     * be ready for list callbacks as soon as the presenter exists.
     */
    public CampusListPresenter(CampusContract.CampusListView listView) {
        this.view = listView;
        this.provinceModel = new CampusProvinceModel();
        this.campusModel = new CampusListModel();
        campusModel.requestCampusList(this);
    }

    @Override
    public void onDestroy() {
        provinceModel.disposeProvinceRequest();
        campusModel.release();
    }

    @Override
    public void selectProvince(final CampusProvinceData province) {
        provinceModel.requestProvinceList(new ResultCallback2<CampusProvinceResponse>() {

            @Override
            public void onError(CampusProvinceResponse errorResponse) {
                view.showListLoading();
            }

            @Override
            public void onSuccess(CampusProvinceResponse successResponse) {
                if (successResponse.getRpbd() != null && successResponse.getRpbd().size() > 0) {
                    List<CampusProvinceData> provinces = successResponse.getRpbd();
                    // With provinces [A, B] and a null argument, A is shown as selected and A's
                    // province code is searched.
                    CampusProvinceData selectedProvince = province != null ? province : provinces.get(0);
                    view.showProvinceList(provinces, selectedProvince);
                    // Guards against a null first element in the returned list.
                    if (selectedProvince != null) {
                        searchCampus(selectedProvince.getProvinceCode());
                    } else {
                        view.hideListLoading();
                    }
                } else {
                    // A missing or empty province list shows the empty state, and no campus search
                    // starts.
                    view.showEmptyCampus();
                }
            }
        });
    }

    @Override
    public void onError(CampusListResponse errorResponse) {
        // A failed campus list request puts the view back into its loading state.
        view.showListLoading();
    }

    @Override
    public void onSuccess(CampusListResponse successResponse) {
        List<CampusInList> campuses = successResponse.getRpbd();
        // Only a non-empty list is shown and clears the error; an empty or null list just hides
        // the loading indicator.
        if (campuses != null && campuses.size() > 0) {
            view.showCampusList(campuses);
            view.hideListError();
        } else {
            view.hideListLoading();
        }
    }

    @Override
    public void searchCampus(String province) {
        // The province filter is set before loading, so refresh queries that province.
        campusModel.loadCampusByProvince(province);
        campusModel.refresh();
    }


    @Override
    public void clearCampusSearch() {
        // Clears the filter without refreshing, so the displayed list stays until the next
        // refresh.
        campusModel.loadCampusByProvince(null);
    }

}
