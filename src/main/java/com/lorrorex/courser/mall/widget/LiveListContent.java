/*
 * A list-item view that inflates the live-course row and fills it from a GoodsInformation record.
 * setData stores the record and calls bindInformation. That sets the state background, date range,
 * title tags, state text and labels, then runs updateStatusView and updatePriceView, and finally
 * sizes the teacher strip from whichever status text ended up visible. The stored record is shared
 * with the countdown listener registered in initView, which changes the record's state fields when
 * a timer finishes and binds it again. setData must run before any bind, since the listener and
 * two visibility checks read the stored field rather than the parameter.
 */
package com.lorrorex.courser.mall.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.common.view.goodslist.CommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

import java.util.ArrayList;
import java.util.List;

public class LiveListContent extends RelativeLayout {

    private TextView stateBackground, date, dateStatus;
    private LorrorexTitle title;
    private TextView time, state;
    private GoodsDescribeLabelView describeLabel;
    private TeacherView teacherView;
    private TextView applyNum, applyState;
    private TextView activityStartTime, activityDescription;
    private CommonItemListCountView countdownView;
    private TextView shopPrice, activityPrice;
    // 商品价格图标
    private ImageView shopPriceIcon, activityPriceIcon;
    private TextView shopPriceStrike, activityPriceStrike;
    private RelativeLayout priceDescription;
    /**
     * Record last passed to setData. The countdown listener changes and rebinds it, and
     * updatePriceView and updateStatusView read tsastt and tsased from it instead of from their
     * argument.
     */
    private GoodsInformation goodsInformation;
    private View contentView;
    private LinearLayout buyNumStockLayout;

    public LiveListContent(Context context) {
        super(context);
        initView();
    }

    public LiveListContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveListContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout's children to this RelativeLayout
        // and returns this view, so view.findViewById and the plain findViewById used for
        // countdownView search the same tree.
        View view = inflater.inflate(R.layout.view_new_live_item_content, this);

