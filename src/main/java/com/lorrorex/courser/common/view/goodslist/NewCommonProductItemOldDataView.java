/*
 * Fills an inflated product-row layout from one GoodsInformation: a title with activity labels, a
 * validity line chosen by product type, a class-count line for courses, prices, teachers and the
 * cart icon's enabled state. setData stores the item in goodsInfo and then calls bindData, and
 * getProductType reads goodsInfo, so every type-dependent branch relies on setData having stored
 * the item first. Prices go through bindPrices, or through bindPriceOnly once
 * setSimplePriceMode(true) is set; the mode is read only while binding. When the count view
 * reports that time ran out, the row may zero the activity fields on goodsInfo and bind again, so
 * the prices follow the countdown. Grade labels are built by their own call, setGradeLabels.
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
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;
import com.lorrorex.courser.product.widget.saleview.PriceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息条目：标题、有效期、价格、老师及年级标签
 */
public class NewCommonProductItemOldDataView extends RelativeLayout {

    private RelativeLayout contentRoot;

    private LorrorexTitle title;

    private TextView validDateView;

    private PriceView priceView;

    private PriceView shopPriceView;

    private TextView activityDescView;

    /**
     * Bottom spacer; setEmptyHidden switches it between VISIBLE and GONE.
     */
    private View emptyView;

    private TextView courseTimeView;

    /**
     * Countdown view for activity items; its time-over callback, registered in initViews, can
     * rebind this row.
     */
    private NewCommonItemListCountView countView;

    private NewCommonTeacherView teacherView;

    private ImageView joinCartIcon;


    /**
     * Holds one TextView per grade label; setGradeLabels rebuilds it on each call.
     */
    private LinearLayout gradeLabelContainer;

    /**
     * The object last passed to setData, held by reference, so the countdown callback's changes to
     * its fields show up in the caller's object too.
     */
    private GoodsInformation goodsInfo;

    /**
     * Shown and hidden together with courseTimeView.
     */
    private View courseTimeLine;

    //单纯定价模式
    private boolean simplePriceMode;

    /**
     * Values returned by getProductType.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_PHYSICAL = 3;
    private static final int TYPE_OFFLINE = 4;

    /**
     * Passed with converted amounts; the free-of-charge text is passed with an empty symbol
     * instead.
     */
    public static final String CURRENCY_SYMBOL = "¥";

    public NewCommonProductItemOldDataView(Context context) {
        super(context);
        initViews();
    }

