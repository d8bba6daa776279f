/*
 * Renders one goods-list row from a NewGoodsInformation: setData stores the item and calls
 * refreshContent, which fills the type name, title, time text, lesson count, prices, activity
 * countdown, teachers and cart state. getProductType maps the item's goods type to one of the
 * TYPE_ constants, and that value decides which of these parts are shown. The countdown listener
 * registered in initViews changes the first activity of the stored item in place and re-renders
 * when a countdown ends. setMallPriceMode must be called before setData to take effect, while
 * setGradeLabels, setEmptyVisible and setJoinCartVisible are separate calls the caller makes
 * around binding.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;
import com.lorrorex.courser.product.widget.saleview.PriceView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品列表样式----新版数据接口
 */
public class NewCommonProductItemNewDataView extends RelativeLayout {
    /**
     * Currency prefix passed to PriceView for every non-free amount; free amounts pass an empty
     * symbol instead.
     */
    public final static String CURRENCY_SYMBOL = "¥";
    /**
     * Values returned by getProductType; offline-site items get 4, which no branch in this class
     * treats specially, so they render like course items except for the lesson count.
     */
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_PHYSICAL = 3;
    private final static int TYPE_OFFLINE_SITE = 4;
    public static final int TYPE_NONE = 0;
    /**
     * Shown when the type name is hidden, and the reverse; refreshContent resets it on every
     * refresh, overriding an earlier setEmptyVisible call.
     */
    private View emptyView;
    // 页面内容
    private RelativeLayout contentRoot;
    // 商品标题
    private LorrorexTitle titleView;
    // 到期时间
    private TextView validDateText;
    // 课时总数量
    private TextView courseTimeText;
    // 老师信息
    private NewCommonTeacherView teacherView;
    // 活动描述
    private TextView activityDescText;
    // 商城价-可能有划线
    private PriceView shopPriceView;
    // 售价
    private PriceView priceView;
    // 活动倒计时
    private NewCommonItemListCountView countView;
    // 加入课程清单 icon
    private ImageView joinCartIcon;
    // 商品标签布局
    private LinearLayout gradeLabelLayout;
    // 商品类型名称
    private TextView productTypeText;
    // 当没有课程时间，课程时间和正在学之间需要一条线用于分割，没有时间的时候该线不显示
    private View emptyCourseTimeLine;

    /**
     * The bound item, read by getProductType and the countdown listener; the listener writes to
     * it, so the caller's object passed to setData is changed too.
     */
    private NewGoodsInformation goods;
    /**
     * Read only inside refreshContent, so changing it has no visible effect until the next setData
     * or countdown refresh.
     */
    private boolean mallPriceMode;//商城价，不显示活动价，显示商城价加划线价，售价显示0

    /**
     * Every constructor ends in initViews, so the children exist before any setter can be called.
     */
    public NewCommonProductItemNewDataView(Context context) {
        super(context);
        initViews();
    }

