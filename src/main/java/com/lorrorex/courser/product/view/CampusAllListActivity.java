/*
 * Shows a pull-to-refresh list of schools for a province chosen from a popup that sits inside the
 * layout, and either opens a school's detail page or hands the chosen school back to a web page.
 * Every launch goes through startWithData, which packs an optional previous province and an H5
 * callback id into the intent. onCreate reads both, builds the list and the popup, and asks the
 * presenter to select a province. The presenter then answers through the CampusListView methods,
 * which fill the province popup, the school list or the empty state. The callback id decides what
 * a school click does: empty opens the detail URL, non-empty posts a result event and closes the
 * screen.
 */
package com.lorrorex.courser.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.CampusProvinceData;
import com.lorrorex.courser.bean.product.H5SchoolValue;
import com.lorrorex.courser.contract9.CampusContract;
import com.lorrorex.courser.campus.presenter.CampusListPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.studycenter.SchoolListBackEvent;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.product.adapter.campus.CampusListAdapter;
import com.lorrorex.courser.product.widget.ContactClickListener;
import com.lorrorex.courser.product.widget.campus.SelectProvincePopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CampusAllListActivity extends BaseActivity implements CampusContract.CampusListView {

    private static final String h5CallbackKey = "extra_key_h5_callback_id";
    private static final String preProvinceKey = "extra_key_pre_province";


    private CampusContract.CampusSelectView presenter;
    /**
     * Set once in onCreate from the intent. Null or empty means a native launch; any other value
     * routes school clicks back to the H5 caller.
     */
    private String callbackId;

    @BindView(R.id.rl_root_container)
    RelativeLayout mRootContainer;
    @BindView(R.id.rl_campus_province_container)
    View mProvinceContainer;
    @BindView(R.id.tv_campus_province)
    TextView mCampusProvinceTv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_campus_list)
    RecyclerView mCampusRv;

    private SelectProvincePopupWindow provincePopup;
    private CampusListAdapter campusAdapter;
    private Unbinder unbinder;

    /**
     * 学校列表入口
     * @param preProvinceData 上一次选中的省份
     */
    public static void start(Context context, CampusProvinceData preProvinceData){
        // The empty callback id marks a native launch, so school clicks open the detail page
        // instead of posting a result.
        startWithData(context, preProvinceData, "");
    }

    /**
     * h5跳转过来入口
     * @param callbackId h5的回调id
     */
    public static void startWithCallback(Context context, String callbackId){
        // No previous province is passed, so onCreate leaves the label as it is and the presenter
        // receives null.
        startWithData(context, null, callbackId);
    }


    private static void startWithData(Context context, @Nullable CampusProvinceData preProvinceData, String callbackId){
        Intent starter = new Intent(context, CampusAllListActivity.class);
        starter.putExtra(h5CallbackKey, callbackId);
        // onCreate reads this back with getSerializableExtra, so the write and the read must stay
        // paired.
        starter.putExtra(preProvinceKey, preProvinceData);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * 按省份加载学校列表
     * @param provinceCode 当前选中的省份code
     */
    private void loadCampusesByProvince(String provinceCode) {
        // Clears the no-more-data flag that onLoadMore sets, so the footer works again for the new
        // province's list.
        mRefreshLayout.setNoMoreData(false);
        presenter.searchCampus(provinceCode);
    }

    /**
     * 更新省份标签
     * @param campusProvinceData 当前选中的省份
     */
    private void updateProvinceLabel(CampusProvinceData campusProvinceData){
        if(campusProvinceData != null){
            String provinceLabel;
            if (campusProvinceData.getSchoolCount() > 0) {
                // For example, a province named "X" with 12 schools shows "X(12)". A count of zero
                // or less shows only the name.
                provinceLabel = String.format(Locale.getDefault(), "%s(%d)", campusProvinceData.getProvinceName(), campusProvinceData.getSchoolCount());
            } else {
                provinceLabel = campusProvinceData.getProvinceName();
            }
            mCampusProvinceTv.setText(provinceLabel);
        }else{
            // A null province clears the label.
            mCampusProvinceTv.setText("");
        }

    }

    private void initView() {
        mCampusRv.setLayoutManager(new LinearLayoutManager(this));
        // The x15 dimension is cast to int pixels, so any fraction is dropped.
        mCampusRv.addItemDecoration(new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.x15)));
        campusAdapter = new CampusListAdapter();
        mCampusRv.setAdapter(campusAdapter);

        campusAdapter.setClickListener(new CampusListAdapter.OnCampusClickListener() {
            @Override
            public void onClick(CampusInList campus, int action) {
                // Only action 0 is handled; the adapter's other action codes are ignored here.
                if (action == 0) {
                    if (campus == null) {
                        return;
                    }

                    // On a native launch, a school without a detail URL does nothing when clicked.
                    if (TextUtils.isEmpty(callbackId)) {
                        if (!TextUtils.isEmpty(campus.getSchoolDetailUrl())) {
                            ActivityNavigator.openCampusWebView(CampusAllListActivity.this, campus.getSchoolDetailUrl());
                        }
                    } else {
                        // The school id is wrapped with errno 0 and msg "success", turned into
                        // JSON by Gson, and posted on the default EventBus with the stored
                        // callbackId so the H5 side can match the reply. The screen then closes.
                        H5SchoolValue valueVo = new H5SchoolValue();
                        valueVo.data = campus.getSchoolId();
                        valueVo.errno = 0;
                        valueVo.msg = "success";
                        String values = GsonUtil.GsonString(valueVo);
                        EventBus.getDefault().post(SchoolListBackEvent.build("schoolListEvent", "offlineschoolinfo", "hybridCallbackDispatcher", callbackId, values));
                        finish();
                    }
                }
            }
        });

        // The light status bar flag needs API 23, so older devices keep the default bar; white
        // background with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(AppRes.getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //初始化刷新组件
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads whichever province the popup currently holds as
                // selected.
                loadCampusesByProvince(provincePopup.getSelectedProvinceCode());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The school list comes in one page: there is nothing more to load.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // errorView is repositioned right after this call, so setupErrorView has to run first.
        // Placing it below the province bar keeps the bar visible while the error, empty or
        // loading state shows.
        setupErrorView(mRootContainer);
        //放到省份容器下面
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.rl_campus_province_container);
        errorView.setLayoutParams(params);
    }

    private void initProvincePopup() {
        // Must run before anything touches provincePopup: onRefresh, onRefreshData, onBackPressed
        // and toggleProvincePopup all dereference it.
        provincePopup = new SelectProvincePopupWindow(this);
        provincePopup.setOnItemClickListener(new ContactClickListener<CampusProvinceData>() {
            @Override
            public void onItemClick(CampusProvinceData campusProvinceData) {
                provincePopup.hidePopup();
                updateProvinceLabel(campusProvinceData);

                // campusProvinceData is dereferenced here without a check, so the popup must never
                // deliver null, even though updateProvinceLabel accepts null.
                loadCampusesByProvince(campusProvinceData.getProvinceCode());
                // After the reload request, the error view is switched to its loading state.
                showListError();
            }
        });
        // Resets the label to gray with the open arrow, the same as the hide branch of
        // toggleProvincePopup, so the label matches however the popup closes.
        provincePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCampusProvinceTv.setTextColor(AppRes.getColor(R.color.cl_646464));
                mCampusProvinceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.school_list_open, 0);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //放到省份容器下面
        params.addRule(RelativeLayout.BELOW, R.id.rl_campus_province_container);
        // Added to the root layout after the inflated children, so it draws on top of the list,
        // just below the province bar.
        mRootContainer.addView(provincePopup, params);
    }

    /**
     * 展开或收起省份选择
     */
    private void toggleProvincePopup() {
        // An open popup turns the label blue with the retract arrow; closing restores gray and the
        // open arrow.
        if (!provincePopup.isPopupShowing()) {
            provincePopup.showPopup();
            mCampusProvinceTv.setTextColor(AppRes.getColor(R.color.cl_0082fe));
            mCampusProvinceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.school_list_retract, 0);
        } else {
            provincePopup.hidePopup();
            mCampusProvinceTv.setTextColor(AppRes.getColor(R.color.cl_646464));
            mCampusProvinceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.school_list_open, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_list);
        // Binding must come before initView and initProvincePopup, which use the bound views.
        unbinder = ButterKnife.bind(this);

        presenter = new CampusListPresenter(this);

        callbackId = getIntent().getStringExtra(h5CallbackKey);
        CampusProvinceData preProvinceData = (CampusProvinceData) getIntent().getSerializableExtra(preProvinceKey);
        initView();
        initProvincePopup();
        // The province bar stays hidden until showProvinceList supplies data; showEmptyCampus
        // hides it again.
        mProvinceContainer.setVisibility(View.GONE);
        showListError();

        // Shows the previous province at once rather than waiting for the presenter's reply.
        if(preProvinceData != null){
            updateProvinceLabel(preProvinceData);
        }

        // May pass null. The reply arrives through showProvinceList and showCampusList.
        presenter.selectProvince(preProvinceData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // The view fields are cleared last, after the presenter has been released.
        unbinder.unbind();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        showListError();
        // A retry from the error view reloads the popup's currently selected province.
        presenter.searchCampus(provincePopup.getSelectedProvinceCode());
    }

    @Override
    public void showCampusList(List<CampusInList> campusList) {
        // Replaces the adapter's content and ends any running pull-to-refresh. The list scrolls
        // back to the top only when it is not empty.
        campusAdapter.setCampuses(campusList);
        mRefreshLayout.finishRefresh();
        if(campusList != null && campusList.size() > 0){
            mCampusRv.scrollToPosition(0);
        }
    }

    @Override
    public void showCampusListMore(List<CampusInList> campusList) {
        // Appends to the current list instead of replacing it.
        campusAdapter.addCampuses(campusList);
    }

    @Override
    public void showProvinceList(List<CampusProvinceData> campusProvinceList, CampusProvinceData selectedCampusProvinceData) {
        mProvinceContainer.setVisibility(View.VISIBLE);
        // The popup receives the full list and the selection, and the label follows the selection.
        provincePopup.setData(campusProvinceList, selectedCampusProvinceData);
        updateProvinceLabel(selectedCampusProvinceData);
    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE type) {
        String tempMessage = message;
        if(TextUtils.isEmpty(tempMessage)){
            // A null or empty message falls back to the no-internet text.
            tempMessage = AppRes.getString(R.string.no_internet_available);
        }
        super.showToast(tempMessage, type);
    }

    @Override
    public void showEmptyCampus() {
        mProvinceContainer.setVisibility(View.GONE);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showListLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if(isRefreshing){
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hideListLoading() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showListError() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void hideListError() {
        hideErrorView();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; a second back leaves the screen.
        if (provincePopup.isPopupShowing()) {
            provincePopup.hidePopup();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The generated binding class attaches this handler to the province label through a debouncing
     * listener.
     */
    @OnClick(R.id.tv_campus_province)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_campus_province) {
            toggleProvincePopup();
        }
    }
}
