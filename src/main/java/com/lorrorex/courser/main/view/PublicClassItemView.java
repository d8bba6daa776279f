/*
 * Renders one public-class entry in a list. setData stores a PublicClassInfo, fills the title and
 * teachers, picks a course or single-lesson time layout by goodsType, and sets the enroll button's
 * label and style from buyType and mallPrice. That label then steers onClick: only the
 * free-enrollment label leads to a login check and an order request, while other taps reaching the
 * listener open the product detail page. Enrollment shows a lazily created loading dialog, marks
 * the button as enrolled on success and posts an EnrollCourseEvent. Both click paths report to
 * StatLogger with fields read from the stored info.
 */
package com.lorrorex.courser.main.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.DateTimeUtils;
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
import com.lorrorex.courser.eventbus.main.EnrollCourseEvent;
import com.lorrorex.courser.mvp.impl.OrderModel;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 公开课列表item
 *
 */
public class PublicClassItemView extends LinearLayout implements View.OnClickListener {
    private TextView goodsName;
    private TextView effectTime;
    private TextView liveTime;
    private ImageView liveIcon;
    private TeacherInfoView teacherInfoView;
    private TextView enterButton;

    /**
     * Copied from info in setData and used for the order request and for detail navigation.
     */
    private long goodsId;
    /**
     * The last bound data, read by trackEvent. It stays null until setData runs with a non-null
     * value.
     */
    private PublicClassInfo info;
    /**
     * Created on the first enrollment and reused for later ones.
     */
    private Dialog dialog;

    public PublicClassItemView(Context context) {
        this(context, null);
    }