    public NewCommonProductItemNewDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewCommonProductItemNewDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the row layout into this view, looks up every child once, and registers the
     * countdown-end handler that re-renders the row.
     */
    private void initViews() {
        // Built in code for list rows: spans the list's width (a layout file's params replace these).
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search this row's own children.
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.item_new_common_product_item_old_data_view, this);
        emptyView = viewRoot.findViewById(R.id.view_empty);
        contentRoot = (RelativeLayout) viewRoot.findViewById(R.id.rel_content_root);
        titleView = (LorrorexTitle) viewRoot.findViewById(R.id.lorroRexTitle);
        validDateText = (TextView) viewRoot.findViewById(R.id.tv_product_valid_date);
        courseTimeText = (TextView) viewRoot.findViewById(R.id.tv_product_course_time);
        teacherView = (NewCommonTeacherView) viewRoot.findViewById(R.id.teacherView);
        activityDescText = (TextView) viewRoot.findViewById(R.id.tvActivityDes);
        shopPriceView = (PriceView) viewRoot.findViewById(R.id.tvShopPrice);
        priceView = (PriceView) viewRoot.findViewById(R.id.tvPrice);
        countView = (NewCommonItemListCountView) viewRoot.findViewById(R.id.tvActivityStartTime);
        joinCartIcon = (ImageView) viewRoot.findViewById(R.id.iv_course_card_joined_cart);
        gradeLabelLayout = (LinearLayout) viewRoot.findViewById(R.id.ll_product_grade_label);
        productTypeText = (TextView) viewRoot.findViewById(R.id.product_type_str);
        emptyCourseTimeLine = viewRoot.findViewById(R.id.line_empty_course_time);
        countView.setOnCommonItemListCuontTimeOverListener(new NewCommonItemListCountView.OnCountTimeOverListener() {
            @Override
            public void onCountTimeOver(int countDownType) {
                if (goods != null && goods.goodsActivities != null && goods.goodsActivities.size() > 0) {
                    // Type 1 is the countdown to activity start and type 2 the countdown to
                    // activity end, matching the second argument given to setTsacenTime. A
                    // reused view may have been rebound to an item with no activities while its
                    // countdown was still running, so the list is checked before get(0).
                    if (countDownType == 1) {
                        // Zeroing the record id and status makes refreshPriceAndActivity fail both
                        // active-activity checks, so the refresh falls into the no-activity
                        // branch. Example: status 1 with a start time already passed becomes
                        // status 0, and the row then shows the mall price with no countdown.
                        if (goods.goodsActivities.get(0).activityStatTime < System.currentTimeMillis()) {
                            goods.goodsActivities.get(0).activityRecordId = 0;
                            goods.goodsActivities.get(0).activityStatus = 0;
                            refreshContent(goods);
                        }
                    } else if (countDownType == 2) {
                        // Same reset for a running activity whose end time has passed, so the row
                        // drops back to mall and original prices.
                        if (goods.goodsActivities.get(0).activityEndTime < System.currentTimeMillis()) {
                            goods.goodsActivities.get(0).activityRecordId = 0;
                            goods.goodsActivities.get(0).activityStatus = 0;
                            refreshContent(goods);
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks one of four layouts: physical goods, an activity waiting to start (status 1), an
     * activity running (status 2), or no valid activity. Only the first activity in the list is
     * read, and only when its record id is above zero. Any amount of zero or below is shown as the
     * free string with no currency symbol.
     */
    private void refreshPriceAndActivity(NewGoodsInformation goods) {
        // Physical goods ignore activities entirely and are priced like the no-activity case.
        if (getProductType() == TYPE_PHYSICAL) {//实体商品售价显示商城价
            countView.setVisibility(INVISIBLE);
            activityDescText.setVisibility(View.INVISIBLE);
            if (goods.mallPrice > 0) {
                priceView.setPrice(StringUtils.convertFen2YuanString(goods.mallPrice), CURRENCY_SYMBOL, false);
            } else {
                priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
            }
            // The second price appears only when the two amounts differ. Example: mallPrice 1990
            // and originalPrice 2990 show 1990 as the sale price and 2990 in shopPriceView with
            // the third argument true; equal amounts hide shopPriceView.
            if (goods.mallPrice == goods.originalPrice) {
                shopPriceView.setVisibility(GONE);
            } else {
                shopPriceView.setVisibility(VISIBLE);
                if (goods.originalPrice > 0) {
                    shopPriceView.setPrice(StringUtils.convertFen2YuanString(goods.originalPrice), CURRENCY_SYMBOL, true);
                } else {
                    shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }
            }

        } else {
            if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0
                    && goods.goodsActivities.get(0).activityStatus == 1) {//倒计时到活动开始时间
                // An item with isReSubmitActive set never shows a countdown, whatever its times
                // are.
                if (goods != null && goods.isReSubmitActive) {
                    countView.setVisibility(INVISIBLE);
                } else if (this.goods.goodsActivities.get(0).showStartTime <= 1) {
                    countView.setVisibility(VISIBLE);
                    // The 1 passed here comes back as countDownType in the listener, selecting the
                    // start-time check.
                    countView.setTsacenTime(goods.goodsActivities.get(0).activityStatTime, 1);
                } else {
                    countView.setVisibility(INVISIBLE);
                }
                if (!TextUtils.isEmpty(goods.goodsActivities.get(0).showLabel)) {
                    activityDescText.setVisibility(View.VISIBLE);
                    activityDescText.setText(goods.goodsActivities.get(0).showLabel);
                } else {
                    // Text is cleared as well as hidden, so a reused row cannot keep a previous
                    // item's label.
                    activityDescText.setText("");
                    activityDescText.setVisibility(View.INVISIBLE);
                }

                // The activity price becomes the sale price. Example: activityPrice 990 and
                // mallPrice 1990 show 990 with the mall price beside it; if both are 0 they are
                // equal, so only the free string is shown.
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    priceView.setPrice(StringUtils.convertFen2YuanString(goods.goodsActivities.get(0).activityPrice), CURRENCY_SYMBOL, false);
                } else {
                    priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }
                if (goods.goodsActivities.get(0).activityPrice == goods.mallPrice) {
                    shopPriceView.setVisibility(GONE);
                } else {
                    shopPriceView.setVisibility(VISIBLE);
                    if (goods.mallPrice > 0) {
                        shopPriceView.setPrice(StringUtils.convertFen2YuanString(goods.mallPrice), CURRENCY_SYMBOL, true);
                    } else {
                        shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }

            } else if (goods.goodsActivities != null && goods.goodsActivities.size() > 0 && goods.goodsActivities.get(0).activityRecordId > 0
                    && goods.goodsActivities.get(0).activityStatus == 2) {//倒计时到活动结束时间
                // Same handling as the waiting branch, but it counts down to the end time and
                // tests showEndTime.
                if (goods != null && goods.isReSubmitActive) {
                    countView.setVisibility(INVISIBLE);
                } else if (this.goods.goodsActivities.get(0).showEndTime <= 1) {
                    countView.setVisibility(VISIBLE);
                    // Type 2 makes the listener compare against the activity end time.
                    countView.setTsacenTime(goods.goodsActivities.get(0).activityEndTime, 2);
                } else {
                    countView.setVisibility(INVISIBLE);
                }
                if (!TextUtils.isEmpty(goods.goodsActivities.get(0).showLabel)) {
                    activityDescText.setVisibility(View.VISIBLE);
                    activityDescText.setText(goods.goodsActivities.get(0).showLabel);
                } else {
                    activityDescText.setText("");
                    activityDescText.setVisibility(View.INVISIBLE);
                }
                if (goods.goodsActivities.get(0).activityPrice > 0) {
                    priceView.setPrice(StringUtils.convertFen2YuanString(goods.goodsActivities.get(0).activityPrice), CURRENCY_SYMBOL, false);
                } else {
                    priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }
                if (goods.goodsActivities.get(0).activityPrice == goods.mallPrice) {
                    shopPriceView.setVisibility(GONE);
                } else {
                    shopPriceView.setVisibility(VISIBLE);
                    if (goods.mallPrice > 0) {
                        shopPriceView.setPrice(StringUtils.convertFen2YuanString(goods.mallPrice), CURRENCY_SYMBOL, true);
                    } else {
                        shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }
            } else {//无有效活动
                // Both activity views are set INVISIBLE rather than GONE, so the row keeps the
                // same height with or without an activity.
                countView.setVisibility(INVISIBLE);
                activityDescText.setVisibility(View.INVISIBLE);
                if (goods.mallPrice > 0) {
                    priceView.setPrice(StringUtils.convertFen2YuanString(goods.mallPrice), CURRENCY_SYMBOL, false);
                } else {
                    priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }
                if (goods.mallPrice == goods.originalPrice) {
                    shopPriceView.setVisibility(GONE);
                } else {
                    shopPriceView.setVisibility(VISIBLE);
                    if (goods.originalPrice > 0) {
                        shopPriceView.setPrice(StringUtils.convertFen2YuanString(goods.originalPrice), CURRENCY_SYMBOL, true);
                    } else {
                        shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }
            }
        }
    }

    /**
     * Always shows both price views. The mall price is passed with the third argument true, even
     * when it is 0 or equals the original price, and the sale price is a zero amount with no
     * symbol. The countdown and activity label keep whatever visibility they already had.
     */
    private void showMallPriceOnly(NewGoodsInformation goods) {
        //商城价，不显示活动价，显示商城价加划线价，售价显示0
        shopPriceView.setVisibility(VISIBLE);
        shopPriceView.setPrice(StringUtils.convertFen2YuanString(goods.mallPrice), CURRENCY_SYMBOL, true);

        priceView.setVisibility(VISIBLE);
        priceView.setPrice(StringUtils.convertFen2YuanString(0L), "", false);
    }

    /**
     * A null item returns at once and leaves the previous binding on screen. The product-type
     * checks below read the stored field, not this parameter, so setData stores the item first.
     */
    private void refreshContent(NewGoodsInformation goods) {
        if (goods == null) {
            return;
        }
        // The type name needs both the flag and non-empty text; otherwise emptyView takes its
        // place.
        if (goods.showCourseTypeName && !TextUtils.isEmpty(goods.courseTypeName)) {
            productTypeText.setText(goods.courseTypeName);
            productTypeText.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            productTypeText.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        //商品标题
        titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
        // Subject label names are gathered in list order for the title; null is passed when there
        // are none.
        if (goods.subjectList != null && goods.subjectList.size() > 0) {
            List<String> labelNames = new ArrayList<>();
            for (int i = 0; i < goods.subjectList.size(); i++) {
                labelNames.add(goods.subjectList.get(i).labelName);
            }
            titleView.setTitle(labelNames, goods.goodsName, goods.recommended);
        } else {
            titleView.setTitle(null, goods.goodsName, goods.recommended);
        }
        //到期时间
        String showTimeText = "";
        // Physical goods get no time text, so the empty string hides validDateText below.
        if (getProductType() != TYPE_PHYSICAL) {
            if (getProductType() == TYPE_LIVE) {
                // Live items require lessonInfo to be non-null. The text is the prefix string, the
                // date, the weekday and the hour-minute of liveStartTime, joined by two spaces
                // each.
                showTimeText = AppRes.getString(R.string.course_live_update_time) + DateTimeUtils.getTimeStrYerMonDat(goods.lessonInfo.liveStartTime)
                        + "  " + DateTimeUtils.getWeek(goods.lessonInfo.liveStartTime)
                        + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(goods.lessonInfo.liveStartTime);
            } else {
                // Other types prefer the lesson open-time text when isShowStartTime allows it.
                // Otherwise they use the effective time: type 1 shows a start-end date range, and
                // any other type fills the duration into a format string. With neither object
                // present the text stays empty and the view is hidden.
                if (goods.isShowStartTime() && goods.lessonOpenTime != null) {
                    showTimeText = goods.lessonOpenTime.getText();
                } else if (goods.goodsEffectiveTime != null) {
                    if (goods.goodsEffectiveTime.effectiveTimeType == 1) {
                        showTimeText = "有效期：" + DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveStartTime) + "-" + DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveEndTime);
                    } else {
                        showTimeText = "有效期：" + String.format(getContext().getResources().getString(R.string.home_subfragment_list_immobilization_time),
                                goods.goodsEffectiveTime.effectiveDuration);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(showTimeText)) {
            validDateText.setVisibility(View.VISIBLE);
            validDateText.setText(showTimeText);
        } else {
            validDateText.setVisibility(View.GONE);
        }
        //课时总数
        if (getProductType() == TYPE_COURSE && !TextUtils.isEmpty(GoodsDisplayUtils.getNewGoodsCountText(goods))) {
            // Only course-type items show the lesson count, and the divider line is shown or
            // hidden together with it.
            courseTimeText.setText(GoodsDisplayUtils.getNewGoodsCountText(goods));
            courseTimeText.setVisibility(View.VISIBLE);
            emptyCourseTimeLine.setVisibility(View.VISIBLE);
        } else {
            courseTimeText.setVisibility(View.GONE);
            emptyCourseTimeLine.setVisibility(View.GONE);
        }
        //活动
        if (!mallPriceMode) {
            // Mall-price mode skips all activity handling and the physical-goods price branch.
            refreshPriceAndActivity(goods);
        } else {
            showMallPriceOnly(goods);
        }
        //老师
        if (getProductType() == TYPE_PHYSICAL) {//实体商品不显示老师
            // INVISIBLE keeps the teacher area's space for physical goods, while the GONE below
            // collapses it when a non-physical item has no teachers.
            teacherView.setVisibility(View.INVISIBLE);
        } else {
            // Icons and names are collected into two parallel lists, so index i in both refers to
            // the same teacher.
            if (goods.teacherList != null && goods.teacherList.size() > 0) {
                List<String> teacherUrlList = new ArrayList<>();
                List<String> teacherNameList = new ArrayList<>();
                for (int i = 0; i < goods.teacherList.size(); i++) {
                    NewGoodsInformation.Teacher teacher = goods.teacherList.get(i);
                    teacherUrlList.add(teacher.userIcon);
                    teacherNameList.add(teacher.teacherName);
                }
                teacherView.setVisibility(View.VISIBLE);
                teacherView.setMultiTeacherNameAndPic(teacherUrlList, teacherNameList);
            } else {
                teacherView.setVisibility(View.GONE);
            }
        }

        //购物车
        joinCartIcon.setEnabled(!goods.inCart);
    }

    /**
     * 设置商品标签
     */
    public void setGradeLabels(NewGoodsInformation goods) {
        // Removing the old labels first keeps a reused row from piling up chips from earlier
        // items; setData does not call this method.
        gradeLabelLayout.removeAllViews();
        if (goods.gradeList != null && goods.gradeList.size() > 0) {
            for (int i = 0; i < goods.gradeList.size(); i++) {
                TextView labelText = new TextView(getContext());
                labelText.setText(goods.gradeList.get(i).labelName);
                labelText.setTextColor(AppRes.getColor(R.color.cl_ffff8d34));
                labelText.setBackgroundResource(R.drawable.goods_list_goods_grade_label_bg);
                labelText.setPadding(getResources().getDimensionPixelOffset(R.dimen.x8), getResources().getDimensionPixelOffset(R.dimen.x5),
                        getResources().getDimensionPixelOffset(R.dimen.x8), getResources().getDimensionPixelOffset(R.dimen.x5));
                // The dimension is already in pixels, so the unit is PX; the default unit would
                // scale the value a second time.
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x22));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // A 5dp right margin separates adjacent chips.
                params.setMargins(0, 0, DisplayUtils.dpToPx(getContext(), 5), 0);
                labelText.setLayoutParams(params);
                labelText.setIncludeFontPadding(false);
                gradeLabelLayout.addView(labelText);
            }
        }
    }

    /**
     * The flag is inverted: true hides emptyView. The next refreshContent overwrites it, so call
     * this after setData.
     */
    public void setEmptyVisible(boolean isInvisit) {
        if (isInvisit) {
            emptyView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 商城价，不显示活动价，显示商城价加划线价，售价显示0
     */
    public void setMallPriceMode(boolean flag) {
        mallPriceMode = flag;
    }

    /**
     * Controls only visibility; whether the icon is enabled is set from inCart during each
     * refresh.
     */
    public void setJoinCartVisible(boolean isNeedVisible) {
        if (isNeedVisible) {
            joinCartIcon.setVisibility(View.VISIBLE);
        } else {
            joinCartIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Exposes the cart icon so the caller can attach its own click handling.
     */
    public View getJoinCartBtn() {
        return joinCartIcon;
    }

    /**
     * Reads the stored field, so it returns TYPE_NONE before setData or after binding null.
     * Example: a MULTI_LESSON, COMPOSITE_GOODS or COURSE item all return 2.
     */
    public int getProductType() {
        if (this.goods == null) {
            return TYPE_NONE;
        }
        switch (this.goods.getGoodType()) {
            case LIVE_GOOD:
                return TYPE_LIVE;
            case MULTI_LESSON:
            case COMPOSITE_GOODS:
            case COURSE:
                return TYPE_COURSE;
            case PHYSICAL_GOODS:
                return TYPE_PHYSICAL;
            case OFFLINE_SITE:
                return TYPE_OFFLINE_SITE;
            default:
                return TYPE_NONE;
        }
    }

    /**
     * 设置数据
     */
    public void setData(NewGoodsInformation goods) {
        // The field must be assigned before refreshing, because refreshContent and
        // refreshPriceAndActivity read it through getProductType and this.goods.
        this.goods = goods;
        refreshContent(goods);
    }

}
