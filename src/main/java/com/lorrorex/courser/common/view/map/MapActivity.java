package com.lorrorex.courser.common.view.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.binding.MapActivityBinding;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.courser.common.util.MapNavigationUtils;

/**
 * Shows where a campus is: the map, the route from "my position" to the campus name, and a button
 * that hands the campus coordinates to an installed map app for navigation. Started by
 * {@code ActivityNavigator.openMap} and {@code ViewUtility.skipToMapActivity} with the extras
 * "schoolname", "latitude" and "longitude" (numbers as strings).
 */
public class MapActivity extends BaseActivity {

    private MapActivityBinding binding;
    private String schoolName;
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.mapView.onCreate(savedInstanceState);

        schoolName = getIntent().getStringExtra("schoolname");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        binding.fromLocationText.setText("我的位置");
        binding.toLocationText.setText(TextUtils.isEmpty(schoolName) ? "" : schoolName);
        binding.actionButton.setText("导航");

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate();
            }
        });
    }

    /** Opens the route to the campus in AMap, or else in Baidu Map; says so when neither is installed. */
    private void navigate() {
        MapNavigationUtils.Coordinate target;
        try {
            target = new MapNavigationUtils.Coordinate(Double.parseDouble(String.valueOf(latitude)),
                    Double.parseDouble(String.valueOf(longitude)));
        } catch (NumberFormatException e) {
            ToastManager.getInstance().showToastCenter("暂无校区位置信息");
            return;
        }
        if (MapNavigationUtils.isAmapInstalled(this)) {
            MapNavigationUtils.openNavigation(this, target);
        } else if (MapNavigationUtils.isBaiduMapInstalled(this)) {
            MapNavigationUtils.openBaiduNavigation(this, target);
        } else {
            ToastManager.getInstance().showToastCenter("请先安装高德地图或百度地图");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