        stateBackground = (TextView) view.findViewById(R.id.tvLiveStateBg);
        date = (TextView) view.findViewById(R.id.tvLiveDate);
        dateStatus = (TextView) view.findViewById(R.id.tvLiveDateStatus);
        title = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        time = (TextView) view.findViewById(R.id.tvLiveTime);
        state = (TextView) view.findViewById(R.id.tvLiveState);
        describeLabel = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) view.findViewById(R.id.teacherView);
        applyNum = (TextView) view.findViewById(R.id.tvApplyNum);
        applyState = (TextView) view.findViewById(R.id.tvApplyState);
        activityStartTime = (TextView) view.findViewById(R.id.tvActivityStartTime);
        activityDescription = (TextView) view.findViewById(R.id.tvActivityDes);
        shopPrice = (TextView) view.findViewById(R.id.tvShopPrice);
        shopPriceStrike = (TextView) view.findViewById(R.id.tvShopPriceY);
        activityPrice = (TextView) view.findViewById(R.id.tvActivityPrice);
        activityPriceStrike = (TextView) view.findViewById(R.id.tvActivityPriceY);
        priceDescription = (RelativeLayout) view.findViewById(R.id.relPriceDes);
        shopPriceIcon = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) view.findViewById(R.id.llBuyNumAnfStock);
        contentView = view.findViewById(R.id.llView);
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        // The type argument matches the one passed to setTsacenTime in updateStatusView: 1 for the
        // live-start countdown and 2 for the activity-end countdown.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int type) {
                if (goodsInformation != null) {
                    // Live-start timer: nothing changes unless the start time tstm has really
                    // passed. Then the item is marked live (lvsts 2), and the activity flags are
                    // cleared as well if the activity end tsacen is also past, before rebinding.
                    if (type == 1) {
                        // 直播倒计时
                        if (goodsInformation.tstm <= System.currentTimeMillis()) {
                            // 如果活动已经结束，更新活动状态
                            if (goodsInformation.tsacen < System.currentTimeMillis()) {
                                goodsInformation.actyrd = 0;
                                goodsInformation.actyts = 0;
                            }
                            goodsInformation.lvsts = 2;
                            bindInformation(goodsInformation);
                        }
                    } else if (type == 2) {
                        // 活动倒计时
                        if (goodsInformation.tsacen < System.currentTimeMillis()) {
                            goodsInformation.actyrd = 0;
                            goodsInformation.actyts = 0;
                            if (goodsInformation.tstm <= System.currentTimeMillis()) {
                                goodsInformation.lvsts = 2;
                            }
                            bindInformation(goodsInformation);
                        }
                    }
                }
            }
        });
    }

    /**
     * 更新优惠信息
     **/
    private void updatePriceView(GoodsInformation goodsInformation) {
        // Three cases keyed on actyrd > 0 and actyts: 1 means the activity has not started, 2
        // means it is running, anything else means no activity. In each case gdtp == 1 shows the
        // price icons and hides the *Strike views, while other gdtp values hide the icons and show
        // the *Strike views instead. Prices are converted from fen to yuan, and any price of 0 or
        // less shows the free string.
        if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 1) {
            // 活动未开始，活动开始时间
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDescription.setVisibility(View.VISIBLE);
                activityDescription.setText(goodsInformation.aslbe);
            } else {
                activityDescription.setText("");
                activityDescription.setVisibility(View.INVISIBLE);
            }

            // Read from the stored record: a tsastt of 1 or less shows the start time. Larger
            // values hide it with INVISIBLE, which keeps its layout space.
            if (this.goodsInformation.tsastt <= 1) {
                activityStartTime.setVisibility(View.VISIBLE);
            } else {
                activityStartTime.setVisibility(View.INVISIBLE);
            }

            // The start time of the activity (tsacst) is formatted into the resource template, so
            // the text is set even when the view is hidden.
            String activityTime = String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(goodsInformation.tsacst));
            activityStartTime.setText(activityTime);

            priceDescription.setVisibility(View.VISIBLE);
            // A TextView keeps its Paint between binds. Clearing the flags removes a
            // strike-through left over from the in-progress branch; anti-aliasing is
            // kept.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceStrike.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);
            if (goodsInformation.gdtp == 1) {
                activityPriceStrike.setVisibility(View.GONE);
                shopPriceStrike.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }

            } else {
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceStrike.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceStrike.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceStrike.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else {
                    shopPriceStrike.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        } else if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 2) {
            activityStartTime.setVisibility(View.GONE);
            // 活动进行中，活动特别说明字段显示，活动开始时间不显示
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDescription.setVisibility(View.VISIBLE);
                activityDescription.setText(goodsInformation.aslbe);
            } else {
                activityDescription.setText("");
                activityDescription.setVisibility(View.INVISIBLE);
            }
            priceDescription.setVisibility(View.VISIBLE);
            // While the activity runs, the original price is drawn crossed out on both shopPrice
            // and shopPriceStrike. The other two branches reset these paints to anti-alias only.
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceStrike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);
            if (goodsInformation.gdtp == 1) {
                shopPriceStrike.setVisibility(View.GONE);
                activityPriceStrike.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceStrike.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else {
                    activityPriceStrike.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.potm > 0) {
                    shopPriceStrike.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else {
                    shopPriceStrike.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        } else {
            // Without an activity, the original-price row and shopPrice are hidden. The regular
            // price potm is then shown in the activityPrice slot, so it stays the one visible
            // price.
            activityStartTime.setVisibility(View.GONE);
            activityDescription.setText("");
            activityDescription.setVisibility(View.INVISIBLE);
            // 无活动，隐藏活动信息和原价，去掉原价中间的线
            priceDescription.setVisibility(View.INVISIBLE);
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceStrike.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceStrike.setVisibility(View.GONE);
            // 普通价格不显示
            shopPrice.setVisibility(View.GONE);
            shopPriceIcon.setVisibility(View.GONE);
            if (goodsInformation.gdtp == 1) {
                activityPriceStrike.setVisibility(View.GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceStrike.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else {
                    activityPriceStrike.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    /** 更新报名状态显示 **/
    private void updateStatusView(GoodsInformation goodsInformation) {
        // Branch order matters. A running activity wins first. A future live start counts only
        // when there is no activity at all (actyrd <= 0 and actyts <= 0). For example, actyrd=1,
        // actyts=1 with tstm in the future lands in the third branch, so no live countdown is
        // shown.
        if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 2) {
            // 活动进行中，显示倒计时（活动结束时间）
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            // tsased comes from the stored record: 1 or less shows the countdown. The end time
            // tsacen is handed to the countdown whether or not it is shown.
            if (this.goodsInformation.tsased <= 1) {
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.GONE);
            }
            countdownView.setTsacenTime(goodsInformation.tsacen, 2);
        } else if (goodsInformation.tstm > System.currentTimeMillis() && goodsInformation.actyrd <= 0 && goodsInformation.actyts <= 0) {
            // 无活动，显示直播倒计时
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            countdownView.setTsacenTime(goodsInformation.tstm, 1);
            countdownView.setVisibility(View.VISIBLE);
        } else if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 1) {
            // 活动未开始，不显示
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1L, 2);
        } else {
            // 活动未进行中
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1L, 1);
            if (goodsInformation.lvsts == 3) {
                // 直播已结束，不显示报名信息
                buyNumStockLayout.setVisibility(View.GONE);
                applyNum.setVisibility(View.GONE);
                applyState.setVisibility(View.GONE);
            } else {
                buyNumStockLayout.setVisibility(View.VISIBLE);
                // 是否满员
                if (goodsInformation.invt <= 0) {
                    // 库存为0，显示已满员
                    applyNum.setVisibility(View.GONE);
                    applyState.setVisibility(View.VISIBLE);
                    applyState.setText(R.string.home_subfragment_list_full);
                } else {
                    // 报名人数正确性判断
                    int number = goodsInformation.slct;
                    if (number < 0) {
                        number = 0;
                    }
                    if (number > goodsInformation.invt) {
                        number = goodsInformation.invt;
                    }
                    if (number >= 0) {
                        applyNum.setText(number + "/" + goodsInformation.invt);
                        applyNum.setVisibility(View.GONE);
                        applyState.setVisibility(View.VISIBLE);
                        applyState.setText(R.string.home_subfragment_list_able_buy);
                    } else {
                        applyNum.setVisibility(View.GONE);
                        applyNum.setText("");
                        applyState.setText(R.string.home_subfragment_list_able_buy);
                    }
                }
            }
        }
    }

    /** 标签信息 **/
    public List<GoodsLabelBean> buildLabels(GoodsInformation goodsInformation) {
        // Labels are built in a fixed order: every lage entry as type 1, then latp as a single
        // type 2 label, then every ladc entry as type 3. Null or empty sources add nothing. As a
        // side effect describeLabel is hidden when the list is empty, so calling this also changes
        // visibility.
        List<GoodsLabelBean> lableBeans = new ArrayList<>();
        if (goodsInformation.lage != null && goodsInformation.lage.size() > 0) {
            for (int i = 0; i < goodsInformation.lage.size(); i++) {
                GoodsLabelBean labelBean = new GoodsLabelBean();
                labelBean.name = goodsInformation.lage.get(i);
                labelBean.type = 1;
                lableBeans.add(labelBean);
            }
        }
        if (!TextUtils.isEmpty(goodsInformation.latp)) {
            GoodsLabelBean labelBean = new GoodsLabelBean();
            labelBean.name = goodsInformation.latp;
            labelBean.type = 2;
            lableBeans.add(labelBean);
        }
        if (goodsInformation.ladc != null && goodsInformation.ladc.size() > 0) {
            for (int i = 0; i < goodsInformation.ladc.size(); i++) {
                GoodsLabelBean labelBean = new GoodsLabelBean();
                labelBean.name = goodsInformation.ladc.get(i);
                labelBean.type = 3;
                lableBeans.add(labelBean);
            }
        }
        if (lableBeans.size() > 0) {
            describeLabel.setVisibility(View.VISIBLE);
        } else {
            describeLabel.setVisibility(View.GONE);
        }
        return lableBeans;
    }

    public void bindInformation(GoodsInformation goodsInformation) {

        // Only lvsts 3 switches to the gray background and shows the end text. Every other value,
        // including unknown ones, uses the blue background and hides dateStatus.
        switch (goodsInformation.lvsts) {
            case 1: {
                dateStatus.setVisibility(View.INVISIBLE);
                stateBackground.setBackground(getContext().getResources().getDrawable(R.drawable.shape_1_corner_blue));
                break;
            }
            case 2: {
                dateStatus.setVisibility(View.INVISIBLE);
                stateBackground.setBackground(getContext().getResources().getDrawable(R.drawable.shape_1_corner_blue));
                break;
            }
            case 3: {
                stateBackground.setBackground(getContext().getResources().getDrawable(R.drawable.shape_1_corner_gray));
                dateStatus.setVisibility(View.VISIBLE);
                dateStatus.setText("已结束");
                break;
            }
            default: {
                stateBackground.setBackground(getContext().getResources().getDrawable(R.drawable.shape_1_corner_blue));
                dateStatus.setVisibility(View.INVISIBLE);
                break;
            }
        }
        // The short date shows start and end as hour:minute from tstm and tedm, for example
        // "19:00-20:30".
        date.setText(DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tstm)
                + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tedm));
        // Old label children are cleared before describeLabel.setData adds the new labels further
        // down, so a reused row does not keep the previous item's labels.
        describeLabel.removeAllViews();
        if (goodsInformation.lasb != null && goodsInformation.lasb.size() > 0) {
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < goodsInformation.lasb.size(); i++) {
                String label = goodsInformation.lasb.get(i);
                // Each lasb tag is cut to its first character. Math.min keeps an empty string
                // empty, so "Hot" becomes "H" and "" stays "".
                tagList.add(label.substring(0, Math.min(1, label.length())));
            }
            // isrm == 2 is passed as the title's boolean flag.
            title.setTitle(tagList, goodsInformation.title, goodsInformation.isrm == 2);
        } else {
            title.setTitle(null, goodsInformation.title, goodsInformation.isrm == 2);
        }
        // 日期+星期+时间
        time.setText(DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tstm) + "  " + DateTimeUtils.getWeek(goodsInformation.tstm) +
                "  " + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tstm) + "-"
                + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tedm));
        // 更新直播状态（已结束，直播中，未开始）
        switch (goodsInformation.lvsts) {
            case 1: {
                state.setText("未开始");
                state.setTextColor(getContext().getResources().getColor(R.color.cl_888888));
                break;
            }
            case 2: {
                state.setText("直播中");
                state.setTextColor(getContext().getResources().getColor(R.color.cl_888888));
                break;
            }
            case 3:
                state.setText("已结束");
                state.setTextColor(getContext().getResources().getColor(R.color.cl_888888));
                break;
            default:
                break;
        }
        // 标签
        describeLabel.setData(buildLabels(goodsInformation));
        // 更新商品状态（报名状态，活动状态等）
        updateStatusView(goodsInformation);

        // 更新优惠价格
        updatePriceView(goodsInformation);
        // 讲师信息，宽度按左侧已显示的内容计算
        if (goodsInformation.tdal != null && goodsInformation.tdal.size() > 0) {
            // Width of the text already shown on the left, passed to the teacher view.
            // activityDescription takes priority, then the countdown text, then the enrollment
            // row. For the row, visible applyNum and applyState widths are added, plus 12dp when
            // applyState is shown. Example: applyNum gone and applyState measuring 40px gives 40 +
            // dip2px(12). If none is visible the width stays 0.
            int width = 0;
            if (activityDescription != null && activityDescription.getVisibility() == VISIBLE) {
                width = (int) activityDescription.getPaint().measureText((String) activityDescription.getText());
            } else if (countdownView != null && countdownView.getVisibility() == VISIBLE) {
                width = (int) countdownView.getPaint().measureText((String) countdownView.getText());
            } else if (buyNumStockLayout.getVisibility() == VISIBLE) {
                if (applyNum.getVisibility() == VISIBLE) {
                    width += applyNum.getPaint().measureText((String) applyNum.getText());
                }
                if (applyState.getVisibility() == VISIBLE) {
                    width = (int) (width + applyState.getPaint().measureText((String) applyState.getText())) + DisplayUtils.dip2px(getContext(), 12f);
                }
            }

            List<String> tionsList = new ArrayList<>();
            List<String> tnmesList = new ArrayList<>();
            // Builds two parallel lists, with index i holding the tion and tnme of the same
            // teacher.
            for (int i = 0; i < goodsInformation.tdal.size(); i++) {
                GoodsInformation.Teacher teacher = goodsInformation.tdal.get(i);
                tionsList.add(teacher.tion);
                tnmesList.add(teacher.tnme);
            }
            teacherView.setVisibility(View.VISIBLE);
            teacherView.setMultiTeacherNameAndPic(tionsList, tnmesList, width);

        } else {
            teacherView.setVisibility(View.GONE);
        }
    }

    /**
     * The record is stored before binding because bindInformation and the countdown listener read
     * this field.
     */
    public void setData(GoodsInformation goodsInformation) {
        this.goodsInformation = goodsInformation;
        bindInformation(goodsInformation);
    }
}
