/*
 * Lets the user pick a school by walking through province, city, district and school lists, or by
 * jumping ahead from the device's current district, which is found with the AMap location SDK.
 * Each instance of this screen reads its stage and the ids chosen so far from SessionState in
 * onCreate. initView runs on resume, builds the views and asks SchoolAddressPresenter2 for the
 * list below that stage, and the presenter answers through the SchoolContract.SchoolView
 * callbacks, which fill the matching list field and the adapter. A click writes the chosen id and
 * the next stage back to SessionState and opens this screen again through ActivityNavigator, or it
 * posts SelectedAddrEvent or SelectedSchoolEvent, and every registered instance finishes on those
 * events. Location is a one-shot request whose outcome is kept in locationCode, and that value
 * decides what taps on the location row do.
 */
package com.lorrorex.courser.my.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.UserSchoolBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.eventbus.my.LoadSchoolEvent;
import com.lorrorex.courser.eventbus.my.SelectedAddrEvent;
import com.lorrorex.courser.eventbus.my.SelectedSchoolEvent;
import com.lorrorex.courser.contract6.SchoolContract;
import com.lorrorex.courser.exchange.presenter.SchoolAddressPresenter2;
import com.lorrorex.courser.my.adapter.SimpleItemAdapter;
import com.lorrorex.courser.session.SessionState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectSchoolActivity extends BaseActivity implements SchoolContract.SchoolView {
    private HeadBar headBar;
    private TextView cityView;
    private RecyclerView recyclerView;
    private SimpleItemAdapter adapter;
    private RelativeLayout errorView;
    /**
     * Stage values stored as the SessionState position. The stage picks the title, which list a
     * click reads and what the click writes back. level is set to the stage plus one, except at
     * SCHOOL_LEVEL.
     */
    public static final int PROVINCE_LEVEL = 0;
    public static final int CITY_LEVEL = 1;
    public static final int DISTRICT_LEVEL = 2;
    public static final int SCHOOL_LEVEL = 3;
    /**
     * Read once in onCreate from SessionState.getPosition() and not changed afterwards in this
     * class.
     */
    private int stage;
    /**
     * Ids read in onCreate from SessionState. cityId comes from getTabIndex, which a province
     * click sets. districtId comes from getPageSize, which a city click sets. schoolId comes from
     * getTotalCount, which a district click or the located area code sets.
     */
    private Integer cityId;
    private Integer districtId;
    private Integer schoolId;
    /**
     * Backing lists for clicks: row i of the adapter must be element i here, so each show callback
     * replaces its list and the adapter rows together.
     */
    private List<SchoolAddress.ProviceBean> provinces = new ArrayList<SchoolAddress.ProviceBean>();
    private List<SchoolAddress.ProviceBean> cities = new ArrayList<SchoolAddress.ProviceBean>();
    private List<SchoolAddress.ProviceBean> districts = new ArrayList<SchoolAddress.ProviceBean>();
    private List<UserSchoolBean.SchoolInfo> schools = new ArrayList<UserSchoolBean.SchoolInfo>();
    private RelativeLayout locationLayout;
    private TextView currentCityView;
    private TextView locationControlView;
    private SchoolAddressPresenter2 presenter;
    /**
     * Set by onRefreshData so that onResume does not rebuild the views while a reload is pending;
     * only onEvent(LoadSchoolEvent) sets it back to false.
     */
    private boolean refreshing = false;
    /**
     * Chooses the request in loadCurrentLevel; initView sets it to stage + 1, or to 4 at
     * SCHOOL_LEVEL.
     */
    private int level = CITY_LEVEL;
    public AMapLocationClient locationClient;//高德地图
    /**
     * Starts at 0, so a tap on the area text before any result arrives restarts location; values
     * above 0 are the area code parsed from getAdCode.
     */
    private int locationCode;//高德定位成功后的地址,没有权限时为-1不可定位 0为无法定位
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";//后台权限
    /**
     * Not set to true anywhere in this class, so filterDeniedPermissions leaves the background
     * location entry out of every request.
     */
    private boolean backgroundLocationAllowed = false;//后台定位权限的开关
    protected String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, BACKGROUND_LOCATION_PERMISSION};//定位需要的权限
    private boolean settingsAllowed = true;//弹窗提示进入设置模式
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0;//点击权限回调的接收码
    /**
     * Filled only by a successful fix that has a district, and sent with SelectedAddrEvent when
     * the located area is tapped.
     */
    String currentAddress = ""; // 当前的位置信息

    /**
     * Error callbacks for each request level: the toast is skipped for an empty or null message,
     * but the error view is switched to Error either way, which replaces the Loading state that
     * loadCurrentLevel showed.
     */
    @Override
    public void showSelectedProvince(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showSelectedCity(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showSelectedArea(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * 提示错误信息并显示错误界面
     *
     * @param message 错误信息
     */
    @Override
    public void showSelectedSchool(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * 显示省份列表
     *
     * @param array 省份列表
     */
    @Override
    public void showProvinces(List<SchoolAddress.ProviceBean> array) {
        // Clear, then copy, so that provinces indexes line up with the rows built below; province
        // rows use addr, while city and district rows use name.
        provinces.clear();
        provinces.addAll(array);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < provinces.size(); i++) {
            list.add(provinces.get(i).addr);
        }
        adapter.setItems(list, 0);
        hideErrorView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectschool);
        // Registered before any request is sent, so the LoadSchoolEvent that showSchools posts
        // reaches this instance; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new SchoolAddressPresenter2(this);

        //读取已保存的选择状态
        stage = SessionState.getInstance().getPosition();
        // The SessionState getters serve as storage for the chosen ids. Trace: a district click
        // with rgid 3 sets total count 3 and position 3, so the next instance reads stage 3 and
        // schoolId 3, initView picks level 4, and loadCurrentLevel calls requestCity(3).
        cityId = SessionState.getInstance().getTabIndex();
        districtId = SessionState.getInstance().getPageSize();
        schoolId = SessionState.getInstance().getTotalCount();
        // onResume calls startLocation again right after this, and that call stops and destroys
        // the client created here before it builds a new one.
        startLocation();
    }

    @Override
    protected void onDestroy() {
        // Event delivery stops first; then the listener is detached before the client is
        // destroyed.
        EventBus.getDefault().unregister(this);

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);//内存泄漏,避免每次定位重新更新信息
            locationClient.onDestroy();
            locationListener = null;
        }
        super.onDestroy();
    }

    //学校列表变更
    @Subscribe
    public void onEvent(LoadSchoolEvent event) {
        // Clearing the flag lets the next onResume run initView again.
        refreshing = false;
        hideErrorView();
        if (event == null || TextUtils.isEmpty(event.getEventKey())) {
            finish(); // 没传参则关闭页面
        } else if (event.schools != null && event.schools.size() == 0 && stage == SCHOOL_LEVEL) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            schools.clear();
            schools.addAll(event.schools);
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < event.schools.size(); i++) {
                list.add(event.schools.get(i).scnm);
            }
            adapter.setItems(list, SCHOOL_LEVEL);
        }
    }

    //页面刷新
    @Override
    protected void onRefreshData() {
        // Marks a refresh so that onResume skips initView, then sends the request for the current
        // level again, keeping the existing adapter and listeners.
        super.onRefreshData();
        refreshing = true;
        loadCurrentLevel();
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Below API 23, or for another request code, nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == REQUEST_CODE_PERMISSIONS) {
                // An empty grantResults counts as a denial; see allPermissionsGranted. Location
                // is not started here even on success, so the user has to tap again.
                if (!allPermissionsGranted(grantResults)) {
                    showPermissionDialog();
                    settingsAllowed = false;
                    currentCityView.setText("定位失败");
                    currentCityView.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                    locationControlView.setText("开启定位");
                    locationControlView.setVisibility(View.VISIBLE);
                    // With -1, the next tap on either location view goes back to
                    // requestPermissionsIfNeeded.
                    locationCode = -1;
                } else {
                    // On a grant only the button text changes and locationCode keeps its old
                    // value. If it was -1, tapping 重新定位 calls requestPermissionsIfNeeded, which
                    // now finds nothing missing and starts a fix.
                    locationControlView.setText("重新定位");
                    locationControlView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.e("provice", "onResume");
        // initView builds new views, a new adapter and new listeners, and ends with
        // loadCurrentLevel, so coming back to this screen reloads its list unless a refresh is
        // pending.
        if (!refreshing) {
            initView();
        }

        // Runs on every resume, including the return from the system settings that the dialogs
        // open, so location turned on there is tried at once.
        startLocation();
    }

    private void initView() {
        errorView = (RelativeLayout) findViewById(R.id.defaultErrorView); // 失败界面
        setupErrorView(errorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        headBar = (HeadBar) findViewById(R.id.selectschoolfragment_headbar);
        cityView = (TextView) findViewById(R.id.city);
        locationLayout = (RelativeLayout) findViewById(R.id.locationRL);
        currentCityView = (TextView) findViewById(R.id.currentCityTV);
        locationControlView = (TextView) findViewById(R.id.locationControlTV);
        recyclerView = (RecyclerView) findViewById(R.id.recySchoolView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleItemAdapter(this);
        adapter.setOnItemClickListener(new SimpleItemAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Each click at a province, city or district stage reads the id from that stage's
                // own list, but the null check reads the adapter's row, so both must have the same
                // length and order. The new instance that is opened reads the written values in
                // its onCreate.
                switch (stage) {
                    case PROVINCE_LEVEL:
                        if (adapter.getItems().get(position) == null) {
                            return;
                        }
                        SessionState.getInstance().setTabIndex(provinces.get(position).rgid);
                        SessionState.getInstance().setPosition(CITY_LEVEL);
                        ActivityNavigator.openSelectSchool(SelectSchoolActivity.this);
                        break;
                    case CITY_LEVEL:
                        if (adapter.getItems().get(position) == null) {
                            return;
                        }
                        SessionState.getInstance().setPageSize(cities.get(position).rgid);
                        SessionState.getInstance().setPosition(DISTRICT_LEVEL);
                        ActivityNavigator.openSelectSchool(SelectSchoolActivity.this);
                        break;
                    case DISTRICT_LEVEL:
                        if (adapter.getItems().get(position) == null) {
                            return;
                        }
                        // SessionState is updated before the branch, so both paths leave the
                        // school stage and the district id stored.
                        SessionState.getInstance().setTotalCount(districts.get(position).rgid);
                        SessionState.getInstance().setPosition(SCHOOL_LEVEL);
                        //需要判断此按钮是来自定位还是点击
                        if (!SessionState.getInstance().isAutoPlay()) {
                            // Not auto-play: the district rgid, as text, and its addr are posted,
                            // and every registered instance finishes on SelectedAddrEvent.
                            EventBus.getDefault().post(SelectedAddrEvent.build(districts.get(position).rgid + "", districts.get(position).addr));
                        } else {
                            ActivityNavigator.openSelectSchool(SelectSchoolActivity.this);
                        }
                        break;
                    case SCHOOL_LEVEL:
                        // No null check at this stage; SelectedSchoolEvent is keyed by scid as
                        // text, and every registered instance finishes on it, which closes the
                        // whole chain of screens.
                        EventBus.getDefault().post(SelectedSchoolEvent.build(schools.get(position).scid + "", schools.get(position)));
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        //点击几次跳转次界面
        switch (stage) {
            case PROVINCE_LEVEL:
                headBar.setTitle(getString(R.string.select_province_title));
                level = CITY_LEVEL;
                locationLayout.setVisibility(View.VISIBLE); // 显示定位
                cityView.setVisibility(View.VISIBLE);
                loadCurrentLevel();
                break;
            case CITY_LEVEL:
                headBar.setTitle(getString(R.string.select_city_title));
                level = DISTRICT_LEVEL;
                locationLayout.setVisibility(View.GONE); // 隐藏定位
                cityView.setVisibility(View.GONE);
                loadCurrentLevel();
                break;
            case DISTRICT_LEVEL:
                headBar.setTitle(getString(R.string.select_district_title));
                level = SCHOOL_LEVEL;
                locationLayout.setVisibility(View.GONE); // 隐藏定位
                cityView.setVisibility(View.GONE);
                loadCurrentLevel();
                break;
            case SCHOOL_LEVEL:
                hideErrorView();
                headBar.setTitle(getString(R.string.select_school_title));
                level = 4;
                locationLayout.setVisibility(View.GONE); // 隐藏定位
                cityView.setVisibility(View.GONE);
                loadCurrentLevel();
                break;
        }

        // Dispatches on locationCode: 0 (also the starting value) retries a fix, -1 asks for
        // permissions, and any other value is the area code, used as the chosen district.
        currentCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationCode == 0) {
                    locationControlView.setVisibility(View.GONE);
                    currentCityView.setText("定位中...");
                    currentCityView.setTextColor(getResources().getColor(R.color.cl_ff131313));
                    startLocation();
                } else if (locationCode == -1) {
                    requestPermissionsIfNeeded(locationPermissions);//可以点击权限
                } else {
                    //需要判断此按钮是来自定位还是点击
                    if (!SessionState.getInstance().isAutoPlay()) {
                        EventBus.getDefault().post(SelectedAddrEvent.build(locationCode + "", currentAddress));
                    } else {
                        // Auto-play skips the city and district steps by storing the area code as
                        // the total count at SCHOOL_LEVEL. Example: code 110105 becomes schoolId
                        // 110105 in the next instance, which calls requestCity(110105).
                        SessionState.getInstance().setPosition(SCHOOL_LEVEL);
                        SessionState.getInstance().setTotalCount(locationCode);
                        ActivityNavigator.openSelectSchool(SelectSchoolActivity.this);
                    }

                }
            }
        });
        // Unlike the area text, this control always starts a new fix unless locationCode is -1,
        // even when an area code is already present.
        locationControlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationCode == -1) {
                    requestPermissionsIfNeeded(locationPermissions);
                } else {
                    locationControlView.setVisibility(View.GONE);
                    currentCityView.setText("定位中...");
                    currentCityView.setTextColor(getResources().getColor(R.color.cl_ff131313));
                    startLocation();
                }
            }
        });

    }

    /**
     * 调用定位时
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    MyLogger.e("高德返回", "省信息：" + aMapLocation.getProvince() + " 城市信息：" + aMapLocation.getCity() + " 城区信息：" + aMapLocation.getDistrict() + " 城市编码:" + aMapLocation.getCityCode() + " 地区编码：" + aMapLocation.getAdCode());
                    if (!StringUtils.isEmpty(aMapLocation.getDistrict())) {
                        currentCityView.setText(aMapLocation.getDistrict());
                        currentCityView.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                        // The area code string is stored as an int, so a later tap can send it as
                        // text or as the total count.
                        locationCode = Integer.parseInt(aMapLocation.getAdCode());
                        locationControlView.setVisibility(View.VISIBLE);
                        locationControlView.setText("重新定位");

                        // Example: province "A市", city "A市", district "B区" gives "A市B区"; with
                        // province "C省" and the same city and district the result is "C省A市B区".
                        if (aMapLocation.getProvince().equals(aMapLocation.getCity()))
                            currentAddress = aMapLocation.getCity() + aMapLocation.getDistrict();
                        else currentAddress = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();

                    } else {
                        currentCityView.setText("定位失败");
                        currentCityView.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                        locationControlView.setVisibility(View.VISIBLE);
                        locationControlView.setText("重新定位");
                        locationCode = 0;
                    }
                } else if (aMapLocation.getErrorCode() == 12) {
                    currentCityView.setText("定位失败");
                    currentCityView.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                    locationControlView.setVisibility(View.VISIBLE);
                    locationControlView.setText("开启定位");
                    locationCode = -1;
                } else {
                    currentCityView.setText("定位失败");
                    currentCityView.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                    locationControlView.setVisibility(View.VISIBLE);
                    locationControlView.setText("重新定位");
                    locationCode = 0;
                }
            } else {
                currentCityView.setText("定位失败");
                currentCityView.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                locationControlView.setVisibility(View.VISIBLE);
                locationControlView.setText("重新定位");
                locationCode = 0;
            }
        }

    };

    /**
     * 启动一次不使用缓存的定位
     */
    private void startLocation() {
        // Only one client exists at a time; each call asks for a single fresh fix, with the cache
        // turned off, so a retry does not return the previous position.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);//返回单次定位结果
        option.setLocationCacheEnable(false);//是否开启缓存
        locationClient.setLocationOption(option);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }


    /**
     * 不同级别调用不同界面,能显示的数据类型不同
     */
    private void loadCurrentLevel() {
        // The Loading state stays until a show callback or onEvent(LoadSchoolEvent) hides it, or
        // until an error callback switches it to Error.
        setupErrorView(BaseErrorView.ErrorState.Loading); // 动画加载
        // The numeric first arguments are passed to the presenter as they stand. Only level 4
        // answers through showSchools, and so through onEvent(LoadSchoolEvent).
        switch (level) {
            case CITY_LEVEL:
                presenter.requestProvince(2);
                break;
            case DISTRICT_LEVEL:
                presenter.requestSchoolList(3, cityId);
                break;
            case SCHOOL_LEVEL:
                presenter.requestSchoolInfo(4, districtId);
                break;
            case 4: // 结果通过 onEvent 返回
                presenter.requestCity(schoolId);
                break;
        }
    }

    /***
     * 获得目前的权限是否同意拒绝的接口
     * @param permission
     * 权限  * @return true：拒绝后是否需要提示弹窗说明该权限用途。
     */
    private boolean shouldShowRationaleCompat(final String permission) {
        // Looked up by reflection on the public Activity method; if the lookup or the call throws,
        // false is returned, meaning no rationale.
        try {
            Method method = getClass().getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
            return (Boolean) method.invoke(this, permission);
        } catch (Throwable e) {
            return false;
        }
    }

    /***
     * 检查当前权限状态是不是允许定位
     * @param permission  权限
     * @return 0：允许
     */
    private int checkSelfPermissionCompat(final String permission) {
        // Same lookup approach; any failure returns -1, the value of
        // PackageManager.PERMISSION_DENIED, so the permission counts as missing.
        try {
            Method method = getClass().getMethod("checkSelfPermission", new Class[]{String.class});
            int result = (Integer) method.invoke(this, permission);
            return result;
        } catch (Throwable e) {
            return -1;
        }
    }

    /***
     * 请求缺少的权限；权限齐全时检查定位服务开关并开始定位
     * @param permissions  需要的权限
     */
    @TargetApi(23)
    private void requestPermissionsIfNeeded(String... permissions) {

        try {
            //版本小于23时没有动态权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                return;
            }
            //缺少权限
            List<String> deniedPermissions = filterDeniedPermissions(permissions);

            // A null result, which filterDeniedPermissions returns on an error, is treated the
            // same as nothing missing.
            if (deniedPermissions == null || deniedPermissions.size() <= 0) {

                if (!isLocationServiceEnabled()) {// 判断服务是否打开
                    showLocationServiceDialog();
                } else {
                    startLocation();
                }

                // The 定位中 text is set in both branches, so while the service dialog is up it stays
                // until the dialog's cancel button or a location result replaces it.
                locationControlView.setVisibility(View.GONE);
                currentCityView.setText("定位中...");
                currentCityView.setTextColor(getResources().getColor(R.color.cl_ff131313));
                return;
            }

            try {
                String[] deniedPermissionArray = deniedPermissions.toArray(new String[deniedPermissions.size()]);// 这里只是用了拒绝或取消的列表

                //调用过程回调 REQUEST_CODE_PERMISSIONS
                Method requestPermissions = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
                // The answer arrives in onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS.
                requestPermissions.invoke(this, deniedPermissionArray, REQUEST_CODE_PERMISSIONS);
            } catch (Throwable e) {
                // 请求失败时不做处理
            }

        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    /***
     * 筛选出尚未授予的权限
     * @param permissions 需要检查的权限
     * @return 未授予的权限，出错时为null
     */
    @TargetApi(23)
    private List<String> filterDeniedPermissions(String[] permissions) {

        try {
            List<String> deniedPermissions = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    // A permission counts as missing if it is not granted, or if the system still
                    // reports a rationale for it. Example: a granted fine location permission with
                    // no rationale is left out, while a denied READ_PHONE_STATE is added.
                    if (checkSelfPermissionCompat(permission) != PackageManager.PERMISSION_GRANTED// 未获得或
                            || shouldShowRationaleCompat(permission)) { // 被拒绝
                        // The background entry is added only when backgroundLocationAllowed is
                        // true; every other missing permission is always added.
                        if (backgroundLocationAllowed || !BACKGROUND_LOCATION_PERMISSION.equals(permission)) {
                            deniedPermissions.add(permission);
                        }
                    }
                }

            }
            return deniedPermissions;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 没有定位服务时弹窗提示
     */
    private void showLocationServiceDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("提示");
            builder.setMessage("需要开启定位服务开关。请点击\"设置\"-打开定位开关");
            // Cancel leaves the row as after a denied permission (-1), so the next tap runs
            // requestPermissionsIfNeeded and, if nothing is missing, reaches this service check
            // again.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        settingsAllowed = false;
                        currentCityView.setText("定位失败");
                        currentCityView.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                        locationControlView.setVisibility(View.VISIBLE);
                        locationControlView.setText("开启定位");
                        locationCode = -1;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // After the user returns from the settings screen, onResume starts a new fix.
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        settingsAllowed = true;
                        openLocationSettings();//打开定位服务设置
                        dialog.dismiss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // With cancel off, back and outside taps do not close the dialog; one of the two
            // buttons has to.
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /***
     * 没有定位权限时弹窗提示
     */
    private void showPermissionDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("提示");
            builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限");
            // Only the flag changes here; onRequestPermissionsResult has already set the failure
            // text and -1.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        settingsAllowed = false;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        settingsAllowed = true;
                        openAppSettings();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /***
     * 跳转至本应用的设置界面
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI makes the settings screen open on this app's own details page.
            Uri uri = Uri.parse("package:" + this.getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /***
     * 打开系统定位服务设置
     */
    private void openLocationSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /***
     * 判断是否同意全部权限
     * @param grantResults 授权结果
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        try {
            if (grantResults.length == 0) {
                return false;
            }
            // Every entry must equal PERMISSION_GRANTED (0); a single other value returns false.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {   //0
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    /***
     * 判断是否开启定位服务
     */
    public boolean isLocationServiceEnabled() {
        // From KitKat on, LOCATION_MODE off or a missing setting gives false; on older versions,
        // an empty or null provider list gives false. Any other mode, such as high accuracy, gives
        // true.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                int gpsStatus = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                if (gpsStatus == Settings.Secure.LOCATION_MODE_OFF) {
                    return false;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if (TextUtils.isEmpty(locationProviders)) {
                return false;
            }
        }
        return true;
    }

    /***
     * 显示区县级别的列表
     * @param array 区县列表
     */
    @Override
    public void showDistricts(List<SchoolAddress.ProviceBean> array) {
        // Rows use name, and the adapter gets PROVINCE_LEVEL, the same as in showCities.
        districts.clear();
        districts.addAll(array);//传递的集合加到后面
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < districts.size(); i++) {
            list.add(districts.get(i).name);//遍历
        }
        adapter.setItems(list, PROVINCE_LEVEL); // 直接显示
        hideErrorView();
    }

    /***
     * 学校列表加载完成后通过事件分发
     * @param list 学校列表
     */
    @Override
    public void showSchools(List<UserSchoolBean.SchoolInfo> list) {
        // The adapter is not filled here; onEvent(LoadSchoolEvent) does that work after the event
        // is delivered.
        EventBus.getDefault().post(LoadSchoolEvent.build(schoolId + "", list));
    }

    /***
     * 显示城市列表
     *
     * @param list 城市列表
     */
    @Override
    public void showCities(List<SchoolAddress.ProviceBean> list) {
        this.cities.clear();
        this.cities.addAll(list);
        List<String> citylist = new ArrayList<String>();
        // An empty list clears the rows and still hides the error view, so no NoData state is
        // shown here, unlike at the school stage.
        if (cities != null && cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                citylist.add(cities.get(i).name);
            }
        }
        adapter.setItems(citylist, PROVINCE_LEVEL);
        hideErrorView();
    }

    /***
     * 选中学校后关闭本activity。
     */
    @Subscribe
    public void onEvent(SelectedSchoolEvent event) {
        // Every registered instance receives this event, so all screens in the chain close
        // together; the check skips a second finish on a screen that is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

    /***
     * 选中地址后关闭本activity。
     */
    @Subscribe
    public void onEvent(SelectedAddrEvent event) {
        // Same as for a school: every open screen of the chain closes once a district or the
        // located address is chosen.
        if (!isFinishing()) {
            finish();
        }
    }
}
