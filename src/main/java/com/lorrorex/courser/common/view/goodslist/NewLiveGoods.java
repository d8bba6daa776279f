/*
 * Renders one live-lesson goods card from a NewGoodsInformation. initView looks up the inflated
 * child views once, and setData stores the object and runs bindGoodsInfo, which fills in the
 * title, live time and state, labels, countdown or stock row, price row, teachers and the cart
 * button's enabled state. The countdown listener shares the stored object: when a count ends it
 * edits the activity and live status fields and binds again, so the card moves to its next price
 * and countdown state without a new setData. The simple-mode flag is read only while binding, so
 * it must be set before setData to affect the next bind.
 */
package com.lorrorex.courser.common.view.goodslist;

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
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.bean.main.NewGoodsInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */
public class NewLiveGoods extends RelativeLayout {
    /**
     * Title row; gets the first character of each subject name, the goods name and the recommended
     * flag.
     */
    private LorrorexTitle title;
    private TextView liveTime;
    private TextView liveState;
    /**
     * Label strip; its children are cleared at the start of every bind and refilled from
     * buildLabelList, which also sets its visibility.
     */
    private GoodsDescribeLabelView describeLabelView;
    private TeacherView teacherView;
    private TextView applyNum;
    private TextView applyState;
    /**
     * Activity start text; shown only in the status-1 activity branch, and only when showStartTime
     * is at most 1.
     */
    private TextView activityStartTime;
    private TextView activityDes;
    /**
     * Row holding the shop price; visible while an activity with status 1 or 2 is bound, and
     * invisible otherwise.
     */
    private RelativeLayout priceDesLayout;
    /**
     * Shop price text; struck through only in the status-2 and simple-mode price layouts, and
     * plain in the others.
     */
    private TextView shopPrice;
    /**
     * Currency mark beside shopPrice; outside simple mode it shows only for the "RMB" pay type
     * with a positive mallPrice.
     */
    private TextView shopPriceY;
    /**
     * Icon beside shopPrice; shown only for a pay type other than "RMB" with a positive price.
     */
    private ImageView shopPriceIcon;
    private TextView activityPrice;
    private TextView activityPriceY;
    private ImageView activityPriceIcon;
    /**
     * Holds applyNum and applyState; shown only in the plain stock branch, when no countdown
     * applies and liveStatus is not 3.
     */
    private LinearLayout buyNumStockLayout;
    /**
     * Counts down either to the goods effective start (type 1) or to the activity end (type 2);
     * its listener rebinds the card when a count ends.
     */
    private CommonItemListCountView countdownView;
    /**
     * Changed only by setBottomViewHidden; binding never touches it.
     */
    private View bottomView;

    //页面的数据对象
    private NewGoodsInformation goodsInfo;

    // 是否为“已加入购物车”模式
    private boolean joinCartMode = false;
    private boolean simpleMode;// 简略模式标记
    /**
     * Cart button; gone unless join-cart mode is on, and disabled by each bind when inCart is
     * true.
     */
    private View joinCartView;


    /**
     * Every constructor runs initView, so the child views and the countdown listener exist whether
     * the card is built in code or inflated from XML.
     */
    public NewLiveGoods(Context context) {
        super(context);
        initView();
    }

