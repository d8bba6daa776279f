/*
 * Binds one NewGoodsInformation record to a list item for a video course: a title built from
 * subject initials and goods name, lesson duration and play count, grade/type/description labels,
 * a price area, a countdown or stock line, teacher avatars and an add-to-cart button. setData
 * stores the record in the goodsInfo field and then calls bindGoods, which runs the label,
 * countdown/stock, price and teacher steps in a fixed order. Only the first entry of
 * goodsActivities is ever inspected, and its activityRecordId, activityStatus and end time decide
 * which price layout is shown. When the countdown finishes, a listener set up in initView clears
 * that activity and rebinds the same record. setMallPriceMode must be called before setData to
 * change how prices are drawn.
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
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.courser.bean.main.NewGoodsInformation;

import java.util.ArrayList;
import java.util.List;

public class NewVideoGoods extends RelativeLayout {

    private LorrorexTitle titleView;
    private TextView tvVideoTime;
    private TextView tvPlayTimes;
    private GoodsDescribeLabelView labelView;
    private TeacherView teacherView;

    // 商品价格
    private TextView tvActivityPrice;
    // 商品价格￥符号
    private TextView tvActivityPriceY;
    // 市场价格￥符号
    private TextView tvShopPriceY;
    // 购买人数
    private TextView tvBuyPersonNum;
    // 市场价格
    private TextView tvShopPrice;
    // 库存数量
    private TextView tvGoodsStock;
    // 活动显示-开始时间
    private TextView tvActivityStartTime;
    // 活动标题
    private TextView tvActivityDes;
    // 市场价格区域
    private RelativeLayout relPriceDes;
    // 市场价格符号
    private ImageView ivShopPriceIcon;
    // 商品价格符号
    private ImageView ivActivityPriceIcon;

    // 购买人数、库存数量
    private LinearLayout llBuyPersonAndStock;
    /**
     * Container toggled as a whole by setContentHidden.
     */
    private View llView;

    // 倒计时
    private CommonItemListCountView countdownView;

    /**
     * Last record passed to setData. The countdown listener changes and rebinds it.
     * bindActivityInfo and bindCountdownAndStock read showStartTime and showEndTime from this
     * field rather than from their parameter, so it must hold the same record before bindGoods
     * runs.
     */
    private NewGoodsInformation goodsInfo;

    /**
     * Returned by getJoinCartBtn; bindGoods disables it while the goods is already in the cart.
     */
    private View joinCartBtn;

    private boolean joinCartVisible = false;

    /**
     * When true, bindGoods skips the countdown/stock step and draws prices with
     * bindPriceWithoutActivity instead of bindActivityInfo.
     */
    private boolean mallPriceMode = false;

    public NewVideoGoods(Context context) {
        super(context);
        initView();
    }

    public NewVideoGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewVideoGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this
        // RelativeLayout, so view.findViewById and plain findViewById search the same tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list_video_goods, this);
        titleView = (LorrorexTitle) view.findViewById(R.id.lorroRexTitle);
        tvVideoTime = (TextView) view.findViewById(R.id.tvVideoTime);
        tvPlayTimes = (TextView) view.findViewById(R.id.tvPlayTimes);
        labelView = (GoodsDescribeLabelView) view.findViewById(R.id.tvDescribeLabel);
        teacherView = (TeacherView) view.findViewById(R.id.teacherView);
        tvActivityPrice = (TextView) view.findViewById(R.id.tvActivityPrice);
        tvActivityPriceY = (TextView) view.findViewById(R.id.tvActivityPriceY);
        tvShopPriceY = (TextView) view.findViewById(R.id.tvShopPriceY);
        tvBuyPersonNum = (TextView) view.findViewById(R.id.tvBuyPersonNum);
        tvShopPrice = (TextView) view.findViewById(R.id.tvShopPrice);
        tvGoodsStock = (TextView) view.findViewById(R.id.tvGoodsStock);
        tvActivityStartTime = (TextView) view.findViewById(R.id.tvActivityStartTime);
        tvActivityDes = (TextView) view.findViewById(R.id.tvActivityDes);
        relPriceDes = (RelativeLayout) view.findViewById(R.id.relPriceDes);
        ivShopPriceIcon = (ImageView) view.findViewById(R.id.ivShopPriceIcon);
        ivActivityPriceIcon = (ImageView) view.findViewById(R.id.ivActivityPriceIcon);
        llBuyPersonAndStock = (LinearLayout) view.findViewById(R.id.llBuyPersonAndStock);
        llView = findViewById(R.id.llView);

        // 倒计时
        countdownView = (CommonItemListCountView) findViewById(R.id.tvCountdownView);
        // The listener receives a countMode but ignores it; it acts only on the stored record's
        // first activity.
        countdownView.setOnCommonItemListCuontTimeOverListener(new CommonItemListCountView.CountdownListener() {
            @Override
            public void onCountdownFinished(int countMode) {
                // 活动结束后刷新活动信息
                if (goodsInfo != null && goodsInfo.goodsActivities != null && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityEndTime < System.currentTimeMillis()) {
                    goodsInfo.goodsActivities.get(0).activityRecordId = 0;
                    bindGoods(goodsInfo);
                }

            }
        });

        joinCartBtn = view.findViewById(R.id.iv_course_card_joined_cart);
        // The cart button starts hidden until a caller passes true to setJoinCartVisible.
        setJoinCartVisible(false);
    }

    /**
     * Chooses one of three layouts from the first activity: status 1 with a positive record id
     * (warm-up), status 2 with a positive record id (in progress), or anything else (no activity).
     * The two activity branches show the activity price as the main price and the mall price
     * beside it. The last branch hides the market price area and shows the mall price as the main
     * price.
     */
    private void bindActivityInfo(NewGoodsInformation goodsInfo) {
        // 活动预热
        if (goodsInfo.goodsActivities != null && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId > 0 && goodsInfo.goodsActivities.get(0).activityStatus == 1) {
            // 活动标题
            if (!TextUtils.isEmpty(goodsInfo.goodsActivities.get(0).activityTitle)) {
                tvActivityDes.setVisibility(VISIBLE);
                tvActivityDes.setText(goodsInfo.goodsActivities.get(0).activityTitle);
            } else {
                tvActivityDes.setText("");
                tvActivityDes.setVisibility(INVISIBLE);
            }
            // Values of 1 or less show the start-time line. The text below is set in both cases,
            // so only visibility depends on this flag.
            if (this.goodsInfo.goodsActivities.get(0).showStartTime <= 1) {
                tvActivityStartTime.setVisibility(VISIBLE);
            } else {
                tvActivityStartTime.setVisibility(INVISIBLE);
            }
            // The start time goes through DateTimeUtils.getTimeStrMDHMS into the localized
            // template.
            tvActivityStartTime.setText(String.format(getResources().getString(R.string.home_subfragment_list_activity_time), DateTimeUtils.getTimeStrMDHMS(goodsInfo.goodsActivities.get(0).activityStatTime)));
            relPriceDes.setVisibility(VISIBLE);
            // The view may be rebound after an in-progress activity struck the price through.
            // setFlags keeps only anti-aliasing, which clears the strike-through.
            tvShopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvShopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            tvShopPrice.setVisibility(View.VISIBLE);
            // Any pay type other than exactly "RMB", null included, takes the points layout. That
            // layout shows raw numbers with image icons and no currency symbol.
            if (!"RMB".equals(goodsInfo.goodsPayType)) {
                // 积分
                tvActivityPriceY.setVisibility(View.GONE);
                tvShopPriceY.setVisibility(View.GONE);

                // An activity price of 0 or below shows the free string and hides the icon. For
                // example, a price of 0 gives "free" with no icon, and 120 gives "120" with the
                // icon.
                if (goodsInfo.goodsActivities.get(0).activityPrice > 0) {
                    ivActivityPriceIcon.setVisibility(View.VISIBLE);
                    tvActivityPrice.setText(Long.toString(goodsInfo.goodsActivities.get(0).activityPrice));
                } else {
                    ivActivityPriceIcon.setVisibility(View.GONE);
                    tvActivityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInfo.mallPrice > 0) {
                    ivShopPriceIcon.setVisibility(View.VISIBLE);
                    tvShopPrice.setText(Long.toString(goodsInfo.mallPrice));
                } else {
                    ivShopPriceIcon.setVisibility(View.GONE);
                    tvShopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                // 人民币
                ivActivityPriceIcon.setVisibility(View.GONE);
                ivShopPriceIcon.setVisibility(View.GONE);

                // In RMB mode the image icons are hidden and the currency symbol TextViews are
                // used instead. Each symbol shows only when its price is positive.
                if (goodsInfo.goodsActivities.get(0).activityPrice > 0) {
                    tvActivityPriceY.setVisibility(View.VISIBLE);

                    tvActivityPrice.setText(StringUtils.convertFen2YuanString(goodsInfo.goodsActivities.get(0).activityPrice));
                } else {
                    tvActivityPriceY.setVisibility(View.GONE);

                    tvActivityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInfo.mallPrice > 0) {
                    tvShopPriceY.setVisibility(View.VISIBLE);

                    // The RMB mall price is formatted with StringUtils.convertFen2YuanString and
                    // gets one trailing space.
                    tvShopPrice.setText(new StringBuilder().append(StringUtils.convertFen2YuanString(goodsInfo.mallPrice)).append(" ").toString());
                } else {
                    tvShopPriceY.setVisibility(View.GONE);

                    tvShopPrice.setText(R.string.home_subfragment_list_free, TextView.BufferType.EDITABLE);
                }
            }
        } else if (goodsInfo.goodsActivities != null && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId > 0 && goodsInfo.goodsActivities.get(0).activityStatus == 2) {
            // 活动进行中
            // 活动开始时间隐藏掉
            tvActivityStartTime.setVisibility(View.GONE);
            // 活动标题
            if (!TextUtils.isEmpty(goodsInfo.goodsActivities.get(0).activityTitle)) {
                tvActivityDes.setVisibility(VISIBLE);
                tvActivityDes.setText(goodsInfo.goodsActivities.get(0).activityTitle);
            } else {
                tvActivityDes.setText("");
                tvActivityDes.setVisibility(INVISIBLE);
            }
            relPriceDes.setVisibility(VISIBLE);
            // 正链价格中划线
            tvShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvShopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // 正链
            tvShopPrice.setVisibility(View.VISIBLE);
            // Same pay-type split as the warm-up branch. Only the strike-through above differs
            // between the two activity branches.
            if (!"RMB".equals(goodsInfo.goodsPayType)) {
                // 积分
                tvShopPriceY.setVisibility(View.GONE);
                tvActivityPriceY.setVisibility(View.GONE);

                if (goodsInfo.goodsActivities.get(0).activityPrice > 0) {
                    ivActivityPriceIcon.setVisibility(View.VISIBLE);
                    tvActivityPrice.setText(Long.toString(goodsInfo.goodsActivities.get(0).activityPrice));
                } else {
                    ivActivityPriceIcon.setVisibility(View.GONE);
                    tvActivityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInfo.mallPrice > 0) {
                    ivShopPriceIcon.setVisibility(View.VISIBLE);
                    tvShopPrice.setText(Long.toString(goodsInfo.mallPrice));
                } else {
                    ivShopPriceIcon.setVisibility(View.GONE);
                    tvShopPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                // 人民币
                ivActivityPriceIcon.setVisibility(View.GONE);
                ivShopPriceIcon.setVisibility(View.GONE);

                if (goodsInfo.goodsActivities.get(0).activityPrice > 0) {
                    tvActivityPriceY.setVisibility(View.VISIBLE);

                    tvActivityPrice.setText(StringUtils.convertFen2YuanString(goodsInfo.goodsActivities.get(0).activityPrice));
                } else {
                    tvActivityPriceY.setVisibility(View.GONE);

                    tvActivityPrice.setText(R.string.home_subfragment_list_free);
                }

                if (goodsInfo.mallPrice > 0) {
                    tvShopPriceY.setVisibility(View.VISIBLE);

                    tvShopPrice.setText(new StringBuilder().append(StringUtils.convertFen2YuanString(goodsInfo.mallPrice)).append(" ").toString());
                } else {
                    tvShopPriceY.setVisibility(View.GONE);

                    tvShopPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        } else {
            // 无活动：活动开始时间、市场价格都隐藏掉
            tvActivityStartTime.setVisibility(View.GONE);
            tvActivityDes.setText("");
            tvActivityDes.setVisibility(INVISIBLE);

            // INVISIBLE rather than GONE keeps the market price area's space in the
            // RelativeLayout.
            relPriceDes.setVisibility(INVISIBLE);
            // 取消正链价格中划线
            tvShopPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvShopPriceY.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

            tvShopPriceY.setVisibility(View.GONE);
            tvShopPrice.setVisibility(View.GONE);

            // 正链价格图标隐藏掉
            ivShopPriceIcon.setVisibility(View.GONE);

            // With no activity, the mall price moves into the activity price slot. The shop price
            // views stay hidden.
            if (!"RMB".equals(goodsInfo.goodsPayType)) {
                // 积分
                tvActivityPriceY.setVisibility(View.GONE);

                if (goodsInfo.mallPrice > 0) {
                    ivActivityPriceIcon.setVisibility(View.VISIBLE);
                    tvActivityPrice.setText(Long.toString(goodsInfo.mallPrice));
                } else {
                    ivActivityPriceIcon.setVisibility(View.GONE);
                    tvActivityPrice.setText(R.string.home_subfragment_list_free);
                }
            } else {
                // 人民币
                ivActivityPriceIcon.setVisibility(View.GONE);

                if (goodsInfo.mallPrice > 0) {
                    tvActivityPriceY.setVisibility(View.VISIBLE);

                    tvActivityPrice.setText(StringUtils.convertFen2YuanString(goodsInfo.mallPrice));
                } else {
                    tvActivityPriceY.setVisibility(View.GONE);

                    tvActivityPrice.setText(R.string.home_subfragment_list_free);
                }
            }
        }
    }

    /**
     * Used in mall price mode. It always uses RMB symbols, whatever goodsPayType says. It strikes
     * through the mall price and shows a formatted zero as the main price. Only the price texts,
     * symbols and icons change here; the title, start time and market-area visibility keep
     * whatever state they had before.
     */
    private void bindPriceWithoutActivity(NewGoodsInformation goodsInfo) {

        // 市场价格图标隐藏
        ivShopPriceIcon.setVisibility(View.GONE);
        tvShopPriceY.getPaint().setAntiAlias(true);
        tvShopPriceY.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvShopPriceY.setVisibility(View.VISIBLE);
        tvShopPrice.getPaint().setAntiAlias(true);
        tvShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The mall price gets a trailing space, the same as the RMB activity branches.
        tvShopPrice.setText(String.format("%s ", StringUtils.convertFen2YuanString(goodsInfo.mallPrice)));

        ivActivityPriceIcon.setVisibility(View.GONE);
        tvActivityPriceY.setVisibility(View.VISIBLE);
        tvActivityPrice.setText(StringUtils.convertFen2YuanString(0));
    }

    /**
     * Decides what the row below the price shows. An in-progress activity shows the countdown, a
     * warm-up shows nothing, and no activity shows stock. The conditions match bindActivityInfo,
     * so both steps agree on the state.
     */
    private void bindCountdownAndStock(NewGoodsInformation goodsInfo) {
        if (goodsInfo.goodsActivities != null && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId > 0 && goodsInfo.goodsActivities.get(0).activityStatus == 2) {
            // 活动进行中-购买人数、库存数量隐藏掉
            llBuyPersonAndStock.setVisibility(View.INVISIBLE);
            // showEndTime of 1 or less shows the countdown. The timer is still given the end time
            // when the view is hidden, so the finish listener can still fire and rebind.
            if (this.goodsInfo.goodsActivities.get(0).showEndTime <= 1) {
                countdownView.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.GONE);
            }
            countdownView.setTsacenTime(goodsInfo.goodsActivities.get(0).activityEndTime, 2);
        } else if (goodsInfo.goodsActivities != null && goodsInfo.goodsActivities.size() > 0 && goodsInfo.goodsActivities.get(0).activityRecordId > 0 && goodsInfo.goodsActivities.get(0).activityStatus == 1) {
            // 活动预热-倒计时、购买人数、库存数量隐藏
            llBuyPersonAndStock.setVisibility(View.INVISIBLE);
            countdownView.setVisibility(View.GONE);
            // In both non-running cases the countdown gets -1 as its time.
            countdownView.setTsacenTime(-1, 2);
        } else {
            countdownView.setVisibility(View.GONE);
            countdownView.setTsacenTime(-1, 2);

            // 非活动状态-库存数量
            if (goodsInfo.inventory == 0) {
                llBuyPersonAndStock.setVisibility(View.VISIBLE);

                // 库存数量显示出来了
                tvGoodsStock.setVisibility(View.VISIBLE);
                // 购买人数隐藏起来
                tvBuyPersonNum.setVisibility(View.GONE);
                tvGoodsStock.setText(getContext().getResources().getString(R.string.home_subfragment_list_sell_out));
            } else {
                // 是否展现库存信息（1 展示）
                if (goodsInfo.showInventory == 1) {
                    llBuyPersonAndStock.setVisibility(View.VISIBLE);
                    // 库存数量显示出来了
                    tvGoodsStock.setVisibility(View.VISIBLE);
                    // The remaining count is put into the surplus template with String.format.
                    tvGoodsStock.setText(String.format(getContext().getResources().getString(R.string.home_subfragment_list_surplus_num), goodsInfo.inventory));
                    // 购买人数隐藏起来
                    tvBuyPersonNum.setVisibility(View.GONE);
                } else {
                    // INVISIBLE keeps the row's height, so the layout does not shift between items
                    // with and without stock info.
                    llBuyPersonAndStock.setVisibility(View.INVISIBLE);
                    // 库存数量和购买人数都隐藏起来
                    tvGoodsStock.setVisibility(View.INVISIBLE);
                    tvBuyPersonNum.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The order matters. The countdown/stock and price steps set visibilities that the teacher
     * margin calculation below then measures.
     */
    private void bindGoods(NewGoodsInformation goodsInfo) {
        // 1、科目 2、课程名称 3、辅助标签
        labelView.removeAllViews();

        // 1、科目 2、课程名称
        if (goodsInfo.subjectList != null && goodsInfo.subjectList.size() > 0) {
            List<String> subjectNames = new ArrayList<>();
            for (int i = 0; i < goodsInfo.subjectList.size(); i++) {
                // Only the first character of each subject label is kept. An empty labelName
                // adds an empty string.
                String labelName = goodsInfo.subjectList.get(i).labelName;
                // Math.min keeps substring within bounds: "Math" gives "M", and an empty name
                // gives "" instead of throwing.
                subjectNames.add(labelName.substring(0, Math.min(1, labelName.length())));
            }
            titleView.setTitle(subjectNames, goodsInfo.goodsName, goodsInfo.recommended);
        } else {
            titleView.setTitle(null, goodsInfo.goodsName, goodsInfo.recommended);
        }

        // Without lessonInfo, the duration and play count are both hidden.
        if (goodsInfo.lessonInfo == null) {
            ViewUtils.goneView(tvVideoTime);
            ViewUtils.goneView(tvPlayTimes);
        } else {
            ViewUtils.visibleView(tvVideoTime, tvPlayTimes);
            // fileDuration is passed to DateTimeUtils.secToTime. The play count text is
            // StringUtils.getCountText followed by the localized suffix.
            tvVideoTime.setText(DateTimeUtils.secToTime(goodsInfo.lessonInfo.fileDuration));
            tvPlayTimes.setText(new StringBuilder().append(StringUtils.getCountText(goodsInfo.playCount)).append(getContext().getResources().getString(R.string.home_subfragment_list_play_times)).toString());
        }

        labelView.setData(buildLabels(goodsInfo));

        // In mall price mode the countdown and stock views keep whatever state they had from the
        // last bind.
        if(!mallPriceMode){
            // 倒计时/购买人数/库存数量
            bindCountdownAndStock(goodsInfo);
        }

        if (!mallPriceMode) {
            // 活动状态
            bindActivityInfo(goodsInfo);
        } else {
            bindPriceWithoutActivity(goodsInfo);
        }

        // The left margin given to the teacher view is the pixel width of the first visible
        // element in this order: activity title, countdown, then buy count and stock. For example,
        // a visible stock text 80 px wide with density 3 gives 80 plus dip2px(12), which is 36,
        // for a total of 116.
        if (goodsInfo.teacherList != null && goodsInfo.teacherList.size() > 0) {
            // 活动标题、倒计时或购买人数&库存数量所占宽度
            int marginLeft = 0;
            if (tvActivityDes != null && tvActivityDes.getVisibility() == VISIBLE) {
                marginLeft = (int) tvActivityDes.getPaint().measureText((String) tvActivityDes.getText());
            } else if (countdownView != null && countdownView.getVisibility() == VISIBLE) {
                marginLeft = (int) countdownView.getPaint().measureText((String) countdownView.getText());
            } else if (llBuyPersonAndStock.getVisibility() == VISIBLE) {
                if (tvBuyPersonNum.getVisibility() == VISIBLE) {
                    marginLeft += tvBuyPersonNum.getPaint().measureText((String) tvBuyPersonNum.getText());
                }

                if (tvGoodsStock.getVisibility() == VISIBLE) {
                    // The 12 dp extra is added only when the stock text is visible.
                    marginLeft = (int) (marginLeft + tvGoodsStock.getPaint().measureText((String) tvGoodsStock.getText())) + DisplayUtils.dip2px(getContext(), 12.0f);
                }
            }

            // The two lists run in parallel, so the icon and name at each index belong to the same
            // teacher.
            List<String> urls = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < goodsInfo.teacherList.size(); i++) {
                NewGoodsInformation.Teacher t = goodsInfo.teacherList.get(i);
                urls.add(t.userIcon);
                names.add(t.teacherName);
            }

            teacherView.setVisibility(VISIBLE);
            teacherView.setMultiTeacherNameAndPic(urls, names, marginLeft);
        } else {
            teacherView.setVisibility(GONE);
        }

        // A goods already in the cart leaves the button visible but disabled.
        joinCartBtn.setEnabled(!goodsInfo.inCart);
    }

    /**
     * Builds labels in a fixed order: every grade as type 1, only the first type label as type 2,
     * then every description label as type 3. It also sets the label view's visibility as a side
     * effect, so calling it from outside changes the view.
     */
    public List<GoodsLabelBean> buildLabels(NewGoodsInformation goodsInfo) {
        List<GoodsLabelBean> store = new ArrayList<>();

        // 年级
        if (goodsInfo.gradeList != null && goodsInfo.gradeList.size() > 0) {
            for (int i = 0; i < goodsInfo.gradeList.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = goodsInfo.gradeList.get(i).labelName;
                bean.type = 1;
                store.add(bean);
            }
        }

        // 类型
        if (goodsInfo.typeLabelList != null && goodsInfo.typeLabelList.size() > 0) {
            GoodsLabelBean bean = new GoodsLabelBean();
            bean.name = goodsInfo.typeLabelList.get(0).labelName;
            bean.type = 2;
            store.add(bean);
        }

        // 描述
        if (goodsInfo.describeLabelList != null && goodsInfo.describeLabelList.size() > 0) {
            for (int i = 0; i < goodsInfo.describeLabelList.size(); i++) {
                GoodsLabelBean bean = new GoodsLabelBean();
                bean.name = goodsInfo.describeLabelList.get(i).labelName;
                bean.type = 3;
                store.add(bean);
            }
        }

        // With no labels at all, the label view is set to GONE and takes no space.
        if (store.size() > 0) {
            labelView.setVisibility(VISIBLE);
        } else {
            labelView.setVisibility(GONE);
        }

        return store;
    }

    /**
     * Hides or shows the whole content block without touching any bound data.
     */
    public void setContentHidden(boolean hidden) {
        if (hidden) {
            llView.setVisibility(View.GONE);
        } else {
            llView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the flag. It takes effect on the next setData or countdown-driven rebind.
     */
    public void setMallPriceMode(boolean mallPriceMode) {
        this.mallPriceMode = mallPriceMode;
    }

    /**
     * Stores the flag and sets the cart button to VISIBLE or GONE from it. It does not change the
     * enabled state that bindGoods sets.
     */
    public void setJoinCartVisible(boolean visible) {
        joinCartVisible = visible;

        if (joinCartVisible) {
            joinCartBtn.setVisibility(View.VISIBLE);
        } else {
            joinCartBtn.setVisibility(View.GONE);
        }

        if (findViewById(R.id.tvGoodsType) != null) {
            if (joinCartVisible) {
                joinCartBtn.setVisibility(VISIBLE);
            } else {
                joinCartBtn.setVisibility(GONE);
            }
        }
    }

    public View getJoinCartBtn() {
        return joinCartBtn;
    }

    /**
     * The record must be stored before bindGoods runs, because the bind helpers and the countdown
     * listener read the field.
     */
    public void setData(NewGoodsInformation goods) {
        goodsInfo = goods;
        bindGoods(goods);
    }
}
