/*
 * Renders one live-course entry of a goods list from a GoodsInformation. setData stores the item
 * and calls bindGoodsInformation, which fills the title, live time, state text and labels. It then
 * sets either the countdown, stock and activity prices, or, when alternateLayout is set, a
 * struck-through alternate price, and finally the teacher row, sized against whichever left-hand
 * text is visible. The countdown view's finish callback changes fields on the stored item and
 * rebinds it, so that object is state shared between setData and the listener. alternateLayout is
 * read only while binding, so changing it takes effect on the next setData.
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
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.GoodsLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates view_goods_list_live_goods into itself and keeps references to its children, so every
 * bind only updates existing views instead of creating new ones.
 */
public class LiveGoods extends RelativeLayout {

    private LorrorexTitle titleView; // 课程标题View
    private TextView liveTimeView; // 直播时间View
    private TextView liveStateView; // 直播状态View
    private GoodsDescribeLabelView describeLabelView; // 描述标签View
    private TeacherView teacherView; // 老师View
    private TextView applyNumView; // 报名人数View
    private TextView applyStateView; // 报名状态View
    private TextView activityStartTimeView; // 活动开始时间View
    private TextView activityDesView; // 活动优惠描述View
    private TextView shopPriceView; // 商品价格View
    private TextView shopPriceYView; // 商品价格YView
    private TextView activityPriceView; // 活动商品价格View
    private TextView activityPriceYView; // 活动商品价格YView
    private RelativeLayout priceDesLayout; // 优惠价格显示布局容器
    private ImageView shopPriceIconView; // 商品价格钱币View
    private ImageView activityPriceIconView; // 活动商品价格钱币View
    private LinearLayout buyNumStockLayout; // 购买人数库存布局
    private View bottomView; // 底部View
    private CommonItemListCountView countdownView; // 显示倒计时或者开始结束状态
    /**
     * The item last passed to setData; stays null until then, and the countdown listener both
     * reads and rewrites its fields.
     */
    private GoodsInformation goodsInformation;
    private View joinCartBtn;
    private boolean alternateLayout; // 为true时不处理倒计时和库存，价格按备用方式显示
    private boolean joinCartMode = false;

