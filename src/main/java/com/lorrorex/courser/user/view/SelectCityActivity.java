/*
 * Lets the user pick a region, either as a province list under a device-location header (when the
 * intent has no province id) or as the list of areas inside one province. The list data is
 * requested from SchoolAddressPresenter2. It comes back through the SchoolView callbacks:
 * showProvinces and showDistricts fill the adapter, and the showSelected* methods show an error
 * state. Tapping a province in locate mode opens this screen again for that code. Tapping an area,
 * or the located city, posts a SelectCityEvent, and every instance still registered finishes when
 * it receives one. A one-shot AMap location fills the header, and the resulting locationCode
 * decides what a tap on the header does.
 */
package com.lorrorex.courser.user.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.UserSchoolBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.eventbus.my.SelectCityEvent;
import com.lorrorex.courser.contract6.SchoolContract;
import com.lorrorex.courser.exchange.presenter.SchoolAddressPresenter2;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.adapter.SelectCityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityActivity extends BaseActivity implements SchoolContract.SchoolView {

    /**
     * Chosen in onCreate when the intent carries no province id. Any other id value, including 0,
     * selects MODE_SELECT_PROVINCE.
     */
    public static final int MODE_LOCATE = 0;
    public static final int MODE_SELECT_PROVINCE = 1;



    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind, so they are null before bind runs.
     */
    @BindView(R.id.selectschoolfragment_headbar)
    HeadBar headBar;
    @BindView(R.id.recySchoolView)
    RecyclerView recySchoolView;
    @BindView(R.id.defaultErrorView)
    RelativeLayout errorView;
    @BindView(R.id.currentCityTV)
    TextView currentCityTV;
    @BindView(R.id.locationControlTV)
    TextView locationControlTV;

    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.locationRL)
    RelativeLayout locationRL;

    private SelectCityAdapter adapter;


    private SchoolAddressPresenter2 presenter;


    /**
     * Each list holds a copy of the last list passed to showProvinces or showDistricts
     * respectively, and each is cleared on every delivery.
     */
    private List<SchoolAddress.ProviceBean> provinces = new ArrayList<>();
    private List<SchoolAddress.ProviceBean> cities = new ArrayList<>();


    public static final String EXTRA_SELECT_PROVINCE_ID = "select_province_id";
    /**
     * Set only by onRefreshData. Once true, onResume stops rebuilding the adapter and stops
     * re-requesting the list.
     */
    private boolean refreshing = false;
    private int mode;
    /**
     * Holds -1 when the extra is absent. It is passed to requestSchoolList when listType is 1.
     */
    private int provinceId;
    /**
     * 0 means the province list and 1 means the list for provinceId. The initial 1 is always
     * overwritten by initView according to mode.
     */
    private int listType=1;

    /**
     * Replaced by every startLocation call and destroyed and nulled in onDestroy.
     */
    public AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    private static final int REQUEST_PERMISSIONS_CODE = 0;
    /**
     * Tri-state: the parsed adcode after a successful fix, 0 after a failed or city-less fix (tap
     * retries), and -1 after refused permissions, error code 12 or a cancelled settings dialog
     * (tap requests permissions). It starts at 0, so a tap before any result restarts locating.
     */
    private int locationCode;   //定位的地区码
    /**
     * Nothing in this class sets it to true, so findUngrantedPermissions always leaves the
     * background-location permission out of requests.
     */
    private boolean backgroundPermissionSkipped = false;
    /**
     * Passed by both header click listeners to requestLocationPermissions.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            BACKGROUND_LOCATION_PERMISSION
    };
    private boolean permissionGranted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_select_city);
        StatusBarUtils.setStatusBarColorWithDarkIcons(SelectCityActivity.this, AppRes.getColor(R.color.white), true);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so onEvent can close this
        // screen for as long as it lives.
        EventBus.getDefault().register(this);

        presenter = new SchoolAddressPresenter2(this);



        provinceId = getIntent().getIntExtra(EXTRA_SELECT_PROVINCE_ID, -1);
        if (provinceId == -1) {
            mode = MODE_LOCATE;
        } else {
            mode = MODE_SELECT_PROVINCE;
        }

        headBar.setTitle("选择城市地区");
        // onResume also calls startLocation, so the first show starts locating twice. The second
        // call destroys the first client before making a new one.
        startLocation();

    }


    @Override
    protected void onDestroy() {
        // The location client is destroyed here so it no longer reaches views that are being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Receives every SelectCityEvent, including ones this instance posts itself. With EventBus's
     * default posting mode it runs inside post, before the poster's next line. The isFinishing
     * check skips a screen that is already closing.
     */
    @Subscribe
    public void onEvent(SelectCityEvent test) {
        if (!isFinishing())
            finish();
    }





    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        refreshing = true;
        requestData();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return;
            if (requestCode == REQUEST_PERMISSIONS_CODE) {
                // allGranted returns true for an empty results array, so a request that returns no
                // results takes the granted branch.
                if (!allGranted(grantResults)) {
                    showPermissionSettingsDialog();
                    permissionGranted = false;
                    currentCityTV.setText("定位失败");
                    currentCityTV.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                    locationControlTV.setText("开启定位");
                    locationControlTV.setVisibility(View.VISIBLE);
                    locationCode=-1;
                } else {
                    locationControlTV.setText("重新定位");
                    locationControlTV.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.e("provice","onResume");
        // Until onRefreshData has run, every resume builds a new adapter and issues a fresh list
        // request. Location is restarted on every resume, which also picks up changes made in the
        // settings screens.
        if (!refreshing) {
            initView();
        }
        startLocation();
    }

    /**
     * Sets up the list and its click handling, picks listType from mode and issues the first
     * request, then attaches the two header listeners that branch on locationCode.
     */
    private void initView() {
        setupErrorView(errorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);

        recySchoolView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCityAdapter(this);

        adapter.setOnCityClickListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(View view, SelectCityAdapter.City city) {

                // Items with a null name are ignored in both modes. In locate mode the item's code
                // goes to ActivityNavigator.openSelectCity. In province mode the name and code are
                // posted, which finishes this and every other registered SelectCityActivity.
                switch (mode) {
                    case MODE_LOCATE:
                        if(city.getName()==null){
                            return;
                        }


                        ActivityNavigator.openSelectCity(SelectCityActivity.this, city.getCode());

                        break;
                    case MODE_SELECT_PROVINCE:

                        if(city.getName()==null){
                            return;
                        }

                        EventBus.getDefault().post(SelectCityEvent.build(city.getName(), city.getCode()));

                        break;
                }
            }
        });

        recySchoolView.setAdapter(adapter);



        // In locate mode the province list is shown under the visible location header. In province
        // mode the header is hidden and the areas of provinceId are loaded.
        switch (mode) {
            case MODE_LOCATE:
                listType=0;
                city.setVisibility(View.VISIBLE);
                locationRL.setVisibility(View.VISIBLE);
                requestData();
                break;
            case MODE_SELECT_PROVINCE:
                city.setVisibility(View.GONE);
                locationRL.setVisibility(View.GONE);
                listType=1;
                requestData();
                break;
        }


        currentCityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: after a successful fix with adcode 110105, a tap posts the shown city
                // name with code 110105 and closes the screen. With code 0 the tap restarts
                // locating, and with -1 it re-requests the permissions.
                if(locationCode==0){
                    locationControlTV.setVisibility(View.GONE);
                    currentCityTV.setText("定位中...");
                    currentCityTV.setTextColor(getResources().getColor(R.color.cl_ff131313));
                    startLocation();
                }else if(locationCode==-1){
                    requestLocationPermissions(permissions);
                }else {
                    EventBus.getDefault().post(SelectCityEvent.build(currentCityTV.getText().toString(), locationCode));
                    finish();
                }

            }
        });

        locationControlTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the city text, this link never posts a selection. Any code other than -1,
                // including a valid adcode, just starts a new fix.
                if(locationCode==-1){
                    requestLocationPermissions(permissions);
                }else {
                    locationControlTV.setVisibility(View.GONE);
                    currentCityTV.setText("定位中...");
                    currentCityTV.setTextColor(getResources().getColor(R.color.cl_ff131313));
                    startLocation();
                }

            }
        });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //初始化client
        if (locationClient != null) {
            // The previous client is destroyed before a new one is built, so repeated calls from
            // onResume and the retry taps do not leave earlier clients running. One-shot mode with
            // the cache disabled gives one fresh fix per call.
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 单次定位，不使用缓存
        locationOption.setOnceLocation(true);
        locationOption.setLocationCacheEnable(false);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 位置变化的监听
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation location) {

                // Outcome mapping: error 0 with a non-empty city shows the city in blue and stores
                // the adcode. Error 0 without a city, any error code other than 0 or 12, or a null
                // location all show a failure with "retry" and code 0. Error code 12 shows a
                // failure with "enable location" and code -1.
                if (location != null) {
                    //判断定位是否成功
                    if (location.getErrorCode() == 0) {
                        MyLogger.e("高德返回",
                                "省信息：" + location.getProvince() + " 城市信息：" + location.getCity() + " 城区信息：" + location.getDistrict() + " 城市编码:" + location.getCityCode() + " 地区编码：" + location.getAdCode());
                        if(!StringUtils.isEmpty(location.getCity())){
                            currentCityTV.setText(location.getCity());
                            currentCityTV.setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                            // parseInt needs the adcode to be a decimal integer string, for
                            // example "110105" becomes 110105. A null or non-numeric value throws
                            // NumberFormatException inside this listener.
                            locationCode=Integer.parseInt(location.getAdCode());



                            locationControlTV.setVisibility(View.VISIBLE);
                            locationControlTV.setText("重新定位");
                        }else {
                            currentCityTV.setText("定位失败");
                            currentCityTV.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                            locationControlTV.setVisibility(View.VISIBLE);
                            locationControlTV.setText("重新定位");
                            locationCode=0;
                        }

                    } else if(location.getErrorCode() == 12){
                        currentCityTV.setText("定位失败");
                        currentCityTV.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                        locationControlTV.setVisibility(View.VISIBLE);
                        locationControlTV.setText("开启定位");
                        locationCode=-1;
                    } else {
                        currentCityTV.setText("定位失败");
                        currentCityTV.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                        locationControlTV.setVisibility(View.VISIBLE);
                        locationControlTV.setText("重新定位");
                        locationCode=0;
                    }
                } else {
                    currentCityTV.setText("定位失败");
                    currentCityTV.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                    locationControlTV.setVisibility(View.VISIBLE);
                    locationControlTV.setText("重新定位");
                    locationCode=0;
                }
            }
        };
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }




    private void requestData() {
        // The loading state is shown first and is replaced only by a show* callback. A listType
        // other than 0 or 1 sends no request and leaves loading on screen.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        switch (listType) {
            case 0:
                presenter.requestProvince(2);
                break;

            case 1:
                presenter.requestSchoolList(3, provinceId);
                break;
        }
    }




    @Override
    public void showSchools(List<UserSchoolBean.SchoolInfo> info) {

    }

    /**
     * This and the other showSelected* callbacks share one shape: toast the message only when it
     * is non-empty, then switch to the error state, which onRefreshData can reload from.
     */
    @Override
    public void showSelectedSchool(String errMsg) {
        if (!TextUtils.isEmpty(errMsg))
            showToast(errMsg, ToastManager.TOAST_TYPE.ERROR);

        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showProvinces(List<SchoolAddress.ProviceBean> info) {
        provinces.clear();
        provinces.addAll(info);
        List<SelectCityAdapter.City> data = new ArrayList<>();
        for (SchoolAddress.ProviceBean province : info) {
            data.add(new SelectCityAdapter.City(province.addr, province.rgid));
        }
        adapter.setCities(data,listType);
        hideErrorView();
    }

    @Override
    public void showSelectedProvince(String errMsg) {
        if (!TextUtils.isEmpty(errMsg))
            showToast(errMsg, ToastManager.TOAST_TYPE.ERROR);

        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showCities(List<SchoolAddress.ProviceBean> infos) {

    }

    @Override
    public void showSelectedCity(String errMsg) {
        if (!TextUtils.isEmpty(errMsg))
            showToast(errMsg, ToastManager.TOAST_TYPE.ERROR);

        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showDistricts(List<SchoolAddress.ProviceBean> infos) {
        cities.clear();
        cities.addAll(infos);
        List<SelectCityAdapter.City> data = new ArrayList<>();
        if (cities != null && cities.size() > 0) {
            for (SchoolAddress.ProviceBean city : cities) {
                data.add(new SelectCityAdapter.City(city.name, city.rgid));
            }
        }
        adapter.setCities(data,listType);
        hideErrorView();
    }

    @Override
    public void showSelectedArea(String errMsg) {
        if (!TextUtils.isEmpty(errMsg))
            showToast(errMsg, ToastManager.TOAST_TYPE.ERROR);

        setupErrorView(BaseErrorView.ErrorState.Error);
    }



    /**
     * Calls checkSelfPermission reflectively. Any failure returns -1, which equals
     * PackageManager.PERMISSION_DENIED, so an error counts as "not granted".
     */
    private int hasPermission(String permission) {
        try {
            return (Integer) getClass().getMethod("checkSelfPermission", String.class).invoke(this, permission);
        } catch (Throwable e) {
            return -1;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestLocationPermissions(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                return;
            if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M)
                return;
            List<String> permissionList = findUngrantedPermissions(permissions);
            if (permissionList != null && permissionList.size() > 0) {
                try {
                    String[] permissionArr = permissionList.toArray(new String[permissionList.size()]);
                    // The request goes through reflection, and its result arrives in
                    // onRequestPermissionsResult with REQUEST_PERMISSIONS_CODE. A failure here is
                    // swallowed and leaves the header unchanged.
                    getClass().getMethod("requestPermissions", String[].class, int.class)
                            .invoke(this, permissionArr, REQUEST_PERMISSIONS_CODE);
                } catch (Throwable e) {
                }
            } else {
                if (!isLocationEnabled()) {
                    showLocationSettingsDialog();
                } else {
                    startLocation();
                }
                locationControlTV.setVisibility(View.GONE);
                currentCityTV.setText("定位中...");
                currentCityTV.setTextColor(getResources().getColor(R.color.cl_ff131313));
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private List<String> findUngrantedPermissions(String[] permissions) {
        try {
            List<String> permissionList = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    // A permission is requested when it is not granted, or when the rationale
                    // check returns true even though it is granted. The background-location entry
                    // is dropped while backgroundPermissionSkipped is false.
                    if (hasPermission(permission) != PackageManager.PERMISSION_GRANTED
                            || shouldShowRationale(permission)) {
                        // 后台定位权限只在标志为 true 时申请
                        if (!backgroundPermissionSkipped && BACKGROUND_LOCATION_PERMISSION.equals(permission)) {
                            continue;
                        }
                        permissionList.add(permission);
                    }
                }
            }
            return permissionList;
        } catch (Throwable e){
            e.printStackTrace();
            return null;
        }
    }


    private boolean shouldShowRationale(String permission) {
        try {
            // Any reflective failure falls through to false, so the permission is then judged only
            // by hasPermission.
            return (Boolean) getClass().getMethod("shouldShowRequestPermissionRationale", String.class)
                    .invoke(this, permission);
        } catch (Throwable e) {
        }
        return false;
    }


    /**
     * The dialog cannot be dismissed by back or an outside touch, so one button must be chosen.
     * "Cancel" puts the header into the -1 state with "enable location". "Settings" opens the
     * location settings, and the onResume that follows restarts locating.
     */
    private void showLocationSettingsDialog() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("提示");
            alertDialogBuilder.setMessage("需要开启定位服务开关。请点击\"设置\"-打开定位开关");
            alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                    permissionGranted = false;
                    currentCityTV.setText("定位失败");
                    currentCityTV.setTextColor(getResources().getColor(R.color.cl_ffff3b30));
                    locationControlTV.setVisibility(View.VISIBLE);
                    locationControlTV.setText("开启定位");
                        locationCode=-1;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            });
            alertDialogBuilder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        permissionGranted = true;
                        openLocationSettings();
                        dialog.dismiss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出提示用户去应用授权页
     */
    private void showPermissionSettingsDialog() {
        // "Cancel" only changes permissionGranted. onRequestPermissionsResult has already put the
        // header into the failed, -1 state before this dialog appears.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("提示");

            alertDialogBuilder.setMessage("当前应用缺少必要权限。"
                    + "请点击\"设置\"-\"权限\"-打开所需权限");
            alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        permissionGranted = false;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            });

            alertDialogBuilder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        permissionGranted = true;
                        openAppSettings();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用的设置
     */
    private void openAppSettings() {
        // The package: URI opens this app's own details page, where permissions can be granted
        // before returning to onResume.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定位服务的设置
     */
    private void openLocationSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean allGranted(int[] grantResults) {
        // Returns false at the first result that is not granted. An empty array, or an exception
        // during the loop, ends in true.
        try {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 检测定位服务是否打开
     */
    public boolean isLocationEnabled() {
        // From KitKat, location is on when LOCATION_MODE is not LOCATION_MODE_OFF, and a missing
        // setting counts as off. Earlier versions treat any non-empty allowed-providers string as
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

}
