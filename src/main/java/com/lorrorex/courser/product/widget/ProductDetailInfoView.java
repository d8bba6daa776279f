/*
 * Shows a product's title, an optional subtitle, a validity or live-time line and an optional
 * start-time row. The constructors inflate product_detail_info into this view and bind its child
 * views. After that, setData or setSecKillData fill the views from a GoodsInfo, and both run
 * bindTitle and then bindTimeInfo. release unbinds the views; it must come after construction and
 * run at most once.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.GoodsType;

public class ProductDetailInfoView extends RelativeLayout {

    public static final String TAG = "ProductDetailInfoView";

    private Unbinder unbinder;

    @BindView(R.id.productDetailTitle)
    LorrorexTitle productDetailTitle;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.tv_live_and_record_time)
    TextView tvLiveAndRecordTime;
    @BindView(R.id.ll_live_and_record_time)
    RelativeLayout llLiveAndRecordTime;
    @BindView(R.id.start_time_text)
    TextView startTimeText;
    @BindView(R.id.ll_start_time_layout)
    RelativeLayout llStartTimeLayout;
    private Context context;
    private RelativeLayout rootView;

    public ProductDetailInfoView(Context context) {
        this(context, null);
    }

    public ProductDetailInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself. That is why the cast to
        // RelativeLayout holds and why binding fills this object's fields.
        rootView = (RelativeLayout) inflater.inflate(R.layout.product_detail_info, this, true);
        unbinder = ButterKnife.bind(rootView);
        // Default title style. bindTitle switches to a larger size and black only for goods that
        // have lasb set.
        productDetailTitle.setTitleMaxLines(2);
        productDetailTitle.setTitleSize(getResources().getDimension(R.dimen.x38));
        productDetailTitle.setTitleColor(AppRes.getColor(R.color.cl_131313));
    }

    /**
     * goodInfo must be non-null here; unlike bindTimeInfo, this method does not check. The title
     * is always set; a null lasb shows it without tags. The title style is replaced only when
     * lasb is present. Otherwise the earlier style or the one from initView remains.
     */
    private void bindTitle(GoodsInfo goodInfo) {
        if (goodInfo.lasb != null) {
            productDetailTitle.setTitleMaxLines(2);
            productDetailTitle.setTitleSize(getResources().getDimension(R.dimen.x40));
            productDetailTitle.setTitleColor(getResources().getColor(R.color.black));
        }
        productDetailTitle.setTitle(goodInfo.lasb, goodInfo.title, false);
        // GONE rather than INVISIBLE, so an empty subtitle takes no space.
        if (!TextUtils.isEmpty(goodInfo.goodsTitle)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(goodInfo.goodsTitle);
        } else {
            subTitle.setVisibility(View.GONE);
        }
    }


    /**
     * A null goodInfo leaves every time view as it was. Live lessons show the live time from lvstm
     * as the date, two spaces, then hour and minute. Other lessons show a tstm to tedm date range
     * when tstat is 1, and otherwise a formatted text built from tftl.
     */
    private void bindTimeInfo(GoodsInfo goodInfo) {
        if (goodInfo != null) {
            if (goodInfo.lessonType.equals("live")) {
                tvLiveAndRecordTime.setText(AppRes.getString(R.string.course_live_update_time) + DateTimeUtils.getTimeStrYerMonDat(goodInfo.lvstm) + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(goodInfo.lvstm));
            } else {
                if (goodInfo.tstat == 1) {
                    tvLiveAndRecordTime.setText("有效期：" + DateTimeUtils.getTimeStrYerMonDat(goodInfo.tstm) + " — " + DateTimeUtils.getTimeStrYerMonDat(goodInfo.tedm));
                } else {
                    tvLiveAndRecordTime.setText("有效期：" + String.format(AppRes.getString(R.string.home_subfragment_list_immobilization_time), goodInfo.tftl));
                }
            }
            // The start-time row needs both the flag and an open time, since its text comes from
            // lessonOpenTime.
            if (goodInfo.isShowStartTime() && goodInfo.lessonOpenTime != null) {
                startTimeText.setText(goodInfo.lessonOpenTime.getText());
                llStartTimeLayout.setVisibility(View.VISIBLE);
            } else {
                llStartTimeLayout.setVisibility(View.GONE);
            }
            // Reads back the text just set. The two non-live branches start with a fixed prefix,
            // so for them only a composite goods type hides this row.
            if (TextUtils.isEmpty(tvLiveAndRecordTime.getText()) || GoodsType.COMPOSITE_GOODS.value().equals(goodInfo.goodsType)) {
                llLiveAndRecordTime.setVisibility(View.GONE);
            } else {
                llLiveAndRecordTime.setVisibility(View.VISIBLE);
            }

            // Runs last so that physical goods hide both rows whatever the checks above decided.
            if (GoodsType.PHYSICAL_GOODS.value().equals(goodInfo.goodsType)) {
                llLiveAndRecordTime.setVisibility(View.GONE);
                llStartTimeLayout.setVisibility(View.GONE);

            }

        }
    }


    /**
     * Clears the bound fields. A second call throws IllegalStateException, and the setters must
     * not run afterwards because they would read null fields.
     */
    public void release() {
        unbinder.unbind();
    }

    public void setData(GoodsInfo goodInfo, ActivityServiceInfo.ActivityInfoBean activityInfoBean, long pkcId) {
        bindTitle(goodInfo);
        bindTimeInfo(goodInfo);
    }

    public void setSecKillData(GoodsInfo goodInfo, ActivityServiceInfo.ActivityInfoBean activityInfoBean, ActivityServiceInfo.SecKillInfoBean spOnce, long pkcId) {
        bindTitle(goodInfo);
        bindTimeInfo(goodInfo);
    }

}
