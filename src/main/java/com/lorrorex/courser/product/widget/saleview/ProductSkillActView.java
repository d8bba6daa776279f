/*
 * Shows a flash sale for a product: the sale price, goodsInfo.potm as a second price, the
 * remaining stock and an hour/minute/second countdown headed by a prefix and an optional day
 * count. setActData stores goods, sale info and a reference time, then runs the update steps. The
 * last step chooses among not started, ended and in progress; in the first and last cases it draws
 * the time once and starts a CountdownTicker. Each tick redraws the countdown, and when the ticker
 * finishes the refresh listener is called at once, with no delay.
 */
package com.lorrorex.courser.product.widget.saleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.player.timer.CountdownTicker;

import java.util.Locale;

public class ProductSkillActView extends RelativeLayout {
    @BindView(R.id.seckill_buy_residue)
    TextView seckillBuyResidue;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.seckill_price)
    PriceView seckillPrice;
    @BindView(R.id.seckill_act_card)
    PriceView seckillActCard;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    private Unbinder unbinder;

    private CountdownTicker countDownTimer;
    private ProductDetailSaleView.RefreshListener refreshListener;

    private String countDownPrefix;
    private ActivityServiceInfo.SecKillInfoBean secKillInfo;                // 秒杀相关信息(时间、价格等)
    private GoodsInfo goodsInfo;                               // 课程基本信息(价格、库存等)

    private long currentTime;

    public ProductSkillActView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout into this view and binds the fields; the one-argument
     * constructor delegates to it.
     */
    public ProductSkillActView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_product_skill_act_view, this, true);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Any previous ticker is cancelled first, so only one runs, and a negative time leaves no
     * ticker running.
     */
    private void startCountDown(long cutTime, final boolean isCutToStart) {
        cancelCountDown();
        if (cutTime < 0) {
            return;
        }
        countDownTimer = new CountdownTicker(cutTime, 1000L) {

            @Override
            public void onTick(long millisUntilFinished, int percent) {
                updateCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                notifyRefreshListener();
            }
        };
        countDownTimer.start();
    }

    private void updateSecKillPrice() {
        if (secKillInfo != null) {
            seckillPrice.setPrice(StringUtils.convertFen2YuanString(secKillInfo.secKillPrice), "¥", false);
        }
    }

    private void updateCardPrice() {
        if (goodsInfo != null) {
            seckillActCard.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", true);
        }
    }

    /**
     * goodsInfo is read without the null check that updateCardPrice uses, so setActData needs a
     * non-null goodsInfo.
     */
    private void updateResidue() {
        String residue = String.format(Locale.getDefault(), "剩余%s套", goodsInfo.invt);
        ViewUtils.setText(seckillBuyResidue, residue);
    }

    /**
     * secKillInfo is read unguarded here. For example, with a start of 1000, an end of 5000 and a
     * current time of 3000, the in-progress branch runs with 2000 left; when current equals start,
     * the in-progress branch also runs, and when current equals end, it starts a zero-length
     * ticker.
     */
    private void updateCountDown() {
        countDownPrefix = "";
        if (secKillInfo.secKillStartTime > currentTime) {
            // 秒杀未开始
            long cutTime = secKillInfo.secKillStartTime - currentTime;
            countDownPrefix = "距开始还剩：";

            updateCountDownText(cutTime);
            startCountDown(cutTime, true);
        } else if (secKillInfo.secKillEndTime < currentTime) {
            // 秒杀结束
            cancelCountDown();
            countDownPrefix = "距结束还剩: ";
            tv_des.setText(countDownPrefix);

            tvHour.setText("00");
            tvMin.setText("00");
            tvSecond.setText("00");
        } else {
            long cutTime = secKillInfo.secKillEndTime - currentTime;
            countDownPrefix = "距结束还剩：";
            updateCountDownText(cutTime);
            startCountDown(cutTime, false);
        }
    }

    /**
     * countDownPrefix must already be set by updateCountDown, since every branch starts with it. A
     * day count above 0, such as "2", appends that number and the day character, while 0 shows the
     * prefix alone.
     */
    private void updateCountDownText(long millis) {
        String[] timeString = DateTimeUtils.getFormatTimeStr(millis);
        StringBuilder showText = new StringBuilder();
        String dayText = timeString[0];
        if (dayText != null && Integer.parseInt(dayText) > 0) {
            // 还有大于一天, 显示day
            showText.append(countDownPrefix);
            showText.append(String.format("%s天", timeString[0]));
        } else {
            showText.append(countDownPrefix);
        }
        tv_des.setText(showText);
        tvHour.setText(timeString[1]);
        tvMin.setText(timeString[2]);
        tvSecond.setText(timeString[3]);
    }

    public void notifyRefreshListener() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * The unbinder is not cleared here, and the binding throws if it is unbound twice.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelCountDown();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The three fields are stored before the updates because each update reads them instead of
     * taking parameters, and the countdown runs last because it starts the ticker.
     */
    public void setActData(GoodsInfo goodsInfo, ActivityServiceInfo.SecKillInfoBean secKillInfo, long currentTime) {
        this.goodsInfo = goodsInfo;
        this.secKillInfo = secKillInfo;
        this.currentTime = currentTime;
        updateSecKillPrice();
        updateCardPrice();
        updateResidue();
        updateCountDown();
    }

    public void setRefreshListener(ProductDetailSaleView.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
