/*
 * Inflates a goods card for a campus course and fills it from a NewGoodsInformation. The card
 * shows a title with subject initials, course time, lesson count, label chips, stock or a
 * countdown, prices and campus names. setData stores the goods in a field and calls bindGoods,
 * which runs buildLabels, then bindStockCountdown, then bindActivityPrice. The countdown listener
 * set in initView reads that same field and rebinds after clearing the first activity's record id.
 * Only the first entry of goodsActivities drives the activity layouts, chosen by activityRecordId
 * above 0 and activityStatus 1 or 2. setShowCampus must be called before setData to change the
 * campus line, because showCampus is read only while binding.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps view references, the bound goods and two display flags. Most text and visibility is
 * rewritten on each bind, so a reused card does not depend on the goods it showed before.
 */
public class NewCampusGoodsItemView extends RelativeLayout {
    private LorrorexTitle title;
    private TextView courseTime;
    private TextView courseNum;
    private GoodsDescribeLabelView describeLabel;
    private TextView buyPeople;
    private TextView goodsStock;
    private TextView activityStartTime;
    private TextView activityDes;
    private TextView shopPrice;
    private TextView activityPrice;
    private ImageView shopPriceIcon;
    private ImageView activityPriceIcon;
    private LinearLayout buyNumStockLayout;
    private TextView activityPriceY;
    private TextView shopPriceY;
    private CommonItemListCountView countdownView;
    /**
     * The goods last passed to setData. The countdown listener and parts of bindGoods and
     * bindActivityPrice read this field rather than their argument, so it must be set before
     * bindGoods runs.
     */
    private NewGoodsInformation goods;
    private TextView subTitle;
    private View productPriceLayout;
    /**
     * When true, the course time text comes from GoodsDisplayUtils and is hidden if empty; when
     * false, it is built from goodsEffectiveTime and always shown.
     */
    private boolean showCustomTime = false;
    /**
     * Read only in bindGoods; initView sets it to true.
     */
    private boolean showCampus = true;
    private CampusNameTextView campusName;
    private View videoShopLayout;
    private View contentLayout;

