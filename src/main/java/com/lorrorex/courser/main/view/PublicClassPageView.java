/*
 * Shows a single featured public class. setData stores a PublicClassInfo, then fills the title,
 * the living-time row, the first teacher's photo and text, and the enroll button's label and
 * style. Taps on the card or button go through onClick, where only the free-enrollment label
 * starts a login check and an order request; any other tap opens the product detail page.
 * Enrollment reuses one lazily created loading dialog and greys out the button on success. Clicks
 * are reported to StatLogger from the stored info, with the page name 首页.
 */
package com.lorrorex.courser.main.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.mvp.impl.OrderModel;

import java.util.List;

import org.json.JSONObject;

/**
 * 公开课首页视图
 *
 */
public class PublicClassPageView extends LinearLayout implements View.OnClickListener {
    private ImageView teacherImage;
    private TextView teacherName;
    private TextView introduction;
    private TextView goodsName;
    private TextView timeText;
    private ImageView liveIcon;
    private TextView enterButton;
    private LinearLayout timeLayout;

    /**
     * Copied from info in setData and used for ordering and navigation.
     */
    private long goodsId;
    /**
     * The last bound data, read by trackEvent. It stays null until setData receives a non-null
     * value.
     */
    private PublicClassInfo info;
    private Dialog dialog;

    public PublicClassPageView(Context context) {
        this(context, null);
    }