    public LiveGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends in initViews, so the child views exist however the framework or
        // code builds this layout.
        initViews();
    }

    public LiveGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveGoods(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout; the returned view is this, so view.findViewById and the plain
        // findViewById used below search the same tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_live_goods, this);
        titleView = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        liveTimeView = (TextView) view.findViewById(R.id.tvLiveTime);
        liveStateView = (TextView) view.findViewById(R.id.tvLiveState);
        describeLabelView = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) view.findViewById(R.id.teacherView);

        applyNumView = (TextView) view.findViewById(R.id.tvApplyNum);
        applyStateView = (TextView) view.findViewById(R.id.tvApplyState);
        activityStartTimeView = (TextView) view.findViewById(R.id.tvActivityStartTime);
        activityDesView = (TextView) view.findViewById(R.id.tvActivityDes);

        shopPriceView = (TextView) view.findViewById(R.id.tvShopPrice);
        shopPriceYView = (TextView) view.findViewById(R.id.tvShopPriceY);
        activityPriceView = (TextView) view.findViewById(R.id.tvActivityPrice);
        activityPriceYView = (TextView) view.findViewById(R.id.tvActivityPriceY);
        priceDesLayout = (RelativeLayout) view.findViewById(R.id.relPriceDes);

        shopPriceIconView = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        activityPriceIconView = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) view.findViewById(R.id.llBuyNumAnfStock);

        bottomView = view.findViewById(R.id.llView);
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        // Type 1 is the countdown to the live start (tstm) and type 2 the countdown to the
        // activity end (tsacen), matching what bindCountdownAndStock passes to setTsacenTime.
        // Example: tstm is 10:00, tsacen 9:59, and a type 1 callback arrives at 10:00:01. Both
        // activity fields become 0 and lvsts becomes 2. The rebind then matches none of the
        // activity branches and shows the stock row.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int type) {
                // Guards against a timer finishing before setData has supplied an item.
                if (goodsInformation == null) {
                    return;
                }
                if (type == 1) { //开课前
                    // Re-checks against the current clock, so if the callback arrives while tstm
                    // is still ahead, nothing changes and no rebind happens.
                    if (goodsInformation.tstm <= System.currentTimeMillis()) { //如果开课前倒计时结束
                        if (goodsInformation.tsacen < System.currentTimeMillis()) { //如果活动也已结束
                            // Zeroing actyrd and actyts makes every later actyrd > 0 test false,
                            // so both the stock and price binders fall into their no-activity
                            // branches.
                            goodsInformation.actyrd = 0;
                            goodsInformation.actyts = 0;
                        }
                        // Only lvsts changes here; liveButtonStatus is left as it was, so the
                        // state text shown by the rebind stays the same.
                        goodsInformation.lvsts = 2; //直播中
                        // Rebinds the same stored object, so the changed fields persist for any
                        // later callback or bind.
                        bindGoodsInformation(goodsInformation);
                    }
                } else if (type == 2) { //活动抢购
                    // The activity end must be strictly before now; a callback exactly at tsacen
                    // leaves the item untouched.
                    if (goodsInformation.tsacen < System.currentTimeMillis()) { //如果活动也已结束
                        goodsInformation.actyrd = 0;
                        goodsInformation.actyts = 0;
                        // The live-start check uses <=, so an activity that ends after the live
                        // start also moves the item to lvsts 2.
                        if (goodsInformation.tstm <= System.currentTimeMillis()) { //如果开课前倒计时结束
                            goodsInformation.lvsts = 2;
                        }
                        bindGoodsInformation(goodsInformation);
                    }
                }

            }
        });
        joinCartBtn = view.findViewById(R.id.iv_course_card_joined_cart);
        // Default state: the goods-type view is shown and the cart button is hidden until a caller
        // switches cart mode on.
        setJoinCartMode(false);
    }

    private void bindGoodsInformation(GoodsInformation goodsInformation) {
        // Clears the label children left by an earlier bind before the new label list is set
        // further down.
        describeLabelView.removeAllViews();
        //设置title
        if (goodsInformation.lasb != null && goodsInformation.lasb.size() > 0) {
            List<String> subjectList = new ArrayList<>();
            for (int i = 0; i < goodsInformation.lasb.size(); i++) {
                // Only the first character of each entry is kept, e.g. "数学" becomes "数". An empty
                // entry adds an empty string; a null one throws here.
                String label = goodsInformation.lasb.get(i);
                subjectList.add(label.substring(0, Math.min(1, label.length())));
            }
            // The third argument is true only when isrm equals 2; any other value passes false.
            titleView.setTitle(subjectList, goodsInformation.title, goodsInformation.isrm == 2);
        } else {
            // No subject entries gives setTitle a null list rather than an empty one.
            titleView.setTitle(null, goodsInformation.title, goodsInformation.isrm == 2);
        }
        //该课的直播时间
        liveTimeView.setText("直播时间： " + DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tstm) + "  " + DateTimeUtils.getWeek(goodsInformation.tstm) + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tstm) + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tedm));

        //处理课程的状态
        String liveStateStr = "";
        // A null or unrecognised status leaves the empty string, which still overwrites text from
        // an earlier bind.
        if (goodsInformation.liveButtonStatus != null) {
            switch (goodsInformation.liveButtonStatus) {
                case "liveNotStarted":
                    liveStateStr = "未开始";
                    break;
                case "joinLiveRoom":
                    liveStateStr = "进入教室";
                    break;
                case "living":
                    liveStateStr = "直播中";
                    break;
                case "liveFinished":
                    liveStateStr = "已结束";
                    break;
                case "playback":
                    liveStateStr = "看回放";
                    break;
            }
        }
        liveStateView.setText(liveStateStr);
        // The text colour is the same for every status.
        liveStateView.setTextColor(getContext().getResources().getColor(R.color.cl_888888));
        //设置标签的状态
        describeLabelView.setData(buildLabelList(goodsInformation));
        // In alternate layout the countdown and stock views keep whatever state an earlier bind
        // left them in.
        if (!alternateLayout) {
            bindCountdownAndStock(goodsInformation);
        }
        //处理优惠活动的显示逻辑
        if (!alternateLayout) {
            bindActivityPrices(goodsInformation);
        } else {
            bindAlternatePrice(goodsInformation);
        }
        // The width passed to the teacher row is that of the text sharing its line. The activity
        // description is used first, then the countdown, and otherwise the visible stock labels
        // plus a 12dp gap. It runs after the countdown and price binders, so the visibility it
        // reads belongs to the current item.
        if (goodsInformation.tdal != null && goodsInformation.tdal.size() > 0) {
            int width = 0;
            if (activityDesView != null && activityDesView.getVisibility() == View.VISIBLE) {
                width = (int) activityDesView.getPaint().measureText((String) activityDesView.getText()); //计算活动描述的宽度
            } else if (countdownView != null && countdownView.getVisibility() == View.VISIBLE) {
                width = (int) countdownView.getPaint().measureText((String) countdownView.getText()); //计算倒计时的宽度
            } else {
                // Example: applyStateView visible and measuring 40px, applyNumView gone, density
                // 3: width = 40 + dip2px(12) = 40 + 36 = 76.
                if (buyNumStockLayout.getVisibility() == View.VISIBLE) {
                    if (applyNumView.getVisibility() == View.VISIBLE) {
                        width += applyNumView.getPaint().measureText((String) applyNumView.getText()); //计算报名人数的宽度
                    }
                    if (applyStateView.getVisibility() == View.VISIBLE) {
                        width += applyStateView.getPaint().measureText((String) applyStateView.getText()); //计算报名状态的宽度
                        width += DisplayUtils.dip2px(getContext(), 12); //加上间距
                    }
                }
            }
            // tions and tnmes are parallel lists: index i in both comes from the same teacher
            // entry.
            List<String> tions = new ArrayList<>();
            List<String> tnmes = new ArrayList<>();
            for (int index = 0; index < goodsInformation.tdal.size(); ++index) {
                GoodsInformation.Teacher teacher = goodsInformation.tdal.get(index);
                tions.add(teacher.tion);
                tnmes.add(teacher.tnme);
            }
            teacherView.setVisibility(View.VISIBLE);
            teacherView.setMultiTeacherNameAndPic(tions, tnmes, width); //把老师列表传进去
        } else {
            teacherView.setVisibility(View.GONE);
        }
        // The cart button is disabled for items already in the cart and re-enabled when a rebound
        // item is not.
        joinCartBtn.setEnabled(!goodsInformation.inCart);
    }

    /**
     * 设置课程的标签
     */
    public List<GoodsLabelBean> buildLabelList(GoodsInformation goodsInformation) {
        // Builds labels in a fixed order: each lage entry as type 1, then latp as type 2 if
        // non-empty, then each ladc entry as type 3. Example: lage [A, B], latp empty and ladc [C]
        // give A/1, B/1, C/3.
        List<GoodsLabelBean> list = new ArrayList<>();
        if (goodsInformation.lage != null && goodsInformation.lage.size() > 0) {
            for (int i = 0; i < goodsInformation.lage.size(); i++) {
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = goodsInformation.lage.get(i);
                goodsLabelBean.type = 1;
                list.add(goodsLabelBean);
            }
        }

        if (!TextUtils.isEmpty(goodsInformation.latp)) {
            GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
            goodsLabelBean.name = goodsInformation.latp;
            goodsLabelBean.type = 2;
            list.add(goodsLabelBean);
        }
        if (goodsInformation.ladc != null && goodsInformation.ladc.size() > 0) {
            for (int i = 0; i < goodsInformation.ladc.size(); i++) {
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = goodsInformation.ladc.get(i);
                goodsLabelBean.type = 3;
                list.add(goodsLabelBean);
            }
        }
        // Besides returning the list, this hides the label view when it is empty, so calling it
        // has a visible side effect.
        if (list.size() > 0) {
            describeLabelView.setVisibility(View.VISIBLE);
        } else {
            describeLabelView.setVisibility(View.GONE);
        }
        return list;
    }

    /**
     * 处理直播商品的库存购买人数等相关逻辑
     *
     * @param goodsInformation
     */
    private void bindCountdownAndStock(GoodsInformation goodsInformation) {
        //如果活动正在进行
        if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 2) {
            // Branch order matters: a running activity (actyrd > 0, actyts 2) wins over everything
            // else. The stock row is made INVISIBLE, so it keeps its space in the layout.
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            // Reads tsased from the item stored by setData, not from the parameter.
            if (this.goodsInformation.tsased <= 1) {
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.INVISIBLE);
            }
            // The activity-end countdown is set even when its view is hidden, so the listener
            // still receives its type 2 finish.
            countdownView.setTsacenTime(goodsInformation.tsacen, 2);
        } else if (goodsInformation.tstm > System.currentTimeMillis() && goodsInformation.actyrd <= 0 && goodsInformation.actyts <= 0) { //直播未开始且没有优惠活动
            // No activity and live start still ahead: count down to tstm with type 1, which the
            // listener turns into lvsts 2 when it ends.
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            countdownView.setTsacenTime(goodsInformation.tstm, 1);
            countdownView.setVisibility(View.VISIBLE);
        } else if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 1) { //优惠活动尚未开始
            // Activity announced but not started: the countdown is hidden and given -1L instead of
            // a time; the start time is shown by bindActivityPrices instead.
            buyNumStockLayout.setVisibility(View.INVISIBLE);
            countdownView.setVisibility(View.GONE); //这里不显示结束信息，而是显示时间
            countdownView.setTsacenTime(-1L, 2);

        } else { //显示库存和购买人数
            // Fallback when no countdown applies: the countdown is hidden and reset with -1L
            // before the stock row is decided.
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1L, 1);
            // With lvsts 3 the whole stock row and both of its texts are hidden.
            if (goodsInformation.lvsts == 3) { //直播已经结束
                buyNumStockLayout.setVisibility(View.INVISIBLE);
                applyNumView.setVisibility(View.INVISIBLE);
                applyStateView.setVisibility(View.INVISIBLE);
            } else {
                buyNumStockLayout.setVisibility(View.VISIBLE);
                // An inventory (invt) of 0 or less shows the full-house text instead of any count.
                if (goodsInformation.invt <= 0) {
                    applyNumView.setVisibility(View.GONE); //不显示购买人数
                    applyStateView.setVisibility(View.VISIBLE); //显示报满
                    applyStateView.setText(R.string.home_subfragment_list_full); //显示报满
                } else {
                    // Clamps slct into the range 0 to invt. Example: slct 120 and invt 100 give
                    // 100/100; slct -5 gives 0/100. The count text is set, but applyNumView stays
                    // GONE and only the can-buy text shows.
                    int stock = goodsInformation.slct;
                    if (stock < 0) {
                        stock = 0;
                    }
                    if (stock > goodsInformation.invt) {
                        stock = goodsInformation.invt;
                    }
                    if (stock >= 0) {
                        applyNumView.setText(stock + "/" + goodsInformation.invt);
                        applyNumView.setVisibility(View.GONE); //不显示购买人数
                        applyStateView.setVisibility(View.VISIBLE); //显示报名状态
                        applyStateView.setText(R.string.home_subfragment_list_able_buy); //显示可报名
                    } else {
                        applyNumView.setVisibility(View.GONE); //不显示购买人数
                        applyNumView.setText(""); //不显示购买人数
                        applyStateView.setText(R.string.home_subfragment_list_able_buy);
                    }
                }
            }
        }
    }

    /**
     * 处理活动优惠的价格部分
     *
     * @param goodsInformation
     */
    private void bindActivityPrices(GoodsInformation goodsInformation) {
        // Three cases keyed on actyrd and actyts: an announced activity (actyts 1), a running
        // activity (actyts 2), or no activity. Amounts are formatted with
        // StringUtils.convertFen2YuanString, and a price of 0 or less shows the free string and
        // hides its currency symbol.
        if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 1) {  // 1类型,活动未开始前的优价显示
            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDesView.setVisibility(View.VISIBLE);
                activityDesView.setText(goodsInformation.aslbe);
            } else {
                activityDesView.setText("");
                activityDesView.setVisibility(View.INVISIBLE);
            }

            // Reads tsastt from the item stored by setData.
            if (this.goodsInformation.tsastt <= 1) { //tsastt不大于1时显示活动开始时间
                activityStartTimeView.setVisibility(View.VISIBLE);
            } else {
                activityStartTimeView.setVisibility(View.INVISIBLE);
            }
            // Fills the activity start time (tsacst) into the home_subfragment_list_activity_time
            // format string.
            activityStartTimeView.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(goodsInformation.tsacst)));

            priceDesLayout.setVisibility(View.VISIBLE);
            // Setting only anti-alias clears any strike-through left by an earlier bind in activity
            // state 2, which can happen when the countdown listener rebinds the same view.
            shopPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            shopPriceView.setVisibility(View.VISIBLE);
            //开始时间优惠，既显示商品价格，又显示活动价格
            if (goodsInformation.gdtp == 1) { //gdtp为1时用图标显示价格符号
                activityPriceYView.setVisibility(View.GONE);
                shopPriceYView.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIconView.setVisibility(View.VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else { //等于0，说明免费
                    activityPriceIconView.setVisibility(View.GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }
                if (goodsInformation.potm > 0) {
                    shopPriceIconView.setVisibility(View.VISIBLE);
                    shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else { //等于0，说明免费
                    shopPriceIconView.setVisibility(View.GONE);
                    shopPriceView.setText(R.string.home_subfragment_list_free);
                }
            } else { //其他类型用文字显示价格符号
                activityPriceIconView.setVisibility(View.GONE);
                shopPriceIconView.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceYView.setVisibility(View.VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else { //等于0，说明免费
                    activityPriceYView.setVisibility(View.GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }
                if (goodsInformation.potm > 0) {
                    shopPriceYView.setVisibility(View.VISIBLE);
                    // The text-symbol variant appends a trailing space to the shop price; the
                    // image variant does not.
                    shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else { //等于0，说明免费
                    shopPriceYView.setVisibility(View.GONE);
                    shopPriceView.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        } else if (goodsInformation.actyrd > 0 && goodsInformation.actyts == 2) {  // 2类型,活动开始后的优惠
            activityStartTimeView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(goodsInformation.aslbe)) {
                activityDesView.setVisibility(View.VISIBLE);
                activityDesView.setText(goodsInformation.aslbe);
            } else {
                activityDesView.setText("");
                activityDesView.setVisibility(View.INVISIBLE);
            }

            priceDesLayout.setVisibility(View.VISIBLE);
            // During a running activity the regular price (potm) is struck through while the
            // activity price is shown beside it.
            shopPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            shopPriceYView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            shopPriceView.setVisibility(View.VISIBLE);
            //开始时间优惠，既显示商品价格，又显示活动价格
            if (goodsInformation.gdtp == 1) { //gdtp为1时用图标显示价格符号
                shopPriceYView.setVisibility(View.GONE);
                activityPriceYView.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceIconView.setVisibility(View.VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else { //等于0，说明免费
                    activityPriceIconView.setVisibility(View.GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }
                if (goodsInformation.potm > 0) {
                    shopPriceIconView.setVisibility(View.VISIBLE);
                    shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else { //等于0，说明免费
                    shopPriceIconView.setVisibility(View.GONE);
                    shopPriceView.setText(R.string.home_subfragment_list_free);
                }
            } else { //其他类型用文字显示价格符号
                activityPriceIconView.setVisibility(View.GONE);
                shopPriceIconView.setVisibility(View.GONE);
                if (goodsInformation.activityPrice > 0) {
                    activityPriceYView.setVisibility(View.VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.activityPrice));
                } else { //等于0，说明免费
                    activityPriceYView.setVisibility(View.GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }
                if (goodsInformation.potm > 0) {
                    shopPriceYView.setVisibility(View.VISIBLE);
                    shopPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.potm) + " ");
                } else { //等于0，说明免费
                    shopPriceYView.setVisibility(View.GONE);
                    shopPriceView.setText(R.string.home_subfragment_list_free);
                }
            }

        } else {//没有优惠活动
            // With no activity the shop-price row is hidden, and the regular price potm is shown
            // in the activity-price slot, so the one visible price is always in activityPriceView.
            activityStartTimeView.setVisibility(View.GONE);
            activityDesView.setText("");
            activityDesView.setVisibility(View.INVISIBLE);
            priceDesLayout.setVisibility(View.INVISIBLE);
            shopPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceYView.setVisibility(View.GONE);
            shopPriceView.setVisibility(View.GONE);
            shopPriceIconView.setVisibility(View.GONE);

            // The gdtp choice between image and text symbol works as above, applied here to the
            // activity-price slot only.
            if (goodsInformation.gdtp == 1) { //gdtp为1时用图标显示价格符号
                activityPriceYView.setVisibility(View.GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceIconView.setVisibility(View.VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else { //等于0，说明免费
                    activityPriceIconView.setVisibility(View.GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }
            } else { //其他类型用文字显示价格符号
                activityPriceIconView.setVisibility(View.GONE);
                if (goodsInformation.potm > 0) {
                    activityPriceYView.setVisibility(View.VISIBLE);
                    activityPriceView.setText(StringUtils.convertFen2YuanString(goodsInformation.potm));
                } else { //等于0，说明免费
                    activityPriceYView.setVisibility(View.GONE);
                    activityPriceView.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    private void bindAlternatePrice(GoodsInformation goodsInformation) {
        // The alternate layout always uses the text currency symbol, never the images, for both
        // prices.
        shopPriceIconView.setVisibility(View.GONE);
        shopPriceYView.getPaint().setAntiAlias(true);
        // setFlags overwrites the flags set by setAntiAlias on the line above; the result is
        // strike-through plus anti-aliasing.
        shopPriceYView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shopPriceYView.setVisibility(View.VISIBLE);
        shopPriceView.getPaint().setAntiAlias(true);
        shopPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Appends a trailing space to the struck-through regular price, like the text-symbol case
        // in bindActivityPrices.
        shopPriceView.setText(String.format("%s ", StringUtils.convertFen2YuanString(goodsInformation.potm)));

        activityPriceIconView.setVisibility(View.GONE);
        activityPriceYView.setVisibility(View.VISIBLE);
        // The second price is always the formatted value of 0, whatever the item's activity price.
        activityPriceView.setText(StringUtils.convertFen2YuanString(0L));
    }

    /**
     * 设置底部View是否隐藏，为true时隐藏
     */
    public void setBottomViewVisible(boolean isVisible) {
        // The flag is inverted against its name: true hides the bottom view and false shows it.
        if (isVisible) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the flag; nothing is rebound, so the new layout appears on the next setData.
     */
    public void setAlternateLayout(boolean alternateLayout) {
        this.alternateLayout = alternateLayout;
    }

    public void setJoinCartMode(boolean joinCartMode) {
        this.joinCartMode = joinCartMode;
        // The type view is looked up on every call. Cart mode makes it INVISIBLE, so it keeps its
        // space, and shows the cart button in its place.
        View typeView = findViewById(R.id.tvGoodsType);
        if (joinCartMode) {
            typeView.setVisibility(View.INVISIBLE);
            joinCartBtn.setVisibility(View.VISIBLE);
        } else {
            typeView.setVisibility(View.VISIBLE);
            joinCartBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The button returned here has its enabled state reset from inCart on every bind.
     */
    public View getJoinCartBtn() {
        return joinCartBtn;
    }

    public void setData(GoodsInformation goodsInformation) {
        // Stored before binding so later countdown callbacks act on this item and rebind it.
        this.goodsInformation = goodsInformation;
        //根据直播状态显示课程UI
        bindGoodsInformation(goodsInformation);
    }
}