    public NewLiveGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewLiveGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout and returns this, so view and the
        // later plain findViewById search the same tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_live_goods, this);
        title = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        liveTime = (TextView) view.findViewById(R.id.tvLiveTime);
        liveState = (TextView) view.findViewById(R.id.tvLiveState);
        describeLabelView = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) view.findViewById(R.id.teacherView);
        applyNum = (TextView) view.findViewById(R.id.tvApplyNum);
        applyState = (TextView) view.findViewById(R.id.tvApplyState);
        activityStartTime = (TextView) view.findViewById(R.id.tvActivityStartTime);
        activityDes = (TextView) view.findViewById(R.id.tvActivityDes);
        shopPrice = (TextView) view.findViewById(R.id.tvShopPrice);
        shopPriceY = (TextView) view.findViewById(R.id.tvShopPriceY);
        activityPrice = (TextView) view.findViewById(R.id.tvActivityPrice);
        activityPriceY = (TextView) view.findViewById(R.id.tvActivityPriceY);
        priceDesLayout = (RelativeLayout) view.findViewById(R.id.relPriceDes);
        shopPriceIcon = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) view.findViewById(R.id.llBuyNumAnfStock);
        bottomView = view.findViewById(R.id.llView);
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int countType) {
                // A count that ends before the first setData does nothing.
                if (null != goodsInfo) {
                    // 1: 开始时间倒计时, 2: 结束时间倒计时
                    if (countType == 1) {
                        // A finished start countdown counts only once the effective start time has
                        // passed; until then nothing changes and no rebind happens.
                        if (goodsInfo.goodsEffectiveTime.effectiveStartTime <= System.currentTimeMillis()) {
                            // An activity whose end time has passed is cleared by zeroing its
                            // record id and status, which sends both price and countdown binding
                            // to their no-activity branches.
                            if (null != goodsInfo.goodsActivities && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityEndTime < System.currentTimeMillis()) {
                                goodsInfo.goodsActivities.get(0).activityRecordId = 0;
                                goodsInfo.goodsActivities.get(0).activityStatus = 0;
                            }
                            // liveStatus is set to 2 before rebinding; the stock branch hides the
                            // stock row only for liveStatus 3, so the row comes back.
                            goodsInfo.lessonInfo.liveStatus = 2;
                            bindGoodsInfo(goodsInfo);
                        }
                    } else if (countType == 2) {
                        // The end countdown acts only once the first activity's end time has
                        // passed. Example: an activity ending at 10:00 with effective start 9:00
                        // finishes at 10:00, its record id and status go to 0, liveStatus becomes
                        // 2, and the rebind shows the single mallPrice and the stock state.
                        if (null != goodsInfo.goodsActivities && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityEndTime < System.currentTimeMillis()) {
                            goodsInfo.goodsActivities.get(0).activityRecordId = 0;
                            goodsInfo.goodsActivities.get(0).activityStatus = 0;
                            if (goodsInfo.goodsEffectiveTime.effectiveStartTime <= System.currentTimeMillis()) {
                                goodsInfo.lessonInfo.liveStatus = 2;
                            }
                            bindGoodsInfo(goodsInfo);
                        }
                    }
                }
            }
        });
        joinCartView = view.findViewById(R.id.iv_course_card_joined_cart);
        // Runs after joinCartView is assigned because setJoinCartMode dereferences it; the card
        // starts with the goods-type text shown and the cart button gone.
        setJoinCartMode(false);
    }


    /**
     * Picks one of three price layouts from the first activity only. Status 1 with a positive
     * record id shows a plain shop price next to the activity price. Status 2 shows the shop price
     * struck through. Anything else, including a null or empty activity list, shows only mallPrice
     * in the activity price slot. A pay type other than "RMB" shows raw numbers with the icon,
     * "RMB" shows convertFen2YuanString output beside the currency mark, and zero or negative
     * amounts show the free string.
     */
    private void bindActivityInfo(NewGoodsInformation goodsInformation) {
        if (null != goodsInformation.goodsActivities && goodsInformation.goodsActivities.size() > 0 && goodsInformation.goodsActivities.get(0).activityRecordId > 0 && goodsInformation.goodsActivities.get(0).activityStatus == 1) {
            if (!TextUtils.isEmpty(goodsInformation.goodsActivities.get(0).activityTitle)) {
                activityDes.setVisibility(View.VISIBLE);
                activityDes.setText(goodsInformation.goodsActivities.get(0).activityTitle);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(View.INVISIBLE);
            }

            if (null != goodsInfo.goodsActivities && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).showStartTime <= 1) {
                activityStartTime.setVisibility(View.VISIBLE);
            } else {
                activityStartTime.setVisibility(View.INVISIBLE);
            }
            // The start-time text is set in this branch even when its view is left invisible.
            activityStartTime.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(goodsInformation.goodsActivities.get(0).activityStatTime)));
            priceDesLayout.setVisibility(View.VISIBLE);
            // Paint flags persist on the view, so flags left by an earlier status-2 bind are reset
            // here; anti-aliasing is kept.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);
            if (!"RMB".equals(goodsInformation.goodsPayType)) {
                activityPriceY.setVisibility(View.GONE);
                shopPriceY.setVisibility(View.GONE);

                // Non-RMB example: activityPrice 300 shows "300" with the icon; activityPrice 0
                // shows the free string and hides the icon.
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(Long.toString(goodsInformation.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                // For "RMB" both icons are hidden; the currency mark views appear only next to
                // positive amounts.
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceY.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.mallPrice) + " ");
                } else {
                    shopPriceY.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        } else if (null != goodsInformation.goodsActivities && goodsInformation.goodsActivities.size() > 0 && goodsInformation.goodsActivities.get(0).activityRecordId > 0 && goodsInformation.goodsActivities.get(0).activityStatus == 2) {
            // Status 2 hides the start time; the end countdown for this state is set up by
            // bindCountdownAndStock.
            activityStartTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goodsInformation.goodsActivities.get(0).activityTitle)) {
                activityDes.setVisibility(View.VISIBLE);
                activityDes.setText(goodsInformation.goodsActivities.get(0).activityTitle);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(View.INVISIBLE);
            }

            priceDesLayout.setVisibility(View.VISIBLE);
            // setFlags replaces the whole flag set, so anti-aliasing is passed again alongside
            // strike-through.
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);
            if (!"RMB".equals(goodsInformation.goodsPayType)) {
                shopPriceY.setVisibility(View.GONE);
                activityPriceY.setVisibility(View.GONE);

                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(Long.toString(goodsInformation.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInformation.mallPrice > 0) {
                    shopPriceY.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.mallPrice) + " ");
                } else {
                    shopPriceY.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        } else { // 普通状态
            // With no running activity only one price shows. mallPrice goes into the activity
            // price slot, the shop price, its mark and its icon are hidden, and the row stays
            // invisible rather than gone, so it keeps its space.
            activityStartTime.setVisibility(View.GONE);
            activityDes.setText("");
            activityDes.setVisibility(View.INVISIBLE);
            priceDesLayout.setVisibility(View.INVISIBLE);
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.setVisibility(View.GONE);
            shopPrice.setVisibility(View.GONE);
            shopPriceIcon.setVisibility(View.GONE);
            if (!"RMB".equals(goodsInformation.goodsPayType)) {
                activityPriceY.setVisibility(View.GONE);
                if (goodsInformation.mallPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goodsInformation.mallPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                activityPriceIcon.setVisibility(View.GONE);
                if (goodsInformation.mallPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goodsInformation.mallPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        }

    }

    /**
     * 简化版 绑定数据
     */
    private void bindSimplePrice(NewGoodsInformation goods_info) {
        // Simple mode shows mallPrice struck through beside a zero activity price, whatever the
        // pay type, activity or stock; priceDesLayout, shopPrice visibility and activityDes keep
        // whatever state they had before.
        shopPriceIcon.setVisibility(View.GONE);
        shopPriceY.getPaint().setAntiAlias(true);
        shopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceY.setVisibility(View.VISIBLE);
        shopPrice.getPaint().setAntiAlias(true);
        shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The "%s " format puts a space after the amount.
        shopPrice.setText(String.format("%s ", StringUtils.convertFen2YuanString(goods_info.mallPrice)));
        activityPriceIcon.setVisibility(View.GONE);
        activityPriceY.setVisibility(View.VISIBLE);
        // The activity price is fixed at zero and passed through the same convertFen2YuanString
        // formatting as RMB amounts.
        activityPrice.setText(StringUtils.convertFen2YuanString(0L));
    }

    /**
     * Chooses what row four shows, in priority order. Status 2 with a positive record id gets an
     * activity-end countdown. A future effective start with an unset first activity gets a start
     * countdown. Status 1 shows nothing. Any other case shows the stock state. Branches that hide
     * the countdown also call setTsacenTime with -1.
     */
    private void bindCountdownAndStock(NewGoodsInformation goodsInfo) {
        if (null != goodsInfo.goodsActivities && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId > 0 && goodsInfo.goodsActivities.get(0).activityStatus == 2) {
            buyNumStockLayout.setVisibility(View.INVISIBLE);

            // The countdown is visible only when showEndTime is at most 1, but its end time is set
            // either way.
            if (null != this.goodsInfo.goodsActivities && this.goodsInfo.goodsActivities.size() > 0 && this.goodsInfo.goodsActivities.get(0).showEndTime <= 1) {
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.INVISIBLE);
            }

            countdownView.setTsacenTime(goodsInfo.goodsActivities.get(0).activityEndTime, 2);
        } else {
            // The start countdown needs a non-empty activity list whose first entry has both
            // record id and status at most 0; with a null or empty list the card falls through to
            // the stock state even before the effective start.
            if (goodsInfo.goodsEffectiveTime.effectiveStartTime > System.currentTimeMillis()
                    && ((null != goodsInfo.goodsActivities && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId <= 0 && goodsInfo.goodsActivities.get(0).activityStatus <= 0))) {
                buyNumStockLayout.setVisibility(View.INVISIBLE);
                countdownView.setTsacenTime(goodsInfo.goodsEffectiveTime.effectiveStartTime, 1);
                countdownView.setVisibility(View.VISIBLE);
            } else if (null != goodsInfo.goodsActivities && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId > 0 && goodsInfo.goodsActivities.get(0).activityStatus == 1) {
                buyNumStockLayout.setVisibility(View.INVISIBLE);
                countdownView.setVisibility(View.GONE);
                countdownView.setTsacenTime(-1L, 2);
            } else {
                countdownView.setVisibility(View.GONE);
                countdownView.setTsacenTime(-1L, 1);
                // liveStatus 3 hides the stock row and both of its texts.
                if (goodsInfo.lessonInfo.liveStatus == 3) {
                    buyNumStockLayout.setVisibility(View.INVISIBLE);
                    applyNum.setVisibility(View.INVISIBLE);
                    applyState.setVisibility(View.INVISIBLE);
                } else {
                    buyNumStockLayout.setVisibility(View.VISIBLE);
                    // Zero or negative inventory shows the full string and hides the count.
                    if (goodsInfo.inventory <= 0) {
                        applyNum.setVisibility(View.GONE);
                        applyState.setVisibility(View.VISIBLE);
                        applyState.setText(R.string.home_subfragment_list_full);
                    } else {
                        // salesCount is clamped to 0..inventory: with inventory 100, salesCount -5
                        // gives 0, 120 gives 100 and 30 gives "30/100". The count text is stored
                        // but applyNum stays gone; only the able-to-buy state shows.
                        long purchase = goodsInfo.salesCount < 0 ? 0 : goodsInfo.salesCount;
                        purchase = purchase > goodsInfo.inventory ? goodsInfo.inventory : purchase;
                        if (purchase >= 0) {
                            applyNum.setText(purchase + "/" + goodsInfo.inventory);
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
    }

    /**
     * 绑定数据
     */
    private void bindGoodsInfo(NewGoodsInformation goodsInfo) {
        // Clears label children left by the previous bind before the new list is set below.
        describeLabelView.removeAllViews();
        // 数据绑定 行一
        if (null != goodsInfo.subjectList && goodsInfo.subjectList.size() > 0) {
            List<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < goodsInfo.subjectList.size(); i++) {
                // Only the first character of each subject name goes to the title. An empty
                // labelName adds an empty string.
                String labelName = goodsInfo.subjectList.get(i).labelName;
                imgUrlList.add(labelName.substring(0, Math.min(1, labelName.length())));
            }
            title.setTitle(imgUrlList, goodsInfo.goodsName, goodsInfo.recommended);
        } else {
            // With no subjects the title gets null instead of an empty list.
            title.setTitle(null, goodsInfo.goodsName, goodsInfo.recommended);
        }


        // 数据绑定 行二
        liveTime.setText(DateTimeUtils.getTimeStrYerMonDat(goodsInfo.lessonInfo.liveStartTime) + "  "
                + DateTimeUtils.getWeek(goodsInfo.lessonInfo.liveStartTime) + "  "
                + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInfo.lessonInfo.liveStartTime) + "-"
                + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInfo.lessonInfo.liveEndTime));
        // liveTime reads "date  weekday  start-end", using liveStartTime for the date, weekday and
        // start, and liveEndTime for the end. type stays empty when liveButtonStatus is null or
        // not one of the five listed values, which clears the state text.
        String type = "";
        if(goodsInfo.lessonInfo.liveButtonStatus != null)
        switch (goodsInfo.lessonInfo.liveButtonStatus){
            //回放
            case "playback":
                type = "看回放";
                break;
            //正在直播中
            case "living":
                type = "直播中";
                break;
            //进入教室
            case "joinLiveRoom":
                type = "进入教室";
                break;
            //直播已结束
            case "liveFinished":
                type = "已结束";
                break;
            //未开始
            case "liveNotStarted":
                type = "未开始";
                break;
        }
        liveState.setText(type);
        // The state text color is the same for every status.
        liveState.setTextColor(getContext().getResources().getColor(R.color.cl_888888));

        // buildLabelList also sets the label view's visibility, so no separate toggle is needed
        // here.
        describeLabelView.setData(buildLabelList(goodsInfo));


        //简化模式不需要活动信息和库存信息
        if (!simpleMode) {
            // 数据绑定 行四
            bindCountdownAndStock(goodsInfo);
        }

        // 数据绑定 行三

        if (!simpleMode) {
            // Countdown and stock are bound before the price row, and both must finish before the
            // teacher section below reads their visibility. In simple mode countdown and stock are
            // not touched, so they keep the state of the last full bind or the layout.
            bindActivityInfo(goodsInfo);
        } else {
            bindSimplePrice(goodsInfo);
        }

        // 数据绑定 行五
        if (null != goodsInfo.teacherList && goodsInfo.teacherList.size() > 0) {
            // dateLength is the pixel width of the first visible source, in order: activityDes,
            // then the countdown, then the stock texts; it is passed to the teacher view. Example:
            // with only applyState visible, measuring 40 px, and 12dp converting to 36 px,
            // dateLength is 76. It stays 0 when no source is visible.
            int dateLength = 0;
            if (null != activityDes && activityDes.getVisibility() == View.VISIBLE) {
                dateLength = (int) activityDes.getPaint().measureText((String) activityDes.getText());
            } else if (null != countdownView && countdownView.getVisibility() == View.VISIBLE) {
                dateLength = (int) countdownView.getPaint().measureText((String) countdownView.getText());
            } else if (buyNumStockLayout.getVisibility() == View.VISIBLE) {
                if (applyNum.getVisibility() == View.VISIBLE) {
                    dateLength = (int) (dateLength + applyNum.getPaint().measureText((String) applyNum.getText()));
                }

                if (applyState.getVisibility() == View.VISIBLE) {
                    dateLength = (int) (dateLength + applyState.getPaint().measureText((String) applyState.getText())) + DisplayUtils.dip2px(getContext(), 12.0F);
                }
            }

            // The icon and name lists are filled in the same order, so index i in each belongs to
            // the same teacher.
            List<String> imgUrlList = new ArrayList<>();
            List<String> nickNameList = new ArrayList<>();
            for (int i = 0; i < goodsInfo.teacherList.size(); i++) {
                NewGoodsInformation.Teacher teacher = goodsInfo.teacherList.get(i);
                imgUrlList.add(teacher.userIcon);
                nickNameList.add(teacher.teacherName);
            }
            teacherView.setVisibility(View.VISIBLE);
            teacherView.setMultiTeacherNameAndPic(imgUrlList, nickNameList, dateLength);
        } else {
            teacherView.setVisibility(View.GONE);
        }

        //设置加入购物车的可用状态
        joinCartView.setEnabled(!goodsInfo.inCart);
    }

    /**
     * 构建标签list
     */
    public List<GoodsLabelBean> buildLabelList(NewGoodsInformation goodsInfo) {
        // 数据绑定 标签
        List<GoodsLabelBean> labelList = new ArrayList<>();
        // Labels are ordered as all grades (type 1), then only the first type label (type 2), then
        // all describe labels (type 3). Example: 2 grades, 3 type labels and 1 describe label give
        // 4 beans typed 1, 1, 2, 3.
        if (null != goodsInfo.gradeList && goodsInfo.gradeList.size() > 0) {
            for (int i = 0; i < goodsInfo.gradeList.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = goodsInfo.gradeList.get(i).labelName;
                bean.type = 1;
                labelList.add(bean);
            }
        }
        if (null != goodsInfo.typeLabelList && goodsInfo.typeLabelList.size() > 0) {
            GoodsLabelBean bean = new GoodsLabelBean();
            bean.name = goodsInfo.typeLabelList.get(0).labelName;
            bean.type = 2;
            labelList.add(bean);
        }
        if (null != goodsInfo.describeLabelList && goodsInfo.describeLabelList.size() > 0) {
            for (int i = 0; i < goodsInfo.describeLabelList.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = goodsInfo.describeLabelList.get(i).labelName;
                bean.type = 3;
                labelList.add(bean);
            }

        }

        // Besides returning the list, this shows the label view when any label exists and sets it
        // to gone when none does, even for callers outside binding.
        if (labelList.size() > 0) {
            describeLabelView.setVisibility(View.VISIBLE);
        } else {
            describeLabelView.setVisibility(View.GONE);
        }
        return labelList;
    }

    /**
     * 控制底部视图的显示
     */
    public void setBottomViewHidden(boolean hidden) {
        if (hidden) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    public void setSimpleMode(boolean flag) {
        // Only stores the flag; nothing is rebound, so the new mode shows on the next setData or
        // countdown rebind.
        simpleMode = flag;
    }

    /**
     * 设置为“已加入购物车”模式
     */
    public void setJoinCartMode(boolean flag) {
        // The flag is stored and the goods-type text and cart button swap places: the hidden text
        // stays invisible and keeps its space, while the cart button is gone when the mode is off.
        joinCartMode = flag;
        //设置文本的标识
        View tvGoodsType = findViewById(R.id.tvGoodsType);
        if (flag) {
            tvGoodsType.setVisibility(INVISIBLE);
            joinCartView.setVisibility(VISIBLE);
        } else {
            tvGoodsType.setVisibility(VISIBLE);
            joinCartView.setVisibility(GONE);
        }
    }

    /**
     * 获取 加入购物车按钮
     */
    public View getJoinCartBtn() {
        // Returns the same view whose enabled state each bind sets from inCart.
        return joinCartView;
    }

    /**
     * 设置数据
     */
    public void setData(NewGoodsInformation goodsInfo) {
        // The field is assigned before binding because the countdown listener and parts of binding
        // read the stored object.
        this.goodsInfo = goodsInfo;
        bindGoodsInfo(goodsInfo);
    }
}