    /**
     * Values for setUseWhere: DETAIL selects the detail-page spacing, and any other value selects
     * the list spacing.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface UseWhere {
        int DETAIL = 0;
        int LIST = 1;
    }

    public NewCampusGoodsItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children to the card, so the
        // findViewById calls below search those children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_campus_detail_goods_item, this);
        contentLayout = view.findViewById(R.id.llView);
        videoShopLayout = view.findViewById(R.id.llViewVideoShop);
        title = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        courseTime = (TextView) view.findViewById(R.id.tvCourseTime);
        courseNum = (TextView) view.findViewById(R.id.tvCourseNum);
        describeLabel = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        buyPeople = (TextView) view.findViewById(R.id.tvBuyPeople);
        goodsStock = (TextView) view.findViewById(R.id.tvGoodsStock);
        activityStartTime = (TextView) view.findViewById(R.id.tvActivityStartTime);
        activityDes = (TextView) view.findViewById(R.id.tvActivityDes);
        shopPrice = (TextView) view.findViewById(R.id.tvShopPrice);
        activityPrice = (TextView) view.findViewById(R.id.tvActivityPrice);
        activityPriceY = (TextView) view.findViewById(R.id.tvActivityPriceY);
        shopPriceY = (TextView) view.findViewById(R.id.tvShopPriceY);
        shopPriceIcon = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        activityPriceIcon = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        buyNumStockLayout = (LinearLayout) view.findViewById(R.id.llBuyNumAnfStock);
        countdownView = (CommonItemListCountView) view.findViewById(R.id.tvCountdownView);
        subTitle = (TextView) view.findViewById(R.id.tv_campus_goods_sub_title);
        productPriceLayout = view.findViewById(R.id.rl_product_price);
        campusName = (CampusNameTextView) view.findViewById(R.id.view_campus_name);
        // Rebinds the card when the countdown reports that it has finished; the countType argument
        // is not used and the decision rests on the clock.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int countType) {
                // A null goods, an empty activity list or an end time still in the future leaves
                // the card unchanged.
                if (goods != null && goods.goodsActivities != null && goods.goodsActivities.size() > 0
                        && goods.goodsActivities.get(0).activityEndTime < System.currentTimeMillis()) {
                    // With the record id at 0, neither activity branch in bindGoods matches, so
                    // the card switches to a plain item: countdown and activity texts hidden,
                    // price taken from mallPrice. This changes the goods object that was passed to
                    // setData.
                    goods.goodsActivities.get(0).activityRecordId = 0;
                    bindGoods(goods);
                }
            }
        });
        // These defaults must run after the views are found, because setUseWhere reads the layout
        // params of title and videoShopLayout.
        setShowCampus(true);
        setUseWhere(UseWhere.DETAIL);
    }

    /**
     * Picks one of three layouts from the first activity. Status 1 with a record id shows the
     * activity price beside a plain shop price, status 2 strikes the shop price through, and
     * anything else shows only mallPrice in the activity price slot. A pay type other than "RMB"
     * shows the raw number with an icon; "RMB" converts fen to yuan and shows the ...PriceY view.
     * A price of 0 or less shows the free string with neither.
     */
    private void bindActivityPrice(NewGoodsInformation goods) {
        if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0
                && goods.goodsActivities.get(0).activityStatus == 1) {
            // 活动开始
            if (!TextUtils.isEmpty(goods.goodsActivities.get(0).activityTitle)) {
                activityDes.setVisibility(View.VISIBLE);
                activityDes.setText(goods.goodsActivities.get(0).activityTitle);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(View.GONE);
            }
            // The start time line is shown only when the first activity's showStartTime is 1 or
            // less; its text is still formatted below when hidden.
            if (this.goods.goodsActivities != null && this.goods.goodsActivities.size() > 0 && this.goods.goodsActivities.get(0).showStartTime <= 1) {
                //活动开始之前，显示距离活动开始时间
                activityStartTime.setVisibility(View.VISIBLE);
            } else {
                activityStartTime.setVisibility(View.GONE);
            }
            activityStartTime.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time)
                    , DateTimeUtils.getTimeStrMDHMS(goods.goodsActivities.get(0).activityStatTime)
            ));

            // Views are reused across binds. This clears a strike-through left on shopPrice by the
            // in-progress branch and keeps the anti-alias flag.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPrice.setVisibility(View.VISIBLE);

            // Any pay type other than exactly "RMB", including null, takes the icon branch;
            // calling equals on the literal needs no null check.
            if (!"RMB".equals(goods.goodsPayType)) {
                activityPriceY.setVisibility(View.GONE);
                shopPriceY.setVisibility(View.GONE);
                //乐币 （使用icon）
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    // Example: an activityPrice of 1500 shows "1500" next to the icon here, while
                    // in the RMB branch the same value goes through convertFen2YuanString.
                    activityPrice.setText(Long.toString(goods.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                if (goods.mallPrice > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(Long.toString(goods.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //人民币 （不使用icon）
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goods.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goods.mallPrice > 0) {
                    shopPriceY.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goods.mallPrice) + " ");
                } else {
                    shopPriceY.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }

        } else if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0
                && goods.goodsActivities.get(0).activityStatus == 2) {
            //活动活动进行
            activityStartTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods.goodsActivities.get(0).activityTitle)) {
                activityDes.setVisibility(View.VISIBLE);
                activityDes.setText(goods.goodsActivities.get(0).activityTitle);
            } else {
                activityDes.setText("");
                activityDes.setVisibility(View.GONE);
            }

            // Both the shop price and its ...PriceY view get a strike-through while the activity
            // is running; the other two branches reset the flags to anti-alias only.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            shopPrice.setVisibility(View.VISIBLE);

            if (!"RMB".equals(goods.goodsPayType)) {
                //乐币 （使用icon）
                shopPriceY.setVisibility(View.GONE);
                activityPriceY.setVisibility(View.GONE);
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goods.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                if (goods.mallPrice > 0) {
                    shopPriceIcon.setVisibility(View.VISIBLE);
                    shopPrice.setText(Long.toString(goods.mallPrice));
                } else {
                    shopPriceIcon.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //人民币 （不使用icon）
                activityPriceIcon.setVisibility(View.GONE);
                shopPriceIcon.setVisibility(View.GONE);
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goods.goodsActivities.get(0).activityPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
                if (goods.mallPrice > 0) {
                    shopPriceY.setVisibility(View.VISIBLE);
                    shopPrice.setText(StringUtils.convertFen2YuanString(goods.mallPrice) + " ");
                } else {
                    shopPriceY.setVisibility(View.GONE);
                    shopPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        } else {
            //正常商品
            activityStartTime.setVisibility(View.GONE);
            activityDes.setVisibility(View.GONE);

            // Flags are reset here as well, since a reused view may still carry the
            // strike-through. The shop price views are then hidden, and mallPrice moves into the
            // activity price slot.
            shopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            shopPriceY.setVisibility(View.GONE);
            shopPrice.setVisibility(View.GONE);
            shopPriceIcon.setVisibility(View.GONE);

            if (!"RMB".equals(goods.goodsPayType)) {
                //乐币 （使用icon）
                activityPriceY.setVisibility(View.GONE);
                // Example: mallPrice 0 shows the free string with no icon; mallPrice 300 shows
                // "300" with the icon.
                if (goods.mallPrice > 0) {
                    activityPriceIcon.setVisibility(View.VISIBLE);
                    activityPrice.setText(Long.toString(goods.mallPrice));
                } else {
                    activityPriceIcon.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                //人民币 （不使用icon）
                activityPriceIcon.setVisibility(View.GONE);
                if (goods.mallPrice > 0) {
                    activityPriceY.setVisibility(View.VISIBLE);
                    activityPrice.setText(StringUtils.convertFen2YuanString(goods.mallPrice));
                } else {
                    activityPriceY.setVisibility(View.GONE);
                    activityPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    /**
     * Uses the same branch test as bindActivityPrice. A running activity (status 2) hides the
     * buy/stock row and may show a countdown to activityEndTime. A not-yet-started activity
     * (status 1) and a plain goods both hide the countdown and pass -1 as its time. Only plain
     * goods show stock.
     */
    private void bindStockCountdown(NewGoodsInformation goods) {
        if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0
                && goods.goodsActivities.get(0).activityStatus == 2) {
            buyNumStockLayout.setVisibility(GONE);
            // The countdown is shown only when showEndTime is 1 or less, but its end time is set
            // in either case.
            if (this.goods.goodsActivities != null && this.goods.goodsActivities.size() > 0 && this.goods.goodsActivities.get(0).showEndTime <= 1) {
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.GONE);
            }
            // Type 2 is passed in every call in this method; the listener from initView rebinds
            // once this end time has passed.
            countdownView.setTsacenTime(goods.goodsActivities.get(0).activityEndTime, 2);
        } else if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0
                && goods.goodsActivities.get(0).activityStatus == 1) {
            buyNumStockLayout.setVisibility(GONE);
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1, 2);
        } else {
            //正常商品
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1, 2);

            // Zero inventory wins over showInventory, so a sold-out goods shows the sell-out text
            // even when showInventory is not 1. A negative inventory is not treated as sold out
            // and falls through to the checks below.
            if (goods.inventory == 0) {
                //已售罄
                buyNumStockLayout.setVisibility(VISIBLE);
                goodsStock.setVisibility(VISIBLE);
                buyPeople.setVisibility(GONE);
                goodsStock.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else if (goods.showInventory == 1) {
                // 需要展示库存
                buyNumStockLayout.setVisibility(VISIBLE);
                goodsStock.setVisibility(VISIBLE);
                // Example: inventory 12 with showInventory 1 puts 12 into the surplus format
                // string and hides the buyer count.
                goodsStock.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num)
                        , goods.inventory));
                buyPeople.setVisibility(GONE);
            } else {
                buyNumStockLayout.setVisibility(GONE);
                goodsStock.setVisibility(GONE);
                buyPeople.setVisibility(GONE);
            }
        }
    }

    /**
     * Fills the card from the goods: title, course time, lesson count, labels, stock or countdown,
     * prices, sub title and campus line. Stock and countdown are bound before prices. The campus
     * line reads the stored field, so setData is the entry point.
     */
    private void bindGoods(NewGoodsInformation goods) {
        // Label children from an earlier bind are removed first.
        describeLabel.removeAllViews();
        if (goods.subjectList != null && goods.subjectList.size() > 0) {
            List<String> list = new ArrayList<>();
            // Example: subjects "Math" and "Art" pass ["M", "A"] to the title along with goodsName
            // and recommended.
            for (int i = 0; i < goods.subjectList.size(); i++) {
                // Only the first character of each subject name is passed to the title. Each
                // labelName must be non-null; an empty one adds an empty string.
                String labelName = goods.subjectList.get(i).labelName;
                list.add(labelName.substring(0, Math.min(1, labelName.length())));
            }
            title.setTitle(list, goods.goodsName, goods.recommended);
        } else {
            // With no subjects, null is passed instead of an empty list.
            title.setTitle(null, goods.goodsName, goods.recommended);
        }

        if (showCustomTime) {
            if (!TextUtils.isEmpty(GoodsDisplayUtils.getNewGoodsTimeText(goods))) {
                courseTime.setText(GoodsDisplayUtils.getNewGoodsTimeText(goods));
                courseTime.setVisibility(VISIBLE);
            } else {
                courseTime.setVisibility(GONE);
            }
        } else {
            courseTime.setVisibility(VISIBLE);
            // effectiveTimeType 1 shows a start–end date range; any other type puts
            // effectiveDuration into the fixed-duration string. goodsEffectiveTime must be
            // non-null on this path.
            if (goods.goodsEffectiveTime.effectiveTimeType == 1) {
                courseTime.setText(String.format("%s — %s", DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveStartTime),
                        DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveEndTime)));
            } else {
                courseTime.setText(String.format("%s", String.format(AppRes.getString(R.string.home_subfragment_list_immobilization_time),
                        goods.goodsEffectiveTime.effectiveDuration)));
            }
        }

        // The lesson count line hides itself when the helper returns null or empty text.
        if (!TextUtils.isEmpty(GoodsDisplayUtils.getNewGoodsCountText(goods))) {
            courseNum.setText(GoodsDisplayUtils.getNewGoodsCountText(goods));
            courseNum.setVisibility(VISIBLE);
        } else {
            courseNum.setVisibility(GONE);
        }

        // buildLabels also sets describeLabel's visibility, so no separate visibility step
        // follows.
        describeLabel.setData(buildLabels(goods));

        bindStockCountdown(goods);
        bindActivityPrice(goods);
        if (!TextUtils.isEmpty(goods.goodsName)) {
            subTitle.setText(goods.goodsName);
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.GONE);
        }
        // Reads the field, not the argument; on the listener's rebind both are the same object.
        List<String> schoolNameList = this.goods.schoolNameList;
        campusName.requestLayout();
        if (showCampus && schoolNameList != null && schoolNameList.size() > 0) {
            String schoolName = schoolNameList.get(0);
            String info = null;
            // Example: three school names show the first name with the info " 等3个校区"; a single
            // name passes null info.
            if (schoolNameList.size() >= 2) {
                info = " 等" + schoolNameList.size() + "个校区";
            }
            campusName.setStartText(schoolName, info);
            campusName.setVisibility(VISIBLE);
        } else {
            campusName.setVisibility(GONE);
        }
    }

    /**
     * 构建labels展示
     */
    public List<GoodsLabelBean> buildLabels(NewGoodsInformation goods) {
        List<GoodsLabelBean> labels = new ArrayList<>();
        // 年级
        if (goods.gradeList != null && goods.gradeList.size() > 0) {
            for (int i = 0; i < goods.gradeList.size(); i++) {
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                NewGoodsInformation.LabelBean label = goods.gradeList.get(i);
                goodsLabelBean.name = label.labelName;
                goodsLabelBean.type = 1;
                labels.add(goodsLabelBean);
            }
        }
        //课程类型
        if (goods.typeLabelList != null && goods.typeLabelList.size() > 0) {
            GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
            NewGoodsInformation.LabelBean label = goods.typeLabelList.get(0);
            goodsLabelBean.name = label.labelName;
            goodsLabelBean.type = 2;
            labels.add(goodsLabelBean);
        }
        // 自定义标签
        if (goods.describeLabelList != null && goods.describeLabelList.size() > 0) {
            for (int i = 0; i < goods.describeLabelList.size(); i++) {
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                NewGoodsInformation.LabelBean label = goods.describeLabelList.get(i);
                goodsLabelBean.name = label.labelName;
                goodsLabelBean.type = 3;
                labels.add(goodsLabelBean);
            }
        }
        if (labels.size() > 0) {
            describeLabel.setVisibility(View.VISIBLE);
        } else {
            describeLabel.setVisibility(View.GONE);
        }
        return labels;
    }


    public NewCampusGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewCampusGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 该视图不绘制分割线
    public void setDividerLineStyle(Drawable drawable, Integer dividerHeight) {
    }

    /**
     * Only contentLayout's visibility changes; GONE also removes it from layout, so it takes no
     * space.
     */
    public void setContentHidden(boolean hidden){
        if(hidden){
            contentLayout.setVisibility(GONE);
        }else{
            contentLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the goods before binding, because the countdown listener and the campus line read the
     * field. data must not be null, since bindGoods dereferences it without a check.
     */
    public void setData(NewGoodsInformation data) {
        this.goods = data;
        bindGoods(data);
    }

    public void setShowCampus(boolean showCampus) {
        this.showCampus = showCampus;
    }

    /**
     * Changes only spacing and background, not the bound data, so it can run before or after
     * setData. DETAIL gives the title a y40 top margin and uses x20 side margins and side padding
     * with x48 bottom padding. Any other value sets the side margins to 0 and uses x52, x20, x40
     * and x36 for left, top, right and bottom padding.
     */
    public void setUseWhere(@UseWhere int useWhere) {
        RelativeLayout.LayoutParams videoShopLayoutParams = (LayoutParams) videoShopLayout.getLayoutParams();
        if (useWhere == UseWhere.DETAIL) {
            //详情页
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) title.getLayoutParams();
            // getDimension returns pixels as a float; the cast truncates the fraction.
            layoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.y40);
            title.setLayoutParams(layoutParams);

            int leftMargin = (int) getContext().getResources().getDimension(R.dimen.x20);
            videoShopLayoutParams.leftMargin = leftMargin;
            videoShopLayoutParams.rightMargin = leftMargin;
            videoShopLayout.setLayoutParams(videoShopLayoutParams);
            int bottomPadding = (int) getContext().getResources().getDimension(R.dimen.x48);
            videoShopLayout.setPadding(leftMargin, 0, leftMargin, bottomPadding);
            videoShopLayout.setBackgroundResource(R.drawable.common_14_cornerbg_selector);
        } else {
            //列表页
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) title.getLayoutParams();
            layoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.x16);
            title.setLayoutParams(layoutParams);

            int leftMargin = 0;
            videoShopLayoutParams.leftMargin = leftMargin;
            videoShopLayoutParams.rightMargin = leftMargin;
            videoShopLayout.setLayoutParams(videoShopLayoutParams);
            int leftPadding = (int) getContext().getResources().getDimension(R.dimen.x52);
            int rightPadding = (int) getContext().getResources().getDimension(R.dimen.x40);
            int topPadding = (int) getContext().getResources().getDimension(R.dimen.x20);
            int bottomPadding = (int) getContext().getResources().getDimension(R.dimen.x36);
            videoShopLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            videoShopLayout.setBackgroundResource(R.drawable.goods_goodslist_grey_whit_selector);
        }
    }
}
