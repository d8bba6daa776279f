/*
 * Shows one campus, with its name, distance and address, and lets the user open a map or a campus
 * picker. setSchoolData stores the campus list, shows its first entry and shows the more arrow
 * only when there is more than one campus. showCampus switches the shown campus and leaves the
 * list and arrow unchanged. Both copy the name and coordinates into fields that onViewClicked
 * reads. Both end with adjustSchoolTextWidth, so a long name leaves room for the distance.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.List;

/**
 * 校区信息
 */
public class GoodSchoolInfoView extends RelativeLayout {
    private Context context;
    private RelativeLayout contentView;
    private Unbinder unbinder;
    @BindView(R.id.schoolTV)
    TextView schoolTV;
    @BindView(R.id.distanceTV)
    TextView distanceTV;
    @BindView(R.id.moreIV)
    ImageView moreIV;
    @BindView(R.id.adressTV)
    TextView adressTV;
    List<CampusInList> campusList;
    String schoolName;
    String longitude;
    String latitude;

    public GoodSchoolInfoView(Context context) {
        this(context, null);
    }

    public GoodSchoolInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodSchoolInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.product_school, this, true);
        // inflate with this as the attached root returns this view, so binding contentView fills
        // this class's fields.
        unbinder = ButterKnife.bind(contentView);
    }

    /**
     * Narrows the school name when it would not fit beside the distance: the room left is the
     * screen width minus the x160 dimension minus the distance text width plus the x10 gap, both
     * dimensions passed through pxToDp and then dip2px. Example, if those conversions keep the
     * pixels: a 1080 screen, x160 of 160 and a distance of 100 plus a gap of 10 leave 810, so a
     * 900 px name gets a fixed width of 810.
     */
    private void adjustSchoolTextWidth() {
        float distanceWidth = distanceTV.getPaint().measureText(distanceTV.getText().toString());
        int offset = (int) context.getResources().getDimension(R.dimen.x10);
        int distanceWidthPx = (int) (distanceWidth + DisplayUtils.dip2px(context, DisplayUtils.pxToDp(context, offset)));
        int schoolWidthPx = (int) (schoolTV.getPaint().measureText(schoolTV.getText().toString()));
        int displayWidth = DisplayUtils.getDisplayPixelWidth(context);
        int totalWidthPx = (int) (context.getResources().getDimension(R.dimen.x160));
        int totalWidth = displayWidth - DisplayUtils.dip2px(context, DisplayUtils.pxToDp(context, totalWidthPx)) - distanceWidthPx;
        if (totalWidth < schoolWidthPx) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            schoolTV.setLayoutParams(params);
        }
    }

    public void showCampus(CampusInList campusInfo) {
        schoolName = campusInfo.getName();
        schoolTV.setText(schoolName);
        // The distance text is only updated when the campus has a distance.
        if (!StringUtils.isEmpty(campusInfo.getDistance())) {
            distanceTV.setText(campusInfo.getDistanceWithKm());
        }
        adressTV.setText(campusInfo.getAddress());
        longitude = campusInfo.getLongitude();
        latitude = campusInfo.getLatitude();
        adjustSchoolTextWidth();
    }

    public void unbindViews() {
        unbinder.unbind();
    }

    @OnClick({R.id.adressTV, R.id.moreIV})
    public void onViewClicked(View view) {
        // The map and the picker use the fields from the latest setSchoolData or showCampus call.
        switch (view.getId()) {
            case R.id.adressTV:
                ActivityNavigator.openMap(getContext(), schoolName, latitude, longitude);
                break;
            case R.id.moreIV:
                ActivityNavigator.openCampusSelect(getContext(), campusList);
                break;
            default:
                break;
        }
    }

    public void setSchoolData(List<CampusInList> campusList) {
        this.campusList = campusList;
        // campusList must be non-null and non-empty: its size and first element are read without
        // checks.
        if (campusList.size() == 1) {
            moreIV.setVisibility(GONE);
        } else {
            moreIV.setVisibility(VISIBLE);
        }
        CampusInList campusInfo = campusList.get(0);
        schoolName = campusInfo.getName();
        schoolTV.setText(schoolName);
        if (!StringUtils.isEmpty(campusInfo.getDistance())) {
            distanceTV.setText(campusInfo.getDistanceWithKm());
        }
        adressTV.setText(campusInfo.getAddress());
        longitude = campusInfo.getLongitude();
        latitude = campusInfo.getLatitude();
        adjustSchoolTextWidth();
    }
}
