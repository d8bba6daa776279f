/*
 * Shows the grab-a-red-packet panel with the teacher's name and avatar. onShown fills in the text
 * and image and starts a 10 s timer. A click on the open button spins it and asks the presenter to
 * grab the packet, and the presenter answers through onRobSuccess or onRobFailed, each of which
 * stops the spin and passes the next state to the controller. If the timer runs out first, the
 * request is dropped through presenter.destroy and the panel reports failure; detaching from the
 * window also drops it.
 */
package com.lorrorex.courser.drainageredpacket.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;
import com.lorrorex.courser.common.util.IconLoader;
import com.lorrorex.courser.drainageredpacket.StatusView;
import com.lorrorex.courser.drainageredpacket.e.RobContract;
import com.lorrorex.courser.drainageredpacket.h.RobPresenterImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢红包视图
 */

public class SnatchRedPacketView extends StatusView<RedPacketBaseBean> implements RobContract.RobView {

    private RobContract.RobPresenter presenter;

    private RelativeLayout rootLayout;

    private TextView nameText;
    private ImageView headImage;
    private ImageView openButton;

    /**
     * 抢红包超时计时器
     */
    private CountDownTimer countDownTimer2;

    /**
     * 开红包旋转动画
     */
    private ObjectAnimator rotateAnimator;

    /**
     * 抢红包超过10秒，即视为抢红包失败
     */
    private static final int COUNT_DOWN_MS = 1000 * 10;

    @Override
    protected void onControllerSet() {
        super.onControllerSet();
        // The animator is built each time the controller is set; it must exist before the click
        // listener can start it.
        initAnimator();
        if (openButton != null) {
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is ignored when preventRepeatedClick returns false, so it goes on
                    // only when that call returns true.
                    if (!ClickUtils.preventRepeatedClick(v.getId())) {
                        return;
                    }
                    if (presenter == null || data == null) {
                        return;
                    }
                    // An offline click shows a toast and returns before the spin starts, so no
                    // request is sent.
                    if(!NetworkUtils.isConnected(context)){
                        ToastManager.getInstance().showToast(AppRes.getString(R.string.no_internet_available));
                        return;
                    }
                    startRotate();//抢红包之前，启动旋转动画
                    presenter.robPacket(data);
                    MyLogger.d("red_packet", "red packet ID==" + data.getRedPacketId());
                    reportClick("GrabEnvelope_click", data);
                }
            });
        }
    }

    @Override
    protected void initViews() {
        presenter = new RobPresenterImpl(this);

        rootLayout = layout.findViewById(R.id.rl_landscape);
        headImage = layout.findViewById(R.id.iv_head_landscape);
        nameText = layout.findViewById(R.id.tv_name_landscape);
        openButton = layout.findViewById(R.id.iv_open_landscape);
    }

    public SnatchRedPacketView(Context context) {
        super(context);
    }

    public SnatchRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnatchRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onRobFailed() {
        // Called both by the presenter's failure callback and by the timer's onFinish, so a
        // timeout reaches the controller like any other failed grab.
        stopRotate();
        if (controller != null) {
            controller.onSorry();
        }

    }

    @Override
    public void onRobSuccess(RobRedPacketResponseBean.DataBean dataBean) {
        stopRotate();
        if (controller != null) {
            controller.onRobbed(dataBean);
        }
    }

    @Override
    protected View getLayout() {
        return View.inflate(context, R.layout.snatch_red_packet_view, this);
    }

    /**
     * 启动抢红包的倒计时器
     */
    public void startCountDown2() {
        cancelCountDown2();
        // The 1000 ms tick interval has no effect, since onTick is empty; only onFinish matters.
        countDownTimer2 = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // cancelGrab runs first, so the presenter is destroyed and the timer cleared
                // before the failure is reported.
                cancelGrab();
                onRobFailed();//超时没有抢到红包，视为抢红包失败
            }
        }.start();
    }

    /**
     * 从window分离的时候，取消抢红包
     */
    @Override
    protected void onDetachedFromWindow() {
        // Runs before super, so the presenter and timer are released while the view is still
        // attached.
        cancelGrab();
        super.onDetachedFromWindow();
    }

    /**
     * 停止倒计时定时器
     */
    public void cancelCountDown2() {
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
            // Nulling the field makes any further call do nothing.
            countDownTimer2 = null;
        }
    }

    /**
     * 取消抢红包请求并停止倒计时
     */
    public void cancelGrab() {
        if (presenter != null) {
            presenter.destroy();
        }
        cancelCountDown2();
    }

    /**
     * View显示时，展示老师信息并开始倒计时
     */
    @Override
    public void onShown() {
        super.onShown();
        // data must be set, because it is read here before any null check. With teacher name "A"
        // the text is "A老师发出了一个【 现金红包 】", index is 8, and the span colours characters 8 to 16,
        // which is the bracketed label.
        String teacherNameInfo = String.format("%s老师发出了一个【 现金红包 】", data.getTeacherName());
        int index = teacherNameInfo.indexOf("【 现金红包 】");
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(teacherNameInfo);
        spBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fffee48c")), index, teacherNameInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setText(nameText, spBuilder);
        startCountDown2();

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.productdetails_portrait)
                .error(R.drawable.productdetails_portrait).circleCrop();
        // Glide runs only with a non-empty URL and a context that IconLoader accepts; otherwise
        // the image from the layout stays.
        if (data != null && !TextUtils.isEmpty(data.getTeacherHeadUrl()) && headImage != null && IconLoader.isContextValid(getContext())) {
            Glide.with(getContext())
                    .load(data.getTeacherHeadUrl())
                    .apply(requestOptions).into(headImage);//设置抢红包的时候的老师头像
        }
    }

    /**
     * 初始化旋转动画
     */
    public void initAnimator() {
        // Keyframes are spread evenly over 1000 ms, so each of the three segments takes about 333
        // ms: 0 to 90 and 270 to 360 turn 90 degrees each, while 90 to 270 turns 180, twice as
        // fast. INFINITE repeat keeps it spinning until it is cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(openButton, "rotationY", 0, 90, 270, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * 启动旋转动画
     */
    private void startRotate() {
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
    }

    /**
     * 停止旋转动画
     */
    private void stopRotate() {
        if (rotateAnimator != null) {
            // Nulled after cancel, so a later startRotate does nothing until initAnimator runs
            // again.
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * @param name 统计的key
     * @param bean 红包的bean
     */
    private void reportClick(String name, RedPacketBaseBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value is prefixed with "" to make it a string, so a lesson id of 42 is sent as
            // "42" and a null name as "null".
            jsonObject.put("course_id", "" + bean.getLessonId());
            jsonObject.put("course_name", "" + bean.getLessonName());
            jsonObject.put("envelope_id", "" + bean.getRedPacketId());
            StatLogger.logJson(name, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