    public PublicClassItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the ids looked up below resolve inside the item
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.item_home_public_course, this);
        RelativeLayout rlItem = (RelativeLayout) findViewById(R.id.rl_item);
        goodsName = (TextView) findViewById(R.id.tv_goodsName);
        effectTime = (TextView) findViewById(R.id.tv_effectTime);
        liveTime = (TextView) findViewById(R.id.tv_liveTime);
        liveIcon = (ImageView) findViewById(R.id.iv_live_icon);
        teacherInfoView = (TeacherInfoView) findViewById(R.id.teacherInfoView);
        enterButton = (TextView) findViewById(R.id.tv_enter);

        // The whole row and the button share one listener; onClick tells them apart by comparing
        // the clicked view with enterButton.
        enterButton.setOnClickListener(this);
        rlItem.setOnClickListener(this);
    }

    public void setData(PublicClassInfo info) {
        // A null info leaves the previous binding and the stored goodsId untouched.
        if (info == null)
            return;
        this.info = info;
        goodsId = info.goodsId;
        setGoodsName(info.goodsName);
        bindGoods(info);
        setTeachers(info.teacherList);
        updateEnrollButton(info.buyType, info.mallPrice);
    }

    /**
     * 更新立即报名按钮
     */
    private void updateEnrollButton(int buyType, long mallPrice) {
        // A positive buyType is treated as already enrolled and gives a grey, non-clickable
        // button. Otherwise the label depends on price: for example, buyType 0 with mallPrice 0
        // gives 免费报名, the only label onClick turns into an enrollment.
        if (buyType > 0) {
            enterButton.setClickable(false);
            ViewUtils.setText(enterButton, "已报名");
            enterButton.setBackgroundResource(R.drawable.shape_capsule_solid_ffc9c9c9);
            enterButton.setTextColor(getResources().getColor(R.color.cl_646464));
        } else {
            enterButton.setClickable(true);
            // mallPrice is passed through convertFen2YuanString before the 元体验 suffix is added.
            // Tapping a priced label opens the detail page instead of enrolling.
            if (mallPrice > 0) {
                ViewUtils.setText(enterButton,  StringUtils.convertFen2YuanString(mallPrice) + "元体验");
            } else {
                ViewUtils.setText(enterButton, "免费报名");
            }
            enterButton.setBackgroundResource(R.drawable.shape_bg_ff895f_fe5a3e_corner_14);
            enterButton.setTextColor(getResources().getColor(R.color.cl_ffffff));
        }
    }

    private void setGoodsName(String goodsName) {
        ViewUtils.setText(this.goodsName, goodsName);
    }

    private void setTeachers(List<PublicClassInfo.TeacherInfo> teacherList) {
        teacherInfoView.setData(teacherList);
    }

    /**
     * Goods types other than lesson, multi_lesson and course change none of the time views, so
     * those views keep whatever an earlier setData left in them.
     */
    private void bindGoods(PublicClassInfo info) {
        String type = info.goodsType;
        if ("lesson".equals(type)) {
            bindLesson(info);
        } else if ("multi_lesson".equals(type) || "course".equals(type)) {
            bindCourse(info);
        }
    }

    private void bindCourse(PublicClassInfo info) {
        ViewUtils.visibleView(effectTime);
        String time = getTimeText(info);
        // Joins the time text and the lesson count. For example, an open-time text with
        // lessonCount 8 gives that text, two spaces, then 8次课.
        String text = String.format(Locale.getDefault(), "%s  %d次课", time, info.lessonCount);
        ViewUtils.setText(effectTime, text);

        // When living time is not to be shown, both the live-time text and the icon are removed,
        // leaving only the effectTime line.
        if (info.showLivingTime) {
            updateLiveTime(info.livingTime);
        } else {
            ViewUtils.goneView(liveTime, liveIcon);
        }
    }

    private void bindLesson(PublicClassInfo info) {
        ViewUtils.goneView(effectTime);
        ViewUtils.visibleView(liveTime);
        if (info.showLivingTime) {
            updateLiveTime(info.livingTime);
        } else {
            // Without a living time, the lesson line falls back to the effective-time or open-time
            // text.
            ViewUtils.setText(liveTime, getTimeText(info));
        }
        // Recomputed here because updateLiveTime is skipped when showLivingTime is false. The icon
        // shows only when the lesson is flagged as live and is living now, and showLiveIcon loads
        // its image only if the icon ended up visible.
        boolean isLiving = info.showLivingTime && info.livingTime != null && info.livingTime.livingNow;
        ViewUtils.setVisibility(liveIcon, isLiving);
        showLiveIcon(liveIcon);
    }

    /**
     * An unknown or null timeShowType yields an empty string rather than null.
     */
    private String getTimeText(PublicClassInfo info) {
        String timeShowType = info.timeShowType;
        if ("effectiveTime".equals(timeShowType)) {
            return getEffectiveTimeText(info);
        } else if ("lessonOpenTime".equals(timeShowType)) {
            return getLessonOpenTimeText(info);
        }

        return "";
    }

    private String getLessonOpenTimeText(PublicClassInfo info) {
        PublicClassInfo.LessonOpenTime time = info.lessonOpenTime;
        return String.format(Locale.getDefault(), "开课时间：%s", time.openTimeDisplay);
    }

    private String getEffectiveTimeText(PublicClassInfo info) {
        String text = "";
        PublicClassInfo.GoodsEffectiveTime time = info.goodsEffectiveTime;
        // Type 1 shows a start–end date range, and type 2 formats effectiveDuration into a
        // string-resource template. Any other type returns the empty text.
        if (time.effectiveTimeType == 1) {
            String start = DateTimeUtils.getTimeStrYerMonDat(time.effectiveStartTime);
            String end = DateTimeUtils.getTimeStrYerMonDat(time.effectiveEndTime);
            text = String.format(Locale.getDefault(), "有效期：%s — %s", start, end);
        }

        if (time.effectiveTimeType == 2) {
            text = String.format(Locale.getDefault(), "有效期：" + getContext().getResources().getString(R.string.home_subfragment_list_immobilization_time), time.effectiveDuration);
        }
        return text;
    }

    private void updateLiveTime(PublicClassInfo.LivingTime time) {
        // A null living time hides both the text and the icon.
        if (time == null) {
            ViewUtils.goneView(liveTime, liveIcon);
        } else {
            ViewUtils.setVisibility(liveIcon, time.livingNow);
            ViewUtils.visibleView(liveTime);
            showLiveIcon(liveIcon);

            int color = 0;
            // textHighlight switches the text between the two colour resources.
            if (time.textHighlight) {
                color = getContext().getResources().getColor(R.color.cl_ffff8d34);
            } else {
                color = getContext().getResources().getColor(R.color.cl_FF999999);
            }
            liveTime.setTextColor(color);
            ViewUtils.setText(liveTime, time.livingTimeString);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the button label rather than buyType, so the decision follows whatever
        // updateEnrollButton or a successful enroll last wrote.
        String text = enterButton.getText().toString();
        if (v == enterButton && "免费报名".equals(text)) {
            // Logged-out users are sent to login; in that case no order is created and no event is
            // tracked.
            if (Session.initInstance().isLogin()) {
                enroll();
                trackEvent("open_class_apply");
            } else {
                ActivityNavigator.openLogin(getContext());
            }
            return;
        }

        // Row taps, and button taps on a priced label, open the product detail page with empty
        // strings for the other two arguments.
        trackEvent("open_class_click");
        ActivityNavigator.openProductDetailWithSales(getContext(), "", goodsId, "");
    }

    private void showLiveIcon(ImageView liveIcon) {
        // Skipping a gone icon avoids a Glide request for an image that cannot be seen.
        if (liveIcon.getVisibility() == GONE)
            return;
        Glide.with(getContext()).load(R.drawable.live_icon).into(liveIcon);
    }

    private void enroll() {
        showDialog();
        // Only goodsId and the channel id are specific to this item; the remaining arguments are
        // fixed.
        new OrderModel().createOrder(goodsId, 0l, AppUtils.getChannelId(BaseApplication.getAppContext()), "", "", "", null, new ResultCallback2<CommonBean>() {
            @Override
            public void onFail(CommonBean error) {
                ToastManager.getInstance().showToast("报名失败");
                dismissDialog();
            }

            @Override
            public void onSuccess(CommonBean result) {
                dismissDialog();
                // A response counts as success only when it is non-null and isSuccess() is true.
                // Otherwise the same failure toast as onFail is shown.
                if (result != null && result.isSuccess()) {
                    ViewUtils.setText(enterButton, "已报名");
                    enterButton.setClickable(false);
                    enterButton.setBackgroundResource(R.drawable.shape_capsule_solid_ffc9c9c9);
                    enterButton.setTextColor(getResources().getColor(R.color.cl_646464));
                    // Posting the event lets subscribers react to the new enrollment, while this
                    // item has already updated its own button just above.
                    EventBus.getDefault().post(new EnrollCourseEvent());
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
        // The first call builds and shows the loading dialog; later calls reshow the same
        // instance.
        if (dialog == null) {
            dialog = CustomDialogBuilder.with(getContext()).showLoadingDialog(true, "正在报名...");
        } else {
            dialog.show();
        }
    }

    private void trackEvent(String type) {
        // Any exception while building or logging is caught and printed, including a null info
        // before setData, so tracking cannot break the click.
        try {
            JSONObject object = new JSONObject();
            object.put("page_name", "公开课列表");
            object.put("product_ID", goodsId + "");
            object.put("product_name", info.goodsName);
            // The price is attached only to click events, not to apply events.
            if ("open_class_click".equals(type)) {
                object.put("product_price", info.mallPrice);
            }
            // Uses the same live test as bindLesson, so is_live matches the icon shown for single
            // lessons.
            object.put("is_live", info.showLivingTime && info.livingTime != null && info.livingTime.livingNow);
            object.put("product_cate", info.goodsType);
            StatLogger.logJson(type, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