    public PublicClassPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicClassPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_public_class_page_view, this);
        RelativeLayout rlItem = (RelativeLayout) findViewById(R.id.rl_item);
        teacherImage = (ImageView) findViewById(R.id.iv_teacherImage);
        teacherName = (TextView) findViewById(R.id.tv_teacherName);
        introduction = (TextView) findViewById(R.id.tv_introduction);
        goodsName = (TextView) findViewById(R.id.tv_goodsName);
        // The bold font is loaded from the assets folder each time a view is constructed.
        goodsName.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf"));
        timeText = (TextView) findViewById(R.id.tv_Time);
        timeLayout = (LinearLayout) findViewById(R.id.ll_time);
        liveIcon = (ImageView) findViewById(R.id.iv_live_icon);
        enterButton = (TextView) findViewById(R.id.tv_enter);

        // The card and the button share one listener; onClick distinguishes them by identity with
        // enterButton.
        rlItem.setOnClickListener(this);
        enterButton.setOnClickListener(this);

        View llRoot = findViewById(R.id.ll_root);
        // Gives the ll_root view full-width, wrap-content LinearLayout params, whatever the layout
        // file declared.
        llRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(PublicClassInfo info) {
        // A null info is ignored, and the previous content stays.
        if (info == null) {
            return;
        }
        this.info = info;
        goodsId = info.goodsId;
        setGoodsName(info.goodsName);
        bindLivingTime(info);
        bindTeacher(info.teacherList);
        updateEnrollButton(info.buyType, info.mallPrice);
    }

    /**
     * 更新立即报名按钮
     */
    private void updateEnrollButton(int buyType, long mallPrice) {
        // A buyType above zero means enrolled. Otherwise the price picks the label: for example,
        // mallPrice 0 gives 免费报名, the label onClick enrolls on. The text colour is not changed
        // here.
        if (buyType > 0) {
            enterButton.setClickable(false);
            ViewUtils.setText(enterButton, "已报名");
            enterButton.setBackgroundResource(R.drawable.shape_capsule_solid_ffc9c9c9);
        } else {
            enterButton.setClickable(true);
            if (mallPrice > 0) {
                // A positive price is shown through convertFen2YuanString plus 元体验. Tapping that
                // label opens the detail page instead of enrolling.
                ViewUtils.setText(enterButton,  StringUtils.convertFen2YuanString(mallPrice) + "元体验");
            } else {
                ViewUtils.setText(enterButton, "免费报名");
            }
            enterButton.setBackgroundResource(R.drawable.shape_bg_ff895f_fe5a3e_corner_14);
        }
    }

    private void setGoodsName(String goodsName) {
        ViewUtils.setText(this.goodsName, goodsName);
    }

    private void bindTeacher(List<PublicClassInfo.TeacherInfo> teacherList) {
        // A null or empty teacher list leaves the teacher image and text as they were.
        if (teacherList == null || teacherList.isEmpty()) {
            return;
        }
        // Only the first teacher is shown.
        PublicClassInfo.TeacherInfo info = teacherList.get(0);
        // The image is centre-cropped with rounded corners of the x12 dimension, and bg_post_image
        // is shown if loading fails.
        RequestOptions options = new RequestOptions().error(R.drawable.bg_post_image).centerCrop().transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.x12)));
        // Loads through the application context, so the request follows the app's lifecycle rather
        // than this view's host.
        Glide.with(BaseApplication.getAppContext()).load(info.teacherHomepageImage).apply(options).into(teacherImage);
        ViewUtils.setText(teacherName, info.teacherName);
        ViewUtils.setText(introduction, info.teacherIntroduction);
    }

    private void bindLivingTime(PublicClassInfo info) {
        PublicClassInfo.LivingTime time = info.livingTime;
        // With no living time, the whole time row, its text and the icon are hidden.
        if (time == null) {
            ViewUtils.goneView(timeLayout, timeText, liveIcon);
            return;
        }
        ViewUtils.visibleView(timeLayout, timeText);
        ViewUtils.setText(timeText, time.livingTimeString);
        // The live icon appears, and its image is loaded, only while the class is living now.
        if (time.livingNow) {
            ViewUtils.visibleView(liveIcon);
            showLiveIcon(liveIcon);
        } else {
            ViewUtils.goneView(liveIcon);
        }
    }

    @Override
    public void onClick(View v) {
        String text = enterButton.getText().toString();
        // The decision follows the current label, not buyType, so once a successful enroll changes
        // the text, further taps no longer enroll.
        if (v == enterButton && "免费报名".equals(text)) {
            if (Session.initInstance().isLogin()) {
                enroll();
                trackEvent("open_class_apply");
            } else {
                ActivityNavigator.openLogin(getContext());
            }
            return;
        }

        // Non-free taps, including priced labels and card taps, open the product detail page.
        ActivityNavigator.openProductDetailWithSales(getContext(), "", goodsId, "");
        trackEvent("open_class_click");
    }

    private void showLiveIcon(ImageView liveIcon) {
        if (liveIcon.getVisibility() == GONE)
            return;
        Glide.with(getContext()).load(R.drawable.live_icon).into(liveIcon);
    }

    private void enroll() {
        showDialog();
        // Only goodsId and the channel id vary; the other arguments are fixed values.
        new OrderModel().createOrder(goodsId, 0l, AppUtils.getChannelId(BaseApplication.getAppContext()), "", "", "", null, new ResultCallback2<CommonBean>() {
            @Override
            public void onFail(CommonBean error) {
                ToastManager.getInstance().showToast("报名失败");
                dismissDialog();
            }

            @Override
            public void onSuccess(CommonBean result) {
                dismissDialog();
                // Success requires a non-null result with isSuccess() true. Anything else shows
                // the failure toast after the dialog closes.
                if (result != null && result.isSuccess()) {
                    ViewUtils.setText(enterButton, "已报名");
                    enterButton.setClickable(false);
                    enterButton.setBackgroundResource(R.drawable.shape_capsule_solid_ffc9c9c9);
                    return;
                }
                ToastManager.getInstance().showToast("报名失败");
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void showDialog() {
        // Built once on the first enrollment, then only reshown.
        if (dialog == null) {
            dialog = CustomDialogBuilder.with(getContext()).showLoadingDialog(true, "正在报名...");
        } else {
            dialog.show();
        }
    }

    /**
     * A public hook that lets callers set a background drawable on the teacher image.
     */
    public void setTeacherImageBackground(@DrawableRes int resId) {
        if (teacherImage != null) {
            teacherImage.setBackgroundResource(resId);
        }
    }

    private void trackEvent(String type) {
        // Exceptions are caught and printed, such as a null info when a click arrives before
        // setData.
        try {
            JSONObject object = new JSONObject();
            object.put("page_name", "首页");
            object.put("product_ID", goodsId + "");
            object.put("product_name", info.goodsName);
            // product_price is sent only with click events.
            if ("open_class_click".equals(type)) {
                object.put("product_price", info.mallPrice);
            }
            // Reports live only when showLivingTime is set, livingTime is non-null and the class
            // is living now.
            object.put("is_live", info.showLivingTime && info.livingTime != null && info.livingTime.livingNow);
            object.put("product_cate", info.goodsType);
            StatLogger.logJson(type, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