    public NewCommonProductItemOldDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewCommonProductItemOldDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Built in code for list rows: spans the list's width (a layout file's params replace these).
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search those children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_common_product_item_old_data_view, this);
        emptyView = contentView.findViewById(R.id.view_empty);
        contentRoot = contentView.findViewById(R.id.rel_content_root);

        title = contentView.findViewById(R.id.lorroRexTitle);
        validDateView = contentView.findViewById(R.id.tv_product_valid_date);
        courseTimeView = contentView.findViewById(R.id.tv_product_course_time);

        teacherView = contentView.findViewById(R.id.teacherView);
        activityDescView = contentView.findViewById(R.id.tvActivityDes);
        shopPriceView = contentView.findViewById(R.id.tvShopPrice);
        priceView = contentView.findViewById(R.id.tvPrice);
        countView = contentView.findViewById(R.id.tvActivityStartTime);
        joinCartIcon = contentView.findViewById(R.id.iv_course_card_joined_cart);
        gradeLabelContainer = contentView.findViewById(R.id.ll_product_grade_label);
        courseTimeLine = contentView.findViewById(R.id.line_empty_course_time);


        countView.setOnCommonItemListCuontTimeOverListener(new NewCommonItemListCountView.OnCountTimeOverListener() {
            @Override
            public void onCountTimeOver(int countTimeType) {
                // The countdown can finish before any item is bound; there is then nothing to
                // refresh.
                if (goodsInfo == null) {
                    return;
                }
                // Type 2 is the countdown started from tsacen in the actyts == 2 branch; once
                // tsacen has passed, zeroing actyrd and actyts sends bindPrices to the branch
                // without an activity.
                if (countTimeType == 2) {
                    if (NewCommonProductItemOldDataView.this.goodsInfo.tsacen < System.currentTimeMillis()) {
                        NewCommonProductItemOldDataView.this.goodsInfo.actyrd = 0;
                        NewCommonProductItemOldDataView.this.goodsInfo.actyts = 0;
                        bindData(goodsInfo);
                    }
                } else if (countTimeType == 1) {
                    // Type 1 is the countdown started from tsacst; bindData runs even when tsacst
                    // has not yet passed, which redraws the row with its activity fields
                    // unchanged.
                    if (goodsInfo.tsacst < System.currentTimeMillis()) {
                        // 已开始和活动过期的状态需要重新绑定
                        NewCommonProductItemOldDataView.this.goodsInfo.actyrd = 0;
                        NewCommonProductItemOldDataView.this.goodsInfo.actyts = 0;
                    }
                    bindData(goodsInfo);
                }
            }
        });
    }

    /**
     * 显示价格
     */
    private void bindPrices(GoodsInformation information) {
        // Physical goods ignore the activity fields: the main price shows potm and the second view
        // shows price. For example, potm 1990 and price 2990 show both, and potm equal to price
        // leaves only the main price.
        if (getProductType() == TYPE_PHYSICAL) {
            countView.setVisibility(INVISIBLE);
            activityDescView.setVisibility(INVISIBLE);
            // Zero or a negative amount shows the free-of-charge string with no symbol.
            if (information.potm > 0) {
                priceView.setPrice(StringUtils.convertFen2YuanString(information.potm), CURRENCY_SYMBOL, false);
            } else {
                priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
            }

            // When both are 0, only the free text shows in the main view.
            if (information.potm == information.price) {
                shopPriceView.setVisibility(GONE);
            } else {
                shopPriceView.setVisibility(VISIBLE);
                if (information.price > 0) {
                    shopPriceView.setPrice(StringUtils.convertFen2YuanString(information.price), CURRENCY_SYMBOL, true);
                } else {
                    shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }
            }
        } else {
            // An activity branch needs actyrd > 0 and actyts 1 or 2; any other pair, including the
            // zeros set by the countdown callback, goes to the final branch. In both activity
            // branches the main price is activityPrice and the second view shows potm.
            if (information.actyrd > 0 && information.actyts == 1) {
                // A tsastt of 1 or less shows a type 1 countdown to tsacst; a larger value hides
                // it but keeps its space.
                if (goodsInfo.tsastt <= 1) {
                    countView.setVisibility(VISIBLE);
                    countView.setTsacenTime(information.tsacst, 1);
                } else {
                    countView.setVisibility(INVISIBLE);
                }
                if (!TextUtils.isEmpty(information.aslbe)) {
                    activityDescView.setVisibility(VISIBLE);
                    activityDescView.setText(information.aslbe);
                } else {
                    // The text is cleared as well, so a hidden label never keeps text from an
                    // earlier item.
                    activityDescView.setText("");
                    activityDescView.setVisibility(INVISIBLE);
                }
                if (information.activityPrice > 0) {
                    priceView.setPrice(StringUtils.convertFen2YuanString(information.activityPrice), CURRENCY_SYMBOL, false);
                } else {
                    priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }
                // For example, activityPrice 990 and potm 990 leave a single price.
                if (information.activityPrice == information.potm) {
                    shopPriceView.setVisibility(GONE);
                } else {
                    shopPriceView.setVisibility(VISIBLE);
                    if (information.potm > 0) {
                        shopPriceView.setPrice(StringUtils.convertFen2YuanString(information.potm), CURRENCY_SYMBOL, true);
                    } else {
                        shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }

            } else if (information.actyrd > 0 && information.actyts == 2) {
                // Same as the actyts == 1 branch, but a tsased of 1 or less starts a type 2
                // countdown to tsacen.
                if (goodsInfo.tsased <= 1) {
                    countView.setVisibility(VISIBLE);
                    countView.setTsacenTime(information.tsacen, 2);
                } else {
                    countView.setVisibility(INVISIBLE);
                }

                if (!TextUtils.isEmpty(information.aslbe)) {
                    activityDescView.setVisibility(VISIBLE);
                    activityDescView.setText(information.aslbe);
                } else {
                    activityDescView.setText("");
                    activityDescView.setVisibility(INVISIBLE);
                }
                if (information.activityPrice > 0) {
                    priceView.setPrice(StringUtils.convertFen2YuanString(information.activityPrice), CURRENCY_SYMBOL, false);
                } else {
                    priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }

                if (information.activityPrice == information.potm) {
                    shopPriceView.setVisibility(GONE);
                } else {
                    shopPriceView.setVisibility(VISIBLE);
                    if (information.potm > 0) {
                        shopPriceView.setPrice(StringUtils.convertFen2YuanString(information.potm), CURRENCY_SYMBOL, true);
                    } else {
                        shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }
            } else {
                // No activity: uses the same potm/price rule as physical goods, with the countdown
                // and label hidden.
                countView.setVisibility(INVISIBLE);
                activityDescView.setVisibility(INVISIBLE);
                if (information.potm > 0) {
                    priceView.setPrice(StringUtils.convertFen2YuanString(information.potm), CURRENCY_SYMBOL, false);
                } else {
                    priceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                }

                if (information.potm == information.price) {
                    shopPriceView.setVisibility(GONE);
                } else {
                    shopPriceView.setVisibility(VISIBLE);
                    if (information.price > 0) {
                        shopPriceView.setPrice(StringUtils.convertFen2YuanString(information.price), CURRENCY_SYMBOL, true);
                    } else {
                        shopPriceView.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }
            }
        }
    }


    /**
     * Ignores product type and activity fields. The second view shows potm in yuan with the true
     * flag, and the main view shows the converted 0 with no symbol. Both are set VISIBLE because
     * an earlier bindPrices call may have left shopPriceView GONE.
     */
    private void bindPriceOnly(GoodsInformation information) {

        shopPriceView.setVisibility(VISIBLE);
        shopPriceView.setPrice(StringUtils.convertFen2YuanString(information.potm), CURRENCY_SYMBOL, true);

        priceView.setVisibility(VISIBLE);
        priceView.setPrice(StringUtils.convertFen2YuanString(0L), "", false);

    }

    /**
     * 绑定数据
     *
     * @param information
     */
    private void bindData(GoodsInformation information) {
        //增加空值检查
        if (information == null) {
            // A null item leaves the row showing whatever was bound before.
            return;
        }
        title.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
        // The title receives its own copy of the lasb entries, and an isrm of 2 passes true as its
        // flag.
        if (information.lasb != null && information.lasb.size() > 0) {
            List<String> activityList = new ArrayList<>();
            for (int i = 0; i < information.lasb.size(); i++) {
                activityList.add(information.lasb.get(i));
            }
            title.setTitle(activityList, information.title, information.isrm == 2);
        } else {
            title.setTitle(null, information.title, information.isrm == 2);
        }


        // Stays empty for physical goods, which hides validDateView below.
        String countDownText = "";

        //直播有特殊的逻辑处理
        if (getProductType() == TYPE_PHYSICAL) {
            countDownText = "";
        } else if (getProductType() == TYPE_LIVE) {
            // Live items show the label, then the date, weekday and hour:minute of tstm, each
            // separated by two spaces.
            countDownText = AppRes.getString(R.string.course_live_update_time)
                    + DateTimeUtils.getTimeStrYerMonDat(information.tstm)
                    + "  " + DateTimeUtils.getWeek(information.tstm)
                    + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(information.tstm);
        } else {
            //tstat 为 1 时显示起止日期，否则显示固定有效天数
            if (information.tstat == 1) {
                countDownText = "有效期：" + DateTimeUtils.getTimeStrYerMonDat(information.tstm)
                        + "-" + DateTimeUtils.getTimeStrYerMonDat(information.tedm);
            } else {
                // TYPE_OFFLINE and TYPE_NONE rows also take this branch, so they show a validity
                // line as well.
                countDownText = "有效期：" + String.format(getContext().getResources().getString(R.string.home_subfragment_list_immobilization_time), information.tftl);
            }
        }

        if (!TextUtils.isEmpty(countDownText)) {
            validDateView.setVisibility(VISIBLE);
            validDateView.setText(countDownText);
        } else {
            validDateView.setVisibility(GONE);
        }

        // Only course-type items show the count line; an empty count text hides the line and its
        // divider.
        if (getProductType() == TYPE_COURSE && !TextUtils.isEmpty(GoodsDisplayUtils.getGoodsCountText(information))) {
            courseTimeView.setText(GoodsDisplayUtils.getGoodsCountText(information));
            courseTimeView.setVisibility(VISIBLE);
            courseTimeLine.setVisibility(VISIBLE);
        } else {
            courseTimeView.setVisibility(GONE);
            courseTimeLine.setVisibility(GONE);
        }

        if (!simplePriceMode) {
            bindPrices(information);
        } else {
            bindPriceOnly(information);
        }

        // Physical goods keep the teacher area's space (INVISIBLE); other types drop it (GONE)
        // when tdal is null or empty.
        if (getProductType() == TYPE_PHYSICAL) {
            teacherView.setVisibility(INVISIBLE);
        } else {
            if (information.tdal != null && information.tdal.size() > 0) {
                List<String> avatars = new ArrayList<>();
                List<String> names = new ArrayList<>();
                // Builds parallel lists in the same order, so index i of avatars (tion) and names
                // (tnme) belong to the same teacher.
                for (int i = 0; i < information.tdal.size(); i++) {
                    GoodsInformation.Teacher teacher = information.tdal.get(i);
                    avatars.add(teacher.tion);
                    names.add(teacher.tnme);
                }
                teacherView.setVisibility(View.VISIBLE);
                teacherView.setMultiTeacherNameAndPic(avatars, names);
            } else {
                teacherView.setVisibility(GONE);
            }
        }


        // A renewal item's icon is always disabled; otherwise it is enabled only while inCart is
        // false. Visibility is set separately by setJoinCartVisible.
        if (information.renewalGoods) {
            joinCartIcon.setEnabled(false);
        } else {
            joinCartIcon.setEnabled(!information.inCart);
        }

    }

    public void setGradeLabels(GoodsInformation goodsInformation) {
        // Clearing first keeps repeated calls from stacking labels; a null or empty lage leaves
        // the container empty.
        gradeLabelContainer.removeAllViews();
        if (goodsInformation.lage != null && goodsInformation.lage.size() > 0) {
            for (int i = 0; i < goodsInformation.lage.size(); i++) {
                TextView tvTag = new TextView(getContext());
                tvTag.setText(goodsInformation.lage.get(i));
                tvTag.setTextColor(AppRes.getColor(R.color.cl_ffff8d34));
                tvTag.setBackgroundResource(R.drawable.goods_list_goods_grade_label_bg);
                tvTag.setPadding(getResources().getDimensionPixelOffset(R.dimen.x8), getResources().getDimensionPixelOffset(R.dimen.x5),
                        getResources().getDimensionPixelOffset(R.dimen.x8), getResources().getDimensionPixelOffset(R.dimen.x5));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX applies it without
                // further scaling.
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.x22));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Adds a 5dp gap to the right of each label.
                layoutParams.setMargins(0, 0, DisplayUtils.dpToPx(getContext(), 5), 0);
                tvTag.setLayoutParams(layoutParams);
                // Removing font padding makes the label's height the text plus the x5 top and
                // bottom padding.
                tvTag.setIncludeFontPadding(false);

                gradeLabelContainer.addView(tvTag);
            }
        }

    }



    /**
     * 底部留白
     */
    public void setEmptyHidden(boolean isHidden) {
        if (isHidden) {
            emptyView.setVisibility(GONE);
        } else {
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置单纯定价模式
     *
     * @param mode
     */
    public void setSimplePriceMode(boolean mode) {
        // Read only inside bindData, so the new mode shows after the next setData call.
        simplePriceMode = mode;
    }


    public void setJoinCartVisible(boolean visible) {
        if (visible) {
            joinCartIcon.setVisibility(VISIBLE);
        } else {
            joinCartIcon.setVisibility(GONE);
        }
    }

    /**
     * Returns the cart icon itself; bindData sets its enabled state.
     */
    public View getJoinCartBtn() {
        return joinCartIcon;
    }


    public int getProductType() {

        // Before setData, TYPE_NONE makes bindData treat the item as neither physical, live nor
        // course.
        if (goodsInfo == null) {
            return TYPE_NONE;
        }
        switch (goodsInfo.getGoodType()) {
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS: //综合商品日常可以看做是课程
                return TYPE_COURSE;
            case PHYSICAL_GOODS:
                return TYPE_PHYSICAL;
            case LIVE_GOOD:
                return TYPE_LIVE;
            case OFFLINE_SITE:
                // bindData has no branch for this value, so offline items follow the generic
                // validity and price paths.
                return TYPE_OFFLINE;
            default:
                return TYPE_NONE;
        }
    }

    public void setData(GoodsInformation goodsInformation) {
        // Stores the reference without copying, then binds it at once.
        goodsInfo = goodsInformation;
        bindData(goodsInfo);
    }

}
