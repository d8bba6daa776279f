/*
 * Renders a product's promotion block with up to four tappable rows (coupon labels, a promotion
 * offer, a gift and added services) and opens the matching dialog when a row is tapped.
 * setPromotionData stores the ActivityServiceInfo and GoodsInfo, decides which rows are visible
 * and fills them. The click handler later reads those same stored objects, so data must be set
 * before any row is tapped. Coupon taps ask the CouponPresenter for data, and the CouponView
 * callback showCoupon receives it and caches the list. Choosing a promotion writes the choice back
 * into the shared activityInfo and goodsInfo and posts a RefreshProductEvent on the default
 * EventBus.
 */
package com.lorrorex.courser.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.product.RefreshProductEvent;
import com.lorrorex.courser.contract9.CouponContract;
import com.lorrorex.courser.campus.presenter.CouponPresenter;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.lorrorex.courser.shopcard.dialog.ChoosePromotionDialog;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CouponContract.CouponView so that the CouponPresenter created in initViews can
 * deliver coupon results back to showCoupon.
 */
public class PromotionView extends LinearLayout implements CouponContract.CouponView {

    public static final String TAG = "PromotionView";

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_favoure)
    TextView tvFavoure;
    @BindView(R.id.tv_favoure_icon)
    TextView tvFavoureIcon;
    @BindView(R.id.tv_favour_detail)
    TextView tvFavourDetail;
    @BindView(R.id.rl_favoure)
    RelativeLayout rlFavoure;
    @BindView(R.id.tv_contribute)
    TextView tvContribute;
    @BindView(R.id.tv_contribute_detail)
    TextView tvContributeDetail;
    @BindView(R.id.rl_contribute)
    RelativeLayout rlContribute;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_service_icon)
    ImageView ivServiceIcon;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;

    private LinearLayout rootView;
    private ActivityServiceInfo activityServiceInfo;
    private Context context;
    private Unbinder unbinder;
    private ActivityServiceInfo.ActivityInfoBean activityInfo;
    private GoodsInfo goodsInfo;
    /**
     * Pixel width of llCoupon, read in the first global-layout pass; addCouponLabel keeps no label
     * once usedCouponWidth reaches it.
     */
    private float maxCouponWidth;
    /**
     * Running sum of each label's measured width plus its 5dp right margin; setPromotionData
     * resets it to 0 before labels are added again.
     */
    private float usedCouponWidth;
    private CouponContract.CouponSelectView presenter;
    /**
     * Coupon data from the last successful showCoupon; once set, coupon taps reopen the dialog
     * from it instead of sending another presenter request.
     */
    private List<ProductCouponData.DataBean> couponList;
    /**
     * Progress dialog shown while coupon or promotion data loads; showCoupon dismisses it and sets
     * it back to null.
     */
    private Dialog loadingDialog;
    private Dialog couponDialog;
    /**
     * -1 means there is no activity item; the coupon dialogs then receive an empty string instead
     * of the id.
     */
    private long activityItemId;
    public PromotionView(Context context) {
        this(context, null);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so the layout is inflated and bound exactly once, however the
     * view is created.
     */
    public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }


    // Adds a coupon label; drops it again when the row is already full.
    private void addCouponLabel(String text) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DeviceUtils.dip2px(context, 5.0F), 0);
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setTextColor(AppRes.getColor(R.color.cl_ffff6835));
        textView.setTextSize(10);
        textView.setBackground(AppRes.getDrawable(R.drawable.lable_coupon));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        llCoupon.addView(textView);
        // UNSPECIFIED on both axes gives the label's natural single-line width, whatever space is
        // left in the row.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(measureSpec, measureSpec);
        int measuredWidth = textView.getMeasuredWidth();
        int childCount = llCoupon.getChildCount();
        // Example: with maxCouponWidth 300, labels 80px wide and 5dp equal to 10px, the sums are
        // 90, 180, 270 and 360; the fourth reaches 300, so that label is removed.
        usedCouponWidth += measuredWidth + DeviceUtils.dip2px(context, 5.0F);
        if(usedCouponWidth >= maxCouponWidth) {
            // childCount was read after addView, so childCount-1 is the label just added.
            // usedCouponWidth is not reduced afterwards, so every later label in the same pass is
            // removed too.
            llCoupon.removeView(llCoupon.getChildAt(childCount-1));
        }
    }


    /**
     * Binding and presenter creation happen at construction, before any data arrives, so
     * setPromotionData can use the bound views right away.
     */
    private void initViews() {
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.product_promotion, this, true);
        unbinder = ButterKnife.bind(rootView);
        presenter = new CouponPresenter(this);
    }

    /**
     * The generated binding throws IllegalStateException on a second unbind, so this should run
     * once; afterwards the presenter is null and coupon taps are ignored.
     */
    public void release() {
        unbinder.unbind();
        if(presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * The loading dialog is dismissed first, so it closes whatever the result. Only rpco 0 with a
     * non-null data list caches the list and opens the coupon dialog. Any other non-null response
     * shows bean.msg as a toast, and a null bean does nothing beyond the dismissal.
     */
    @Override
    public void showCoupon(ProductCouponData bean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != bean) {
            if (bean.rpco == 0) {
                List<ProductCouponData.DataBean> data = bean.data;
                if (null != data) {
                    couponList = data;
                    // activityItemId -1 is passed as an empty string, any other value as its
                    // decimal text; for example, 42 becomes "42".
                    couponDialog = CustomDialogs.showCouponDialog(context, data, goodsInfo.prid,activityServiceInfo.couponBatchIdList,activityItemId != -1L? ""+activityItemId:"");
                    StatLogger.logInfo("view_coupon");
                    return;
                }
            }
            ToastManager.getInstance().showToastCenter(bean.msg);
        }
    }

    /**
     * The four rows share this handler and branch on the clicked view's id.
     */
    @OnClick({R.id.rl_contribute, R.id.rl_favoure, R.id.rl_coupon, R.id.rl_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_contribute:
                CustomDialogs.showContributeDialog(context, activityServiceInfo.goodsGift);
                StatLogger.logInfo("view_gift");
                break;
            case R.id.rl_coupon:
                // Without goodsInfo there is no prid to request coupons for, so the tap is
                // ignored.
                if(presenter != null && goodsInfo != null) {
                    if (!NetworkUtils.isConnected(context)) {
                        ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }
                    // A cached list opens the dialog at once. Otherwise a loading dialog is shown
                    // and the presenter request is sent, and showCoupon completes the flow when
                    // the result arrives.
                    if(couponList != null) {
                        CustomDialogs.showCouponDialog(context, couponList, goodsInfo.prid,activityServiceInfo.couponBatchIdList,activityItemId != -1L? ""+activityItemId:"");
                    } else {
                        loadingDialog = CustomDialogs.showProgressDialog(context, "正在加载", false, true);
                        presenter.showCouponsSelected(String.valueOf(goodsInfo.prid),activityServiceInfo.couponBatchIdList);
                    }
                }
                break;
            case R.id.rl_favoure:
                if (!NetworkUtils.isConnected(context)) {
                    ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                if (!ClickUtils.preventRepeatedClick(view.getId())) {
                    return;
                }
                if (goodsInfo != null) {
                    long productId = goodsInfo.prid;
                    // The price comes from acpce when actyts is non-zero and actyrd is positive,
                    // otherwise from potm. The same condition decides below which of the two
                    // fields receives the chosen quota.
                    String price = activityInfo.actyts != 0 && activityInfo.actyrd > 0 ? String.valueOf(activityInfo.acpce) : String.valueOf(goodsInfo.potm);
                    loadingDialog = CustomDialogs.showProgressDialog(context, "正在加载", false, true);
                    // The product id and the price string go in as text; activityItemId is passed
                    // as the raw long, including -1.
                    ChoosePromotionDialog dialog = new ChoosePromotionDialog(context,productId+"", activityItemId,StringUtils.convertFen2YuanString(Long.parseLong(price)),false,false);
                    dialog.setChooseListener(new ChoosePromotionDialog.PromotionChooseListener() {
                        @Override
                        public void onPromotionChosen(PromotionItem item) {
                            if(item != null) {
                                //更新商品详情数据
                                activityInfo.actle = item.description;
                                activityInfo.aslbe = item.rule;
                                activityInfo.pmtpe = item.ruleText;
                                activityInfo.tsacen = item.endTime;
                                activityInfo.tsacst = item.startTime;
                                activityInfo.tsased = item.endTimeFlag;
                                activityInfo.tsastt = item.startTimeFlag;
                                activityInfo.actyts = item.timeStatus;
                                activityInfo.activityItemId = (int) item.id;
                                activityInfo.actyrd = (int) item.usedCount;
                                long newPrice = item.quota;
                                // The test reads the actyts and actyrd values just copied from the
                                // item, so the chosen item's own state decides whether quota goes
                                // to acpce or to potm.
                                if(activityInfo.actyts != 0 && activityInfo.actyrd > 0) {
                                    activityInfo.acpce = (int) newPrice;
                                } else {
                                    goodsInfo.potm = (int) newPrice;
                                }
                                // The event carries the mutated activityInfo and goodsInfo, keyed
                                // by ProductDetailNewActivity's simple name, with
                                // item.elapsedMillis as the service time.
                                RefreshProductEvent.Builder builder = new RefreshProductEvent.Builder()
                                        .setEventKey(ProductDetailNewActivity.class.getSimpleName())
                                        .setServiceTime(item.elapsedMillis)
                                        .setActivityInfo(activityInfo)
                                        .setGoodsInfo(goodsInfo);
                                EventBus.getDefault().post(builder.builde());
                            }
                        }
                    });
                    // In this method the promotion dialog is shown, and the loading dialog closed,
                    // only when ChoosePromotionDialog reports onDismiss.
                    dialog.setDismissListener(new ChoosePromotionDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            dialog.show();
                            loadingDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_service:
                if (!ClickUtils.preventRepeatedClick(view.getId())) {
                    return;
                }
                // The dialog gets the full addServiceList, while the row itself shows at most four
                // titles.
                CustomDialogs.showServiceDialog(context, activityServiceInfo.addServiceList);
                StatLogger.logInfo("view_service");
                break;
            default:
                break;
        }
    }

    /**
     * activityServiceInfo must not be null, because its activityInfo is read before any check.
     * Each call re-derives the visibility of every row from the new data.
     */
    public void setPromotionData(final ActivityServiceInfo activityServiceInfo, GoodsInfo goodsInfo) {
        this.activityServiceInfo = activityServiceInfo;
        activityInfo = activityServiceInfo.activityInfo;
        this.goodsInfo = goodsInfo;
        activityItemId = -1;
        if(activityServiceInfo != null && activityInfo != null) {
            activityItemId = activityInfo.activityItemId;
        } else {
            activityItemId = -1;
        }
        // A null or empty face-value list hides rlCoupon.
        if (activityServiceInfo.couponFaceValueList != null && activityServiceInfo.couponFaceValueList.size() > 0) {
            rlCoupon.setVisibility(View.VISIBLE);
            llCoupon.removeAllViews();
            usedCouponWidth = 0;
            // Labels need llCoupon's real width, which exists only after layout. They are added in
            // the first global-layout callback, and the listener then removes itself so that the
            // labels are added once.
            llCoupon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    MyLogger.e(TAG,llCoupon.getMeasuredHeight()+","+llCoupon.getMeasuredWidth());
                    maxCouponWidth = llCoupon.getMeasuredWidth();
                    for(String couponValue : activityServiceInfo.couponFaceValueList) {
                        addCouponLabel(couponValue);
                    }
                    llCoupon.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        } else {
            rlCoupon.setVisibility(View.GONE);
        }
        ActivityServiceInfo.ActivityInfoBean activityInfoBean = activityServiceInfo.activityInfo;

        // The offer row is shown only when pmtpe is non-empty, and pmtpe becomes its label text.
        if (null != activityInfoBean && !TextUtils.isEmpty(activityInfoBean.pmtpe)) {
            rlFavoure.setVisibility(View.VISIBLE);
            tvFavoureIcon.setText(activityInfoBean.pmtpe);
        } else {
            rlFavoure.setVisibility(View.GONE);
        }
        // Visibility of the detail line depends on aslbe, while its text is actle.
        if (null != activityInfoBean && !TextUtils.isEmpty(activityInfoBean.aslbe)) {
            tvFavourDetail.setVisibility(View.VISIBLE);
            tvFavourDetail.setText(activityInfoBean.actle);
        } else {
            tvFavourDetail.setVisibility(View.GONE);
        }

        // The gift row text is picked by priority: giftName, then giftContent, then giftName again
        // when only giftPicture has a non-empty url. With none of these, the row is hidden.
        if (null != activityServiceInfo.goodsGift) {
            if (null != activityServiceInfo.goodsGift.giftName && !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftName)) {
                rlContribute.setVisibility(View.VISIBLE);
                tvContributeDetail.setText(activityServiceInfo.goodsGift.giftName);
            } else if (null != activityServiceInfo.goodsGift.giftContent && !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftContent)) {
                rlContribute.setVisibility(View.VISIBLE);
                tvContributeDetail.setText(activityServiceInfo.goodsGift.giftContent);
            } else if (null != activityServiceInfo.goodsGift.giftPicture) {
                if (null != activityServiceInfo.goodsGift.giftPicture.url && !TextUtils.isEmpty(activityServiceInfo.goodsGift.giftPicture.url)) {
                    rlContribute.setVisibility(View.VISIBLE);
                    tvContributeDetail.setText(activityServiceInfo.goodsGift.giftName);
                } else {
                    rlContribute.setVisibility(View.GONE);
                }
            } else {
                rlContribute.setVisibility(View.GONE);
            }
        } else {
            rlContribute.setVisibility(View.GONE);
        }
        if (null != activityServiceInfo.addServiceList && activityServiceInfo.addServiceList.size() > 0) {
            rlService.setVisibility(View.VISIBLE);
            llService.removeAllViews();
            // Only the first four services are kept; for example, with six services titles 1 to 4
            // are shown. subList returns a view of the original list, not a copy.
            List<ActivityServiceInfo.AddService> addServiceList = activityServiceInfo.addServiceList.size() > 4 ? activityServiceInfo.addServiceList.subList(0, 4) : activityServiceInfo.addServiceList;
            for(int i=0;i<addServiceList.size();i++){
                TextView textView = new TextView(context);
                textView.setText(addServiceList.get(i).serveTitle);
                // 13dp is converted to pixels and applied with COMPLEX_UNIT_PX, so the size is not
                // scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dip2px(context,13.0F));
                textView.setTextColor(AppRes.getColor(R.color.cl_131313));
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Every title after the first gets a 10px left margin.
                if(i != 0) {
                    params.setMargins(10, 0, 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                textView.setLayoutParams(params);
                llService.addView(textView);
                // Every title but the last carries icon_dian on its right as a separator.
                // setBounds is needed because setCompoundDrawables draws the drawable using the
                // bounds it already has.
                if(i < addServiceList.size()-1) {
                    Drawable drawable = AppRes.getDrawable( R.drawable.icon_dian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                    textView.setCompoundDrawablePadding(10);
                }
            }

        } else {
            rlService.setVisibility(View.GONE);
        }
    }
}
